/*
 * Holds a report made of a size value and a list of MapListBean rows, each row a set of customer,
 * property and user fields. Both classes are Serializable, so a whole report, rows included, can
 * be written with Java serialization or passed where a Serializable is required. Nothing ties size
 * to mapList: size is a String set on its own and is never recomputed from the list's length.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding or
 * removing fields changes that value, and data serialized earlier then fails to deserialize with
 * InvalidClassException.
 */
public class MouthReportBean implements Serializable {

    private String size;
    private List<MapListBean> mapList;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<MapListBean> getMapList() {
        return mapList;
    }

    public void setMapList(List<MapListBean> mapList) {
        this.mapList = mapList;
    }

    /**
     * Must itself be Serializable, because serializing the outer bean also serializes every
     * element of mapList; a non-serializable element would throw NotSerializableException.
     */
    public static class MapListBean implements Serializable {

        private String PropertyName;
        /**
         * The int ids and counters here default to 0 when never set, and ISRead and readCount are
         * stored as given without any check.
         */
        private int CustomerPerId;
        /**
         * Createtime is a String while VCreatetime is an Object; nothing here parses or converts
         * either into a date.
         */
        private String Createtime;
        private int customerID;
        private int ISRead;
        private int readCount;
        private int PlaceUserid;
        private int SalesOfficesUserid;
        /**
         * VCreatetime, Sex and LookHomeDateTime are typed Object, so whatever they hold must also
         * be serializable at runtime. Readers must check the actual type before casting.
         */
        private Object VCreatetime;
        private int PropertyID;
        private Object Sex;
        private String phoneNum;
        private int MemberID;
        private String FullName;
        private String Shuttle;
        private Object LookHomeDateTime;
        private int tempIDName;
        private String CustomerState;

        public String getShuttle() {
            return Shuttle;
        }

        public void setShuttle(String shuttle) {
            Shuttle = shuttle;
        }

        public Object getLookHomeDateTime() {
            return LookHomeDateTime;
        }

        public void setLookHomeDateTime(Object LookHomeDateTime) {
            this.LookHomeDateTime = LookHomeDateTime;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String PropertyName) {
            this.PropertyName = PropertyName;
        }

        public String getCustomerState() {
            return CustomerState;
        }

        public void setCustomerState(String CustomerState) {
            this.CustomerState = CustomerState;
        }

        public int getCustomerPerId() {
            return CustomerPerId;
        }

        public void setCustomerPerId(int CustomerPerId) {
            this.CustomerPerId = CustomerPerId;
        }

        public Object getSex() {
            return Sex;
        }

        public void setSex(Object Sex) {
            this.Sex = Sex;
        }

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

        public void setPropertyID(int PropertyID) {
            this.PropertyID = PropertyID;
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

        public void setMemberID(int MemberID) {
            this.MemberID = MemberID;
        }

        public int getSalesOfficesUserid() {
            return SalesOfficesUserid;
        }

        public void setSalesOfficesUserid(int SalesOfficesUserid) {
            this.SalesOfficesUserid = SalesOfficesUserid;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public int getPlaceUserid() {
            return PlaceUserid;
        }

        public void setPlaceUserid(int PlaceUserid) {
            this.PlaceUserid = PlaceUserid;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public int getCustomerID() {
            return customerID;
        }

        public void setCustomerID(int CustomerID) {
            this.customerID = CustomerID;
        }
    }
}
