/*
 * Holds one page of commission-related customer rows: a total count plus a list of
 * YFYcustomerlistBean entries. Each row carries identifiers, display strings, bonus strings, a
 * numeric commission amount and several read counters, exposed only through getters and setters.
 * No method computes or validates anything, so every value is exactly what was last set or
 * deserialized.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerSendCommissionListBean implements Serializable {

    /**
     * Independent of the list; it may not equal YFYcustomerlist.size().
     */
    private int count;
    /**
     * Null until set. The getter returns the stored reference itself, not a copy.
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
     * Implements the empty ICustomerListBean, like NdklistBean, so both row kinds can share one
     * list type.
     */
    public static class YFYcustomerlistBean implements Serializable, ICustomerListBean {
        /**
         * One of two separate counters in this row; readCount further down is a different field
         * with its own accessors.
         */
        private int yjreadCount;


        public int getYjreadCount() {
            return yjreadCount;
        }

        public void setYjreadCount(int yjreadCount) {
            this.yjreadCount = yjreadCount;
        }

        private String CreatTime;
        private String FullName;
        private String ReviewState;
        private int HouseProcessID;
        /**
         * A String here, while the similarly named field in NdklistBean is an int. Code that
         * handles both row types can't compare them directly.
         */
        private String ISRead;
        private String PhoneNum;
        private int HouseID;
        private int HouseSaleType;
        private String PropertyName;
        /**
         * ToDeal, ToDealtime, ToLook and ToLookTime are all free-form strings, so any time values
         * inside them are not parsed or checked.
         */
        private String ToDeal;
        private String ToDealtime;
        private String ToLook;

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

        /**
         * Declared after its accessors; Java resolves fields regardless of where they appear in
         * the class.
         */
        private String ToLookTime;

        public int getCustomerPerid() {
            return CustomerPerid;
        }

        public void setCustomerPerid(int customerPerid) {
            CustomerPerid = customerPerid;
        }

        private int CustomerPerid;

        public String getShowBonus() {
            return ShowBonus;
        }

        public void setShowBonus(String showBonus) {
            ShowBonus = showBonus;
        }

        /**
         * ShowBonus and DealBonus are Strings while CommissionAmount is a double, so summing
         * bonuses needs parsing first.
         */
        private String ShowBonus;

        public String getDealBonus() {
            return DealBonus;
        }

        public void setDealBonus(String dealBonus) {
            DealBonus = dealBonus;
        }

        private String DealBonus;

        public String getISRead() {
            return ISRead;
        }

        public void setISRead(String ISRead) {
            this.ISRead = ISRead;
        }

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        private int readCount;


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

        /**
         * A double amount; binary floating point can't represent some decimal values exactly, such
         * as 0.1.
         */
        private double CommissionAmount;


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

        /**
         * Spelled HouseFinishedID here but HouseFinishedid in NdklistBean. Shared code must call
         * the matching getter for each type.
         */
        private int HouseFinishedID;

        public int getN() {
            return n;
        }

        public void setN(int n) {
            this.n = n;
        }

        private int n;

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

        private long ct;

        public int getTempIDName() {
            return tempIDName;
        }

        public void setTempIDName(int tempIDName) {
            this.tempIDName = tempIDName;
        }

        /**
         * Stays 0 unless setTempIDName is called; nothing in this class assigns it.
         */
        private int tempIDName;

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

        /**
         * CustomerID and PropertyID are declared near the end, but their accessors above already
         * use them.
         */
        private int CustomerID;
        private int PropertyID;

        public int getHouseID() {
            return HouseID;
        }

        public void setHouseID(int HouseID) {
            this.HouseID = HouseID;
        }
    }
}
