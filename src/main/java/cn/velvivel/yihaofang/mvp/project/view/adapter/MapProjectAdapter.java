/*
 * Binds properties into map-page cards with name, average price, area line, sale state and an
 * image, and gives each card position-based horizontal margins. A selected index is kept, and
 * setting it forces every row to rebind.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

public class MapProjectAdapter extends BaseQuickAdapter<NewPropertyBean, BaseViewHolder> {
    /**
     * Holds the index given to setSelect. It starts at 0.
     */
    private int select;

    public MapProjectAdapter() {
        super(R.layout.item_map_project, null);
    }

    /**
     * Uses notifyDataSetChanged, so every row is redrawn, not just the old and new selections.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, NewPropertyBean newPropertyBean) {
        // 设置数据
        holder.setText(R.id.tv_project, StringUtils.getString(newPropertyBean.getName()));
        // The prefix 均价 comes before the formatted minimum price. The price must parse as a double
        // or the bind throws.
        holder.setText(R.id.tv_price, "均价" + StringUtils.getHousePrice(Double.valueOf(newPropertyBean.getMinPrice())));
        holder.setText(R.id.tv_area, "建面" + "  " + StringUtils.getString(newPropertyBean.getName()));
        holder.setText(R.id.tv_state, StringUtils.getString(newPropertyBean.getSaleStateName()));
        // 设置图片
        GlideUtils.showBigImageView(mContext, HttpImageUtils.getImageUrl(newPropertyBean.getImageUrl()), (ImageView) holder.getView(R.id.iv_project));

        // 控制间距
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same rule as the home strips: 20 dp outside the first and last cards and 5 dp
        // elsewhere, with no vertical margin.
        layout.setMargins(DensityUtil.dip2px(Utils.getContext(), holder.getLayoutPosition() == 0 ? 20 : 5), 0,
                DensityUtil.dip2px(Utils.getContext(), holder.getLayoutPosition() == getItemCount() - 1 ? 20 : 5), 0);
        holder.itemView.setLayoutParams(layout);
    }
}
