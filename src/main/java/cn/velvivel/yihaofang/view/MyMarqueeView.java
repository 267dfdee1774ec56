/*
 * ViewFlipper that shows one row per TidingsBean: an avatar loaded by Glide from the URL that
 * HttpImageUtils.getImageUrl builds, followed by the content on a single line cut off with an
 * ellipsis. With two or more rows it flips every 3 seconds; the new row slides in from below while
 * the old one slides up out of view. startWithList rebuilds all rows on each call.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.TidingsBean;
import cn.velvivel.yihaofang.utils.HttpImageUtils;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Vertical news ticker: one line per tiding (the member's avatar and the text), rolling up to the
 * next line every few seconds.
 */
public class MyMarqueeView extends ViewFlipper {

    /**
     * Milliseconds between flips, passed to setFlipInterval.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming row moves from one of its own heights below (1f) up to rest, and the
        // outgoing row moves from rest to one height above (-1f). Each move takes 500 ms, which
        // gives the rolling-up effect.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the lines with the given tidings and starts rolling when there is more than one.
     * A null or empty list leaves the ticker empty.
     */
    public void startWithList(List<TidingsBean> list) {
        // Flipping stops before the rows are removed, so no flip runs against the old children.
        stopFlipping();
        removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (TidingsBean bean : list) {
            addView(createLine(bean));
        }
        // A single row stays still, with no animation.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    private LinearLayout createLine(TidingsBean bean) {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);

        ImageView ivHead = new ImageView(getContext());
        ivHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = dp(20);
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(size, size);
        headParams.rightMargin = dp(6);
        line.addView(ivHead, headParams);
        // The default head picture shows while the avatar loads and stays if loading fails.
        Glide.with(getContext())
                .load(HttpImageUtils.getImageUrl(bean.getImgUrl()))
                .placeholder(R.mipmap.profile_img_head_man)
                .error(R.mipmap.profile_img_head_man)
                .into(ivHead);

        TextView tvContent = new TextView(getContext());
        tvContent.setText(bean.getContent());
        tvContent.setTextColor(Color.parseColor("#333333"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvContent.setSingleLine(true);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 makes the text take the space left after the avatar, so the
        // ellipsis falls at the end of the row.
        line.addView(tvContent, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return line;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
