/*
 * Plain data holder for a login reply: a status string, an info message and a nested user record.
 * Fields start null or 0 and are only changed through the setters, which store values as given
 * with no checks. Unlike WXLoginMsg it is neither Parcelable nor Serializable, so it cannot go
 * into an Intent or Bundle as is. Its DataBean has all the fields of WXLoginMsg.ListBean plus
 * UserPhoto, UserLogo, IsManager and ManageLevel.
 */
package cn.velvivel.yihaofang.beans;

/**
 * Only the implicit no-argument constructor exists, so every field starts unset until a setter is
 * called.
 */
public class WeChatLoginBean {

    private DataBean data;
    /**
     * Free text that goes with status; nothing here reads or checks it.
     */
    private String info;
    /**
     * Kept as a String rather than a number, so callers must compare it as text, for example with
     * equals.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, so an instance can be made on its own without an outer WeChatLoginBean.
     */
    public static class DataBean {

        private int ID;
        private int ParentID;
        private int BranchID;
        private String AgencyCode;
        /**
         * Typed Object, so the getter gives no type help; callers must check the runtime type
         * before casting.
         */
        private Object UserName;
        private String FullName;
        private String UserPhoto;
        private String Mobilephone;
        private int sex;
        private int UserType;
        private int IsManager;
        /**
         * Also typed Object; like UserName, it must be type-checked before use.
         */
        private Object ManageLevel;
        private String FollowPropertyArr;
        private String WeixinOpenId;
        private String Weixinunionid;
        private String branchName;
        private String agencyName;

        public String getUserPhoto() {
            return UserPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            UserPhoto = userPhoto;
        }

        /**
         * Declared among the methods rather than with the other fields, but it is a normal
         * instance field with its own getter and setter.
         */
        private String UserLogo;

        public String getUserLogo() {
            return UserLogo;
        }

        public void setUserLogo(String userLogo) {
            UserLogo = userLogo;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getMobilephone() {
            return Mobilephone;
        }

        public void setMobilephone(String Mobilephone) {
            this.Mobilephone = Mobilephone;
        }

        public String getWeixinOpenId() {
            return WeixinOpenId;
        }

        public void setWeixinOpenId(String WeixinOpenId) {
            this.WeixinOpenId = WeixinOpenId;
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

        /**
         * An int and not a boolean, so any number can be stored; nothing here limits it to 0 or 1.
         */
        public int getIsManager() {
            return IsManager;
        }

        public void setIsManager(int IsManager) {
            this.IsManager = IsManager;
        }

        /**
         * Returns whatever object was last set, or null if no setter has been called.
         */
        public Object getManageLevel() {
            return ManageLevel;
        }

        public void setManageLevel(Object ManageLevel) {
            this.ManageLevel = ManageLevel;
        }

        public String getWeixinunionid() {
            return Weixinunionid;
        }

        /**
         * Stores the value unchanged; it is not checked against WeixinOpenId.
         */
        public void setWeixinunionid(String Weixinunionid) {
            this.Weixinunionid = Weixinunionid;
        }
    }
}
