/*
 * Mutable holder of two Strings, randCode and status, with plain getters and setters that store
 * and return values unchanged.
 */
package cn.velvivel.yihaofang.mvp.login.bean;

public class NewGetCodeBean {
    private String randCode;
    private String status;

    public String getRandCode() {
        return randCode;
    }

    public void setRandCode(String randCode) {
        this.randCode = randCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
