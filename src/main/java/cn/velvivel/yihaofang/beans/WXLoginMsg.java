/*
 * Holds a login result as a string plus one nested user record, and lets both travel through an
 * Android Parcel. The outer object writes its string and then hands the record to the record's own
 * writeToParcel; reading runs the same steps in the same order through the two CREATOR objects.
 * Each class's parcel constructor must read exactly what its writeToParcel wrote, field by field,
 * because a Parcel keeps no field names. The record's UserName is kept in memory but never
 * written, so it comes back null after a round trip.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class WXLoginMsg implements Parcelable{
    /**
     * Written before list in the parcel, so it must also be read first.
     */
    private String next;
    /**
     * May be null: writeParcelable records a null marker, and readParcelable then gives null back.
     */
    private ListBean list;

    /**
     * Leaves both fields null until the setters or the parcel constructor fill them.
     */
    public WXLoginMsg() {
    }

    public WXLoginMsg(String next, ListBean list) {
        this.next = next;
        this.list = list;
    }

    protected WXLoginMsg(Parcel in) {
        next = in.readString();
        // The class loader lets the Parcel find ListBean when it rebuilds the nested object from
        // the class name stored with it.
        list = in.readParcelable(ListBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild a WXLoginMsg from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<WXLoginMsg> CREATOR = new Creator<WXLoginMsg>() {
        @Override
        public WXLoginMsg createFromParcel(Parcel in) {
            return new WXLoginMsg(in);
        }

        @Override
        public WXLoginMsg[] newArray(int size) {
            // The array's slots start out null; the framework fills them as it reads each element.
            return new WXLoginMsg[size];
        }
    };

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // Zero means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (next, then list) is the order the parcel constructor reads back.
        dest.writeString(next);
        dest.writeParcelable(list, flags);
    }

    /**
     * Parcelable on its own, so WXLoginMsg can nest it with writeParcelable and readParcelable.
     */
    public static class ListBean implements Parcelable {

        private int ParentID;
        /**
         * Typed Object, so it can hold any value, but it is skipped both when writing and when
         * reading a Parcel.
         */
        private Object UserName;
        private int sex;
        private String FullName;
        private String Mobilephone;
        private String WeixinOpenId;
        private String branchName;
        private int ID;
        private int BranchID;
        private String agencyName;
        private String FollowPropertyArr;
        private int UserType;
        private String AgencyCode;
        private String Weixinunionid;

        public ListBean() {
        }

        /**
         * Sets every field, including UserName, which a later parcel round trip will not keep.
         */
        public ListBean(int parentID, Object userName, int sex, String fullName, String mobilephone, String weixinOpenId, String branchName, int ID, int branchID, String agencyName, String followPropertyArr, int userType, String agencyCode, String weixinunionid) {
            ParentID = parentID;
            UserName = userName;
            this.sex = sex;
            FullName = fullName;
            Mobilephone = mobilephone;
            WeixinOpenId = weixinOpenId;
            this.branchName = branchName;
            this.ID = ID;
            BranchID = branchID;
            this.agencyName = agencyName;
            FollowPropertyArr = followPropertyArr;
            UserType = userType;
            AgencyCode = agencyCode;
            Weixinunionid = weixinunionid;
        }

        // UserName is not parceled
        protected ListBean(Parcel in) {
            // Each read must have the same type and position as its write in writeToParcel;
            // swapping two reads would give fields each other's values, or shift every later
            // string.
            ParentID = in.readInt();
            sex = in.readInt();
            FullName = in.readString();
            Mobilephone = in.readString();
            WeixinOpenId = in.readString();
            branchName = in.readString();
            ID = in.readInt();
            BranchID = in.readInt();
            agencyName = in.readString();
            FollowPropertyArr = in.readString();
            UserType = in.readInt();
            AgencyCode = in.readString();
            Weixinunionid = in.readString();
        }

        /**
         * Used by WXLoginMsg's readParcelable, and by Android when a ListBean is parceled on its
         * own.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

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

        public void setAgencyCode(String agencyCode) {
            AgencyCode = agencyCode;
        }

        public String getWeixinunionid() {
            return Weixinunionid;
        }

        public void setWeixinunionid(String weixinunionid) {
            Weixinunionid = weixinunionid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four ints and nine strings in a fixed order: ParentID, sex, FullName,
         * Mobilephone, WeixinOpenId, branchName, ID, BranchID, agencyName, FollowPropertyArr,
         * UserType, AgencyCode, Weixinunionid. A new field must go in at the same place here and
         * in the parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ParentID);
            dest.writeInt(sex);
            dest.writeString(FullName);
            dest.writeString(Mobilephone);
            dest.writeString(WeixinOpenId);
            dest.writeString(branchName);
            dest.writeInt(ID);
            dest.writeInt(BranchID);
            dest.writeString(agencyName);
            dest.writeString(FollowPropertyArr);
            dest.writeInt(UserType);
            dest.writeString(AgencyCode);
            dest.writeString(Weixinunionid);
        }
    }
}
