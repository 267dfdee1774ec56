/*
 * Holds a size value and a list of per-customer records as plain mutable state, with getters and
 * setters as the only logic. Each setter stores the reference it is given and each getter returns
 * it unchanged, so nothing is copied or validated. The outer class and MapListBean both implement
 * Serializable, so the whole tree can go through Java serialization only if the list and the
 * runtime values of the Object-typed fields are serializable too.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and data serialized before the change will no longer read back.
 */
public class CustomerThirtyDayBean implements Serializable {

    /**
     * Kept as a String rather than a number, so a caller needing arithmetic must parse it and
     * handle null or non-numeric text.
     */
    private String size;
    /**
     * Null until setMapList runs; the getter returns this same list instance, so changes made
     * through it show up in this bean.
     */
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
     * Must remain Serializable, because serializing the outer bean walks this list and fails with
     * NotSerializableException on any element that is not.
     */
    public static class MapListBean implements Serializable{

        /**
         * Typed as Object, so whatever value arrives is stored unconverted; readers must check its
         * runtime type before casting, and the same holds for Sex and VCreatetime.
         */
        private Object LookHomeDateTime;
        private String PropertyName;
        private String CustomerState;
        /**
         * Int fields like this read as 0 when never set, so 0 cannot be told apart from a missing
         * value.
         */
        private int CustomerPerId;
        private Object Sex;
        private String phoneNum;
        private int ISRead;
        private int readCount;
        private int tempIDName;
        private int PropertyID;
        private Object VCreatetime;
        private int MemberID;
        private int SalesOfficesUserid;
        private String Createtime;
        private int PlaceUserid;
        private String FullName;
        private int ID;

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

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }
    }
}
