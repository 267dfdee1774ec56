/*
 * Robolectric tests that drive the app's project screens against a backend server started before
 * each test with a user already logged in. The screens covered are the home tab, search, the
 * filtered project list, the recruit web page, the tidings list and the reward rules. Each test
 * builds an activity and uses TestBackend.await to wait for the asynchronous answers that fill its
 * lists. It then taps rows, tabs or popup options and checks which activity is started next, and
 * with which extras. Helpers read adapter data, flatten view text, and force a layout so rows
 * exist. By reflection they also read RxManager's subscriptions, the server's seed data and
 * SwipeRefreshLayout's listener. The position comes from system properties that only some tests
 * set and tearDown clears, so every other test runs with no location.
 */
package cn.velvivel.yihaofang;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.velvivel.yihaofang.beans.TidingsBean;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicActivity;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import cn.velvivel.yihaofang.mvp.project.view.activity.AllProjectActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.CalculatorActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.HouseMapActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.ProjectDetailsActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.RecruitActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.SearchHousesActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.TidingsActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.WhatRewordActivity;
import cn.velvivel.yihaofang.mvp.project.view.fragment.ProjectHomeFragment;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.AsForjs;
import cn.velvivel.yihaofang.view.LabelsView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.base.BasePresenter;
import com.dalvinia.common.baserx.RxManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import backend.BackendServer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The project jobs (project lists, TidingsActivity, WhatRewordActivity) through the app's screens against
 * the backend stand-in. Seed: 101 翠湖花园, 102 滨江壹号, 103 城北新天地 (预售), 104 钱塘商务中心 (售罄) in 杭州,
 * 105 紫金府 (别墅,住宅) and 106 河西天地 (待开盘) in 南京; 101, 102 and 105 are on sale.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {

    /**
     * The test's handle on the running server, kept so a test can change its seed data through
     * seed() while a screen is open.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before the login, so the login request has something to answer it
        // and every screen afterwards asks as that user.
        server = TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Both properties are cleared after every test, so a position set by locateAtCuihu never
        // carries over into a test that expects to run without one.
        System.clearProperty("yihaofang.location.lat");
        System.clearProperty("yihaofang.location.lng");
    }

    /** At 翠湖花园, with the location permission. */
    private static void locateAtCuihu() {
        // The properties give the position and the grants give the permissions the screens check.
        // Together they make the screens locate at this point, which is why the nearby row and the
        // filtered list later report distance "0" for project 101.
        System.setProperty("yihaofang.location.lat", "30.2741");
        System.setProperty("yihaofang.location.lng", "120.1551");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Reads the adapter's data, not the bound views, so it works before any layout pass. It fails
     * with a ClassCastException unless the adapter is a BaseQuickAdapter whose items are
     * NewPropertyBean, and an empty adapter gives an empty list.
     */
    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(((NewPropertyBean) o).getName());
        }
        return names;
    }

    /** Whether a screen has asked and had every answer: each subscriber its presenter keeps has completed. */
    @SuppressWarnings("unchecked")
    static boolean allAnswered(BasePresenter<?, ?> presenter) throws Exception {
        // mCompositeSubscription and subscriptions are private, so reflection is the only way to
        // see which requests the presenter's RxManager still holds.
        Field kept = RxManager.class.getDeclaredField("mCompositeSubscription");
        kept.setAccessible(true);
        CompositeSubscription composite = (CompositeSubscription) kept.get(presenter.mRxManage);
        Field set = CompositeSubscription.class.getDeclaredField("subscriptions");
        set.setAccessible(true);
        // The loop holds the composite's own monitor, so a subscription added or removed on
        // another thread cannot change the set while it is being read.
        synchronized (composite) {
            Set<Subscription> asked = (Set<Subscription>) set.get(composite);
            // A null or empty set means the screen has not asked for anything yet, so the result
            // is false rather than a vacuous true. Waiting on this would otherwise pass before the
            // first request went out.
            if (asked == null || asked.isEmpty()) {
                return false;
            }
            for (Subscription s : asked) {
                // A single subscription still subscribed means one answer is outstanding, so the
                // whole check fails.
                if (!s.isUnsubscribed()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Pops the next intent from the activity's queue of started activities, so consecutive calls
     * check launches in the order the clicks made them. It fails if nothing is queued or if the
     * class differs.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Walks the view tree depth-first and joins the text of every TextView, each followed by "|".
     * For example, a row with the TextViews "A" and "B" gives "A|B|". Other leaf views give "",
     * and a TextView's own text is never split further.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Builds the main screen and returns only once all four home sections (nearby, marquee, banner
     * and coming soon) hold data, so callers can assert on them without waiting.
     */
    private MainActivity homeLoaded() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView nearby = main.findViewById(R.id.rv_nearby_property);
        final ViewGroup marquee = main.findViewById(R.id.marquee_view);
        // The banner's ViewPager is taken as the first child of flash_view; the other sections are
        // found by id.
        final ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.flash_view)).getChildAt(0);
        final RecyclerView coming = main.findViewById(R.id.rv_be_coming_soon);
        TestBackend.await(() -> nearby.getAdapter().getItemCount() > 0 && marquee.getChildCount() > 0
                && banner.getAdapter().getCount() > 0 && coming.getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void homeTabShowsBannerTidingsNearbyAndComingSoonAndRefreshes() throws Exception {
        locateAtCuihu();
        MainActivity main = homeLoaded();
        final RecyclerView nearby = main.findViewById(R.id.rv_nearby_property);
        ViewGroup marquee = main.findViewById(R.id.marquee_view);
        assertTrue(texts(marquee).contains("安居房产张明成功签约翠湖花园1套"));
        // Two marquee children match the two tidings in the seed before this test adds its own.
        assertEquals(2, marquee.getChildCount());
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.flash_view)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Only the two projects that are not yet open show as coming soon, in seed order.
        assertEquals("[城北新天地, 河西天地]", names((RecyclerView) main.findViewById(R.id.rv_be_coming_soon)).toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_like_no_data).getVisibility());

        // Pull to refresh reloads what the backend holds now. The first round asked for nearby without the
        // position and the location fix asked again with it, and those two answers may land in either order;
        // once both are in, the refresh asks once, with the position.
        ProjectHomeFragment home = null;
        // Keeps the last ProjectHomeFragment among the attached fragments. If there were none,
        // home would stay null and the wait below would fail with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof ProjectHomeFragment ? (ProjectHomeFragment) f : home;
        }
        final ProjectHomeFragment round = home;
        // Waits for both nearby answers before the seed changes. Otherwise a late answer from the
        // first round could be taken for the refresh's answer.
        TestBackend.await(() -> allAnswered(round.mPresenter));
        // This JsonObject is the server's own state, so adding to it changes what the next request
        // returns. The finally block removes the entry even when an assertion fails.
        JsonArray tidings = seed(server).getAsJsonArray("tidings");
        JsonObject added = new JsonObject();
        added.addProperty("memberPicture", "");
        added.addProperty("xbStr", "城西分行赵六成功签约滨江壹号1套");
        added.addProperty("propertyId", "102");
        tidings.add(added);
        try {
            final SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_widget);
            pullDown(swipe);
            // Three marquee children is the two seeded tidings plus the added one. Four nearby
            // names means the refresh sent the position, since without it the row holds the three
            // projects on sale.
            TestBackend.await(() -> marquee.getChildCount() == 3 && !swipe.isRefreshing() && names(nearby).size() == 4);
            assertTrue(texts(marquee).contains("赵六成功签约滨江壹号"));
        } finally {
            tidings.remove(added);
        }
        // Nearby from the position: the 杭州 projects, nearest first, none of 南京
        assertEquals("[翠湖花园, 城北新天地, 滨江壹号, 钱塘商务中心]", names(nearby).toString());
        // Row 0 is the nearest project. Its distance is "0" because the located point is that
        // project's own position.
        clickRow(nearby, 0);
        Intent details = next(main, ProjectDetailsActivity.class);
        assertEquals(101, details.getIntExtra("id", 0));
        assertEquals("0", details.getStringExtra("distance"));
        assertEquals("杭州西湖区", details.getStringExtra("area"));
    }

    @Test
    public void bannerPageOpensItsLink() throws Exception {
        MainActivity main = homeLoaded();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.flash_view)).getChildAt(0);
        // Each banner page is a child view that opens its own link when clicked. The two pages
        // carry different tag extras, 2 and then 1.
        banner.getChildAt(0).performClick();
        Intent page = next(main, DynamicActivity.class);
        assertEquals("http://www.agency.example/news/project101.html", page.getStringExtra("url"));
        assertLoads(page);
        assertEquals(2, page.getIntExtra("tag", 0));
        assertEquals("楼盘详情", page.getStringExtra("propertyName"));
        banner.getChildAt(1).performClick();
        page = next(main, DynamicActivity.class);
        assertEquals("http://www.agency.example/news/award2026.html", page.getStringExtra("url"));
        assertEquals(1, page.getIntExtra("tag", 0));
        assertLoads(page);
    }

    /** The link page loads its link (a full link on the app's web host). */
    private static void assertLoads(Intent page) {
        // Opens the link screen from the captured intent and checks that its WebView really loaded
        // the url extra, not just that the extra was set.
        WebView web = Robolectric.buildActivity(DynamicActivity.class, page).setup().get().findViewById(R.id.webView);
        assertEquals(page.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void homeShortcutsOpenTheirScreens() throws Exception {
        MainActivity main = homeLoaded();
        // Without the location permission the nearby row holds the projects on sale
        assertEquals("[翠湖花园, 滨江壹号, 紫金府]", names((RecyclerView) main.findViewById(R.id.rv_nearby_property)).toString());
        // The tab count being 3 fixes the indexes 0 to 2 used for the clicks below.
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // 我的业绩 and 易招聘 are removed again
        assertEquals(3, tabs.getTabCount());
        ((View) tabs.getTabAt(0).getCustomView().getParent()).performClick();
        next(main, AllProjectActivity.class);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        next(main, HouseMapActivity.class);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        Intent calculator = next(main, CalculatorActivity.class);
        main.findViewById(R.id.rl_search).performClick();
        next(main, SearchHousesActivity.class);
        main.findViewById(R.id.tv_look_nearby).performClick();
        // tv_look_nearby opens the same all-projects screen as the first shortcut.
        next(main, AllProjectActivity.class);

        // The calculator is built from the intent the shortcut started, so the title and page it
        // shows come from what the home screen passed.
        CalculatorActivity page = Robolectric.buildActivity(CalculatorActivity.class, calculator).setup().get();
        assertEquals("房贷计算", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_page_view);
        assertEquals(ApiUtils.URL_CALCULATOR, shadowOf(web).getLastLoadedUrl());
    }

    private static void later(long ms) {
        // Advances the main looper's clock by ms, running every posted or delayed task that falls
        // due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Taps a row of a list, laying the list out first when it has not been yet. */
    static void clickRow(RecyclerView rv, int position) {
        // Lets pending posts and layout passes run first, so a list that already laid out its rows
        // is used as it is.
        later(50);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // A list that was never laid out has no view holders. Measuring it exactly at 1080 by
            // 1920 and laying it out binds the rows that fit. A position past those rows still
            // gives null and fails on the click.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        holder.itemView.performClick();
    }

    private static SearchHousesActivity search(String keyword) throws Exception {
        SearchHousesActivity page = Robolectric.buildActivity(SearchHousesActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et_search)).setText(keyword);
        // The 250 ms lets the work that the text change posts run before the caller starts waiting
        // on the list.
        later(250);
        return page;
    }

    @Test
    public void searchFindsByNameAndKeepsTheHistory() throws Exception {
        SearchHousesActivity page = search("天地");
        final RecyclerView list = page.findViewById(R.id.lv_search_houses);
        TestBackend.await(() -> names(list).size() > 0);
        assertEquals("[城北新天地, 河西天地]", names(list).toString());
        // Row 1 is the second match in the order shown above, project 106.
        clickRow(list, 1);
        Intent details = next(page, ProjectDetailsActivity.class);
        assertEquals(106, details.getIntExtra("id", 0));
        assertEquals("河西天地", details.getStringExtra("propertyName"));

        // The history shows on the next search and opens the project
        SearchHousesActivity again = search("");
        LabelsView labels = again.findViewById(R.id.labels);
        // The history holds exactly the one project opened above, as a single label.
        assertEquals("河西天地|", texts(labels));
        labels.getChildAt(0).performClick();
        assertEquals(106, next(again, ProjectDetailsActivity.class).getIntExtra("id", 0));

        // A keyword no project has: the empty view
        ((EditText) again.findViewById(R.id.et_search)).setText("不存在的楼盘");
        // Gives the new keyword's posted work time to send its request.
        later(250);
        final RecyclerView none = again.findViewById(R.id.lv_search_houses);
        TestBackend.await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(0, names(none).size());
        // The empty view's text is read only after a short advance, so it has been laid out into
        // the list.
        later(50);
        assertTrue(texts(none).contains("没有找到楼盘,换个条件试试？"));
    }

    @Test
    public void allProjectsFilterByCitySaleStateTypeAndPrice() throws Exception {
        locateAtCuihu();
        AllProjectActivity page = Robolectric.buildActivity(AllProjectActivity.class).setup().get();
        final RecyclerView list = page.findViewById(R.id.rv_property);
        // With no filter all six seeded projects are listed, and the result line counts the same
        // six.
        TestBackend.await(() -> names(list).size() == 6);
        assertEquals("共找到6条结果", ((TextView) page.findViewById(R.id.tv_result)).getText().toString());

        // Each pick keeps the filters picked before it. On sale gives 3 projects, adding the city
        // gives 2, adding the type gives 1, and the price range keeps that one.
        pickAndWait(page, R.id.tv_sale_state, "在售", "[翠湖花园, 滨江壹号, 紫金府]");
        pickAndWait(page, R.id.tv_area, "杭州", "[翠湖花园, 滨江壹号]");
        pickAndWait(page, R.id.tv_type, "住宅", "[翠湖花园]");
        pickAndWait(page, R.id.tv_sale_price, "250-350万", "[翠湖花园]");
        clickRow(list, 0);
        Intent details = next(page, ProjectDetailsActivity.class);
        assertEquals(101, details.getIntExtra("id", 0));
        // The distance extra is "0" because the screen was located at this very project.
        assertEquals("0", details.getStringExtra("distance"));

        // Nothing under 50万 here: the guesses are the projects on sale in 杭州
        pickAndWait(page, R.id.tv_sale_price, "50万以下", "[]");
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_guess_like).getVisibility());
        RecyclerView guesses = page.findViewById(R.id.rv_property_like);
        assertEquals("[翠湖花园, 滨江壹号]", names(guesses).toString());
        clickRow(guesses, 1);
        assertEquals(102, next(page, ProjectDetailsActivity.class).getIntExtra("id", 0));

        // The map icon of the screen's own toolbar
        page.findViewById(R.id.m_toolbar).findViewById(R.id.tv_edit).performClick();
        next(page, HouseMapActivity.class);
    }

    @Test
    public void allProjectsWithoutTheLocationPermission() throws Exception {
        AllProjectActivity page = Robolectric.buildActivity(AllProjectActivity.class).setup().get();
        // Without the grants, starting the screen makes it ask for location, with the coarse
        // permission first in the request.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        // Answers the request as the system would, denying both of the requested permissions, with
        // one result entry per permission.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        // The toast is posted, so the looper must run briefly before its text can be read.
        later(10);
        assertEquals("部分权限获取失败，正常功能受到影响", ShadowToast.getTextOfLatestToast());
        // Still listed, without distances
        final RecyclerView list = page.findViewById(R.id.rv_property);
        TestBackend.await(() -> names(list).size() == 6);
        // A null distance on the first project shows that the list was built without a position.
        assertEquals(null, ((NewPropertyBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getDistance());
    }

    /**
     * Picks a filter and waits for its own answer: the pick starts the spinner and the answer stops it. A list
     * equal to the one shown before (住宅, then 250-350万) is no sign the answer came, and a pick still in flight
     * could land after the next one.
     */
    private static void pickAndWait(Activity page, int tab, String option, String expected) throws Exception {
        final RecyclerView list = page.findViewById(R.id.rv_property);
        final SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_refresh);
        // The pick must happen before the wait. The wait ends only when the spinner has stopped
        // and the list equals the expected names, so it needs both this pick's request and its
        // answer.
        pickOption(page, tab, option);
        TestBackend.await(() -> !swipe.isRefreshing() && names(list).toString().equals(expected));
    }

    private static void pickOption(Activity page, int tab, String option) throws Exception {
        // A click on the filter tab opens that tab's option popup. For the area tab this happens
        // once its city list is loaded.
        page.findViewById(tab).performClick();
        // The area tab opens its popup once the city list has come (at once when it came before)
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Right after the wait, the latest popup window is the one this click opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = pop.getContentView().findViewById(R.id.list_view_popup_window);
        // Same layout step as clickRow. The popup's list may have no children until it is measured
        // and laid out at 1080 by 1920.
        later(50);
        if (rv.getChildCount() == 0) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Compares the whole row text with the option plus "|", so "杭州" matches only a row
            // whose sole text is exactly "杭州" and not one that merely contains it.
            if (texts(rv.getChildAt(i)).equals(option + "|")) {
                rv.getChildAt(i).performClick();
                // A pick must also close the popup, so the next tab's popup becomes the latest
                // one.
                assertFalse(pop.isShowing());
                return;
            }
        }
        // Reached when no row matched; the message lists every row's text so the options on offer
        // are visible.
        throw new AssertionError("no option " + option + " in " + texts(rv));
    }

    @Test
    public void recruitPageLoadsWithItsBridge() throws Exception {
        RecruitActivity page = Robolectric.buildActivity(RecruitActivity.class).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // Lets the page load that was posted during setup take place before the last loaded URL is
        // checked.
        later(50);
        // The recruit URL is loaded with "1" appended to ApiUtils.URL_RECRUIT.
        assertEquals(ApiUtils.URL_RECRUIT + "1", shadowOf(web).getLastLoadedUrl());
        // The page's script reaches the app through an AsForjs object registered under the name
        // AndroidWebView.
        assertTrue(shadowOf(web).getJavascriptInterface("AndroidWebView") instanceof AsForjs);
        // The page's own title replaces the toolbar's
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "易招聘");
        assertEquals("易招聘", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // A phone link asks to call; a mail address is not loaded; other links load in place
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:057188880000"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:hr@163.com");
        // The last loaded URL is still the recruit page, so the mail link was not loaded.
        assertEquals(ApiUtils.URL_RECRUIT + "1", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://portal.agency.example/zhaopin/job1.html");
        assertEquals("http://portal.agency.example/zhaopin/job1.html", shadowOf(web).getLastLoadedUrl());
        // A link to another site opens outside the app, away from the bridge
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page.html");
        // The other site's link was not loaded in the WebView. Instead it was started as an
        // activity whose data is that link.
        assertEquals("http://portal.agency.example/zhaopin/job1.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("http://other.example/page.html", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void tidingsAndRewardRules() throws Exception {
        TidingsActivity tidings = Robolectric.buildActivity(TidingsActivity.class).setup().get();
        final RecyclerView list = tidings.findViewById(R.id.rv_tidings);
        // Three items here are the two seeded tidings plus the closing row that reports the count.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3);
        // Lets the rows bind before their text is read.
        later(50);
        String shown = texts(list);
        assertTrue(shown, shown.contains("安居房产|张明|成功签约1套|翠湖花园|成交时间:2026-12-18|"));
        assertTrue(shown, shown.contains("成功提佣2套|紫金府|申佣时间:2026-12-19|"));
        assertTrue(shown, shown.contains("共2条结果, 已经到底啦"));

        // Handed over as an extra, the list is shown without a call
        TidingsBean given = new TidingsBean();
        TidingsBean.XibaoBean one = new TidingsBean.XibaoBean();
        one.setMemberName("赵六");
        one.setType("1");
        one.setNumber(3);
        List<TidingsBean.XibaoBean> xibao = new ArrayList<>();
        xibao.add(one);
        given.setXibao(xibao);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TidingsActivity.class).putExtra("tidings", given);
        TidingsActivity handed = Robolectric.buildActivity(TidingsActivity.class, intent).setup().get();
        RecyclerView rv = handed.findViewById(R.id.rv_tidings);
        // Two items are the one XibaoBean passed in plus the closing row, and they appear with no
        // wait because no request is made.
        assertEquals(2, rv.getAdapter().getItemCount());

        // The reward rules name the reward that is set, in yuan (the amounts come in fen)
        Intent look = new Intent(RuntimeEnvironment.getApplication(), WhatRewordActivity.class)
                .putExtra("lookSet", 1).putExtra("dealSet", 0).putExtra("ToLook", "20000").putExtra("ToLookTime", "2026-12-31");
        WhatRewordActivity rules = Robolectric.buildActivity(WhatRewordActivity.class, look).setup().get();
        assertEquals("活动期间带客户到访本项目，可获得带看奖200.0元，奖励领取截止时间：2026-12-31",
                ((TextView) rules.findViewById(R.id.tv_what_reword)).getText().toString());
        Intent deal = new Intent(RuntimeEnvironment.getApplication(), WhatRewordActivity.class)
                .putExtra("lookSet", 0).putExtra("dealSet", 1).putExtra("ToDeal", "500000").putExtra("ToDealTime", "2027-01-31");
        rules = Robolectric.buildActivity(WhatRewordActivity.class, deal).setup().get();
        assertEquals("活动期间带客户在本项目成交，可获得成交奖5000.0元，奖励领取截止时间：2027-01-31",
                ((TextView) rules.findViewById(R.id.tv_what_reword)).getText().toString());
    }

    /** The backend's seed data (its own state), to change it as the backend would. */
    static JsonObject seed(BackendServer server) throws Exception {
        // The private field is returned as it is, not copied, so a caller's changes show in the
        // server's next answers.
        java.lang.reflect.Field field = BackendServer.class.getDeclaredField("seed");
        field.setAccessible(true);
        return (JsonObject) field.get(server);
    }

    /**
     * A finger drags the list down from its top and lets go: the spinner starts. Its settle animation, which then
     * calls the refresh listener, needs drawn frames that Robolectric does not draw, so the listener is called as
     * that animation's end would.
     */
    static void pullDown(SwipeRefreshLayout view) throws Exception {
        // All events share the down time t and the horizontal centre x. Each event time is offset
        // from t so the gesture moves forward in time.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The moves go from y 30 to y 1190 in 30 steps of 40 px, far enough past the refresh
        // trigger, and the finger lifts at 1200.
        for (int y = 30; y <= 1200; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        // The gesture alone must start the spinner. This proves the list accepted the pull from
        // its top before the listener is called by hand.
        assertTrue("the pull did not start the spinner", view.isRefreshing());
        // mListener is private. Calling its onRefresh directly stands in for the end of the settle
        // animation, and it fails with a NullPointerException if the screen never set a listener.
        java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(view)).onRefresh();
    }
}
