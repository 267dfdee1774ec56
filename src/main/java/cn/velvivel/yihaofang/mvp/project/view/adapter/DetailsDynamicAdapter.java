/*
 * Binds news items to rows with a title, an update time and an optional first image. In details
 * mode the list is limited to one visible row. Which row counts as last, and so hides its divider,
 * follows the overridden getItemCount.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 楼盘动态适配器
 */

public class DetailsDynamicAdapter extends BaseQuickAdapter<DynamicInfoBean, BaseViewHolder> {
    /**
     * When true, at most one row is shown.
     */
    private boolean inDetails;

    public DetailsDynamicAdapter(boolean inDetails) {
        super(R.layout.item_rv_news, null);
        this.inDetails=inDetails;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicInfoBean item) {
        helper.setText(R.id.tv_news, StringUtils.getValue(item.getTitle()));
        helper.setText(R.id.tv_project, StringUtils.getString(item.getUpdateTime()));
        // A null main picture becomes an empty string and hides the image. Otherwise the string
        // may hold comma-separated URLs and only the first is loaded, e.g. "a.jpg,b.jpg" loads
        // a.jpg.
        String imgUrl = item.getMainPicture() == null ? "" : "" + item.getMainPicture();
        if (imgUrl.equals("")) {
            helper.getView(R.id.iv_news).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_news).setVisibility(View.VISIBLE);
            GlideUtils.showSmallImageView(mContext, imgUrl.split(",")[0], (ImageView) helper.getView(R.id.iv_news));
        }
        // The divider is hidden on the last counted row. In details mode with 5 items the count is
        // 1, so the single shown row has no line.
        helper.setVisible(R.id.line,(getItemCount()-1)!=helper.getLayoutPosition());
    }

    @Override
    public int getItemCount() {
        // Returns the real count when it is 0 or 1 or when not in details mode; otherwise returns
        // 1.
        return super.getItemCount()<=1||!inDetails?super.getItemCount():1;
    }
}
