/*
 * A Serializable pair of a status string and an InfoBean of six int counters. Every field has a
 * plain getter and setter, and none is derived from another.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import java.io.Serializable;

public class PersonalDataBean implements Serializable {


    /**
     * Because status is a String, compare it with equals(); == checks identity and can fail for
     * equal text.
     */
    private String status;
    /**
     * Null until setInfo runs, so getInfo().getLaiFang() needs a null check first.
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
     * All six values are int: unset ones read 0, fractions can't be stored, and nothing above
     * 2147483647 fits.
     */
    public static class InfoBean implements Serializable {

        private int laiFang;
        private int baoBei;
        private int faFangYongJin;
        private int chengJiaoJinE;
        private int chengJiaoShuLiang;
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
