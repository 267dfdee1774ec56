/*
 * Holds a list of DongtaiBean records that can travel either through Java serialization or through
 * an Android Parcel. The outer writeToParcel writes the list as a typed list. The Parcel
 * constructor rebuilds it through DongtaiBean.CREATOR, which reads each record field by field in
 * the same order its writeToParcel wrote them. Getters and setters expose the fields directly,
 * with no checks.
 */
package cn.velvivel.yihaofang.mvp.dynamic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DynamicListBean implements Parcelable, Serializable {
    /**
     * May be null: writeTypedList marks a null list as such, and createTypedArrayList then returns
     * null.
     */
    private List<DongtaiBean> dongtai;

    public DynamicListBean() {
    }

    public DynamicListBean(List<DongtaiBean> dongtai) {
        this.dongtai = dongtai;
    }

    /**
     * Called by CREATOR; it reads exactly what writeToParcel wrote, the typed list of DongtaiBean.
     */
    protected DynamicListBean(Parcel in) {
        dongtai = in.createTypedArrayList(DongtaiBean.CREATOR);
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild a bean and newArray to
     * allocate an array of nulls of the given size.
     */
    public static final Creator<DynamicListBean> CREATOR = new Creator<DynamicListBean>() {
        @Override
        public DynamicListBean createFromParcel(Parcel in) {
            return new DynamicListBean(in);
        }

        @Override
        public DynamicListBean[] newArray(int size) {
            return new DynamicListBean[size];
        }
    };

    public List<DongtaiBean> getDongtai() {
        return dongtai;
    }

    public void setDongtai(List<DongtaiBean> dongtai) {
        this.dongtai = dongtai;
    }

    /**
     * One record of the list. Its fourteen parcelled fields must be written and read in the same
     * order. ImgUrl, typed Object, is not in the parcel, so a copy rebuilt from a Parcel has it
     * null.
     */
    public static class DongtaiBean implements Parcelable, Serializable {

        private String RContent;
        private String Flag;
        private String Telephone;
        private int CreatUserID;
        private long UpdateTime;
        private String PropertyName;
        private int ClassType;
        private String Title;
        private long CreatTime;
        private String LinkName;
        private Object ImgUrl;
        private int ID;
        private int PropertyID;
        private int UpdateUserID;
        private String IsLink;

        public DongtaiBean() {
        }

        /**
         * Parameters follow the field declaration order and set every field, ImgUrl included.
         * this. is needed only where a parameter has exactly the field's name (RContent, ID); the
         * others differ by first-letter case.
         */
        public DongtaiBean(String RContent, String flag, String telephone, int creatUserID, long updateTime, String propertyName, int classType, String title, long creatTime, String linkName, Object imgUrl, int ID, int propertyID, int updateUserID, String isLink) {
            this.RContent = RContent;
            Flag = flag;
            Telephone = telephone;
            CreatUserID = creatUserID;
            UpdateTime = updateTime;
            PropertyName = propertyName;
            ClassType = classType;
            Title = title;
            CreatTime = creatTime;
            LinkName = linkName;
            ImgUrl = imgUrl;
            this.ID = ID;
            PropertyID = propertyID;
            UpdateUserID = updateUserID;
            IsLink = isLink;
        }


        public String getRContent() {
            return RContent;
        }

        public void setRContent(String RContent) {
            this.RContent = RContent;
        }

        public String getFlag() {
            return Flag;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public int getCreatUserID() {
            return CreatUserID;
        }

        public void setCreatUserID(int CreatUserID) {
            this.CreatUserID = CreatUserID;
        }

        public long getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(long UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String PropertyName) {
            this.PropertyName = PropertyName;
        }

        public int getClassType() {
            return ClassType;
        }

        public void setClassType(int ClassType) {
            this.ClassType = ClassType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public long getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(long CreatTime) {
            this.CreatTime = CreatTime;
        }

        public String getLinkName() {
            return LinkName;
        }

        public void setLinkName(String LinkName) {
            this.LinkName = LinkName;
        }

        /**
         * Typed Object, so callers must check and cast whatever it holds before using it as
         * anything more specific.
         */
        public Object getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(Object ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getPropertyID() {
            return PropertyID;
        }

        public void setPropertyID(int PropertyID) {
            this.PropertyID = PropertyID;
        }

        public int getUpdateUserID() {
            return UpdateUserID;
        }

        public void setUpdateUserID(int UpdateUserID) {
            this.UpdateUserID = UpdateUserID;
        }

        public String getIsLink() {
            return IsLink;
        }

        public void setIsLink(String IsLink) {
            this.IsLink = IsLink;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.RContent);
            dest.writeString(this.Flag);
            dest.writeString(this.Telephone);
            dest.writeInt(this.CreatUserID);
            dest.writeLong(this.UpdateTime);
            dest.writeString(this.PropertyName);
            dest.writeInt(this.ClassType);
            dest.writeString(this.Title);
            dest.writeLong(this.CreatTime);
            dest.writeString(this.LinkName);
            dest.writeInt(this.ID);
            dest.writeInt(this.PropertyID);
            dest.writeInt(this.UpdateUserID);
            dest.writeString(this.IsLink);
        }

        /**
         * Must read in the same order and with the same types as writeToParcel; ImgUrl is left
         * unset.
         */
        protected DongtaiBean(Parcel in) {
            this.RContent = in.readString();
            this.Flag = in.readString();
            this.Telephone = in.readString();
            this.CreatUserID = in.readInt();
            this.UpdateTime = in.readLong();
            this.PropertyName = in.readString();
            this.ClassType = in.readInt();
            this.Title = in.readString();
            this.CreatTime = in.readLong();
            this.LinkName = in.readString();
            this.ID = in.readInt();
            this.PropertyID = in.readInt();
            this.UpdateUserID = in.readInt();
            this.IsLink = in.readString();
        }

        /**
         * Used by Android to rebuild single beans and by the outer createTypedArrayList to rebuild
         * every element of the list.
         */
        public static final Creator<DongtaiBean> CREATOR = new Creator<DongtaiBean>() {
            @Override
            public DongtaiBean createFromParcel(Parcel source) {
                return new DongtaiBean(source);
            }

            @Override
            public DongtaiBean[] newArray(int size) {
                return new DongtaiBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the size, then each bean through its own writeToParcel; null elements and a null
        // list are marked so they come back null.
        dest.writeTypedList(this.dongtai);
    }
}
