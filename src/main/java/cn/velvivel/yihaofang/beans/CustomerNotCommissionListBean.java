/*
 * Holds a customer list as plain data: a total `count` plus a list of `NofycustomerlistBean`
 * records, one per customer. Nothing here computes or validates anything. Every getter returns its
 * field and every setter overwrites it, so all values come from whatever code fills the object.
 * The outer and nested classes both implement `Serializable`, so the whole object can go through
 * Java serialization as long as the stored list instance is itself serializable. Fields that were
 * never set keep Java defaults: 0 for numbers and null for strings and the list.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 未报客户列表
 */

public class CustomerNotCommissionListBean implements Serializable {

    /**
     * Stored separately from `nofycustomerlist`, and no code here keeps the two in step, so a
     * `count` of 25 can sit beside a list of 10 records; iterate by the list's own size, not by
     * this value.
     */
    private int count;
    /**
     * `setNofycustomerlist` stores the caller's list reference without copying it, so later
     * changes to that list show through `getNofycustomerlist`; it stays null until set, so check
     * before iterating.
     */
    private List<NofycustomerlistBean> nofycustomerlist;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NofycustomerlistBean> getNofycustomerlist() {
        return nofycustomerlist;
    }

    public void setNofycustomerlist(List<NofycustomerlistBean> nofycustomerlist) {
        this.nofycustomerlist = nofycustomerlist;
    }

    /**
     * One customer record inside the list. Every property is a private field with a plain
     * getter/setter pair and no derived values. Most accessors keep the field's capitalised
     * spelling (`getCustomerID`, `getISRead`), which matters to any code that maps data onto this
     * class by name.
     */
    public static class NofycustomerlistBean implements Serializable {

        private int CustomerID;
        private int PropertyID;
        private int HouseID;
        private String PhoneNum;
        private int CustomerPerid;//经纪人id
        private String PropertyName;
        private int ISRead;
        /**
         * Held as a `String`, not an `int`, so an unset value is null rather than "0"; a
         * comparison such as `"1".equals(getAssistantState())` treats null as the no case without
         * throwing.
         */
        private String AssistantState;//1有协助佣金 0没有
        private String ReviewState;
        /**
         * A `double`, while the stage amounts `ToLook`, `ToDeal`, `DealBonus` and `ShowBonus` are
         * `String`s, so arithmetic that mixes them must parse the strings first, and parsing a
         * null string throws.
         */
        private double CommissionAmount;
        private int HouseSaleType;
        private int HouseProcessID;
        private String FullName;
        private int n;
        private long ct;
        private int tempIDName;
        /**
         * Kept as text with no parsing here; the numeric `ct` field is a separate `long`, and
         * nothing ties the two together.
         */
        private String CreatTime;
        private int readcount;
        /**
         * A `String` in this record, while `CustomerNotDealListBean`, `CustomerNotLookListBean`
         * and `CustomerSendCommissionListBean` hold the matching id as an `int`, so moving it
         * between those beans needs a conversion.
         */
        private String HouseFinishedId;
        /**
         * Both `readcount` and `yjreadCount` are independent `int` counters that default to 0 when
         * never set.
         */
        private int yjreadCount;
        private String ToLook;//看房阶段佣金
        /**
         * Stored as a `String` exactly as given, so any date comparison has to parse it first.
         */
        private String ToLookTime;//看房阶段最晚更改时间
        private String ToDeal;//成交阶段佣金
        private String ToDealtime;//成交阶段最晚更改时间

        private String DealBonus;//剩余
        private String ShowBonus;//协助

        /**
         * An `int`, so a record where this was never set reports 0, which by the field's own note
         * reads as the "not" case; a missing value cannot be told apart from an explicit 0.
         */
        private int ISFinishedRead;//0不是1是
        /**
         * `PlaceUserid` and `SalesOfficesUserid` are `String`s here but `int`s in
         * `CustomerNotDealListBean`'s record, so copying ids between the two needs
         * `Integer.parseInt` or `String.valueOf`, and `parseInt` fails on null.
         */
        private String  PlaceUserid;//置业顾问id

        private  String SalesOfficesUserid;//售楼处佣金专员id

        public int getYjreadCount() {
            return yjreadCount;
        }

        public void setYjreadCount(int yjreadCount) {
            this.yjreadCount = yjreadCount;
        }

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

        public int getCustomerPerid() {
            return CustomerPerid;
        }

        public void setCustomerPerid(int customerPerid) {
            CustomerPerid = customerPerid;
        }

        public String getAssistantState() {
            return AssistantState;
        }

        public void setAssistantState(String assistantState) {
            AssistantState = assistantState;
        }

        public String getShowBonus() {
            return ShowBonus;
        }

        public void setShowBonus(String showBonus) {
            ShowBonus = showBonus;
        }

        public String getDealBonus() {
            return DealBonus;
        }

        public void setDealBonus(String dealBonus) {
            DealBonus = dealBonus;
        }

        public int getISFinishedRead() {
            return ISFinishedRead;
        }

        public void setISFinishedRead(int ISFinishedRead) {
            this.ISFinishedRead = ISFinishedRead;
        }

        public String getPlaceUserid() {
            return PlaceUserid;
        }

        public void setPlaceUserid(String placeUserid) {
            PlaceUserid = placeUserid;
        }

        public String getSalesOfficesUserid() {
            return SalesOfficesUserid;
        }

        public void setSalesOfficesUserid(String salesOfficesUserid) {
            SalesOfficesUserid = salesOfficesUserid;
        }

        public String getHouseFinishedId() {
            return HouseFinishedId;
        }

        public void setHouseFinishedId(String houseFinishedId) {
            HouseFinishedId = houseFinishedId;
        }

        public String getReviewState() {
            return ReviewState;
        }

        public void setReviewState(String reviewState) {
            ReviewState = reviewState;
        }

        public double getCommissionAmount() {
            return CommissionAmount;
        }

        public void setCommissionAmount(double commissionAmount) {
            CommissionAmount = commissionAmount;
        }

        public int getHouseProcessID() {
            return HouseProcessID;
        }

        public void setHouseProcessID(int HouseProcessID) {
            this.HouseProcessID = HouseProcessID;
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

        public int getN() {
            return n;
        }

        public void setN(int n) {
            this.n = n;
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

        public long getCt() {
            return ct;
        }

        public void setCt(long ct) {
            this.ct = ct;
        }

        public int getTempIDName() {
            return tempIDName;
        }

        public void setTempIDName(int tempIDName) {
            this.tempIDName = tempIDName;
        }

        public int getHouseID() {
            return HouseID;
        }

        public void setHouseID(int HouseID) {
            this.HouseID = HouseID;
        }

        public int getHouseSaleType() {
            return HouseSaleType;
        }

        public void setHouseSaleType(int HouseSaleType) {
            this.HouseSaleType = HouseSaleType;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        /**
         * Returns an `int` here, while the record in `CustomerSendCommissionListBean` declares
         * `ISRead` as a `String`, so shared code handling both must convert.
         */
        public int getISRead() {
            return ISRead;
        }

        public void setISRead(int ISRead) {
            this.ISRead = ISRead;
        }
    }
}
