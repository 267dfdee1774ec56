/*
 * Shows each LikeAgentBean's picture as a round of head images in a row; no text is bound.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.widget.ImageView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.LikeAgentBean;
import cn.velvivel.yihaofang.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 项目详情 热销经纪人头像列表适配器
 */
public class DetailsAgentListAdapter extends BaseQuickAdapter<LikeAgentBean, BaseViewHolder> {


    public DetailsAgentListAdapter() {
        super(R.layout.item_details_agent, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeAgentBean item) {

        // Only the picture is bound. The mipmap head drawable is handed to the image helper
        // together with the picture URL.
        GlideUtils.showImageView(mContext, R.mipmap.profile_img_head_man, item.getPicture(), (ImageView) helper.getView(R.id.iv_head));
    }
}
