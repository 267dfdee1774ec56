/*
 * Shows a list of filter labels as TextView rows with one selected index, and turns that index
 * into request values. The meaning of the index depends on the type passed to the constructor.
 * Price bounds come from two parallel arrays indexed by the same selection.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import com.dalvinia.common.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MapScreenAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int select;
    private int type;
    /**
     * minPrice and maxPrice are paired by index, both 11 entries long. For example, select 2 gives
     * 500000 to 1000000, select 1 gives an empty minimum and 500000, and select 10 gives 5000000
     * and an empty maximum.
     */
    private String[] minPrice = new String[]{"",
            "", "500000", "1000000", "1500000"
            , "2000000", "2500000", "3500000",
            "4000000", "4500000", "5000000"};
    private String[] maxPrice = new String[]{"", "500000", "1000000", "1500000", "2000000",
            "2500000", "3500000", "4000000", "4500000", "5000000", ""};

    public MapScreenAdapter(int type) {
        super(R.layout.item_map_screen, null);
        this.type = type;
    }

    /**
     * Type 1 returns the index as text. Type 2 returns empty for index 0. Type 3 maps 1→"1,2",
     * 2→"3", 3→"4,5", and 0 or anything above 3 to empty. Any other type returns the index.
     */
    public String getSelect() {
        if (type == 1) {
            return select + "";
        } else if (type == 2) {
            return select == 0 ? "" : select + "";
        } else if (type == 3) {
            return select == 0 ? "" : select == 1 ? "1,2" : select == 2 ? "3" : select == 3 ? "4,5" : "";
        }
        return select + "";
    }

    public String getMinPrice() {
        // The selection must stay within 0–10 or both price getters throw
        // ArrayIndexOutOfBoundsException.
        return minPrice[select];
    }

    public String getMaxPrice() {
        return maxPrice[select];
    }

    public void setSelect(int select) {
        this.select = select;
        LogUtils.i("setSelect = " + select);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String text) {
        ((TextView) holder.itemView).setText(text);
        // Selection is shown only through the view's selected state, compared against the adapter
        // position, so the row's background or text selector decides how it looks.
        holder.itemView.setSelected(select == holder.getAdapterPosition());
    }

    private OnItemClickedListener onItemClickedListener;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener){
        this.onItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener {
        void onClick(int position);
    }
}
