/*
 * Holds two Strings, status and randCode, with plain accessors. Neither is validated or parsed,
 * and both stay null until their setters run.
 */
package cn.velvivel.yihaofang.beans;

public class NewGetCodeBean {

    private String status;
    private String randCode;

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
