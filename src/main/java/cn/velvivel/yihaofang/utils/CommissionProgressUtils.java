/*
 * Styles a TextView that shows commission progress by setting its text color and its left and
 * right compound drawables. The first overload decides from the userState and typeID strings. The
 * second decides from a CommissionChecksBean's checkType and also sets the text. Both give each
 * drawable its minimum width and height as bounds before calling setCompoundDrawables, and both
 * use 10 pixels of drawable padding.
 */
package cn.velvivel.yihaofang.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;

import com.dalvinia.common.utils.Utils;

public class CommissionProgressUtils {
    /**
     * With userState "1", typeID "1", "2" or "3" picks the quarter, half or three-quarters icon
     * with a yellow arrow and yellow text, and any other typeID picks the full icon with a red
     * arrow and the commission color. Otherwise, typeID "4" gives the three-quarters icon with a
     * yellow arrow, and anything else drops the left icon and uses the plain arrow with the theme
     * color. Neither string may be null, because equals is called on both.
     */
    public static void setProgress(TextView tvDate,String typeID,String userState){
        Drawable drawableLeft = null;
        Drawable drawableRight = null;
        tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellow));
        if (userState.equals("1")) {
            drawableRight = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_more_yellow);
            tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellow));
            if (typeID.equals("1")) {
                drawableLeft = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_quarter);
            } else if (typeID.equals("2")) {
                drawableLeft = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_half);
            } else if (typeID.equals("3")) {
                drawableLeft = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_three_quarters);
            } else {
                drawableLeft = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_all);
                drawableRight = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_more_red);
                tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
            }
        } else if (typeID.equals("4")) {
            drawableLeft = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_three_quarters);
            drawableRight = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_more_yellow);
            tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellow));
        } else {
            drawableLeft = null;
            drawableRight = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_more);
            tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
        }
        // The left drawable is null in the last branch, so its bounds are set only when it exists;
        // every branch assigns the right drawable.
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        }
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tvDate.setCompoundDrawables(drawableLeft, null, drawableRight, null);
        tvDate.setCompoundDrawablePadding(10);
    }

    /**
     * A null bean leaves the view unchanged. A checkType of 3 gives the red arrow and the
     * commission color, and any other value gives the plain arrow and the theme color; the text
     * comes from getShowContent through StringUtils.getString.
     */
    public static void setProgress(TextView tvDate,NewCustomerDetailsBean.CommissionChecksBean checksBean) {
        if (checksBean != null) {
            int checkType = checksBean.getCheckType();
            String content = StringUtils.getString(checksBean.getShowContent());
            tvDate.setText(content);
            tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
            Drawable drawableRight = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_more);
            if (checkType == 3) {
                drawableRight = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_more_red);
                tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
            } else {
                drawableRight = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_more);
                tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
            }

            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            tvDate.setCompoundDrawables(null, null, drawableRight, null);
            tvDate.setCompoundDrawablePadding(10);
        }
    }
}
