/*
 * Declares private report fields with no methods at all, so only code that reaches private fields
 * directly can set or read them. visitTime, carTime, remark and address are typed Object and
 * accept any value.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

public class NewReportBean {

    private int branchId;
    private int parentId;
    private String customerName;
    private String phone;
    private int customerBusId;
    private int propertyId;
    private int visitorsNumber;
    private int salesUserId;
    private int placeUserId;
    private Object visitTime;
    private Object carTime;
    private Object remark;
    private int memberId;
    private int customerId;
    private Object address;
}
