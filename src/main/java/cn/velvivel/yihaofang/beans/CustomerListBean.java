/*
 * Holds one page of customer records: a count plus a list of ListBean entries. Each entry is a
 * Serializable holder of per-customer ids, status strings, read counters and a commission amount.
 * All members are plain field accessors with no checks. Getters return stored references and
 * setters keep the caller's values. count is stored independently of the list and never derived
 * from list.size(), so the two agree only if whoever fills the bean sets them to agree.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

public class CustomerListBean implements Serializable {

    /**
     * If neither field is set, getCount returns 0 and getList returns null, so callers that
     * iterate the list need a null check even when count is 0.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Fields are declared in several groups between the accessors; placement has no effect in
     * Java. Every field has a getter and setter pair, and unset ints read as 0 while Strings and
     * Objects read as null.
     */
    public static class ListBean implements Serializable {

        private int CustomerPerid;
        /**
         * This field has the same name as the one in CJDetailBean, but nothing here filters on its
         * value; getHouseSaleType returns whatever was set, 0 by default.
         */
        private int HouseSaleType;
        /**
         * HouseID, HouseFinishedid, houseProcessid and ReviewState are typed Object, so any
         * runtime value is accepted. That value must be Serializable for the bean to serialize,
         * and callers must check its type before casting.
         */
        private Object HouseID;
        private String PlaceUserid;
        private Object HouseFinishedid;
        private int Customerid;
        private Object houseProcessid;
        private int tempIDName;
        private int PropertyID;
        /**
         * Held as an int here, whereas LFDetailBean holds MemberID as a String, so values moved
         * between the two need conversion.
         */
        private int MemberID;
        private String PhoneNum;
        private String Createtime;
        private Object ReviewState;
        private String FullName;
        private int readcount;
        private int lookcount;
        private int yjreadCount;
        /**
         * Stored as a double, so the amount is binary floating point. Decimal fractions may not be
         * exact; for example, 0.1 + 0.2 evaluates to 0.30000000000000004.
         */
        private double CommissionAmount;
        private String cjCustomerName;
        private String yjcreatTime;
        private String PropertyName;
        private String SalesOfficesUserid;


        public String getPlaceUserid() {
            return PlaceUserid;
        }

        /**
         * The parameter differs from the field in case, so the bare assignment reaches the field.
         * Setters whose parameter matches the field name exactly, such as setYjreadCount, assign
         * through this.
         */
        public void setPlaceUserid(String placeUserid) {
            PlaceUserid = placeUserid;
        }

        public int getYjreadCount() {
            return yjreadCount;
        }

        public void setYjreadCount(int yjreadCount) {
            this.yjreadCount = yjreadCount;
        }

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

        private String ToLookTime;
        private String ToDeal;
        private String ToDealtime;
        private String AssistantState;
        /**
         * DealBonus and ShowBonus are Strings, unlike CommissionAmount, so no numeric check or
         * arithmetic applies to them here.
         */
        private String DealBonus;
        private String ShowBonus;
        /**
         * BBISread, ISFinishedRead and ISRead are plain ints that default to 0; no code here
         * limits them to particular values.
         */
        private int BBISread;
        private int ISFinishedRead;
        private int ISRead;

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

        /**
         * Separate from PhoneNum; the two fields are set and read independently, and neither
         * setter touches the other.
         */
        private String CustomerPhone;
        public String getShuttle() {
            return Shuttle;
        }

        public void setShuttle(String shuttle) {
            Shuttle = shuttle;
        }

        private String Shuttle;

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

        public void setCustomerPerid(int CustomerPerid) {
            this.CustomerPerid = CustomerPerid;
        }

        public int getHouseSaleType() {
            return HouseSaleType;
        }

        public void setHouseSaleType(int HouseSaleType) {
            this.HouseSaleType = HouseSaleType;
        }

        public Object getHouseID() {
            return HouseID;
        }

        public void setHouseID(Object HouseID) {
            this.HouseID = HouseID;
        }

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
