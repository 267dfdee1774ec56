/*
 * Holds a customer list as a total `count` plus a list of `NoCJcustomerlistBean` records, with
 * plain getters and setters and no logic. Each record carries ids, names, read counters, bonus and
 * stage text, and two separately typed creation-time fields. The outer and nested classes are both
 * `Serializable`, so the object can be serialized whole when the stored list is serializable.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * customerNotTocj未成交人数列表
 */

public class CustomerNotDealListBean implements Serializable {

    /**
     * Set independently of `noCJcustomerlist`; nothing here keeps it equal to the list size.
     */
    private int count;
    /**
     * The setter keeps the caller's list reference without copying, and the getter returns null
     * until a list is set.
     */
    private List<NoCJcustomerlistBean> noCJcustomerlist;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NoCJcustomerlistBean> getNoCJcustomerlist() {
        return noCJcustomerlist;
    }

    public void setNoCJcustomerlist(List<NoCJcustomerlistBean> noCJcustomerlist) {
        this.noCJcustomerlist = noCJcustomerlist;
    }

    /**
     * One customer record; its accessors only read or write their own field, with no cross-field
     * checks.
     */
    public static class NoCJcustomerlistBean implements Serializable {

        private int CustomerID;
        private int PropertyID;
        private int HouseprocessId;
        private String PhoneNum;
        private int CustomerPerid;
        private String PropertyName;
        private int ISRead;
        /**
         * `SalesOfficesUserid`, `PlaceUserid` and `HouseFinishedid` are `int`s here, so an absent
         * id reads as 0 and cannot be told apart from a real id of 0.
         */
        private int SalesOfficesUserid;
        private int PlaceUserid;
        private int HouseFinishedid;
        /**
         * Defaults to 0 when never set, like every `int` field in this record.
         */
        private int lookCount;
        private String FullName;
        /**
         * `Createtime` (`long`) and `CreatTime` (`String`) are two different properties whose
         * names differ by a letter; `getCreatetime` returns the `long` and `getCreatTime` returns
         * the `String`, so choose the accessor by the type needed.
         */
        private long Createtime;
        private int tempIDName;
        private int readcount;
        /**
         * `ShowBonus` and the four stage fields are plain `String`s with no numeric commission
         * field beside them, so any sum has to parse them, and null must be handled first.
         */
        private String ShowBonus;
        private String ToLook;
        private String ToLookTime;
        private String ToDeal;
        private String ToDealtime;
        private String CreatTime;

        public String getToLook() {
            return ToLook;
        }

        public void setToLook(String toLook) {
            ToLook = toLook;
        }

        public String getToLookTime() {
            return ToLookTime;
        }

        public void setToLookTime(String toLookTime) {
            ToLookTime = toLookTime;
        }

        public String getToDeal() {
            return ToDeal;
        }

        public void setToDeal(String toDeal) {
            ToDeal = toDeal;
        }

        public String getToDealtime() {
            return ToDealtime;
        }

        public void setToDealtime(String toDealtime) {
            ToDealtime = toDealtime;
        }

        public int getHouseFinishedid() {
            return HouseFinishedid;
        }

        public void setHouseFinishedid(int houseFinishedid) {
            HouseFinishedid = houseFinishedid;
        }

        public String getShowBonus() {
            return ShowBonus;
        }

        public void setShowBonus(String ShowBonus) {
            this.ShowBonus = ShowBonus;
        }

        public int getSalesOfficesUserid() {
            return SalesOfficesUserid;
        }

        public void setSalesOfficesUserid(int salesOfficesUserid) {
            SalesOfficesUserid = salesOfficesUserid;
        }

        public int getPlaceUserid() {
            return PlaceUserid;
        }

        public void setPlaceUserid(int placeUserid) {
            PlaceUserid = placeUserid;
        }

        public int getLookCount() {
            return lookCount;
        }

        public void setLookCount(int lookCount) {
            this.lookCount = lookCount;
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

        public int getHouseprocessId() {
            return HouseprocessId;
        }

        public void setHouseprocessId(int HouseprocessId) {
            this.HouseprocessId = HouseprocessId;
        }

        public int getPropertyID() {
            return PropertyID;
        }

        public void setPropertyID(int PropertyID) {
            this.PropertyID = PropertyID;
        }

        /**
         * This accessor pair is spelled `getCustomerPerID`/`setCustomerPerID`, while the field is
         * `CustomerPerid`. Anything that binds through accessor names sees the property
         * `customerPerID`, while binding by field name sees `CustomerPerid`, so renaming either
         * side changes which key fills it.
         */
        public int getCustomerPerID() {
            return CustomerPerid;
        }

        public void setCustomerPerID(int CustomerPerid) {
            this.CustomerPerid = CustomerPerid;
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

        /**
         * 0 when never set.
         */
        public int getISRead() {
            return ISRead;
        }

        public void setISRead(int ISRead) {
            this.ISRead = ISRead;
        }

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }
    }
}
