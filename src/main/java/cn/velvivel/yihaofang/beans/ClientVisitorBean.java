/*
 * Holds a visitor list response: a status string, an InfoBean with size and totalReadCount
 * strings, and a list of MapListBean rows that each describe one customer with property, contact,
 * count and read-flag fields. Every level is both Parcelable and Serializable. Each level parcels
 * only its own scalar fields, so info and mapList are null after a parcel round trip, whereas Java
 * serialization writes every non-transient field, nested ones included. Each row's Parcel
 * constructor reads thirteen values in the order its writeToParcel writes them.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ClientVisitorBean implements Parcelable, Serializable {

    /**
     * The only value this level puts into a parcel.
     */
    private String status;
    private InfoBean info;

    public ClientVisitorBean() {
    }

    /**
     * Reads one string to match writeToParcel; info is not in the parcel and stays null.
     */
    protected ClientVisitorBean(Parcel in) {
        status = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and allocate
     * arrays of them.
     */
    public static final Creator<ClientVisitorBean> CREATOR = new Creator<ClientVisitorBean>() {
        @Override
        public ClientVisitorBean createFromParcel(Parcel in) {
            return new ClientVisitorBean(in);
        }

        @Override
        public ClientVisitorBean[] newArray(int size) {
            return new ClientVisitorBean[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        // Zero because only a string is written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field written here needs a read at the same position in the Parcel constructor.
        dest.writeString(status);
    }

    /**
     * size and totalReadCount are both strings, so callers that need numbers parse them; neither
     * is checked against the length of mapList.
     */
    public static class InfoBean implements Serializable,Parcelable {

        private String size;
        private String totalReadCount;
        private List<MapListBean> mapList;

        public InfoBean() {
        }

        /**
         * Two string reads, size then totalReadCount, in the same order writeToParcel writes them;
         * mapList stays null.
         */
        protected InfoBean(Parcel in) {
            size = in.readString();
            totalReadCount = in.readString();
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

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTotalReadCount() {
            return totalReadCount;
        }

        public void setTotalReadCount(String totalReadCount) {
            this.totalReadCount = totalReadCount;
        }

        public List<MapListBean> getMapList() {
            return mapList;
        }

        public void setMapList(List<MapListBean> mapList) {
            this.mapList = mapList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match the two reads in the Parcel constructor; mapList is not
            // written.
            dest.writeString(size);
            dest.writeString(totalReadCount);
        }

        /**
         * One row of the list; its thirteen parcel values, including ISRead, must line up one for
         * one between the constructor and writeToParcel.
         */
        public static class MapListBean implements Serializable,Parcelable {

            private String ID;
            private String PropertyName;
            private String createtime;
            private String PhoneNum;
            private String Customername;
            /**
             * CustomerID, tempIDName, PropertyID, lookCount and readCount are ints, so an unset
             * one reads back as 0 rather than null.
             */
            private int CustomerID;
            private int tempIDName;
            private int PropertyID;
            private int lookCount;
            /**
             * readCount is an int here, while the row in ClientReportBean keeps its readCount as a
             * String.
             */
            private int readCount;
            private String SalesOfficesUserid;
            private String PlaceUserid;

            /**
             * These accessors sit above ISRead's declaration; Java lets methods use fields
             * declared later in the class body, so this works like any other getter.
             */
            public String getISRead() {
                return ISRead;
            }

            public void setISRead(String ISRead) {
                this.ISRead = ISRead;
            }

            /**
             * ISRead is the last value in both parcel methods.
             */
            private String ISRead; //是否结报
            public MapListBean() {
            }

            /**
             * Reads five strings, five ints, then three strings ending with ISRead; swapping an
             * int and a string read misreads that value and every one after it.
             */
            protected MapListBean(Parcel in) {
                ID = in.readString();
                PropertyName = in.readString();
                createtime = in.readString();
                PhoneNum = in.readString();
                Customername = in.readString();
                CustomerID = in.readInt();
                tempIDName = in.readInt();
                PropertyID = in.readInt();
                lookCount = in.readInt();
                readCount = in.readInt();
                SalesOfficesUserid = in.readString();
                PlaceUserid = in.readString();
                ISRead = in.readString();
            }

            /**
             * createFromParcel delegates to the protected constructor above; newArray only
             * allocates a null-filled array of the given length.
             */
            public static final Creator<MapListBean> CREATOR = new Creator<MapListBean>() {
                @Override
                public MapListBean createFromParcel(Parcel in) {
                    return new MapListBean(in);
                }

                @Override
                public MapListBean[] newArray(int size) {
                    return new MapListBean[size];
                }
            };

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getPropertyName() {
                return PropertyName;
            }

            public void setPropertyName(String PropertyName) {
                this.PropertyName = PropertyName;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public void setPhoneNum(String PhoneNum) {
                this.PhoneNum = PhoneNum;
            }

            public String getCustomername() {
                return Customername;
            }

            public void setCustomername(String Customername) {
                this.Customername = Customername;
            }

            public int getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(int CustomerID) {
                this.CustomerID = CustomerID;
            }

            public int getTempIDName() {
                return tempIDName;
            }

            public void setTempIDName(int tempIDName) {
                this.tempIDName = tempIDName;
            }

            public int getPropertyID() {
                return PropertyID;
            }

            public void setPropertyID(int PropertyID) {
                this.PropertyID = PropertyID;
            }

            public int getLookCount() {
                return lookCount;
            }

            public void setLookCount(int lookCount) {
                this.lookCount = lookCount;
            }

            public int getReadCount() {
                return readCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public String getSalesOfficesUserid() {
                return SalesOfficesUserid;
            }

            public void setSalesOfficesUserid(String SalesOfficesUserid) {
                this.SalesOfficesUserid = SalesOfficesUserid;
            }

            public String getPlaceUserid() {
                return PlaceUserid;
            }

            public void setPlaceUserid(String PlaceUserid) {
                this.PlaceUserid = PlaceUserid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same thirteen values, in the same order, as the Parcel constructor reads; null
                // strings are written as a null marker and come back as null.
                dest.writeString(ID);
                dest.writeString(PropertyName);
                dest.writeString(createtime);
                dest.writeString(PhoneNum);
                dest.writeString(Customername);
                dest.writeInt(CustomerID);
                dest.writeInt(tempIDName);
                dest.writeInt(PropertyID);
                dest.writeInt(lookCount);
                dest.writeInt(readCount);
                dest.writeString(SalesOfficesUserid);
                dest.writeString(PlaceUserid);
                dest.writeString(ISRead);
            }
        }
    }
}
