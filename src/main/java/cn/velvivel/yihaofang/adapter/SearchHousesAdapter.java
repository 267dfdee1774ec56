/*
 * Backs a ListView of project search results, showing each property name with the first match of
 * the search text in the theme color. Rows are reused through the convertView tag, and getItemId
 * is just the position.
 */
package cn.velvivel.yihaofang.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.ProjectInfBean;

import com.dalvinia.common.utils.Utils;

import java.util.List;

public class SearchHousesAdapter extends BaseAdapter {

    private List<ProjectInfBean> data;
    private String search;

    /**
     * The list and the search text are replaced together, so the highlight uses the search that
     * came with this list.
     */
    public void setData(List<ProjectInfBean> data, String search) {
        this.data = data;
        this.search = search;
        notifyDataSetChanged();
    }

    public List<ProjectInfBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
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
        ProjectInfBean propertynameBean = data.get(position);
        MyViewHolder myViewHolder;
        if (convertView == null) {
            convertView = Utils.getInflater().inflate(R.layout.item_search_houses, parent, false);
            myViewHolder = new MyViewHolder();
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // The TextView is looked up again on every call, for new and reused views alike, so the
        // holder's field points at the current row's view.
        myViewHolder.tvHouse = (TextView) convertView.findViewById(R.id.tv_house);


        ForegroundColorSpan red = new ForegroundColorSpan(Utils.getContext().getResources().getColor(R.color.colorTheme));
        SpannableStringBuilder builder = new SpannableStringBuilder(propertynameBean.getPropertyName());
        // indexOf finds only the first, case-sensitive match. For example, the name "Sunrise
        // Garden" with the search "Garden" gives i = 8, so the span covers 8 to 14; with no match,
        // the plain name is set.
        int i = propertynameBean.getPropertyName().indexOf(search);
        if(i != -1) {
            builder.setSpan(red, i, search.length() + i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            myViewHolder.tvHouse.setText(builder);
        }else {
            myViewHolder.tvHouse.setText(propertynameBean.getPropertyName());
        }
        return convertView;
    }

    class MyViewHolder {
        TextView tvHouse;


        public MyViewHolder() {
        }

        public MyViewHolder(TextView tvHouse) {
            this.tvHouse = tvHouse;
        }

    }
}
