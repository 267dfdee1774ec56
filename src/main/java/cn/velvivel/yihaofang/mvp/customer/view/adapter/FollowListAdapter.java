/*
 * Lists follow-up records with name, time, text and an image loaded by GlideUtils from the picture
 * value, with profile_img_head_man also passed to it. A constructor flag limits the list to at
 * most three visible records.
 */
package cn.velvivel.yihaofang.mvp.customer.view.adapter;

import android.widget.ImageView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowNewListBean;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FollowListAdapter extends BaseQuickAdapter<FollowNewListBean, BaseViewHolder> {

    /**
     * True shows every record; false caps the visible count in getItemCount.
     */
    private boolean all;

    public FollowListAdapter(boolean all) {
        super(R.layout.item_follow, null);
        this.all = all;
    }

    @Override
    public int getItemCount() {
        // If all is false and there are 4 or more records, the count is 3; otherwise it is the
        // normal count. For example, 5 records give 3 and 2 records give 2. A null data list falls
        // through to super.getItemCount().
        return !all ? (getData() != null && getData().size() >= 4 ? 3 : super.getItemCount()) : super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowNewListBean followNewListBean) {
        holder.setText(R.id.tv_follow_name, StringUtils.getValue(followNewListBean.getName()));
        holder.setText(R.id.tv_follow_time, StringUtils.getValue(followNewListBean.getFollowTime()));
        holder.setText(R.id.tv_follow_content, StringUtils.getValue(followNewListBean.getText()));
        GlideUtils.showImageView(mContext, R.mipmap.profile_img_head_man, StringUtils.getString(followNewListBean.getPicture()), (ImageView) holder.getView(R.id.iv_follow_type));
    }
}
