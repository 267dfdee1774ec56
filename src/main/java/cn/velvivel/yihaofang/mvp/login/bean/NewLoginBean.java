/*
 * Serializable, getter-only record of a user account: identity, contact, company and branch
 * placement, WeChat ids, login state and timestamps. No setter or constructor assigns the fields,
 * so they stay 0, false or null unless set by reflection or deserialization.
 */
package cn.velvivel.yihaofang.mvp.login.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping fields changes it, and copies serialized before the change then fail to read back.
 */
public class NewLoginBean implements Serializable {

    private int id;
    private boolean flag;
    /**
     * createTime, updateTime and loginLastTime are kept as raw Strings; nothing here parses them
     * or checks their format.
     */
    private String createTime;
    private String updateTime;
    private int createUserId;
    private int updateUserId;
    private int userType;
    private String phone;
    private String name;
    private String userPassword;
    private int sex;
    private int title;
    private String picture;
    private int companyId;
    private String companyName;
    private int branchId;
    private String branchName;
    private String branchCode;
    private int cityId;
    private String weixinOpenId;
    private String weixinUnionId;
    private String weixinAppOpenId;
    private boolean loginState;
    private int manageLevel;
    private String deviceToken;
    private String loginLastTime;
    private int type;

    public int getType() {
        return type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public int getId() {
        return id;
    }

    /**
     * Boolean fields use is-prefixed getters (isFlag, isLoginState), following the JavaBeans
     * convention for booleans.
     */
    public boolean isFlag() {
        return flag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public String getName() {
        return name;
    }

    public int getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getPhone() {
        return phone;
    }

    public int getCityId() {
        return cityId;
    }

    public boolean isLoginState() {
        return loginState;
    }

    public int getManageLevel() {
        return manageLevel;
    }

    public int getSex() {
        return sex;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getLoginLastTime() {
        return loginLastTime;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public String getWeixinAppOpenId() {
        return weixinAppOpenId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
