/*
 * Base RecyclerView adapter for customer lists: a header titled 客户列表 at position 0, one customer
 * row per data element, and a footer that shows either a loading spinner or the total count once
 * everything is loaded. Subclasses fill each customer row in entryValue and can use the protected
 * helpers for the unread marker, reward icon, message dot and basic customer fields. setData and
 * setAll both redraw the whole list. Nothing appears, not even the header or footer, until a list
 * has been set.
 */
package cn.velvivel.yihaofang.base;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import com.dalvinia.common.utils.DensityUtil;

import com.dalvinia.common.utils.Utils;

import java.util.List;

public abstract class BaseCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BaseCustomerAdapter";
    protected static final int TYPE_ITEM = 0; //普通Item
    protected static final int TYPE_FOOT = 1; //底部FootView 加载
    protected static final int TYPE_HEAD = 2;
    protected static final int TYPE_MOUTH = 3;
    /**
     * False until setAll(true), so the footer starts in its loading state.
     */
    private boolean isAll; //是否显示底部加载完毕

    /**
     * Untyped list; item rows read element position - 1 because the header occupies adapter
     * position 0.
     */
    protected List data; //数据
    protected View view; //Itemview
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private Activity mContext;
    private int showTimes=0;

    public BaseCustomerAdapter(Activity mContext){
        this.mContext = mContext;
    }

    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first. With an empty list the count is 2, so position 0 is the
        // header and 1 the footer. With three elements, 0 is the header, 1 to 3 are items and 4 is
        // the footer.
        return position + 1 == getItemCount() ? TYPE_FOOT : (position == 0 ? TYPE_HEAD : TYPE_ITEM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType here yields only ITEM, FOOT or HEAD, so one of the branches below fills
        // the holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            view = Utils.getInflater()
                    .inflate(R.layout.item_customer, parent, false);
            holder = new CustomerHolder(view);
        } else if (viewType == TYPE_FOOT) {
            View foots = Utils.getInflater().inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(foots);
        } else if (viewType == TYPE_HEAD) {
            // The header is a bare TextView created in code; its text and styling are applied in
            // onBindViewHolder.
            TextView head = new TextView(Utils.getContext());
            holder = new HeadViewHolder(head);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CustomerHolder) {
            // Only the upper bound is checked; position 1 maps to data index 0.
            if (data != null && position - 1 < data.size())
                entryValue((CustomerHolder) holder, position - 1);
            if (onRecyclerViewItemClickListener != null) {
                // The listener gets the adapter position including the header offset, so the first
                // customer reports 1. It is attached at bind time, so a listener set later affects
                // only rows bound afterwards.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.OnItemClicked(v, position);
                    }
                });
            }
        } else if (holder instanceof FootViewHolder) {
            // Footer padding is 15dp left and right, 50dp top and 20dp bottom.
            holder.itemView.setPadding(DensityUtil.dip2px(Utils.getContext(),15),
                    DensityUtil.dip2px(Utils.getContext(),50),
                    DensityUtil.dip2px(Utils.getContext(),15),
                    DensityUtil.dip2px(Utils.getContext(), 20));
            if (isAll()) {
                ((FootViewHolder) holder).line.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).textView
                        .setText("共" + (data == null ? 0 : data.size()) + "条结果, 已经到底啦");
                ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
            } else {
                ((FootViewHolder) holder).line.setVisibility(View.GONE);
                ((FootViewHolder) holder).textView.setText(Utils.getContext().getResources().getString(R.string.list_loading));
                ((FootViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof HeadViewHolder) {
            ((TextView)holder.itemView).setText("客户列表");
            ((TextView)holder.itemView).setTextAppearance(Utils.getContext(),R.style.details_activity_item_title);
            ((TextView)holder.itemView).setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.colorGray9));
            // setTextColor and setTextSize come after setTextAppearance so they override the
            // colour and size from the style; moving them above it would let the style win.
            holder.itemView.setPadding(DensityUtil.dip2px(Utils.getContext(), 15),DensityUtil.dip2px(Utils.getContext(), 20),0,0);
            ((TextView)holder.itemView).setTextSize(14);
        }
    }


    @Override
    public int getItemCount() {
        // The header and footer add 2; the count is zero when no list is set, so an empty but
        // non-null list still shows both.
        return data != null ? data.size() + 2 : 0;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        // Redraws the whole list so the footer switches between loading and finished.
        isAll = all;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    class FootViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        TextView textView;
        View line;

        public FootViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_foot);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            line = view.findViewById(R.id.line_view);
        }
    }

    /**
     * Public so subclasses can fill its views in entryValue; all views are found once, at
     * construction.
     */
    public class CustomerHolder extends RecyclerView.ViewHolder {

        //----------------itemadapter 中 item组件--------------------
        public TextView
                tvState, //状态
                tvCustomerName, //客户名称
                tvTel, //客户电话
                tvRight,
                tvProperty,  //楼盘
                tvCommission, //佣金
                tvCommissionIcon,
                tvDate,  //日期
                tvDot; //消息点
        public ImageView ivReword; //奖励图标
        public View isRead; //未读标记

        public CustomerHolder(View itemView) {
            super(itemView);
            tvState = getView(itemView,R.id.tv_state);
            tvCustomerName = getView(itemView,R.id.tv_customer_name);
            tvTel = getView(itemView,R.id.tv_tel);
            tvRight = getView(itemView,R.id.tv_right);
            tvProperty = getView(itemView,R.id.tv_property);
            tvCommission = getView(itemView,R.id.tv_commission);
            tvCommissionIcon = getView(itemView,R.id.tv_commission_icon);
            tvDate = getView(itemView,R.id.tv_date);
            tvDot = getView(itemView,R.id.tv_dot);
            isRead = getView(itemView,R.id.is_read);
            ivReword = getView(itemView,R.id.iv_reword);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void OnItemClicked(View v, int position);
    }

    /**
     * 必须使用这种方式实现字泛型的强制类型转化
     *
     * @param view
     * @param resId
     * @param <E>
     * @return
     */
    public final <E extends View> E getView(View view, int resId) {
        try {
            // The return type is inferred from the assignment target, letting CustomerHolder
            // assign TextView, ImageView and View fields without a cast.
            return (E) view.findViewById(resId);
        } catch (ClassCastException ex) {
            Log.e(TAG, "Could not cast View to concrete class.", ex);
            throw ex;
        }
    }

    /**
     * 获取字符串
     *
     * @param model
     * @return
     */
    protected String getValue(Object model) {
        if (model != null) {
            String value = model.toString().trim();
            // Trims the value and blanks the literal strings null, Null and NULL: " null " becomes
            // "" while "Li" stays "Li". A null reference also yields "".
            return value.equals("null") || value.equals("Null") || value.equals("NULL") ? "" : value;
        }
        return "";
    }

    /**
     * 未读（"0"）时显示小红点
     * @param isRead
     * @param holder
     */
    protected void showIsRead(CustomerHolder holder,String isRead) {
        // isRead must be non-null; "0" marks unread and shows the marker, and any other value
        // hides it with GONE.
        if(isRead.equals("0")){
            holder.isRead.setVisibility(View.VISIBLE);
        }else{
            holder.isRead.setVisibility(View.GONE);
        }

    }

    /**
     * 奖励图标显示和不显示
     *
     */
    protected void showReword(CustomerHolder holder,String showBonus){
        //显示
        if(showBonus.equals("0")) {
            // "0" shows the reward icon; anything else uses INVISIBLE, which keeps its space in
            // the layout.
            holder.ivReword.setVisibility(View.VISIBLE);
        }else{//隐藏
            holder.ivReword.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * 是否显示提示数
     * @param holder
     */
    protected void showDot(CustomerHolder holder ,int readCount) {
        // A count of 3 shows the dot with the text "3"; zero or a negative count hides it while
        // keeping its space.
        if(readCount > 0){
            holder.tvDot.setVisibility(View.VISIBLE);
            holder.tvDot.setText(readCount + "");
        }else {
            holder.tvDot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 客户基本信息
     * @param holder
     * @param customerName 客户名
     * @param customerPhone 客户手机
     * @param propertyName 楼盘名
     * @param date 日期
     */
    protected void entryCustomerInfo(
            CustomerHolder holder,String customerName,
            String customerPhone,String propertyName,
            String date){
        // Each value passes through getValue, so null or a "null" string shows as empty text.
        holder.tvCustomerName.setText(getValue(customerName));
        holder.tvTel.setText(getValue(customerPhone));
        holder.tvProperty.setText(getValue(propertyName));
        holder.tvDate.setText(getValue(date));
    }

    /**
     * Receives the data index, already shifted past the header, and must fill the holder from
     * data.
     */
    protected abstract void entryValue(CustomerHolder holder, int position);

    protected class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }


}
