package cn.velvivel.yihaofang.mvp.customer.bean;

import java.util.List;

/**
 * On-site sales staff of a property (/api/outside/property-users/). status "success" means data
 * is filled; otherwise info is the message.
 */
public class NewSaleListBean {

    private String status;
    private String info;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * userId is sent as salesUserId in the report.
     */
    public static class DataBean {

        private int userId;
        private String fullName;

        public int getUserId() {
            return userId;
        }

        public String getFullName() {
            return fullName;
        }
    }
}
