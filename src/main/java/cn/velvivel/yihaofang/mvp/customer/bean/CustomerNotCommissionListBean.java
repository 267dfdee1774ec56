/*
 * Carries a customer list as a count plus nofycustomerlist rows of NofycustomerlistBean, each
 * exposing its fields through plain getters and setters with no logic. The row class implements
 * ICustomerListBean and Serializable like the rows of the other customer list beans. Field types
 * differ between those beans: HouseID is an int here and an Object in CustomerListBean.ListBean,
 * and ReviewState is a String here and an Object there. The row's doc comment lists sample values,
 * including the coded values CustomerPerid takes.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerNotCommissionListBean implements Serializable{

    /**
     * nofycustomerlist : [{"SalesOfficesUserid":"1249","tempIDName":0,"HouseID":0,"AssistantState":"N","CreatTime":"2019-01-06 11:31:54","HouseFinishedId":"1249","ct":0,"HouseProcessID":0,"HouseSaleType":0,"CustomerPerid":0,"PropertyID":1222,"CustomerID":272979}]
     * count : 1
     */

    private int count;
    private List<NofycustomerlistBean> nofycustomerlist;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list reference, so changes through it affect this bean.
     */
    public List<NofycustomerlistBean> getNofycustomerlist() {
        return nofycustomerlist;
    }

    public void setNofycustomerlist(List<NofycustomerlistBean> nofycustomerlist) {
        this.nofycustomerlist = nofycustomerlist;
    }

    /**
     * Unset ints, the long and the double read as 0, and unset Strings read as null.
     */
    public static class NofycustomerlistBean implements Serializable, ICustomerListBean{
        /**
         * SalesOfficesUserid : 1249
         * tempIDName : 0
         * HouseID : 0
         * AssistantState : N  a  b
         * CreatTime : 2019-01-06 11:31:54
         * HouseFinishedId : 1249
         * ct : 0
         * HouseProcessID : 0
         * HouseSaleType : 0
         * CustomerPerid : 0
         * PropertyID : 1222
         * CustomerID : 272979
         *
         * CommissionAmount: 0,
         * n:
         * tempIDName: 0,
         * ct: 0,
         * CustomerID: 272979,
         * AssistantState: "N",
         * CreatTime: "2019-01-06 11:31:54",
         * HouseID: 0,
         * CustomerPerid: 0, -1 无交易 0其他   1其他 2成交
         * PropertyID: 1222,
         * HouseFinishedId: 1249,
         * ReviewState: "N",
         * HouseProcessID: 0,
         * HouseSaleType: 0,
         * SalesOfficesUserid: "1249",
         */
        private double CommissionAmount;
        private int n;
        private int tempIDName;
        private long ct;
        private int CustomerID;
        private String AssistantState;//A到店  B未到店
        private String CreatTime;
        private int HouseID;
        /**
         * An unset value reads 0, the same as the 0 code listed above, so absence and that code
         * cannot be told apart. The getter here is getCustomerPerid, as in
         * CustomerListBean.ListBean, while NoCJcustomerlistBean names it getCustomerPerID.
         */
        private int CustomerPerid;
        private int PropertyID;
        /**
         * A String here, while CustomerNotDealListBean spells it HouseFinishedid with a lower-case
         * d. The getters differ accordingly: getHouseFinishedId here and getHouseFinishedid there.
         */
        private String HouseFinishedId;
        /**
         * A String, so unlike the Object version in CustomerListBean.ListBean, callers need no
         * cast here.
         */
        private String ReviewState;
        private int HouseProcessID;
        private String FullName;
        private int HouseSaleType;
        private String PhoneNum;
        private String SalesOfficesUserid;
        private String PropertyName;

        /**
         * Reads yjreadCount, which is declared just below. Java allows a method to use a field
         * declared later in the class.
         */
        public int getYjreadCount() {
            return yjreadCount;
        }

        public void setYjreadCount(int yjreadCount) {
            this.yjreadCount = yjreadCount;
        }

        private int yjreadCount;

        /**
         * These flags are Strings, so tests need equals on the expected letter and a null check
         * for an unset value.
         */
        private String ToLook;//带看  Y：有 N：无
        private String ToLookTime;//带看时间
        private String ToDeal;//成交//  Y：有 N：无
        private String ToDealtime;//成交时间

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

        /**
         * ShowBonus and DealBonus are Strings, not numbers, so any arithmetic on them must parse
         * them first.
         */
        private String ShowBonus;//带看奖励
        private String DealBonus;//成交奖励
        private int ISFinishedRead;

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

        /**
         * A String here, but an int in CustomerMonthReportBean.MapListBean and
         * NoCJcustomerlistBean, so moving values between them needs conversion.
         */
        private String PlaceUserid;//跟案是否已读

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

        public void setHouseProcessID(int houseProcessID) {
            HouseProcessID = houseProcessID;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public int getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(int customerID) {
            CustomerID = customerID;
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

        public void setPropertyID(int propertyID) {
            PropertyID = propertyID;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            PhoneNum = phoneNum;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String propertyName) {
            PropertyName = propertyName;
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

        public void setHouseID(int houseID) {
            HouseID = houseID;
        }

        public int getHouseSaleType() {
            return HouseSaleType;
        }

        public void setHouseSaleType(int houseSaleType) {
            HouseSaleType = houseSaleType;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String creatTime) {
            CreatTime = creatTime;
        }

        /**
         * Spelled readcount, matching CustomerListBean.ListBean but not readCount in
         * CustomerMonthReportBean.MapListBean.
         */
        private int readcount;

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        public int getISRead() {
            return ISRead;
        }

        public void setISRead(int ISRead) {
            this.ISRead = ISRead;
        }

        /**
         * Declared after its accessors, which has no effect on how they behave.
         */
        private int ISRead;
    }

}
