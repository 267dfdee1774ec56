/*
 * Shows a popup of award statistics built from an AwardRecordStatisticsBean. The constructor
 * inflates the layout once, looks up eight TextViews and writes money and count text into them.
 * showDialog later puts that same view into a new AlertDialog that is 80% of the screen width. The
 * text is fixed at construction, so new data needs a new instance, and dismiss acts on the dialog
 * from the latest showDialog call.
 */
package cn.velvivel.yihaofang.mvp.personal.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordStatisticsBean;

import java.util.List;

public class AwardRecordDialog {
    private static final String TAG = "RewordRecordDialog";
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private View view;
    private Context context;
    private TextView tvDealShare;
    private TextView tvDeal;
    private TextView tvLookShare;
    private TextView tvLook;
    private TextView tvDealShareNum;
    private TextView tvDealNum;
    private TextView tvLookShareNum;
    private TextView tvLookNum;
    /**
     * Fills all text now, before any dialog exists; a null bean or a null data list leaves every
     * TextView with its layout text.
     */
    public AwardRecordDialog(Context context, AwardRecordStatisticsBean bean){
        this.context = context;
        view = View.inflate(context, R.layout.dialog_reword_record,null);
        tvDealShare = (TextView) view.findViewById(R.id.tv_deal_share_reword);
        tvDeal = (TextView) view.findViewById(R.id.tv_deal_reword);
        tvLookShare = (TextView) view.findViewById(R.id.tv_look_share_reword);
        tvLook = (TextView) view.findViewById(R.id.tv_look_reword);
        tvDealShareNum = (TextView) view.findViewById(R.id.tv_deal_share_num);
        tvDealNum = (TextView) view.findViewById(R.id.tv_deal_num);
        tvLookShareNum = (TextView) view.findViewById(R.id.tv_look_share_num);
        tvLookNum = (TextView) view.findViewById(R.id.tv_look_num);

        if(bean != null){
            List<AwardRecordStatisticsBean.DataBean> data = bean.getData();
            if(data != null){
                for (int i = 0;i < data.size(); i++){
                    AwardRecordStatisticsBean.DataBean dataBean = data.get(i);
                    int processType = dataBean.getProcessType();
                    int phase = dataBean.getPhase();
                    double totalSendMoney = dataBean.getTotalSendMoney();
                    int tatalCount = dataBean.getTatalCount();
                    // processType picks the tvLook fields (1) or the tvDeal fields (2), and phase
                    // picks the plain (1) or share (2) pair. Any other value is skipped, and a
                    // later entry with the same pair overwrites an earlier one. Example:
                    // processType 2, phase 2, totalSendMoney 12.5 and tatalCount 3 set tvDealShare
                    // to "12.5元" and tvDealShareNum to "3个". A whole amount such as 12 prints as
                    // "12.0元" because it is a double.
                    if(processType == 1){
                        if(phase == 1){
                            tvLook.setText(totalSendMoney + "元");
                            tvLookNum.setText(tatalCount + "个");
                        }else if(phase == 2){
                            tvLookShare.setText(totalSendMoney + "元");
                            tvLookShareNum.setText(tatalCount + "个");
                        }
                    }else if(processType == 2){
                        if(phase == 1){
                            tvDeal.setText(totalSendMoney + "元");
                            tvDealNum.setText(tatalCount + "个");
                        }else if(phase == 2){
                            tvDealShare.setText(totalSendMoney + "元");
                            tvDealShareNum.setText(tatalCount + "个");
                        }
                    }
                }


            }
        }


    }

    public void showDialog(Activity activity){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        android.support.v7.app.AlertDialog alert = builder.create();
        alertDialog = alert;
        alert.show();
        // The view is reused on every call, and a view can have only one parent. If an earlier
        // dialog still holds it, it must be detached first, or setContentView throws.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Set after show() so it replaces the layout the AlertDialog installs when it first shows.
        alert.setContentView(view);
        WindowManager m = activity.getWindowManager();

        Window window = alert.getWindow();
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the display width, truncated: a 1080-pixel-wide display gives 864.
        p.width = (int) (d.getWidth() * 0.8);
        alert.getWindow().setAttributes(p);
    }

    /**
     * Does nothing if showDialog was never called.
     */
    public void dismiss(){
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

}
