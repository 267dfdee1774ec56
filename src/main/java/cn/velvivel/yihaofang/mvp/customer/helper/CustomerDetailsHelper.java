/*
 * Fills the rows of customer-progress list items from several bean shapes, and opens the customer
 * details screen. There are two families of binders. The entry* overloads that take
 * BusinessProgressAdapter.BusinessHolder fill a type badge, a date or tvData line, and eleven
 * labelled rows (mtv01 to mtv11), choosing for each stage which rows get a label and value and
 * which are hidden. entryItem and entryItemTitle take
 * CustomerProgressAdapter.CustomerProgressHolder and pick the stage by instanceof on
 * ICustomerDetailsBean. Every method is static; all of them share only the views of the holder
 * passed in and the application context from Utils.getContext(), which supplies colors, drawables
 * and intent targets.
 */
package cn.velvivel.yihaofang.mvp.customer.helper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.CustomerReportDetailBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsCommissionBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsDealBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsReportBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsVisitBean;
import cn.velvivel.yihaofang.mvp.customer.bean.ICustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.view.activity.CustomerDetailsNewActivity;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.BusinessProgressAdapter;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.CustomerProgressAdapter;
import cn.velvivel.yihaofang.mvp.personal.view.activity.LookImageActivity;
import cn.velvivel.yihaofang.utils.CommissionProgressUtils;
import cn.velvivel.yihaofang.utils.GlideUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.view.MyTextView;

import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import static cn.velvivel.yihaofang.utils.StringUtils.getRMB;
import static cn.velvivel.yihaofang.utils.StringUtils.getString;
import static cn.velvivel.yihaofang.utils.StringUtils.getValue;

/**
 * Static-only helper with no fields, so what each method writes depends only on its arguments and
 * the holder it is given.
 */
public class CustomerDetailsHelper {

    /**
     * Binds a report stage from the first InfoBean of the wrapper. A null wrapper, or a null or
     * empty info list, leaves everything except the type badge and its color untouched. With
     * several entries, only index 0 is shown.
     */
    public static void entryReport(BusinessProgressAdapter.BusinessHolder holder, CustomerReportDetailBean customerReportDetailBean) {
        holder.setText(R.id.tv_type, "报备");
        holder.setTextColor(R.id.tv_type, ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));

        if (customerReportDetailBean != null) {
            List<CustomerReportDetailBean.InfoBean> info = customerReportDetailBean.getInfo();
            if (info != null && info.size() > 0) {
                CustomerReportDetailBean.InfoBean infoBean = info.get(0);
                // Each field goes through getValue before use. The checks below compare the
                // results with "" and "0", so only those exact strings switch the display.
                String time = getValue(infoBean.getCreatTime());
                String lookHomeDate = getValue(infoBean.getLookHomeDate());
                String name = getValue(infoBean.getName());
                String shuttle = getValue(infoBean.getShuttle());
                String carTime = getValue(infoBean.getCarTime());
                String houseValuation = getValue(infoBean.getHouseValuation());
                String decoration = getValue(infoBean.getDecoration());
                // The date takes the same theme color as the badge, which sets report items apart
                // from the blue visit and yellow deal items.
                holder.setTextColor(R.id.tv_date, ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
                holder.setText(R.id.tv_date, time);
                ((MyTextView) holder.getView(R.id.mtv_01)).setText("来访时间", lookHomeDate);
                ((MyTextView) holder.getView(R.id.mtv_02)).setText("预约案场", name.equals("") ? "无" : name);
                // Rows 3, 4 and 5 receive no report data; each is passed to setGone with false
                // instead of being given a label and value.
                holder.setGone(R.id.mtv_03, false);
                holder.setGone(R.id.mtv_04, false);
                holder.setGone(R.id.mtv_05, false);    //默认隐藏
                ((MyTextView) holder.getView(R.id.mtv_06)).setText("来访方式", shuttle.equals("0") ? "班车" : "自驾");
                // A shuttle of "0" selects 班车: mtv_06 reads 班车, and rows 7 and 8 show carTime and
                // houseValuation. Any other value, including an empty one, reads 自驾 and sends rows
                // 7 and 8 to setGone. For example, shuttle "1" gives 自驾 with no pick-up rows.
                if (shuttle.equals("0")) {
                    ((MyTextView) holder.getView(R.id.mtv_07)).setText("上车时间", carTime);
                    ((MyTextView) holder.getView(R.id.mtv_08)).setText("上车地点", houseValuation);
                } else {
                    holder.setGone(R.id.mtv_07, false);
                    holder.setGone(R.id.mtv_08, false);
                }
                holder.setGone(R.id.mtv_09, false); //默认隐藏
                holder.setGone(R.id.mtv_10, false); //默认隐藏
                ((MyTextView) holder.getView(R.id.mtv_11)).setText("备注        ", decoration);
            }
        }
    }

    /**
     * Same layout as the wrapper overload, but it reads the fields directly from a
     * CustomerDetailsReportBean. The bean is dereferenced on its first use with no guard, so
     * callers must pass a non-null one.
     */
    public static void entryReport(BusinessProgressAdapter.BusinessHolder holder, CustomerDetailsReportBean infoBean) {
        holder.setText(R.id.tv_type, "报备");
        holder.setTextColor(R.id.tv_type, ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));

        String time = getValue(infoBean.getCreatTime());
        String lookHomeDate = getValue(infoBean.getLookHomeDate());
        String name = getValue(infoBean.getName());
        String shuttle = getValue(infoBean.getShuttle());
        String carTime = getValue(infoBean.getCarTime());
        String houseValuation = getValue(infoBean.getHouseValuation());
        String decoration = getValue(infoBean.getDecoration());
        holder.setTextColor(R.id.tv_date, ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
        holder.setText(R.id.tv_date, time);
        ((MyTextView) holder.getView(R.id.mtv_01)).setText("来访时间", lookHomeDate);
        ((MyTextView) holder.getView(R.id.mtv_02)).setText("预约案场", name.equals("") ? "无" : name);
        holder.setGone(R.id.mtv_03, false);
        holder.setGone(R.id.mtv_04, false);
        holder.setGone(R.id.mtv_05, false);    //默认隐藏
        ((MyTextView) holder.getView(R.id.mtv_06)).setText("来访方式", shuttle.equals("0") ? "班车" : "自驾");
        // Same choice as in the wrapper overload: "0" shows the pick-up time and place, anything
        // else hides both rows.
        if (shuttle.equals("0")) {
            ((MyTextView) holder.getView(R.id.mtv_07)).setText("上车时间", carTime);
            ((MyTextView) holder.getView(R.id.mtv_08)).setText("上车地点", houseValuation);
        } else {
            holder.setGone(R.id.mtv_07, false);
            holder.setGone(R.id.mtv_08, false);
        }
        holder.setGone(R.id.mtv_09, false); //默认隐藏
        holder.setGone(R.id.mtv_10, false); //默认隐藏
        ((MyTextView) holder.getView(R.id.mtv_11)).setText("备注        ", decoration);
    }

    /**
     * Binds a visit stage. The badge is the visit number followed by 访, so a visit number of 2
     * gives "2访". tvData shows the customerEnjoy text exactly as the caller passes it, prefixed
     * with 客户意向. lfDetailBean is read for the badge on the first line, so it must be non-null on
     * entry.
     */
    public static void entryVisit(BusinessProgressAdapter.BusinessHolder holder, CustomerDetailsVisitBean lfDetailBean, String customerEnjoy) {
        holder.setText(R.id.tv_type, lfDetailBean.getVisitNum() + "访");
        holder.setTextColor(R.id.tv_type, ContextCompat.getColor(Utils.getContext(), R.color.colorBlue));
        holder.tvData.setText("客户意向:" + customerEnjoy);
        holder.tvData.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlue));

        if (lfDetailBean != null) {
            // Only the part before the first space is kept. A value of "A B" shows "A", and a
            // value with no space, or an empty one, is shown whole, because split then returns a
            // single element.
            holder.mtv01.setText("来访时间", getValue(lfDetailBean.getCreatTime()).split(" ")[0]);
            holder.mtv02.setText("案场销售", getValue(lfDetailBean.getSaleusername()));
            // Rows 3 to 5 have no visit data and are hidden outright with View.GONE.
            holder.mtv03.setVisibility(View.GONE);
            holder.mtv04.setVisibility(View.GONE);
            holder.mtv05.setVisibility(View.GONE);
            holder.mtv06.setText("来访人数", getValue(lfDetailBean.getLookStructure()));
            holder.mtv07.setText("价格预算", StringUtils.getRMB(lfDetailBean.getGivenPrice()));
            // Only the exact string "1" reads 是; every other value, including empty, reads 否.
            holder.mtv08.setText("落座        ", getValue(lfDetailBean.getIsSeat()).equals("1") ? "是" : "否");
            // An empty house-id string reads 否. Otherwise the house-name string is shown, so ids
            // with empty names produce an empty value rather than 否.
            holder.mtv09.setText("落位        ", getValue(lfDetailBean.getHouseIDarr()).equals("") ? "否" : getValue(lfDetailBean.getHouseNameArr()));
            holder.mtv10.setText("下次来访", getValue(lfDetailBean.getNexttradeTime()));
            holder.mtv11.setText("备注        ", getValue(lfDetailBean.getRemark()));
        }
    }

    /**
     * Binds a deal stage, and houseSaleType picks one of two layouts. The rows set before the
     * branch (sales name, 优惠方案, 应收定金, 备注, and the hidden rows 5 and 10) are shared by both.
     */
    public static void entryDeal(BusinessProgressAdapter.BusinessHolder holder, CustomerDetailsDealBean cjDetailBean) {
        int houseSaleType = cjDetailBean.getHouseSaleType();
        holder.tvType.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellow));
        holder.mtv02.setText("案场销售", getValue(cjDetailBean.getName()));
        holder.mtv05.setVisibility(View.GONE);
        holder.mtv06.setText("优惠方案", getValue(cjDetailBean.getGroupStateTitle()));
        holder.mtv07.setText("应收定金", StringUtils.getRMB(cjDetailBean.getGroupShouldpay()));
        holder.mtv10.setVisibility(View.GONE);
        holder.mtv11.setText("备注        ", getValue(cjDetailBean.getRemark()));
        // Only houseSaleType 4 is treated as 签约. Every other value, for example 3, falls into the
        // 大定 branch. The branches swap rows 8 and 9: 签约 shows 实收定金 and hides row 9, while 大定 hides
        // row 8 and shows 约签时间.
        if (houseSaleType == 4) {
            holder.tvType.setText("签约");
            holder.mtv01.setText("签约时间", getValue(cjDetailBean.getSignTime()));
            // The formatted total is cut at its first dot, so text such as "1234.50" shows "1234".
            // Text with no dot is shown whole.
            holder.mtv03.setText("签约总价", StringUtils.getRMB(cjDetailBean.getSignMoney()).split("\\.")[0]);
            // The area gets the m² suffix appended, so "89" reads "89m²" and an empty value reads
            // just "m²".
            holder.mtv04.setText("签约面积", getValue(cjDetailBean.getDealArea()) + "m²");
            holder.mtv08.setText("实收定金", StringUtils.getRMB(cjDetailBean.getGroupActualpay()));
            holder.mtv09.setVisibility(View.GONE);
        } else {    //大定
            holder.tvType.setText("大定");
            holder.mtv01.setText("大定时间", getValue(cjDetailBean.getSignTime()));
            holder.mtv03.setText("大定总价", StringUtils.getRMB(cjDetailBean.getSignMoney()).split("\\.")[0]);
            // In the 大定 branch, row 4 shows the paid amount (salePrice) in place of the area that
            // 签约 shows.
            holder.mtv04.setText("已付金额", StringUtils.getRMB(cjDetailBean.getSalePrice()));
            holder.mtv08.setVisibility(View.GONE);
            holder.mtv09.setText("约签时间", getValue(cjDetailBean.getTradingTime()));
        }
    }

    /**
     * Binds a commission stage from three parts of one bean: the YJ map, the ZY map and a list of
     * SYGCM entries. Each part may be absent independently.
     */
    public static void entryCommission(BusinessProgressAdapter.BusinessHolder holder, CustomerDetailsCommissionBean yjDetail) {
        CustomerDetailsCommissionBean.ZYMapBean zyMap = yjDetail.getZYMap();
        CustomerDetailsCommissionBean.YJMapBean yjMap = yjDetail.getYJMap();
        List<CustomerDetailsCommissionBean.SYGCMmapBean> sygcMmap = yjDetail.getSYGCMmap();
        holder.tvType.setText("发佣");
        // Only the first SYGCM entry feeds tvData. With a null or empty list, tvData is not
        // written here.
        if (sygcMmap != null && sygcMmap.size() > 0) {
            CustomerDetailsCommissionBean.SYGCMmapBean sygcMmapBean = sygcMmap.get(0);
            int size = sygcMmap.size();
            String remark = getValue(sygcMmapBean.getRemark());
            String typeID = getValue(sygcMmapBean.getTypeID());
            String userState = getValue(sygcMmapBean.getUserState());

            holder.tvData.setText(remark);
            // setProgress runs after the remark has been written into tvData, so whatever it does
            // to that view comes last.
            CommissionProgressUtils.setProgress(holder.tvData, typeID, userState);
        }
        holder.tvType.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));

        // A null map does not hide its rows. The labels stay, and the values are set to "" so the
        // row appears empty.
        if (yjMap != null) {
            holder.mtv01.setText("佣金金额", getRMB(yjMap.getYongjin()));
            // Only the exact string "1" reads 是 for invoice; anything else reads 否.
            holder.mtv04.setText("提供发票", getValue(yjMap.getTigongfapiao()).equals("1") ? "是" : "否");
        } else {
            holder.mtv01.setText("佣金金额", "");
            holder.mtv04.setText("提供发票", "");
        }

        if (zyMap != null) {
            holder.mtv02.setText("折佣金额", getRMB(zyMap.getZheyong()));
            holder.mtv03.setText("奖励金额", getRMB(zyMap.getCashPrice()));
            holder.mtv05.setText("应发佣金", getRMB(zyMap.getYingfayongjin()));
        } else {
            holder.mtv02.setText("折佣金额", "");
            holder.mtv03.setText("奖励金额", "");
            holder.mtv05.setText("应发佣金", "");
        }
        // Commission items use rows 1 to 5 only; rows 6 to 11 are hidden.
        holder.mtv06.setVisibility(View.GONE);
        holder.mtv07.setVisibility(View.GONE);
        holder.mtv08.setVisibility(View.GONE);
        holder.mtv09.setVisibility(View.GONE);
        holder.mtv10.setVisibility(View.GONE);
        holder.mtv11.setVisibility(View.GONE);
    }

    /**
     * Report binder for the newer bean shape. The visit type is shown as delivered, with no
     * "0"/other mapping, and there is no pick-up time or place to show.
     */
    public static void entryReport(BusinessProgressAdapter.BusinessHolder holder, NewCustomerDetailsBean.ReportInfoBean infoBean) {
        holder.setText(R.id.tv_type, "报备");
        holder.setTextColor(R.id.tv_type, ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));

        String time = getValue(infoBean.getReportTime());
        String lookHomeDate = getValue(infoBean.getVisitTime());
        String name = getValue(infoBean.getSaleUserName());
        String shuttle = getValue(infoBean.getVisitType());
        String decoration = getValue(infoBean.getRemark());
        holder.setTextColor(R.id.tv_date, ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
        holder.setText(R.id.tv_date, time);
        ((MyTextView) holder.getView(R.id.mtv_01)).setText("来访时间", lookHomeDate);
        ((MyTextView) holder.getView(R.id.mtv_02)).setText("预约案场", name.equals("") ? "无" : name);
        holder.setGone(R.id.mtv_03, false);
        holder.setGone(R.id.mtv_04, false);
        // Rows 3, 4 and 5 get no data and are passed to setGone with false, as in the other report
        // overloads.
        holder.setGone(R.id.mtv_05, false);    //默认隐藏
        ((MyTextView) holder.getView(R.id.mtv_06)).setText("来访方式", shuttle);

        // Rows 7 and 8 go to setGone unconditionally, because this bean carries no pick-up fields.
        holder.setGone(R.id.mtv_07, false);
        holder.setGone(R.id.mtv_08, false);

        holder.setGone(R.id.mtv_09, false); //默认隐藏
        holder.setGone(R.id.mtv_10, false); //默认隐藏
        ((MyTextView) holder.getView(R.id.mtv_11)).setText("备注        ", decoration);
    }

    /**
     * Visit binder for the newer bean shape. mContext is used both to load thumbnails through
     * GlideUtils and to start the image viewer, so it has to be able to start an activity. The
     * bean is read for the badge before its null check, so it must be non-null on entry.
     */
    public static void entryVisit(BusinessProgressAdapter.BusinessHolder holder, NewCustomerDetailsBean.VisitInfoBean lfDetailBean, Context mContext) {
        holder.setText(R.id.tv_type, lfDetailBean.getVisitNum() + "访");
        holder.setTextColor(R.id.tv_type, ContextCompat.getColor(Utils.getContext(), R.color.colorBlue));
        // The customer level comes from the bean itself, unlike the older overload, which takes
        // the intent text as an argument.
        holder.tvData.setText("客户意向:" + getString(lfDetailBean.getCustomerLevel()));
        holder.tvData.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlue));

        if (lfDetailBean != null) {
            // Only the part before the first space of the real visit time is shown; see the split
            // note in the older entryVisit.
            holder.mtv01.setText("来访时间", getValue(lfDetailBean.getRealVisitTime()).split(" ")[0]);
            holder.mtv02.setText("案场销售", getValue(lfDetailBean.getSaleUserName()));
            holder.mtv03.setVisibility(View.GONE);
            holder.mtv04.setVisibility(View.GONE);
            holder.mtv05.setVisibility(View.GONE);
            holder.mtv06.setText("来访人数", getValue(lfDetailBean.getVisitorsNumber()));
            // 万 is appended after getRMB's text, so a formatted value of "150" reads "150万".
            holder.mtv07.setText("价格预算", StringUtils.getRMB(lfDetailBean.getOfferPrice()) + "万");
            // Seat and placement are shown as their raw text, with no "1" or empty-id mapping as
            // in the older visit binder.
            holder.mtv08.setText("落座        ", getValue(lfDetailBean.getIsSitDown()));
            holder.mtv09.setText("落位        ", getValue(lfDetailBean.getIsEngoyHouse()));
            holder.mtv10.setText("下次来访", getValue(lfDetailBean.getNextComeTime()));
            holder.mtv11.setText("备注        ", getValue(lfDetailBean.getRemark()));

            // The image URL field is turned into a list of URLs. The same final list is captured
            // by both click listeners below.
            final List<String> lfimageurl = StringUtils.getStringList(lfDetailBean.getImageUrl());
            LogUtils.i("lfimageurl = " + lfimageurl.toString());
            // With at least one URL the image strip is shown; otherwise the whole strip is hidden.
            if (lfimageurl != null && lfimageurl.size() > 0) {
                holder.llImage.setVisibility(View.VISIBLE);
                // URLs are matched to frames by index, and the check against flImgs.size() caps
                // how many are loaded. For example, 5 URLs and 3 frames load the first 3 only,
                // while all 5 are still handed to the viewer on click.
                for (int i = 0; i < lfimageurl.size(); i++) {
                    if (i < holder.flImgs.size()) {
                        holder.flImgs.get(i).setVisibility(View.VISIBLE);
                        GlideUtils.showSmallImageView(mContext, lfimageurl.get(i), holder.ivImgs.get(i));
                    }
                }
            } else {
                holder.llImage.setVisibility(View.GONE);
            }

            // A tap on the first thumbnail opens LookImageActivity with the full URL list under
            // "list" and position 0 under "item". Only the first two image views get a click
            // handler here.
            holder.ivImgs.get(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Utils.getContext(), LookImageActivity.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) lfimageurl);
                    intent.putExtra("item", 0);
                    mContext.startActivity(intent);
                }
            });

            // Same as the first handler, with position 1 under "item" so the viewer is given the
            // second URL's index.
            holder.ivImgs.get(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Utils.getContext(), LookImageActivity.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) lfimageurl);
                    intent.putExtra("item", 1);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Binds the 大定 stage of the newer bean. Rows 5 and 8 to 10 are hidden, and row 7 carries the
     * expected signing time.
     */
    public static void entryConfirm(BusinessProgressAdapter.BusinessHolder holder, NewCustomerDetailsBean.DadingInfoBean cjDetailBean) {
        holder.tvType.setText("大定");
        holder.tvType.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellow));
        holder.mtv01.setText("大定时间", getValue(cjDetailBean.getDdTime()));
        holder.mtv02.setText("案场销售", getValue(cjDetailBean.getSaleUserName()));
        // The total is cut at its first dot, as in entryDeal, so "1234.50" reads "1234".
        holder.mtv03.setText("大定总价", StringUtils.getRMB(cjDetailBean.getTotalPrice()).split("\\.")[0]);
        holder.mtv04.setText("大定金额", StringUtils.getRMB(cjDetailBean.getPrice()));
        holder.mtv05.setVisibility(View.GONE);
        holder.mtv06.setText("优惠方案", getValue(cjDetailBean.getActivityName()));
        holder.mtv07.setText("约签时间", getValue(cjDetailBean.getNextContractTime()));

        holder.mtv08.setVisibility(View.GONE);
        holder.mtv09.setVisibility(View.GONE);
        holder.mtv10.setVisibility(View.GONE);

        holder.mtv11.setText("备注        ", getValue(cjDetailBean.getRemark()));
    }

    /**
     * Binds the 签约 stage of the newer bean. Rows 5 and 7 to 10 are hidden, leaving time, sales,
     * total, area, plan and remark.
     */
    public static void entrySign(BusinessProgressAdapter.BusinessHolder holder, NewCustomerDetailsBean.SignInfoBean cjDetailBean) {
        holder.tvType.setText("签约");
        holder.tvType.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellow));
        holder.mtv01.setText("签约时间", getValue(cjDetailBean.getSignTime()));
        holder.mtv02.setText("案场销售", getValue(cjDetailBean.getSaleUserName()));
        // Same first-dot cut as the other totals.
        holder.mtv03.setText("签约总价", StringUtils.getRMB(cjDetailBean.getTotalPrice()).split("\\.")[0]);
        // The area is suffixed with m², so "89" reads "89m²".
        holder.mtv04.setText("签约面积", getValue(cjDetailBean.getBuildArea()) + "m²");
        holder.mtv05.setVisibility(View.GONE);
        holder.mtv06.setText("优惠方案", getValue(cjDetailBean.getActivityName()));

        holder.mtv07.setVisibility(View.GONE);
        holder.mtv08.setVisibility(View.GONE);
        holder.mtv09.setVisibility(View.GONE);
        holder.mtv10.setVisibility(View.GONE);

        holder.mtv11.setText("备注        ", getValue(cjDetailBean.getRemark()));
    }

    /**
     * Commission binder for the newer bean shape. The amounts come from yjDetail, which must be
     * non-null because it is dereferenced without a guard, and the progress line comes from the
     * check list.
     */
    public static void entryCommission(BusinessProgressAdapter.BusinessHolder holder, NewCustomerDetailsBean.CommissionInfoBean yjDetail,
                                       List<NewCustomerDetailsBean.CommissionChecksBean> commissionChecksBean) {
        holder.tvType.setText("发佣");
        holder.tvType.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));

        // Only the first check entry is passed to setProgress. A null or empty list leaves tvData
        // unwritten.
        if (commissionChecksBean != null && !commissionChecksBean.isEmpty()) {
            CommissionProgressUtils.setProgress(holder.tvData, commissionChecksBean.get(0));
        }

        holder.mtv01.setText("佣金金额", getRMB(yjDetail.getCommissionMoney()));
        holder.mtv02.setText("折佣金额", StringUtils.getRMB(yjDetail.getZyMoney()));
        // Row 3 is hidden, because this bean shape supplies no reward amount.
        holder.mtv03.setVisibility(View.GONE);
        // The invoice value is shown as its raw text, with no "1" mapping as in the other
        // commission overload.
        holder.mtv04.setText("提供发票", getValue(yjDetail.getIsInvoice()));
        holder.mtv05.setText("应发佣金", StringUtils.getRMB(yjDetail.getShouldSendMoney()));

        holder.mtv06.setVisibility(View.GONE);
        holder.mtv07.setVisibility(View.GONE);
        holder.mtv08.setVisibility(View.GONE);
        holder.mtv09.setVisibility(View.GONE);
        holder.mtv10.setVisibility(View.GONE);
        holder.mtv11.setVisibility(View.GONE);
    }

    /**
     * Opens the customer details screen for one list entry. customerId, transactionNumber and
     * customerState are passed through getString as extras under those keys, and state is passed
     * as an int under "state". The intent is built on the application context but started from
     * mContext.
     */
    public static void startDetailsActivity(Context mContext, NewCustomerListBean.ListBean listBean, int state) {
        Intent intent = new Intent(Utils.getContext(), CustomerDetailsNewActivity.class);
        intent.putExtra("customerId", getString(listBean.getCustomerId()));
        intent.putExtra("transactionNumber", getString(listBean.getTransactionNumber()));
        intent.putExtra("customerState", getString(listBean.getCustomerState()));
        intent.putExtra("state", state);
        mContext.startActivity(intent);
    }

    /**
     * Timeline item binder that dispatches on the concrete bean type. An unrecognised type gets
     * only the shared resets at the top.
     */
    public static void entryItem(CustomerProgressAdapter.CustomerProgressHolder holder, ICustomerDetailsBean iCustomerDetailsBean) {
        // These resets undo what individual branches change, so a holder bound again starts from a
        // known state. The visit branch may add an attachment icon, and the commission branch
        // hides the date, divider and remark.
        holder.tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.tvDate.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.VISIBLE);
        holder.tvRemark.setVisibility(View.VISIBLE);
        if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.ReportInfoBean) {
            // 报备
            holder.tvState.setText("报备");
            holder.tvState.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGreen2));
            NewCustomerDetailsBean.ReportInfoBean reportInfoBean = (NewCustomerDetailsBean.ReportInfoBean) iCustomerDetailsBean;
            holder.tvDate.setText(reportInfoBean.getReportTime());
            holder.tv01.setText("预约案场：" + StringUtils.getValue(reportInfoBean.getSaleUserName()));
            holder.tv02.setText(StringUtils.getString(reportInfoBean.getVisitType()));
            // tv03 is hidden only when the visit type reads exactly 自驾. Its text is still set in
            // both cases, so it shows the current count whenever it is visible.
            if ("自驾".equals(StringUtils.getString(reportInfoBean.getVisitType()))) {
                holder.tv03.setVisibility(View.GONE);
            } else {
                holder.tv03.setVisibility(View.VISIBLE);
            }
            holder.tv03.setText("来访：" + reportInfoBean.getVisitorsNumber() + "人");
            holder.tv04.setVisibility(View.GONE);
            holder.tvRemark.setText("备注：" + StringUtils.getValue(reportInfoBean.getRemark()));
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.VisitInfoBean) {
            // 来访
            NewCustomerDetailsBean.VisitInfoBean visitInfoBean = (NewCustomerDetailsBean.VisitInfoBean) iCustomerDetailsBean;
            // The badge is the visit number followed by 访, e.g. 3 gives "3访".
            holder.tvState.setText(visitInfoBean.getVisitNum() + "访");
            holder.tvState.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlue2));
            // The attachment icon appears whenever the image URL text is non-empty. It is cleared
            // by the reset at the top, so items without images never keep it.
            if (!"".equals(StringUtils.getString(visitInfoBean.getImageUrl()))) {
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_drawable_clients_ic_attachment, 0);
            }
            holder.tvDate.setText(visitInfoBean.getRealVisitTime());
            holder.tv01.setText("案场：" + StringUtils.getValue(visitInfoBean.getSaleUserName()));
            // Only the exact text 落位 reads 是; any other value, including empty, reads 否.
            holder.tv02.setText("落位：" + (StringUtils.getString(visitInfoBean.getIsEngoyHouse()).equals("落位") ? "是" : "否"));
            holder.tv03.setText("来访：" + visitInfoBean.getVisitorsNumber() + "人");
            holder.tv04.setVisibility(View.GONE);
            holder.tvRemark.setText("备注：" + StringUtils.getValue(visitInfoBean.getRemark()));
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.DadingInfoBean) {
            // 大定
            NewCustomerDetailsBean.DadingInfoBean dadingInfoBean = (NewCustomerDetailsBean.DadingInfoBean) iCustomerDetailsBean;
            holder.tvState.setText("大定");
            holder.tvState.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellow2));
            // An examine state of exactly 2 counts as passed for 大定 and switches the item to the
            // green dot and line. Any other value shows the progress text and the gray style.
            setExamineSate(holder, dadingInfoBean.getExamineState() == 2);
            holder.tvDate.setText(dadingInfoBean.getDdTime());
            holder.tv01.setText("案场：" + StringUtils.getValue(dadingInfoBean.getSaleUserName()));
            holder.tv02.setText("金额：" + StringUtils.getString(dadingInfoBean.getPrice()) + "元");
            // The total is concatenated raw, without getRMB or the first-dot cut used by the row
            // binders, so any decimals in the value are shown.
            holder.tv03.setText("总价：" + dadingInfoBean.getTotalPrice() + "元");
            holder.tv04.setVisibility(View.GONE);
            holder.tvRemark.setText("备注：" + StringUtils.getValue(dadingInfoBean.getRemark()));
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.SignInfoBean) {
            // 签约
            NewCustomerDetailsBean.SignInfoBean signInfoBean = (NewCustomerDetailsBean.SignInfoBean) iCustomerDetailsBean;
            holder.tvState.setText("签约");
            holder.tvState.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellow2));
            // For 签约 the passing state is 4, not the 2 used for 大定. For example, a signing with
            // state 2 still shows the gray style.
            setExamineSate(holder, signInfoBean.getExamineState() == 4);
            holder.tvDate.setText(signInfoBean.getSignTime());
            holder.tv01.setText("案场：" + StringUtils.getValue(signInfoBean.getSaleUserName()));
            holder.tv02.setText("首付：" + StringUtils.getString(signInfoBean.getFirstPrice()) + "元");
            holder.tv03.setText("总价：" + signInfoBean.getTotalPrice() + "元");
            holder.tv04.setVisibility(View.GONE);
            holder.tvRemark.setText("备注：" + StringUtils.getValue(signInfoBean.getRemark()));
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.CommissionInfoBean) {
            // 佣金
            NewCustomerDetailsBean.CommissionInfoBean commissionInfoBean = (NewCustomerDetailsBean.CommissionInfoBean) iCustomerDetailsBean;
            // The dot, line2 and tvProgress are not touched in this branch or the report and visit
            // branches; only the 大定 and 签约 branches set them, through setExamineSate.
            holder.tvState.setText("佣金");
            holder.tvState.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorRed2));
            // Commission items have no date, divider line or remark. All three are hidden here and
            // made visible again by the resets when the holder is next bound.
            holder.tvDate.setVisibility(View.GONE);
            holder.tv01.setText("佣金：" + StringUtils.getString(commissionInfoBean.getCommissionMoney()) + "元");
            holder.tv02.setText("折佣：" + StringUtils.getString(commissionInfoBean.getZyMoney()) + "元");
            holder.tv03.setText("应发：" + StringUtils.getString(commissionInfoBean.getShouldSendMoney()) + "元");
            holder.tv04.setText("发票：" + StringUtils.getValue(commissionInfoBean.getIsInvoice()));
            holder.line.setVisibility(View.GONE);
            holder.tvRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the timeline marker between two looks. true hides tvProgress and uses the green dot
     * with the normal line; false shows tvProgress with the gray dot and gray line. Both views are
     * always given a new background, so the previous look never carries over.
     */
    private static void setExamineSate(CustomerProgressAdapter.CustomerProgressHolder holder, boolean isTrue) {
        holder.tvProgress.setVisibility(isTrue ? View.GONE : View.VISIBLE);
        if (isTrue) {
            holder.dot.setBackground(ContextCompat.getDrawable(Utils.getContext(), R.drawable.bg_customer_details_dot_green));
            holder.line2.setBackground(ContextCompat.getDrawable(Utils.getContext(), R.drawable.bg_customer_details_line));
        } else {
            holder.dot.setBackground(ContextCompat.getDrawable(Utils.getContext(), R.drawable.bg_customer_details_dot_gray));
            holder.line2.setBackground(ContextCompat.getDrawable(Utils.getContext(), R.drawable.bg_customer_details_line_gray));
        }
    }

    /**
     * Binds only the title row of a timeline item, using the same instanceof order as entryItem.
     * It first clears the attachment icon and shows the date, so the visit and commission branches
     * only need to set what differs. An unrecognised bean type keeps whatever title text it had
     * before.
     */
    public static void entryItemTitle(CustomerProgressAdapter.CustomerProgressHolder holder, ICustomerDetailsBean iCustomerDetailsBean) {
        holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.tvTitleDate.setVisibility(View.VISIBLE);
        if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.ReportInfoBean) {
            // 报备
            holder.tvTitle.setText("报备");
            holder.tvTitleDate.setText(((NewCustomerDetailsBean.ReportInfoBean) iCustomerDetailsBean).getReportTime());
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.VisitInfoBean) {
            // 来访
            NewCustomerDetailsBean.VisitInfoBean visitInfoBean = (NewCustomerDetailsBean.VisitInfoBean) iCustomerDetailsBean;
            holder.tvTitle.setText(visitInfoBean.getVisitNum() + "访");
            holder.tvTitleDate.setText(visitInfoBean.getRealVisitTime());
            // As in entryItem, a non-empty image URL text adds the attachment icon to the title.
            if (!"".equals(StringUtils.getString(visitInfoBean.getImageUrl()))) {
                holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_drawable_clients_ic_attachment, 0);
            }
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.DadingInfoBean) {
            // 大定
            holder.tvTitle.setText("大定");
            holder.tvTitleDate.setText(((NewCustomerDetailsBean.DadingInfoBean) iCustomerDetailsBean).getDdTime());
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.SignInfoBean) {
            // 签约
            holder.tvTitle.setText("签约");
            holder.tvTitleDate.setText(((NewCustomerDetailsBean.SignInfoBean) iCustomerDetailsBean).getSignTime());
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.CommissionInfoBean) {
            // 佣金
            holder.tvTitle.setText("佣金");
            // Commission items carry no date, so the title date is hidden; the reset at the top
            // shows it again for the next bind.
            holder.tvTitleDate.setVisibility(View.GONE);
        }
    }
}
