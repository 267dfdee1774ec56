/*
 * A Serializable record for one property, with getters only and a natural ordering by its distance
 * string, so a sorted list runs from the smallest distance up. Coordinates and minPrice are
 * doubles, while distance and commissionMoney are strings. Only distance is converted, and only
 * inside compareTo.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class NewPropertyBean implements Comparable<NewPropertyBean>,Serializable {
        private double longitude;
        private int degree;
        private int isSign;
        private String name;
        private String imageUrl;
        private String cityName;
        private int saleState;
        private String buildTypeName;
        private String buildType;
        private String boroughName;
        private String saleStateName;
        private double minPrice;
        private String commissionMoney;
        private double latitude;
        private int cityId;
        /**
         * Stored as a string, yet compareTo treats it as a number. A value like "350" sorts
         * numerically, but text such as "1.2km" or "" makes parseDouble throw
         * NumberFormatException during the comparison.
         */
        private String distance;
        private int id;
        private int boroughId;
        private String createTime;

        public int getIsSign() {
                return isSign;
        }

        public String getBuildTypeName() {
                return buildTypeName;
        }

        public String getBuildType() {
                return buildType;
        }

        public String getDistance() {
                return distance;
        }

        public int getId() {
                return id;
        }

        public double getMinPrice() {
                return minPrice;
        }

        public int getBoroughId() {
                return boroughId;
        }

        public String getCommissionMoney() {
                return commissionMoney;
        }

        public double getLatitude() {
                return latitude;
        }

        public int getDegree() {
                return degree;
        }

        public int getCityId() {
                return cityId;
        }

        public String getBoroughName() {
                return boroughName;
        }

        public String getSaleStateName() {
                return saleStateName;
        }

        public String getCityName() {
                return cityName;
        }

        public String getCreateTime() {
                return createTime;
        }

        public String getImageUrl() {
                return imageUrl;
        }

        public String getName() {
                return name;
        }

        public int getSaleState() {
                return saleState;
        }

        public double getLongitude() {
                return longitude;
        }

        /**
         * Orders by distance parsed as a number, so "120" comes before "350". Items with a null
         * distance come after those with one, and two null distances compare as equal. A
         * fractional string such as "1.5" is compared by its numeric value.
         */
        @Override
        public int compareTo(@NonNull NewPropertyBean o) {
                // Both distances are present here, and parsing happens on every comparison, so a
                // sort parses each string many times. "90" against "350" gives 90.0 vs 350.0 and a
                // negative result, whereas plain string order would put "350" first.
                if (getDistance() != null && o.getDistance() != null) {
                        Double i1 = Double.valueOf(Double.parseDouble(getDistance()));
                        Double i2 = Double.valueOf(Double.parseDouble(o.getDistance()));
                        return i1.compareTo(i2);
                }
                if (getDistance() == null && o.getDistance() == null) {
                        return 0;
                }
                // Exactly one distance is null at this point. If this one is null it sorts after o
                // (1), otherwise before (-1); for example, "800" against null returns -1.
                return getDistance() == null ? 1 : -1;
        }
}
