/*
 * Shows a red-packet dialog, claims the packet from the server when it is opened, and reacts to
 * the result according to the tag. The constructor picks the message for the tag; showDialog
 * attaches the view, sets up the close and open buttons and plays a pop-in animation. The open
 * button starts requestRedPacket, and its response calls openRedPacket. That method shrinks the
 * view, broadcasts searchStr, and then stores the amount, starts OpenRedPacketActivity, shows a
 * follow-up dialog or toasts the server message. showDialog must run before the response arrives,
 * since it sets the activity and image view that openRedPacket uses.
 */
package cn.velvivel.yihaofang.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.GetRedPacketBean;
import cn.velvivel.yihaofang.beans.PropertyMessageBean;
import cn.velvivel.yihaofang.manager.ListenerManager;
import cn.velvivel.yihaofang.mvp.customer.view.activity.OpenRedPacketActivity;
import cn.velvivel.yihaofang.utils.ApiUtils;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.FastJsonRequest;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.utils.VolleyController;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvinia.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class RedPacketDialog {
    private static final String TAG = "RedPacketDialog";
    private static int REQUEST_CALL_PHONE = 101;
    private static final String TYPE = "type";
    private static final String HOUSE_PROCESS_ID = "houseprocessId";
    private static final String MEMBER_ID = "memberId";
    private static final String PROPERTY_ID = "propertyId";

    private Context context;
    private View view;

    private TextView tvRedPacket;
    private Button btnOpen;
    private Button btnClose;

    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private String phone;

    private OnConfirmItemClickedListener onConfirmItemClickedListener;
    private int tag;//0分享 1带看 2成交
    private String houseProcessId;
    private String propertyId;
    private String searchStr;
    private FastJsonRequest<GetRedPacketBean> redpacketRequest;

    private Dialog loadingDialog;
    private AnimatorSet animatorSet;
    private ObjectAnimator animator;
    private ImageView ivReword;
    private Activity activity;
    /**
     * Set only when a tag 0 claim succeeds, from the server's info string, and read back through
     * getReword.
     */
    private double reword;
    /**
     * These four award texts are held only to pass on to GuanZhuDalviniaDialog when a claim fails
     * with the keyword checked in openRedPacket.
     */
    private String toLook;
    private String toDeal;
    private String toDealTime;
    private String toLookTime;
    private ObjectAnimator animator1;
    private AnimatorSet animatorSet1;
    private PropertyMessageBean bean;

    public RedPacketDialog(Context context, int tag, String houseProcessId, String propertyId) {
        this.context = context;
        this.tag = tag;
        this.houseProcessId = houseProcessId;
        this.propertyId = propertyId;

        view = View.inflate(context, R.layout.dialog_red_packet, null);

        btnOpen = (Button) view.findViewById(R.id.btn_open);
        btnClose = (Button) view.findViewById(R.id.btn_close);
        tvRedPacket = (TextView) view.findViewById(R.id.tv_red_packet);

        // Any tag other than 0, 1 or 2 leaves the text from the layout.
        switch (tag) {
            case 0:
                tvRedPacket.setText(R.string.you_have_got_share_reword);
                break;
            case 1:
                tvRedPacket.setText(R.string.you_have_got_look_reword);
                break;
            case 2:
                tvRedPacket.setText(R.string.you_have_got_deal_reword);
                break;
        }

    }

    /**
     * 打开红包动画
     */
    private void openRedPacket(final GetRedPacketBean json) {
        // Stops the endless spin started for tag 0 before the collapse animation plays.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        // Scales the view from its current size down to zero on both axes at once, using the
        // default animator duration.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.play(scaleX).with(scaleY);
        animatorSet1.start();

        // ivReword is set in showDialog, so this needs showDialog to have run first.
        ivReword.setVisibility(View.GONE);

        ListenerManager.getInstence().sendBroadCast(searchStr);

        GetRedPacketBean.Data result = json.getData();
        String status = json.getStatus();
        String info = json.getInfo();

        // With tag 0 a successful claim only records the amount and shows nothing else; a failed
        // claim just closes the dialog.
        if (tag == 0) {//分享
            if (status != null && status.equals("success")) {
                // info must hold a number here, for example "5.5" gives 5.5; a non-numeric info
                // makes Double.valueOf throw NumberFormatException.
                reword = Double.valueOf(info);
            }
        } else {
            if (status != null && status.equals("success")) {
                Intent intent = new Intent(Utils.getContext(), OpenRedPacketActivity.class);
                intent.putExtra(TYPE, tag);
                // Falls back to the string "0" when the response carries no data object.
                intent.putExtra("reword", result != null ? StringUtils.getValue(result.getRecieveMoney()) : "0");
                intent.putExtra("houseProcessId", houseProcessId);
                intent.putExtra(PROPERTY_ID, propertyId);
                // Started from the stored activity with request code 102, so that activity's
                // onActivityResult receives the result.
                activity.startActivityForResult(intent, 102);
            } else {
                // When info contains the fixed keyword, a follow-up dialog gets the award texts
                // from setAward; any other failure is toasted as the server sent it.
                if (info != null && info.contains("公众号")) {
                    GuanZhuDalviniaDialog guanZhuDialog = new GuanZhuDalviniaDialog(context);
                    guanZhuDialog.setAward(toLook,toDeal,toLookTime,toDealTime);
                    guanZhuDialog.showDialog(activity);
                }else {
                    //其他错误
                    ToastUtils.MyToastShort(info);
                }
            }
        }

        // Closes the red-packet dialog after any of the branches above has handled the response.
        dialog.dismiss();
    }

    /**
     * Each call builds a new dialog and replaces activity, ivReword and searchStr, which the later
     * response handling reads.
     */
    public void showDialog(Activity activity, ImageView ivReword, String searchStr) {
        this.activity = activity;
        this.ivReword = ivReword;
        this.searchStr = searchStr;
        builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.show();


        // The view is reused across shows and may have only one parent, so it is detached from any
        // earlier dialog before being set again.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        // Not cancelable, so back presses and outside taps do nothing; only the close button,
        // dismiss() or the claim's result closes it.
        dialog.setCancelable(false);


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog cannot be cancelled either; it stays until the response or
                // error handler dismisses it.
                loadingDialog = ProgressDialog.createLoadingDialog(context, "打开中...");
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                requestRedPacket();

                // Only tag 0 spins the view while waiting: a full Y-axis turn per second, with the
                // child animator repeating until openRedPacket or dismiss cancels the set.
                if (tag == 0) {
                    animatorSet = new AnimatorSet();//组合动画
                    animatorSet.setDuration(1000);//设置动画时间

                    animator = ObjectAnimator.ofFloat(view, "rotationY", 0, 360);
                    animator.setRepeatCount(ValueAnimator.INFINITE);

                    animatorSet.play(animator);//单个动画执行
                    animatorSet.start();

                }
            }
        });


//修改alertDialog 的背景为透明

        WindowManager m = activity.getWindowManager();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Fixed window size, with the 550 and 300 dp values converted by DensityUtil.dip2px.
        p.height = DensityUtil.dip2px(Utils.getContext(), 550);
        p.width = DensityUtil.dip2px(Utils.getContext(), 300);

        dialog.getWindow().setAttributes(p);


        //缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1.1f, 1f);
        // Together with the X animation, the view grows from 20% to 110% and settles at full size
        // over 800 ms, a small overshoot.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1.1f, 1f);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setDuration(800);
        animatorSet2.play(scaleX).with(scaleY);
        animatorSet2.start();

    }

    /**
     * 领取红包
     */
    private void requestRedPacket() {
        // If a request was built before, pending requests queued under the named tag are cancelled
        // and the reference is dropped before a new POST is built.
        if (redpacketRequest != null) {
            VolleyController.getInstance(Utils.getContext()).cancelPendingRequests("getRedPacketBeanFastJsonRequest");
            redpacketRequest = null;
        }

        redpacketRequest = new FastJsonRequest<GetRedPacketBean>(Request.Method.POST, ApiUtils.URL_GET_RED_PACKET, GetRedPacketBean.class, new Response.Listener<GetRedPacketBean>() {
            @Override
            public void onResponse(GetRedPacketBean json) {
                // The loading dialog is closed before the body is examined, so it goes away even
                // when the body is null.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (json != null) {
                    openRedPacket(json);
                } else {
                    // A null body closes every part of the dialog through dismiss() and shows a
                    // short error toast.
                    dismiss();
                    ToastUtils.MyToastShort("领取异常!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors also go through dismiss(), which stops the spin and
                // closes both dialogs before the error toast.
                dismiss();
                ToastUtils.showError(error, "领取失败!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put(HOUSE_PROCESS_ID, houseProcessId);
                map.put(MEMBER_ID, IDUtils.getMemberID());
                map.put(TYPE, tag + "");
                map.put(PROPERTY_ID, propertyId);
                LogUtils.printMap("领取红包", map);
                return map;
            }
        };
        VolleyController.getInstance(Utils.getContext()).addToRequestQueue(redpacketRequest, "redpacketRequest");
    }

    public PropertyMessageBean getBean() {
        return bean;
    }

    public void setBean(PropertyMessageBean bean) {
        this.bean = bean;
    }

    public void setAward(String toLook, String toDeal,String toLookTime,String toDealTime) {
        this.toLook = toLook;
        this.toDeal = toDeal;
        this.toLookTime = toLookTime;
        this.toDealTime = toDealTime;
    }

    /**
     * Each part is checked for null, so this can run before showDialog, before any open tap, or
     * more than once.
     */
    public void dismiss() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public double getReword() {
        return reword;
    }

    public void setReword(double reword) {
        this.reword = reword;
    }

    public void setOnConfirmItemClickedListener(OnConfirmItemClickedListener onConfirmItemClickedListener) {
        this.onConfirmItemClickedListener = onConfirmItemClickedListener;
    }

    public interface OnConfirmItemClickedListener {
        void onItemClicked();
    }
}
