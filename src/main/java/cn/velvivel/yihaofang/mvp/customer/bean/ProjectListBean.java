/*
 * Carries a status string and a list of InfoBean items, and passes both through a Parcel with
 * writeTypedList and createTypedArrayList, which depend on InfoBean.CREATOR. Each InfoBean keeps
 * an ID, a name, a check flag and a sort key that CharacterParser derives from the trimmed name.
 * getSortLetters recomputes that key on every call and compareTo relies on it, so sorting a list
 * orders the items by the derived key, no matter what was set through setSortLetters.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.velvivel.yihaofang.utils.CharacterParser;

import java.util.List;

/**
 * 到访商铺项目List
 */

public class ProjectListBean implements Parcelable {

    private String status;
    private List<InfoBean> info;

    public ProjectListBean(String status, List<InfoBean> info) {
        this.status = status;
        this.info = info;
    }

    public ProjectListBean() {
    }

    /**
     * info is rebuilt as a new list through InfoBean.CREATOR. A null list written by
     * writeTypedList comes back as null rather than as an empty list.
     */
    protected ProjectListBean(Parcel in) {
        status = in.readString();
        info = in.createTypedArrayList(InfoBean.CREATOR);
    }

    public static final Creator<ProjectListBean> CREATOR = new Creator<ProjectListBean>() {
        @Override
        public ProjectListBean createFromParcel(Parcel in) {
            return new ProjectListBean(in);
        }

        @Override
        public ProjectListBean[] newArray(int size) {
            return new ProjectListBean[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeTypedList(info);
    }

    public static class InfoBean implements Comparable<InfoBean>, Parcelable {


        /**
         * Reads in the order writeToParcel writes: ID, name, sort key, then the check flag as a
         * byte, where any non-zero value counts as true.
         */
        protected InfoBean(Parcel in) {
            ID = in.readInt();
            PropertyName = in.readString();
            sortLetters = in.readString();
            isChecked = in.readByte() != 0;
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        public InfoBean() {
        }

        /**
         * trim() means a null name throws NullPointerException here. ID stays 0 and isChecked
         * stays false.
         */
        public InfoBean(String propertyName) {
            PropertyName = propertyName;
            sortLetters = CharacterParser.getInstance().getSelling(propertyName.trim());
        }

        /**
         * Same sort-key derivation as the one-argument constructor, with the same failure on a
         * null name.
         */
        public InfoBean(int ID, String propertyName) {
            this.ID = ID;
            this.PropertyName = propertyName;
            this.sortLetters = CharacterParser.getInstance().getSelling(propertyName.trim());
        }

        private int ID;
        private String PropertyName;
        private String sortLetters; //项目名称的拼音，用于排序
        private boolean isChecked;


        /**
         * Replaces the stored key with one freshly derived from PropertyName on every call, so a
         * value from setSortLetters or from the parcel lasts only until the next call. A null
         * PropertyName throws here.
         */
        public String getSortLetters() {
            this.sortLetters = CharacterParser.getInstance().getSelling(PropertyName.trim());
            return sortLetters;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * The value set here is overwritten by the next getSortLetters call, and compareTo makes
         * that call.
         */
        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String PropertyName) {
            this.PropertyName = PropertyName;
        }

        /**
         * Compares sort keys char by char over the shorter length, and a key that is a prefix
         * of another sorts before it. Example: "ab" vs "abc" gives -1, while "abd" vs "abc" gives 1.
         * Both sides go through getSortLetters, so every comparison recomputes both keys.
         */
        @Override
        public int compareTo(InfoBean o) {
            char[] namestr = this.getSortLetters().trim().toCharArray();
            char[] namestr1 = o.getSortLetters().trim().toCharArray();
            int s = namestr.length > namestr1.length ? namestr1.length : namestr.length; //取较短字符串的长度
            for (int i = 0; i < s; i++) {  //逐个字符比较
                if (namestr[i] < namestr1[i])
                {
                    return -1;
                } else if (namestr[i] > namestr1[i]) {
                    return 1;
                }
            }
            return Integer.compare(namestr.length, namestr1.length);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ID);
            dest.writeString(PropertyName);
            // Writes the stored key as it stands, which is whatever the last constructor, setter
            // or getSortLetters call left there.
            dest.writeString(sortLetters);
            // The boolean goes out as a single byte, 1 or 0, which the constructor's != 0 check
            // reads back.
            dest.writeByte((byte) (isChecked ? 1 : 0));
        }
    }
}
