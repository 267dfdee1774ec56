/*
 * Holds a user profile as plain fields with getters and setters and no behaviour of its own.
 * Unlike LoginMsg.ResultBean it is not Parcelable, it stores BranchID as an int, and it adds
 * photo, logo and manager fields. Int fields start at 0 and String fields at null, so a 0 cannot
 * be told apart from a value that was never set.
 */
package cn.velvivel.yihaofang.beans;

public class LoginMsgBean {

    private String UserPhoto;
    private String UserLogo;
    private int ParentID;
    /**
     * Declared as Object, so it holds whatever was assigned, text or otherwise; check its type
     * before treating it as a String.
     */
    private Object UserName;
    private String FullName;
    private int sex;
    private String Mobilephone;
    private String Weixinunionid;
    private String branchName;
    private int ID;
    /**
     * An int here, while LoginMsg.ResultBean keeps BranchID as a String; converting between them
     * needs explicit parsing, which throws on non-numeric text.
     */
    private int BranchID;
    private String agencyName;
    private String AgencyCode;
    private String FollowPropertyArr;
    private int UserType;
    /**
     * IsManager and ManageLevel have no range check in their setters, so any value, negatives
     * included, is stored as given.
     */
    private int IsManager;
    private int ManageLevel;

    public String getUserPhoto() {
        return UserPhoto;
    }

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

    /**
     * Returns the stored Object as is, which is null until setUserName has been called.
     */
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
