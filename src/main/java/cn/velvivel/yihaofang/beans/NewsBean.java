/*
 * Holds a list of DongtaiBean records and lets that list travel between Android components as a
 * Parcel or through Java serialization. NewsBean parcels nothing but its list. It hands each
 * element to DongtaiBean.writeToParcel through writeTypedList and rebuilds the elements with
 * DongtaiBean.CREATOR on the way back. DongtaiBean is a flat record of strings, ints and longs,
 * and its Parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * adding or moving a field means changing both methods together. Setters and getters pass
 * references straight through, with no copying or validation.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 商企动态的bean
 */

public class NewsBean implements Parcelable, Serializable {
    /**
     * RContent : 传递地图参数传递地图参数传递地图参数传递地图参数传递地图参数传递地图参数传递地图参数传递
     * Flag : 2
     * Telephone :
     * CreatUserID :
     * UpdateTime : 1485341113727
     * PropertyName :
     * ClassType : 2
     * Title : 新闻新闻新闻新闻
     * CreatTime : 1485338009147
     * LinkName :
     * ImgUrl : null
     * ID : 9471
     * PropertyID : 0
     * UpdateUserID :
     * IsLink : http://www.baidu.com
     */

    private List<DongtaiBean> dongtai;

    /**
     * Leaves dongtai null until setDongtai or the list constructor supplies one.
     */
    public NewsBean() {
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show through getDongtai.
     */
    public NewsBean(List<DongtaiBean> dongtai) {
        this.dongtai = dongtai;
    }

    /**
     * Rebuilds the list from data written by writeToParcel. createTypedArrayList returns a fresh
     * ArrayList whatever list type was written, and a null list written by writeTypedList reads
     * back as null.
     */
    protected NewsBean(Parcel in) {
        dongtai = in.createTypedArrayList(DongtaiBean.CREATOR);
    }

    /**
     * Lets Android recreate NewsBean instances and arrays from a Parcel; Parcelable looks for a
     * public static field with exactly this name.
     */
    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel in) {
            return new NewsBean(in);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };

    public List<DongtaiBean> getDongtai() {
        return dongtai;
    }

    public void setDongtai(List<DongtaiBean> dongtai) {
        this.dongtai = dongtai;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the element count first and then each element through
     * DongtaiBean.writeToParcel, which is what createTypedArrayList expects when reading back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dongtai);
    }


    /**
     * One element of the dongtai list. Its fields use the same names and capitalization as the
     * keys in the sample listed on NewsBean.
     */
    public static class DongtaiBean implements Parcelable,Serializable{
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
        /**
         * Typed as Object, so it can hold whatever value it is given, including null as in the
         * sample.
         */
        private Object ImgUrl;
        private int ID;
        private int PropertyID;
        private int UpdateUserID;
        private String IsLink;

        public DongtaiBean() {
        }

        /**
         * Sets every field, ImgUrl included, straight from the parameters with no checks.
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

        /**
         * Reads in the exact order writeToParcel writes. Parcel data carries no field names, so a
         * single mismatch would shift every later value into the wrong field or throw on a type
         * mismatch.
         */
        protected DongtaiBean(Parcel in) {
            RContent = in.readString();
            Flag = in.readString();
            Telephone = in.readString();
            CreatUserID = in.readInt();
            UpdateTime = in.readLong();
            PropertyName = in.readString();
            ClassType = in.readInt();
            Title = in.readString();
            CreatTime = in.readLong();
            LinkName = in.readString();
            ID = in.readInt();
            PropertyID = in.readInt();
            UpdateUserID = in.readInt();
            IsLink = in.readString();
        }

        /**
         * Used by NewsBean's createTypedArrayList to rebuild each list element, and by Android for
         * standalone DongtaiBean parcels.
         */
        public static final Creator<DongtaiBean> CREATOR = new Creator<DongtaiBean>() {
            @Override
            public DongtaiBean createFromParcel(Parcel in) {
                return new DongtaiBean(in);
            }

            @Override
            public DongtaiBean[] newArray(int size) {
                return new DongtaiBean[size];
            }
        };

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

        /**
         * The write order here is the layout the Parcel constructor reads back. When adding a
         * field, insert its write and its read at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(RContent);
            dest.writeString(Flag);
            dest.writeString(Telephone);
            dest.writeInt(CreatUserID);
            dest.writeLong(UpdateTime);
            dest.writeString(PropertyName);
            dest.writeInt(ClassType);
            dest.writeString(Title);
            dest.writeLong(CreatTime);
            dest.writeString(LinkName);
            dest.writeInt(ID);
            dest.writeInt(PropertyID);
            dest.writeInt(UpdateUserID);
            dest.writeString(IsLink);
        }
    }
}
