/*
 * Serializable value holder for one property's address, name, id, type, average price and an
 * acreage range, with plain getters and setters only.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;

public class CustomerPropertyMessageBean implements Serializable {

    private String Address;
    private String propertyName;
    /**
     * Acreage and price are ints, so fractional values can't be held. Nothing checks that
     * minAcreage is at most maxAcreage.
     */
    private int minAcreage;
    private int id;
    private int averagePrice;
    private int maxAcreage;
    private String buildingType;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public int getMinAcreage() {
        return minAcreage;
    }

    public void setMinAcreage(int minAcreage) {
        this.minAcreage = minAcreage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(int averagePrice) {
        this.averagePrice = averagePrice;
    }

    public int getMaxAcreage() {
        return maxAcreage;
    }

    public void setMaxAcreage(int maxAcreage) {
        this.maxAcreage = maxAcreage;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

}
