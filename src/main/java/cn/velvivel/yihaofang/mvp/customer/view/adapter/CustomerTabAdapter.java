package cn.velvivel.yihaofang.mvp.customer.view.adapter;

/**
 * Tab adapter slot of the customer list screen. CustomerInnerFragment declares a field of this
 * type but builds its tabs with CustomerPagerAdapter, so nothing is asked of this class.
 */
public class CustomerTabAdapter {
}
