/*
 * Styles part of a TextView's text. Two overloads colour the first occurrence of a substring, with
 * the theme colour or a given colour resource. textChangeClick makes the last occurrence
 * clickable, so a tap starts WhatRewordActivity from the given activity. When the substring is
 * absent, the text is set unstyled.
 */
package cn.velvivel.yihaofang.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.view.activity.WhatRewordActivity;

import com.dalvinia.common.utils.Utils;

public class TextUtils {
    //修改部分字体颜色
    public static void textChangeColor(TextView tv, String msg, String str) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder(msg);
        // Only the first occurrence is coloured: in "a b a" with str "a", the trailing "a" keeps
        // the default colour.
        int start = msg.indexOf(str);
        if (start != -1) {
            spanableInfo.setSpan(colorSpan, start, start + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spanableInfo);
        } else {
            tv.setText(msg);
        }
    }

    public static void textChangeColor(TextView tv, String msg, String str, int colorId) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), colorId));
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder(msg);
        int start = msg.indexOf(str);
        if (start != -1) {
            spanableInfo.setSpan(colorSpan, start, start + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spanableInfo);
        } else {
            tv.setText(msg);
        }
    }
    public static void textChangeClick(final Activity activity, TextView tv, String msg, String str, final int colorId) {
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder(msg);
        // lastIndexOf targets the final occurrence, unlike textChangeColor, so in "a b a" only the
        // trailing "a" becomes clickable.
        int start = msg.lastIndexOf(str);
        if (start != -1) {
            spanableInfo.setSpan(new TextClick() {
                @Override
                public void click() {
                    Intent intent = new Intent(Utils.getContext(), WhatRewordActivity.class);
                    activity.startActivity(intent);
                }
            }, start, start + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spanableInfo);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan, so
        // click() would never run.
        tv.setMovementMethod(LinkMovementMethod.getInstance());


    }
}
