/*
 * Carries one dynamic from the reply to the screens through read-only getters, and can be packed
 * into a Parcel and rebuilt from it. writeToParcel and the Parcel constructor must handle the
 * seven fields in the same order: two ints, then five strings. CREATOR is how Android rebuilds
 * single instances and arrays of this class.
 */
package cn.velvivel.yihaofang.mvp.dynamic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One property dynamic (news item) of /api/v1/mine/getAllDynamic/. mainPicture may hold several
 * comma-separated image paths; updateTime is shown as sent.
 */
public class DynamicInfoBean implements Parcelable {

    private int id;
    private int propertyId;
    private String propertyName;
    private String title;
    private String content;
    private String mainPicture;
    private String updateTime;

    public int getId() {
        return id;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * This constructor must be declared because adding the Parcel constructor removes the implicit
     * no-argument one.
     */
    public DynamicInfoBean() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later field.
     */
    protected DynamicInfoBean(Parcel in) {
        id = in.readInt();
        propertyId = in.readInt();
        propertyName = in.readString();
        title = in.readString();
        content = in.readString();
        mainPicture = in.readString();
        updateTime = in.readString();
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(propertyId);
        dest.writeString(propertyName);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(mainPicture);
        dest.writeString(updateTime);
    }

    @Override
    public int describeContents() {
        // It returns 0 because the object holds no file descriptors.
        return 0;
    }

    public static final Creator<DynamicInfoBean> CREATOR = new Creator<DynamicInfoBean>() {
        @Override
        public DynamicInfoBean createFromParcel(Parcel in) {
            return new DynamicInfoBean(in);
        }

        @Override
        public DynamicInfoBean[] newArray(int size) {
            // The array is returned full of nulls, and the framework fills it.
            return new DynamicInfoBean[size];
        }
    };
}
