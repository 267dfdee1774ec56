/*
 * Drives the app's dynamics screens and two JavaScript bridges under Robolectric, asserting on
 * views, started intents, dialogs, toasts and the clipboard. Before each test, setUp starts
 * TestBackend, records the yihaofang.host system property and logs in. Tests that point that
 * property at an unreachable port depend on tearDown to put the recorded value back. Asynchronous
 * results are checked through conditions passed to TestBackend.await. Those conditions are built
 * from the static helpers at the end, which lay out a RecyclerView at a fixed size, count adapter
 * data, look up bound rows and reach a SwipeRefreshLayout's listener by reflection.
 */
package cn.velvivel.yihaofang;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.velvivel.yihaofang.manager.AsForJs;
import cn.velvivel.yihaofang.mvp.customer.view.activity.ReportActivity;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicActivity;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicInfoActivity;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicListFragment;
import cn.velvivel.yihaofang.mvp.login.view.LoginActivity;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.InviteFriendActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.RecruitActivity;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.AsForjs;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.view.ShareDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dynamics tab, article page, messages and the two JavaScript bridges, through the
 * app's own screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicJobsTest {

    /**
     * Value of yihaofang.host as it stands after TestBackend.start; tests switch the property to a
     * dead address and restore it from here.
     */
    private String host;

    @Before
    public void setUp() throws Exception {
        // The property is read only after TestBackend.start has run, so host captures whatever
        // value is in place once the backend is up.
        TestBackend.start();
        host = System.getProperty("yihaofang.host");
        // The first account is the one the report test treats as an agent; that test later logs in
        // with the second account, which has no branch.
        TestBackend.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // failedLoadsKeepTheListAndRetry ends with the property still on the unreachable port, so
        // without this restore the following tests would send their requests there.
        System.setProperty("yihaofang.host", host);
    }

    // The tab pages the dynamics 10 at a time, loads more at the end, refreshes, opens a row.
    @Test
    public void dynamicsTabPagesRefreshesAndOpensAnArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DynamicListFragment fragment = openDynamicsTab(main);
        final RecyclerView rv = fragment.getView().findViewById(R.id.rv_dynamic);
        final RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // The first page holds 10 rows.
        TestBackend.await(() -> dataSize(rv) == 10);
        // Robolectric does not lay views out by itself; without this explicit pass no view holders
        // are bound and row() returns null.
        layout(rv);
        assertEquals("翠湖花园首批房源今日开盘", rowText(rv, 0, R.id.tv_news));
        assertEquals("翠湖花园", rowText(rv, 0, R.id.tv_project));
        assertEquals("2026-12-20 10:50:00", rowText(rv, 0, R.id.tv_news_time));
        // Row 6 of the first page is an entry without a picture, so its image view is hidden
        // rather than left empty.
        rv.scrollToPosition(6);
        layout(rv);
        assertEquals(View.GONE, row(rv, 6).findViewById(R.id.iv_news).getVisibility()); // no picture

        // Reaching the end loads page 2 (8 rows), which is the last.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        // Laying out inside the condition rebinds the last row on each check, which is what lets
        // the adapter trigger load-more; 10 rows from page 1 plus 8 from page 2 give 18.
        TestBackend.await(() -> { layout(rv); return dataSize(rv) == 18; });
        rv.scrollToPosition(adapter.getItemCount() - 1);
        layout(rv);
        // Data occupies positions 0 to 17, so position 18 is the footer row the adapter adds after
        // the data, which here shows the end-of-list text.
        assertEquals("没有更多数据了", ((TextView) row(rv, 18)).getText().toString());

        // Pull to refresh starts again at page 1.
        refreshListener(fragment.getView().findViewById(R.id.swipe_refresh)).onRefresh();
        // The refresh replaces the 18 rows with page 1 again, so the count drops back to 10.
        TestBackend.await(() -> dataSize(rv) == 10);

        rv.scrollToPosition(0);
        layout(rv);
        // Row 1 of page 1 is the entry with id 302; the extras below are built from that row's
        // fields.
        row(rv, 1).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicActivity.class.getName(), article.getComponent().getClassName());
        // The url is URL_NEWS_SHARE followed by the entry id and the logged-in member's id.
        assertEquals(ApiUtils.URL_NEWS_SHARE + "id=302&memberId=" + IDUtils.getMemberID(), article.getStringExtra("url"));
        assertEquals("滨江壹号", article.getStringExtra("propertyName"));
        assertEquals("滨江壹号首批房源今日开盘", article.getStringExtra("describe"));
        assertEquals("http://" + ApiUtils.IMAGE_URL_CLOUD + "dynamics/102-1.jpg", article.getStringExtra("img"));
    }

    // Error paths: a failed load-more offers a retry on its row; a failed refresh keeps the list.
    @Test
    public void failedLoadsKeepTheListAndRetry() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DynamicListFragment fragment = openDynamicsTab(main);
        final RecyclerView rv = fragment.getView().findViewById(R.id.rv_dynamic);
        TestBackend.await(() -> dataSize(rv) == 10);

        // Nothing listens on port 1 of the loopback address, so every request after this fails to
        // connect.
        System.setProperty("yihaofang.host", "http://127.0.0.1:1");
        // With 10 data rows the last adapter position is 10, the footer row that shows load-more
        // state.
        final int end = rv.getAdapter().getItemCount() - 1;
        rv.scrollToPosition(end);
        // The footer's text changes only after the failed request returns, so each check lays out
        // again and tolerates the row not being bound yet.
        TestBackend.await(() -> { layout(rv); View v = row(rv, end);
            return v != null && "加载失败，点击重试".equals(((TextView) v).getText().toString()); });
        // A failed page leaves the loaded data untouched.
        assertEquals(10, dataSize(rv));
        assertTrue(ShadowToast.getTextOfLatestToast() != null);

        System.setProperty("yihaofang.host", host);
        // The host is restored before the click, so the retry on the failed footer succeeds and
        // brings in page 2.
        row(rv, end).performClick();
        TestBackend.await(() -> { layout(rv); return dataSize(rv) == 18; });

        System.setProperty("yihaofang.host", "http://127.0.0.1:1");
        final SwipeRefreshLayout swipe = fragment.getView().findViewById(R.id.swipe_refresh);
        // Calling onRefresh directly does not set the spinner, so it is turned on by hand; the
        // wait then ends only once the fragment clears it after the failure.
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        TestBackend.await(() -> !swipe.isRefreshing());
        // The failed refresh does not clear the 18 rows already shown.
        assertEquals(18, dataSize(rv));
    }

    // The article page loads, follows links, refreshes, retries after an error, calls a tel:
    // link and shares the rewritten link.
    @Test
    public void articlePageRefreshesRetriesCallsAndShares() throws Exception {
        String url = ApiUtils.URL_NEWS_SHARE + "id=302&memberId=" + IDUtils.getMemberID();
        DynamicActivity page = Robolectric.buildActivity(DynamicActivity.class, new Intent(RuntimeEnvironment.getApplication(), DynamicActivity.class)
                .putExtra("url", url).putExtra("propertyName", "滨江壹号").putExtra("describe", "滨江壹号首批房源今日开盘")
                .putExtra("img", "http://" + ApiUtils.IMAGE_URL_CLOUD + "dynamics/102-1.jpg").putExtra("content", "首批房源今日开盘")).setup().get();
        // Without a tag extra the page shows the article title and hides the report button.
        assertEquals("动态详情", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_report).getVisibility());
        WebView web = page.findViewById(R.id.webView);
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_refresh);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Loading starts with the spinner on, and a progress of 100 from the chrome client is what
        // turns it off.
        assertTrue(swipe.isRefreshing());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(swipe.isRefreshing());

        WebViewClient client = shadowOf(web).getWebViewClient();
        String other = "http://www.agency.example/share/news.html?id=301";
        // Returning true means the client loads the followed link into the same WebView itself.
        assertTrue(client.shouldOverrideUrlLoading(web, other));
        assertEquals(other, shadowOf(web).getLastLoadedUrl());
        refreshListener(swipe).onRefresh();
        // Refresh reloads the url the page was opened with, not the last link followed.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // A host-lookup error on a main-frame request shows the network-error layout; the retry
        // button hides it and reloads the original url.
        client.onReceivedError(web, request(other), error());
        View netError = page.findViewById(R.id.rl_net_error);
        assertEquals(View.VISIBLE, netError.getVisibility());
        page.findViewById(R.id.btn_try_again).performClick();
        assertEquals(View.GONE, netError.getVisibility());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // A tel: link is not loaded; it opens a confirm dialog showing the number.
        client.shouldOverrideUrlLoading(web, "tel:057188880000");
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("057188880000", ((TextView) call.findViewById(R.id.tv_phone)).getText().toString());
        // The permission is granted before the click so that the dialog starts ACTION_CALL with
        // the tel: uri.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:057188880000"), dial.getData());

        // tv_edit opens the ShareDialog; ll_share3 copies a link that keeps the same query but
        // uses the URL_NEWS_SHARE_AFTER prefix instead of URL_NEWS_SHARE.
        page.findViewById(R.id.tv_edit).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        share.findViewById(R.id.ll_share3).performClick();
        assertEquals(ApiUtils.URL_NEWS_SHARE_AFTER + "id=302&memberId=" + IDUtils.getMemberID(), clip());
        awaitToast("链接已复制");
        page.findViewById(R.id.tv_edit).performClick();
        // ll_share1 ends in the failure toast in this test environment.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share1).performClick();
        awaitToast("分享失败!"); // no WeChat here
    }

    // Rules: tag 2 (a project banner) adds 报备: the report screen for an agent, the bind-branch
    // dialog for a member without a branch; a url that is not http is refused.
    @Test
    public void reportButtonOnProjectPagesAndBadUrl() throws Exception {
        // Tag 2 with a floor-detail url gives the project title and a visible report button.
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), DynamicActivity.class)
                .putExtra("url", "http://share.agency.example/floordetail.jsp?id=101").putExtra("tag", 2);
        DynamicActivity agentPage = Robolectric.buildActivity(DynamicActivity.class, banner).setup().get();
        assertEquals("楼盘详情", ((TextView) agentPage.findViewById(R.id.tv_title)).getText().toString());
        View report = agentPage.findViewById(R.id.tv_report);
        assertEquals(View.VISIBLE, report.getVisibility());
        // For the first account the report button goes straight to ReportActivity.
        report.performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(agentPage).getNextStartedActivity().getComponent().getClassName());

        // After switching to the second account the same click starts nothing and shows the
        // bind-branch dialog instead.
        TestBackend.login("13800000002", "654321");
        DynamicActivity memberPage = Robolectric.buildActivity(DynamicActivity.class, banner).setup().get();
        memberPage.findViewById(R.id.tv_report).performClick();
        assertEquals(null, shadowOf(memberPage).getNextStartedActivity());
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals(memberPage.getString(R.string.you_have_not_branch_code),
                ((TextView) bind.findViewById(android.R.id.message)).getText().toString());

        // A url that does not start with http is rejected with a toast and nothing is loaded into
        // the WebView.
        DynamicActivity bad = Robolectric.buildActivity(DynamicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicActivity.class).putExtra("url", "ad.png")).setup().get();
        awaitToast("url错误!");
        assertEquals(null, shadowOf((WebView) bad.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // The (hidden) message button of the tab opens 消息 with its 20 placeholder rows.
    @Test
    public void messagesScreenShowsItsPlaceholderRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DynamicListFragment fragment = openDynamicsTab(main);
        View button = fragment.getView().findViewById(R.id.tv_edit);
        // The button is hidden, but performClick still runs its listener, so the messages screen
        // can be reached here.
        assertEquals(View.GONE, button.getVisibility());
        button.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicInfoActivity.class.getName(), intent.getComponent().getClassName());

        DynamicInfoActivity info = Robolectric.buildActivity(DynamicInfoActivity.class, intent).setup().get();
        assertEquals("消息", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = info.findViewById(R.id.rv_info);
        assertEquals(20, rv.getAdapter().getItemCount());
        TextView hideRead = info.findViewById(R.id.tv_edit);
        assertEquals("隐藏已读", hideRead.getText().toString());
        hideRead.performClick();
        // Hiding read messages leaves all 20 rows in place.
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    // The recruit page's bridge copies the share link and closes the page.
    @Test
    public void recruitPageBridge() throws Exception {
        RecruitActivity recruit = Robolectric.buildActivity(RecruitActivity.class).setup().get();
        WebView web = recruit.findViewById(R.id.web_view);
        // The recruit url is loaded asynchronously, so the test waits until some url has been
        // loaded before comparing it.
        TestBackend.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(ApiUtils.URL_RECRUIT + IDUtils.getMemberID(), shadowOf(web).getLastLoadedUrl());
        // The bridge is registered on the WebView under the name AndroidWebView.
        AsForjs bridge = (AsForjs) shadowOf(web).getJavascriptInterface("AndroidWebView");

        bridge.shareCopy();
        // The copied link is URL_NEWS_SHARE_AFTER plus the bridge's own id.
        assertEquals(ApiUtils.URL_NEWS_SHARE_AFTER + "id=" + bridge.getId(), clip());
        awaitToast("链接已复制");
        // Nothing gives the bridge a link or a callback, so the WeChat shares report nothing.
        bridge.shareWeChat();
        bridge.shareWeiXinCircle();
        // Idling the main looper flushes anything the two share calls posted; the latest toast is
        // still the copy toast, so they showed none.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        assertFalse(recruit.isFinishing());
        // back() finishes the recruit page.
        bridge.back();
        assertTrue(recruit.isFinishing());
    }

    // The invitation page's bridge shares the invitation link, goes home, or back to login.
    @Test
    public void invitationPageBridge() throws Exception {
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        AsForJs bridge = (AsForJs) shadowOf((WebView) invite.findViewById(R.id.web_page_view)).getJavascriptInterface("AndroidWebView");

        // WebView calls the bridge on a thread of its own.
        Thread javaBridge = new Thread(bridge::invite);
        // Joining only ensures invite() has returned; the dialog itself is shown later on the main
        // thread, hence the wait that follows.
        javaBridge.start();
        javaBridge.join();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.ll_share3).performClick();
        // The invitation link carries the member id, state=1, type=0 and the URL-encoded user name
        // of the logged-in account.
        assertEquals(ApiUtils.URL_INVITE_FRIEND + "?memberId=" + IDUtils.getMemberID() + "&state=1&type=0&userName="
                + URLEncoder.encode("张明", "UTF-8"), clip());

        final List<String> broadcasts = new ArrayList<>();
        // The receiver is registered before goHome so that the selectHome broadcast sent by the
        // bridge is caught.
        LocalBroadcastManager.getInstance(invite).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("selectHome"));
        bridge.goHome();
        assertEquals(MainActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
        assertTrue(invite.isFinishing());
        // The broadcast may be delivered after goHome returns, so the test waits for it instead of
        // checking at once.
        TestBackend.await(() -> broadcasts.contains("selectHome"));

        // A fresh page is built because the first one is already finishing; its bridge's back()
        // leads to LoginActivity.
        InviteFriendActivity again = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        ((AsForJs) shadowOf((WebView) again.findViewById(R.id.web_page_view)).getJavascriptInterface("AndroidWebView")).back();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /**
     * Selects tab index 3 and returns the DynamicListFragment from the activity's fragment
     * manager, failing the test if there is none.
     */
    private static DynamicListFragment openDynamicsTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.layout_tab_main)).getTabAt(3).select();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicListFragment) {
                // Idling lets the pending fragment transaction from the tab switch run before the
                // fragment is checked as shown.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertFalse(f.isHidden());
                return (DynamicListFragment) f;
            }
        }
        throw new AssertionError("no dynamics tab");
    }

    private static void awaitToast(String text) throws Exception {
        // Compares against the latest toast only, so an earlier matching toast followed by another
        // one does not count.
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int dataSize(RecyclerView rv) {
        // Counts only data rows; getItemCount also includes the footer, which is why dataSize is
        // 18 while the footer sits at position 18.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static void layout(RecyclerView rv) {
        // A fixed 480 by 400 size gives every test the same set of rows bound after a scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 400);
    }

    private static View row(RecyclerView rv, int position) {
        // Returns null when the position has no bound holder, for example when it is off screen or
        // before layout.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        // mListener is a private field of the support SwipeRefreshLayout; reflection is the only
        // way to reach the listener the screen registered, and a renamed field makes this throw.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip, that is, whatever was copied most
        // recently.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static WebResourceRequest request(final String url) {
        // Minimal main-frame GET request for the given url, so onReceivedError treats it as a
        // failure of the whole page; headers are null.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    private static WebResourceError error() {
        return new WebResourceError() {
            // Host-lookup failure, the kind of error the page reports when the server's name
            // cannot be resolved.
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }
}
