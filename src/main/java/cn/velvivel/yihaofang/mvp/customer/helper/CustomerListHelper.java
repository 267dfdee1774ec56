/*
 * Static helpers that set visibility and text on customer list row views from server flag strings
 * and counts, and fill a row's name, property and date through a BaseViewHolder; no state is kept.
 */
package cn.velvivel.yihaofang.mvp.customer.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseViewHolder;

public class CustomerListHelper {
	/**
	 * Shows the unread marker only when the flag equals "0"; any other value hides it with GONE,
	 * and a null flag throws from equals.
	 */
	public static void showIsRead(View view,String isRead){
		if (isRead.equals("0")){
			view.setVisibility(View.VISIBLE);
		}else{
			view.setVisibility(View.GONE);
		}
	}	
	/**
	 * Hides with INVISIBLE rather than GONE, so the icon keeps its layout space.
	 */
	public static void showReword(ImageView iv ,String showBonus){
		if (showBonus.equals("0")){
			iv.setVisibility(View.VISIBLE);
		}else{
			iv.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * A count of 3 shows "3"; zero or a negative count hides the badge but keeps its space.
	 */
	public static void showDot(TextView tvDot, int readCount){
		if (readCount > 0) {
			tvDot.setVisibility(View.VISIBLE);
			tvDot.setText(readCount + "");
		} else {
			tvDot.setVisibility(View.INVISIBLE);
		}
	}	   
	
	/**
	 * Both ids must exist inside the given row view, since the found views are used without a null
	 * check.
	 */
	public static void hindDot(View v){
		TextView tvDot = (TextView) v.findViewById(R.id.tv_dot);
		View view = v.findViewById(R.id.is_read);
		tvDot.setVisibility(View.INVISIBLE);
		view.setVisibility(View.GONE);
	}

	public static void entryCustomerInfo(BaseViewHolder holder, String customerName, String customerPhone, String propertyName, String date) {
		//客户名称；物业名称；日期
		holder.setText(R.id.tv_customer_name, StringUtils.getValue(customerName));
		holder.setText(R.id.tv_property,StringUtils.getValue(propertyName));
		// The date is shown after the fixed label "日期：".
		holder.setText(R.id.tv_date,"日期："+StringUtils.getValue(date));
	}
}
