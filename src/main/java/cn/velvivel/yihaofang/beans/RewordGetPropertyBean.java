/*
 * Holds the reply in three levels: status and info at the top, then data, which wraps propertyMap.
 * propertyMap holds the property fields for the poster and the reward totals. Each field has a
 * plain getter and setter with no checks, so any value the reply carries is kept as given, and
 * missing numbers stay 0.
 */
package cn.velvivel.yihaofang.beans;

/**
 * Reply of Project/propertyDetailAndRedDeatail: the property shown on the reward poster and the
 * reward totals. status "success" means data is filled.
 */
public class RewordGetPropertyBean {

    private String status;
    private String info;
    /**
     * Left null when the reply has no data object, so callers check status before reading it.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only a wrapper for propertyMap; it adds no fields of its own.
     */
    public static class DataBean {

        private PropertyMapBean propertyMap;

        public PropertyMapBean getPropertyMap() {
            return propertyMap;
        }

        public void setPropertyMap(PropertyMapBean propertyMap) {
            this.propertyMap = propertyMap;
        }

        /**
         * Acreages and the average price are only shown, so they stay text. totalMoney and
         * extraMoney are points (divided by 100 for display); totalUser is a head count.
         */
        public static class PropertyMapBean {

            /**
             * Shown as given on the poster; an absent value stays null.
             */
            private String propertyName;
            /**
             * Kept as text, so it is never compared with maxAcreage numerically.
             */
            private String minAcreage;
            private String maxAcreage;
            private String averagePrice;
            private String buildingType;
            private String cityName;
            private String boroughName;
            /**
             * A double, so fractional points are kept. For example, 12345 points is shown as
             * 123.45.
             */
            private double totalMoney;
            /**
             * An int head count; it stays 0 when absent.
             */
            private int totalUser;
            /**
             * Same unit as totalMoney: 500 points is shown as 5.00.
             */
            private double extraMoney;

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }

            public String getMinAcreage() {
                return minAcreage;
            }

            public void setMinAcreage(String minAcreage) {
                this.minAcreage = minAcreage;
            }

            public String getMaxAcreage() {
                return maxAcreage;
            }

            public void setMaxAcreage(String maxAcreage) {
                this.maxAcreage = maxAcreage;
            }

            public String getAveragePrice() {
                return averagePrice;
            }

            public void setAveragePrice(String averagePrice) {
                this.averagePrice = averagePrice;
            }

            public String getBuildingType() {
                return buildingType;
            }

            public void setBuildingType(String buildingType) {
                this.buildingType = buildingType;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getBoroughName() {
                return boroughName;
            }

            public void setBoroughName(String boroughName) {
                this.boroughName = boroughName;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public int getTotalUser() {
                return totalUser;
            }

            public void setTotalUser(int totalUser) {
                this.totalUser = totalUser;
            }

            public double getExtraMoney() {
                return extraMoney;
            }

            public void setExtraMoney(double extraMoney) {
                this.extraMoney = extraMoney;
            }
        }
    }
}
