/*
 * Serializable holder for one property's name, id, average price, area bounds, address and
 * building type, accessed only through getters and setters.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;

/**
 * 楼盘信息的
 */

public class PropertyMessageBean implements Serializable {


    /**
     * propertyName : 测试楼盘数据
     * id : 51
     * averagePrice : 50000
     * maxAcreage : 34323
     * Address : 朝阳
     * buildingType : 非常杯具
     * minAcreage : 0
     */

    private String propertyName;
    private int id;
    private int averagePrice;
    /**
     * Nothing here checks that minAcreage does not exceed maxAcreage; the sample pairs a minimum
     * of 0 with a maximum of 34323.
     */
    private int maxAcreage;
    /**
     * Capitalized unlike its neighbors, matching the Address key in the sample, while its getter
     * and setter use the usual bean naming.
     */
    private String Address;
    private String buildingType;
    private int minAcreage;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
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
