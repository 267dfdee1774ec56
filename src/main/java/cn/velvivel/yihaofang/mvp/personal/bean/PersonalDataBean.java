/*
 * Holds a personal summary: two int counts next to two nested beans, one with an int count and a
 * double total, one with two int counts. Values are only stored and returned; nothing here
 * computes or checks them.
 */
package cn.velvivel.yihaofang.mvp.personal.bean;

import java.io.Serializable;

/**
 * Serializable, as are its nested ChengJiaoCountBean and FaYongCountBean.
 */
public class PersonalDataBean implements Serializable {

    /**
     * The nested beans default to null while reportCount and VisitCount default to 0, so callers
     * must null-check getChengJiaoCount() and getFaYongCount() before reading their fields.
     */
    private ChengJiaoCountBean ChengJiaoCount;
    private int reportCount;
    private FaYongCountBean FaYongCount;
    private int VisitCount;

    public ChengJiaoCountBean getChengJiaoCount() {
        return ChengJiaoCount;
    }

    public void setChengJiaoCount(ChengJiaoCountBean ChengJiaoCount) {
        this.ChengJiaoCount = ChengJiaoCount;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public FaYongCountBean getFaYongCount() {
        return FaYongCount;
    }

    public void setFaYongCount(FaYongCountBean FaYongCount) {
        this.FaYongCount = FaYongCount;
    }

    public int getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(int VisitCount) {
        this.VisitCount = VisitCount;
    }

    public static class ChengJiaoCountBean implements Serializable {

        private int chengjiaoCount;
        /**
         * priceCount is a double, so sums may carry binary rounding error, e.g. 0.1 + 0.2 is
         * stored as 0.30000000000000004.
         */
        private double priceCount;

        public int getChengjiaoCount() {
            return chengjiaoCount;
        }

        public void setChengjiaoCount(int chengjiaoCount) {
            this.chengjiaoCount = chengjiaoCount;
        }

        public double getPriceCount() {
            return priceCount;
        }

        public void setPriceCount(double priceCount) {
            this.priceCount = priceCount;
        }
    }

    public static class FaYongCountBean implements Serializable {

        /**
         * Both counts are int, so commissionCount holds no fractional part, unlike priceCount
         * above.
         */
        private int commissionCount;
        private int count;

        public int getCommissionCount() {
            return commissionCount;
        }

        public void setCommissionCount(int commissionCount) {
            this.commissionCount = commissionCount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
