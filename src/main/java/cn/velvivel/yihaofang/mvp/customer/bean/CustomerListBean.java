/*
 * Carries a customer list as a total count plus a list of ListBean rows, with no logic beyond
 * plain getters and setters. Each ListBean holds one customer row: numeric ids as int, times and
 * Y/N style flags as String, a commission as double, and a few values as Object. ListBean
 * implements ICustomerListBean, as do the row classes of the other customer list beans, so rows
 * from different lists can be referred to through that one type. Both classes implement
 * Serializable, so a filled object can go through Java serialization as long as every value it
 * holds is serializable too.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerListBean implements Serializable {

    /**
     * count : 0
     * list : [{"HouseFinishedid":null,"Customerid":0,"houseProcessid":null,"tempIDName":0,"PropertyID":0,"MemberID":0,"PhoneNum":"","Createtime":"","ReviewState":null,"FullName":""}]
     */
    private int count;
    /**
     * Null until setList is called, so callers that iterate must check for null first. Serializing
     * the outer object also serializes this list, which needs a serializable List implementation
     * such as ArrayList.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Unset int and double fields read as 0 and unset String and Object fields read as null, so a
     * 0 id cannot tell a missing value from a real 0.
     */
    public static class ListBean implements Serializable, ICustomerListBean {
        /**
         * Typed Object, like houseProcessid, ReviewState and HouseID, with null in the sample. Any
         * type fits here, so callers must check for null and cast to whatever type was stored.
         */
        private Object HouseFinishedid;
        private int Customerid;
        private Object houseProcessid;
        private int tempIDName;
        private int PropertyID;
        private int MemberID;
        private String PhoneNum;
        private String Createtime;
        private Object ReviewState;
        private String FullName;
        /**
         * A double, so amounts are binary floating point: 0.1 + 0.2 gives 0.30000000000000004.
         * This matters if amounts are summed or compared for equality.
         */
        private double CommissionAmount;//成交金额
        private int CustomerPerid;
        private int HouseSaleType;
        private int readcount;
        private int lookcount;
        private String PropertyName;//房源名称
        private String yjcreatTime;
        /**
         * A String here, but an int in CustomerMonthReportBean and CustomerNotDealListBean, so
         * values moved between these beans need converting.
         */
        private String SalesOfficesUserid;
        private int BBISread;
        private String cjCustomerName;//成交客户

        private int ISRead;
        private String AssistantState;//A到店  B未到店
        private String DealBonus;//成交奖励
        private String ShowBonus;//带看奖励
        private int ISFinishedRead;

        private String CustomerPhone;//带看客户

        private int yjreadCount;//预约读的总数

        private String Shuttle;//接送
        /**
         * The flags are Strings, not booleans, so tests must call equals on the expected letter
         * and allow for null when no value was set.
         */
        private String ToLook;//带看  Y：有 N：无
        private String ToLookTime;//带看时间   返现时间
        private String ToDeal;//成交//  Y：有 N：无
        private String ToDealtime;//成交时间

        /**
         * A String here, while the other row classes but CustomerNotCommissionListBean hold
         * PlaceUserid as an int.
         */
        private String PlaceUserid;//跟案是否已读
        public String getPlaceUserid() {
            return PlaceUserid;
        }

        public void setPlaceUserid(String placeUserid) {
            PlaceUserid = placeUserid;
        }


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

        public String getAssistantState() {
            return AssistantState;
        }

        public void setAssistantState(String assistantState) {
            AssistantState = assistantState;
        }

        public String getDealBonus() {
            return DealBonus;
        }

        public void setDealBonus(String dealBonus) {
            DealBonus = dealBonus;
        }

        public String getShowBonus() {
            return ShowBonus;
        }

        public void setShowBonus(String showBonus) {
            ShowBonus = showBonus;
        }

        public int getBBISread() {
            return BBISread;
        }

        public void setBBISread(int BBISread) {
            this.BBISread = BBISread;
        }

        public int getISFinishedRead() {
            return ISFinishedRead;
        }

        public void setISFinishedRead(int ISFinishedRead) {
            this.ISFinishedRead = ISFinishedRead;
        }

        public int getISRead() {
            return ISRead;
        }

        public void setISRead(int ISRead) {
            this.ISRead = ISRead;
        }

        public String getSalesOfficesUserid() {
            return SalesOfficesUserid;
        }

        public void setSalesOfficesUserid(String salesOfficesUserid) {
            SalesOfficesUserid = salesOfficesUserid;
        }

        public String getCjCustomerName() {
            return cjCustomerName;
        }

        public void setCjCustomerName(String cjCustomerName) {
            this.cjCustomerName = cjCustomerName;
        }

        public String getCustomerPhone() {
            return CustomerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            CustomerPhone = customerPhone;
        }

        public String getShuttle() {
            return Shuttle;
        }

        public void setShuttle(String shuttle) {
            Shuttle = shuttle;
        }

        public String getYjcreatTime() {
            return yjcreatTime;
        }

        public void setYjcreatTime(String yjcreatTime) {
            this.yjcreatTime = yjcreatTime;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String propertyName) {
            PropertyName = propertyName;
        }

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        public int getLookcount() {
            return lookcount;
        }

        public void setLookcount(int lookcount) {
            this.lookcount = lookcount;
        }

        public double getCommissionAmount() {
            return CommissionAmount;
        }

        public void setCommissionAmount(double commissionAmount) {
            CommissionAmount = commissionAmount;
        }

        public int getCustomerPerid() {
            return CustomerPerid;
        }

        public void setCustomerPerid(int customerPerid) {
            CustomerPerid = customerPerid;
        }

        public int getHouseSaleType() {
            return HouseSaleType;
        }

        public void setHouseSaleType(int houseSaleType) {
            HouseSaleType = houseSaleType;
        }

        /**
         * Reads HouseID, which is declared further down. Java lets methods use a field declared
         * anywhere in the class, so the placement has no effect.
         */
        public Object getHouseID() {
            return HouseID;
        }

        public void setHouseID(Object houseID) {
            HouseID = houseID;
        }

        private Object HouseID;

        public Object getHouseFinishedid() {
            return HouseFinishedid;
        }

        public void setHouseFinishedid(Object HouseFinishedid) {
            this.HouseFinishedid = HouseFinishedid;
        }

        public int getCustomerid() {
            return Customerid;
        }

        public void setCustomerid(int Customerid) {
            this.Customerid = Customerid;
        }

        public Object getHouseProcessid() {
            return houseProcessid;
        }

        public void setHouseProcessid(Object houseProcessid) {
            this.houseProcessid = houseProcessid;
        }

        public int getTempIDName() {
            return tempIDName;
        }

        public void setTempIDName(int tempIDName) {
            this.tempIDName = tempIDName;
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

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public Object getReviewState() {
            return ReviewState;
        }

        public void setReviewState(Object ReviewState) {
            this.ReviewState = ReviewState;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }
    }
}
