/*
 * Drives the customer screens end to end against TestBackend: status tabs and their counts, paged
 * lists, search with saved terms, customer details with timeline and follow-ups, phone calls,
 * sub-pages, writing a follow-up, and the presenter-based detail models. Each screen test logs in
 * and builds activities with Robolectric. Results arrive asynchronously, so the tests wait on
 * TestBackend.await conditions before making assertions. Helpers reach views inside nested
 * fragments and force a RecyclerView layout so that rows are bound before being read. Some tests
 * first create an agent or customers through blocking Api.getDefault(4) calls, so those screens
 * start from known data.
 */
package cn.velvivel.yihaofang;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerInReportDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListSumBean;
import cn.velvivel.yihaofang.mvp.customer.bean.RequestReportBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.mvp.customer.model.CustomerDetailsCommissionModel;
import cn.velvivel.yihaofang.mvp.customer.model.CustomerDetailsDealModel;
import cn.velvivel.yihaofang.mvp.customer.model.CustomerDetailsReportModel;
import cn.velvivel.yihaofang.mvp.customer.model.CustomerDetailsVisitModel;
import cn.velvivel.yihaofang.mvp.customer.presenter.CustomerDetailsPresenter;
import cn.velvivel.yihaofang.mvp.customer.view.activity.BusinessProgressActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.CommissionProgressActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.CustomerDetailsInfoActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.CustomerDetailsNewActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.CustomerSearchActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.FollowListActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.NewCustomerAnalyzeActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.WriteFollowActivity;
import cn.velvivel.yihaofang.mvp.customer.view.fragment.CustomerInnerFragment;
import cn.velvivel.yihaofang.mvp.customer.view.fragment.NewCustomerListFragment;
import cn.velvivel.yihaofang.mvp.login.bean.RequestRegisterBean;
import cn.velvivel.yihaofang.mvp.login.view.ChooseBranchNewActivity;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.utils.JsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer jobs against the backend stand-in: the seeded customers of agent 13800000001
 * (9001 王芳 报备, 9002 刘洋 来访, 9003 陈静 大定, 9004 赵磊 签约, 9005 孙丽 待结佣) and customers the tests report.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    // ---- helpers ----

    /** The main screen of a logged-in user with its customer tab selected. */
    static MainActivity customerTab(String phone, String password) throws Exception {
        // The login must come before the activity is built, so that MainActivity starts with the
        // logged-in member.
        TestBackend.login(phone, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.layout_tab_main)).getTabAt(1).select();
        // The condition already holds, so this call has no effect beyond what await does before
        // its first check.
        TestBackend.await(() -> true);
        return main;
    }

    static View inner(MainActivity main) {
        return innerFragment(main).getView();
    }

    static Fragment innerFragment(MainActivity main) {
        // Searches the activity's fragments for the customer tab. It throws AssertionError when
        // that fragment is absent, for example before tab 1 has been selected.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerInnerFragment) {
                return f;
            }
        }
        throw new AssertionError("no customer tab");
    }

    static String tabCount(MainActivity main, int tab) {
        // Each status tab has a custom view; this returns the text of its number field for tab
        // index 0 to 3.
        TabLayout tabs = inner(main).findViewById(R.id.tab_small);
        return ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(R.id.tv_tab_num)).getText().toString();
    }

    /** The list page of a status tab. */
    static RecyclerView page(MainActivity main, int item) {
        for (Fragment f : innerFragment(main).getChildFragmentManager().getFragments()) {
            // Matches the page by its "item" argument. It skips fragments without a view, because
            // a page can exist whose view has not been created.
            if (f instanceof NewCustomerListFragment && f.getArguments().getInt("item") == item && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_customer);
            }
        }
        throw new AssertionError("no page " + item);
    }

    static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The text of a view in the row at position. */
    static String rowText(RecyclerView list, int position, int id) {
        // Reads the row directly only when it is bound and no layout is pending. Otherwise it
        // measures at exactly 1080 wide and up to 100000 tall, then lays out, so the adapter binds
        // rows first. After new data arrives, isLayoutRequested is true, so the second path runs.
        // A position that is still not bound after layout throws.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null && !list.isLayoutRequested()) {
            return ((TextView) holder.itemView.findViewById(id)).getText().toString();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : data(list)) {
            // Works only on customer list adapters, because every row is cast to
            // NewCustomerListBean.ListBean.
            names.add(((NewCustomerListBean.ListBean) row).getCustomerName());
        }
        return names;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Checks the intent's target first, so a wrong target fails with a clear message and not
        // inside the activity's setup.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent next(Activity activity) throws Exception {
        // A one-element array, because a lambda cannot assign a local variable. Each poll consumes
        // the recorded start, and the loop ends at the first non-null one.
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void awaitToast(String text) throws Exception {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The details of a customer as CustomerDetailsHelper opens them, loaded. */
    static CustomerDetailsNewActivity details(String customerId, int customerState, int state) throws Exception {
        // The customer id is sent twice, and the transaction number is "T" plus the id.
        // customerState is sent as a string and state as an int. Once open, the method waits until
        // the customer row list is non-empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsNewActivity.class)
                .putExtra("customerId", customerId).putExtra("transactionNumber", "T" + customerId)
                .putExtra("customerState", "" + customerState).putExtra("state", state);
        CustomerDetailsNewActivity details = open(CustomerDetailsNewActivity.class, intent);
        RecyclerView people = details.findViewById(R.id.rv_customer);
        TestBackend.await(() -> people.getAdapter().getItemCount() > 0);
        return details;
    }

    /** A member registered and bound to branch 11 (so an agent), logged in. */
    static String newAgent(String phone) {
        // The name is a fixed prefix plus phone.substring(7), so "13741000001" gives "0001". The
        // member is then bound to branch 11 and logged in, and the new id is returned as a string.
        String id = "" + Api.getDefault(4).newRegister(JsonUtil.getBody(new RequestRegisterBean("经纪人" + phone.substring(7),
                phone, "123456", "", "", "", "", "", "0", "1"))).toBlocking().first().getData().getId();
        Map<String, String> bind = new HashMap<>();
        bind.put("id", id);
        bind.put("branchId", "11");
        Api.getDefault(4).updateBranch(JsonUtil.getBody(bind)).toBlocking().first();
        TestBackend.login(phone, "123456");
        return id;
    }

    /** Reports a customer through the report call (name, phone and projects only). */
    static void report(String memberId, String name, String phone, String... projectIds) {
        RequestReportBean bean = new RequestReportBean();
        bean.setMemberId(memberId);
        bean.setCustomerName(name);
        bean.setPhone(phone);
        bean.setPropertyIds(Arrays.asList(projectIds));
        // Fails the test unless the backend answers with code 200.
        assertEquals(200, Api.getDefault(4).report(JsonUtil.getBody(bean)).toBlocking().first().getCode());
    }

    static String customerId(String memberId, String phone) {
        // Finds the member's customers by phone, using page "1" of size "20" and "11" as the
        // branch. It takes the first match and throws when there is none.
        return "" + Api.getDefault(4).customerList(memberId, "", phone, "1", "20", "0", "11", "")
                .toBlocking().first().getData().getList().get(0).getCustomerId();
    }

    // ---- the customers tab ----

    @Test
    public void agentTabsCountAndListCustomersByStatus() throws Exception {
        MainActivity main = customerTab("13800000001", "123456");
        // Reads the expected counts from the backend itself, so the tab check holds whatever the
        // report count is. Only the visit and deal counts are fixed, at 1 and 2.
        NewCustomerListSumBean sum = Api.getDefault(4).listSum("1", "11").toBlocking().first().getData();
        String[] counts = {"" + sum.getReportCount(), "" + sum.getVisitCount(), "" + sum.getCJCount(), "" + sum.getCommissionCount()};
        TestBackend.await(() -> Arrays.equals(counts, new String[]{tabCount(main, 0), tabCount(main, 1), tabCount(main, 2), tabCount(main, 3)}));
        assertEquals("1", tabCount(main, 1));
        assertEquals("2", tabCount(main, 2));
        TabLayout tabs = inner(main).findViewById(R.id.tab_small);
        String[] titles = {"报备", "来访", "成交", "佣金"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        }
        // Tab 报备 lists the reported customers, newest first; 成交 the 大定 and 签约 ones; 佣金 the commission ones.
        RecyclerView reported = page(main, 0);
        // The first page holds at most 20 rows, so with 25 reports it shows 20.
        TestBackend.await(() -> data(reported).size() == Math.min(20, sum.getReportCount()));
        assertTrue(names(reported).contains("王芳"));
        assertEquals("进度：已报备", rowText(reported, 0, R.id.tv_state));
        tabs.getTabAt(2).select();
        TestBackend.await(() -> data(page(main, 2)).size() == 2);
        RecyclerView deals = page(main, 2);
        assertEquals(Arrays.asList("赵磊", "陈静"), names(deals));
        assertEquals("进度：已签约", rowText(deals, 0, R.id.tv_state));
        assertEquals("翠湖花园", rowText(deals, 0, R.id.tv_property));
        assertEquals("日期：2026-12-12", rowText(deals, 0, R.id.tv_date));
        assertEquals("进度：已大定", rowText(deals, 1, R.id.tv_state));
        tabs.getTabAt(3).select();
        TestBackend.await(() -> data(page(main, 3)).size() == 1);
        assertEquals("进度：待结佣", rowText(page(main, 3), 0, R.id.tv_state));
    }

    @Test
    public void statusListsArePagedByTwenty() throws Exception {
        // A fresh agent whose list holds only the 21 customers reported below. Names run from
        // "分页客户01" to "分页客户21", zero-padded, and phones end in 01 to 21.
        String agent = newAgent("13741000001");
        for (int i = 1; i <= 21; i++) {
            report(agent, String.format("分页客户%02d", i), String.format("137410001%02d", i), "102");
        }
        MainActivity main = customerTab("13741000001", "123456");
        TestBackend.await(() -> "21".equals(tabCount(main, 0)));
        assertEquals("0", tabCount(main, 1));
        RecyclerView list = page(main, 0);
        TestBackend.await(() -> data(list).size() == 20);
        // Newest first, so the last report heads page one and the first report becomes row 20 on
        // page two.
        assertEquals("分页客户21", names(list).get(0));
        // Scrolling to the end loads the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Forces a layout after the scroll so the last row is bound, which is what loads the next
        // page.
        rowText(list, 0, R.id.tv_customer_name);
        TestBackend.await(() -> data(list).size() == 21);
        assertEquals("分页客户01", names(list).get(20));
    }

    @Test
    public void memberWithoutBranchIsAskedToBindOne() throws Exception {
        MainActivity main = customerTab("13800000002", "654321");
        View root = inner(main);
        // A member without a branch gets no status tabs, only a bind button.
        assertNull(root.findViewById(R.id.tab_small));
        root.findViewById(R.id.btn_binding_branch).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.you_have_not_branch_code),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button of the dialog leads to ChooseBranchNewActivity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(ChooseBranchNewActivity.class.getName(), next(main).getComponent().getClassName());
    }

    // ---- search ----

    @Test
    public void searchFindsCustomersAndKeepsTheLastThreeTerms() throws Exception {
        MainActivity main = customerTab("13800000001", "123456");
        inner(main).findViewById(R.id.rl_search).performClick();
        Intent searchIntent = next(main);
        CustomerSearchActivity search = open(CustomerSearchActivity.class, searchIntent);
        assertEquals("搜索", text(search, R.id.tv_title));
        RecyclerView results = search.findViewById(R.id.rv_result);
        // Each pair is a search term and the single name it must return; the second pair shows
        // that a phone number also finds a customer.
        String[][] searches = {{"刘洋", "刘洋"}, {"13740000004", "赵磊"}, {"陈静", "陈静"}, {"孙丽", "孙丽"}};
        for (String[] term : searches) {
            ((EditText) search.findViewById(R.id.et_search)).setText(term[0]);
            // Moves the main looper clock 600 ms ahead so any delayed search work posted after the
            // text change runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            TestBackend.await(() -> names(results).equals(Arrays.asList(term[1])));
        }
        assertEquals("孙丽", rowText(results, 0, R.id.tv_customer_name));
        // Only the last three terms are kept, and a new search screen offers them.
        CustomerSearchActivity again = open(CustomerSearchActivity.class, searchIntent);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_history).getVisibility());
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertEquals(Arrays.asList("13740000004", "陈静", "孙丽"), data(history));
        // A kept term searches again; the customer found opens its details.
        history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name).performClick();
        assertEquals("陈静", text(again, R.id.et_search));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView found = again.findViewById(R.id.rv_result);
        TestBackend.await(() -> data(found).size() == 1);
        assertEquals("陈静", rowText(found, 0, R.id.tv_customer_name));
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = next(again);
        assertEquals("9003", details.getStringExtra("customerId"));
        // A deleted term stays deleted on the next search screen.
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("陈静", "孙丽"), data((RecyclerView) open(CustomerSearchActivity.class, searchIntent).findViewById(R.id.rv_history)));
        // Clearing the history empties what is kept.
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.ll_history).getVisibility());
        assertEquals(View.GONE, open(CustomerSearchActivity.class, searchIntent).findViewById(R.id.ll_history).getVisibility());
    }

    // ---- details and calls ----

    @Test
    public void detailsShowCustomerProjectProgressAndFollowUps() throws Exception {
        MainActivity main = customerTab("13800000001", "123456");
        ((TabLayout) inner(main).findViewById(R.id.tab_small)).getTabAt(1).select();
        TestBackend.await(() -> data(page(main, 1)).size() == 1);
        page(main, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        CustomerDetailsNewActivity details = open(CustomerDetailsNewActivity.class, next(main));
        RecyclerView people = details.findViewById(R.id.rv_customer);
        // The customer row and the follow-up section load separately, so the wait covers both
        // before any assertion.
        TestBackend.await(() -> people.getAdapter().getItemCount() == 1
                && details.findViewById(R.id.ll_follow).getVisibility() == View.VISIBLE);
        assertEquals("客户详情", text(details, R.id.tv_title));
        assertEquals("刘洋", rowText(people, 0, R.id.tv_customer_name));
        assertEquals("13740000002", rowText(people, 0, R.id.tv_customer_phone2));
        assertEquals("滨江壹号", text(details, R.id.tv_project));
        // The timeline: the report as a title, the latest stage (the first visit) as a card.
        RecyclerView progress = details.findViewById(R.id.rv_progress);
        // Two timeline items: the report as a title row, then one card for the latest stage.
        assertEquals(2, progress.getAdapter().getItemCount());
        assertEquals("报备", rowText(progress, 0, R.id.tv_title));
        assertEquals("2026-12-01 09:30:00", rowText(progress, 0, R.id.tv_title_date));
        assertEquals("1访", rowText(progress, 1, R.id.tv_state));
        assertEquals("案场：王敏", rowText(progress, 1, R.id.tv_01));
        assertEquals("来访：3人", rowText(progress, 1, R.id.tv_03));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_customer_analyze_info).getVisibility());
        // Follow-ups, newest first.
        assertEquals("全部跟进(2)", text(details, R.id.tv_follow_num));
        RecyclerView follows = details.findViewById(R.id.rv_follow);
        assertEquals("约了周末二次来访", rowText(follows, 0, R.id.tv_follow_content));
        assertEquals("2026-12-04 10:00", rowText(follows, 1, R.id.tv_follow_time));
    }

    @Test
    public void callTheCustomerOrTheOnSiteContact() throws Exception {
        TestBackend.login("13800000001", "123456");
        // Customer 9002 opened with customerState 2 and state 1, as for a visited customer.
        CustomerDetailsNewActivity details = details("9002", 2, 1);
        RecyclerView people = details.findViewById(R.id.rv_customer);
        rowText(people, 0, R.id.tv_customer_phone2);
        TextView phone = people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_customer_phone2);
        // Without the phone permission the dialog asks for it and calls nobody.
        phone.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("刘洋:13740000002", ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());
        dialog.findViewById(R.id.tv_call).performClick();
        awaitToast("请允许拨打电话权限");
        // Under Robolectric a permission request is recorded as a started activity with this
        // action; no call intent is started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(details).getNextStartedActivity().getAction());
        // With CALL_PHONE granted, the same steps start ACTION_CALL with a tel: URI for the number
        // shown in the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13740000002", call.getDataString());
        // The bottom button calls the on-site sales contact of the report.
        details.findViewById(R.id.tv_bottom_right).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("王敏:13740005003", ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());
        dialog.findViewById(R.id.tv_call).performClick();
        assertEquals("tel:13740005003", shadowOf(details).getNextStartedActivity().getDataString());
    }

    // ---- sub-pages ----

    @Test
    public void progressCommissionInfoAnalysisAndFollowListPages() throws Exception {
        TestBackend.login("13800000001", "123456");
        // Customer 9005 opened with customerState 5 and state 3, so every stage up to commission
        // is present.
        CustomerDetailsNewActivity details = details("9005", 5, 3);
        // 业务进度: every stage; the commission row leads to the commission progress.
        details.findViewById(R.id.ll_progress).performClick();
        BusinessProgressActivity business = open(BusinessProgressActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("业务进度", text(business, R.id.tv_title));
        RecyclerView stages = business.findViewById(R.id.rv_business_progress);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < stages.getAdapter().getItemCount(); i++) {
            types.add(rowText(stages, i, R.id.tv_type));
        }
        assertEquals(Arrays.asList("报备", "1访", "大定", "签约", "发佣"), types);
        assertEquals("已提交结佣申请", rowText(stages, 4, R.id.tv_date));
        // The report card shows its filled rows and hides the empty ones (默认隐藏).
        View report = stages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, report.findViewById(R.id.mtv_01).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.mtv_03).getVisibility());
        // Tapping the date text of the commission row opens the commission progress screen.
        stages.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_date).performClick();
        CommissionProgressActivity commission = open(CommissionProgressActivity.class, shadowOf(business).getNextStartedActivity());
        assertEquals("佣金发放进度", text(commission, R.id.tv_title));
        assertEquals("财务审核中", rowText((RecyclerView) commission.findViewById(R.id.rv_progress), 1, R.id.tv_title));
        // A stage of the timeline opens its details.
        RecyclerView progress = details.findViewById(R.id.rv_progress);
        // Forces a layout so row 4 of the timeline is bound before its content is clicked.
        rowText(progress, 4, R.id.tv_state);
        progress.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rl_content).performClick();
        CustomerDetailsInfoActivity info = open(CustomerDetailsInfoActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("佣金详情", text(info, R.id.tv_title));
        assertEquals("发佣", text(info, R.id.tv_state));
        // The amount is shown as a double's text plus a unit, so 31800 appears as "31800.0 元".
        assertEquals("31800.0 元", rowText((RecyclerView) info.findViewById(R.id.rv_info), 0, R.id.tv_value));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_commission).getVisibility());
        // 客户分析 and 全部跟进.
        details.findViewById(R.id.tv_customer_analyze_info).performClick();
        NewCustomerAnalyzeActivity analyze = open(NewCustomerAnalyzeActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals(2, ((RecyclerView) analyze.findViewById(R.id.rv_analyze)).getAdapter().getItemCount());
        details.findViewById(R.id.tv_follow_num).performClick();
        FollowListActivity follows = open(FollowListActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("已提醒客户准备发票", rowText((RecyclerView) follows.findViewById(R.id.rv_follow), 0, R.id.tv_follow_content));
    }

    // ---- write a follow-up ----

    @Test
    public void writtenFollowUpShowsInTheDetails() throws Exception {
        // A new customer of member "1" for project 101, so the details start with no follow-ups.
        report("1", "跟进客户", "13742000001", "101");
        String id = customerId("1", "13742000001");
        TestBackend.login("13800000001", "123456");
        CustomerDetailsNewActivity details = details(id, 1, 0);
        // No follow-ups yet: once their empty list has come, the section stays hidden.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, details.findViewById(R.id.ll_follow).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tv_customer_analyze_info).getVisibility());
        details.findViewById(R.id.tv_bottom_left).performClick();
        // The follow-up screen is opened for a result with REQUEST_CODE_FOLLOW, so the details can
        // reload when it returns.
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(CustomerDetailsNewActivity.REQUEST_CODE_FOLLOW, forResult.requestCode);
        WriteFollowActivity write = open(WriteFollowActivity.class, forResult.intent);
        assertEquals("写跟进", text(write, R.id.tv_title));
        write.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入内容!");
        EditText content = write.findViewById(R.id.et_follow);
        StringBuilder tooLong = new StringBuilder();
        // 26 copies of an 11-character phrase give 286 characters. The field keeps only 250, and
        // the counter reads 0 left.
        for (int i = 0; i < 26; i++) {
            tooLong.append("客户想看三居室的样板间");
        }
        content.setText(tooLong);
        assertEquals(250, content.getText().length());
        assertEquals("剩余0字", text(write, R.id.tv));
        // A 10-character text leaves 250 - 10 = 240.
        content.setText("客户周六带家人来看房");
        assertEquals("剩余240字", text(write, R.id.tv));
        write.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(write::isFinishing);
        awaitToast("添加成功");
        assertEquals(CustomerDetailsNewActivity.RESULT_CODE_FOLLOW, shadowOf(write).getResultCode());
        // Robolectric does not route results between activities built separately, so the result is
        // handed to the details screen by hand.
        shadowOf(details).receiveResult(forResult.intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        TestBackend.await(() -> "全部跟进(1)".equals(text(details, R.id.tv_follow_num)));
        assertEquals("客户周六带家人来看房", rowText((RecyclerView) details.findViewById(R.id.rv_follow), 0, R.id.tv_follow_content));
    }

    // ---- the legacy host-1 detail calls ----

    @Test
    public void legacyDetailModelsAnswerThroughThePresenter() throws Exception {
        List<Object> results = new ArrayList<>();
        // Beans and error messages all go into one list, and the loop below tells them apart by
        // type.
        CustomerContract.ICustomerDetailsView view = new CustomerContract.ICustomerDetailsView() {
            public void returnCustomerDetailsBean(CustomerDetailsBean bean) { results.add(bean); }
            public void returnFollowList(FollowListBean bean) { results.add(bean); }
            public void showLoading(String title) { }
            public void stopLoading() { }
            public void showErrorTip(String msg) { results.add(msg); }
        };
        CustomerDetailsPresenter presenter = new CustomerDetailsPresenter();
        // mContext is set by hand before setVM.
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setVM(view, new CustomerDetailsVisitModel());
        presenter.requestCustomerDetailsBean("9002", "102", "9002", "", "");
        presenter.requestCustomerDetailsBean("9001", "101", "9001", "", "");
        presenter.requestFollowListBean("9002", "", "");
        // The three answers may arrive in any order. A details bean with info is the visit answer;
        // one without info is the error answer.
        TestBackend.await(() -> results.size() == 3);
        for (Object result : results) {
            if (result instanceof FollowListBean) {
                assertEquals("客户想再看一次样板间", ((FollowListBean) result).getGenjin().get(0).getUserRemark());
            } else if (((CustomerDetailsBean) result).getInfo() != null) {
                assertEquals("王敏", ((CustomerDetailsBean) result).getInfo().getLFDetail().get(0).getSaleusername());
            } else {
                assertEquals("error", ((CustomerDetailsBean) result).getStatus()); // 9001 has not visited yet
            }
        }
        presenter.setVM(view, new CustomerDetailsDealModel());
        presenter.requestCustomerDetailsBean("9004", "101", "9004", "", "");
        TestBackend.await(() -> results.size() == 4);
        // The second deal entry of customer 9004 has house sale type 4.
        assertEquals(4, ((CustomerDetailsBean) results.get(3)).getInfo().getCJDetail().get(1).getHouseSaleType());
        presenter.setVM(view, new CustomerDetailsCommissionModel());
        presenter.requestCustomerDetailsBean("9005", "102", "9005", "", "");
        TestBackend.await(() -> results.size() == 5);
        assertEquals("财务审核中", ((CustomerDetailsBean) results.get(4)).getInfo().getYJDetail().getSYGCMmap().get(0).getRemark());
        List<CustomerInReportDetailsBean> report = new ArrayList<>();
        // The report model is used directly, without the presenter; its single emission is
        // collected into report.
        new CustomerDetailsReportModel().loadCustomerDetailsBean("9001", "101", "9001").subscribe(report::add);
        TestBackend.await(() -> report.size() == 1);
        assertEquals("李娜", report.get(0).getInfo().get(0).getName());
    }
}
