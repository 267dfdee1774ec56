/*
 * Holds one page of customer rows, pairing a total count with a list of NdklistBean rows. Both the
 * outer class and the row class are plain Serializable beans with field accessors and no logic.
 * The list's runtime type must also be serializable for Java serialization of the whole object to
 * succeed.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerNotLookListBean implements Serializable {

    /**
     * Total reported alongside the list. Nothing here ties it to Ndklist.size(), so it can differ
     * from the number of rows held.
     */
    private int count;
    /**
     * May be null until setNdklist is called. The getter returns this same reference, so callers
     * share and can mutate the stored list.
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

    /**
     * Tagged with the empty ICustomerListBean interface, so it can sit in a collection typed by
     * that interface alongside other row beans.
     */
    public static class NdklistBean implements Serializable, ICustomerListBean {

        private int CustomerPerid;
        /**
         * String time field, kept separate from the long Createtime below. The two names differ
         * only in case, and getCreatTime and getCreatetime read different fields.
         */
        private String CreatTime;
        private String FullName;
        private int HouseFinishedid;
        private String PlaceUserid;

        public int getCustomerPerid() {
            return CustomerPerid;
        }

        public void setCustomerPerid(int customerPerid) {
            CustomerPerid = customerPerid;
        }

        /**
         * Stored as a plain int with no range check. Nothing in this class derives it from ISRead
         * or readcount.
         */
        private int BBISread;
        private String SalesOfficesUserid;
        private String Shuttle;
        private String PhoneNum;
        private int ISRead;

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        /**
         * Declared after its accessors; Java field order doesn't affect behaviour. Renaming any
         * field changes the default serialized form, though.
         */
        private int readcount;
        private String PropertyName;
        private int PropertyID;
        private long Createtime;
        private int CustomerID;

        /**
         * Nothing in this class sets it except setTempIDName, so it stays 0 unless a caller
         * assigns it.
         */
        private int tempIDName;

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
    }
}
