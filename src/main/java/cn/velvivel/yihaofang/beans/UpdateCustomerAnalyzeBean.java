package cn.velvivel.yihaofang.beans;

/**
 * Reply of customer/addCustomerFX (save a customer analysis). state "success" means saved.
 */
public class UpdateCustomerAnalyzeBean {

    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
