/*
 * Lists property names found by a search and colours the first match of the search keyword inside
 * each name. The keyword is stored together with the data so every bind can highlight it.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

import java.util.List;

public class SearchHousesAdapter extends BaseQuickAdapter<NewPropertyBean, BaseViewHolder> {
    private String search;

    public SearchHousesAdapter() {
        super(R.layout.item_search_houses, null);
    }

    /**
     * The keyword is set before the base call, because storing new data triggers rebinding, which
     * reads it.
     */
    public void setNewData(@Nullable List<NewPropertyBean> data, String search) {
        this.search = search;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewPropertyBean projectBean) {
        // A new span is made for each bind, so each row's text gets its own span object.
        ForegroundColorSpan span = new ForegroundColorSpan(Utils.getContext().getResources().getColor(R.color.colorTheme));
        // 高亮搜索关键字
        SpannableStringBuilder ss = new SpannableStringBuilder(projectBean.getName());
        // Only the first occurrence is coloured. For example, the name "Sunrise Garden" with the
        // keyword "Garden" gives index 8 and a span from 8 to 14. A null keyword makes indexOf
        // throw, and an empty one gives a zero-length span at 0.
        int index = projectBean.getName().indexOf(search);
        if (index != -1) {
            ss.setSpan(span, index, search.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 将部分文字设置颜色
            baseViewHolder.setText(R.id.tv_house, ss);
        } else {
            baseViewHolder.setText(R.id.tv_house, projectBean.getName());
        }

    }
}
