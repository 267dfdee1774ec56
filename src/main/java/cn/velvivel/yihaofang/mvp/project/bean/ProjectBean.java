/*
 * Models one property project as a mutable, Serializable record of listing, commission, location
 * and viewing/deal fields, and orders projects by distance, nearest first, through compareTo. Most
 * accessors read or write a single field. Two values are kept in pairs of fields whose names
 * differ only in case, propertyName/PropertyName and averagePrice/AveragePrice. Their setters
 * write both fields, and their getters prefer the lower-case field, falling back to the
 * capitalized one when it is null or 0. Sorting uses only the String distance. mDistance is a
 * separate double that compareTo never reads.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Because of Comparable, a list of these can be passed to Collections.sort, which then orders it
 * by compareTo.
 */
public class ProjectBean implements Comparable<ProjectBean>, Serializable {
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
    //在售标记
    public int getSellState() {
        return SellState;
    }
    public void setSellState(int sellState) {
        SellState = sellState;
    }
    //看多少钱
    public String getToLook() {
        return ToLook;
    }
    public void setToLook(String toLook) {
        ToLook = toLook;
    }
    //看多少时间
    public String getToLookTime() {
        return ToLookTime;
    }
    public void setToLookTime(String toLookTime) {
        ToLookTime = toLookTime;
    }
    //成交多少钱
    public String getToDeal() {
        return ToDeal;
    }
    public void setToDeal(String toDeal) {
        ToDeal = toDeal;
    }
    //成交多少时间
    public String getToDealtime() {
        return ToDealtime;
    }
    public void setToDealtime(String toDealtime) {
        ToDealtime = toDealtime;
    }
    //楼盘名称
    public String getPropertyName() {
        // Returns PropertyName only when propertyName is null. Both fields are set together by
        // setPropertyName, so the fallback matters only when PropertyName was filled some other
        // way.
        return propertyName==null?PropertyName:propertyName;
    }
    public void setPropertyName(String propertyName) {
        // Writing both fields means either branch of getPropertyName gives the value just set.
        this.propertyName = propertyName;
        this.PropertyName = propertyName;
    }
    //获取id
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    //楼盘id
    public int getID() {
        return ID;
    }
    public void setID(int ID) {
        this.ID = ID;
    }
    //签约渠道
    public String getQianYue() {
        return qianYue;
    }
    public void setQianYue(String qianYue) {
        this.qianYue = qianYue;
    }
    //佣金
    public String getCommissionMoney() {
        return commissionMoney;
    }
    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }
    //面积最大
    public double getMaxAcreage() {
        return maxAcreage;
    }
    public void setMaxAcreage(double maxAcreage) {
        this.maxAcreage = maxAcreage;
    }
    //价格
    public double getAveragePrice() {
        // A value of 0 counts as unset. For example, averagePrice 0 with AveragePrice 8500 returns
        // 8500. A real price of 0 therefore can't be told apart from a missing one.
        return averagePrice==0?AveragePrice:averagePrice;
    }
    public void setAveragePrice(double averagePrice) {
        // Both fields are written so that getAveragePrice returns this value from whichever branch
        // it takes.
        this.averagePrice = averagePrice;
        this.AveragePrice = averagePrice;
    }
    //城市名字
    public String getCityName() {
        return cityName;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    //城市ID
    public int getCityID() {
        return cityID;
    }
    public void setCityID(int cityID) {
        this.cityID = cityID;
    }
    //楼盘类型
    public String getBuildingType() {
        return buildingType;
    }
    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    //楼盘面积最小
    public double getMinAcreage() {
        return minAcreage;
    }
    public void setMinAcreage(double minAcreage) {
        this.minAcreage = minAcreage;
    }
    //楼盘区域
    public String getBoroughName() {
        return boroughName;
    }
    public void setBoroughName(String boroughName) {
        this.boroughName = boroughName;
    }
    //楼盘的介绍图片
    public String getMainPic() {
        return mainPic;
    }
    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String getFeature() {
        return Feature;
    }

    public void setFeature(String feature) {
        Feature = feature;
    }

    //纬度
    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    //经度
    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    //double型的距离
    public double getmDistance() {
        // compareTo does not use this double. Ordering comes only from the String returned by
        // getDistance.
        return mDistance;
    }

    public void setmDistance(double mDistance) {
        this.mDistance = mDistance;
    }

    //列表距离
    public String getDistance() {
        return distance;
    }
    public void setDistance(String distance) {
        this.distance = distance;
    }

    //升序排序用的
    @Override
    public int compareTo(@NonNull ProjectBean v) {
        // Both strings must be whole numbers, or Integer.parseInt throws NumberFormatException.
        // Comparing them as numbers sorts "85" before "120", where plain string comparison would
        // put "120" first.
        if (this.getDistance() != null && v.getDistance() != null) {
            Integer firstDistance = Integer.parseInt(this.getDistance());
            Integer lastDistance = Integer.parseInt(v.getDistance());
            return firstDistance.compareTo(lastDistance);
        } else if (this.getDistance() == null && v.getDistance() == null) {
            // Two items with no distance compare as equal, so a stable sort keeps their existing
            // relative order.
            return 0;
        } else {
            // Items with no distance sort after those that have one.
            return this.getDistance() == null ? 1 : -1;
        }
    }


    //最大面积
    private double maxAcreage;
    //最小面积
    private double minAcreage;
    //城市ID
    private int cityID;
    //城市名字
    private String cityName;
    //楼盘类型
    private String buildingType;
    //佣金
    private String commissionMoney;
    //签约渠道
    private String qianYue;
    //楼盘的ID
    private int ID;
    //价格
    private double averagePrice;
    /**
     * Second field behind getAveragePrice. It is read only when averagePrice is 0.
     */
    private double AveragePrice;
    //楼盘名称
    private String propertyName;
    /**
     * Second field behind getPropertyName. It is read only when propertyName is null.
     */
    private String PropertyName;
    //楼盘区域
    private String boroughName;
    //楼盘的介绍图片
    private String mainPic;
    //特色
    private String Feature;
    //纬度
    private double Latitude;
    //经度
    private double Longitude;
    //double类型的距离
    private double mDistance;
    //距离
    private String distance;
    /**
     * A separate field from ID. getId/setId and getID/setID work on different values even though
     * their names differ only in case.
     */
    private int id;
    //在售标记
    private int SellState;
    //看多少钱
    private String ToLook;
    //看多少时间
    private String ToLookTime;
    //成交多少钱
    private String ToDeal;
    //成交多少时间
    private String ToDealtime;
    private int LookSet;
    private int DealSet;

}
