/*
 * Shows reward statistics in a dialog. The constructor fills eight labels from the bean's data
 * list, a money total and a count for each of four cells, and showDialog displays the view at 80%
 * of the screen width. The cell for each entry is chosen by its processType and phase, and entries
 * matching no cell are skipped.
 */
package cn.velvivel.yihaofang.view;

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
import cn.velvivel.yihaofang.beans.RewordRecordStatisticsBean;

import java.util.List;

public class RewordRecordDialog {
    private static final String TAG = "RewordRecordDialog";

    private Context context;
    private View view;

    private TextView tvDealShare;
    private TextView tvDeal;
    private TextView tvLookShare;
    private TextView tvLook;
    private TextView tvDealShareNum;
    private TextView tvDealNum;
    private TextView tvLookShareNum;
    private TextView tvLookNum;


    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    /**
     * A null bean or a null data list leaves every label with the text set in the layout.
     */
    public RewordRecordDialog(Context context, RewordRecordStatisticsBean rewordRecordStatisticsBean) {
        this.context = context;

        view = View.inflate(context, R.layout.dialog_reword_record, null);

        tvDealShare = (TextView) view.findViewById(R.id.tv_deal_share_reword);
        tvDeal = (TextView) view.findViewById(R.id.tv_deal_reword);
        tvLookShare = (TextView) view.findViewById(R.id.tv_look_share_reword);
        tvLook = (TextView) view.findViewById(R.id.tv_look_reword);
        tvDealShareNum = (TextView) view.findViewById(R.id.tv_deal_share_num);
        tvDealNum = (TextView) view.findViewById(R.id.tv_deal_num);
        tvLookShareNum = (TextView) view.findViewById(R.id.tv_look_share_num);
        tvLookNum = (TextView) view.findViewById(R.id.tv_look_num);

        if (rewordRecordStatisticsBean != null) {
            List<RewordRecordStatisticsBean.DataBean> data = rewordRecordStatisticsBean.getData();
            if (data != null) {
                // Entries are applied in list order, so if two entries map to the same cell the
                // later one's values remain.
                for (int i = 0; i < data.size(); i++) {
                    RewordRecordStatisticsBean.DataBean dataBean = data.get(i);
                    int processType = dataBean.getProcessType();
                    int phase = dataBean.getPhase();
                    double totalSendMoney = dataBean.getTotalSendMoney();
                    int tatalCount = dataBean.getTatalCount();

                    // processType 1 fills the look cells and processType 2 the deal cells; within
                    // each, phase 1 fills the plain cell and phase 2 the share cell.
                    if (processType == 1) {
                        if (phase == 1) {
                            // The double is joined as Java prints it, so 12 shows as "12.0元" and
                            // 12.5 as "12.5元"; counts show as whole numbers such as "3个".
                            tvLook.setText(totalSendMoney + "元");
                            tvLookNum.setText(tatalCount + "个");
                        } else if (phase == 2) {
                            tvLookShare.setText(totalSendMoney + "元");
                            tvLookShareNum.setText(tatalCount + "个");
                        }
                    } else if (processType == 2) {
                        if (phase == 1) {
                            tvDeal.setText(totalSendMoney + "元");
                            tvDealNum.setText(tatalCount + "个");
                        } else if (phase == 2) {
                            // For example processType 2, phase 2, money 8.0 and count 4 put "8.0元"
                            // and "4个" in the deal share cells.
                            tvDealShare.setText(totalSendMoney + "元");
                            tvDealShareNum.setText(tatalCount + "个");
                        }
                    }

                }
            }
        }


    }

    /**
     * Builds a new dialog on every call and keeps the latest in alertDialog so dismiss() can close
     * it.
     */
    public void showDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        this.alertDialog = alertDialog;
        alertDialog.show();
        // The same view is reused, and a view may have only one parent, so it is detached from an
        // earlier dialog first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        alertDialog.setContentView(view);

        //修改对话框的宽高
        WindowManager m = activity.getWindowManager();
        Window window = alertDialog.getWindow();
        // Transparent window background, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the display width cut to whole pixels; a display 720 pixels wide gives
        // 576.
        p.width = (int) (d.getWidth() * 0.8);
        alertDialog.getWindow().setAttributes(p);
    }

    /**
     * No effect if showDialog has not been called.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }


}
