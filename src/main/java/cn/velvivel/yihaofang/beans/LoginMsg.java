/*
 * Carries a login response as a status, a reason, an optional type and a nested ResultBean of
 * account fields, and lets the message pass between Android components as a Parcelable.
 * writeToParcel flattens result, status and reason in that order, and the Parcel constructor reads
 * them back in the same order. ResultBean does the same for its own fourteen values. The CREATOR
 * fields are what the framework calls to rebuild each object, so reads and writes must stay in
 * step: adding a value to one side only shifts every later value.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginMsg implements Parcelable {

    private ResultBean result;
    /**
     * status and reason are kept as raw Strings; this class never checks or parses their values.
     */
    private String status;
    private String reason;
    private String type;

    public LoginMsg() {
        super();
    }

    /**
     * Sets only result, reason and status, taking reason before status; type stays null until
     * setType is called.
     */
    public LoginMsg(ResultBean result, String reason, String status) {
        this.result = result;
        this.reason = reason;
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Holds the account fields of the login result. The pairs getBranchId/setBranchId and
     * getBranchID/setBranchID read and write the same BranchID field, so a change through either
     * spelling shows up in the other.
     */
    public static class ResultBean implements Parcelable {

        private String agencyId;

        private String BranchID;

        public String getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(String agencyId) {
            this.agencyId = agencyId;
        }

        public String getBranchId() {
            return BranchID;
        }

        public void setBranchId(String BranchID) {
            this.BranchID = BranchID;
        }

        /**
         * Writes the lowercase String field userType. That field is separate from the int
         * UserType, which getUserType returns and which crosses the parcel; only the int overload
         * below changes that one.
         */
        public void setUserType(String userType) {
            this.userType = userType;
        }

        private String memberId;

        private String userType;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        private String userName;

        private int ParentID;
        private String UserName;

        private String FullName;
        private int sex;
        private String WeixinOpenId;
        private String Weixinunionid;
        private String Mobilephone;
        private String branchName;
        private int ID;
        private String agencyName;
        private String AgencyCode;

        private String FollowPropertyArr;
        private int UserType;

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int userType) {
            UserType = userType;
        }

        public String getFollowPropertyArr() {
            return FollowPropertyArr;
        }

        public void setFollowPropertyArr(String followPropertyArr) {
            FollowPropertyArr = followPropertyArr;
        }

        public ResultBean() {
            super();
        }


        /**
         * Fills exactly the fourteen values that make up the parcel form; the userName argument
         * goes into UserName. agencyId, memberId, the lowercase userName and the String userType
         * are left null.
         */
        public ResultBean(int parentID, String userName, String fullName, int sex, String weixinOpenId, String weixinunionid,
                          String mobilephone, String branchName, String BranchID, int ID
                , String agencyName, String agencyCode, String followPropertyArr, int UserType) {
            this.ParentID = parentID;
            this.UserName = userName;
            this.FullName = fullName;
            this.sex = sex;
            this.WeixinOpenId = weixinOpenId;
            this.Weixinunionid = weixinunionid;
            this.Mobilephone = mobilephone;
            this.branchName = branchName;
            this.BranchID = BranchID;
            this.ID = ID;
            this.agencyName = agencyName;
            this.AgencyCode = agencyCode;
            this.FollowPropertyArr = followPropertyArr;
            this.UserType = UserType;
        }

        /**
         * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
         * names, so any change in order or type puts data into the wrong fields. agencyId,
         * memberId, the lowercase userName and the String userType are not in this sequence and
         * are null in the rebuilt object.
         */
        protected ResultBean(Parcel in) {
            ParentID = in.readInt();
            UserName = in.readString();
            FullName = in.readString();
            sex = in.readInt();
            WeixinOpenId = in.readString();
            Weixinunionid = in.readString();
            Mobilephone = in.readString();
            branchName = in.readString();
            BranchID=in.readString();
            ID = in.readInt();
            agencyName = in.readString();
            AgencyCode = in.readString();
            FollowPropertyArr=in.readString();
            UserType=in.readInt();
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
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

        public String getWeixinOpenId() {
            return WeixinOpenId;
        }

        public void setWeixinOpenId(String WeixinOpenId) {
            this.WeixinOpenId = WeixinOpenId;
        }

        public String getWeixinunionid() {
            return Weixinunionid;
        }

        public void setWeixinunionid(String Weixinunionid) {
            this.Weixinunionid = Weixinunionid;
        }

        public String getMobilephone() {
            return Mobilephone;
        }

        public void setMobilephone(String Mobilephone) {
            this.Mobilephone = Mobilephone;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getBranchID() {
            return BranchID;
        }

        public void setBranchID(String BranchID) {
            this.BranchID = BranchID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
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

        /**
         * The framework looks up this public static CREATOR to unmarshal a ResultBean.
         * createFromParcel hands off to the Parcel constructor, and newArray returns an array of
         * nulls of the requested size.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract that ResultBean(Parcel) reads; change both
            // together. writeString accepts null, and the matching readString gives null back.
            dest.writeInt(ParentID);
            dest.writeString(UserName);
            dest.writeString(FullName);
            dest.writeInt(sex);
            dest.writeString(WeixinOpenId);
            dest.writeString(Weixinunionid);
            dest.writeString(Mobilephone);
            dest.writeString(branchName);
            dest.writeString(BranchID);
            dest.writeInt(ID);
            dest.writeString(agencyName);
            dest.writeString(AgencyCode);
            dest.writeString(FollowPropertyArr);
            dest.writeInt(UserType);
        }


    }

    /**
     * readParcelable needs ResultBean's class loader to resolve the class name that
     * writeParcelable recorded. A null result written on the other side comes back as null. type
     * is not in the parcel, so it is null in the rebuilt message.
     */
    protected LoginMsg(Parcel in) {
        result = (ResultBean) in.readParcelable(ResultBean.class.getClassLoader());
        status = in.readString();
        reason = in.readString();
    }

    /**
     * Used by the framework to rebuild a LoginMsg; createFromParcel goes through the Parcel
     * constructor above, and newArray returns an array of nulls.
     */
    public static final Creator<LoginMsg> CREATOR = new Creator<LoginMsg>() {
        @Override
        public LoginMsg createFromParcel(Parcel in) {
            return new LoginMsg(in);
        }

        @Override
        public LoginMsg[] newArray(int size) {
            return new LoginMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, which is what lets
        // readParcelable rebuild the nested object. flags are passed through unchanged.
        dest.writeParcelable(result, flags);
        dest.writeString(status);
        dest.writeString(reason);
    }
}
