/*
 * Robolectric tests drive the project details screen and each screen it launches, reading data
 * from a TestBackend server that is restarted before every test. The open helper builds the screen
 * with launch extras and waits until the loaded data is visible. The tests then act through click,
 * tap or tapBanner, which idle the main looper after each click. They check launched intents
 * through shadowOf, and next builds the launched activity so it can be inspected as well. The
 * texts helper turns a view tree into an ordered list of visible strings that assertions compare
 * as a whole. Offline cases point the yihaofang.host system property at a closed port and call
 * TestBackend.start again in a finally block, so later tests get a working server.
 */
package cn.velvivel.yihaofang;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.view.activity.MyReportActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.ReportActivity;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.DetailsCommissionActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.DetailsDynamicListActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.DetailsGroupActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.DetailsHouseInfoActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.DetailsMainDoorListActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.DetailsVideoActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.MakePosterActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.PhotoActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.PosterLookBigImageActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.ProjectDetailsActivity;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Project details: the details screen as the project lists open it, and the screens it opens,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test. The offline parts of some tests also call it in their finally
        // blocks after changing the yihaofang.host property.
        TestBackend.start();
    }

    /** Opens the details screen with the extras AppUtils.startProjectActivity gives, once its data has arrived. */
    private ProjectDetailsActivity open(int id, String name) throws Exception {
        // Only id and propertyName vary between calls. The city, area, sign flag and empty
        // distance are the same for every project opened here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class)
                .putExtra("cityId", 1).putExtra("id", id).putExtra("propertyName", name)
                .putExtra("area", "杭州").putExtra("isSign", true).putExtra("distance", "");
        // Granted before the activity is built, so any location permission check made during
        // setup() already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // setup() takes the activity through create, start and resume and makes it visible, so
        // views exist as soon as this returns.
        final ProjectDetailsActivity a = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        // The wait needs all three labels filled: the property name matches, the album label
        // carries its count prefix, and the likes label is non-empty. One label alone does not
        // prove that the screen has finished loading.
        TestBackend.await(() -> text(a, R.id.tv_property_name).equals(name)
                && text(a, R.id.tv_img_num).startsWith("查看相册(") && !text(a, R.id.tv_agent_like).isEmpty());
        // Ten rounds of idling the main looper with 20 ms pauses, about 200 ms in all. This gives
        // work posted after the data arrives a chance to reach the views before the tests read
        // them.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return a;
    }

    /**
     * Returns an empty string for an id that is not in the layout yet, so await conditions can
     * call equals or startsWith without a null check. A view that is not a TextView throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /**
     * Walks the tree depth-first in child order and skips GONE and INVISIBLE subtrees whole, along
     * with empty TextViews. A visible group holding a visible "A" and a gone "B" therefore yields
     * [A], and the order makes list.toString() comparisons stable.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /**
     * Throws NullPointerException when the id is not in the current layout.
     */
    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void tap(View view) {
        // Idling the main looper after the click runs handlers and dialogs posted by the click, so
        // the assertions that follow see their effects.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page a pager shows now. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps page index of the details banner (videos first, then the effect images). */
    private static void tapBanner(ProjectDetailsActivity a, int index) {
        // The pager is the first child of the flash_view container. Moving without smooth
        // scrolling puts scrollX on the page at once, and the idle lets layout finish before
        // shownPage looks for it.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.flash_view)).getChildAt(0);
        banner.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(shownPage(banner));
    }

    /**
     * getNextStartedActivity removes the intent it returns. Each call therefore checks the next
     * launch in order, and a launch already read here will not be seen again.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void agentSeesTheProjectWithCommissionAndAnchors() throws Exception {
        TestBackend.login("13800000001", "123456");
        // Standing about 2.2 km north of the project.
        System.setProperty("yihaofang.location.lat", "30.2941");
        System.setProperty("yihaofang.location.lng", "120.1551");
        ProjectDetailsActivity a;
        try {
            a = open(101, "翠湖花园");
        } finally {
            System.clearProperty("yihaofang.location.lat");
            System.clearProperty("yihaofang.location.lng");
        }
        // The label shows the roughly 2.2 km distance as a whole number of kilometres.
        assertEquals("(2km)", text(a, R.id.tv_map));
        assertEquals("28000.0元/m²", text(a, R.id.tv_average_price));
        assertEquals("在售", text(a, R.id.tv_is_sale_project));
        assertEquals("杭州市西湖区文三路88号", text(a, R.id.tv_address));
        assertEquals("2套方案", text(a, R.id.tv_more_yjfa));
        assertTrue(texts(a.findViewById(R.id.rv_commission)).contains("1.5%/套"));
        // Agents get the agents' video too: 2 videos + 3 effect images in the banner.
        assertEquals("查看相册(3)", text(a, R.id.tv_img_num));
        // The first child of the tab layout holds the tab views. The agent gets four tabs here,
        // while the member test below expects three without the commission tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_details)).getChildAt(0);
        assertEquals("[佣金信息, 楼盘卖点, 户型图, 客户规则]", texts(strip).toString());
        // The anchor scrolls the house types (户型图) to just under the tab bar.
        int top = a.findViewById(R.id.rl_details_fifth).getTop() - a.findViewById(R.id.ll_tab).getHeight()
                + Math.round(10 * a.getResources().getDisplayMetrics().density);
        // Index 2 is the third tab, the house-type anchor.
        tap(strip.getChildAt(2));
        assertEquals(top, a.findViewById(R.id.scroll_view).getScrollY());
        // The tab bar must still be shown after the jump.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_tab).getVisibility());

        // Server out of reach: the details shown last time come from the cache, without anchors.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        System.setProperty("yihaofang.host", "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        try {
            // Only the id is passed, so the name and address can come only from the earlier load.
            Intent again = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class).putExtra("id", 101);
            final ProjectDetailsActivity offline = Robolectric.buildActivity(ProjectDetailsActivity.class, again).setup().get();
            TestBackend.await(() -> text(offline, R.id.tv_property_name).equals("翠湖花园"));
            // The failure is still reported with a toast that starts with the label, even though
            // cached details fill the screen.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("楼盘详情:"));
            assertEquals("杭州市西湖区文三路88号", text(offline, R.id.tv_address));
            // The tab strip has no children, so no anchors are built from the cached details.
            assertEquals(0, ((ViewGroup) ((ViewGroup) offline.findViewById(R.id.tab_details)).getChildAt(0)).getChildCount());
        } finally {
            TestBackend.start();
        }
    }

    @Test
    public void memberGetsNoCommissionAndSoldOutHidesActions() throws Exception {
        TestBackend.login("13800000002", "654321");
        ProjectDetailsActivity a = open(101, "翠湖花园");
        assertEquals(View.GONE, a.findViewById(R.id.rv_commission).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_binding_branch).getVisibility());
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_details)).getChildAt(0);
        assertEquals("[楼盘卖点, 户型图, 客户规则]", texts(strip).toString());
        // Members see the public video only: 1 video + 3 effect images.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.flash_view)).getChildAt(0);
        // Four pages: one video followed by the three effect images.
        assertEquals(4, banner.getAdapter().getCount());
        // Each of the three actions shows a dialog for this member instead of starting a screen.
        // Dismissing it means the next click's dialog is the latest one, and the null check shows
        // nothing was launched.
        for (int id : new int[]{R.id.tv_quick_binding, R.id.tv_quick_report, R.id.rl_my_report}) {
            click(a, id);
            Dialog bind = ShadowDialog.getLatestDialog();
            assertTrue(bind.isShowing());
            bind.dismiss();
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        }

        // A second project opened in the same test, with a sold-out status.
        ProjectDetailsActivity soldOut = open(104, "钱塘商务中心");
        assertEquals("售罄", text(soldOut, R.id.tv_is_sale_project));
        // The bottom bar keeps a single visible text, and the share and follow controls are gone.
        assertEquals("[我的报备]", texts(soldOut.findViewById(R.id.layout_details_bottom)).toString());
        assertEquals(View.GONE, soldOut.findViewById(R.id.iv_share).getVisibility());
        assertEquals(View.GONE, soldOut.findViewById(R.id.iv_intention).getVisibility());
    }

    /** Registers a member of this test's own (or finds it registered) and logs in. */
    private static void loginOwnMember(String phone) {
        // substring(7) of an 11-digit phone keeps its last four digits, so "13730000001" gives the
        // suffix "0001". toBlocking().first() waits for the response, so login runs only after the
        // call returns, and the response body is not checked.
        String json = "{\"name\":\"测试" + phone.substring(7) + "\",\"phone\":\"" + phone + "\",\"userPassword\":\"pw1373\"}";
        Api.getDefault(4).newRegister(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .toBlocking().first();
        TestBackend.login(phone, "pw1373");
    }

    /**
     * Asks the server directly, through the first entry of the property detail list, so the follow
     * state is checked apart from the screen.
     */
    private static String isAttention(String memberId) {
        return Api.getDefault(4).newProjectDetails(memberId, "101").toBlocking().first().getData()
                .getPropertyDeatil().get(0).getIsAttention();
    }

    @Test
    public void followAndUnfollowAndTheBoxFlipsBackOnFailure() throws Exception {
        loginOwnMember("13730000001");
        // The member id stored by the login above; isAttention uses it later.
        String me = SpUtils.getLoginInfoStr("memberId");
        final ProjectDetailsActivity a = open(101, "翠湖花园");
        final CheckBox heart = a.findViewById(R.id.iv_intention);
        final String before = text(a, R.id.tv_agent_like);
        assertFalse(heart.isChecked());

        // A plain performClick without idling, because the reply arrives asynchronously. The await
        // on the likes label stands for the round trip.
        heart.performClick();
        TestBackend.await(() -> !text(a, R.id.tv_agent_like).equals(before));
        assertTrue(heart.isChecked());
        // The server records the follow as "1" for this member.
        assertEquals("1", isAttention(me));
        final String following = text(a, R.id.tv_agent_like);

        heart.performClick();
        TestBackend.await(() -> text(a, R.id.tv_agent_like).equals(before));
        assertFalse(heart.isChecked());
        assertEquals("0", isAttention(me));

        // A login the server no longer knows: the follow is refused and the box flips back.
        SpUtils.putLoginInfoStr("memberId", "99999");
        heart.performClick();
        TestBackend.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(heart.isChecked());
        // The real member's server state stays at "0" after the refused request.
        assertEquals("0", isAttention(me));
    }

    @Test
    public void shareTheProjectLink() throws Exception {
        TestBackend.login("13800000001", "123456");
        ProjectDetailsActivity a = open(101, "翠湖花园");
        click(a, R.id.iv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        // The third share option copies a link built from the share base, the property id and this
        // agent's member id 1. It then closes the dialog.
        tap(share.findViewById(R.id.ll_share3));
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ApiUtils.URL_PROJECT_DETAIL_SHARE_NEW + "propertyID=101&memberId=1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());

        // No WeChat on this device: the share reports its failure.
        click(a, R.id.iv_share);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share1));
        assertEquals("分享失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callTheConsultant() throws Exception {
        TestBackend.login("13800000001", "123456");
        ProjectDetailsActivity a = open(101, "翠湖花园");
        click(a, R.id.rl_project_question);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("13730000101", ((TextView) call.findViewById(R.id.tv_phone)).getText().toString());
        // Without the phone permission the dialog asks for it and places no call.
        tap(call.findViewById(R.id.tv_call));
        assertEquals("请允许拨打电话权限", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());

        // Once the permission is granted, the same tap starts ACTION_CALL with a tel: URI for the
        // consultant's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        click(a, R.id.rl_project_question);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_call));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13730000101", dial.getDataString());

        // Project 102 has no recommended consultant, so only a toast appears and no dialog is
        // expected.
        ProjectDetailsActivity noPhone = open(102, "滨江壹号");
        click(noPhone, R.id.rl_project_question);
        assertEquals("该项目没有推荐的案场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subPagesShowCommissionOffersInfoAndHouseTypes() throws Exception {
        TestBackend.login("13800000001", "123456");
        ProjectDetailsActivity a = open(101, "翠湖花园");
        click(a, R.id.tv_more_yjfa);
        DetailsCommissionActivity commission = next(a, DetailsCommissionActivity.class);
        // Each commission row yields a name followed by its amount.
        assertEquals("[成交奖, 1.5%/套, 带看奖, 3000元/套]", texts(commission.findViewById(R.id.lv_commission)).toString());

        click(a, R.id.rl_discounts);
        DetailsGroupActivity offers = next(a, DetailsGroupActivity.class);
        assertEquals("[认筹享9.8折, 20000]", texts(offers.findViewById(R.id.lv_group)).toString());

        click(a, R.id.rl_property_details);
        DetailsHouseInfoActivity info = next(a, DetailsHouseInfoActivity.class);
        // subList(0, 8) takes the first four label and value pairs. It throws if fewer than eight
        // texts are visible.
        List<String> rows = texts(info.findViewById(R.id.rv_details));
        assertEquals("[开盘时间, 2026-05-01, 竣工时间, 2027-12-31, 交房时间, 2028-06-30, 开发商, 翠湖置业有限公司]",
                rows.subList(0, 8).toString());

        RecyclerView doors = a.findViewById(R.id.rv_main_door);
        // Position 1 is the second house type. findViewHolderForAdapterPosition returns null if
        // that row is not laid out.
        tap(doors.findViewHolderForAdapterPosition(1).itemView);
        DetailsMainDoorListActivity door = next(a, DetailsMainDoorListActivity.class);
        // The pager opens at the tapped house type.
        ViewPager pager = door.findViewById(R.id.view_pager);
        // The door list opens at the tapped index, and the page's counter reads index plus one
        // over the total, so "2/3".
        assertEquals(1, pager.getCurrentItem());
        View page = shownPage(pager);
        assertEquals("[2/3, 四室两厅两卫, 358万起, 4室2厅2卫, 128.0m², B户型, 精装]", texts(page).toString());
        // The close button on the page finishes the whole activity.
        tap(page.findViewById(R.id.btn_close));
        assertTrue(door.isFinishing());
    }

    @Test
    public void theProjectsDynamicsPageAndOpen() throws Exception {
        TestBackend.login("13800000001", "123456");
        ProjectDetailsActivity a = open(101, "翠湖花园");
        click(a, R.id.tv_more_lpdt);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The property id is passed as a String, although open gave it as an int extra.
        assertEquals("101", intent.getStringExtra("propertyId"));
        final DetailsDynamicListActivity list = Robolectric.buildActivity(DetailsDynamicListActivity.class, intent).setup().get();
        final RecyclerView rv = list.findViewById(R.id.rv_dynamic);
        // Waits for one known headline because the list loads asynchronously. The other project's
        // name must not appear at all.
        TestBackend.await(() -> texts(rv).contains("翠湖花园主体结构封顶"));
        List<String> shown = texts(rv);
        assertTrue(shown.containsAll(java.util.Arrays.asList("翠湖花园首批房源今日开盘", "翠湖花园本周末加推新房源")));
        assertFalse(shown.toString().contains("滨江壹号"));

        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(DynamicActivity.class.getName(), article.getComponent().getClassName());
        // The article URL is the news share base, the dynamic's id, and member id 1.
        assertEquals(ApiUtils.URL_NEWS_SHARE + "id=301&memberId=1", article.getStringExtra("url"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoGalleryByCategoryOpensAtTheTappedPhoto() throws Exception {
        TestBackend.login("13800000001", "123456");
        ProjectDetailsActivity a = open(101, "翠湖花园");
        // Banner: 2 videos, then the effect images; page 3 is the second photo.
        tapBanner(a, 3);
        ViewGroup page = (ViewGroup) shownPage((ViewPager) ((ViewGroup) a.findViewById(R.id.flash_view)).getChildAt(0));
        // The wait passes once the page shows the colour the server gives that image path, which
        // means the picture has loaded.
        TestBackend.await(() -> TestBackend.picture((ImageView) page.getChildAt(0)) == backend.BackendServer.colour("/images/101-e2.png"));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("101", intent.getStringExtra("propertyID"));
        // The album opens at item 1, counted within the effect images and not the banner.
        assertEquals(1, intent.getIntExtra("currentItem", -1));
        final PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        final ViewGroup tabs = photos.findViewById(R.id.tab_layout);
        TestBackend.await(() -> texts(tabs).size() == 4);
        assertEquals("[效果图(3), 实景图(2), 交通图(1), 样板间(2)]", texts(tabs).toString());
        ViewPager categories = photos.findViewById(R.id.view_pager);
        View effect = shownPage(categories);
        // The category's own pager opens at item 1. Its counter numbers photos across every
        // category: 3+2+1+2 makes 8 in all, so this photo is 2/8.
        assertEquals(1, ((ViewPager) effect.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("2/8", ((TextView) effect.findViewById(R.id.tv_num)).getText().toString());
        TestBackend.await(() -> TestBackend.picture((ImageView) shownPage((ViewPager) effect.findViewById(R.id.view_pager)))
                == backend.BackendServer.colour("/images/101-e2.png"));

        // The fourth tab, index 3, is the sample-room category.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        assertEquals(3, categories.getCurrentItem());
        // instantiateItem returns the adapter's fragment for position 3, which gives access to
        // that category's view.
        View sample = ((android.support.v4.app.Fragment) categories.getAdapter().instantiateItem(categories, 3)).getView();
        assertEquals(2, ((ViewPager) sample.findViewById(R.id.view_pager)).getAdapter().getCount());
        // Counted across the categories, each opening at its first photo: the 2 samples are 7/8 and 8/8.
        assertEquals(0, ((ViewPager) sample.findViewById(R.id.view_pager)).getCurrentItem());
        // The samples come after 3+2+1 = 6 photos, so the first one reads 7/8.
        assertEquals("7/8", ((TextView) sample.findViewById(R.id.tv_num)).getText().toString());

        // Server out of reach: the album opens without categories.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        System.setProperty("yihaofang.host", "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        try {
            PhotoActivity offline = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
            ViewPager none = offline.findViewById(R.id.view_pager);
            // Waits for the adapter to be set, then expects it to hold no categories and the tab
            // layout to show no text.
            TestBackend.await(() -> none.getAdapter() != null);
            assertEquals(0, none.getAdapter().getCount());
            assertEquals(0, texts(offline.findViewById(R.id.tab_layout)).size());
        } finally {
            TestBackend.start();
        }
    }

    @Test
    public void playTheProjectVideosWithPrevAndNext() throws Exception {
        TestBackend.login("13800000001", "123456");
        ProjectDetailsActivity a = open(101, "翠湖花园");
        // Page 0 is the first video, and the intent's index extra matches it.
        tapBanner(a, 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("index", -1));
        DetailsVideoActivity video = Robolectric.buildActivity(DetailsVideoActivity.class, intent).setup().get();
        TextView title = video.findViewById(R.id.title);
        assertEquals("翠湖花园航拍", title.getText().toString());
        // With two videos, going back from the first and forward from the second each give a toast
        // and keep the title. Only a move between them changes it.
        tap(video.findViewById(R.id.last));
        assertEquals("没有上一个了", ShadowToast.getTextOfLatestToast());
        tap(video.findViewById(R.id.next));
        assertEquals("样板间讲解(经纪人)", title.getText().toString());
        tap(video.findViewById(R.id.next));
        assertEquals("没有下一个了", ShadowToast.getTextOfLatestToast());
        tap(video.findViewById(R.id.last));
        assertEquals("翠湖花园航拍", title.getText().toString());
    }

    /** The text of the QR code that a picture shows, read as a phone's scanner would. */
    private static String qrText(android.graphics.Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void makeAPosterPreviewSaveAndShare() throws Exception {
        TestBackend.login("13800000001", "123456");
        ProjectDetailsActivity a = open(101, "翠湖花园");
        click(a, R.id.rl_make_poster);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(101, intent.getIntExtra("propertyID", 0));
        final MakePosterActivity maker = Robolectric.buildActivity(MakePosterActivity.class, intent).setup().get();
        final ImageView poster = maker.findViewById(R.id.iv_poster);
        TestBackend.await(() -> poster.getDrawable() instanceof BitmapDrawable);
        // The first of the 2 posters (plus the list's foot) is composed at 750 wide with the 100*ratio px QR code strip (ratio 1080/750 here).
        assertEquals(3, ((RecyclerView) maker.findViewById(R.id.rv_poster)).getAdapter().getItemCount());
        // The list's thumbnails are the server's pictures of each poster.
        final RecyclerView posters = maker.findViewById(R.id.rv_poster);
        TestBackend.await(() -> TestBackend.picture((ImageView) posters.getChildAt(1).findViewById(R.id.iv_poster))
                == backend.BackendServer.colour("/poster/101-2.png")
                && TestBackend.picture((ImageView) posters.getChildAt(0).findViewById(R.id.iv_poster))
                == backend.BackendServer.colour("/poster/101-1.png"));
        android.graphics.Bitmap made = ((BitmapDrawable) poster.getDrawable()).getBitmap();
        assertEquals(750, made.getWidth());
        // 900*750/600 = 1125, and the QR strip 100*1080/750 = 144 with integer division, so the
        // poster is 1269 px tall.
        assertEquals(900 * 750 / 600 + 100 * 1080 / 750, made.getHeight());
        // The decoded QR text must end with the share page, the property id and the member id from
        // IDUtils.
        assertTrue(qrText(made).endsWith("floordetail.jsp?propertyID=101&memberId=" + cn.velvivel.yihaofang.utils.IDUtils.getMemberID()));
        // Thumbnail-sized posters: the composed poster and both buttons are on the screen.
        View thumb = posters.getChildAt(0);
        // A positive height under twice the width keeps each thumbnail small enough for the
        // composed poster and buttons to fit.
        assertTrue(thumb.getHeight() > 0 && thumb.getHeight() < 2 * thumb.getWidth());
        assertTrue(poster.getHeight() > 500);
        int[] at = new int[2];
        maker.findViewById(R.id.tv_save_to_location).getLocationOnScreen(at);
        // The bottom of the save button must lie within the 1920 px screen height.
        assertTrue(at[1] + maker.findViewById(R.id.tv_save_to_location).getHeight() <= 1920);

        click(maker, R.id.tv_look_big_pic);
        PosterLookBigImageActivity big = next(maker, PosterLookBigImageActivity.class);
        // The large view shows the same bitmap that the preview holds.
        assertEquals(made, ((BitmapDrawable) ((ImageView) big.findViewById(R.id.iv_img)).getDrawable()).getBitmap());

        // Granted first so that the save goes ahead instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(maker, R.id.tv_save_to_location);
        assertEquals("保存成功在ehaofang文件夹!", ShadowToast.getTextOfLatestToast());
        // listFiles returns null if the folder is missing, which would fail with
        // NullPointerException here. The saved picture must decode to the same QR text.
        java.io.File[] saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "dalvinia").listFiles();
        assertEquals(1, saved.length);
        try (java.io.InputStream file = new java.io.FileInputStream(saved[0])) {
            assertEquals(qrText(made), qrText(android.graphics.BitmapFactory.decodeStream(file)));
        }

        // Sharing an image offers WeChat and Moments only.
        click(maker, R.id.tv_edit);
        Dialog share = ShadowDialog.getLatestDialog();
        // The image share dialog hides the copy-link option.
        assertEquals(View.GONE, share.findViewById(R.id.ll_share3).getVisibility());
        tap(share.findViewById(R.id.ll_share1));
        assertFalse(share.isShowing());

        // A project without posters: nothing to preview.
        click(open(102, "滨江壹号"), R.id.rl_make_poster);
        MakePosterActivity none = Robolectric.buildActivity(MakePosterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        click(none, R.id.tv_look_big_pic);
        assertEquals("请选择海报!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myReportsForThisProject() throws Exception {
        TestBackend.login("13800000001", "123456");
        ProjectDetailsActivity a = open(101, "翠湖花园");
        click(a, R.id.rl_my_report);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The project id goes as a String together with the name, so the list is filtered to this
        // project.
        assertEquals("101", intent.getStringExtra("id"));
        assertEquals("翠湖花园", intent.getStringExtra("propertyName"));
        final MyReportActivity reports = Robolectric.buildActivity(MyReportActivity.class, intent).setup().get();
        final RecyclerView rv = reports.findViewById(R.id.rv_client);
        // Waits for a known customer before checking that customers from other projects are
        // absent.
        TestBackend.await(() -> texts(rv).contains("王芳"));
        // Only this agent's customers of this project.
        List<String> shown = texts(rv);
        assertTrue(shown.containsAll(java.util.Arrays.asList("赵磊", "王芳", "翠湖花园")));
        assertFalse(shown.contains("刘洋") || shown.contains("滨江壹号"));
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        // The detail screen is named by its class name string in the assertion.
        assertEquals("cn.velvivel.yihaofang.mvp.customer.view.activity.CustomerDetailsNewActivity",
                shadowOf(reports).getNextStartedActivity().getComponent().getClassName());
        // 新增报备 opens the report form with this project.
        click(reports, R.id.tv_edit);
        // The add button on the report list opens the report form with this project already
        // chosen.
        ReportActivity report = next(reports, ReportActivity.class);
        assertEquals("立即报备", text(report, R.id.tv_title));
        assertTrue(texts(report.findViewById(R.id.layout_intention_project)).contains("翠湖花园"));
    }

    @Test
    public void quickReportHasTheProjectEvenAfterTheMap() throws Exception {
        TestBackend.login("13800000001", "123456");
        ProjectDetailsActivity a = open(101, "翠湖花园");
        click(a, R.id.rl_map);
        // This read also removes the map launch, so next sees only the report launch.
        assertEquals("翠湖花园", shadowOf(a).getNextStartedActivity().getStringExtra("name"));
        // The map's extras stay off the report: it opens as a quick report for this project, name field empty.
        click(a, R.id.tv_quick_report);
        ReportActivity report = next(a, ReportActivity.class);
        assertEquals("立即报备", text(report, R.id.tv_title));
        // The name field starts empty, because no customer name reaches the report form.
        assertEquals("", text(report, R.id.et_name));
        assertTrue(texts(report.findViewById(R.id.layout_intention_project)).contains("翠湖花园"));
    }
}
