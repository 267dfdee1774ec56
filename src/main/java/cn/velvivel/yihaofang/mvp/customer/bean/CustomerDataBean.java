/*
 * Holds seven int counters behind plain getters and setters; each reads 0 until set, and nothing
 * here keeps them consistent with one another.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;

public class CustomerDataBean implements Serializable {

    private int Todaybaobei;

    private int fy;

    private int Dfy;

    private int CJ;

    private int allbb;

    private int noDK;

    private int noCJ;

    public int getTodaybaobei() {
        return Todaybaobei;
    }

    /**
     * Todaybaobei and todaybaobei differ only in case, so the bare assignment reaches the field.
     */
    public void setTodaybaobei(int todaybaobei) {
        Todaybaobei = todaybaobei;
    }

    public int getFy() {
        return fy;
    }

    /**
     * The parameter shadows the field, so this. is required; setDfy instead relies on the case
     * difference between dfy and Dfy.
     */
    public void setFy(int fy) {
        this.fy = fy;
    }

    public int getDfy() {
        return Dfy;
    }

    public void setDfy(int dfy) {
        Dfy = dfy;
    }

    public int getCJ() {
        return CJ;
    }

    public void setCJ(int CJ) {
        this.CJ = CJ;
    }

    public int getAllbb() {
        return allbb;
    }

    public void setAllbb(int allbb) {
        this.allbb = allbb;
    }

    public int getNoDK() {
        return noDK;
    }

    public void setNoDK(int noDK) {
        this.noDK = noDK;
    }

    public int getNoCJ() {
        return noCJ;
    }

    public void setNoCJ(int noCJ) {
        this.noCJ = noCJ;
    }
}
