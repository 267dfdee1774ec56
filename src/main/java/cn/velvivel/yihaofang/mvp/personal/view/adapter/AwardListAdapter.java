/*
 * Binds award records to rows, each with two RewordTextView lines and two name fields colored
 * against a search string. The cj fields feed the first line with type 2 and the dk fields feed
 * the second with type 1, and a line is hidden when its start time is empty. A tap on a line's tip
 * icon goes to a single OnTipClickListener with the record, the same type number and that line's
 * tip ImageView.
 */
package cn.velvivel.yihaofang.mvp.personal.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordBean;
import cn.velvivel.yihaofang.utils.TextUtils;
import cn.velvivel.yihaofang.view.RewordTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import cn.velvivel.yihaofang.utils.StringUtils;

import java.util.List;

public class AwardListAdapter extends BaseQuickAdapter<AwardRecordBean.DataBean.RecieveMoneyRecordListBean, BaseViewHolder> {
    /**
     * Holds the search text from the last two-argument setNewData call; it is null until then and
     * is shared by every row bound afterwards.
     */
    private String search;

    public AwardListAdapter() {
        super(R.layout.item_award_list, null);
    }

    /**
     * Replaces the list and the search text together, whereas the inherited one-argument
     * setNewData leaves the old search in place.
     */
    public void setNewData(@Nullable List<AwardRecordBean.DataBean.RecieveMoneyRecordListBean> data, String search) {
        super.setNewData(data);
        this.search = search;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AwardRecordBean.DataBean.RecieveMoneyRecordListBean dataBean) {
        // Every field is passed through StringUtils.getValue first, so the "暂无" checks below
        // compare its output rather than raw nulls.
        String dkStartCreatTime = StringUtils.getValue(dataBean.getDkStartCreatTime());
        String dkEndCreatTime = StringUtils.getValue(dataBean.getDkEndCreatTime());
        String cjStartCreatTime = StringUtils.getValue(dataBean.getCjStartCreatTime());
        String cjEndCreatTime = StringUtils.getValue(dataBean.getCjEndCreatTime());
        String cjEndIsAchieve = StringUtils.getValue(dataBean.getCjEndIsAchieve());
        String dkEndIsAchieve = StringUtils.getValue(dataBean.getDkEndIsAchieve());
        RewordTextView rtvReword1 = baseViewHolder.getView(R.id.rtv_reword1);
        // Only the start time decides visibility. When it is empty (getValue gives "暂无"), the line
        // is hidden and the end time, money and achieve values are not shown at all.
        if (cjStartCreatTime.equals("暂无")) {
            rtvReword1.setVisibility(View.GONE);
        } else {
            rtvReword1.setVisibility(View.VISIBLE);
            rtvReword1.setReword(StringUtils.getValue(dataBean.getCjStartMoney()), StringUtils.getValue(dataBean.getCjEndMoney()),
                    cjStartCreatTime, cjEndCreatTime, cjEndIsAchieve, 2, search);
        }

        RewordTextView rtvReword2 = baseViewHolder.getView(R.id.rtv_reword2);
        if (dkStartCreatTime.equals("暂无")) {
            rtvReword2.setVisibility(View.GONE);
        } else {
            rtvReword2.setVisibility(View.VISIBLE);
            rtvReword2.setReword(StringUtils.getValue(dataBean.getDkStartMoney()), StringUtils.getValue(dataBean.getDkEndMoney()),
                    dkStartCreatTime, dkEndCreatTime, dkEndIsAchieve, 1, search);
        }
        // Both name fields go through TextUtils.textChangeColor with the same search string as the
        // reward lines.
        TextUtils.textChangeColor((TextView) baseViewHolder.getView(R.id.tv_name), StringUtils.getValue(dataBean.getPropertyName()), search);
        TextUtils.textChangeColor((TextView) baseViewHolder.getView(R.id.tv_customer_name), StringUtils.getValue(dataBean.getCustomerName()), search);

        // Tip listeners are set again on each bind because holders are reused and would otherwise
        // still point at an earlier record. onTipClickListener is read at click time, so a
        // listener set after binding still receives taps.
        rtvReword2.setOnTipClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTipClickListener != null) {
                    // Type 1 matches the type given to setReword for this line, and the first line
                    // uses 2.
                    onTipClickListener.onTipClick(dataBean, 1, rtvReword2.getIvTip());
                }
            }
        });

        rtvReword1.setOnTipClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTipClickListener != null) {
                    onTipClickListener.onTipClick(dataBean, 2, rtvReword1.getIvTip());
                }
            }
        });

    }

    public interface OnTipClickListener {
        void onTipClick(AwardRecordBean.DataBean.RecieveMoneyRecordListBean item, int type, ImageView ivTip);
    }

    private OnTipClickListener onTipClickListener;

    public void setOnTipClickListener(OnTipClickListener onTipClickListener) {
        this.onTipClickListener = onTipClickListener;
    }
}
