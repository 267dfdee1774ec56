/*
 * Binds a list of search-history strings to rows, each showing the text and a delete icon, and
 * forwards taps on either one to listeners the owner registers. A tap on the name reports the
 * string and its position. A tap on delete reports only the position, so the owner must remove the
 * item and refresh the list itself.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.view.View;

import cn.velvivel.yihaofang.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CustomerSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnNameClickListener onNameClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public CustomerSearchHistoryAdapter() {
        // Passing null as the data list starts the adapter with no items; entries are supplied
        // later through the base adapter's data methods.
        super(R.layout.item_customer_search_history, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String s) {
        holder.setText(R.id.tv_name, s);
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not bind time, so it still holds after rows
                // above are removed; it can be -1 while the row is being removed.
                if (onNameClickListener != null)
                    onNameClickListener.onClick(s, holder.getAdapterPosition());
            }
        });
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener has been set, the tap does nothing.
                if (onDeleteClickListener != null)
                    onDeleteClickListener.onClick(holder.getAdapterPosition());
            }
        });
    }


    public void setOnNameClickListener(OnNameClickListener onNameClickListener) {
        this.onNameClickListener = onNameClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnNameClickListener {
        void onClick(String s, int position);
    }

    public interface OnDeleteClickListener {
        void onClick(int position);
    }
}
