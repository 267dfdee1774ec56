/*
 * Shows each string as a title with an icon above it, taken from Constants.personalFunctionIcons
 * at the row's adapter position.
 */
package cn.velvivel.yihaofang.mvp.personal.view.adapter;

import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.constants.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PersonalFunctionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PersonalFunctionAdapter() {
        super(R.layout.item_personal_function, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String result) {
        // The icon array is indexed by this position, so it needs an entry for every row with a
        // non-empty title.
        int position = holder.getAdapterPosition();
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(result);
        // An empty title gets text and its icon cleared.
        if (!result.equals("")) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, Constants.personalFunctionIcons[position], 0, 0);
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
