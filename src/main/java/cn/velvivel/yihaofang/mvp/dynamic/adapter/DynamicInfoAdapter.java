/*
 * Adapter that binds DynamicInfoBean rows to the item_dynamic_info layout. It starts with no data
 * list, and convert sets no views, so each row shows its layout as inflated.
 */
package cn.velvivel.yihaofang.mvp.dynamic.adapter;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DynamicInfoAdapter extends BaseQuickAdapter<DynamicInfoBean, BaseViewHolder> {
    public DynamicInfoAdapter() {
        super(R.layout.item_dynamic_info, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicInfoBean dynamicInfoBean) {

    }
}
