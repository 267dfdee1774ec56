package cn.velvivel.yihaofang.mvp.customer.bean;

import java.util.List;

/**
 * Customer filter options (/api/options/): the customer states used as list tabs.
 */
public class CustomerOptionBean {

    private List<CustomerStatusBean> customerStatus;

    public List<CustomerStatusBean> getCustomerStatus() {
        return customerStatus;
    }

    /**
     * code is the customerState sent with the customer list request, name the tab title.
     */
    public static class CustomerStatusBean {

        private int code;
        private String name;

        public CustomerStatusBean() {
        }

        public CustomerStatusBean(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
