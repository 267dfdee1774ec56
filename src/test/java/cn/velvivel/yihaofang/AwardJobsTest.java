/*
 * Exercises, under Robolectric, the customer analysis editor, the area search, the award records
 * list with its totals dialog, and the red-packet screens and dialogs. Each screen is started from
 * an intent carrying the extras it reads. A login before each flow chooses the member whose data
 * the screens load, and member first registers a fresh member through the API. Screens fill from
 * asynchronous requests, so every wait goes through TestBackend.await. Views inside lists are
 * reached by forcing a layout in item.
 */
package cn.velvivel.yihaofang;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.velvivel.yihaofang.beans.SelectLfAreaBean;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerAnalyzeBean;
import cn.velvivel.yihaofang.mvp.customer.view.activity.CustomerAnalyActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.CustomerAnalyzeEditActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.LfAreaActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.OpenRedPacketActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.AwardActivity;
import cn.velvivel.yihaofang.mvp.personal.view.adapter.AwardListAdapter;
import cn.velvivel.yihaofang.mvp.project.view.activity.WhatRewordActivity;
import cn.velvivel.yihaofang.utils.JsonUtil;
import cn.velvivel.yihaofang.view.RedPacketDialog;

import com.dalvinia.common.utils.ACache;
import com.dalvinia.common.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer analysis and awards and red packets: screens reached by intent only, started with the
 * extras their code reads, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AwardJobsTest {

    /**
     * Starts the server before every test; each test then logs in itself.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** Registers a member of our own (prefix 1375) and binds WeChat with the official-account openid given. */
    private static void member(String phone, String openId) {
        // The register request body is built as a map and serialized by JsonUtil.getBody.
        Map<String, String> bean = new HashMap<>();
        bean.put("phone", phone);
        bean.put("userPassword", "137500");
        // The name ends with the last four digits of the 11-digit phone, so each member gets a
        // distinct name.
        bean.put("name", "测试" + phone.substring(7));
        // toBlocking().first() waits for the response, so the member exists before the bind and
        // the login.
        Api.getDefault(4).newRegister(JsonUtil.getBody(bean)).toBlocking().first();
        // The union and app ids are derived from the phone; only the openid comes from the caller,
        // and an empty one gives a member without the official account.
        Api.getDefault(4).bindWeChat(phone, "union" + phone, "app" + phone, openId, "1").toBlocking().first();
        TestBackend.login(phone, "137500");
    }

    /**
     * Throws ClassCastException if the id names a view that isn't a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The value column of a MyTextView row. */
    private static String row(Activity activity, int id) {
        // Each row of the analysis screen keeps its value in a child with id tv_value.
        return text(activity.findViewById(id), R.id.tv_value);
    }

    private static View item(RecyclerView rv, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. A fixed 1080
        // by 10000 px box leaves room for every row, so findViewHolderForAdapterPosition finds the
        // position instead of returning null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Compares only the latest toast, so a toast with the same text shown earlier would already
     * satisfy the wait.
     */
    private static void awaitToast(String text) throws Exception {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent analysis(String houseProcessId) {
        // Each field holds option codes; comma-separated values select several options in a
        // multi-choice row.
        CustomerAnalyzeBean bean = new CustomerAnalyzeBean();
        bean.setVisitingAgePart("102");
        bean.setMembersFamily("203");
        bean.setLookStructure("303");
        bean.setIndustry("402");
        bean.setDuty("502");
        bean.setVisitingPlace("601,603");
        bean.setIsLimit("1");
        bean.setIsCredit("0");
        bean.setLoanType("702");
        bean.setHaveHouseCount("801");
        bean.setPurpose("902");
        bean.setCustomerResistance("1001");
        bean.setAskKey("1101,1104");
        // The screen reads the process id under "houseprocessId" and the analysis under "data".
        return new Intent(RuntimeEnvironment.getApplication(), CustomerAnalyActivity.class)
                .putExtra("houseprocessId", houseProcessId).putExtra("data", bean);
    }

    @Test
    public void d10AnalysisIsEditedWithOptionsAndAreaAndSaved() throws Exception {
        // The analysis for process 9004 belongs to this member's data.
        TestBackend.login("13800000001", "123456");
        final CustomerAnalyActivity shown = Robolectric.buildActivity(CustomerAnalyActivity.class,
                analysis("9004")).setup().get();
        // The area row has no value yet and shows "-" once the screen has loaded.
        TestBackend.await(() -> row(shown, R.id.mtv_04).equals("-"));
        assertEquals("25-35岁", row(shown, R.id.mtv_01));
        // Multi-choice values are shown one per line.
        assertEquals("售楼处\n样板间", row(shown, R.id.mtv_07));
        // "1" shows as yes and "0" as no in the limit and credit rows.
        assertEquals("是", row(shown, R.id.mtv_08));
        assertEquals("否", row(shown, R.id.mtv_09));
        assertEquals("学区\n车位", row(shown, R.id.mtv_14));

        shown.findViewById(R.id.tv_edit).performClick();
        // The edit button only records the intent under Robolectric, so the editor is built from
        // that intent by hand.
        Intent next = shadowOf(shown).getNextStartedActivity();
        final CustomerAnalyzeEditActivity edit = Robolectric.buildActivity(CustomerAnalyzeEditActivity.class, next)
                .setup().get();
        // The editor keeps its option lists in ACache under "customerDialog"; the wait makes sure
        // they exist before a row is tapped.
        TestBackend.await(() -> ACache.get(Utils.getContext()).getAsObject("customerDialog") != null);
        RecyclerView rv = edit.findViewById(R.id.rv_analyze);
        // One row per analysis field.
        assertEquals(14, rv.getAdapter().getItemCount());

        // A single-choice row: the age picked in the dialog replaces the row.
        item(rv, 0).performClick();
        Dialog single = ShadowDialog.getLatestDialog();
        ((ListView) single.findViewById(R.id.lv)).performItemClick(null, 3, 3);
        // Picking an item closes the dialog at once; position 3 is the fourth option.
        assertFalse(single.isShowing());
        assertEquals("45岁以上", text(item(rv, 0), R.id.tv_analyze_value));

        // The area row opens the area search; the area picked there comes back with result code 4.
        item(rv, 3).performClick();
        // The area row uses startActivityForResult, and the captured request is used later to feed
        // the result back.
        ShadowActivity.IntentForResult forArea = shadowOf(edit).getNextStartedActivityForResult();
        final LfAreaActivity area = Robolectric.buildActivity(LfAreaActivity.class, forArea.intent).setup().get();
        ((EditText) area.findViewById(R.id.et_search)).setText("西湖");
        final ListView areas = area.findViewById(R.id.lv_search_houses);
        // The result list becomes visible once the search answers, with exactly one match.
        TestBackend.await(() -> areas.getVisibility() == View.VISIBLE && areas.getAdapter().getCount() == 1);
        areas.performItemClick(null, 0, 0);
        assertTrue(area.isFinishing());
        // 4 is the result code the editor expects for a picked area.
        assertEquals(4, shadowOf(area).getResultCode());
        Intent picked = shadowOf(area).getResultIntent();
        // The picked area comes back as a Serializable under "bean", identified by its area id.
        assertEquals("330106", ((SelectLfAreaBean.AreaNameBean) picked.getSerializableExtra("bean")).getAid());
        // Robolectric doesn't route results between built activities, so the editor is handed the
        // area's result directly.
        shadowOf(edit).receiveResult(forArea.intent, 4, picked);
        assertEquals("杭州市西湖区", text(item(rv, 3), R.id.tv_analyze_value));

        edit.findViewById(R.id.tv_toolbar_confirm).performClick();
        // Saving shows a toast and closes both the editor and the analysis screen beneath it.
        awaitToast("保存成功!");
        assertTrue(edit.isFinishing());
        assertTrue(shown.isFinishing());

        // The saved area is what the analysis screen shows for this customer from now on.
        final CustomerAnalyActivity again = Robolectric.buildActivity(CustomerAnalyActivity.class,
                analysis("9004")).setup().get();
        // A fresh analysis screen for the same process loads the saved area.
        TestBackend.await(() -> row(again, R.id.mtv_04).equals("杭州市西湖区"));
        // So do the legacy details of that customer (赵磊, house process 9004).
        assertEquals("330106", Api.getDefault(1).customerDealDetails("9004", "101", "9004", "").toBlocking().first()
                .getInfo().getCustomerAnaly().get(0).getLookerArea());
    }

    @Test
    public void d10MultiChoiceRowsAreaSearchMissesAndLeavingTheEditor() throws Exception {
        TestBackend.login("13800000001", "123456");
        CustomerAnalyActivity shown = Robolectric.buildActivity(CustomerAnalyActivity.class,
                analysis("13750002")).setup().get();
        // Process 13750002 has no area yet.
        TestBackend.await(() -> row(shown, R.id.mtv_04).equals("-"));
        shown.findViewById(R.id.tv_edit).performClick();
        final CustomerAnalyzeEditActivity edit = Robolectric.buildActivity(CustomerAnalyzeEditActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> ACache.get(Utils.getContext()).getAsObject("customerDialog") != null);
        RecyclerView rv = edit.findViewById(R.id.rv_analyze);

        // Visiting place takes several options: the current two start checked, a tap unchecks one.
        item(rv, 6).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        ListView lv = more.findViewById(R.id.lv);
        // The confirm label counts checked options: two, from "601,603".
        assertEquals("确定(2)", text(more.getWindow().getDecorView(), R.id.tv_confirm));
        // Builds the first option's view and taps it, unchecking the first of the two.
        lv.getAdapter().getView(0, null, lv).performClick();
        assertEquals("确定(1)", text(more.getWindow().getDecorView(), R.id.tv_confirm));
        more.findViewById(R.id.tv_confirm).performClick();
        // Only the second option remains in the row.
        assertEquals("样板间", text(item(rv, 6), R.id.tv_analyze_value));

        // An area search without a match shows the no-match panel; cancel returns no area.
        item(rv, 3).performClick();
        final LfAreaActivity area = Robolectric.buildActivity(LfAreaActivity.class,
                shadowOf(edit).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) area.findViewById(R.id.et_search)).setText("广州");
        // The no-match panel appears once the search answers.
        TestBackend.await(() -> area.findViewById(R.id.layout_no_search).getVisibility() == View.VISIBLE);
        area.findViewById(R.id.tv_cancel).performClick();
        assertTrue(area.isFinishing());
        // Cancel finishes with RESULT_CANCELED and no area.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(area).getResultCode());

        // Back asks before the edits are dropped.
        edit.getSupportActionBar().getCustomView().findViewById(R.id.tv_toolbar_back).performClick();
        // The toolbar back button opens a confirmation dialog instead of closing at once.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定放弃编辑吗？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen closes after the positive button; the wait covers a finish that doesn't
        // happen immediately.
        TestBackend.await(edit::isFinishing);
    }

    @Test
    public void d11RedPacketScreenClosesForUnknownTypeAndWithoutPacket() throws Exception {
        TestBackend.login("13800000001", "123456");
        // The intent has no "type" extra, so the screen has no known award type.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), OpenRedPacketActivity.class)
                .putExtra("reword", "1").putExtra("houseProcessId", "9001").putExtra("propertyId", "101");
        OpenRedPacketActivity closed = Robolectric.buildActivity(OpenRedPacketActivity.class, unknown).setup().get();
        // The screen finishes during setup with result code 0, which equals RESULT_CANCELED.
        assertTrue(closed.isFinishing());
        assertEquals(0, shadowOf(closed).getResultCode());

        // Copies the first intent's extras, adds type 2 and replaces the property id.
        Intent none = new Intent(unknown).putExtra("type", 2).putExtra("propertyId", "102");
        final OpenRedPacketActivity packet = Robolectric.buildActivity(OpenRedPacketActivity.class, none).setup().get();
        // Loading the property fails, so the share button afterwards reports that there is no
        // property info.
        awaitToast("获取楼盘失败!");
        packet.findViewById(R.id.btn_get_more).performClick();
        awaitToast("无楼盘信息!");
        // The share panel stays hidden.
        assertEquals(View.GONE, packet.findViewById(R.id.rl_share).getVisibility());
    }

    /**
     * NATIVE graphics mode makes bitmaps hold real pixels, which the poster colour check below
     * reads.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void d11AwardRecordsStatisticsAndPosterToShare() throws Exception {
        TestBackend.login("13800000001", "123456");
        final AwardActivity award = Robolectric.buildActivity(AwardActivity.class).setup().get();
        final RecyclerView rv = award.findViewById(R.id.rv_project);
        final AwardListAdapter adapter = (AwardListAdapter) rv.getAdapter();
        // The list fills asynchronously; this member has three records.
        TestBackend.await(() -> adapter.getData().size() == 3);
        View first = item(rv, 0);
        assertEquals("翠湖花园", text(first, R.id.tv_name));
        assertEquals("王强", text(first, R.id.tv_customer_name));
        // The first record has no deal reward, so its deal row is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.rtv_reword1).getVisibility());
        View look = first.findViewById(R.id.rtv_reword2);
        assertEquals("带看奖：10.0元", text(look, R.id.tv_reword));
        assertEquals("带看分享奖：暂未领取", text(look, R.id.tv_share_reword));

        // The search filters by customer or property; a claimed share shows its amount, a lapsed one expired.
        ((EditText) award.findViewById(R.id.et_search)).setText("赵敏");
        // Search text filters the list by customer or property.
        TestBackend.await(() -> adapter.getData().size() == 1);
        View found = item(rv, 0);
        assertEquals("带看分享奖：3.0元", text(found.findViewById(R.id.rtv_reword2), R.id.tv_share_reword));
        assertEquals("成交奖：50.0元", text(found.findViewById(R.id.rtv_reword1), R.id.tv_reword));
        assertEquals("成交分享奖：活动已过期", text(found.findViewById(R.id.rtv_reword1), R.id.tv_share_reword));
        ((EditText) award.findViewById(R.id.et_search)).setText("");
        // Clearing the search restores all three records.
        TestBackend.await(() -> adapter.getData().size() == 3);

        // 统计: the totals of the member's awards by kind.
        award.findViewById(R.id.tv_edit).performClick();
        // Waits until the showing dialog is the totals dialog, not just any dialog such as a
        // loading one.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_look_reword) != null);
        Dialog totals = ShadowDialog.getLatestDialog();
        // The totals add up each kind of reward across all the member's records.
        assertEquals("20.0元", text(totals.getWindow().getDecorView(), R.id.tv_look_reword));
        assertEquals("2个", text(totals.getWindow().getDecorView(), R.id.tv_look_num));
        assertEquals("3.0元", text(totals.getWindow().getDecorView(), R.id.tv_look_share_reword));
        assertEquals("130.0元", text(totals.getWindow().getDecorView(), R.id.tv_deal_reword));
        assertEquals("0个", text(totals.getWindow().getDecorView(), R.id.tv_deal_share_num));
        totals.dismiss();

        // The tip of an unclaimed share opens the red-packet screen for that award.
        item(rv, 0).findViewById(R.id.rtv_reword2).findViewById(R.id.iv_tip).performClick();
        // The tip shows a popup window, and tapping its content starts the red-packet screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        Intent open = shadowOf(award).getNextStartedActivity();
        assertEquals(OpenRedPacketActivity.class.getName(), open.getComponent().getClassName());
        // The extras carry award type 1, the reward amount as a string, and the process and
        // property ids of the first record.
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals("10.0", open.getStringExtra("reword"));
        assertEquals("9001", open.getStringExtra("houseProcessId"));
        assertEquals("101", open.getStringExtra("propertyId"));

        final OpenRedPacketActivity packet = Robolectric.buildActivity(OpenRedPacketActivity.class, open).setup().get();
        // Type 1 titles the screen as the viewing reward.
        assertEquals("带看奖", text(packet.getSupportActionBar().getCustomView(), R.id.tv_toolbar_title));
        assertEquals("10.0", text(packet.getWindow().getDecorView(), R.id.tv_reword));
        // The remark first holds a template containing a totalUser placeholder; the wait lasts
        // until the server's figures replace it.
        TestBackend.await(() -> !text(packet.getWindow().getDecorView(), R.id.tv_reword_remark).contains("totalUser"));
        assertEquals("本楼盘已有1位经纪人领取奖励，共73.0元。分享楼盘海报，成交后再得50.0元，领取更多",
                text(packet.getWindow().getDecorView(), R.id.tv_reword_remark));
        packet.findViewById(R.id.btn_get_more).performClick();
        // The get-more button opens the share panel.
        assertEquals(View.VISIBLE, packet.findViewById(R.id.rl_share).getVisibility());
        // The poster's red price line stands out from the picture behind it.
        java.lang.reflect.Field poster = OpenRedPacketActivity.class.getDeclaredField("bCode");
        // The poster bitmap sits in the private field bCode and is read by reflection.
        poster.setAccessible(true);
        int behind = ((android.graphics.Bitmap) poster.get(packet)).getPixel(20, 940);
        // The luminances, on a 0–1 scale, of that pixel and of colorShareRed must differ by more
        // than 0.1.
        assertTrue(Math.abs(android.graphics.Color.luminance(behind) - android.graphics.Color.luminance(packet.getResources().getColor(R.color.colorShareRed))) > 0.1);
        packet.findViewById(R.id.tv_cancel).performClick();
        // Cancel hides the share panel again.
        assertEquals(View.GONE, packet.findViewById(R.id.rl_share).getVisibility());
        packet.getSupportActionBar().getCustomView().findViewById(R.id.tv_toolbar_back).performClick();
        assertTrue(packet.isFinishing());
        // Leaving with the back button finishes with result code 1.
        assertEquals(1, shadowOf(packet).getResultCode());
    }

    @Test
    public void d11RedPacketIsClaimedOnceAndNeedsTheOfficialAccount() throws Exception {
        // A fresh member with an official-account openid, so the claim can pay out.
        member("13750000011", "openid-13750000011");
        final AwardActivity award = Robolectric.buildActivity(AwardActivity.class).setup().get();
        // Tag 1 asks for the viewing packet for the given ids.
        RedPacketDialog look = new RedPacketDialog(award, 1, "13750011", "105");
        look.showDialog(award, new ImageView(award), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您获得一个带看红包", text(dialog.getWindow().getDecorView(), R.id.tv_red_packet));
        // Opening the packet closes the dialog and starts the red-packet screen for a result.
        dialog.findViewById(R.id.btn_open).performClick();
        TestBackend.await(() -> !dialog.isShowing());
        ShadowActivity.IntentForResult opened = shadowOf(award).getNextStartedActivityForResult();
        // 102 is the request code the dialog uses.
        assertEquals(102, opened.requestCode);
        assertEquals(1, opened.intent.getIntExtra("type", 0));
        assertEquals("15", opened.intent.getStringExtra("reword"));

        // The claim is kept: it is in the member's records, and a second claim is refused.
        final AwardActivity records = Robolectric.buildActivity(AwardActivity.class).setup().get();
        final RecyclerView rv = records.findViewById(R.id.rv_project);
        // The claimed packet appears as this member's only record.
        TestBackend.await(() -> ((AwardListAdapter) rv.getAdapter()).getData().size() == 1);
        assertEquals("紫金府", text(item(rv, 0), R.id.tv_name));
        assertEquals("带看奖：15.0元", text(item(rv, 0).findViewById(R.id.rtv_reword2), R.id.tv_reword));
        RedPacketDialog twice = new RedPacketDialog(records, 1, "13750011", "105");
        twice.showDialog(records, new ImageView(records), "");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open).performClick();
        // The same packet is refused once it has been claimed.
        awaitToast("该红包已领取");

        // The share packet (tag 0) pays the share reward of the claimed one; its amount comes back as info.
        final RedPacketDialog share = new RedPacketDialog(records, 0, "13750011", "105");
        share.showDialog(records, new ImageView(records), "");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open).performClick();
        // getReword is polled until the answer sets it.
        TestBackend.await(() -> share.getReword() == 5.0);

        // Without the official account's openid the follow dialog leads to the reward rules.
        member("13750000012", "");
        final AwardActivity other = Robolectric.buildActivity(AwardActivity.class).setup().get();
        RedPacketDialog deal = new RedPacketDialog(other, 2, "13750012", "105");
        // These values go through to the rules screen; the second and fourth come back as its
        // "ToDeal" and "ToDealTime" extras.
        deal.setAward("15", "80", "2026-12-31", "2027-03-31");
        deal.showDialog(other, new ImageView(other), "");
        final Dialog open = ShadowDialog.getLatestDialog();
        open.findViewById(R.id.btn_open).performClick();
        // The button shows a loading dialog at once; the follow dialog comes with the answer
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != open
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_to_guanzhu) != null);
        // The follow dialog's link opens the reward rules screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_to_guanzhu).performClick();
        Intent rules = shadowOf(other).getNextStartedActivity();
        assertEquals(WhatRewordActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("80", rules.getStringExtra("ToDeal"));
        assertEquals("2027-03-31", rules.getStringExtra("ToDealTime"));
    }
}
