package com.dalvinia.common.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The activity itself; set at construction, so it is usable before onCreate runs.
     */
    protected Context context = this;

}
