/*
 * Shows a list of area entries for a search screen, each row displaying the entry's full name with
 * the first occurrence of the search text drawn in the theme colour. setData replaces the list and
 * the search text together and refreshes the list, so the highlight is computed against the query
 * that came with the data. getView reuses row views through a holder kept in the view's tag.
 */
package cn.velvivel.yihaofang.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.SelectLfAreaBean;

import com.dalvinia.common.utils.Utils;

import java.util.List;

public class SelectLfAreaAdapter extends BaseAdapter {

    /**
     * Null until setData is called; getCount then reports 0, while getItem and getView index it
     * directly.
     */
    private List<SelectLfAreaBean.AreaNameBean> data;
    /**
     * Must be non-null whenever rows are bound, because getView passes it to String.indexOf, which
     * throws on null.
     */
    private String search;

    public void setData(List<SelectLfAreaBean.AreaNameBean> data, String search) {
        this.data = data;
        this.search = search;
        notifyDataSetChanged();
    }

    public List<SelectLfAreaBean.AreaNameBean> getData() {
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
        SelectLfAreaBean.AreaNameBean areaNameBean = data.get(position);
        MyViewHolder myViewHolder;
        if (convertView == null) {
            convertView = Utils.getInflater()
                    .inflate(R.layout.item_search_houses,
                            parent, false);
            myViewHolder = new MyViewHolder();
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // Looked up on every bind, including reused rows, since the holder is created empty.
        myViewHolder.tvHouse = (TextView) convertView.findViewById(R.id.tv_house);
        //比较一下搜索条件和数据条件
        //富文本绘制
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Utils.getContext().getResources().getColor(R.color.colorTheme));
        SpannableStringBuilder builder = new SpannableStringBuilder(areaNameBean.getFullname());
        // Finds only the first match: for a full name 万达广场 and search 广场, i is 2 and the span
        // covers indices 2 up to 4, end exclusive.
        int i = areaNameBean.getFullname().indexOf(search);
        if (i != -1) {
            builder.setSpan(colorSpan, i, i + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            myViewHolder.tvHouse.setText(builder);
        } else {
            myViewHolder.tvHouse.setText(areaNameBean.getFullname());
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
