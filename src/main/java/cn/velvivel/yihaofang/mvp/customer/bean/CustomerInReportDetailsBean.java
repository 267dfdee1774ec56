/*
 * Pairs a status string with a list of report records rather than a full details bean; if the list
 * is absent, getInfo returns null.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerInReportDetailsBean implements Serializable {
    private String status;
    private List<CustomerDetailsReportBean> info;

    public String getStatus() {
        return status;
    }

    public List<CustomerDetailsReportBean> getInfo() {
        return info;
    }
}
