/*
 * Parcelable record of one follow-up entry: time, user id, role, display strings and a picture
 * string. writeToParcel writes the eight fields in one fixed order, and the Parcel constructor
 * reads them back in exactly that order through CREATOR. The only declared constructor takes a
 * Parcel, so outside this package and its subclasses a new instance comes only from CREATOR.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowNewListBean implements Parcelable {

    private String followTime;
    private int followUserId;
    private String followStr;
    private String name;
    private int followRole;
    private String text;
    private String followRoleStr;
    private String picture;

    /**
     * The reads must mirror writeToParcel one to one. For example, swapping followUserId and
     * followStr here would read a string slot as an int and shift every later field.
     */
    protected FollowNewListBean(Parcel in) {
        followTime = in.readString();
        followUserId = in.readInt();
        followStr = in.readString();
        name = in.readString();
        followRole = in.readInt();
        text = in.readString();
        followRoleStr = in.readString();
        picture = in.readString();
    }

    /**
     * Android's unparceling looks up this public static CREATOR field by name, so removing or
     * renaming it breaks reading this class from a Parcel.
     */
    public static final Creator<FollowNewListBean> CREATOR = new Creator<FollowNewListBean>() {
        @Override
        public FollowNewListBean createFromParcel(Parcel in) {
            return new FollowNewListBean(in);
        }

        @Override
        public FollowNewListBean[] newArray(int size) {
            return new FollowNewListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special content such as file descriptors is flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be appended here and read at the same position in the
        // Parcel constructor.
        dest.writeString(followTime);
        dest.writeInt(followUserId);
        dest.writeString(followStr);
        dest.writeString(name);
        dest.writeInt(followRole);
        dest.writeString(text);
        dest.writeString(followRoleStr);
        dest.writeString(picture);
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public int getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(int followUserId) {
        this.followUserId = followUserId;
    }

    public String getFollowStr() {
        return followStr;
    }

    public void setFollowStr(String followStr) {
        this.followStr = followStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFollowRole() {
        return followRole;
    }

    public void setFollowRole(int followRole) {
        this.followRole = followRole;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFollowRoleStr() {
        return followRoleStr;
    }

    public void setFollowRoleStr(String followRoleStr) {
        this.followRoleStr = followRoleStr;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
