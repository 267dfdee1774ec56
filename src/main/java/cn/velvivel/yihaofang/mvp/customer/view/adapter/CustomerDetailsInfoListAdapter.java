/*
 * Lists a customer's detail fields as title and value rows. An image row hides the text value and
 * turns the value string into a URL list through StringUtils.getStringList. It shows thumbnails
 * for at most the first two URLs, and tapping one opens LookImageActivity with the whole list and
 * the tapped index. Text rows hide both thumbnails and show the value. Every branch sets the
 * visibility of the value view and both image views, because holders are recycled between the two
 * row kinds.
 */
package cn.velvivel.yihaofang.mvp.customer.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsInfoListBean;
import cn.velvivel.yihaofang.mvp.personal.view.activity.LookImageActivity;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsInfoListAdapter extends BaseQuickAdapter<CustomerDetailsInfoListBean, BaseViewHolder> {

    public CustomerDetailsInfoListAdapter() {
        super(R.layout.item_customer_details_info, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerDetailsInfoListBean customerDetailsInfoListBean) {
        holder.setText(R.id.tv_title, customerDetailsInfoListBean.getTitle());
        // The divider is hidden only on the last row; with 5 rows, position 4 has none.
        holder.getView(R.id.line).setVisibility(holder.getAdapterPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        if (customerDetailsInfoListBean.isImage()) {
            holder.getView(R.id.tv_value).setVisibility(View.GONE);
            // Final so both click listeners can capture it. A null or empty result hides both
            // thumbnails in the else branch below.
            final List<String> lfimageurl = StringUtils.getStringList(customerDetailsInfoListBean.getValue());
            if (lfimageurl != null && lfimageurl.size() > 0) {

                holder.getView(R.id.iv_visit1).setVisibility(View.VISIBLE);
                GlideUtils.showSmallImageView(mContext, lfimageurl.get(0), (ImageView) holder.getView(R.id.iv_visit1));
                holder.getView(R.id.iv_visit1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Utils.getContext(), LookImageActivity.class);
                        // The viewer gets the full URL list plus "item" set to the tapped
                        // thumbnail's index, which is 0 here.
                        intent.putStringArrayListExtra("list", (ArrayList<String>) lfimageurl);
                        intent.putExtra("item", 0);
                        mContext.startActivity(intent);
                    }
                });
                // URLs past the second get no thumbnail. With 3 URLs only indexes 0 and 1 show,
                // yet the viewer still receives all 3.
                if (lfimageurl.size() > 1) {
                    holder.getView(R.id.iv_visit2).setVisibility(View.VISIBLE);
                    GlideUtils.showSmallImageView(mContext, lfimageurl.get(1), (ImageView) holder.getView(R.id.iv_visit2));
                    holder.getView(R.id.iv_visit2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Utils.getContext(), LookImageActivity.class);
                            intent.putStringArrayListExtra("list", (ArrayList<String>) lfimageurl);
                            intent.putExtra("item", 1);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // With exactly one URL the second slot is hidden, since a recycled row may
                    // have shown two.
                    holder.getView(R.id.iv_visit2).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.iv_visit1).setVisibility(View.GONE);
                holder.getView(R.id.iv_visit2).setVisibility(View.GONE);
            }
        } else {
            // Text rows reset all three views, so a holder reused from an image row shows no
            // leftover thumbnails.
            holder.getView(R.id.tv_value).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_visit1).setVisibility(View.GONE);
            holder.getView(R.id.iv_visit2).setVisibility(View.GONE);
            holder.setText(R.id.tv_value, customerDetailsInfoListBean.getValue());
        }
    }
}
