/*
 * Holds a status string and an InfoBean that groups three single records with one list of
 * SYGCMmapBean entries. Every class here, outer and nested, implements Serializable and has only
 * fields, constructors, getters and setters, so the whole tree goes through Java serialization as
 * one object graph. No method checks, copies or derives a value: what a constructor or setter is
 * given is exactly what the matching getter returns.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Build it empty and fill it through the setters, or pass both parts to the two-argument
 * constructor. Nothing requires info to be non-null, so callers of getInfo() must allow for null.
 */
public class ClientCommissionDetailsBean implements Serializable {

    private String status;
    /**
     * Serialization walks into this field, so InfoBean and everything it reaches must be
     * Serializable too, or writing the outer bean throws NotSerializableException. A null info is
     * written as null without error.
     */
    private InfoBean info;

    public ClientCommissionDetailsBean() {
    }

    public ClientCommissionDetailsBean(String status, InfoBean info) {
        this.status = status;
        this.info = info;
    }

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
     * Static nested, so it holds no hidden reference to an outer instance and serializes on its
     * own.
     */
    public static class InfoBean implements Serializable {

        private ZYMapBean ZYMap;
        private YJMapBean YJMap;
        private QYJMmapBean QYJMmap;
        /**
         * Kept by reference: setSYGCMmap stores the caller's list and getSYGCMmap returns that
         * same list, so a change made on either side shows on the other. For serialization the
         * list's own class must also be serializable, as ArrayList is.
         */
        private List<SYGCMmapBean> SYGCMmap;

        public InfoBean() {
        }

        public InfoBean(ZYMapBean ZYMap, YJMapBean YJMap, QYJMmapBean QYJMmap, List<SYGCMmapBean> SYGCMmap) {
            this.ZYMap = ZYMap;
            this.YJMap = YJMap;
            this.QYJMmap = QYJMmap;
            this.SYGCMmap = SYGCMmap;
        }

        public ZYMapBean getZYMap() {
            return ZYMap;
        }

        public void setZYMap(ZYMapBean ZYMap) {
            this.ZYMap = ZYMap;
        }

        public YJMapBean getYJMap() {
            return YJMap;
        }

        public void setYJMap(YJMapBean YJMap) {
            this.YJMap = YJMap;
        }

        public QYJMmapBean getQYJMmap() {
            return QYJMmap;
        }

        public void setQYJMmap(QYJMmapBean QYJMmap) {
            this.QYJMmap = QYJMmap;
        }

        public List<SYGCMmapBean> getSYGCMmap() {
            return SYGCMmap;
        }

        public void setSYGCMmap(List<SYGCMmapBean> SYGCMmap) {
            this.SYGCMmap = SYGCMmap;
        }

        /**
         * Declares no constructor, so Java supplies the public no-argument one. Unset int fields
         * read as 0 and unset String fields read as null.
         */
        public static class ZYMapBean implements Serializable{

            /**
             * Two of these four values are String and two are int, so comparing or adding across
             * them needs a parse first. An int left at 0 cannot be told apart from one that was
             * never set.
             */
            private String cashPrice;
            private String shifayongjin;
            private int yingfayongjin;
            private int zheyong;

            public int getYingfayongjin() {
                return yingfayongjin;
            }

            public void setYingfayongjin(int yingfayongjin) {
                this.yingfayongjin = yingfayongjin;
            }

            public String getShifayongjin() {
                return shifayongjin;
            }

            public void setShifayongjin(String shifayongjin) {
                this.shifayongjin = shifayongjin;
            }

            public int getZheyong() {
                return zheyong;
            }

            public void setZheyong(int zheyong) {
                this.zheyong = zheyong;
            }

            public String getCashPrice() {
                return cashPrice;
            }

            public void setCashPrice(String cashPrice) {
                this.cashPrice = cashPrice;
            }
        }

        public static class YJMapBean implements Serializable{

            /**
             * The field keeps its leading capital while its accessors are getFinanceTime and
             * setFinanceTime, so anything that maps by field name must use FinanceTime exactly.
             */
            private String FinanceTime;
            private String tigongfapiao;
            private int yongjin;

            public YJMapBean() {
            }

            /**
             * Assigns FinanceTime without this. because the parameter financeTime differs from the
             * field only in case. If the parameter were renamed to match the field, the field
             * would stay unset unless this. were added.
             */
            public YJMapBean(String financeTime, String tigongfapiao, int yongjin) {
                FinanceTime = financeTime;
                this.tigongfapiao = tigongfapiao;
                this.yongjin = yongjin;
            }

            public String getFinanceTime() {
                return FinanceTime;
            }

            public void setFinanceTime(String FinanceTime) {
                this.FinanceTime = FinanceTime;
            }

            public String getTigongfapiao() {
                return tigongfapiao;
            }

            public void setTigongfapiao(String tigongfapiao) {
                this.tigongfapiao = tigongfapiao;
            }

            public int getYongjin() {
                return yongjin;
            }

            public void setYongjin(int yongjin) {
                this.yongjin = yongjin;
            }
        }

        public static class QYJMmapBean implements Serializable{

            /**
             * The setters for PropertyName and PhoneNum rely on the same case difference between
             * parameter and field.
             */
            private String PropertyName;
            private String PhoneNum;
            private String customerName;
            private int qianyuejine;

            public int getQianyuejine() {
                return qianyuejine;
            }

            public void setQianyuejine(int qianyuejine) {
                this.qianyuejine = qianyuejine;
            }

            public String getPropertyName() {
                return PropertyName;
            }

            public void setPropertyName(String propertyName) {
                PropertyName = propertyName;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                PhoneNum = phoneNum;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }
        }

        public static class SYGCMmapBean implements Serializable{

            private String Createtime;
            private String remark;

            public SYGCMmapBean() {
            }

            public SYGCMmapBean(String createtime, String remark) {
                Createtime = createtime;
                this.remark = remark;
            }

            public String getCreatetime() {
                return Createtime;
            }

            public void setCreatetime(String Createtime) {
                this.Createtime = Createtime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
