/*
 * Tracks the chosen options as a list of row positions. setData rebuilds that list from the id
 * string, each row tap toggles one position, refreshes and then reports the tap. getCheckItem
 * returns the chosen positions sorted. Rows are drawn with DialogSingleStringAdapter.showChecked.
 */
package cn.velvivel.yihaofang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.AnaylyzeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Multi-choice list of analysis options. Tapping a row toggles it; the options whose ids appear
 * in the comma-joined id string start out chosen.
 */
public class DialogMoreAdapter extends BaseAdapter {

    private List<AnaylyzeBean> data;
    /**
     * Holds row positions, not ids, in the order they were added, so it is cleared whenever
     * setData replaces the rows.
     */
    private final List<Integer> checked = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ids is comma-joined, e.g. "2,5" checks the options with ids 2 and 5.
     */
    public void setData(List<AnaylyzeBean> data, String ids) {
        this.data = data;
        checked.clear();
        // A null or empty id string leaves no row checked.
        if (data != null && ids != null && ids.length() > 0) {
            // The pieces are matched exactly, with no trimming, so "2, 5" matches id "2" but not
            // "5".
            List<String> idList = Arrays.asList(ids.split(","));
            for (int i = 0; i < data.size(); i++) {
                // Each row whose id is among the pieces is checked, so two rows with the same id
                // are both checked.
                if (idList.contains(data.get(i).getId())) {
                    checked.add(i);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Positions of the chosen options, in list order.
     */
    public List<Integer> getCheckItem() {
        // checked keeps tap order, so the result is rebuilt by walking the rows. For example,
        // tapping row 4 then row 1 gives checked [4, 1] and the result [1, 4].
        List<Integer> positions = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (checked.contains(i)) {
                    positions.add(i);
                }
            }
        }
        return positions;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old listener and check state, so both are set again below on
        // every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.views_item_dialog_check, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_check_name);
        tvName.setText(data.get(position).getName());
        DialogSingleStringAdapter.showChecked(tvName, checked.contains(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checked.contains(position)) {
                    // Boxing the position calls remove(Object). A plain int would call remove(int)
                    // and drop the entry at that index instead.
                    checked.remove(Integer.valueOf(position));
                } else {
                    checked.add(position);
                }
                // The listener is called after checked has changed, so getCheckItem inside it
                // already includes this tap.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
        return convertView;
    }
}
