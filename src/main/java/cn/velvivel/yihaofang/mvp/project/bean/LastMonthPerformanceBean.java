/*
 * A plain holder for three double values, LastMonthYeJi, countYeJi and memberYeJi, each read and
 * written through its own getter and setter. None is computed from the others, and any unset value
 * stays 0.0.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

public class LastMonthPerformanceBean {

    private double LastMonthYeJi;
    private double countYeJi;
    private double memberYeJi;

    public double getLastMonthYeJi() {
        return LastMonthYeJi;
    }

    public void setLastMonthYeJi(double LastMonthYeJi) {
        this.LastMonthYeJi = LastMonthYeJi;
    }

    public double getMemberYeJi() {
        return memberYeJi;
    }

    public void setMemberYeJi(double memberYeJi) {
        this.memberYeJi = memberYeJi;
    }

    public double getCountYeJi() {
        return countYeJi;
    }

    public void setCountYeJi(double countYeJi) {
        this.countYeJi = countYeJi;
    }

}
