/*
 * Shows a horizontal row of drawables given as resource ids, each 125×127 dp, with an 18 dp outer
 * margin on the first and last and no space between.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.widget.LinearLayout;

import cn.velvivel.yihaofang.R;
import com.dalvinia.common.utils.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

/**
 * 项目详情 佣金规则 适配器
 */
public class DetailsRulerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public DetailsRulerAdapter() {
        super(R.layout.item_details_ruler, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        // The item is a drawable resource id, not a URL.
        helper.setImageResource(R.id.iv_ruler, item);

        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(DensityUtil.dip2px(Utils.getContext(), 125), DensityUtil.dip2px(Utils.getContext(), 127));
        // With 3 items the margins are (18,0), (0,0), (0,18), so the images touch each other and
        // only the row ends are inset.
        layout.setMargins(DensityUtil.dip2px(Utils.getContext(),
                helper.getLayoutPosition() == 0 ? 18 : 0),
                0,
                DensityUtil.dip2px(Utils.getContext(),
                        helper.getLayoutPosition() == getItemCount() - 1 ? 18 : 0),
                0);
        helper.itemView.setLayoutParams(layout);
    }
}
