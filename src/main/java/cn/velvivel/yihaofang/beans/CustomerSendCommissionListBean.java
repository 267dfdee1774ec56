/*
 * Holds a customer list as a total `count` plus a list of `YFYcustomerlistBean` records carrying
 * ids, names, read counters, a numeric commission amount and stage and bonus amounts as text. Like
 * its sibling list beans, it has only direct getters and setters, with no derived values or
 * checks. Several field types differ from same-named fields in `CustomerNotCommissionListBean`
 * (`ISRead`, `HouseFinishedID`, `readCount`), so data moved between the two needs conversion. Both
 * classes are `Serializable`.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * YYFCustomer,已佣金页面
 * 已报客户列表（只有佣金）
 */

public class CustomerSendCommissionListBean implements Serializable {

    /**
     * Set independently of `YFYcustomerlist`; nothing here keeps it equal to the list size, so
     * iterate by the list's own size.
     */
    private int count;
    /**
     * The capitalised field is reached through `getYFYcustomerlist`/`setYFYcustomerlist`; the
     * reference is stored without copying and is null until set.
     */
    private List<YFYcustomerlistBean> YFYcustomerlist;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<YFYcustomerlistBean> getYFYcustomerlist() {
        return YFYcustomerlist;
    }

    public void setYFYcustomerlist(List<YFYcustomerlistBean> YFYcustomerlist) {
        this.YFYcustomerlist = YFYcustomerlist;
    }

    /**
     * One customer record; each accessor touches only its own field.
     */
    public static class YFYcustomerlistBean implements Serializable {

        private int CustomerID;
        private int PropertyID;
        private int HouseID;
        private String PhoneNum;
        private int CustomerPerid;//经纪人id
        private String PropertyName;
        /**
         * A `String` here, so an unset value is null rather than 0, unlike the `int` `ISRead` in
         * the other list records; compare it null-safely.
         */
        private String ISRead;
        private String ReviewState;
        /**
         * The only numeric amount in this record; `ToLook`, `ToDeal`, `DealBonus` and `ShowBonus`
         * are text and must be parsed before any arithmetic with it.
         */
        private double CommissionAmount;
        private int HouseSaleType;
        private int HouseProcessID;
        /**
         * An `int` here but a `String` `HouseFinishedId` in `NofycustomerlistBean`; the differing
         * case and type mean name-based mapping and copying between the two need care.
         */
        private int HouseFinishedID;
        private String FullName;
        private long ct;
        private int tempIDName;
        private String CreatTime;
        private int n;
        /**
         * Spelled `readCount`, while the sibling records use `readcount`, so name-based binding
         * treats them as different keys; it defaults to 0.
         */
        private int readCount;
        private int yjreadCount;

        private String ToLook;//看房阶段佣金
        private String ToLookTime;//看房阶段最晚更改时间
        private String ToDeal;//成交阶段佣金
        /**
         * The stage fields are `String`s stored as given, so a time in `ToDealtime` must be parsed
         * before any comparison.
         */
        private String ToDealtime;//成交阶段最晚更改时间

        /**
         * `DealBonus` and `ShowBonus` are null when never set, so check for null before parsing
         * either one as a number.
         */
        private  String DealBonus;//剩余
        private  String ShowBonus;//协助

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

        public String getISRead() {
            return ISRead;
        }

        /**
         * Stores the given string unchanged, with no check that it holds any particular flag
         * value.
         */
        public void setISRead(String ISRead) {
            this.ISRead = ISRead;
        }

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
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

        public int getHouseFinishedID() {
            return HouseFinishedID;
        }

        public void setHouseFinishedID(int HouseFinishedID) {
            this.HouseFinishedID = HouseFinishedID;
        }

        public int getN() {
            return n;
        }

        public void setN(int n) {
            this.n = n;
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

        public int getHouseSaleType() {
            return HouseSaleType;
        }

        public void setHouseSaleType(int HouseSaleType) {
            this.HouseSaleType = HouseSaleType;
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

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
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

        public int getHouseID() {
            return HouseID;
        }

        /**
         * Plain assignment; an id that was never set reads as 0.
         */
        public void setHouseID(int HouseID) {
            this.HouseID = HouseID;
        }
    }
}
