/*
 * Robolectric tests that drive the personal tab's help centre, feedback, hotline, followed
 * projects, settings, coming-soon dialog and full-screen avatar against a local test server. Each
 * step taps a view, takes the intent that tap queued, checks its target class, and builds that
 * activity through its whole lifecycle. TestBackend.await runs the main looper until network
 * answers arrive from other threads. The server is created once per JVM and keeps its data between
 * tests, so a test that changes a member first registers its own fresh phone number.
 */
package cn.velvivel.yihaofang;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.velvivel.yihaofang.mvp.login.view.ForgetPasswordActivity;
import cn.velvivel.yihaofang.mvp.login.view.LoginActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.AboutUsActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.AttentionActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.CommonProblemsActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.HelpActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.INeedFeedbackActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.LookImageActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.NewGuideActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.PersonalDataActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.SettingActivity;
import cn.velvivel.yihaofang.mvp.personal.widget.WillComingDialog;
import cn.velvivel.yihaofang.mvp.project.view.activity.ProjectDetailsActivity;
import cn.velvivel.yihaofang.utils.SpUtils;

import com.dalvinia.common.utils.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static cn.velvivel.yihaofang.PersonalJobsTest.agent;
import static cn.velvivel.yihaofang.PersonalJobsTest.awaitToast;
import static cn.velvivel.yihaofang.PersonalJobsTest.clickGrid;
import static cn.velvivel.yihaofang.PersonalJobsTest.personalTab;
import static cn.velvivel.yihaofang.PersonalJobsTest.register;
import static cn.velvivel.yihaofang.PersonalJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help, feedback, followed projects and settings, from the personal tab against the
 * backend stand-in. Changes are made on members of our own (phone prefix 1376).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Holds the JVM-wide server that TestBackend.start hands back. Every test in this class shares
     * it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Calling start again reuses the existing server and sets the yihaofang.host property to
        // its URL again. Agents and follows created by earlier tests are still there.
        server = TestBackend.start();
    }

    /**
     * Pops the oldest intent that has been started on the application and not yet taken, or gives
     * null when none is left. Each call consumes one intent, so the order of calls must follow the
     * order of the taps.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Checks the intent's target before building the activity, so a tap that opens the wrong
     * screen fails here with both class names shown. setup() runs the activity from create through
     * resume. An intent without a component throws here.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Measures the list at exactly 1080 px wide and at most 1920 px tall, then lays it out at its
     * measured height. RecyclerView binds rows only during layout, and only rows that fit. Without
     * this step findViewHolderForAdapterPosition gives null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Opens the settings screen from the gear of the personal tab. */
    private static SettingActivity settings(String phone, String password) throws Exception {
        // The gear on the personal tab starts SettingActivity, and open checks that the queued
        // intent targets it.
        personalTab(phone, password).findViewById(R.id.iv_top_setting).performClick();
        return open(started(), SettingActivity.class);
    }

    @Test
    public void e9HelpCentreShowsCommonProblemsAndTheGuide() throws Exception {
        // Grid cell 4 of the personal tab starts the help centre.
        HelpActivity help = open(clickGrid(personalTab("13800000001", "123456"), 4), HelpActivity.class);
        String[] questions = help.getResources().getStringArray(R.array.question_list);
        RecyclerView list = laidOut(help.findViewById(R.id.rv_common_problems));
        // The list must hold one row per entry of the question_list string array.
        assertEquals(questions.length, list.getAdapter().getItemCount());

        // Taps the second question. Its question and answer must come from index 1 of both arrays,
        // so the two arrays have to stay in the same order.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        CommonProblemsActivity problem = open(started(), CommonProblemsActivity.class);
        assertEquals(questions[1], text(problem, R.id.tv_question));
        assertEquals(help.getResources().getStringArray(R.array.answer)[1], text(problem, R.id.tv_answer));

        help.findViewById(R.id.rl_new_guidelines).performClick();
        NewGuideActivity guide = open(started(), NewGuideActivity.class);
        // The guide only has to show at least one row.
        assertTrue(((RecyclerView) guide.findViewById(R.id.rv_new_guildlines)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void e10SendFeedbackAndTheEmptyCheck() throws Exception {
        HelpActivity help = open(clickGrid(personalTab("13800000001", "123456"), 4), HelpActivity.class);
        help.findViewById(R.id.tv_edit).performClick();
        // The feedback screen starts from the tv_edit view of the help centre. The feedback
        // screen's send button has the same id.
        INeedFeedbackActivity feedback = open(started(), INeedFeedbackActivity.class);
        // Empty feedback cannot be sent.
        assertFalse(feedback.findViewById(R.id.tv_edit).isEnabled());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加夜间模式");
        // The counter shows the characters left. The text typed has 8 characters and 242 remain,
        // which fits a limit of 250.
        assertEquals("剩余242字", text(feedback, R.id.tv_num));
        assertTrue(feedback.findViewById(R.id.tv_edit).isEnabled());
        feedback.findViewById(R.id.tv_edit).performClick();
        // awaitToast waits for the server's answer to the send, which shows this text.
        awaitToast("发送成功");
        // A successful send closes the screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void e11CallTheHotline() throws Exception {
        // Grid cell 6 opens a dialog instead of starting an activity, so the dialog is read from
        // ShadowDialog.
        clickGrid(personalTab("13800000001", "123456"), 6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String hotLine = RuntimeEnvironment.getApplication().getString(R.string.hot_line);
        // The dialog's number line is the fixed label 客服热线: followed by the hot_line string
        // resource.
        assertEquals("客服热线:" + hotLine, ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());

        // Android lets ACTION_CALL through only with CALL_PHONE, so the permission is granted
        // before the call button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        dialog.findViewById(R.id.tv_call).performClick();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The intent's data is a phone URI, and its scheme-specific part must end with the hotline
        // number.
        assertTrue(call.getData().getSchemeSpecificPart().endsWith(hotLine));
        // Tapping call also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void e12FollowedProjectsFollowTheDetailsScreen() throws Exception {
        // A fresh member starts with no followed projects, so the list below can contain only what
        // this test follows.
        register("13762000012", "111111");
        // The tab is kept so its followed-projects row can be tapped after the details screen is
        // done with.
        View tab = personalTab("13762000012", "111111");
        // Follow 滨江壹号 on its details screen.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class)
                .putExtra("id", 102).putExtra("cityId", 1).putExtra("propertyName", "滨江壹号");
        // Opens project 102 directly, with the city and name extras the details screen is given
        // here.
        ProjectDetailsActivity project = open(details, ProjectDetailsActivity.class);
        // The first tap on the heart follows the project. The tap in the second half of the test
        // unfollows it again.
        project.findViewById(R.id.iv_intention).performClick();
        // The follow is answered before the list of followed projects is asked for
        TestBackend.await(() -> ProjectJobsTest.allAnswered(project.mPresenter));
        // Drains any intents the details screen queued, so the next started() returns the
        // followed-projects screen and not one of those.
        while (started() != null) {
        }

        tab.findViewById(R.id.tv_my_attention).performClick();
        AttentionActivity attention = open(started(), AttentionActivity.class);
        RecyclerView list = attention.findViewById(R.id.rv_project);
        // The followed list is loaded when the swipe indicator stops refreshing. Reading the rows
        // earlier would find them empty.
        TestBackend.await(() -> !((SwipeRefreshLayout) attention.findViewById(R.id.swipe)).isRefreshing());
        laidOut(list);
        // The first row is the project followed above, matched by its name.
        assertEquals("滨江壹号", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_house_name));

        // The row opens the details screen, where the project is unfollowed again.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's intent must carry the project id 102 so that the second details screen is the
        // same project.
        Intent row = started();
        assertEquals(102, row.getIntExtra("id", 0));
        ProjectDetailsActivity again = open(row, ProjectDetailsActivity.class);
        again.findViewById(R.id.iv_intention).performClick();
        TestBackend.await(() -> ProjectJobsTest.allAnswered(again.mPresenter));

        ((EditText) attention.findViewById(R.id.et_search)).setText("滨江");
        // Typing in the search box reloads the list, so the test waits for the refresh to end
        // again.
        TestBackend.await(() -> !((SwipeRefreshLayout) attention.findViewById(R.id.swipe)).isRefreshing());
        // The list is laid out again on each poll, because the empty-state view exists only after
        // layout binds it. The wait ends when tv_no_list appears.
        TestBackend.await(() -> laidOut(list).findViewById(R.id.tv_no_list) != null);
        assertEquals("您还没有关注的楼盘哦~", text(list, R.id.tv_no_list));
    }

    @Test
    public void e13SettingsCheckUpdatePasswordCacheAndAbout() throws Exception {
        // A seeded member that this test does not change.
        SettingActivity setting = settings("13800000001", "123456");
        // Each row shows its label.
        assertEquals("修改密码", ((TextView) setting.findViewById(R.id.sb_revamp_pwd).findViewById(R.id.tv_left)).getText().toString());
        // The rows are compound views, and each one shows its label in its own tv_left.
        assertEquals("退出登录", ((TextView) setting.findViewById(R.id.sb_quit).findViewById(R.id.tv_left)).getText().toString());

        setting.findViewById(R.id.sb_update).performClick();
        // The update check answers asynchronously, so the test waits until the latest dialog is an
        // AlertDialog before reading its message.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("已是最新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        setting.findViewById(R.id.sb_revamp_pwd).performClick();
        // Changing the password opens ForgetPasswordActivity; no other screen is used for it.
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // A value is put into the app cache first, so clearing has something to remove.
        ACache.get(setting).put("cached", "value");
        setting.findViewById(R.id.sb_clear_cache).performClick();
        // After clear-cache the key reads back as null.
        assertNull(ACache.get(setting).getAsObject("cached"));

        setting.findViewById(R.id.sb_about_us).performClick();
        AboutUsActivity about = open(shadowOf(setting).getNextStartedActivity(), AboutUsActivity.class);
        // The About screen shows a fixed version string with a label in front of it.
        assertEquals("版本号：2.7.0.180619_by_official", text(about, R.id.tv_version));
    }

    @Test
    public void e14QuitLoginGoesBackToLogin() throws Exception {
        // A fresh member, because quitting changes its login state on the server.
        register("13762000014", "111111");
        SettingActivity setting = settings("13762000014", "111111");
        // The member id is read before quitting, because quitting empties it.
        String id = SpUtils.getLoginInfoStr("memberId");
        setting.findViewById(R.id.sb_quit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.quit_login_hint), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Confirms the quit dialog.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that is already true makes await idle the main looper exactly once and then
        // return, which runs the work the confirm posted.
        TestBackend.await(() -> true);

        // Quitting starts the login screen.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // The stored member id becomes an empty string.
        assertEquals("", SpUtils.getLoginInfoStr("memberId"));
        // The stored isLogin flag becomes false.
        assertFalse(SpUtils.getFirstBoolean("isLogin"));
        // The settings screen closes itself.
        assertTrue(setting.isFinishing());
        // The server must also record the logout. On the shown updateMember route, update types 2
        // and 3 set loginState to false and clear deviceToken.
        TestBackend.await(() -> !agent(id).isLoginState());
    }

    @Test
    public void e15CancelRowAsTheCodeHasIt() throws Exception {
        register("13762000015", "111111");
        // A fresh member, since this row calls the server about this account.
        SettingActivity setting = settings("13762000015", "111111");
        String id = SpUtils.getLoginInfoStr("memberId");
        setting.findViewById(R.id.sb_log_out).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the close_an_account_hint text.
        assertEquals(setting.getString(R.string.close_an_account_hint), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The listener is attached before the confirm, so the refresh that follows it cannot be
        // missed.
        PersonalJobsTest.Refreshes refreshes = PersonalJobsTest.Refreshes.listen();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper once to run the confirm's work.
        TestBackend.await(() -> true);

        // The server answers with a success toast.
        awaitToast("注销成功");
        // Then the main screen logs in again
        refreshes.await();
        // The member stays logged in on the device.
        assertEquals(id, SpUtils.getLoginInfoStr("memberId"));
        // Unlike quitting, this row leaves the settings screen open and keeps the login stored on
        // the device.
        assertFalse(setting.isFinishing());
    }

    @Test
    public void e16ComingSoonDialogClosesItself() throws Exception {
        // The sign-in entry shows the coming-soon dialog and starts no screen.
        personalTab("13800000001", "123456").findViewById(R.id.tv_sign_in).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WillComingDialog && dialog.isShowing());
        // Advances the main looper clock by 2 seconds. The dialog has closed itself by then
        // without any tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void e17FullScreenAvatarIsSaved() throws Exception {
        // External storage is reported as mounted before the screen runs, so saving the image has
        // a place to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Grid cell 3 starts the personal data screen.
        Intent details = clickGrid(personalTab("13800000001", "123456"), 3);
        // The listener is attached before the screen is built, because the screen asks for the
        // member info while it starts.
        PersonalJobsTest.Refreshes refreshes = PersonalJobsTest.Refreshes.listen();
        PersonalDataActivity data = open(details, PersonalDataActivity.class);
        // The screen asks for the member info again
        refreshes.await();
        data.findViewById(R.id.iv_icon).performClick();
        // Tapping the avatar opens the full-screen image viewer.
        LookImageActivity look = open(shadowOf(data).getNextStartedActivity(), LookImageActivity.class);
        ViewPager pager = look.findViewById(R.id.view_pager);
        // The viewer holds exactly one page, the avatar.
        assertEquals(1, pager.getAdapter().getCount());
        // The member's own picture (seed /images/head1.png) as the server serves it, not the default head.
        TestBackend.await(() -> TestBackend.picture((android.widget.ImageView) pager.getChildAt(0)) == BackendServer.colour("/images/head1.png"));

        // Writing to external storage needs this permission on Android, so it is granted before
        // the save is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pager.getChildAt(0).performClick();
        // Tapping the picture opens a dialog with a list of actions.
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        // The first action is saving the picture.
        assertEquals("保存图片", items.getAdapter().getItem(0));
        shadowOf(items).performItemClick(0);
        // The save runs asynchronously and ends in this toast.
        awaitToast("保存成功在ehaofang文件夹!");
        File[] saved = new File(Environment.getExternalStorageDirectory(), "dalvinia").listFiles();
        // Exactly one file in the dalvinia folder means the one save wrote one image.
        assertEquals(1, saved.length);
    }
}
