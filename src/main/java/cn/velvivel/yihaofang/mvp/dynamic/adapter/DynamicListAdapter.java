/*
 * Feeds DynamicInfoBean items to a RecyclerView in two layouts: a big card on every fourth row and
 * a normal row otherwise. getItemViewType picks the type, onCreateDefViewHolder inflates that
 * layout, and convert fills in the title, project, time, a type icon and an optional picture. Both
 * methods use the same position test, so a big holder is only bound at big positions.
 */
package cn.velvivel.yihaofang.mvp.dynamic.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.DeviceUtils;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

import java.util.Random;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicInfoBean, BaseViewHolder> {
    /**
     * onCreateDefViewHolder treats any type other than ITEM_BIG as the normal layout.
     */
    private static final int ITEM_NORMAL = 0;
    private static final int ITEM_BIG = 1;

    /**
     * No layout id is passed because onCreateDefViewHolder inflates the layout itself.
     */
    public DynamicListAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Every fourth row, counting from position 0 (0, 4, 8, ...), gets the big layout.
        // convert() repeats this test, so the two must stay in step. Positions past the data (the
        // empty view, the load-more row) keep the base adapter's types.
        if (position >= getData().size()) return super.getItemViewType(position);
        return position % 4 == 0 ? ITEM_BIG : ITEM_NORMAL;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout, which is inflated against the parent
        // without attaching to it.
        return viewType == ITEM_BIG ?
                new BaseViewHolder(LayoutInflater.from(Utils.getContext())
                        .inflate(R.layout.item_rv_news_big, parent, false)) :
                new BaseViewHolder(LayoutInflater.from(Utils.getContext())
                        .inflate(R.layout.item_rv_news, parent, false));
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, DynamicInfoBean dongtaiBean) {
        if (dongtaiBean != null) {
            int position = baseViewHolder.getAdapterPosition();
            // nextInt(2) yields 0 or 1, so one of the first two Constants.newsType icons is picked
            // at random on every bind.
            int icon = Constants.newsType[new Random().nextInt(2)];
            baseViewHolder.setImageDrawable(R.id.iv_type, ContextCompat.getDrawable(mContext, icon));
            if (position % 4 == 0) {
                // The height keeps a 35:67 ratio to the width minus 40dp, multiplying before
                // dividing so integer math loses less. For example, width 1080 at density 3 gives
                // (1080 - 120) * 35 / 67 = 501 px.
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (DeviceUtils.width - DensityUtil.dip2px(Utils.getContext(), 40)) * (35) / (67));
                baseViewHolder.getView(R.id.iv_news).setLayoutParams(layout);
            }
            baseViewHolder.setText(R.id.tv_news, StringUtils.getValue(dongtaiBean.getTitle()));
            baseViewHolder.setText(R.id.tv_project, dongtaiBean.getPropertyName());
            baseViewHolder.setText(R.id.tv_news_time, dongtaiBean.getUpdateTime());


            // A null picture becomes an empty string, which hides the image view. Otherwise the
            // value may list several URLs separated by commas, and only the first is loaded:
            // "a.jpg,b.jpg" loads "a.jpg".
            String imgUrl = dongtaiBean.getMainPicture() == null ? "" : "" + dongtaiBean.getMainPicture();
            if (imgUrl.equals("")) {

                // Visibility is set in both branches because a recycled holder keeps its previous
                // item's visibility.
                baseViewHolder.getView(R.id.iv_news).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.iv_news).setVisibility(View.VISIBLE);

                GlideUtils.showSmallImageView(mContext, imgUrl.split(",")[0], (ImageView) baseViewHolder.getView(R.id.iv_news));
            }
        }
    }

}
