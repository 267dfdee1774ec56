/*
 * Shows a checkable list of properties grouped under sticky headers by the first character of each
 * item's sortLetters. The header id is that character's code, so the sticky-headers library puts
 * adjacent rows with the same first letter under one header. getPositionForSection returns the
 * first row for a letter. checkItem toggles one row's checked flag. checkItems rebuilds all
 * checked flags from a list of beans. Both store the checked state on the beans and redraw the
 * whole list.
 */
package cn.velvivel.yihaofang.mvp.customer.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import com.dalvinia.common.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class NewIntentionPropertyAdapter extends
        BaseQuickAdapter<NewReportPropertyListBean.ListBean, NewIntentionPropertyAdapter.NewIntentionPropertyHolder> implements
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public NewIntentionPropertyAdapter() {
        super(R.layout.item_intention_project, null);
    }

    @Override
    protected void convert(NewIntentionPropertyHolder helper,
            NewReportPropertyListBean.ListBean item) {
        // Position and sort letters are recorded on the holder at bind time. The checkbox state
        // comes from the bean, so it survives recycling.
        helper.vhPosition = helper.getAdapterPosition();
        helper.sortLetters = item.getSortLetters();
        helper.tvName.setText(item.getPropertyName());
        helper.checkBox.setChecked(item.isChecked());
    }


    @Override
    public long getHeaderId(int position) {
        // An empty sortLetters gives header id 0. Otherwise the id is the char code, so "Beijing"
        // yields 'B' = 66.
        return getItemSortLetter(position).length() > 0 ? getItemSortLetter(position).charAt(0) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created to wrap
        // the inflated header layout.
        return new RecyclerView.ViewHolder(
                Utils.getInflater().inflate(R.layout.item_intention_project_header, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.headerText);
        String showValue = getItemSortLetter(position);
        textView.setText(showValue);

    }

    /**
     * Returns the first character as a one-letter string, or the empty string when sortLetters is
     * empty. A null sortLetters would throw.
     */
    public String getItemSortLetter(int position) {
        return getData().get(position).getSortLetters().length() > 0 ?
                getData().get(position).getSortLetters().substring(0, 1)
                : getData().get(position).getSortLetters();
    }

    /**
     * Looks up its views once, when the holder is created, so convert can reuse them directly.
     */
    class NewIntentionPropertyHolder extends BaseViewHolder {

        CheckBox checkBox;
        TextView tvSortLetters;
        TextView tvName;
        int vhPosition;
        String sortLetters;

        public NewIntentionPropertyHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.cb_intention_project);
            tvName = view.findViewById(R.id.tv_intention_project);
        }
    }

    /**
     * Linear scan from the top that returns the first index whose sortLetters starts with
     * sectionIndex, or -1 when none does. charAt(0) throws on an empty sortLetters reached before
     * a match.
     */
    public int getPositionForSection(char sectionIndex) {

        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = getData().get(i).getSortLetters().charAt(0);
            if (firstChar == sectionIndex) {
                LogUtils.i("i : " + i);
                return i;
            }
        }

        return -1;
    }

    public void checkItem(int position) {
        // A position at or past the end is ignored. A negative position is not checked and would
        // throw.
        if (position < getData().size()) {
            boolean checked = getData().get(position).isChecked();
            getData().get(position).setChecked(!checked);
            notifyDataSetChanged();
        }
    }

    /**
     * First clears every checked flag, then toggles each row once per bean with a matching
     * property id. A row matched once ends up checked. An id listed twice in beans toggles back to
     * unchecked.
     */
    public void checkItems(List<NewReportPropertyListBean.ListBean> beans) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(false);
        }
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < beans.size(); j++) {
                if (getData().get(i).getPropertyId() == (beans.get(j).getPropertyId())) {
                    boolean checked = getData().get(i).isChecked();
                    getData().get(i).setChecked(!checked);
                }
            }
        }
        notifyDataSetChanged();
    }
}
