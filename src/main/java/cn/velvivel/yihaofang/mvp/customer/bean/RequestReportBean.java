/*
 * A caller creates the object, fills the fields it needs through the setters, each of which only
 * stores its argument, and passes the object on to be sent as the request body. Any field that is
 * never set stays null.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.util.List;

/**
 * JSON body of the customer report (POST /api/v1/report/). Only setters: the body is built from
 * the fields. Times are "yyyy-MM-dd HH:mm:ss" or "", salesUserId is "" for several projects.
 */
public class RequestReportBean {

    private String memberId;
    private String customerName;
    private String phone;
    /**
     * This is a list, so one report can name several properties, and each id is a string.
     */
    private List<String> propertyIds;
    private String salesUserId;
    /**
     * The head count is kept as a string rather than a number.
     */
    private String visitorsNumber;
    private String visitTime;
    private String carTime;
    private String address;
    private String remark;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPropertyIds(List<String> propertyIds) {
        // The caller's list itself is stored, not a copy, so later changes to that list show in
        // this body.
        this.propertyIds = propertyIds;
    }

    public void setSalesUserId(String salesUserId) {
        this.salesUserId = salesUserId;
    }

    public void setVisitorsNumber(String visitorsNumber) {
        this.visitorsNumber = visitorsNumber;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public void setCarTime(String carTime) {
        this.carTime = carTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
