/*
 * Shows a progress popup that can't be cancelled, for an update download. The constructor inflates
 * the layout and finds its ProgressBar. showDialog puts that view into a new AlertDialog that is
 * 80% of the display width and 200 dp high. setProgress moves the bar and closes the popup at 100.
 * The field dialog is the shared state: showDialog sets it, dismiss clears it, and setProgress
 * ignores updates while it is null.
 */
package com.dalvinia.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.dalvinia.common.R;
import com.dalvinia.common.utils.DensityUtil;
import com.dalvinia.common.utils.Utils;

public class UpdateApkProgressDialog {

    private static final String TAG = "UpdateApkProgressDialog";
    private static int REQUEST_CALL_PHONE = 101;
    private String name;

    private Context context;
    private String phone;


    private View view;
    private ProgressBar progressBar;

    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    private OnConfirmItemClickedListener onConfirmItemClickedListener;


    /**
     * Only inflates the layout; nothing is visible until showDialog.
     */
    public UpdateApkProgressDialog(Context ctx) {
        context = ctx;
        view = View.inflate(ctx, R.layout.dialog_update_apk_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
    }



    public void showDialog(final Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.show();
        // The same view instance is reused across showDialog calls, so it is detached from a
        // previous dialog first, because a View can't be added to a second parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        // The back key and outside touches can't close it; it closes only through dismiss or
        // through setProgress reaching 100.
        dialog.setCancelable(false);
        WindowManager windowManager = activity.getWindowManager();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Display display = windowManager.getDefaultDisplay();
        lp = window.getAttributes();
        // A fixed height of 200 goes through DensityUtil.dip2px. The width is 80% of the display,
        // so 720 px becomes 576.
        lp.height = DensityUtil.dip2px(Utils.getContext(), 200);
        lp.width = (int)(display.getWidth()*0.8);
        dialog.getWindow().setAttributes(lp);


    }
     /**
      * Does nothing when no dialog is showing. Clearing the field makes later setProgress calls do
      * nothing.
      */
     public void dismiss(){
        if (dialog != null) dialog.dismiss();
         dialog = null;
    }

    /**
     * Values reach the bar as given. For example, 42 moves the bar and keeps the dialog, while 100
     * or 120 also dismisses it. After that, further calls do nothing because dialog is null.
     */
    public void setProgress(int progress){
        if(dialog != null){
            if(progressBar != null){
                progressBar.setProgress(progress);
            }
            if (progress >= 100)dismiss();
        }
    }

    public interface OnConfirmItemClickedListener{
        void onItemClicked();
    }

    public void setOnConfirmItemClickedListener(OnConfirmItemClickedListener onConfirmItemClickedListener) {
        this.onConfirmItemClickedListener = onConfirmItemClickedListener;
    }
}
