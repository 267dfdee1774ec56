/*
 * Shows a titled single-choice list of strings anchored to the bottom of the screen with the
 * data_picker_dialog_bottom window animation. The constructor inflates the layout, sets the title
 * and hands the data and the preselected string to the adapter. showDialog creates the AlertDialog
 * and attaches the view. A row tap marks that string as checked, reports its position to
 * OnItemClickedListener and closes the dialog. The confirm listener is stored but never invoked
 * here.
 */
package cn.velvivel.yihaofang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.DialogSingleStringAdapter;

import java.util.List;

public class CheckJogDialog
{
    private static final String TAG = "AnalyzeDialog";
    private View view;
    private List<String> data;
    private Context context;
    private ListView lv;
    private TextView tvFinish;
    private TextView tvCancel;
    private TextView tvTitle;
    private DialogSingleStringAdapter adapter;

    /**
     * check is the string the adapter shows as selected when the dialog opens.
     */
    public CheckJogDialog(Context context, String title, List<String> data, String check)
    {
        this.data = data;
        this.context = context;
        adapter = new DialogSingleStringAdapter();
        view = View.inflate(context, R.layout.dialog_single_string_check, null);
        lv = (ListView) view.findViewById(R.id.lv);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        lv.setAdapter(adapter);
        tvTitle.setText(title);
        adapter.setData(data,check);
    }

    public void showDialog(Activity activity){

        // The dialog stays local to this method, so it closes only through a row tap or its own
        // handling.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final  AlertDialog dialog = builder.create();
        dialog.show();
        // Reusing the view across shows requires detaching it from any earlier dialog before
        // setContentView.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);


        lv.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Updating the adapter's checked string before the callback keeps the selection
                // right if the dialog is reopened; position indexes the constructor's list.
                adapter.setCheck(data.get(position));
                if(onItemClickedListener!=null){
                    onItemClickedListener.onItemClicked(position);
                }
                dialog.dismiss();
            }
        });

        WindowManager m = activity.getWindowManager();
        Window window = dialog.getWindow();
        //去掉背景
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.data_picker_dialog_bottom);
        window.setBackgroundDrawable(new ColorDrawable(0));

        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // More than six rows cap the height at 60% of the screen; six or fewer wrap content. The
        // width always fills the screen.
        if(data.size()>6){
            p.height = (int) (d.getHeight() * 0.6);   //高度设置为屏幕的0.6，根据实际情况调整
        }else {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度随内容自适应
        }
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度填满屏幕


        dialog.getWindow().setAttributes(p);     //设置生效
    }


    private OnItemClickedListener onItemClickedListener;
    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener){
        this.onItemClickedListener  = onItemClickedListener;
    }

    /**
     * Stored only; nothing here calls it.
     */
    private OnConfirmItemClickedListener onConfirmItemClickedListener;
    public interface OnConfirmItemClickedListener {
        void onItemClicked(List<Integer> position);
    }

    public void setOnConfirmItemClickedListener(OnConfirmItemClickedListener onConfirmItemClickedListener){
        this.onConfirmItemClickedListener  = onConfirmItemClickedListener;
    }



}
