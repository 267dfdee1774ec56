/*
 * Serializable holder pairing a status string with an InfoBean of four int counters, read and
 * written only through plain getters and setters.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;

public class PersonDateBean implements Serializable{

    /**
     * status : 1
     * info : {"laiFang":10,"fafangyongjin":300}
     */

    private String status;
    /**
     * Stays null until setInfo is called, so callers must check it before reading any counter.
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
     * Four int counters. Each one defaults to 0 when never set, so a value that was never supplied
     * cannot be told apart from a real zero.
     */
    public static class InfoBean implements Serializable{
        /**
         * laiFang : 83
         * fafangyongjin : 5000
         * baobei : 55
         * chengjiao : 66
         */

        private int laiFang;
        private int faFangYongJin;
        private int baoBei;
        private int chengJiao;

        public int getLaiFang() {
            return laiFang;
        }

        public void setLaiFang(int laiFang) {
            this.laiFang = laiFang;
        }

        public int getFaFangYongJin() {
            return faFangYongJin;
        }

        public void setFaFangYongJin(int faFangYongJin) {
            this.faFangYongJin = faFangYongJin;
        }

        public int getBaoBei() {
            return baoBei;
        }

        public void setBaoBei(int baoBei) {
            this.baoBei = baoBei;
        }

        public int getChengJiao() {
            return chengJiao;
        }

        public void setChengJiao(int chengJiao) {
            this.chengJiao = chengJiao;
        }
    }
}
