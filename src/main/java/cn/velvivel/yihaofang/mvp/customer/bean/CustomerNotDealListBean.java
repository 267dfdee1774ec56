/*
 * Carries a customer list as a count plus noCJcustomerlist rows of NoCJcustomerlistBean, with only
 * getters and setters. The row implements ICustomerListBean and Serializable like the rows of the
 * other customer list beans. Its fields are spread in several groups among the accessors; Java
 * lets a method use a field declared anywhere in the class, so the order has no effect.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerNotDealListBean implements Serializable {

    /**
     * Held independently of noCJcustomerlist; nothing here keeps it equal to
     * noCJcustomerlist.size().
     */
    private int count;
    private List<NoCJcustomerlistBean> noCJcustomerlist;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list reference, so changes through it affect this bean.
     */
    public List<NoCJcustomerlistBean> getNoCJcustomerlist() {
        return noCJcustomerlist;
    }

    public void setNoCJcustomerlist(List<NoCJcustomerlistBean> noCJcustomerlist) {
        this.noCJcustomerlist = noCJcustomerlist;
    }

    /**
     * Unset ints and the long read as 0, and unset Strings read as null.
     */
    public static class NoCJcustomerlistBean implements Serializable,ICustomerListBean{
        /**
         * Createtime : 1546414132208
         * CustomerID : 272936
         * HouseprocessId : 0
         * PropertyID : 1315
         * tempIDName : 0
         */
        private String CreatTime;
        private int ISRead;
        /**
         * A String here, spelled with a lower-case d, unlike HouseFinishedId in
         * NofycustomerlistBean.
         */
        private String HouseFinishedid;
        private String ShowBonus;
        /**
         * SalesOfficesUserid and PlaceUserid are ints here, but Strings in
         * CustomerListBean.ListBean.
         */
        private int SalesOfficesUserid;
        private int PlaceUserid;
        /**
         * Spelled lookCount, so the getter is getLookCount here but getLookcount in
         * CustomerListBean.ListBean.
         */
        private int lookCount;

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

        private String ToLook;//带看  Y：有 N：无
        private String ToLookTime;//带看时间
        private String ToDeal;//成交//  Y：有 N：无
        private String ToDealtime;//成交时间

        public String getHouseFinishedid() {
            return HouseFinishedid;
        }

        public void setHouseFinishedid(String houseFinishedid) {
            HouseFinishedid = houseFinishedid;
        }

        public String getShowBonus() {
            return ShowBonus;
        }

        public void setShowBonus(String showBonus) {
            ShowBonus = showBonus;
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

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public int getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(int customerID) {
            CustomerID = customerID;
        }

        public int getHouseprocessId() {
            return HouseprocessId;
        }

        public void setHouseprocessId(int houseprocessId) {
            HouseprocessId = houseprocessId;
        }

        public int getPropertyID() {
            return PropertyID;
        }

        public void setPropertyID(int propertyID) {
            PropertyID = propertyID;
        }

        /**
         * Reads CustomerPerid under the name getCustomerPerID, while the other row classes use
         * getCustomerPerid, so a caller switching beans must switch method names.
         */
        public int getCustomerPerID() {
            return CustomerPerid;
        }

        public void setCustomerPerID(int customerPerID) {
            CustomerPerid = customerPerID;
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

        private int CustomerID;
        private int HouseprocessId;
        private int PropertyID;
        private int CustomerPerid;
        private String FullName;
        private int tempIDName;
        private String PhoneNum;
        private String PropertyName;

        public int getTempIDName() {
            return tempIDName;
        }

        public void setTempIDName(int tempIDName) {
            this.tempIDName = tempIDName;
        }

        /**
         * A long, matching the numeric Createtime in the doc-comment sample. It reads 0 until
         * setCreatetime is called.
         */
        private long Createtime;

        public long getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(long createtime) {
            Createtime = createtime;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String createTime) {
            CreatTime = createTime;
        }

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

        /**
         * Declared after its accessors, which has no effect on how they behave.
         */
        private int readcount;


    }
}
