package cn.velvivel.yihaofang.mvp.customer.bean;

import java.util.List;

/**
 * One page of the customer list (/api/v1/customers/).
 */
public class NewCustomerListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One customer row. customerState is the server state (1 report, 2 visit, 3/4 deal, 5/6
     * commission); stateName its text, which may be empty.
     */
    public static class ListBean implements ICustomerListBean {

        private int customerId;
        private String transactionNumber;
        private int customerState;
        private String stateName;
        private String customerName;
        private String propertyName;
        private String theDate;

        public int getCustomerId() {
            return customerId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public int getCustomerState() {
            return customerState;
        }

        public String getStateName() {
            return stateName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getTheDate() {
            return theDate;
        }
    }
}
