/*
 * Plain holder for a three-level response: top-level status and info strings, a list object, and
 * inside it a Projectlist of per-project records. There is no parsing, validation or Parcel
 * support. Each getter returns exactly what its setter stored; unset references stay null and
 * unset numbers stay 0.
 */
package cn.velvivel.yihaofang.beans;

import java.util.List;

public class BeComingSoonBean {

    /**
     * Both info and status are kept as strings; nothing here compares them to known values.
     */
    private String info;
    private String status;
    /**
     * An object wrapping the list rather than the list itself, so callers reach records through
     * getList().getProjectlist() and must handle either level being null.
     */
    private ListBean list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The getter returns this same list instance, so changes made through it show up here.
         */
        private List<ProjectlistBean> Projectlist;

        public List<ProjectlistBean> getProjectlist() {
            return Projectlist;
        }

        public void setProjectlist(List<ProjectlistBean> Projectlist) {
            this.Projectlist = Projectlist;
        }

        /**
         * One project record mixing ints, doubles and strings; the field types decide what callers
         * can do without converting.
         */
        public static class ProjectlistBean {

            private int qianYue;
            private int SellState;
            private String boroughName;
            private int LookSet;
            /**
             * These four values are strings and are not parsed into numbers or times here.
             */
            private String ToDeal;
            private String ToLook;
            private String ToDealtime;
            private String ToLookTime;
            /**
             * Stored as given; nothing here builds or checks a path from it.
             */
            private String mainPic;
            /**
             * Stays 0 when a record never receives an id.
             */
            private int id;
            private int DealSet;
            private String propertyName;
            /**
             * Both money values arrive as strings, so any arithmetic needs a parse first, and that
             * parse can fail on non-numeric text.
             */
            private String commissionMoney;
            private String averagePrice;
            /**
             * Paired with minAcreage below, and nothing enforces minAcreage <= maxAcreage; a range
             * such as 120.0 to 89.5 is stored as is.
             */
            private double maxAcreage;
            /**
             * Numeric city key held next to the display name cityName; the two are not
             * cross-checked.
             */
            private int cityID;
            private String cityName;
            private String buildingType;
            private double minAcreage;
            private String Feature;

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
