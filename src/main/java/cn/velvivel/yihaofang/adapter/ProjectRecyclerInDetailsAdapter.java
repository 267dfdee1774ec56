/*
 * Feeds a RecyclerView with project rows in one of two modes, chosen by isInDetails. In list mode
 * the count is the data size plus one. The last position is a footer that shows a loading spinner
 * or a no-more text, depending on isAll. In details mode every position, the last included, uses
 * the details layout, and the count is capped by setCount. Each project row loads the main picture
 * through Glide and shows the name, price and commission. It also turns the comma-separated
 * building type codes into at most two visible labels, and reports clicks with the project id,
 * city id and name.
 */
package cn.velvivel.yihaofang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.ProjectInfBean;
import cn.velvivel.yihaofang.utils.GlideRoundTransform;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import com.dalvinia.common.utils.LogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * setInDetails, setCount and setOnRecyclerViewItemClickListener do not call notifyDataSetChanged;
 * only the setData overloads and setAll do. Set the mode, cap and listener before data arrives, or
 * rows already bound keep the old values until they are bound again.
 */
public class ProjectRecyclerInDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * These view types come from getItemViewType; onCreateViewHolder only looks at them in list
     * mode.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * This holds the caller's list object itself, not a copy, so setData(list, id) removes entries
     * from the caller's list.
     */
    private List<ProjectInfBean> list = null;
    /**
     * When true, the footer says there is nothing more to load and hides its spinner.
     */
    private boolean isAll;
    private boolean isInDetails;

    /**
     * This is null after the no-argument constructor; onBindViewHolder then gets a manager from
     * each row's context instead.
     */
    private RequestManager glide;

    public ProjectRecyclerInDetailsAdapter() {
        super();
    }

    public ProjectRecyclerInDetailsAdapter(RequestManager glide) {
        this.glide = glide;
    }

    public void setData(List<ProjectInfBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * This is the project id excluded by the last setData(list, id) call.
     */
    private int id;
    /**
     * This caps the rows in details mode, and is the row count in list mode while list is null; it
     * is 0 until setCount is called.
     */
    private int count;
    /**
     * Every entry whose id equals the given id is removed through the iterator, which avoids
     * ConcurrentModificationException, and then the remaining ids are logged. For example, ids [4,
     * 7, 4, 9] with id 4 leave [7, 9]. With a null list it stores null and returns without
     * notifying.
     */
    public void setData(List<ProjectInfBean> list,int id) {
        this.list = list;
        this.id = id;
        if(list == null) return;
        Iterator<ProjectInfBean> iterator = this.list.iterator();
        while (iterator.hasNext()){
            ProjectInfBean projectInfBean = iterator.next();
            if(projectInfBean.getId() == id){
                iterator.remove();
            }
        }
        for (int i = 0; i < list.size(); i++) {
            LogUtils.i(String.valueOf(this.list.get(i).getId()));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: in list mode with 10 projects getItemCount is 11, so
        // position 10 is TYPE_FOOTER.
        if (position + 1 == getItemCount()) return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    public boolean isInDetails() {
        return isInDetails;
    }

    public void setInDetails(boolean inDetails) {
        isInDetails = inDetails;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Details mode ignores viewType, so even the last position, which getItemViewType reports
        // as a footer, gets a MyViewHolder and is bound as a project row.
        if (isInDetails()) {
            View view = Utils.getInflater().inflate(R.layout.item_project_same_place_in_details, parent, false);
            holder = new MyViewHolder(view);
        } else {
            if (viewType == TYPE_ITEM) {
                View view = Utils.getInflater().inflate(R.layout.item_rv_project, parent, false);
                holder = new MyViewHolder(view);
            } else if (viewType == TYPE_FOOTER) {
                View view = Utils.getInflater().inflate(R.layout.item_foot, parent, false);
                holder = new FootViewHolder(view);
            }
        }
        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHouse;
        TextView tvHouseName;
        TextView tvHousePrice;
        TextView tvPriceUnit;
        TextView tvCommission;

        TextView tvOther;
        TextView tvHouse;
        TextView tvShop;
        TextView tvCottage;
        TextView tvOfficeBuild;
        TextView tvServiceApartment;
        TextView tvYangFang;

        /**
         * The label views are added in this order: index 0 is tvOther, up to index 6, tvYangFang.
         * onBindViewHolder uses a building type code directly as the index, so this add order must
         * match the codes.
         */
        List<TextView> types = new ArrayList<>();

        public MyViewHolder(View itemView) {
            super(itemView);
            ivHouse = (ImageView) itemView.findViewById(R.id.iv_house_pic);
            tvHouseName = (TextView) itemView.findViewById(R.id.tv_house_name);
            tvHousePrice = (TextView) itemView.findViewById(R.id.tv_house_price);
            tvPriceUnit = (TextView) itemView.findViewById(R.id.tv_price_unit);
            tvCommission = (TextView) itemView.findViewById(R.id.tv_house_commission);
            tvOther = (TextView) itemView.findViewById(R.id.tv_other);
            tvHouse = (TextView) itemView.findViewById(R.id.tv_house);
            tvShop = (TextView) itemView.findViewById(R.id.tv_shop);
            tvCottage = (TextView) itemView.findViewById(R.id.tv_cottage);
            tvOfficeBuild = (TextView) itemView.findViewById(R.id.tv_office_building);
            tvServiceApartment = (TextView) itemView.findViewById(R.id.tv_service_apartment);
            tvYangFang = (TextView) itemView.findViewById(R.id.tv_yang_fang);

            types.add(tvOther);
            types.add(tvHouse);
            types.add(tvShop);
            types.add(tvCottage);
            types.add(tvOfficeBuild);
            types.add(tvServiceApartment);
            types.add(tvYangFang);

        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_foot);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            if (list != null) {
                // In list mode, item positions stop at list.size() - 1, because the extra last
                // position is the footer and gets a FootViewHolder.
                final ProjectInfBean projectInfBean = list.get(position);
                // Uses the RequestManager given to the constructor, or one for the row's context when
                // none was given. It loads a thumbnail at 0.1 of full size and shows the default
                // picture while loading and on error.
                RequestManager requestManager = glide != null ? glide : Glide.with(holder.itemView.getContext());
                requestManager.load(HttpImageUtils.getImageUrl(projectInfBean.getMainPic())).thumbnail(0.1f).dontAnimate()
                        .placeholder(R.mipmap.bg_default_140_105).error(R.mipmap.bg_default_140_105)
                        .transform(new GlideRoundTransform(Utils.getContext(), 10)).into(((MyViewHolder) holder).ivHouse);
                final String propertyName = projectInfBean.getPropertyName();
                ((MyViewHolder) holder).tvHouseName.setText(propertyName);

                // getValue turns null, empty or blank into "暂无"; a price that reads "0" after
                // trimming is shown as "暂定".
                String housePrice = getValue(projectInfBean.getAveragePrice()).trim();
                ((MyViewHolder) holder).tvHousePrice.setText(housePrice.equals("0") ? "暂定" : housePrice);
                ((MyViewHolder) holder).tvCommission.setText(getValue(projectInfBean.getCommissionMoney()).trim());

                //项目标签
                String buildingTypes;
                // A missing or empty type becomes code 0, which shows only the tvOther label.
                if (projectInfBean.getBuildingType() == null || projectInfBean.getBuildingType().equals("")) {
                    buildingTypes = "0";
                } else {
                    buildingTypes = projectInfBean.getBuildingType();
                }
                LogUtils.d("buildingType : "+buildingTypes);
                // Each part is parsed with Integer.parseInt, so a part with spaces or letters
                // throws NumberFormatException. All seven labels are hidden first, because a
                // recycled holder may still show labels from an earlier row.
                if (buildingTypes.contains(",")) {
                    String[] buildingType = buildingTypes.split(",");
                    int[] ints = new int[buildingType.length];
                    for (int i = 0; i < buildingType.length; i++) {
                        ints[i] = Integer.parseInt(buildingType[i]);
                    }
                    Arrays.sort(ints);// 排序
                    for (int i = 0; i < ((MyViewHolder) holder).types.size(); i++) {
                        ((MyViewHolder) holder).types.get(i).setVisibility(View.GONE);
                    }
                    // show at most the first two labels
                    for (int i = 0; i < ints.length; i++) {
                        // The i < 2 test is on the sorted index, not on how many labels were
                        // shown, and code 0 fails the range test here. For example, "5,2,9" sorts
                        // to [2, 5, 9]: 2 shows tvShop, 5 shows tvServiceApartment, and 9 fails
                        // both tests. With "0,3" only tvCottage appears, since 0 uses up the first
                        // slot.
                        if (i < 2 && ints[i] > 0 && ints[i] < 7) {
                            ((MyViewHolder) holder).types.get(ints[i]).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    for (int i = 0; i < ((MyViewHolder) holder).types.size(); i++) {
                        ((MyViewHolder) holder).types.get(i).setVisibility(View.GONE);
                    }
                    // A single code from 0 to 6 shows one label, and 0 is accepted here, unlike in
                    // the multi-code branch. Any value outside that range leaves every label
                    // hidden.
                    if(Integer.parseInt(buildingTypes)>=0 && Integer.parseInt(buildingTypes)<7)
                    ((MyViewHolder) holder).types.get(Integer.parseInt(buildingTypes)).setVisibility(View.VISIBLE);
                }

                final int cityID = projectInfBean.getCityID();
                final int id = projectInfBean.getId();
                // The listener is attached only if one is set at bind time. position, id, cityID
                // and propertyName are captured now, so a click reports the values from this bind.
                if (onRecyclerViewItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRecyclerViewItemClickListener.OnItemClicked(v, position, id, cityID, propertyName);
                        }
                    });
                }
            }
        } else {
            // The footer's text and spinner follow isAll and refresh on each setAll, since that
            // method notifies.
            if (isAll()) {
                ((FootViewHolder) holder).textView.setText(Utils.getContext().getResources().getString(R.string.list_loading_no_more));
                ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
            } else {
                ((FootViewHolder) holder).textView.setText(Utils.getContext().getResources().getString(R.string.list_loading));
                ((FootViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
        notifyDataSetChanged();
    }

    public void setCount(int i) {
        count = i;
    }

    @Override
    public int getItemCount() {
        // Details mode gives 0 for a null list, else the smaller of the list size and count: 8
        // projects with count 3 give 3 rows and no footer. List mode gives count for a null list,
        // else the size plus one for the footer: 8 projects give 9.
        return isInDetails() ? list == null ? 0 : list.size() > count ? count : list.size() : list == null ? count : list.size() + 1;
    }

    public interface OnRecyclerViewItemClickListener {
        void OnItemClicked(View itemView, int position, int projectId, int cityId,String propertyName);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Returns "暂无" for null, an empty toString or one that is only whitespace; otherwise it
     * returns the untrimmed toString, which callers trim.
     */
    private String getValue(Object o) {
        return o == null ? "暂无" :
                o.toString().equals("") ? "暂无" :
                        o.toString().trim().equals("") ? "暂无" :
                                o.toString();
    }
}
