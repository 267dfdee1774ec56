/*
 * Shows a list dialog over AnaylyzeBean items in one of two modes, chosen by tag: 0 for single
 * choice, 1 for multi choice with confirm and cancel buttons. The constructor inflates the layout
 * for that mode and fills its adapter. showDialog then creates an AlertDialog, attaches the
 * prepared view, wires the click handlers for the mode and sizes the window. In single mode a row
 * tap reports its position to OnItemClickedListener and closes the dialog; in multi mode confirm
 * passes the adapter's checked list to OnConfirmItemClickedListener. Listeners are read at click
 * time, and dismiss acts only after showDialog has stored the dialog.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.DialogMoreAdapter;
import cn.velvivel.yihaofang.adapter.DialogSingleAdapter;
import cn.velvivel.yihaofang.mvp.customer.bean.AnaylyzeBean;
import com.dalvinia.common.utils.LogUtils;

import java.util.List;

public class AnalyzeDialog
{
    private static final String TAG = "AnalyzeDialog";
    private View view;
    private List<AnaylyzeBean> data;
    private DialogSingleAdapter adapter;
    /**
     * Selects the mode: 0 builds the single-choice view, 1 builds the multi-choice view;
     * showDialog branches on the same value.
     */
    private int tag;
    private DialogMoreAdapter moreAdapter;
    private String id;
    private Activity activity;
    private Context context;
    private ListView lv;
    private TextView tvConfirm;
    private TextView tvCancel;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private int position;//选中的position

    /**
     * Only tag 0 or 1 assigns view and lv, and showDialog needs view to be set.
     */
    public AnalyzeDialog(Context context,int tag, List<AnaylyzeBean> data,String id)
    {
        this.data = data;
        this.tag = tag;
        this.context = context;
        this.id = id;

        if(tag==0){
            adapter = new DialogSingleAdapter();
            view = View.inflate(context, R.layout.dialog_single_check, null);
            lv = (ListView) view.findViewById(R.id.lv);
            lv.setAdapter(adapter);
            adapter.setData(data,id);
        }else if(tag ==1){
            moreAdapter = new DialogMoreAdapter();
            view = View.inflate(context, R.layout.dialog_more_check, null);
            lv = (ListView) view.findViewById(R.id.lv);
            // Keeps the confirm label in step with the selection, e.g. three checked items give
            // "确定(3)" and none gives plain "确定". tvConfirm is looked up a few lines later, which
            // is early enough because this callback runs only on a tap.
            moreAdapter.setOnItemClickListener(new DialogMoreAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position) {
                    LogUtils.i("check's num is "+moreAdapter.getCheckItem().size());
                    if(moreAdapter.getCheckItem().size()>0){
                        tvConfirm.setText("确定("+moreAdapter.getCheckItem().size()+")");
                    }else{
                        tvConfirm.setText("确定");
                    }

                }
            });
            lv.setAdapter(moreAdapter);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
            moreAdapter.setData(data,id);
            // Applies the same label rule once after setData, so items that start out checked are
            // counted before any tap.
            if(moreAdapter.getCheckItem().size()>0){
                tvConfirm.setText("确定("+moreAdapter.getCheckItem().size()+")");
            }else{
                tvConfirm.setText("确定");
            }

        }
    }


    /**
     * The activity only supplies the WindowManager used for screen size; the dialog itself is
     * built from the constructor's context.
     */
    public void showDialog(final Activity activity){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final  AlertDialog dialog = builder.create();
        alertDialog = dialog;
        // The dialog is shown first so that its window exists, and setContentView then replaces
        // the default alert layout with the inflated view.
        dialog.show();
        // The view outlives each dialog, so on a second call it is still attached to the earlier
        // window; detaching it lets setContentView accept it again.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);

        // Handlers are attached on every show and capture this call's dialog, so a tap closes the
        // dialog currently on screen.
        if(tag==0){
            lv.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(onItemClickedListener!=null){
                        onItemClickedListener.onItemClicked(position);
                    }
                    dialog.dismiss();
                }
            });
        }else if(tag==1){
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Integer> checked = moreAdapter.getCheckItem();
                    if(onConfirmItemClickedListener!=null){
                        onConfirmItemClickedListener.onItemClicked(checked);
                    }
                    dialog.dismiss();
                }
            });
        }

        WindowManager m = activity.getWindowManager();
        Window window = dialog.getWindow();
        //去掉背景
        window.setBackgroundDrawable(new ColorDrawable(0));

        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // More than six rows caps the height at 60% of the screen, e.g. a 1920 px tall screen
        // gives 1152 px; otherwise the height wraps its content. Width is 80% in both cases, e.g.
        // 1080 px wide gives 864 px.
        if(data.size()>6){
            p.height = (int) (d.getHeight() * 0.6);   //高度设置为屏幕的0.6，根据实际情况调整
            p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8，根据实际情况调整
        }else {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度随内容自适应
            p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8，根据实际情况调整
        }


        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Does nothing before the first showDialog, because alertDialog is still null.
     */
    public void dismiss(){
        if(alertDialog!=null){
            alertDialog.dismiss();
        }
    }

    private OnItemClickedListener onItemClickedListener;
    /**
     * Receives the tapped row's index in the data list (single mode only).
     */
    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener){
        this.onItemClickedListener  = onItemClickedListener;
    }

    private OnConfirmItemClickedListener onConfirmItemClickedListener;
    /**
     * Receives the adapter's checked item list when confirm is tapped (multi mode only).
     */
    public interface OnConfirmItemClickedListener {
        void onItemClicked(List<Integer> position);
    }

    public void setOnConfirmItemClickedListener(OnConfirmItemClickedListener onConfirmItemClickedListener){
        this.onConfirmItemClickedListener  = onConfirmItemClickedListener;
    }



}
