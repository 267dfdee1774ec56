/*
 * Shows recommended properties as 150 dp wide cards in a horizontal row. Each card has a head
 * image, a name, a price line with city and district, and a commission line. The first and last
 * cards get wider outer margins.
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

/**
 * 猜你喜欢楼盘列表适配器
 *
 */
public class DetailsGuessYouLikeAdapter extends BaseQuickAdapter<NewPropertyBean, BaseViewHolder> {

    public DetailsGuessYouLikeAdapter() {
        super(R.layout.item_project_same_place_in_details, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewPropertyBean item) {

        //设置楼盘的头图
        GlideUtils.showSmallImageView(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_house_pic));
        //设置楼盘名称
        String propertyName = item.getName();
        helper.setText(R.id.tv_house_name, propertyName);
        //设置楼盘最低价格
        String trim = StringUtils.getValue(item.getMinPrice()).trim();
        // The trimmed minimum price of exactly "0" or "0.0" shows 暂无定价 instead of a price; any
        // other value gets 元/m² appended. After that comes "·" and then the city and borough names
        // joined with no separator, e.g. price "12000", city "A", borough "B" gives
        // "12000元/m²·AB".
        helper.setText(R.id.tv_house_price, (trim.equals("0") || trim.equals("0.0") ? "暂无定价" : trim + "元/m²") + "·" + StringUtils.getValue(item.getCityName()) + StringUtils.getValue(item.getBoroughName()));
        //设置楼盘佣金
        helper.setText(R.id.tv_house_commission, "佣金:" + StringUtils.getNoValue(item.getCommissionMoney()).trim());
        // The params are rebuilt on every bind because views are recycled. The first card gets a
        // 15 dp left margin and the last a 15 dp right margin; all other sides get 5 dp.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(DensityUtil.dip2px(Utils.getContext(), 150), LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setMargins(DensityUtil.dip2px(Utils.getContext(),
                helper.getLayoutPosition() == 0 ? 15 : 5),
                0,
                DensityUtil.dip2px(Utils.getContext(),
                        helper.getLayoutPosition() == getItemCount() - 1 ? 15 : 5),
                0);
        helper.itemView.setLayoutParams(layout);
    }
}
