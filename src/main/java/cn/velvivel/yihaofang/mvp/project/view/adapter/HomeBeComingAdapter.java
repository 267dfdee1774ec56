/*
 * Shows each property as a fixed-size card with its image and name, and sets the card's outer
 * margins from its position in the list. The constructor supplies the row layout, and the base
 * adapter calls convert for every row it binds.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

public class HomeBeComingAdapter extends BaseQuickAdapter<NewPropertyBean, BaseViewHolder> {

    public HomeBeComingAdapter() {
        super(R.layout.item_home_be_coming_soon, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewPropertyBean projectBean) {
        // 加载图片
        GlideUtils.showBigImageView(mContext, projectBean.getImageUrl(), (ImageView) baseViewHolder.getView(R.id.iv_be_coming));
        baseViewHolder.setText(R.id.tv_be_coming, StringUtils.getValue(projectBean.getName()));

        // 控制间距
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(DensityUtil.dip2px(Utils.getContext(), 200), DensityUtil.dip2px(Utils.getContext(), 150));
        // The first row gets 20 dp on the left and the last row 20 dp on the right; every other
        // side gets 5 dp. A one-item list gets 20 dp on both sides.
        layout.setMargins(DensityUtil.dip2px(Utils.getContext(), baseViewHolder.getLayoutPosition() == 0 ? 20 : 5),
                0,
                DensityUtil.dip2px(Utils.getContext(), baseViewHolder.getLayoutPosition() == getItemCount() - 1 ? 20 : 5),
                0);
        baseViewHolder.itemView.setLayoutParams(layout);
    }
}
