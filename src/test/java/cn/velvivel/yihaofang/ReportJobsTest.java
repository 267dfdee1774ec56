/*
 * Exercises the quick-report screen and its intention project chooser under Robolectric, against a
 * backend that is started again before every test. Small private helpers type into fields, click
 * views, pick from date and list dialogs, tap RecyclerView rows and read the chooser's state.
 * Shared helpers from CustomerJobsTest open activities, await toasts and read rows. Started
 * activities are not launched, so the chooser's result is handed to ReportActivity by hand with
 * receiveResult, copied either from a real chooser or built by choose. Results are checked on
 * screen and through blocking Api calls, and the last test points the host property at a socket
 * that never answers, so a load stays pending.
 */
package cn.velvivel.yihaofang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListSumBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import cn.velvivel.yihaofang.mvp.customer.view.activity.IntentionProjectActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.ReportActivity;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.view.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static cn.velvivel.yihaofang.CustomerJobsTest.awaitToast;
import static cn.velvivel.yihaofang.CustomerJobsTest.data;
import static cn.velvivel.yihaofang.CustomerJobsTest.names;
import static cn.velvivel.yihaofang.CustomerJobsTest.open;
import static cn.velvivel.yihaofang.CustomerJobsTest.page;
import static cn.velvivel.yihaofang.CustomerJobsTest.rowText;
import static cn.velvivel.yihaofang.CustomerJobsTest.tabCount;
import static cn.velvivel.yihaofang.CustomerJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a customer and choosing its intention projects against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Before
    public void setUp() throws Exception {
        // The handle is not kept; this file reads backend state only through Api calls.
        TestBackend.start();
    }

    /**
     * setText runs the field's input filters and text watchers, which the length limit and the
     * enabling of tv_edit checked below depend on.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * On both screens the enabled state of tv_edit is the test's measure of whether the form may
     * be submitted.
     */
    private static boolean canFinish(Activity activity) {
        return activity.findViewById(R.id.tv_edit).isEnabled();
    }

    /** Picks the time the date picker offers (now) and confirms it. */
    private static void pickTime(Activity activity, int id) {
        // tv_select is the confirm button in the picker dialog that the click opened.
        click(activity, id);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
    }

    /** Picks an entry of the list dialog last shown. */
    private static void pickItem(int which) {
        // Assumes the latest dialog is a list-style AlertDialog; the shadow then clicks the entry
        // at that index.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(which);
    }

    /** Taps the row at position of a list (laid out first). */
    private static void tap(RecyclerView list, int position, int id) {
        // rowText is called only to get the list laid out, so that the holder lookup below finds a
        // bound row; its text is ignored.
        rowText(list, position, id);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Labels are read from the adapter with toString, in adapter order.
     */
    private static List<String> items(AlertDialog dialog) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            items.add(dialog.getListView().getAdapter().getItem(i).toString());
        }
        return items;
    }

    /** Opens the project chooser and hands back what it returns for these projects. */
    private static void choose(ReportActivity report, NewReportPropertyListBean.ListBean... projects) {
        // Skips the chooser screen. It checks that the click started the chooser for a result,
        // then delivers RESULT_OK with the given projects under intentionProject, as the real
        // chooser does.
        click(report, R.id.layout_intention_project);
        ShadowActivity.IntentForResult forResult = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(IntentionProjectActivity.class.getName(), forResult.intent.getComponent().getClassName());
        shadowOf(report).receiveResult(forResult.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("intentionProject", new ArrayList<>(Arrays.asList(projects))));
    }

    private static RecyclerView projectList(IntentionProjectActivity activity) {
        return activity.findViewById(R.id.rv_project);
    }

    private static List<String> projectNames(IntentionProjectActivity activity) {
        List<String> names = new ArrayList<>();
        // data returns the adapter's rows, each of which is a project bean.
        for (Object row : data(projectList(activity))) {
            names.add(((NewReportPropertyListBean.ListBean) row).getPropertyName());
        }
        return names;
    }

    private static boolean checked(IntentionProjectActivity activity, int position) {
        RecyclerView list = projectList(activity);
        // Lays out the row first so its holder and checkbox exist.
        rowText(list, position, R.id.tv_intention_project);
        return ((CheckBox) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_intention_project)).isChecked();
    }

    private static List<String> chips(IntentionProjectActivity activity) {
        RecyclerView top = activity.findViewById(R.id.rv_intention_project);
        List<String> chips = new ArrayList<>();
        // getItemCount() - 1 leaves out the last item, the search box after the chips. With one
        // chip that is position 1, as the search step below uses.
        for (int i = 0; i < top.getAdapter().getItemCount() - 1; i++) {
            chips.add(rowText(top, i, R.id.tv_intention_project_top));
        }
        return chips;
    }

    // ---- reporting ----

    @Test
    public void reportedCustomerShowsInTheCustomersTab() throws Exception {
        // Logs in and opens the main screen on the customers tab.
        MainActivity main = CustomerJobsTest.customerTab("13800000001", "123456");
        // Reads the report count before reporting, so the tab badge can be compared before and
        // after.
        NewCustomerListSumBean sum = Api.getDefault(4).listSum("1", "11").toBlocking().first().getData();
        // tabCount returns text, so the int is turned into a string for the comparison.
        TestBackend.await(() -> ("" + sum.getReportCount()).equals(tabCount(main, 0)));
        // The centre tab opens the report screen.
        ((TabLayout) main.findViewById(R.id.layout_tab_main)).getTabAt(2).select();
        ReportActivity report = open(ReportActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("快速报备", text(report, R.id.tv_title));
        // Nothing is filled in yet, so submit is disabled.
        assertFalse(canFinish(report));
        type(report, R.id.et_name, "周报备");
        type(report, R.id.et_tel, "13744000001");
        // The intention project comes from the project chooser.
        click(report, R.id.layout_intention_project);
        // Unlike choose, this drives the real chooser and copies its result code and intent back
        // to the report screen.
        ShadowActivity.IntentForResult forResult = shadowOf(report).getNextStartedActivityForResult();
        IntentionProjectActivity chooser = open(IntentionProjectActivity.class, forResult.intent);
        TestBackend.await(() -> projectNames(chooser).contains("翠湖花园"));
        tap(projectList(chooser), projectNames(chooser).indexOf("翠湖花园"), R.id.tv_intention_project);
        click(chooser, R.id.tv_edit);
        shadowOf(report).receiveResult(forResult.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(canFinish(report));
        // The first child of flow_layout is the chip for the chosen project.
        assertEquals("翠湖花园", ((TextView) ((ViewGroup) report.findViewById(R.id.flow_layout)).getChildAt(0)).getText().toString());
        // One project: its on-site sales staff (案场 专员) can be chosen.
        assertEquals(View.VISIBLE, report.findViewById(R.id.rl_sale).getVisibility());
        click(report, R.id.rl_field_sales);
        // The sales list comes from the backend, so the test waits until a list dialog is current.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(Arrays.asList("李娜", "陈刚"), items((AlertDialog) ShadowDialog.getLatestDialog()));
        // Index 1 picks the second name, which then fills et_field_sales.
        pickItem(1);
        assertEquals("陈刚", text(report, R.id.et_field_sales));
        // More: visitors, visit time, the shuttle with its time and place, a remark.
        click(report, R.id.ll_look_more);
        type(report, R.id.et_visitor_num, "3");
        pickTime(report, R.id.rl_visiting_time);
        String visit = text(report, R.id.et_visiting_time);
        // Turning the shuttle on makes the pick-up time and site required, so submit is disabled
        // until both are set.
        click(report, R.id.ll_need_car);
        assertEquals("我不需要班车", text(report, R.id.tv_i_need_car));
        assertFalse(canFinish(report));
        pickTime(report, R.id.rl_get_on_time);
        type(report, R.id.et_get_on_site, "城东分行门口");
        assertTrue(canFinish(report));
        type(report, R.id.et_remark, "想看三居室");
        click(report, R.id.tv_edit);
        // Success: the dialog, the customer in the backend, and in the customers tab.
        TestBackend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView message = d == null ? null : (TextView) d.findViewById(R.id.tv_loading_message);
            return message != null && "报备成功!".equals(message.getText().toString()) && d.isShowing();
        });
        // Looks the customer up by phone and takes the first row for the detail query.
        NewCustomerListBean.ListBean row = Api.getDefault(4).customerList("1", "1", "13744000001", "1", "20", "0", "11", "")
                .toBlocking().first().getData().getList().get(0);
        assertEquals("翠湖花园", row.getPropertyName());
        NewCustomerDetailsBean.ReportInfoBean reported = Api.getDefault(4).customerDetails("1", "" + row.getCustomerId(),
                row.getTransactionNumber()).toBlocking().first().getData().getReportInfo().get(0);
        assertEquals("陈刚", reported.getSaleUserName());
        assertEquals("班车", reported.getVisitType());
        // The picker shows minutes and the backend stores seconds, hence ":00".
        assertEquals(visit + ":00", reported.getVisitTime());
        assertEquals("想看三居室", reported.getRemark());
        // The badge grows by exactly one, and the new customer heads the first page.
        TestBackend.await(() -> ("" + (sum.getReportCount() + 1)).equals(tabCount(main, 0))
                && "周报备".equals(names(page(main, 0)).get(0)));
        // The success dialog closes itself and the report screen with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(report.isFinishing());
    }

    @Test
    public void reportChecksTheFormBeforeSubmitting() throws Exception {
        TestBackend.login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        // Opened directly once logged in, without going through the main screen.
        ReportActivity report = open(ReportActivity.class, intent);
        // Name, phone and a project are needed before 完成 can be pressed.
        type(report, R.id.et_name, "吴检查");
        // Five digits are enough to enable submit but are refused on submit.
        type(report, R.id.et_tel, "13744");
        assertFalse("no project", canFinish(report));
        // Project 101 is injected through choose, without the chooser screen.
        choose(report, new NewReportPropertyListBean.ListBean(101, "翠湖花园"));
        assertTrue(canFinish(report));
        type(report, R.id.et_name, "");
        assertFalse("empty name", canFinish(report));
        type(report, R.id.et_name, "吴检查");
        // The remark keeps at most 150 characters.
        type(report, R.id.et_remark, String.format("%160s", "").replace(' ', '备'));
        assertEquals(150, ((EditText) report.findViewById(R.id.et_remark)).getText().length());
        assertEquals("剩余0字", text(report, R.id.tv_num));
        // A full phone shorter than 6, or a masked one without 3 and 4 digits, is refused.
        click(report, R.id.tv_edit);
        awaitToast(report.getString(R.string.toast_input_right_phone));
        // switch_tel turns on masked entry: first three digits in et_tel1, last four in et_tel2.
        click(report, R.id.switch_tel);
        assertEquals(View.VISIBLE, report.findViewById(R.id.rl_hint_tel).getVisibility());
        type(report, R.id.et_tel1, "137");
        // Only two of the four last digits, so submit is refused.
        type(report, R.id.et_tel2, "44");
        // Clears the earlier identical toast, so the wait below needs a new one.
        ShadowToast.reset();
        click(report, R.id.tv_edit);
        awaitToast(report.getString(R.string.toast_input_right_phone));
        // 137 plus 4402 is stored as 137****4402, the phone queried below.
        type(report, R.id.et_tel2, "4402");
        // Coming by shuttle needs at least one visitor.
        click(report, R.id.ll_look_more);
        click(report, R.id.ll_need_car);
        click(report, R.id.rl_visiting_way);
        assertEquals(Arrays.asList("班车", "自驾"), items((AlertDialog) ShadowDialog.getLatestDialog()));
        // Entry 0 of the visiting way list chooses the shuttle.
        pickItem(0);
        pickTime(report, R.id.rl_get_on_time);
        type(report, R.id.et_get_on_site, "城西分行");
        // Zero visitors is refused while the shuttle is chosen.
        type(report, R.id.et_visitor_num, "0");
        click(report, R.id.tv_edit);
        awaitToast("来访人数要大于0");
        // Still by shuttle but without the car, an empty count is refused the same way.
        type(report, R.id.et_visitor_num, "");
        // Turns the car off, yet the empty count is still refused because the way is still
        // shuttle.
        click(report, R.id.ll_need_car);
        ShadowToast.reset();
        click(report, R.id.tv_edit);
        awaitToast("来访人数要大于0");
        // Proves neither refused submit reached the backend.
        assertEquals(0, Api.getDefault(4).customerList("1", "", "137****4402", "1", "20", "0", "11", "")
                .toBlocking().first().getData().getList().size());
        // By own car the masked phone is reported.
        click(report, R.id.rl_visiting_way);
        // Entry 1, own car, hides the pick-up fields, and the empty count no longer blocks
        // submission.
        pickItem(1);
        assertEquals(View.GONE, report.findViewById(R.id.ll_get_on).getVisibility());
        click(report, R.id.tv_edit);
        TestBackend.await(() -> Api.getDefault(4).customerList("1", "", "137****4402", "1", "20", "0", "11", "")
                .toBlocking().first().getData().getList().size() == 1);
        // The same customer for the same project again is refused by the backend.
        ReportActivity again = open(ReportActivity.class, intent);
        type(again, R.id.et_name, "吴检查");
        click(again, R.id.switch_tel);
        type(again, R.id.et_tel1, "137");
        type(again, R.id.et_tel2, "4402");
        choose(again, new NewReportPropertyListBean.ListBean(101, "翠湖花园"));
        click(again, R.id.tv_edit);
        awaitToast("该客户已报备翠湖花园");
        // After the backend refuses the duplicate, the form stays submittable.
        assertTrue(canFinish(again));
    }

    // ---- intention projects ----

    @Test
    @Config(qualifiers = "w360dp-h360dp")
    public void intentionProjectsSearchIndexAndChips() throws Exception {
        TestBackend.login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntentionProjectActivity.class)
                .putParcelableArrayListExtra("projects", new ArrayList<>(Arrays.asList(new NewReportPropertyListBean.ListBean(101, "翠湖花园"))));
        IntentionProjectActivity chooser = open(IntentionProjectActivity.class, intent);
        assertEquals("意向项目", text(chooser, R.id.tv_title));
        // The list loads from the backend; six projects are expected.
        TestBackend.await(() -> projectNames(chooser).size() == 6);
        // Sorted by the initials of the names.
        assertEquals(Arrays.asList("滨江壹号", "城北新天地", "翠湖花园", "河西天地", "钱塘商务中心", "紫金府"), projectNames(chooser));
        // The A-Z bar jumps to the first project of a letter.
        SideBar sideBar = chooser.findViewById(R.id.sideBar);
        LinearLayoutManager layout = (LinearLayoutManager) projectList(chooser).getLayoutManager();
        // Row 5, the last, is not yet fully visible.
        assertTrue(layout.findLastCompletelyVisibleItemPosition() < 5);
        // The bar is treated as 27 equal slots; 25.5/27 of its height is the middle of slot index
        // 25, which the assertion shows is Z.
        float z = sideBar.getHeight() * 25.5f / 27;
        long now = SystemClock.uptimeMillis();
        // Pressing the bar shows the letter overlay anno.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, z, 0));
        assertEquals("Z", text(chooser, R.id.anno));
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.anno).getVisibility());
        // Scrolling finishes with row 5 fully visible.
        TestBackend.await(() -> layout.findLastCompletelyVisibleItemPosition() == 5);
        // Lifting the finger hides the overlay.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, z, 0));
        assertEquals(View.GONE, chooser.findViewById(R.id.anno).getVisibility());
        // The projects already chosen are checked and shown as chips.
        assertTrue(checked(chooser, 2));
        assertFalse(checked(chooser, 0));
        assertEquals(Arrays.asList("翠湖花园"), chips(chooser));
        // The confirm label counts the chips.
        assertEquals("确定(1)", text(chooser, R.id.tv_edit));
        // Searching by a part of the name; picks are kept across searches.
        RecyclerView top = chooser.findViewById(R.id.rv_intention_project);
        // Lays out the top list; position 1 is then the search item.
        rowText(top, 0, R.id.tv_intention_project_top);
        View search = top.findViewHolderForAdapterPosition(1).itemView;
        search.findViewById(R.id.ll_search).performClick();
        EditText field = search.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, field.getVisibility());
        // Matches names containing the typed text; two remain.
        field.setText("天地");
        TestBackend.await(() -> projectNames(chooser).equals(Arrays.asList("城北新天地", "河西天地")));
        assertFalse(checked(chooser, 1));
        // Row 1 of the filtered list is picked, and it is added as a second chip.
        tap(projectList(chooser), 1, R.id.tv_intention_project);
        assertEquals(Arrays.asList("翠湖花园", "河西天地"), chips(chooser));
        assertEquals("确定(2)", text(chooser, R.id.tv_edit));
        // Clearing the search brings all six back with both picks still checked at positions 2 and
        // 3.
        field.setText("");
        TestBackend.await(() -> projectNames(chooser).size() == 6);
        assertTrue(checked(chooser, 2));
        assertTrue(checked(chooser, 3));
        // Tapping a chip drops it; 确定 hands the rest back.
        tap(top, 0, R.id.tv_intention_project_top);
        assertEquals(Arrays.asList("河西天地"), chips(chooser));
        assertFalse(checked(chooser, 2));
        click(chooser, R.id.tv_edit);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        ArrayList<NewReportPropertyListBean.ListBean> back = shadowOf(chooser).getResultIntent()
                .getParcelableArrayListExtra("intentionProject");
        // Only the remaining chip is returned, with its id and name.
        assertEquals(1, back.size());
        assertEquals(106, back.get(0).getPropertyId());
        assertEquals("河西天地", back.get(0).getPropertyName());
        // With nothing chosen 确定 cannot be pressed.
        tap(top, 0, R.id.tv_intention_project_top);
        assertEquals("确定", text(chooser, R.id.tv_edit));
        assertFalse(canFinish(chooser));

        // Closed while the list is still loading: its loading dialog goes with the screen.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            // The app's host is read from this system property, so the next load goes to the
            // silent socket.
            System.setProperty("yihaofang.host", "http://127.0.0.1:" + silent.getLocalPort());
            org.robolectric.android.controller.ActivityController<IntentionProjectActivity> slow =
                    org.robolectric.Robolectric.buildActivity(IntentionProjectActivity.class, intent).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Destroying the screen must dismiss its loading dialog.
            slow.pause().stop().destroy();
            assertFalse(loading.isShowing());
        } finally {
            // Runs after the socket closes, whatever happened above, so the backend is started
            // again.
            TestBackend.start();
        }
    }
}
