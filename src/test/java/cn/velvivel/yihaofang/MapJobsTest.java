package cn.velvivel.yihaofang;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.velvivel.yihaofang.mvp.project.view.activity.DetailsMapActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.HouseMapActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.MapActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.ProjectDetailsActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.SearchHousesActivity;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static cn.velvivel.yihaofang.ProjectJobsTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map jobs (HouseMapActivity, DetailsMapActivity, MapActivity) on the map, location and POI search stand-ins, against the
 * backend stand-in. The house map queries the projects inside its visible bounds.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        System.clearProperty("yihaofang.location.lat");
        System.clearProperty("yihaofang.location.lng");
    }

    private static void locateAt(String lat, String lng) {
        System.setProperty("yihaofang.location.lat", lat);
        System.setProperty("yihaofang.location.lng", lng);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String cards(HouseMapActivity page) {
        return ProjectJobsTest.names((RecyclerView) page.findViewById(R.id.rv_project)).toString();
    }

    private static void awaitCards(final HouseMapActivity page, final String expected) throws Exception {
        TestBackend.await(() -> cards(page).equals(expected));
    }

    /** A finger touching the map at (x, y), moving by (dx, dy) and lifting. */
    private static void touch(View map, int x, int y, int dx, int dy) {
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Taps the marker standing on a point. */
    private static void tapMarkerAt(MapView map, double lat, double lng) {
        Point p = map.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
        touch(map, p.x, p.y - 3, 0, 0);
    }

    @Test
    public void houseMapShowsTheProjectsInViewFilteredAndOpensThem() throws Exception {
        // Between 翠湖花园 (south) and 城北新天地 (north); 滨江壹号 and 钱塘商务中心 lie east, 南京 far away
        locateAt("30.304", "120.1485");
        HouseMapActivity page = Robolectric.buildActivity(HouseMapActivity.class).setup().get();
        awaitCards(page, "[翠湖花园, 城北新天地]");
        MapView map = page.findViewById(R.id.map_view);
        MapStatus status = map.getMap().getMapStatus();
        assertEquals(30.304, status.target.latitude, 1e-9);
        assertEquals(120.1485, status.target.longitude, 1e-9);

        // A marker shows the cards; a card opens the project
        assertEquals(View.GONE, page.findViewById(R.id.rl_project).getVisibility());
        tapMarkerAt(map, 30.319, 120.142);
        later(50);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_project).getVisibility());
        clickRow((RecyclerView) page.findViewById(R.id.rv_project), 1);
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(103, details.getIntExtra("id", 0));

        // The drawer's filters: sale state 在售, then type 商铺, then a typed total price range
        page.findViewById(R.id.m_toolbar).findViewById(R.id.tv_edit).performClick();
        clickRow((RecyclerView) page.findViewById(R.id.rv_03), 2);
        page.findViewById(R.id.tv_finish).performClick();
        awaitCards(page, "[翠湖花园]");
        clickRow((RecyclerView) page.findViewById(R.id.rv_02), 3);
        page.findViewById(R.id.tv_finish).performClick();
        awaitCards(page, "[]");
        page.findViewById(R.id.tv_clear).performClick();
        EditText low = page.findViewById(R.id.et_price1);
        EditText high = page.findViewById(R.id.et_price2);
        low.setText("2500000");
        high.setText("2000000");
        page.findViewById(R.id.tv_finish).performClick();
        later(10);
        assertEquals("您输入的价格区间有误", ShadowToast.getTextOfLatestToast());
        low.setText(".");
        ShadowToast.reset();
        page.findViewById(R.id.tv_finish).performClick();
        later(10);
        assertEquals("您输入的价格区间有误", ShadowToast.getTextOfLatestToast());
        low.setText("2000000");
        high.setText("2500000");
        page.findViewById(R.id.tv_finish).performClick();
        awaitCards(page, "[城北新天地]");

        // Dragging the map south-east twice leaves the others behind and brings 滨江壹号 into view
        low.setText("");
        high.setText("");
        touch(map, 200, 400, -135, -218);
        awaitCards(page, "[翠湖花园]");
        touch(map, 200, 400, -135, -218);
        awaitCards(page, "[滨江壹号]");
        // My location comes back to the start
        page.findViewById(R.id.ib_back_myloc).performClick();
        awaitCards(page, "[翠湖花园, 城北新天地]");
        assertEquals(30.304, map.getMap().getMapStatus().target.latitude, 1e-9);

        page.findViewById(R.id.m_toolbar).findViewById(R.id.tv_edit2).performClick();
        assertEquals(SearchHousesActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void houseMapZoomsOutUntilItFindsProjects() throws Exception {
        // North of 钱塘商务中心, with nothing in the first view
        locateAt("30.40", "120.33");
        HouseMapActivity page = Robolectric.buildActivity(HouseMapActivity.class).setup().get();
        MapView map = page.findViewById(R.id.map_view);
        // Each empty answer zooms out and asks again, and each zoom's status change asks for the cards too, so
        // the card answers of several steps are in flight at once and an empty one may land last. Once every
        // answer is in, the zoom stays where projects were found, and my location asks once more at that zoom.
        TestBackend.await(() -> map.getMap().getMapStatus().zoom < 13f && ProjectJobsTest.allAnswered(page.mPresenter));
        page.findViewById(R.id.ib_back_myloc).performClick();
        TestBackend.await(() -> ProjectJobsTest.allAnswered(page.mPresenter) && cards(page).equals("[钱塘商务中心]"));
        float zoom = map.getMap().getMapStatus().zoom;
        assertTrue("zoom " + zoom, zoom < 13f && zoom > 9f);
    }

    @Test
    public void detailsMapShowsTheProjectItsSurroundingsAndNavigation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsMapActivity.class)
                .putExtra("longitude", "120.1551").putExtra("latitude", "30.2741")
                .putExtra("name", "翠湖花园").putExtra("address", "杭州市西湖区文三路88号").putExtra("selectTab", 1);
        DetailsMapActivity page = Robolectric.buildActivity(DetailsMapActivity.class, intent).setup().get();
        later(10);
        MapView map = page.findViewById(R.id.mv_map);
        assertEquals(30.2741, map.getMap().getMapStatus().target.latitude, 1e-5);
        // The tab asked for is searched first: a marker for each school near, tapped it shows its name
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getSelectedTabPosition());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.append(ProjectJobsTest.texts(tabs.getTabAt(i).getCustomView()));
        }
        assertEquals("公交|教育|餐饮|购物|医院|", names.toString());
        tapMarkerAt(map, 30.2768, 120.1532);
        assertEquals("文三路小学|", ProjectJobsTest.texts(map));
        tapMarkerAt(map, 30.2709, 120.159);
        assertEquals("西湖区实验中学|", ProjectJobsTest.texts(map));
        // No hospital lies near: the tab says so and closes its "搜索中..." dialog
        ((View) tabs.getTabAt(4).getCustomView().getParent()).performClick();
        later(10);
        assertEquals(4, tabs.getSelectedTabPosition());
        assertEquals("没有搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The project's marker shows its window, whose 导航 offers the map apps
        assertTrue(ProjectJobsTest.texts(map).isEmpty());
        tapMarkerAt(map, 30.2741, 120.1551);
        String shown = ProjectJobsTest.texts(map);
        assertTrue(shown, shown.contains("翠湖花园|杭州市西湖区文三路88号|"));
        map.findViewById(R.id.tv_go).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_gps).getVisibility());
        // With no map app installed, it says so and starts nothing
        page.findViewById(R.id.tv_gaode).performClick();
        later(10);
        assertEquals("请安装高德地图！", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.tv_baidu).performClick();
        later(10);
        assertEquals("请安装百度地图！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        page.findViewById(R.id.tv_cancel).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.rl_gps).getVisibility());
    }

    @Test
    public void mapActivityShowsThePlaceAndHearsTheLocation() throws Exception {
        locateAt("30.2741", "120.1551");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("longitude", "120.1551").putExtra("latitude", "30.2741")
                .putExtra("name", "翠湖花园").putExtra("address", "杭州市西湖区文三路88号");
        MapActivity page = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        later(50);
        // utils.MyLocationListener hears the fix
        boolean heard = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaiduLocationApiDem")) {
            heard |= item.msg.contains("latitude\u00a0: 30.2741") && item.msg.contains("gps定位成功");
        }
        assertTrue(heard);
        MapView map = page.findViewById(R.id.mv_map);
        assertTrue(ProjectJobsTest.texts(map).contains("翠湖花园|杭州市西湖区文三路88号|"));

        // A tab searches its kind of place and marks itself
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        later(10);
        assertEquals("没有搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ImageView icon = tabs.getTabAt(2).getCustomView().findViewById(R.id.view_image_item_tab_layout_main);
        assertEquals(R.mipmap.ic_restaurant, shadowOf(icon.getDrawable()).getCreatedFromResId());
        ((View) tabs.getTabAt(0).getCustomView().getParent()).performClick();
        assertEquals(R.mipmap.ic_restaurant_no, shadowOf(icon.getDrawable()).getCreatedFromResId());

        map.findViewById(R.id.tv_go).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_gps).getVisibility());
        page.findViewById(R.id.tv_gaode).performClick();
        later(10);
        assertEquals("请安装高德地图！", ShadowToast.getTextOfLatestToast());
    }
}
