/*
 * Banner built in code on top of a ViewPager. Its inner adapter reads the shared imageUris, titles
 * and videoNum. Every change to these calls notifyDataSetChanged, and because getItemPosition
 * returns POSITION_NONE, the pager rebuilds every page. setImageUris resets the pager to page 0,
 * rebuilds the dots and restarts the timer. showPage recolours the dots and swaps the title on
 * each page change. Automatic scrolling is a Runnable that re-posts itself and that restartScroll
 * cancels and re-posts. It runs only while the view is attached, scrolling is enabled and there is
 * more than one page, and it pauses while a finger is down.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a pager of images loaded from URLs, with page dots, an optional title line and optional
 * automatic scrolling. The first videoNum pages are video covers and carry a play mark. A tap on a
 * page reports its position and view.
 */
public class FlashView extends FrameLayout {

    /**
     * Time in milliseconds between automatic page advances.
     */
    private static final int SCROLL_INTERVAL = 4000;

    private final ViewPager viewPager;
    private final LinearLayout llDots;
    private final TextView tvTitle;
    /**
     * The view's own list, filled by setImageUris, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final List<String> imageUris = new ArrayList<>();
    /**
     * Stored as the caller's list itself, not copied; may be null.
     */
    private List<String> titles;
    /**
     * Pages whose index is below this value get a play mark; 0 means no page gets one.
     */
    private int videoNum;
    private boolean scroll = true;
    private FlashViewListener flashViewListener;
    /**
     * Field initializers run before the constructor body, so the adapter already exists when the
     * constructor calls setAdapter.
     */
    private final BannerAdapter adapter = new BannerAdapter();

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Wraps round after the last page; with 3 pages, page 2 goes to (2 + 1) % 3 = 0, with
            // a smooth scroll back to the first page.
            if (imageUris.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageUris.size(), true);
            }
            // The task always re-posts itself, so the loop keeps running until restartScroll, a
            // touch-down or detaching removes it.
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setBackgroundColor(Color.parseColor("#66000000"));
        tvTitle.setPadding(dp(10), dp(6), dp(60), dp(6));
        tvTitle.setVisibility(GONE);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        llDots = new LinearLayout(context);
        llDots.setOrientation(LinearLayout.HORIZONTAL);
        llDots.setPadding(dp(10), 0, dp(10), dp(10));
        addView(llDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // onPageSelected fires for both swipes and automatic advances, which keeps the dots and
        // title in step with the page shown.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public interface FlashViewListener {
        void onClick(int position, View view);
    }

    public void setOnPageClickListener(FlashViewListener flashViewListener) {
        this.flashViewListener = flashViewListener;
    }

    /**
     * The first num pages are videos and get a play mark.
     */
    public void setVideoNum(int num) {
        this.videoNum = num;
        // Rebuilds the pages so play marks appear on, or disappear from, pages already shown.
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns automatic scrolling on (the default) or off.
     */
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
        // Applies at once: turning scrolling off cancels the pending advance, and turning it on
        // posts a new one if the other conditions hold.
        restartScroll();
    }

    /**
     * Places the page dots at the bottom: Gravity.LEFT, Gravity.RIGHT or centred (any other value).
     */
    public void setGravity(int gravity) {
        // The cast holds because llDots was added to this FrameLayout in the constructor, so it
        // carries FrameLayout.LayoutParams.
        LayoutParams params = (LayoutParams) llDots.getLayoutParams();
        // Only the horizontal bits are kept and the vertical position is always bottom; for
        // example, Gravity.RIGHT | Gravity.TOP gives BOTTOM | RIGHT. START and END are also kept
        // as they are.
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal != Gravity.LEFT && horizontal != Gravity.RIGHT
                && horizontal != Gravity.START && horizontal != Gravity.END) {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        params.gravity = Gravity.BOTTOM | horizontal;
        llDots.setLayoutParams(params);
    }

    /**
     * Shows one page per URL, starting at the first. titles may be null; otherwise titles.get(i)
     * is shown over page i.
     */
    public void setImageUris(List<String> imageUris, List<String> titles) {
        // A null list leaves zero pages, so the pager, dots and title are all empty.
        this.imageUris.clear();
        if (imageUris != null) {
            this.imageUris.addAll(imageUris);
        }
        this.titles = titles;
        adapter.notifyDataSetChanged();
        // Jumps to the first page without animation.
        viewPager.setCurrentItem(0, false);

        llDots.removeAllViews();
        // A single page gets no dots, so showPage then has nothing to recolour.
        if (this.imageUris.size() > 1) {
            for (int i = 0; i < this.imageUris.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                llDots.addView(dot, params);
            }
        }
        // Called directly because ViewPager does not fire onPageSelected when it is already on
        // page 0.
        showPage(0);
        restartScroll();
    }

    private void showPage(int position) {
        for (int i = 0; i < llDots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The dot for the current page is solid white; the others are half-transparent white.
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            llDots.getChildAt(i).setBackground(dot);
        }
        // A title is shown only if titles reaches this position and the entry is not empty; when
        // titles is shorter than the page list, the later pages show no title.
        if (titles != null && position < titles.size() && !TextUtils.isEmpty(titles.get(position))) {
            tvTitle.setText(titles.get(position));
            tvTitle.setVisibility(VISIBLE);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }

    private void restartScroll() {
        removeCallbacks(scrollTask);
        // Re-checked in onAttachedToWindow, so a banner set up before it is attached starts
        // scrolling once it is attached.
        if (scroll && imageUris.size() > 1 && isAttachedToWindow()) {
            postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Automatic scrolling pauses while a finger is down.
        int action = ev.getActionMasked();
        // Touching down cancels the pending advance; lifting the finger or cancelling starts a
        // full new interval.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(scrollTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartScroll();
        }
        // Touch events still pass to the children, so the pager can be swiped and its pages can
        // receive clicks.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task before detaching stops it from re-posting itself on a view that is no
        // longer shown.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count always follows imageUris, which is also what the timer and the dots
            // use.
            return imageUris.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a FrameLayout so the play mark can sit on top of the image.
            final FrameLayout page = new FrameLayout(container.getContext());
            ImageView ivImage = new ImageView(container.getContext());
            ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(ivImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Glide shows the default picture while the image loads and keeps it if loading fails.
            Glide.with(container.getContext())
                    .load(imageUris.get(position))
                    .placeholder(R.mipmap.bg_default_335_217)
                    .error(R.mipmap.bg_default_335_217)
                    .centerCrop()
                    .into(ivImage);
            // For example, with videoNum 2 only pages 0 and 1 get the 50dp centred play circle.
            if (position < videoNum) {
                ImageView ivPlay = new ImageView(container.getContext());
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.parseColor("#80000000"));
                ivPlay.setBackground(circle);
                ivPlay.setScaleType(ImageView.ScaleType.CENTER);
                page.addView(ivPlay, new LayoutParams(dp(50), dp(50), Gravity.CENTER));
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flashViewListener != null) {
                        // Reports the page's index and its view.
                        flashViewListener.onClick(position, page);
                    }
                }
            });
            // The page has to be added to the container and returned itself, because
            // isViewFromObject compares them by identity.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt whenever the data changes.
            return POSITION_NONE;
        }
    }
}
