/*
 * Holds the data for a single detail view: a `status` text and two lists, `gjMaps` of `GjMapsBean`
 * entries and `info` of `InfoBean` entries. All three classes only store values through plain
 * getters and setters. Several fields are typed `Object`, so their runtime type depends entirely
 * on whatever code fills the object, and callers must check the type before casting. Everything is
 * `Serializable`, provided the stored lists and `Object` values are too.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 客户报备列表详情 -> 详情
 */

public class CustomerReportDetailBean implements Serializable {

    /**
     * Compared as text only by callers, since nothing here interprets it; null until set.
     */
    private String status;
    /**
     * Both lists are stored by reference without copying and are null until set, so check them
     * before indexing; `info.get(0)` on an empty list throws.
     */
    private List<GjMapsBean> gjMaps;
    private List<InfoBean> info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GjMapsBean> getGjMaps() {
        return gjMaps;
    }

    public void setGjMaps(List<GjMapsBean> gjMaps) {
        this.gjMaps = gjMaps;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One entry of `gjMaps`, holding a type id, a remark, a name and a creation time.
     */
    public static class GjMapsBean implements Serializable {

        private String TypeID;
        private String UserRemark;
        /**
         * Typed `Object` here but `String` in `InfoBean`, so the getter returns whatever was
         * stored and callers need an `instanceof` check before casting.
         */
        private Object name;
        /**
         * A `String` in this bean, unlike the `long` `Createtime` in the list beans of this
         * package.
         */
        private String Createtime;


        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public String getUserRemark() {
            return UserRemark;
        }

        public void setUserRemark(String UserRemark) {
            this.UserRemark = UserRemark;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }
    }

    /**
     * One entry of `info`, mixing typed and untyped properties of a single report.
     */
    public static class InfoBean implements Serializable {

        private String PropertyName;
        private String PhoneNum;
        private String CreatTime;
        private String FullName;
        private String name;
        /**
         * `HouseValuation`, `LookTime` and `Decoration` are `Object`s; like `GjMapsBean.name`,
         * their runtime type is not fixed here, so cast only after checking it.
         */
        private Object HouseValuation;
        private String Shuttle;
        private String LookHomeDate;
        /**
         * `LookTimeMinute` and `VisitorsNumber` are `int`s, so they read 0 when absent.
         */
        private int LookTimeMinute;
        private Object LookTime;
        private Object Decoration;
        private int VisitorsNumber;
        private String CarTime;
        /**
         * The only field in this bean starting with a lowercase letter; its accessors are
         * `getPlaceUserPhoneNumber`/`setPlaceUserPhoneNumber`, so binding by field name uses the
         * lowercase key.
         */
        private String placeUserPhoneNumber;

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String PropertyName) {
            this.PropertyName = PropertyName;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public int getLookTimeMinute() {
            return LookTimeMinute;
        }

        public void setLookTimeMinute(int LookTimeMinute) {
            this.LookTimeMinute = LookTimeMinute;
        }

        public Object getLookTime() {
            return LookTime;
        }

        public void setLookTime(Object LookTime) {
            this.LookTime = LookTime;
        }

        public Object getDecoration() {
            return Decoration;
        }

        public void setDecoration(Object Decoration) {
            this.Decoration = Decoration;
        }

        public String getPlaceUserPhoneNumber() {
            return placeUserPhoneNumber;
        }

        public void setPlaceUserPhoneNumber(String placeUserPhoneNumber) {
            this.placeUserPhoneNumber = placeUserPhoneNumber;
        }

        public int getVisitorsNumber() {
            return VisitorsNumber;
        }

        public void setVisitorsNumber(int VisitorsNumber) {
            this.VisitorsNumber = VisitorsNumber;
        }

        public String getCarTime() {
            return CarTime;
        }

        public void setCarTime(String CarTime) {
            this.CarTime = CarTime;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getHouseValuation() {
            return HouseValuation;
        }

        public void setHouseValuation(Object HouseValuation) {
            this.HouseValuation = HouseValuation;
        }

        public String getShuttle() {
            return Shuttle;
        }

        public void setShuttle(String Shuttle) {
            this.Shuttle = Shuttle;
        }

        public String getLookHomeDate() {
            return LookHomeDate;
        }

        public void setLookHomeDate(String LookHomeDate) {
            this.LookHomeDate = LookHomeDate;
        }
    }
}
