/*
 * Collects a customer report (customer name, a full or masked phone number, one or more intended
 * projects, an optional sales advisor and optional visit details) and submits it through the
 * presenter. Every text edit, picker result, dialog choice and returned project selection calls
 * showFinish, which enables the toolbar finish button only while isFill accepts the form. Pressing
 * finish checks the phone format and the visitor count, shows a loading dialog and builds the
 * request in report. The presenter answers through returnReportBean or showErrorTip, and the
 * advisor list comes back through returnSaleListBean. The fields shuttle, propertyStr,
 * chooseFieldID and info carry state between these callbacks and the final request.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.beans.ReportBean;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.events.ReportEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewSaleListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.RequestReportBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.mvp.customer.model.ReportModel;
import cn.velvivel.yihaofang.mvp.customer.presenter.ReportPresenter;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.FastJsonRequest;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.utils.VolleyController;
import cn.velvivel.yihaofang.view.ProgressDialog;

import com.bumptech.glide.util.Util;
import com.dalvinia.common.utils.DateUtils;
import com.dalvinia.common.utils.Utils;
import com.dalvinia.common.widget.CustomDatePicker;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 报备页面
 */
public class ReportActivity extends BaseMvpActivity<ReportPresenter,ReportModel> implements CustomerContract.IReportView {

    private EditText etName;
    private EditText etTel;
    private TextView tvSeeProject;
    private TagFlowLayout tagFlowLayout;
    private FrameLayout frameLayout;                        //意向项目点击条目
    /**
     * Replaced as a whole by each result in entryIntentionProject, and handed back to the picker
     * so it can show the current choice.
     */
    private List<NewReportPropertyListBean.ListBean> intentionProject;         //从意向项目传过来的数据
    /**
     * Request code for the project picker, matched in onActivityResult.
     */
    private static int REQUEST = 1;
    /**
     * Names of the chosen projects, used as tag labels; isFill treats null or empty as no project
     * chosen.
     */
    private  String[] projects;
    /**
     * Request that cancelReport cancels and clears when the loading dialog is dismissed.
     */
    private FastJsonRequest<ReportBean> reportBeanFastJsonRequest;
    private EditText etTel1;
    private EditText etTel2;
    private SwitchCompat switchCompat;
    private RelativeLayout rlTel;
    private Dialog progressDialog;
    private Intent intent;
    private String name;
    private String phone;
    private boolean quickReport;    //判断是否是快速报备
    private CustomDatePicker customDatePicker;
    private CustomDatePicker customDatePicker2;
    private EditText etVisitorNum;
    private TextView tvVisitingTime;
    private TextView tvNeedCar;
    private TextView tvGetOnTime;
    private EditText etGetOnSide;
    private TextView tvVisitingWay;
    private TextView tvNum;
    private EditText tvRemark;
    private LinearLayout llDriveSelf;       //更多信息全部
    private LinearLayout llCarInfo;             //班车信息布局
    private LinearLayout llGetOn;               //上车信息布局
    private LinearLayout llLookMore;            //查看更多信息布局
    /**
     * User id of the chosen sales advisor. It is reset to 0 whenever the project selection
     * changes, and sent as the advisor id only when a single project is chosen.
     */
    private int chooseFieldID;
    private AlphaAnimation alphaAnimation;
    private RelativeLayout rlFieldSales;
    private TextView tvFieldSale;
    private String propertyName;
    /**
     * Comma-joined ids with no trailing comma; for example, ids 12 and 34 give "12,34".
     */
    private String propertyStr; //项目ids
    private RelativeLayout rlVisitingWay;
    private LinearLayout rlSale;
    private RelativeLayout rlVisitingTime;					//访问时间
    private RelativeLayout rlGetOnTime;						//上车时间
    private RelativeLayout rlRemark;									//备注
    /**
     * Advisors from the last successful sales-list response; their positions match the entries of
     * the advisor dialog, so a chosen index maps straight to a user id.
     */
    private List<NewSaleListBean.DataBean> info;
    private LinearLayout llNeedCar;
    private ViewStub vsEntryMoreInfo;
    private ViewStub vsRlSale;
    private LocalBroadcastManager mLocalBroadcastManager;
    private Intent refershIntent;
    /**
     * Success dialog shown after a report; closed by mHandler after a delay, or in onDestroy.
     */
    private Dialog warningDialog;
    /**
     * The what code of the delayed message that closes the success dialog.
     */
    private static int MSG_DISMISS_DIALOG = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initData() {
        AppUtils.addReprotActivity(this);
        AppUtils.addActivity(this);
        intent = getIntent();
        // The extras set the mode: a name marks a report of a known customer for another project,
        // quickReport picks the title, and propertyName fixes the project so the picker is never
        // opened.
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        propertyName = intent.getStringExtra("propertyName");
        quickReport = intent.getBooleanExtra("quickReport", false);
        intentionProject = new ArrayList<>();
        info = new ArrayList<>();
        refershIntent = new Intent("refreshList");
        mLocalBroadcastManager=LocalBroadcastManager.getInstance(Utils.getContext());

        // With a name the title is 报备其他项目 with a back icon; without one, quickReport gives 立即报备
        // with a back icon, otherwise 快速报备 with a close icon.
        if (name != null) {
            setToolbarTitle("    ","报备其他项目","完成");
            tvBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_back, 0, 0, 0);
        } else {
            if (quickReport){
                setToolbarTitle("   ","立即报备","完成");
                tvBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_back, 0, 0, 0);
            }else {
                setToolbarTitle("   ","快速报备","完成");
                tvBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_close, 0, 0, 0);
            }
        }
        if (name != null) {
            etName.setText(name);
            // An 11-or-more character number is split into its first three characters and
            // characters 7 to 10, so 13812345678 fills the masked fields with 138 and 5678.
            if (phone != null && phone.length() >= 11) {
                etTel1.setText(phone.substring(0, 3));
                etTel2.setText(phone.substring(7, 11));
            }
        }
        // Attaches the watchers that re-check the form; the views must already have been found by
        // initView.
        onTextChanged();
        // Caps remarks at 150 characters, the same figure the remaining-count text subtracts from.
        tvRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});

        initListener();
        // A project name passed in means the launch intent also carries the project list, so it is
        // applied at once.
        if (propertyName!=null){
            entryIntentionProject(intent);
        }
    }

    /**
     * Each static formatter builds a new SimpleDateFormat per call in the default locale: getTime
     * gives "yyyy-MM-dd HH:mm", getDay only the date part and getMinute only "HH:mm".
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
    public static String getDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    public static String getMinute(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Finds the views and sets this activity as their click listener. Views inside the ViewStubs
     * are not found here, so the advisor-row views stay null until entryIntentionProject inflates
     * them.
     */
    @Override
    protected void initView() {
        etName = ((EditText) findViewById(R.id.et_name));
        etTel1 = ((EditText) findViewById(R.id.et_tel1));
        etTel2 = ((EditText) findViewById(R.id.et_tel2));
        etTel = ((EditText) findViewById(R.id.et_tel));
        rlTel = ((RelativeLayout) findViewById(R.id.rl_hint_tel));

        tvSeeProject = ((TextView) findViewById(R.id.et_see_project));
        tagFlowLayout = ((TagFlowLayout) findViewById(R.id.flow_layout));
        frameLayout = ((FrameLayout) findViewById(R.id.layout_intention_project));
        switchCompat = ((SwitchCompat) findViewById(R.id.switch_tel));

        llLookMore = ((LinearLayout) findViewById(R.id.ll_look_more));
        llDriveSelf = ((LinearLayout) findViewById(R.id.ll_drive_self));
        etVisitorNum = ((EditText) findViewById(R.id.et_visitor_num));
        rlVisitingTime = ((RelativeLayout) findViewById(R.id.rl_visiting_time));
        tvVisitingTime = ((TextView) findViewById(R.id.et_visiting_time));
        llNeedCar = ((LinearLayout) findViewById(R.id.ll_need_car));
        tvNeedCar = ((TextView) findViewById(R.id.tv_i_need_car));
        llCarInfo = ((LinearLayout) findViewById(R.id.ll_car_info));
        llGetOn = ((LinearLayout) findViewById(R.id.ll_get_on));
        rlGetOnTime = ((RelativeLayout) findViewById(R.id.rl_get_on_time));
        tvGetOnTime = ((TextView) findViewById(R.id.et_get_on_time));
        etGetOnSide = ((EditText) findViewById(R.id.et_get_on_site));
        rlVisitingWay = ((RelativeLayout) findViewById(R.id.rl_visiting_way));
        tvVisitingWay = ((TextView) findViewById(R.id.et_visiting_way));
        tvRemark = ((EditText) findViewById(R.id.et_remark));
        rlRemark = ((RelativeLayout) findViewById(R.id.rl_remark));
        tvNum = ((TextView) findViewById(R.id.tv_num));

        // Fade-out for the look-more row; its duration is set on each click.
        alphaAnimation = new AlphaAnimation(1, 0);

        tvSeeProject.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        tagFlowLayout.setOnClickListener(this);

        llLookMore.setOnClickListener(this);
        rlVisitingTime.setOnClickListener(this);
        tvVisitingTime.setOnClickListener(this);
        llNeedCar.setOnClickListener(this);
        rlGetOnTime.setOnClickListener(this);
        rlVisitingWay.setOnClickListener(this);
    }

    /**
     * Builds the request from the current form state. It reads propertyStr, so a project selection
     * must already have been applied, which isFill requires before the finish button is enabled.
     */
    private void report() {
        RequestReportBean reportBean = new RequestReportBean();
        reportBean.setMemberId(IDUtils.getMemberID());
        reportBean.setCustomerName(etName.getText().toString());
        // In masked mode the middle four digits are sent as asterisks, so 138 and 5678 become
        // "138****5678"; otherwise the full field text is sent.
        if (switchCompat.isChecked()) {
            reportBean.setPhone(etTel1.getText().toString() + "****" + etTel2.getText().toString());
        } else {
            reportBean.setPhone(etTel.getText().toString());
        }
         // The advisor id below treats any comma in propertyStr as several projects; with one
         // project and no advisor picked it sends "0".
         reportBean.setPropertyIds(StringUtils.getStringList(propertyStr));
        //多个项目传空,单个项目传置业顾问id
        reportBean.setSalesUserId(propertyStr.contains(",") ? "" : chooseFieldID+"");

        // Sends an empty count when the visitor field is absent.
        reportBean.setVisitorsNumber(etVisitorNum != null ? etVisitorNum.getText().toString() : "");

        // Both times are trimmed so that an untouched field compares equal to "" in the checks
        // below.
        String visitTime = tvVisitingTime.getText().toString().trim();
        String getOnTime = tvGetOnTime.getText().toString().trim();

        // The picker gives only minutes, so seconds are appended: "14:30" is sent as "14:30:00".
        reportBean.setVisitTime(visitTime.equals("")?"":visitTime+":00");

        // Boarding time carries no day of its own, so the day comes from the visiting time, or
        // from the current day offered by the boarding picker when no visiting time is set. A
        // visit of "yyyy-MM-dd HH:mm" plus a boarding "HH:mm" gives "yyyy-MM-dd HH:mm:00". An
        // empty boarding time sends "".
        reportBean.setCarTime(getOnTime.equals("")?"":(visitTime.equals("")?DateUtils.currentMinuteTimeYMD():visitTime.split(" ",-1)[0])+" "+getOnTime+":00");
        reportBean.setAddress(etGetOnSide.getText().toString());
        reportBean.setRemark(tvRemark.getText().toString());



        // The presenter answers through returnReportBean or showErrorTip, and both close the
        // loading dialog.
        mPresenter.requestReportBean(reportBean);
    }

    /**
     * Runs from the loading dialog's dismiss listener; clearing the field keeps a later dismiss
     * from cancelling the request a second time.
     */
    private void cancelReport() {
        if (reportBeanFastJsonRequest != null) {
            VolleyController.getInstance(this).cancelPendingRequests(reportBeanFastJsonRequest);
            reportBeanFastJsonRequest = null;
        }
    }

    private void initListener() {
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means masked entry: the 3-character and 4-character fields replace the
                // full number field, and focus moves to the last part with the cursor at its end.
                if (isChecked) {
                    etTel.setVisibility(View.GONE);
                    rlTel.setVisibility(View.VISIBLE);
                    etTel2.requestFocus();
                    etTel2.setSelection(etTel2.getText().length());
                } else {
                    etTel.setVisibility(View.VISIBLE);
                    rlTel.setVisibility(View.GONE);
                    etTel.requestFocus();
                    etTel.setSelection(etTel.getText().length());

                }
                // The required phone fields differ per mode, so the button state is checked again.
                showFinish();
            }
        });
        tvRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from the 150-character cap; for example, 40 typed characters show
                // 剩余110字.
                tvNum.setText("剩余" + (150 - s.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The finish press applies stricter checks than isFill: masked mode needs exactly 3 and 4
        // characters and full mode at least 6, otherwise a toast is shown and nothing is sent.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchCompat.isChecked()) {
                    if (etTel1.getText().toString().trim().length() != 3
                            || etTel2.getText().toString().trim().length() != 4) {
                        ToastUtils.MyToastShort(getString(R.string.toast_input_right_phone));
                        return;
                    }
                } else {
                    if (etTel.getText().toString().trim().length() < 6) {
                        ToastUtils.MyToastShort(getString(R.string.toast_input_right_phone));
                        return;
                    }
                }

                // When the visiting-way label reads 班车, the visitor count must be filled in and at
                // least 1 before anything is sent.
                if (tvVisitingWay.getText().toString().equals("班车")){
                    if (etVisitorNum.getText().toString().trim().equals("")||Integer.parseInt(etVisitorNum.getText().toString().trim())<1){
                        ToastUtils.MyToastShort("来访人数要大于0");
                    }
                    else {
                        LogUtils.i("showDialog----");
                        // Disabling finish before sending keeps a second press from sending a
                        // duplicate report; the error paths turn it back on.
                        setFinishClickable(false);
                        showLoading();
                        report();
                    }
                }
                else{
                    LogUtils.i("showDialog");
                    setFinishClickable(false);
                    showLoading();
                    report();
                }
            }
        });
        // Sets the first button state for any prefilled values.
        showFinish();
    }
    @Override
    protected void onDestroy() {
        // Dismissing the success dialog here keeps it from outliving the activity, and nulling it
        // makes a pending dismiss message in mHandler do nothing.
        super.onDestroy();
        if (warningDialog!=null){
            warningDialog.dismiss();
            warningDialog=null;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_intention_project:
            case R.id.et_see_project:
            case R.id.flow_layout:
                // A project fixed by the launch intent cannot be changed, so the picker opens only
                // when propertyName is null; the current selection is passed along.
                if (propertyName == null) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("projects", ((ArrayList<? extends Parcelable>) intentionProject));
                    intent.setClass(this, IntentionProjectActivity.class);
                    startActivityForResult(intent, REQUEST);
                }
                break;
            case R.id.ll_look_more:
                MobClickAgentUtils.agentClick("add_more_information");
                // Slides the more-info block up from one own height below into place while the
                // look-more row fades, both over 300 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_PARENT, 0F, Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F);
                translateAnimation.setDuration(300);
                alphaAnimation.setDuration(300);
                llDriveSelf.startAnimation(translateAnimation);
                llLookMore.startAnimation(alphaAnimation);
                llDriveSelf.setVisibility(View.VISIBLE);
                llLookMore.setVisibility(View.GONE);
                break;
            case R.id.rl_field_sales:
                MobClickAgentUtils.agentClick("choose_sales");
                // Fetches the advisors for the chosen project ids; the result arrives in
                // returnSaleListBean, which opens the choice dialog.
                mPresenter.requestSaleListBean(propertyStr);
                break;
            case R.id.rl_visiting_time:
            case R.id.et_visiting_time:
                showTimePickerNew();
                break;

            case R.id.ll_need_car:
                // Toggles the shuttle block based on whether it is visible. A shuttle value of 0
                // means a shuttle is wanted, which makes isFill require the visitor count,
                // boarding site and boarding time.
                if (llCarInfo.isShown()) {
                    tvNeedCar.setText("我需要班车");
                    tvNeedCar.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
                    tvNeedCar.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plus, 0, 0, 0);
                    etVisitorNum.setHint("请输入");
                    shuttle = 1;
                    llCarInfo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.report_not_should_car));
                    llCarInfo.setVisibility(View.GONE);

                } else {
                    tvNeedCar.setText("我不需要班车");
                    tvNeedCar.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
                    tvNeedCar.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_delete, 0, 0, 0);
                    etVisitorNum.setHint("请输入(必填)");
                    shuttle = 0;
                    llCarInfo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.report_should_car));
                    llCarInfo.setVisibility(View.VISIBLE);
                }
                showFinish();
                break;
            case R.id.rl_get_on_time:
                showTimePickerNew2();
                break;
            case R.id.rl_visiting_way:
                showDialogs(null);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the visiting-time picker once and reuses it; each opening starts at the current
     * minute, and the chosen "yyyy-MM-dd HH:mm" string is shown unchanged.
     */
    private void showTimePickerNew() {
        if (customDatePicker == null) {
            /**
             * 日期格式为yyyy-MM-dd HH:mm
             * */
            String startDate = "2000-01-01 00:00";
            String endDate = "2030-12-31 23:59";
            customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    tvVisitingTime.setText(time);
                    showFinish();
                }
            }, startDate, endDate);
            customDatePicker.showSpecificTime(true); // 显示时和分
            customDatePicker.setIsLoop(false); // 不允许循环滚动
        }
        // 日期格式为yyyy-MM-dd HH:mm
        customDatePicker.show(DateUtils.currentMinuteTime());
    }
    /**
     * 上车时间的选择
     */
    private void showTimePickerNew2() {
        // The range runs from 00:00 to 23:59 of today, computed when the picker is first built and
        // then kept for the life of this activity.
        if (customDatePicker2 == null) {
            /**
             * 选择范围为当天 00:00-23:59
             * */
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String date = DateUtils.currentMinuteTimeYMD();
            String startDate = date + " 00:00";
            String endDate = date + " 23:59";
            customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    // Only the part after the space is kept, so "yyyy-MM-dd 08:15" shows as
                    // "08:15"; report adds a day back when sending.
                    tvGetOnTime.setText(time.split(" ")[1]);
                    showFinish();
                }
            }, startDate, endDate);
            customDatePicker2.showSpecificTimeYear(false);
            customDatePicker2.setIsLoop(false); // 不允许循环滚动
        }
        customDatePicker2.show(DateUtils.currentMinuteTime());

    }
    /**
     * 访问方式的选择
     */

    int shuttle = 1;
    /**
     * A null list opens the visiting-way chooser; any other list opens the advisor chooser built
     * from the names in returnSaleListBean.
     */
    private void showDialogs(List<String> data) {
        if (data == null) {//访问方式
            new AlertDialog.Builder(this).setItems(Constants.VISITING_WAY, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The chosen index is stored as shuttle, so index 0 makes isFill require the
                    // shuttle fields and index 1 hides the boarding rows.
                    shuttle = which;
                    tvVisitingWay.setText(Constants.VISITING_WAY[which]);
                    if (which == 1) {
                        llGetOn.setVisibility(View.GONE);
                    } else {
                        llGetOn.setVisibility(View.VISIBLE);
                    }
                    showFinish();
                }
            }).show();

        } else {//置业顾问选择
            final String[] strings = new String[data.size()];
            data.toArray(strings);
            Activity activity = this;
            // The advisor dialog is attached to the top-most parent activity when this one is
            // embedded in another.
            while (activity.getParent() != null) {
                activity = activity.getParent();
            }
            // A failure to show the dialog is only logged, and the advisor stays unchanged.
            try {
                new AlertDialog.Builder(activity).setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (tvFieldSale != null) {
                            tvFieldSale.setText(strings[which]);
                            // info has the same order as strings, so the index maps to that
                            // advisor's user id.
                            chooseFieldID = info.get(which).getUserId();
                        }
                        showFinish();
                    }
                }).show();
            }catch (Exception e){
                LogUtils.e("AlertDialog  Exception:"+e.getMessage());
            }
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the project picker replaces the selection; the button
        // state is checked again either way.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            entryIntentionProject(data);
        }
        showFinish();
    }



    private void entryIntentionProject(Intent data) {
        //如果项目只有一个，就要显示选择置业顾问，才选
        if (rlSale == null){//首次进入时加载置业顾问布局
            // A ViewStub can be inflated only once, so the rlSale null check guards this and the
            // found views are then kept.
            vsRlSale = (ViewStub) findViewById(R.id.vs_rl_sale);
            vsRlSale.inflate();
            rlSale = ((LinearLayout) findViewById(R.id.rl_sale));
            rlFieldSales = ((RelativeLayout) findViewById(R.id.rl_field_sales));
            tvFieldSale = ((TextView) findViewById(R.id.et_field_sales));
            rlFieldSales.setOnClickListener(this);
        }
        // Expects an "intentionProject" list extra, from either the picker result or the launch
        // intent.
        intentionProject = data.getParcelableArrayListExtra("intentionProject");
        projects = new String[intentionProject.size()];
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        // A new project selection drops any advisor chosen before.
        tvFieldSale.setText("");
        chooseFieldID=0;
        // The advisor row is offered only for a single project, matching report, which sends an
        // advisor id only in that case.
        if (intentionProject.size()>1){
            rlSale.setVisibility(View.GONE);
        }
        else {
            rlSale.setVisibility(View.VISIBLE);
        }
        // For example, ids 12 and 34 build "12,34," in sb2, which is trimmed below to "12,34".
        for (int i = 0; i < intentionProject.size(); i++) {
            projects[i] = intentionProject.get(i).getPropertyName();
            sb.append(intentionProject.get(i).getPropertyName().trim() + " , ");
            sb2.append(intentionProject.get(i).getPropertyId() + ",");
        }
        tvSeeProject.setVisibility(View.GONE);
        tagFlowLayout.setVisibility(View.VISIBLE);

        // Tapping a tag reopens the picker under the same rule as onClick.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (propertyName == null) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("projects", ((ArrayList<? extends Parcelable>) intentionProject));
                    intent.setClass(Utils.getContext(), IntentionProjectActivity.class);
                    startActivityForResult(intent, REQUEST);
                }
                return false;
            }
        });
        // Each project name becomes one tag inflated from item_project.
        TagAdapter tagAdapter = new TagAdapter<String>(projects) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) Utils.getInflater().inflate(R.layout.item_project, null);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        if (sb2 != null) {
            propertyStr = sb2.substring(0, sb2.length() - 1);
        }
        LogUtils.i("propertyStr:"+propertyStr);
    }

    /**
     * Checks only that values are present, not their format: the phone fields for the current
     * mode, the name, at least one project, and with shuttle 0 also the visitor count, boarding
     * site and boarding time.
     */
    private boolean isFill() {
        if (!switchCompat.isChecked()) {
            if (etTel.getText().toString().equals("")) {
                return false;
            }
        } else {
            if (etTel1.getText().toString().equals("")) {
                LogUtils.i("etTel1为空");
                return false;
            }
            if (etTel2.getText().toString().equals("")) {
                LogUtils.i("etTel2为空");
                return false;
            }
        }
        if (etName.getText().toString().equals("")) {
            LogUtils.i("etName为空");
            return false;
        }
        if (projects == null || projects.length == 0) {
            LogUtils.i("tvSeeProject为空");
            return false;
        }

        if (shuttle == 0) {         //有班车
            if (etVisitorNum != null && etVisitorNum.getText().toString().equals("")) {
                LogUtils.i("etVisitorNum为空");
                return false;
            }
            if (etGetOnSide.getText().toString().equals("")||tvGetOnTime.getText().equals("")) {
                LogUtils.i("etGetOnSide或tvGetOnTime为空");
                return false;
            }
        }
        LogUtils.i("都不为空");
        return true;
    }

    private void onTextChanged() {
        // One shared watcher re-checks the form after edits to the name, phone, visitor count and
        // boarding site; etTel1 gets its own watcher that also moves focus.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showFinish();
            }
        };
        etName.addTextChangedListener(textWatcher);
        etTel.addTextChangedListener(textWatcher);
        etTel2.addTextChangedListener(textWatcher);
        etVisitorNum.addTextChangedListener(textWatcher);
        etGetOnSide.addTextChangedListener(textWatcher);
        etTel1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After the third character, focus jumps to the second part, so typing 138 moves
                // the cursor into the last-four field.
                if (s.toString().length() == 3 && etTel1.isFocusable()) {
                    etTel1.clearFocus();
                    etTel2.requestFocus();
                }
                showFinish();
            }
        });
        etTel2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an empty second part moves back to the first part with the cursor at
                // its end; returning false still lets the key reach the field.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (etTel2.getText().toString().length() == 0 && etTel2.isFocusable()) {
                        etTel2.clearFocus();
                        etTel1.requestFocus();
                        etTel1.setSelection(etTel1.getText().length());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Creates a new loading dialog for each submission. Touching outside does not close it, and
     * any dismissal, including the one made by the response callbacks, runs cancelReport.
     */
    private void showLoading() {
        progressDialog = ProgressDialog.createLoadingDialog(this, "正在报备...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelReport();
            }
        });
        progressDialog.show();
    }

    public void showFinish() {
        LogUtils.i("showFinish");
        if (!isFill()) {
            setFinishClickable(false);
        } else {
            setFinishClickable(true);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // On Lollipop and later the activity_close animation plays as this activity leaves, with
        // no enter animation for the next screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.activity_close, 0);
        }
    }

    /**
     * Left empty; the loading display is handled by the no-argument showLoading.
     */
    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Closes the loading dialog and turns finish back on so the user can retry.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        setFinishClickable(true);
        ToastUtils.MyToastShort(msg);
    }
    /**
     * Closes the success dialog when the delayed message arrives, and only then calls
     * AppUtils.removeReportActivity; if the dialog is already gone, as after onDestroy, nothing
     * happens.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MSG_DISMISS_DIALOG==msg.what){
                if (null!=warningDialog&&warningDialog.isShowing()){
                    warningDialog.dismiss();
                    AppUtils.removeReportActivity();
                }
            }
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };

    @Override
    public void returnReportBean(ResponseBody<NewReportBean> getLfAreaBean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (getLfAreaBean.isSuccess()) {
            Map<String, String> map;
            map = new HashMap<>();
            // The analytics event carries the server message as status and the code as info.
            map.put("status", getLfAreaBean.getMsg());
            map.put("info", getLfAreaBean.getCode() + "");
            MobClickAgentUtils.agentClick("quickly_report", map);
            // Posts ReportEvent("refresh") on the event bus for its subscribers.
            EventBusManager.post(new ReportEvent("refresh"));
            warningDialog = ProgressDialog.createDialog(this, "报备成功!");
            warningDialog.setCanceledOnTouchOutside(false);
            // The dialog is shown only when called on the main thread.
            if (Util.isOnMainThread()&&this!=null&&warningDialog!=null){
                warningDialog.show();
            }
            // The success dialog stays up for 1500 ms before mHandler closes it.
            mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG,1500);

        } else {
            // A failed report turns finish back on and shows the server message.
            setFinishClickable(true);
            ToastUtils.MyToastShort(getLfAreaBean.getMsg());
        }

    }

    @Override
    public void returnSaleListBean(NewSaleListBean getPostBean) {
        // Turns the advisors into names for the dialog and keeps the list in info so the chosen
        // index can be mapped back; a null name shows as "null" through the string concatenation.
        if ("success".equals(getPostBean.getStatus())){
            List<String> fields = new ArrayList<>();
            info = getPostBean.getData();
            for (int i = 0; i < info.size(); i++) {
                fields.add(info.get(i).getFullName()+"");
            }
            showDialogs(fields);
        }else {
            // A response whose status is not "success" shows its info text instead of the dialog.
            ToastUtils.MyToastShort(StringUtils.getString(getPostBean.getInfo()));
        }
    }
}
