/*
 * Models a project-detail response as nested Serializable beans. The top type extends ResponseBody
 * with DataBean as its type argument. DataBean groups four lists: activity entries, detail
 * records, remark entries and commission plans. Each nested class is static and Serializable, so a
 * whole DataBean can be written with Java serialization. Getters return the stored list itself,
 * not a copy, so a caller that edits the list edits the bean.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import cn.velvivel.yihaofang.base.ResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * Adds no members of its own; everything it carries beyond ResponseBody sits in DataBean.
 */
public class NewProjectDetailsBean extends ResponseBody<NewProjectDetailsBean.DataBean> {

    /**
     * Each list field stays null until its setter assigns it, so readers must handle null as well
     * as an empty list.
     */
    public static class DataBean implements Serializable{
        private List<PropertyactivityListBean> propertyactivityList;
        private List<PropertyDeatilBean> propertyDeatil;
        private List<PropertyRemarkBean> propertyRemark;
        private List<PropertyCommissionBean> propertyCommission;

        public List<PropertyactivityListBean> getPropertyactivityList() {
            return propertyactivityList;
        }

        public void setPropertyactivityList(List<PropertyactivityListBean> propertyactivityList) {
            this.propertyactivityList = propertyactivityList;
        }

        public List<PropertyDeatilBean> getPropertyDeatil() {
            return propertyDeatil;
        }

        public void setPropertyDeatil(List<PropertyDeatilBean> propertyDeatil) {
            this.propertyDeatil = propertyDeatil;
        }

        public List<PropertyRemarkBean> getPropertyRemark() {
            return propertyRemark;
        }

        public void setPropertyRemark(List<PropertyRemarkBean> propertyRemark) {
            this.propertyRemark = propertyRemark;
        }

        public List<PropertyCommissionBean> getPropertyCommission() {
            return propertyCommission;
        }

        public void setPropertyCommission(List<PropertyCommissionBean> propertyCommission) {
            this.propertyCommission = propertyCommission;
        }

        /**
         * One activity entry: three strings (mode, name, remark) and activityMoney. Because
         * activityMoney is an int, it can't carry a fractional amount.
         */
        public static class PropertyactivityListBean implements Serializable{

            private String activityMode;
            private String activityName;
            private String activityRemark;
            private int activityMoney;

            public String getActivityMode() {
                return activityMode;
            }

            public void setActivityMode(String activityMode) {
                this.activityMode = activityMode;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getActivityRemark() {
                return activityRemark;
            }

            public void setActivityRemark(String activityRemark) {
                this.activityRemark = activityRemark;
            }

            public int getActivityMoney() {
                return activityMoney;
            }

            public void setActivityMoney(int activityMoney) {
                this.activityMoney = activityMoney;
            }
        }

        /**
         * Getters only: nothing in this class assigns these fields, so unfilled ones keep Java
         * defaults (null for strings, 0 for ints, 0.0 for doubles).
         */
        public static class PropertyDeatilBean implements Serializable{

            private String address;
            private int id;
            /**
             * Coordinates are strings here, unlike the double fields in NewPropertyBean. Any
             * numeric use needs parsing, and Double.parseDouble throws on null or non-numeric
             * text.
             */
            private String latitude;
            private String longitude;
            private String name;
            /**
             * saleState is a numeric code and saleStateName is its text; both are stored as
             * received, with no check that they agree.
             */
            private int saleState;
            private String completedTime;
            private String buildArea;
            private String saleStateName;
            /**
             * buildCount and parkNumber are ints that default to 0, so a 0 can't be told apart
             * from a missing value.
             */
            private int buildCount;
            private String coverArea;
            private String manageType;
            private String openTime;
            private int parkNumber;
            private String buildTypeName;
            private String minArea;
            private String maxArea;
            private String developers;
            private String buildType;
            private String finishTime;
            /**
             * afforest and volume are the only double fields here; the area values are strings and
             * the counts are ints.
             */
            private double afforest;
            private double volume;
            private String managementCost;

            public String getFinishTime() {
                return finishTime;
            }

            public String getAddress() {
                return address;
            }

            public String getDevelopers() {
                return developers;
            }

            public String getCompletedTime() {
                return completedTime;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getSaleStateName() {
                return saleStateName;
            }

            public int getBuildCount() {
                return buildCount;
            }

            public String getBuildArea() {
                return buildArea;
            }

            public double getAfforest() {
                return afforest;
            }

            public double getVolume() {
                return volume;
            }

            public String getCoverArea() {
                return coverArea;
            }

            public String getManageType() {
                return manageType;
            }

            public String getBuildTypeName() {
                return buildTypeName;
            }

            public String getBuildType() {
                return buildType;
            }

            public String getMaxArea() {
                return maxArea;
            }

            /**
             * Returns minPrice, a String field declared just below; Java allows a use before the
             * declaration inside a class body.
             */
            public String getMinPrice() {
                return minPrice;
            }

            private String minPrice;
            public String getName() {
                return name;
            }

            public int getSaleState() {
                return saleState;
            }

            public String getManagementCost() {
                return managementCost;
            }

            public int getId() {
                return id;
            }

            public String getOpenTime() {
                return openTime;
            }

            public int getParkNumber() {
                return parkNumber;
            }

            public String getMinArea() {
                return minArea;
            }

            public String getLongitude() {
                return longitude;
            }
        }

        /**
         * Wraps a single string; the list in DataBean may hold several of these, each with its own
         * nearbyBusiness text.
         */
        public static class PropertyRemarkBean implements Serializable{

            private String nearbyBusiness;

            public String getNearbyBusiness() {
                return nearbyBusiness;
            }

            public void setNearbyBusiness(String nearbyBusiness) {
                this.nearbyBusiness = nearbyBusiness;
            }
        }

        /**
         * Unlike activityMoney, commissionMoney is kept as a String and is never parsed here.
         * commissionType is an int code that this class gives no meaning to.
         */
        public static class PropertyCommissionBean implements Serializable{

            private String commissionPlanName;
            private String commissionMoney;
            private int commissionType;

            public String getCommissionPlanName() {
                return commissionPlanName;
            }

            public void setCommissionPlanName(String commissionPlanName) {
                this.commissionPlanName = commissionPlanName;
            }

            public String getCommissionMoney() {
                return commissionMoney;
            }

            public void setCommissionMoney(String commissionMoney) {
                this.commissionMoney = commissionMoney;
            }

            public int getCommissionType() {
                return commissionType;
            }

            public void setCommissionType(int commissionType) {
                this.commissionType = commissionType;
            }
        }
    }

}
