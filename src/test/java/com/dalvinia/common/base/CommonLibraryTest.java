/*
 * Robolectric tests of common-library helpers that the screens use: how RxSubscriber turns results
 * and errors into callbacks, ACache storage, phone checks and masking, string fallbacks, and the
 * title row and finish-button states of BaseToolbarActivity.
 */
package com.dalvinia.common.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.dalvinia.common.R;
import com.dalvinia.common.baserx.RxSubscriber;
import com.dalvinia.common.utils.ACache;
import com.dalvinia.common.utils.PhoneNumberUtils;
import com.dalvinia.common.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.velvivel.yihaofang.utils.StringUtils;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common library's rules that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonLibraryTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Utils gets the application before each test, ahead of any library call the tests make.
        Utils.init(context);
    }

    /**
     * A subscriber that writes each callback into seen as "next:" or "error:" plus its text, so
     * one list shows the order and the wording that reached the view.
     */
    private RxSubscriber<String> recorder(final List<String> seen) {
        return new RxSubscriber<String>(context, false) {
            @Override
            protected void _onNext(String s) {
                seen.add("next:" + s);
            }

            @Override
            protected void _onError(String message) {
                seen.add("error:" + message);
            }
        };
    }

    @Test
    public void subscriberRoutesResultsAndErrorsToTheView() {
        List<String> seen = new ArrayList<>();
        Observable.just("ok").subscribe(recorder(seen));
        Observable.<String>error(new IOException("timeout")).subscribe(recorder(seen));
        // An error with a message passes that message on, as "timeout" does. An IOException with
        // no message gives the fixed fallback text instead.
        Observable.<String>error(new IOException()).subscribe(recorder(seen));
        assertEquals(Arrays.asList("next:ok", "error:timeout", "error:请求失败, 请稍后再试"), seen);

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the subscriber reports 网络不可用 in place of the exception's own
        // message, so the same "timeout" error now gives only that text.
        shadowOf(cm).setActiveNetworkInfo(null);
        seen.clear();
        Observable.<String>error(new IOException("timeout")).subscribe(recorder(seen));
        assertEquals(Arrays.asList("error:网络不可用"), seen);
    }

    @Test
    public void cacheKeepsObjectsUntilCleared() {
        ACache cache = ACache.get(context);
        cache.put("searchCustomerList", new ArrayList<>(Arrays.asList("王", "李")));
        // A second ACache.get on the same context reads back the list stored through the first.
        assertEquals(Arrays.asList("王", "李"), ACache.get(context).getAsObject("searchCustomerList"));
        assertNull(cache.getAsObject("newSearchList"));
        cache.clear();
        assertNull(cache.getAsObject("searchCustomerList"));
    }

    @Test
    public void phoneChecksAndMasking() {
        // A valid number has 11 digits. 10812345678 fails although it has 11, and 1381234567 fails
        // with 10.
        assertTrue(StringUtils.isMobileNO("13812345678"));
        assertFalse(StringUtils.isMobileNO("10812345678"));
        assertFalse(StringUtils.isMobileNO("1381234567"));
        assertFalse(StringUtils.isMobileNO(""));
        // Masking keeps the first three and last four digits, so 13812345678 gives 138****5678.
        assertEquals("138****5678", PhoneNumberUtils.makePhoneNumberWithSecret("13812345678"));
        // A string too short to mask, such as 1381, comes back unchanged, and null gives "".
        assertEquals("1381", PhoneNumberUtils.makePhoneNumberWithSecret("1381"));
        assertEquals("", PhoneNumberUtils.makePhoneNumberWithSecret(null));
        // The literal text "null" shows as 暂无, and a leading comma is dropped.
        assertEquals("暂无", StringUtils.getValue("null"));
        assertEquals("a,b", StringUtils.getValue(",a,b"));
        assertEquals("", StringUtils.getString(null));
    }

    /**
     * A minimal BaseToolbarActivity that sets the back, title and finish texts on create and
     * exposes the protected setFinishClickable to the test.
     */
    public static class TitledActivity extends BaseToolbarActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setToolbarTitle("返回", "我的报备", "完成");
        }

        void finishClickable(boolean clickable) {
            setFinishClickable(clickable);
        }
    }

    @Test
    public void toolbarShowsTitleAndFinishButtonStates() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        assertEquals("我的报备", activity.tvTitle.getText().toString());
        assertEquals("完成", activity.tvEdit.getText().toString());

        // Disabling the finish button also greys its text to black_alpha32. Enabling it makes it
        // clickable again, with black_alpha80.
        activity.finishClickable(false);
        assertFalse(activity.tvEdit.isEnabled());
        assertEquals(ContextCompat.getColor(context, R.color.black_alpha32), activity.tvEdit.getCurrentTextColor());
        activity.finishClickable(true);
        assertTrue(activity.tvEdit.isClickable());
        assertEquals(ContextCompat.getColor(context, R.color.black_alpha80), activity.tvEdit.getCurrentTextColor());

        // The back text finishes the activity.
        activity.tvBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
