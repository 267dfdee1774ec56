/*
 * RecyclerView adapter that shows a paged list of property projects followed by a single footer
 * row. Callers pass the list to one of the setData overloads: one reapplies the current sort
 * order, the other drops every entry with a given project id and works out how many pages there
 * are. getItemCount shows pageSize times pageNum rows while more pages remain, otherwise the whole
 * list, plus one footer. onBindViewHolder loads each item's picture through the Glide
 * RequestManager passed to the constructor and fills price, distance, badges and type tags from
 * the bean. It shows a loading footer or an end-of-list footer and passes item clicks to the
 * registered listener.
 */
package cn.velvivel.yihaofang.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.ProjectInfBean;
import cn.velvivel.yihaofang.constants.Constants;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.bumptech.glide.RequestManager;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * @类的功能描述： 项目列表Adapter
 */
public class ProjectRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; the footer always takes the last adapter
     * position.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Held by reference, so setSort reorders the caller's list in place and setData(list, id)
     * removes elements from it.
     */
    private List<ProjectInfBean> list = null;
    /**
     * 0 keeps the incoming order, 1 sorts ascending, 2 sorts descending; it is remembered so
     * setData(list) can apply it again to new data.
     */
    private int sort = 0;
    private int id;
    private int count;
    /**
     * Number of pages currently revealed; getItemCount shows pageSize * pageNum rows until pageNum
     * reaches allPage.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Set only by setData(list, id), e.g. 23 items give ceil(23 / 10.0) = 3; it stays 0 otherwise,
     * and then the whole list is shown.
     */
    private int allPage;
    /**
     * Stored through setAll, which also redraws, and read back through isAll; binding does not
     * look at it.
     */
    private boolean isAll;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private RequestManager glide;


    public ProjectRecyclerAdapter() {
    }

    public ProjectRecyclerAdapter(RequestManager glide) {
        this.glide = glide;
    }

    /**
     * Revealing another page only changes the count returned by getItemCount, so a full redraw is
     * enough to show the extra rows.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        notifyDataSetChanged();
    }

    /**
     * Both sort cases use ProjectInfBean's natural ordering; case 2 sorts and then reverses to get
     * descending order. Any other value leaves the order alone but still redraws.
     */
    public void setSort(int sort) {
        this.sort = sort;
        if (list != null) {
            switch (sort) {
                case 1:
                    Collections.sort(list);
                    break;
                case 2:
                    Collections.sort(list);
                    Collections.reverse(list);
                    break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Does not recompute allPage, so page limits from an earlier setData(list, id) call still
     * apply to this list.
     */
    public void setData(List<ProjectInfBean> list) {
        this.list = list;
        LogUtils.i("sort = " + sort);
        setSort(sort);
    }

    /**
     * allPage is computed before the removal, so 11 items with one matching id give 2 pages over
     * the 10 that remain. A null list is stored but no redraw is triggered.
     */
    public void setData(List<ProjectInfBean> list, int id) {
        this.list = list;
        this.id = id;
        if (list != null) {
            allPage = (int) Math.ceil((double) list.size() / pageSize);
            // Iterator.remove lets entries be dropped during the scan without a
            // ConcurrentModificationException; every entry with a matching id is removed.
            Iterator<ProjectInfBean> iterator = this.list.iterator();
            while (iterator.hasNext()) {
                ProjectInfBean next = iterator.next();
                if (next.getId() == id) {
                    iterator.remove();
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only the final position is the footer; with a null list the count is 0, so no footer
        // appears.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    public void setInDetails(boolean b) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two that getItemViewType produces.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == TYPE_ITEM) {
            view = Utils.getInflater().inflate(R.layout.item_rv_project, parent, false);
            holder = new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = Utils.getInflater().inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            if (list != null) {
                // position is always below list.size() here, because the footer takes the last
                // position.
                ProjectInfBean projectInfBean = list.get(position);
                //房源图片
                glide.load(HttpImageUtils.getImageUrl(projectInfBean.getMainPic()))
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .error(R.mipmap.all_bg_wait_small)
                        .fallback(R.mipmap.all_bg_wait_small)
                        .placeholder(R.mipmap.all_bg_wait_small)//占位图
                        .into(((MyViewHolder) holder).ivHouse);

                //房源名称
                final String propertyName = projectInfBean.getPropertyName();
                ((MyViewHolder) holder).tvHouseName.setText(propertyName);

                //参考均价
                String averPrice = getValue(projectInfBean.getAveragePrice()).trim();
                ((MyViewHolder) holder).tvHousePrice.setText(averPrice.equals("0") || averPrice.equals("") ? "暂无定价" : averPrice + "元/m²");

                //项目佣金
                ((MyViewHolder) holder).tvCommission.setText("佣金:" + StringUtils.getNoValue(projectInfBean.getCommissionMoney()).trim());

                //地址
                String address = StringUtils.getString(projectInfBean.getCityName()) + StringUtils.getString(projectInfBean.getBoroughName());
                // A null or "0" distance shows a placeholder instead of a figure.
                if (projectInfBean.getDistance() == null || "0".equals(projectInfBean.getDistance())) {
                    ((MyViewHolder) holder).tvLocation.setText(address + "(暂无)");
                } else {
                    // Distance is parsed as whole metres, and text that is not a number makes
                    // parseInt throw. Above 1000 it is shown in km with integer division, e.g.
                    // 2500 shows "2km" and 1000 shows "1000m".
                    int i = Integer.parseInt(projectInfBean.getDistance());
                    ((MyViewHolder) holder).tvLocation.setText(address + "(" + i / (i > 1000 ? 1000 : 1) + (i > 1000 ? "km" : "m") + ")");
                }

                //面积
                ((MyViewHolder) holder).tvArea.setText(projectInfBean.getMinAcreage() + "~" + projectInfBean.getMaxAcreage() + "m²");

                //签约数量
                if (getValue(projectInfBean.getQianYue()).equals("0")) {
                    ((MyViewHolder) holder).tvSign.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder) holder).tvSign.setVisibility(View.VISIBLE);
                }

                //成交报酬
                int dealSet = projectInfBean.getDealSet();
                // Each reward badge shows only when its flag equals 1.
                int lookSet = projectInfBean.getLookSet();
                ((MyViewHolder) holder).ivDealReword.setVisibility(dealSet == 1 ? View.VISIBLE : View.GONE);
                ((MyViewHolder) holder).ivLookReword.setVisibility(lookSet == 1 ? View.VISIBLE : View.GONE);

                //项目状态
                int state = projectInfBean.getSellState();
                ((MyViewHolder) holder).tvIsSale.setVisibility(View.VISIBLE);
                // Visibility was set to VISIBLE just before, because a recycled holder may still
                // be hidden. State 1 is presale (yellow), 2 is on sale (blue), 4 is sold out
                // (grey); 3 and any other value hide the tag.
                switch (state) {
                    case 1:
                        ((MyViewHolder) holder).tvIsSale.setBackgroundResource(R.drawable.bg_project_is_will_sale);
                        ((MyViewHolder) holder).tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellowNew));
                        ((MyViewHolder) holder).tvIsSale.setText("预售");
                        break;
                    case 2:
                        ((MyViewHolder) holder).tvIsSale.setBackgroundResource(R.drawable.bg_project_is_sale);
                        ((MyViewHolder) holder).tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlueNew));
                        ((MyViewHolder) holder).tvIsSale.setText("在售");
                        break;
                    case 3:
                        ((MyViewHolder) holder).tvIsSale.setVisibility(View.GONE);
                        break;
                    case 4:
                        ((MyViewHolder) holder).tvIsSale.setBackgroundResource(R.drawable.bg_project_is_sale_dark);
                        ((MyViewHolder) holder).tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGrayNew));
                        ((MyViewHolder) holder).tvIsSale.setText("售罄");
                        break;
                    default:
                        ((MyViewHolder) holder).tvIsSale.setVisibility(View.GONE);
                        break;
                }
                //项目标签
                List<TextView> tvs = new ArrayList<>();
                // Both feature labels are hidden first so text from a recycled row does not stay
                // on screen.
                tvs.add(((MyViewHolder) holder).tvLabel1);
                tvs.add(((MyViewHolder) holder).tvLabel2);
                String string = StringUtils.getString(projectInfBean.getFeature());
                // Features are comma-separated codes turned into text by Constants.getLabel. Only
                // the first two positions can show, and empty entries are skipped: "3,,5" fills
                // label 1 from "3", skips the empty entry, and ignores "5".
                String[] split = string.split(",");
                tvs.get(0).setVisibility(View.GONE);
                tvs.get(1).setVisibility(View.GONE);
                for (int i = 0; i < split.length; i++) {
                    if (split.length > i && i < 2 && !"".equals(split[i])) {
                        tvs.get(i).setText(Constants.getLabel(split[i]));
                        tvs.get(i).setVisibility(View.VISIBLE);
                    }
                }
                String types = projectInfBean.getBuildingType();
                // A missing building type is treated as "0", which shows the first tag (tvOther).
                if (projectInfBean.getBuildingType() == null || projectInfBean.getBuildingType().equals("")) {
                    types = "0";
                }
                // With several codes, they are sorted as numbers and only the first two sorted
                // entries are considered; each one shows only if it is between 1 and 6. For
                // "5,2,0" the sorted order is [0,2,5]: 0 takes a slot but is skipped, 2 shows
                // tvShop, and 5 is never reached.
                if (types.contains(",")) {
                    String[] s = types.split(",");

                    int[] ss = new int[s.length];

                    for (int i = 0; i < s.length; i++) {
                        ss[i] = Integer.parseInt(s[i]);
                    }
                    Arrays.sort(ss);

                    for (int i = 0; i < ((MyViewHolder) holder).types.size(); i++) {
                        ((MyViewHolder) holder).types.get(i).setVisibility(View.GONE);
                    }

                    for (int i = 0; i < ss.length; i++) {
                        if (i < 2 && ss[i] > 0 && ss[i] < 7) {
                            ((MyViewHolder) holder).types.get(ss[i]).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    for (int i = 0; i < ((MyViewHolder) holder).types.size(); i++) {
                        ((MyViewHolder) holder).types.get(i).setVisibility(View.GONE);
                    }
                    // A single code shows any tag from 0 to 6, including 0, which the several-code
                    // branch never shows.
                    if (Integer.parseInt(types) >= 0 && Integer.parseInt(types) < 7) {
                        ((MyViewHolder) holder).types.get(Integer.parseInt(types)).setVisibility(View.VISIBLE);
                    }
                }

                //获取city和项目id
                final int cityID = projectInfBean.getCityID();
                // This local id is the bound project's id and hides the field with the same name.
                final int id = projectInfBean.getId();

                //设置item监听
                if (onRecyclerViewItemClickListener != null) {
                    // The listener is checked at bind time. The click passes the position, id,
                    // city and name as they were when the row was bound.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRecyclerViewItemClickListener.OnItemClicked(v, position, id, cityID, propertyName);
                        }
                    });
                }
            }
        } else {
            // Footer padding is given in dp (15, 50, 15, 20) and converted to pixels.
            holder.itemView.setPadding(DensityUtil.dip2px(Utils.getContext(), 15), DensityUtil.dip2px(Utils.getContext(), 50), DensityUtil.dip2px(Utils.getContext(), 15), DensityUtil.dip2px(Utils.getContext(), 20));
            // The footer sits at list.size() only when the whole list is shown. With 23 items,
            // pageNum 1 and allPage 3 the footer is at position 10, so the loading view shows;
            // once all rows are shown it reports the total.
            if (list != null && position == list.size()) {
                ((FootViewHolder) holder).line.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).textView.setText("共" + list.size() + "条结果, 已经到底啦");
                ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
            } else {
                ((FootViewHolder) holder).line.setVisibility(View.GONE);
                ((FootViewHolder) holder).textView.setText(Utils.getContext().getResources().getString(R.string.list_loading));
                ((FootViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Returns the same list object the adapter displays, already sorted or filtered.
     */
    public List<ProjectInfBean> getList() {
        return list;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean b) {
        isAll = b;
        notifyDataSetChanged();
    }

    public void setCount(int i) {
        this.count = i;
    }

    @Override
    public int getItemCount() {
        // Null list gives 0. With 23 items and allPage 3, pageNum 2 gives 21 rows and pageNum 3
        // gives 24. pageNum 0 with pages remaining gives 1, the footer alone.
        return list != null ? pageNum < allPage ? pageSize * pageNum + 1 : list.size() + 1 : 0;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Returns "" for null, empty or whitespace-only values; any other value comes back untrimmed.
     */
    private String getValue(Object o) {
        return o != null && !o.toString().equals("") && !o.toString().trim().equals("") ? o.toString() : "";
    }

    /**
     * Receives the adapter position plus the project id, city id and name of the clicked row.
     */
    public interface OnRecyclerViewItemClickListener {
        void OnItemClicked(View view, int position, int proId, int cityId, String propertyName);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivHouse;//房源图片
        TextView tvHouseName;//项目名称
        TextView tvHousePrice;//参考均价
        TextView tvPriceUnit;//价格单位
        TextView tvCommission;//佣金标签
        TextView tvLocation;//地址 和 距离
        TextView tvArea;//面积
        TextView tvSign;//签约数量

        TextView tvOther;
        TextView tvHouse;
        TextView tvShop;
        TextView tvCottage;
        TextView tvOfficeBuild;
        TextView tvServiceApartment;
        TextView tvYangFang;

        ImageView ivDealReword;//成交报酬
        ImageView ivLookReword;//带看报酬

        TextView tvIsSale;//是否在售
        TextView tvLabel1;//特色
        TextView tvLabel2;

        LinearLayout llIcon;


        /**
         * Each tag's index equals its building-type code, 0 (tvOther) through 6 (tvYangFang),
         * matching the order of the adds below.
         */
        List<TextView> types = new ArrayList<>();

        public MyViewHolder(View itemView) {
            super(itemView);
            llIcon = ((LinearLayout) itemView.findViewById(R.id.ll_project_label));
            ivLookReword = ((ImageView) itemView.findViewById(R.id.iv_look_reword));
            ivDealReword = ((ImageView) itemView.findViewById(R.id.iv_deal_reword));
            tvSign = ((TextView) itemView.findViewById(R.id.tv_sign_project));
            ivHouse = ((ImageView) itemView.findViewById(R.id.iv_house_pic));
            tvHouseName = ((TextView) itemView.findViewById(R.id.tv_house_name));
            tvHousePrice = ((TextView) itemView.findViewById(R.id.tv_house_price));
            tvPriceUnit = ((TextView) itemView.findViewById(R.id.tv_price_unit));
            tvCommission = ((TextView) itemView.findViewById(R.id.tv_house_commission));
            tvLocation = ((TextView) itemView.findViewById(R.id.tv_address));
            tvArea = ((TextView) itemView.findViewById(R.id.tv_area));
            tvOther = ((TextView) itemView.findViewById(R.id.tv_other));
            tvHouse = ((TextView) itemView.findViewById(R.id.tv_house));
            tvShop = ((TextView) itemView.findViewById(R.id.tv_shop));
            tvCottage = ((TextView) itemView.findViewById(R.id.tv_cottage));
            tvOfficeBuild = ((TextView) itemView.findViewById(R.id.tv_office_building));
            tvServiceApartment = ((TextView) itemView.findViewById(R.id.tv_service_apartment));
            tvYangFang = ((TextView) itemView.findViewById(R.id.tv_yang_fang));
            tvIsSale = ((TextView) itemView.findViewById(R.id.tv_is_sale_project));
            tvLabel1 = ((TextView) itemView.findViewById(R.id.tv_label1));
            tvLabel2 = ((TextView) itemView.findViewById(R.id.tv_label2));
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
        View line;

        public FootViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_foot);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            line = view.findViewById(R.id.line_view);
        }
    }
}
