/*
 * Holds five read-only int counts; each stays 0 unless deserialization sets it, because the class
 * has no setters or constructor that takes values.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;

public class NewCustomerListSumBean implements Serializable {

    private int todayReportCount;
    private int visitCount;
    private int CJCount;
    private int commissionCount;
    private int reportCount;

    public int getTodayReportCount() {
        return todayReportCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getCJCount() {
        return CJCount;
    }

    public int getCommissionCount() {
        return commissionCount;
    }

    public int getReportCount() {
        return reportCount;
    }
}
