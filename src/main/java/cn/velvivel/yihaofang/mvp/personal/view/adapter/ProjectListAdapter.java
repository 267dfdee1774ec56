/*
 * Binds property listings to rows showing name, price per square metre, city and district with
 * distance, commission, a sale-state badge, a signing tag, building-type labels and a thumbnail
 * loaded through GlideUtils. Raw fields pass through StringUtils before display, and showSellState
 * maps the sale-state name to one of three badges or hides the badge.
 */
package cn.velvivel.yihaofang.mvp.personal.view.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.view.LabelsView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import cn.velvivel.yihaofang.utils.StringUtils;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘列表
 */

public class ProjectListAdapter extends BaseQuickAdapter<NewPropertyBean, BaseViewHolder> {

    public ProjectListAdapter() {
        super(R.layout.item_project_list, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewPropertyBean projectBean) {
        baseViewHolder.setText(R.id.tv_house_name, StringUtils.getValue(projectBean.getName()));

        String price = StringUtils.getValue(projectBean.getMinPrice());
        // A price of "0", "0.0" or an empty string shows "暂无定价"; any other value gets the unit
        // appended, so "8500" becomes "8500元/m²".
        baseViewHolder.setText(R.id.tv_house_price, price.equals("0") || price.equals("0.0") || price.equals("") ? "暂无定价" : price + "元/m²");

        String location = StringUtils.getString(projectBean.getCityName()) + StringUtils.getString(projectBean.getBoroughName());
        if (projectBean.getDistance() != null && !"0".equals(projectBean.getDistance())) {
            int distance = Integer.parseInt(projectBean.getDistance());
            // Distances above 1000 are shown in whole km by integer division, and all others in
            // metres: 2500 gives "(2km)", 1000 gives "(1000m)" and 800 gives "(800m)".
            baseViewHolder.setText(R.id.tv_address, location + "(" + distance / (distance > 1000 ? 1000 : 1) + (distance > 1000 ? "km)" : "m)"));
        } else {
            baseViewHolder.setText(R.id.tv_address, location + "(暂无)");
        }

        baseViewHolder.setText(R.id.tv_house_commission, cn.velvivel.yihaofang.utils.StringUtils.getNoValue(projectBean.getCommissionMoney()));
        showSellState((TextView) baseViewHolder.getView(R.id.tv_is_sale_project), StringUtils.getValue(projectBean.getSaleStateName()));
        //是否签约
        TextView tvSign = baseViewHolder.getView(R.id.tv_sign_project);
        // Only an exact "0" hides the sign tag; any other value, including getValue's placeholder
        // for a missing one, shows it.
        if (StringUtils.getValue(projectBean.getIsSign()).equals("0")) {
            tvSign.setVisibility(View.GONE);
        } else {
            tvSign.setVisibility(View.VISIBLE);
        }
        //建筑类型
        List<String> list = new ArrayList<>();
        LabelsView labels = baseViewHolder.getView(R.id.labels_view);
        String buildingType = StringUtils.getString(projectBean.getBuildTypeName());
        // The -1 limit keeps empty pieces, so "住宅," yields two labels and an empty type string
        // yields one, and each piece goes through getValue.
        for (int i = 0; i < buildingType.split("\\,", -1).length; i++) {
            list.add(StringUtils.getValue(buildingType.split("\\,", -1)[i]));
        }
        labels.setLabels(list);
        GlideUtils.showSmallImageView(mContext, projectBean.getImageUrl(), (ImageView) baseViewHolder.getView(R.id.iv_house_pic));
        // The divider is hidden only on the row at layout position getItemCount() - 2, and every
        // other row shows it.
        baseViewHolder.setVisible(R.id.line, baseViewHolder.getLayoutPosition() != getItemCount() - 2);
    }

    private void showSellState(TextView tvIsSale, String state) {
        // The badge is made visible first because a reused row may have been hidden by the default
        // branch on an earlier bind.
        tvIsSale.setVisibility(View.VISIBLE);
        // Both pre-sale names share the "待售" badge, sold-out and withdrawn share "售罄", and any
        // other name hides the badge.
        switch (state) {
            case "待开盘":
            case "预售":
                tvIsSale.setBackgroundResource(R.drawable.bg_project_is_will_sale);
                tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellowNew));
                tvIsSale.setText("待售");
                break;
            case "在售":
                tvIsSale.setBackgroundResource(R.drawable.bg_project_is_sale);
                tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlueNew));
                tvIsSale.setText("在售");
                break;
            case "售罄":
            case "撤场":
                tvIsSale.setBackgroundResource(R.drawable.bg_project_is_sale_dark);
                tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGrayNew));
                tvIsSale.setText("售罄");
                break;
            default:
                tvIsSale.setVisibility(View.GONE);
                break;
        }
    }
}
