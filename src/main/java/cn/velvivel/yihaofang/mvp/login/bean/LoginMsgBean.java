/*
 * Mutable holder for a user record with eighteen private fields, each with a plain getter and
 * setter that store and return the value unchanged, with no checks or defaults beyond Java's own.
 * Unset int fields read as 0 and unset references as null, so callers cannot tell a missing value
 * from a real 0.
 */
package cn.velvivel.yihaofang.mvp.login.bean;

public class LoginMsgBean {
    private String WeixinOpenId;
    private String UserPhoto;
    private String UserLogo;
    private int ParentID;
    /**
     * Typed as Object, unlike the other text fields, so getUserName returns Object and callers
     * must check and cast it before treating it as a String.
     */
    private Object UserName;
    private String FullName;
    private int sex;
    private String Mobilephone;
    private String Weixinunionid;
    private String branchName;
    private int ID;
    private int BranchID;
    private String agencyName;
    private String AgencyCode;
    private String FollowPropertyArr;
    private int UserType;
    /**
     * Stored as an int, not a boolean; nothing in the class limits it to 0 or 1.
     */
    private int IsManager;
    private int ManageLevel;

    public String getWeixinOpenId() {
        return WeixinOpenId;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this prefix;
     * renaming the parameter to WeixinOpenId would shadow the field and turn this line into a
     * self-assignment.
     */
    public void setWeixinOpenId(String weixinOpenId) {
        WeixinOpenId = weixinOpenId;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    /**
     * Here the parameter has the field's exact name and shadows it, so the this prefix is what
     * makes the store reach the field; the same holds for every setter below.
     */
    public void setUserPhoto(String UserPhoto) {
        this.UserPhoto = UserPhoto;
    }

    public String getUserLogo() {
        return UserLogo;
    }

    public void setUserLogo(String UserLogo) {
        this.UserLogo = UserLogo;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public Object getUserName() {
        return UserName;
    }

    public void setUserName(Object UserName) {
        this.UserName = UserName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobilephone() {
        return Mobilephone;
    }

    public void setMobilephone(String Mobilephone) {
        this.Mobilephone = Mobilephone;
    }

    public String getWeixinunionid() {
        return Weixinunionid;
    }

    public void setWeixinunionid(String Weixinunionid) {
        this.Weixinunionid = Weixinunionid;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getBranchID() {
        return BranchID;
    }

    public void setBranchID(int BranchID) {
        this.BranchID = BranchID;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgencyCode() {
        return AgencyCode;
    }

    public void setAgencyCode(String AgencyCode) {
        this.AgencyCode = AgencyCode;
    }

    public String getFollowPropertyArr() {
        return FollowPropertyArr;
    }

    public void setFollowPropertyArr(String FollowPropertyArr) {
        this.FollowPropertyArr = FollowPropertyArr;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getIsManager() {
        return IsManager;
    }

    public void setIsManager(int IsManager) {
        this.IsManager = IsManager;
    }

    public int getManageLevel() {
        return ManageLevel;
    }

    public void setManageLevel(int ManageLevel) {
        this.ManageLevel = ManageLevel;
    }
}
