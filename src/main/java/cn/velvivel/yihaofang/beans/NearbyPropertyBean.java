/*
 * Models a project listing in three levels. The outer object holds a ListBean, which holds a list
 * of ProjectlistBean rows, and each row carries one project's ids, sale and commission values,
 * area range, city and picture fields. Reaching a row means calling getList() and then
 * getProjectlist(), and either call returns null until its setter has run. Unlike several sibling
 * beans, these classes implement neither Serializable nor Parcelable.
 */
package cn.velvivel.yihaofang.beans;

import java.util.List;

public class NearbyPropertyBean {

    /**
     * Null until setList is called, so check it before calling getProjectlist.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * A static nested class, so it can be created without an outer instance; it wraps only the
     * Projectlist list.
     */
    public static class ListBean {
        private List<ProjectlistBean> Projectlist;

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * bean.
         */
        public List<ProjectlistBean> getProjectlist() {
            return Projectlist;
        }

        public void setProjectlist(List<ProjectlistBean> Projectlist) {
            this.Projectlist = Projectlist;
        }

        /**
         * One row of the list. Every field starts at 0, 0.0 or null until its setter runs, so a
         * zero id or cityID cannot be told apart from an absent value.
         */
        public static class ProjectlistBean {

            private int id;
            /**
             * SellState, LookSet, DealSet and qianYue are stored as given; no setter limits their
             * range.
             */
            private int SellState;
            /**
             * ToLook, ToDeal and their time fields are kept as Strings, and this class does no
             * date parsing.
             */
            private String ToLook;
            private String ToLookTime;
            private String ToDeal;
            private String ToDealtime;
            private int LookSet;
            private int DealSet;
            private int qianYue;
            /**
             * commissionMoney and averagePrice are Strings, so any arithmetic or numeric
             * formatting needs explicit parsing, which fails on non-numeric text.
             */
            private String commissionMoney;
            private String averagePrice;
            /**
             * maxAcreage and minAcreage are set independently, and nothing checks that minAcreage
             * does not exceed maxAcreage.
             */
            private double maxAcreage;
            private int cityID;
            private String cityName;
            private String buildingType;
            private double minAcreage;
            private String mainPic;
            private String boroughName;
            private String Feature;
            private String propertyName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSellState() {
                return SellState;
            }

            public void setSellState(int SellState) {
                this.SellState = SellState;
            }

            public String getToLook() {
                return ToLook;
            }

            public void setToLook(String ToLook) {
                this.ToLook = ToLook;
            }

            public String getToLookTime() {
                return ToLookTime;
            }

            public void setToLookTime(String ToLookTime) {
                this.ToLookTime = ToLookTime;
            }

            public String getToDeal() {
                return ToDeal;
            }

            public void setToDeal(String ToDeal) {
                this.ToDeal = ToDeal;
            }

            public String getToDealtime() {
                return ToDealtime;
            }

            public void setToDealtime(String ToDealtime) {
                this.ToDealtime = ToDealtime;
            }

            public int getLookSet() {
                return LookSet;
            }

            public void setLookSet(int LookSet) {
                this.LookSet = LookSet;
            }

            public int getDealSet() {
                return DealSet;
            }

            public void setDealSet(int DealSet) {
                this.DealSet = DealSet;
            }

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }

            public int getQianYue() {
                return qianYue;
            }

            public void setQianYue(int qianYue) {
                this.qianYue = qianYue;
            }

            public String getCommissionMoney() {
                return commissionMoney;
            }

            public void setCommissionMoney(String commissionMoney) {
                this.commissionMoney = commissionMoney;
            }

            public String getAveragePrice() {
                return averagePrice;
            }

            public void setAveragePrice(String averagePrice) {
                this.averagePrice = averagePrice;
            }

            public double getMaxAcreage() {
                return maxAcreage;
            }

            /**
             * Accepts any double, including negative values and NaN.
             */
            public void setMaxAcreage(double maxAcreage) {
                this.maxAcreage = maxAcreage;
            }

            public int getCityID() {
                return cityID;
            }

            public void setCityID(int cityID) {
                this.cityID = cityID;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getBuildingType() {
                return buildingType;
            }

            public void setBuildingType(String buildingType) {
                this.buildingType = buildingType;
            }

            public double getMinAcreage() {
                return minAcreage;
            }

            public void setMinAcreage(double minAcreage) {
                this.minAcreage = minAcreage;
            }

            public String getMainPic() {
                return mainPic;
            }

            public void setMainPic(String mainPic) {
                this.mainPic = mainPic;
            }

            public String getBoroughName() {
                return boroughName;
            }

            public void setBoroughName(String boroughName) {
                this.boroughName = boroughName;
            }

            public String getFeature() {
                return Feature;
            }

            public void setFeature(String Feature) {
                this.Feature = Feature;
            }
        }
    }
}
