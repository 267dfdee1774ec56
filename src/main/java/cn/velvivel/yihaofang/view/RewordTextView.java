/*
 * A compound view that shows a reward line and a share-reward line, each with a date, plus a tip
 * icon. The XML constructor inflates the layout and reads four string attributes, and
 * onFinishInflate finds the children and applies any non-empty ones. The setReword overloads then
 * replace all four texts from amounts given in hundredths, a type flag and an achievement flag.
 * The search variant passes the share line through a shared text helper instead of setting it
 * directly.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

import com.dalvinia.common.utils.Utils;

public class RewordTextView extends RelativeLayout {

    private static final String TAG = "RewordTextView";
    private int type;
    private TextView tvReword,tvDate,tvShareReword,tvShareDate;
    private ImageView ivTip;

    private String reword,date,shareReword,shareDate;

    public RewordTextView(Context context) {
        super(context);
    }

    public RewordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching the inflated layout to this view puts the child views in place before
        // onFinishInflate looks them up.
        LayoutInflater.from(context).inflate(R.layout.text_view_reword, this, true);
        // The indices are positions in the R.styleable.RewordTextView array, which is why date
        // comes from 2 and shareReword from 1.
        TypedArray typedArray = Utils.getContext().obtainStyledAttributes(attrs, R.styleable.RewordTextView);
        reword = typedArray.getString(0);
        date =typedArray.getString(2);
        shareReword=typedArray.getString(1);
        shareDate=typedArray.getString(3);
        typedArray.recycle();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvReword =findViewById(R.id.tv_reword);
        tvDate =findViewById(R.id.tv_date);
        tvShareReword =findViewById(R.id.tv_share_reword);
        tvShareDate =findViewById(R.id.tv_share_date);
        ivTip =findViewById(R.id.iv_tip);

        // Empty or missing attributes leave the text the layout already has.
        if (!TextUtils.isEmpty(reword)) {
            tvReword.setText(reword);
        }
        if (!TextUtils.isEmpty(date)) {
            tvDate.setText(date);
        }
        if (!TextUtils.isEmpty(shareReword)) {
            tvShareReword.setText(shareReword);
        }
        if (!TextUtils.isEmpty(shareDate)) {
            tvShareDate.setText(shareDate);
        }

    }

    /**
     * An isAchieve of "1" shows the share amount. "0" shows the tip and the not-yet-claimed text,
     * and any other value shows the expired text. Only the "1" case parses shareReword, but reword
     * is always parsed, so it must be numeric.
     */
    public void setReword(String reword,String shareReword,String date,String shareDate,String isAchieve,int type){
        boolean isLive =  "1".equals(isAchieve);
        isShowTip("0".equals(isAchieve));
        String s;
        if (type==1){
            s="带看";
        }else {
            s="成交";
        }
        // For example, a reword of "1250" gives 12.5元 and "100" gives 1.0元, because Double's
        // string form keeps one decimal.
        tvReword.setText(s+"奖："+Double.parseDouble(reword)/100+"元");
        tvDate.setText(date);

        if (!isLive){
            tvShareReword.setText(s+"分享奖："+("0".equals(isAchieve)?"暂未领取":"活动已过期"));
            tvShareReword.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
            // The share date is cleared so that no date appears next to an unclaimed or expired
            // reward.
            tvShareDate.setText("");
        }else {
            tvShareReword.setText(s+"分享奖："+Double.parseDouble(shareReword)/100+"元");
            tvShareReword.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
            tvShareDate.setText(shareDate);
        }

    }
    /**
     * This matches the overload above, but it sets the color first and then passes the composed
     * share text and search to cn.velvivel.yihaofang.utils.TextUtils.textChangeColor.
     */
    public void setReword(String reword,String shareReword,String date,String shareDate,String isAchieve,int type,String search){
        boolean isLive =  "1".equals(isAchieve);
        isShowTip("0".equals(isAchieve));
        String s;
        if (type==1){
            s="带看";
        }else {
            s="成交";
        }
        tvReword.setText(s+"奖："+Double.parseDouble(reword)/100+"元");
        tvDate.setText(date);

        if (!isLive){
            tvShareDate.setText("");
            tvShareReword.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
            cn.velvivel.yihaofang.utils.TextUtils.textChangeColor(tvShareReword,s+"分享奖："+("0".equals(isAchieve)?"暂未领取":"活动已过期"),search);
        }else {
            tvShareDate.setText(shareDate);
            tvShareReword.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
            cn.velvivel.yihaofang.utils.TextUtils.textChangeColor(tvShareReword,s+"分享奖："+Double.parseDouble(shareReword)/100+"元",search);
        }

    }

    public ImageView getIvTip() {
        return ivTip;
    }

    /**
     * GONE removes the icon from layout instead of leaving blank space.
     */
    public void isShowTip(boolean b) {
        ivTip.setVisibility(b?VISIBLE:GONE);
    }

    public void setOnTipClickListener(OnClickListener listener) {
        ivTip.setOnClickListener(listener);
    }
}
