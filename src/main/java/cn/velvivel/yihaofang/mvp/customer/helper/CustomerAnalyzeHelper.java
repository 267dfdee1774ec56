/*
 * Declares an empty helper class in the customer helper package, holding no members.
 */
package cn.velvivel.yihaofang.mvp.customer.helper;

public class CustomerAnalyzeHelper {

}
