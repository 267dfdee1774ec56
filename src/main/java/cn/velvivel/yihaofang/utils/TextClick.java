/*
 * An abstract ClickableSpan whose onClick forwards to the subclass's click(), and whose text is
 * drawn in the colorHomeCommission colour.
 */
package cn.velvivel.yihaofang.utils;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.velvivel.yihaofang.R;

import com.dalvinia.common.utils.Utils;

public abstract class TextClick extends ClickableSpan {
    @Override
    public void onClick(View widget) {
        click();
    }

    public abstract void click();

    //更改字体颜色
    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the colour is set, without calling super, so ClickableSpan's default underline is
        // not applied.
        ds.setColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
    }
}
