/*
 * Backs a ListView of intention projects that the user can tick. Each row shows a checkbox set
 * from the bean's isChecked, and the property name with the first match of the current search text
 * in the theme color. The checked state is read from the beans on every getView, not kept in the
 * views, so reused rows show each bean's own state.
 */
package cn.velvivel.yihaofang.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.SearchHouseBean;

import com.dalvinia.common.utils.Utils;

import java.util.List;

/**
 * 搜索意向楼盘适配器
 */

public class SearchIntentionHouseAdapter extends BaseAdapter {

    private List<SearchHouseBean.PropertynameBean> data;
    private String search;
    private boolean isChecked;

    /**
     * This keeps the previous search text, so highlighting goes on matching the last search that
     * was given.
     */
    public void setData(List<SearchHouseBean.PropertynameBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<SearchHouseBean.PropertynameBean> getData() {
        return data;
    }

    public void setData(List<SearchHouseBean.PropertynameBean> data, String search) {
        this.data = data;
        this.search = search;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public SearchHouseBean.PropertynameBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchHouseBean.PropertynameBean propertynameBean = data.get(position);
        final MyViewHolder myViewHolder;
        // Child views are looked up once per inflated row and kept in the tag for reuse.
        if (convertView == null) {
            convertView = Utils.getInflater().inflate(R.layout.item_intention_project, parent, false);
            myViewHolder = new MyViewHolder();
            myViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_intention_project);
            myViewHolder.textView = (TextView) convertView.findViewById(R.id.tv_intention_project);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // The plain name is set first; the highlight step below replaces it with the spanned text
        // when there is a match.
        myViewHolder.textView.setText(propertynameBean.getPropertyName());
        // The checkbox is set from the bean on every call, because a reused row would otherwise
        // keep the previous row's tick.
        myViewHolder.checkBox.setChecked(data.get(position).isChecked());

        ForegroundColorSpan red = new ForegroundColorSpan(Utils.getContext().getResources().getColor(R.color.colorTheme));
        SpannableStringBuilder builder = new SpannableStringBuilder(propertynameBean.getPropertyName());
        // no highlight when no search text was set
        int i = search == null ? -1 : propertynameBean.getPropertyName().indexOf(search);
        // For example, the name "Lakeview Court" with the search "view" gives i = 4, which colors
        // characters 4 to 8.
        if (i != -1) {
            builder.setSpan(red, i, search.length() + i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            myViewHolder.textView.setText(builder);
        } else {
            myViewHolder.textView.setText(propertynameBean.getPropertyName());
        }

        return convertView;
    }

    class MyViewHolder {
        CheckBox checkBox;
        TextView textView;

        public MyViewHolder() {
        }
    }
}
