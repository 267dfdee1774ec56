/*
 * Marker interface; its implementers must be Parcelable.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import android.os.Parcelable;

public interface ICustomerDetailsBean extends Parcelable {
}
