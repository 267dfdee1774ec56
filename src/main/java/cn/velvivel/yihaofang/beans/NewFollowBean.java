/*
 * Holds a follow-up record of five String fields with getters and setters. It is Serializable, so
 * it can be passed or stored with Java serialization.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;

public class NewFollowBean implements Serializable {

    private String type;
    /**
     * Every field here is a String, so ISCommission and HouseProcessID are compared as text with
     * equals, not as numbers.
     */
    private String ISCommission;
    private String UserRemark;
    private String HouseProcessID;
    private String memberName;

    public String getHouseProcessID() {
        return HouseProcessID;
    }

    public void setHouseProcessID(String HouseProcessID) {
        this.HouseProcessID = HouseProcessID;
    }

    public String getISCommission() {
        return ISCommission;
    }

    public void setISCommission(String ISCommission) {
        this.ISCommission = ISCommission;
    }

    public String getUserRemark() {
        return UserRemark;
    }

    public void setUserRemark(String UserRemark) {
        this.UserRemark = UserRemark;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }




}
