/*
 * Holds a customer list as a total `count` plus a list of `NdklistBean` records, with plain
 * getters and setters and no logic. The ids for the two user roles are `String`s here. Two read
 * flags sit side by side, and two creation-time fields differ only in type and spelling. The outer
 * and nested classes are both `Serializable`.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

public class CustomerNotLookListBean implements Serializable {

    /**
     * Stored independently of `Ndklist`; no code here keeps the two equal.
     */
    private int count;
    /**
     * The field name starts with a capital letter, while the accessors are
     * `getNdklist`/`setNdklist`; the list is stored by reference without copying, and it is null
     * until set.
     */
    private List<NdklistBean> Ndklist;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NdklistBean> getNdklist() {
        return Ndklist;
    }

    public void setNdklist(List<NdklistBean> Ndklist) {
        this.Ndklist = Ndklist;
    }

    public static class NdklistBean implements Serializable {

        private int CustomerID;
        private int PropertyID;
        private int HouseFinishedid;
        private String PhoneNum;
        private int CustomerPerid;
        private String PropertyName;
        private int ISRead;
        /**
         * Kept as raw text with no interpretation or validation here.
         */
        private String Shuttle;
        /**
         * `SalesOfficesUserid` and `PlaceUserid` are `String`s in this record but `int`s in
         * `CustomerNotDealListBean`'s record, so moving ids between them needs conversion, and a
         * null id cannot be parsed.
         */
        private String SalesOfficesUserid;
        /**
         * A separate `int` flag from `ISRead`; the setters never touch each other's field, and
         * both read 0 when unset.
         */
        private int BBISread;
        private String PlaceUserid;
        private String FullName;
        /**
         * `Createtime` is a `long` and `CreatTime` is a `String`; they are distinct properties
         * reached by `getCreatetime` and `getCreatTime`.
         */
        private long Createtime;
        private int tempIDName;
        private String CreatTime;
        private int readcount;

        public int getCustomerPerid() {
            return CustomerPerid;
        }

        public void setCustomerPerid(int customerPerid) {
            CustomerPerid = customerPerid;
        }

        public String getPlaceUserid() {
            return PlaceUserid;
        }

        public void setPlaceUserid(String placeUserid) {
            PlaceUserid = placeUserid;
        }

        public int getHouseFinishedid() {
            return HouseFinishedid;
        }

        public void setHouseFinishedid(int houseFinishedid) {
            HouseFinishedid = houseFinishedid;
        }

        public int getBBISread() {
            return BBISread;
        }

        public void setBBISread(int BBISread) {
            this.BBISread = BBISread;
        }

        public String getSalesOfficesUserid() {
            return SalesOfficesUserid;
        }

        public void setSalesOfficesUserid(String salesOfficesUserid) {
            SalesOfficesUserid = salesOfficesUserid;
        }

        public String getShuttle() {
            return Shuttle;
        }

        public void setShuttle(String shuttle) {
            Shuttle = shuttle;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public int getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(int CustomerID) {
            this.CustomerID = CustomerID;
        }

        public int getPropertyID() {
            return PropertyID;
        }

        public void setPropertyID(int PropertyID) {
            this.PropertyID = PropertyID;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }


        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String PropertyName) {
            this.PropertyName = PropertyName;
        }

        public int getTempIDName() {
            return tempIDName;
        }

        public void setTempIDName(int tempIDName) {
            this.tempIDName = tempIDName;
        }

        public long getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(long Createtime) {
            this.Createtime = Createtime;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public int getISRead() {
            return ISRead;
        }

        public void setISRead(int ISRead) {
            this.ISRead = ISRead;
        }

        /**
         * Defaults to 0 when absent, like the other `int` fields here.
         */
        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }
    }
}
