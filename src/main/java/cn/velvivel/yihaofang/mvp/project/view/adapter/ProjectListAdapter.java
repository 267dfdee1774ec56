/*
 * Binds properties into the main list rows: name, price per square metre, address with distance,
 * commission, sale badge, signed flag, build-type labels and image. It also keeps a sort mode that
 * reorders the adapter's own data list in place. setNewData reapplies the stored mode, so every
 * new list arrives already in the chosen order.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.support.annotation.Nullable;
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
import java.util.Collections;
import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<NewPropertyBean, BaseViewHolder> {
    /**
     * The sort mode is 0 for the original order, 1 for ascending and 2 for descending. It is
     * remembered so later data loads are sorted the same way.
     */
    private int sort = 0;

    public ProjectListAdapter() {
        super(R.layout.item_project_list, null);
    }

    /**
     * Modes other than 0–2 are stored but leave the data unchanged. The list is always redrawn
     * afterwards.
     */
    public void setSort(int sort) {
        this.sort = sort;
        if (getData() != null) {
            switch (sort) {
                // 默认不排序
                case 0:
                    break;
                // 从低到高
                case 1:
                    // Sorts by NewPropertyBean's natural ordering, so the bean must implement
                    // Comparable. Its compareTo decides what "low to high" means.
                    Collections.sort(getData());
                    break;
                // 从高到低
                case 2:
                    // Descending order is built by sorting ascending and then reversing; equal
                    // elements end up in reverse of their ascending order.
                    Collections.sort(getData());
                    Collections.reverse(getData());
                    break;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<NewPropertyBean> data) {
        // The base adapter stores the new list first, so setSort sorts that list and not the
        // previous one.
        super.setNewData(data);
        setSort(sort);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewPropertyBean projectBean) {
        // 房子名字
        baseViewHolder.setText(R.id.tv_house_name, StringUtils.getValue(projectBean.getName()));

        // 多少钱/m2
        String price = StringUtils.getValue(projectBean.getMinPrice());
        // The values "0", "0.0" and the empty string all show the no-price text. Any other value,
        // such as "1.5E4", is shown as written with 元/m² appended.
        baseViewHolder.setText(R.id.tv_house_price, price.equals("0") || price.equals("0.0") || price.equals("") ? "暂无定价" : price + "元/m²");

        // 地址和距离
        String addr = StringUtils.getString(projectBean.getCityName()) + StringUtils.getString(projectBean.getBoroughName());
        // No distance is shown when the distance is null or exactly "0". Any other value must be
        // an integer string, or parseInt throws NumberFormatException.
        if (projectBean.getDistance() != null && !"0".equals(projectBean.getDistance())) {
            int dis = Integer.parseInt(projectBean.getDistance());
            // Above 1000, integer division by 1000 gives whole kilometres, so 2500 shows as
            // "(2km)". 1000 itself stays in metres as "(1000m)", and 800 shows "(800m)".
            baseViewHolder.setText(R.id.tv_address, addr + "(" + (dis / (dis > 1000 ? 1000 : 1)) + (dis > 1000 ? "km)" : "m)"));
        } else {
            baseViewHolder.setText(R.id.tv_address, addr);
        }

        // 佣金
        baseViewHolder.setText(R.id.tv_house_commission, cn.velvivel.yihaofang.utils.StringUtils.getNoValue(projectBean.getCommissionMoney()));

        // 是否在售
        TextView tvIsSale = baseViewHolder.getView(R.id.tv_is_sale_project);
        // The sale badge is styled by showSellState from the state name, after it passes through
        // getValue.
        showSellState(tvIsSale, StringUtils.getValue(projectBean.getSaleStateName()));

        // 是否签约
        TextView tvSign = baseViewHolder.getView(R.id.tv_sign_project);
        // The signed tag is hidden only when the value is exactly "0"; any other value shows it.
        if (StringUtils.getValue(projectBean.getIsSign()).equals("0")) {
            tvSign.setVisibility(View.GONE);
        } else {
            tvSign.setVisibility(View.VISIBLE);
        }

        // 用标签显示建筑类型
        List<String> list = new ArrayList<>();
        LabelsView labels_view = baseViewHolder.getView(R.id.labels_view);
        String str = StringUtils.getString(projectBean.getBuildTypeName());
        // The limit -1 keeps trailing empty pieces, so "a,b," gives three labels including an
        // empty one, and an empty string gives one label. The string is split again on each loop
        // check and each read.
        for (int i = 0; i < str.split("\\,", -1).length; i++) {
            list.add(StringUtils.getValue(str.split("\\,", -1)[i]));
        }
        labels_view.setLabels(list);

        // 加载图片
        GlideUtils.showSmallImageView(mContext, projectBean.getImageUrl(), (ImageView) baseViewHolder.getView(R.id.iv_house_pic));

        //分割线显示
        baseViewHolder.setVisible(R.id.line, baseViewHolder.getLayoutPosition() == getItemCount() - 2 ? false : true);

    }

    /**
     * Several backend states map onto three badge styles. 待开盘 and 预售 both show as 待售, and 售罄 and
     * 撤场 both show as 售罄. Any unlisted state hides the badge, which is why it is made visible
     * first.
     */
    private void showSellState(TextView tvIsSale, String state) {
        tvIsSale.setVisibility(View.VISIBLE);
        switch (state) {
            case "在售":
                tvIsSale.setBackgroundResource(R.drawable.bg_project_is_sale);
                tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlueNew));
                tvIsSale.setText("在售");
                break;
            case "待开盘":
            case "预售":
                tvIsSale.setBackgroundResource(R.drawable.bg_project_is_will_sale);
                tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellowNew));
                tvIsSale.setText("待售");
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
