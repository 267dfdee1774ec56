/*
 * Holds a report list response: a status string plus an InfoBean that pairs a size string with a
 * list of MapListBean rows, each row a flat record of phone, name, property, time and user-id
 * fields. Every level can travel between Android components as a Parcelable or be written with
 * Java serialization. A parcel round trip keeps only the scalar fields each writeToParcel writes,
 * read back in the same order by the matching Parcel constructor. The info object, the mapList and
 * the Sex value are never written to a parcel, so they come back null, while Java serialization
 * writes every non-transient field, nested ones included.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ClientReportBean implements Parcelable , Serializable{

    /**
     * Only field this level puts into a parcel; writeToParcel writes it and the Parcel constructor
     * reads it back as the single value.
     */
    private String status;
    private InfoBean info;

    public ClientReportBean() {
    }

    /**
     * Stores the given InfoBean reference as is, so later changes made through the caller's object
     * are seen here too.
     */
    public ClientReportBean(String status, InfoBean info) {
        this.status = status;
        this.info = info;
    }

    /**
     * Reads exactly one string to match the single writeString below; info is not in the parcel
     * and stays null on the rebuilt object.
     */
    protected ClientReportBean(Parcel in) {
        status = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of the requested length filled with nulls.
     */
    public static final Creator<ClientReportBean> CREATOR = new Creator<ClientReportBean>() {
        @Override
        public ClientReportBean createFromParcel(Parcel in) {
            return new ClientReportBean(in);
        }

        @Override
        public ClientReportBean[] newArray(int size) {
            return new ClientReportBean[size];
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
        // Zero means the parcel holds no file descriptors, which fits because only a string is
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field names, so anything added here needs a read at the same position
        // in the Parcel constructor or the later values shift.
        dest.writeString(status);
    }

    /**
     * size is kept as text and nothing compares it with the length of mapList, so the two can
     * disagree.
     */
    public static class InfoBean implements Parcelable, Serializable {

        private String size;
        private List<MapListBean> mapList;

        public InfoBean() {
        }

        public InfoBean(String size, List<MapListBean> mapList) {
            this.size = size;
            this.mapList = mapList;
        }

        protected InfoBean(Parcel in) {
            // Mirror of writeToParcel: one string in, so mapList is null after unparcelling.
            size = in.readString();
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
            dest.writeString(size);
        }

        /**
         * One row of the list; its Parcel constructor and writeToParcel must agree on count, type
         * and order of every value.
         */
        public static class MapListBean implements Parcelable ,Serializable{

            private String phoneNum;
            private String FullName;
            private int ID;
            private int PropertyID;
            private int MemberID;
            private String PropertyName;
            private String timecha;
            /**
             * Both time values are longs and travel with writeLong and readLong; the code gives
             * them no unit or time zone.
             */
            private long Createtime;
            private long LookHomeDateTime;
            /**
             * Declared as Object, so neither parcel method handles it and it is null after
             * unparcelling; under Java serialization whatever it holds at run time must itself be
             * serializable.
             */
            private Object Sex;
            private String SalesOfficesUserid;
            private String PlaceUserid;
            /**
             * readCount is text here, while the row in ClientVisitorBean keeps its readCount as an
             * int.
             */
            private String readCount;
            private String CustomerPerId;

            public MapListBean() {
            }

            /**
             * Thirteen reads in fixed order: two strings, three ints, two strings, two longs, four
             * strings. Reading an int where a string was written misreads that value and every one
             * after it.
             */
            protected MapListBean(Parcel in) {
                phoneNum = in.readString();
                FullName = in.readString();
                ID = in.readInt();
                PropertyID = in.readInt();
                MemberID = in.readInt();
                PropertyName = in.readString();
                timecha = in.readString();
                Createtime = in.readLong();
                LookHomeDateTime = in.readLong();
                SalesOfficesUserid = in.readString();
                PlaceUserid = in.readString();
                readCount = in.readString();
                CustomerPerId = in.readString();
            }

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

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getFullName() {
                return FullName;
            }

            public void setFullName(String FullName) {
                this.FullName = FullName;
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

            public int getMemberID() {
                return MemberID;
            }

            public void setMemberID(int MemberID) {
                this.MemberID = MemberID;
            }

            public String getPropertyName() {
                return PropertyName;
            }

            public void setPropertyName(String PropertyName) {
                this.PropertyName = PropertyName;
            }

            public String getTimecha() {
                return timecha;
            }

            public void setTimecha(String timecha) {
                this.timecha = timecha;
            }

            public long getCreatetime() {
                return Createtime;
            }

            public void setCreatetime(long Createtime) {
                this.Createtime = Createtime;
            }

            public long getLookHomeDateTime() {
                return LookHomeDateTime;
            }

            public void setLookHomeDateTime(long LookHomeDateTime) {
                this.LookHomeDateTime = LookHomeDateTime;
            }

            public Object getSex() {
                return Sex;
            }

            public void setSex(Object Sex) {
                this.Sex = Sex;
            }

            public String getSalesOfficesUserid() {
                return SalesOfficesUserid;
            }

            public void setSalesOfficesUserid(String salesOfficesUserid) {
                SalesOfficesUserid = salesOfficesUserid;
            }

            public String getPlaceUserid() {
                return PlaceUserid;
            }

            public void setPlaceUserid(String placeUserid) {
                PlaceUserid = placeUserid;
            }

            public String getReadCount() {
                return readCount;
            }

            public void setReadCount(String readCount) {
                this.readCount = readCount;
            }

            public String getCustomerPerId() {
                return CustomerPerId;
            }

            public void setCustomerPerId(String customerPerId) {
                CustomerPerId = customerPerId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order must stay identical to the Parcel constructor; a null string is written as
                // a null marker and read back as null, so unset text fields survive the round
                // trip.
                dest.writeString(phoneNum);
                dest.writeString(FullName);
                dest.writeInt(ID);
                dest.writeInt(PropertyID);
                dest.writeInt(MemberID);
                dest.writeString(PropertyName);
                dest.writeString(timecha);
                dest.writeLong(Createtime);
                dest.writeLong(LookHomeDateTime);
                dest.writeString(SalesOfficesUserid);
                dest.writeString(PlaceUserid);
                dest.writeString(readCount);
                dest.writeString(CustomerPerId);
            }
        }
    }
}
