/*
 * Shows the first-start guide as a ViewPager whose pages are built in code from PAGES and
 * PAGE_COLORS, with a row of dots. initView finds the views and wires up the button. initData then
 * sets the adapter, adds one dot per page and listens for page changes. showPage repaints the dots
 * and switches the entry button on or off. Tapping the button clears the first-open flag, starts
 * the next screen according to the login state, and closes the guide.
 */
package cn.velvivel.yihaofang.mvp.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.utils.SpUtils;

/**
 * First-start guide, opened by SplashActivity while "firstOpen" is set. A few swipeable pages;
 * the last one has the entry button, which marks the guide as seen and goes on to the main screen
 * (logged in) or the login screen, as the splash screen would.
 */
public class GuideActivity extends BaseMvpActivity {

    /**
     * Title and subtitle of each page. The number of rows sets the page count, the dot count and
     * which page shows the button.
     */
    private static final String[][] PAGES = {
            {"海量新房", "易好房是业内领先的新房整合营销服务平台"},
            {"24小时结佣", "报备、来访、成交、佣金，进度随时掌握"},
            {"卖房更容易", "我在易好房等你！"},
    };
    /**
     * Background colour of each page by index. This array needs at least as many entries as PAGES,
     * or instantiateItem goes out of bounds.
     */
    private static final int[] PAGE_COLORS = {0xFF3F88E8, 0xFF2DB5A3, 0xFFF5A623};

    private ViewPager vpGuide;
    private LinearLayout llDots;
    private Button btnEnter;

    @Override
    protected int getLayoutId() {
        return R.layout.views_activity_guide;
    }

    /**
     * Left empty because the guide makes no requests.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        llDots = (LinearLayout) findViewById(R.id.ll_guide_dots);
        btnEnter = (Button) findViewById(R.id.btn_guide_enter);
        // The activity itself is the listener, and onClick checks the view id.
        btnEnter.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        vpGuide.setAdapter(new GuidePagerAdapter());
        // The dots get only their size and margins here; their colour comes from showPage.
        for (int i = 0; i < PAGES.length; i++) {
            View dot = new View(this);
            // Each dot is 8dp with 4dp on each side, so neighbouring dots are 8dp apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            llDots.addView(dot, params);
        }
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The listener fires only when the page changes, so the starting page is painted here.
        showPage(0);
    }

    /**
     * Highlights the page's dot; the entry button shows only on the last page.
     */
    private void showPage(int position) {
        for (int i = 0; i < llDots.getChildCount(); i++) {
            // A new oval is built for every dot on each call: white for the current page and
            // half-transparent white for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            llDots.getChildAt(i).setBackground(dot);
        }
        // With three pages, the button shows only at position 2.
        btnEnter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_guide_enter) {
            // The flag is cleared before leaving so that a later start does not open the guide
            // again.
            SpUtils.putFirstBoolean("firstOpen", false);
            if (SpUtils.getFirstBoolean("isLogin")) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            // Finishing keeps the guide out of the back stack.
            finish();
        }
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen's density, and the cast drops any fraction. For
        // example, 8dp at density 1.5 gives 12 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view, because instantiateItem returns that view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(container.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            page.setBackgroundColor(PAGE_COLORS[position]);
            // The bottom padding of 120dp lifts the centred text up from the bottom edge.
            page.setPadding(dp(30), 0, dp(30), dp(120));

            TextView tvTitle = new TextView(container.getContext());
            tvTitle.setText(PAGES[position][0]);
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            tvTitle.setGravity(Gravity.CENTER);
            page.addView(tvTitle);

            TextView tvText = new TextView(container.getContext());
            tvText.setText(PAGES[position][1]);
            tvText.setTextColor(Color.WHITE);
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvText.setGravity(Gravity.CENTER);
            tvText.setPadding(0, dp(16), 0, 0);
            page.addView(tvText);

            // The page has to be added to the container before it is returned, or nothing is
            // shown.
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added when the pager drops a page that is out
            // of range.
            container.removeView((View) object);
        }
    }
}
