/*
 * Carries a monthly customer report as a size string plus a list of MapListBean rows, with only
 * plain getters and setters. MapListBean implements ICustomerListBean alongside the row classes of
 * the other customer list beans. Several of its shared fields differ in type or spelling from
 * those beans, so code that reads rows through more than one bean must allow for each form. Both
 * classes implement Serializable, so the report can be serialized as long as the list and the
 * Object fields hold serializable values.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerMonthReportBean implements Serializable {

    /**
     * size : 26
     * mapList : [{"HouseFinishedid":null,"Shuttle":"N","readCount":0,"tempIDName":0,"PropertyID":0,"VCreatetime":"2019-01-06 18:21:42.0","MemberID":0,"SalesOfficesUserid":1014,"Createtime":"2019-01-06 18:21:42","customerID":1393000}]
     */

    private String size;
    private List<MapListBean> mapList;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Returns the stored list reference, so changes made through it affect this report.
     */
    public List<MapListBean> getMapList() {
        return mapList;
    }

    public void setMapList(List<MapListBean> mapList) {
        this.mapList = mapList;
    }

    /**
     * Getters return the raw fields, so unset ints read as 0 and unset String or Object fields
     * read as null.
     */
    public static class MapListBean implements Serializable, ICustomerListBean{
        /**
         * HouseFinishedid : null
         * Shuttle : N
         * readCount : 0
         * tempIDName : 0
         * PropertyID : 0
         * VCreatetime : 2019-01-06 18:21:42.0
         * MemberID : 0
         * SalesOfficesUserid : 1014
         * Createtime : 2019-01-06 18:21:42
         * customerID : 1393000
         *
         * CustomerState : N H
         * CustomerPerId : 0
         * Sex : null
         * LookHomeDateTime : null
         */
        private int HouseFinishedid;
        private String Shuttle;
        private String CustomerState;
        private int CustomerPerId;
        /**
         * Sex and LookHomeDateTime are Object, so callers must check for null and cast to whatever
         * type was stored.
         */
        private Object Sex;
        private Object LookHomeDateTime;
        private String PropertyName;//房源名称

        public int getHouseFinishedid() {
            return HouseFinishedid;
        }

        public void setHouseFinishedid(int houseFinishedid) {
            HouseFinishedid = houseFinishedid;
        }

        public String getShuttle() {
            return Shuttle;
        }

        public void setShuttle(String shuttle) {
            Shuttle = shuttle;
        }

        public Object getLookHomeDateTime() {
            return LookHomeDateTime;
        }

        public void setLookHomeDateTime(Object lookHomeDateTime) {
            LookHomeDateTime = lookHomeDateTime;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String propertyName) {
            PropertyName = propertyName;
        }

        public String getCustomerState() {
            return CustomerState;
        }

        public void setCustomerState(String customerState) {
            CustomerState = customerState;
        }

        public int getCustomerPerId() {
            return CustomerPerId;
        }

        public void setCustomerPerId(int customerPerId) {
            CustomerPerId = customerPerId;
        }

        public Object getSex() {
            return Sex;
        }

        public void setSex(Object sex) {
            Sex = sex;
        }



        /**
         * Spelled phoneNum here and PhoneNum in the other row classes; the accessors are
         * getPhoneNum and setPhoneNum in each.
         */
        private String phoneNum;
        private int ISRead;
        /**
         * Spelled readCount, so the getter is getReadCount here but getReadcount in
         * CustomerListBean.ListBean and NofycustomerlistBean.
         */
        private int readCount;
        private int tempIDName;
        private int PropertyID;
        /**
         * Object, while Createtime is a String. In the sample, VCreatetime carries a trailing
         * fraction that Createtime lacks, so the two hold differently formatted text.
         */
        private Object VCreatetime;
        private int MemberID;
        /**
         * An int here, but a String in CustomerListBean.ListBean.
         */
        private int SalesOfficesUserid;
        private String Createtime;
        private int PlaceUserid;
        private String FullName;
        private int customerID;

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public int getISRead() {
            return ISRead;
        }

        public void setISRead(int ISRead) {
            this.ISRead = ISRead;
        }

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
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

        public void setPropertyID(int propertyID) {
            PropertyID = propertyID;
        }

        public Object getVCreatetime() {
            return VCreatetime;
        }

        public void setVCreatetime(Object VCreatetime) {
            this.VCreatetime = VCreatetime;
        }

        public int getMemberID() {
            return MemberID;
        }

        public void setMemberID(int memberID) {
            MemberID = memberID;
        }

        public int getSalesOfficesUserid() {
            return SalesOfficesUserid;
        }

        public void setSalesOfficesUserid(int salesOfficesUserid) {
            SalesOfficesUserid = salesOfficesUserid;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String createtime) {
            Createtime = createtime;
        }

        public int getPlaceUserid() {
            return PlaceUserid;
        }

        public void setPlaceUserid(int placeUserid) {
            PlaceUserid = placeUserid;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public int getCustomerID() {
            return customerID;
        }

        public void setCustomerID(int customerID) {
            this.customerID = customerID;
        }
    }

}
