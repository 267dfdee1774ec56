/*
 * Holds a list of MapKanFangBean entries, each combining a property name, an average price as
 * text, an ID, latitude and longitude doubles, look and deal status values, and city and borough
 * data. Neither class implements Serializable or Parcelable, so instances cannot travel whole
 * through Java serialization or an Intent extra. Setters store values as given; nothing is
 * validated or derived.
 */
package cn.velvivel.yihaofang.beans;

import java.util.List;

public class HouseMapBean {

    private List<MapKanFangBean> mapKanFang;

    public List<MapKanFangBean> getMapKanFang() {
        return mapKanFang;
    }

    public void setMapKanFang(List<MapKanFangBean> mapKanFang) {
        this.mapKanFang = mapKanFang;
    }

    public static class MapKanFangBean {

        private String PropertyName;
        private String AveragePrice;
        private int ID;
        /**
         * Latitude and Longitude default to 0.0 when unset, which is itself a valid coordinate, so
         * a missing position looks like one at 0,0.
         */
        private double Latitude;
        private double Longitude;
        /**
         * ToLook, ToLookTime, ToDeal and ToDealtime are Strings while LookSet and DealSet are
         * ints; nothing here keeps a status and its time or set value consistent.
         */
        private String ToLook;
        private String ToLookTime;
        private String ToDeal;
        private String ToDealtime;
        private int LookSet;
        private int DealSet;
        private String cityName;
        private String boroughName;
        private int cityID;
        /**
         * Reads 0 when never set, so an unset value cannot be told apart from a real 0.
         */
        private int qianYue;

        public int getQianYue() {
            return qianYue;
        }

        public void setQianYue(int qianYue) {
            this.qianYue = qianYue;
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

        public int getCityID() {
            return cityID;
        }

        public void setCityID(int cityID) {
            this.cityID = cityID;
        }

        public String getToLook() {
            return ToLook;
        }

        /**
         * The parameter differs from the field only by case, so this unqualified assignment writes
         * the field; Java is case-sensitive, and renaming the parameter to ToLook would make it a
         * self-assignment that leaves the field unchanged, as in each setter below that uses this
         * style.
         */
        public void setToLook(String toLook) {
            ToLook = toLook;
        }

        public String getToLookTime() {
            return ToLookTime;
        }

        public void setToLookTime(String toLookTime) {
            ToLookTime = toLookTime;
        }

        public String getToDeal() {
            return ToDeal;
        }

        public void setToDeal(String toDeal) {
            ToDeal = toDeal;
        }

        public String getToDealtime() {
            return ToDealtime;
        }

        public void setToDealtime(String toDealtime) {
            ToDealtime = toDealtime;
        }

        public int getLookSet() {
            return LookSet;
        }

        public void setLookSet(int lookSet) {
            LookSet = lookSet;
        }

        public int getDealSet() {
            return DealSet;
        }

        public void setDealSet(int dealSet) {
            DealSet = dealSet;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String PropertyName) {
            this.PropertyName = PropertyName;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getAveragePrice() {
            return AveragePrice;
        }

        public void setAveragePrice(String AveragePrice) {
            this.AveragePrice = AveragePrice;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }
    }
}
