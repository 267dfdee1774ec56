package cn.velvivel.yihaofang.mvp.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.velvivel.yihaofang.utils.CharacterParser;

import java.util.List;

/**
 * Properties a customer can be reported to (/api/v1/propertys/).
 */
public class NewReportPropertyListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One property of the intention project picker. It travels as a Parcelable list extra between
     * the report screens, sorts by the pinyin of its name and carries the picker's check flag.
     */
    public static class ListBean implements Comparable<ListBean>, Parcelable {

        private int propertyId;
        private String propertyName;
        /**
         * Pinyin of propertyName, made on first use.
         */
        private String sortLetters;
        private boolean checked;

        public ListBean() {
        }

        public ListBean(int propertyId, String propertyName) {
            this.propertyId = propertyId;
            this.propertyName = propertyName;
        }

        /**
         * Reads in the order writeToParcel writes: propertyId, propertyName, sortLetters, checked.
         */
        protected ListBean(Parcel in) {
            propertyId = in.readInt();
            propertyName = in.readString();
            sortLetters = in.readString();
            checked = in.readByte() != 0;
        }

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

        public int getPropertyId() {
            return propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        /**
         * The pinyin of the name, e.g. for the section headers and the letter filter; "" when
         * there is no name.
         */
        public String getSortLetters() {
            if (sortLetters == null) {
                sortLetters = propertyName == null ? ""
                        : CharacterParser.getInstance().getSelling(propertyName.trim());
            }
            return sortLetters;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int compareTo(ListBean o) {
            return getSortLetters().compareTo(o.getSortLetters());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(propertyId);
            dest.writeString(propertyName);
            dest.writeString(sortLetters);
            dest.writeByte((byte) (checked ? 1 : 0));
        }
    }
}
