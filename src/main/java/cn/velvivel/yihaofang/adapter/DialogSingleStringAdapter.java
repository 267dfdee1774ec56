package cn.velvivel.yihaofang.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

import java.util.List;

/**
 * Single-choice list of strings for the bottom dialogs. The row whose text equals the checked
 * value is highlighted with a tick.
 */
public class DialogSingleStringAdapter extends BaseAdapter {

    private List<String> data;
    private String check;

    /**
     * check is the text of the row shown as chosen; null marks none.
     */
    public void setData(List<String> data, String check) {
        this.data = data;
        this.check = check;
        notifyDataSetChanged();
    }

    /**
     * No row is shown as chosen.
     */
    public void setData(List<String> data) {
        setData(data, null);
    }

    public void setCheck(String check) {
        this.check = check;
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
        String text = data.get(position);
        tvName.setText(text);
        showChecked(tvName, text != null && text.equals(check));
        return convertView;
    }

    /**
     * A chosen row gets the theme colour and a tick at its end (also for DialogSingleAdapter and DialogMoreAdapter).
     */
    static void showChecked(TextView tvName, boolean checked) {
        tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), checked ? R.color.colorTheme : R.color.colorDefaultText));
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? R.mipmap.project_ic_tick : 0, 0);
    }
}
