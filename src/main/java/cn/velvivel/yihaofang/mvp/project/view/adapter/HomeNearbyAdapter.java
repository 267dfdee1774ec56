/*
 * Binds each property into a card with image, name, price, location and commission, and sizes and
 * spaces the card by list position. All work happens in convert, once per bound row: layout params
 * first, then image, then text fields.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

public class HomeNearbyAdapter extends BaseQuickAdapter<NewPropertyBean, BaseViewHolder> {

    public HomeNearbyAdapter() {
        super(R.layout.item_home_nearby_property, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewPropertyBean projectBean) {
        // 设置控制间距
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(DensityUtil.dip2px(Utils.getContext(), 200), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The horizontal margins are 20 dp at the list ends and 5 dp between cards. The vertical
        // margins are a constant 15 dp on top and 27 dp below, whatever the position.
        layout.setMargins(DensityUtil.dip2px(Utils.getContext(), baseViewHolder.getLayoutPosition() == 0 ? 20 : 5),
                DensityUtil.dip2px(Utils.getContext(), 15),
                DensityUtil.dip2px(Utils.getContext(), baseViewHolder.getLayoutPosition() == getItemCount() - 1 ? 20 : 5),
                DensityUtil.dip2px(Utils.getContext(), 27));
        baseViewHolder.itemView.setLayoutParams(layout);

        // 加载图片
        GlideUtils.showBigImageView(mContext, projectBean.getImageUrl(), (ImageView) baseViewHolder.getView(R.id.iv_nearby));

        // 设置数据
        String[] builds = StringUtils.getString(projectBean.getBuildTypeName()).split(",");
        StringBuilder bt = new StringBuilder();
        for (int j = 0; j < builds.length; j++) {
            bt.append(builds[j] + (j == builds.length - 1 ? "" : ","));
        }
        ((TextView) baseViewHolder.getView(R.id.tv_price_area_type)).setHint("\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8");
        baseViewHolder.setText(R.id.tv_name, StringUtils.getString(projectBean.getName()));
        // The minimum price goes through Double.valueOf before formatting, so its text must parse
        // as a number or the bind throws.
        baseViewHolder.setText(R.id.tv_price_area_type, StringUtils.getHousePrice(Double.valueOf(projectBean.getMinPrice())));
        // Joins city and borough directly, then a middle dot, then the raw comma-separated build
        // type names. For example, city "A", borough "B" and types "x,y" give "AB·x,y".
        baseViewHolder.setText(R.id.tv_location, StringUtils.getString(projectBean.getCityName()) + StringUtils.getString(projectBean.getBoroughName()) + "·" + StringUtils.getValue(projectBean.getBuildTypeName()));
        // The commission text goes through getNoValue, whereas the name and location use
        // getString.
        baseViewHolder.setText(R.id.tv_commission, StringUtils.getNoValue(projectBean.getCommissionMoney()));
    }
}
