/*
 * Lists option names and marks a row as chosen when its id equals the id given to setData. It sets
 * no click listener on rows, so taps change nothing here; a new choice only appears after another
 * setData call.
 */
package cn.velvivel.yihaofang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.AnaylyzeBean;

import java.util.List;

/**
 * Single-choice list of analysis options. The option whose id equals the current id is shown as
 * chosen.
 */
public class DialogSingleAdapter extends BaseAdapter {

    private List<AnaylyzeBean> data;
    /**
     * With a null id no row is marked, because equals(null) is false.
     */
    private String id;

    public void setData(List<AnaylyzeBean> data, String id) {
        this.data = data;
        this.id = id;
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.views_item_dialog_check, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_check_name);
        AnaylyzeBean bean = data.get(position);
        tvName.setText(bean.getName());
        // Rows with a null id are never marked. If several rows share the id, all of them are
        // marked.
        DialogSingleStringAdapter.showChecked(tvName, bean.getId() != null && bean.getId().equals(id));
        return convertView;
    }
}
