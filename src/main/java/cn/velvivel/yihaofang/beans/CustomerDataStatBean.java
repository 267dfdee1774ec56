/*
 * Holds seven int counts for a customer summary, each exposed through one getter and one setter
 * with no other logic; a count that is never set reads as 0.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;

//客户概况数据统计bean
public class CustomerDataStatBean implements Serializable {

    private int Todaybaobei;//今日报备
    private int fy;
    private int Dfy;
    private int CJ;//成交
    private int allbb;//全部报备
    private int noDK;//我的报备未带看
    private int noCJ;//未成交客户

    public int getTodaybaobei() {
        return Todaybaobei;
    }

    /**
     * Assigns without this. because the parameter differs in case from the field Todaybaobei;
     * setDfy relies on the same difference.
     */
    public void setTodaybaobei(int todaybaobei) {
        Todaybaobei = todaybaobei;
    }

    public int getFy() {
        return fy;
    }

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
