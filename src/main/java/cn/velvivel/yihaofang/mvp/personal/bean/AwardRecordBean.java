/*
 * Models one award record response: a status and info string beside a DataBean that holds a count
 * and a list of per-record entries. The outer class and both nested classes implement
 * Serializable, so the whole tree can be written with Java serialization as long as the List held
 * at runtime is itself serializable. Every field is a plain value with a matching getter and
 * setter and no checks, so any field can be null or zero after construction.
 */
package cn.velvivel.yihaofang.mvp.personal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获奖记录
 */
public class AwardRecordBean implements Serializable{

    /**
     * Null until set; nothing in this class checks it before a caller reaches into getData().
     */
    private DataBean data;
    /**
     * status and info are free-form Strings; no value is checked or parsed in this class.
     */
    private String status;
    private String info;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Static nested, so it needs no outer instance, but it must stay Serializable, or serializing
     * an AwardRecordBean that holds one throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Stored apart from the list, so it can differ from recieveMoneyRecordList's size; code
         * that walks or indexes the list should use the list's own size.
         */
        private int totalCount;
        /**
         * Null until set; the getter returns the stored reference itself, so changes made through
         * it show up in this bean.
         */
        private List<RecieveMoneyRecordListBean> recieveMoneyRecordList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<RecieveMoneyRecordListBean> getRecieveMoneyRecordList() {
            return recieveMoneyRecordList;
        }

        public void setRecieveMoneyRecordList(List<RecieveMoneyRecordListBean> recieveMoneyRecordList) {
            this.recieveMoneyRecordList = recieveMoneyRecordList;
        }

        /**
         * No serialVersionUID is declared in any of these classes, so the JVM derives one from
         * each class's shape; adding, removing or renaming a field changes it and stops earlier
         * serialized data from being read back.
         */
        public static class RecieveMoneyRecordListBean implements Serializable{

            /**
             * Field names keep their mixed capitalisation while accessors use names like
             * getHouseProcessID; Java serialization stores field names, so renaming a field
             * changes the serialized form even if the accessors stay the same.
             */
            private int HouseProcessID;
            private int MemberID;
            private int tempIDName;
            private int PropertyID;
            private String PropertyName;
            /**
             * The dk and cj groups each pair an int amount with a String time for a start and an
             * end, plus a String IsAchieve value for the end; the amounts are int, so they hold
             * whole numbers only.
             */
            private int dkStartMoney;
            private String dkStartCreatTime;
            private String dkEndIsAchieve;
            private int cjStartMoney;
            private String cjStartCreatTime;
            private String CustomerName;
            private int dkEndMoney;
            private String dkEndCreatTime;
            private int cjEndMoney;
            private String cjEndIsAchieve;
            private String cjEndCreatTime;
            /**
             * Createtime is a long, unlike the String times above, so it cannot be null and reads
             * as 0 when never set.
             */
            private long Createtime;

            public String getDkEndIsAchieve() {
                return dkEndIsAchieve;
            }

            public void setDkEndIsAchieve(String dkEndIsAchieve) {
                this.dkEndIsAchieve = dkEndIsAchieve;
            }

            public String getCjEndIsAchieve() {
                return cjEndIsAchieve;
            }

            public void setCjEndIsAchieve(String cjEndIsAchieve) {
                this.cjEndIsAchieve = cjEndIsAchieve;
            }

            public String getPropertyName() {
                return PropertyName;
            }

            public void setPropertyName(String PropertyName) {
                this.PropertyName = PropertyName;
            }

            public String getDkStartCreatTime() {
                return dkStartCreatTime;
            }

            public void setDkStartCreatTime(String dkStartCreatTime) {
                this.dkStartCreatTime = dkStartCreatTime;
            }

            public int getHouseProcessID() {
                return HouseProcessID;
            }

            public void setHouseProcessID(int HouseProcessID) {
                this.HouseProcessID = HouseProcessID;
            }

            public int getTempIDName() {
                return tempIDName;
            }

            public void setTempIDName(int tempIDName) {
                this.tempIDName = tempIDName;
            }

            public int getDkStartMoney() {
                return dkStartMoney;
            }

            public void setDkStartMoney(int dkStartMoney) {
                this.dkStartMoney = dkStartMoney;
            }

            public int getPropertyID() {
                return PropertyID;
            }

            public void setPropertyID(int PropertyID) {
                this.PropertyID = PropertyID;
            }

            public int getMemberID() {
                return MemberID;
            }

            public void setMemberID(int MemberID) {
                this.MemberID = MemberID;
            }

            public int getDkEndMoney() {
                return dkEndMoney;
            }

            public void setDkEndMoney(int dkEndMoney) {
                this.dkEndMoney = dkEndMoney;
            }

            public String getCjEndCreatTime() {
                return cjEndCreatTime;
            }

            public void setCjEndCreatTime(String cjEndCreatTime) {
                this.cjEndCreatTime = cjEndCreatTime;
            }

            public String getDkEndCreatTime() {
                return dkEndCreatTime;
            }

            public void setDkEndCreatTime(String dkEndCreatTime) {
                this.dkEndCreatTime = dkEndCreatTime;
            }

            public long getCreatetime() {
                return Createtime;
            }

            public void setCreatetime(long Createtime) {
                this.Createtime = Createtime;
            }

            public String getCjStartCreatTime() {
                return cjStartCreatTime;
            }

            public void setCjStartCreatTime(String cjStartCreatTime) {
                this.cjStartCreatTime = cjStartCreatTime;
            }

            public int getCjStartMoney() {
                return cjStartMoney;
            }

            public void setCjStartMoney(int cjStartMoney) {
                this.cjStartMoney = cjStartMoney;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public int getCjEndMoney() {
                return cjEndMoney;
            }

            public void setCjEndMoney(int cjEndMoney) {
                this.cjEndMoney = cjEndMoney;
            }
        }
    }
}
