/*
 * Serializable holder pairing a status string with an InfoBean of six int counters. The only logic
 * is plain field access through getters and setters.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;

/**
 * 个人中心个人数据模板
 */

public class PersonalDataBean implements Serializable {

    /**
     * status : 1
     * info : {"laiFang":4,"baoBei":3,"faFangYongJin":333,"chengJiaoJinE":232,"chengJiaoShuLiang":4}
     */

    private String status;
    /**
     * Null until setInfo runs, so check getInfo before reading its counters.
     */
    private InfoBean info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The field names match the info keys in the class-level sample, plus faFangShuLiang, which
     * that sample does not contain.
     */
    public static class InfoBean implements Serializable{
        /**
         * laiFang : 4
         * baoBei : 3
         * faFangYongJin : 333
         * chengJiaoJinE : 232
         * chengJiaoShuLiang : 4
         * faFangShuLiang:
         */

        private int laiFang;
        private int baoBei;
        private int faFangYongJin;
        /**
         * Held as an int, so an amount above Integer.MAX_VALUE (2147483647) or with a fractional
         * part cannot be represented here.
         */
        private int chengJiaoJinE;
        private int chengJiaoShuLiang;
        /**
         * As an int, a missing value stays 0 rather than null, so callers cannot tell a value that
         * was never sent from a zero.
         */
        private int faFangShuLiang;

        public int getLaiFang() {
            return laiFang;
        }

        public void setLaiFang(int laiFang) {
            this.laiFang = laiFang;
        }

        public int getBaoBei() {
            return baoBei;
        }

        public void setBaoBei(int baoBei) {
            this.baoBei = baoBei;
        }

        public int getFaFangYongJin() {
            return faFangYongJin;
        }

        public void setFaFangYongJin(int faFangYongJin) {
            this.faFangYongJin = faFangYongJin;
        }

        public int getChengJiaoJinE() {
            return chengJiaoJinE;
        }

        public void setChengJiaoJinE(int chengJiaoJinE) {
            this.chengJiaoJinE = chengJiaoJinE;
        }

        public int getChengJiaoShuLiang() {
            return chengJiaoShuLiang;
        }

        public void setChengJiaoShuLiang(int chengJiaoShuLiang) {
            this.chengJiaoShuLiang = chengJiaoShuLiang;
        }

        public int getFaFangShuLiang() {
            return faFangShuLiang;
        }

        public void setFaFangShuLiang(int faFangShuLiang) {
            this.faFangShuLiang = faFangShuLiang;
        }
    }
}
