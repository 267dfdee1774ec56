/*
 * Shows a strip of property names followed by one search cell that is always the last position.
 * The item count is the list size plus one, so a null list leaves only the search cell. Tapping a
 * name calls the item-click listener with its position, property id and name. Tapping the search
 * placeholder hides it, shows and focuses the edit text and opens the soft keyboard; each text
 * change is then passed to the text-change listener. The item-click listener is read when a row is
 * bound, so it must be set before the rows are bound to take effect, while the text-change
 * listener is read when text changes.
 */
package cn.velvivel.yihaofang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;

import com.dalvinia.common.utils.Utils;

import java.util.List;

public class IntentionProjectTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnTextChangeListener onTextChangeListener;
    private List<NewReportPropertyListBean.ListBean> list;

    /**
     * Replaces the list and redraws all cells; with null only the search cell remains.
     */
    public void setList(List<NewReportPropertyListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private int TYPE_NORMAL = 1;
    /**
     * TYPE_HEAD marks the search cell even though it sits at the end, not the start.
     */
    private int TYPE_HEAD = 0;

    @Override
    public int getItemViewType(int position) {
        // Example: 3 names give a count of 4, so positions 0 to 2 are names and position 3 is the
        // search cell.
        return position == getItemCount() - 1 ? TYPE_HEAD : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEAD ? new SearchHolder(Utils.getInflater().inflate(R.layout.customer_search_intention, parent, false)) :
                new MyViewHolder(Utils.getInflater().inflate(R.layout.item_intention_project_top, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            // Only name cells reach here, so position is below list.size() and indexes the list
            // directly.
            final String propertyName = list.get(position).getPropertyName();
            final int id = list.get(position).getPropertyId();
            ((MyViewHolder) holder).textView.setText(propertyName);
            // A click handler is attached only if a listener is already set when the row is bound.
            if (onRecyclerViewItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position, id and propertyName are captured at bind time, so they reflect
                        // the row as it was bound.
                        onRecyclerViewItemClickListener.OnItemClicked(v, position, id, propertyName);
                    }
                });
            }
        } else if (holder instanceof SearchHolder) {

            ((SearchHolder) holder).llSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchHolder) holder).llSearch.setVisibility(View.GONE);
                    ((SearchHolder) holder).etSearch.setVisibility(View.VISIBLE);
                    ((SearchHolder) holder).etSearch.setFocusable(true);
                    ((SearchHolder) holder).etSearch.setEnabled(true);
                    ((SearchHolder) holder).etSearch.findFocus();
                    ((SearchHolder) holder).etSearch.requestFocus();
                    ((SearchHolder) holder).etSearch.setCursorVisible(true);
                    // Focusing the edit text does not open the keyboard by itself, so the input
                    // method manager is asked to show it.
                    InputMethodManager inputManager = (InputMethodManager)((SearchHolder) holder).etSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(((SearchHolder) holder).etSearch, 0);
                }
            });

            ((SearchHolder) holder).etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // afterTextChanged passes the whole current text, not only the changed part.
                    if (onTextChangeListener != null) {
                        onTextChangeListener.onTextChange(s.toString());
                    }
                }
            });
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    public int getItemCount() {
        // Always at least 1, because the search cell is counted even with no data.
        return list == null ? 1 : list.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_intention_project_top);
        }
    }

    /**
     * llSearch is the tappable placeholder; etSearch is the input that replaces it once tapped.
     */
    class SearchHolder extends RecyclerView.ViewHolder {
        private EditText etSearch;
        private LinearLayout llSearch;

        public SearchHolder(View itemView) {
            super(itemView);
            llSearch = (LinearLayout) itemView.findViewById(R.id.ll_search);
            etSearch = (EditText) itemView.findViewById(R.id.et_search);
        }
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * id and propertyName are those of the tapped entry, read from the list at bind time.
         */
        void OnItemClicked(View v, int position, int id, String propertyName);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }


}
