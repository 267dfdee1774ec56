/*
 * Carries a status and an InfoBean (size, totalReadCount and a list of MapListBean rows) and lets
 * the whole tree travel either through Java serialization or through an Android Parcel. On the
 * Parcel path each level writes its own fields and then hands off to the next level down. The
 * outer bean passes info to writeParcelable, InfoBean writes its list with writeTypedList, and
 * each MapListBean writes its values one at a time. Reading runs the same chain through the three
 * CREATOR objects. At each level the read order must equal the write order, because a Parcel
 * stores values without names.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Has two transport forms. Serializable writes every field, while Parcelable writes status and
 * info, leaving out only each MapListBean's saleno.
 */
public class ClientDealBean implements Parcelable, Serializable {

    private String status;
    private InfoBean info;

    public ClientDealBean() {
    }

    /**
     * readParcelable uses InfoBean's class loader to resolve the class name stored in the Parcel,
     * then builds the object through InfoBean.CREATOR. An info that was null when written comes
     * back as null.
     */
    protected ClientDealBean(Parcel in) {
        status = in.readString();
        info = in.readParcelable(InfoBean.class.getClassLoader());
    }

    /**
     * Android finds this by reflection under the exact name CREATOR, so it must stay public,
     * static, final and keep that name. newArray returns an array of the requested size with every
     * slot null.
     */
    public static final Creator<ClientDealBean> CREATOR = new Creator<ClientDealBean>() {
        @Override
        public ClientDealBean createFromParcel(Parcel in) {
            return new ClientDealBean(in);
        }

        @Override
        public ClientDealBean[] newArray(int size) {
            return new ClientDealBean[size];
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        // The flags are passed through so InfoBean writes in the same context. writeParcelable
        // stores InfoBean's class name ahead of its fields, and that name is what readParcelable
        // reads back first.
        dest.writeParcelable(info, flags);
    }

    /**
     * Same split as the outer class. size, totalReadCount and mapList cross a Parcel.
     */
    public static class InfoBean implements Serializable,Parcelable {

        private String size;
        private String totalReadCount;
        /**
         * Neither the getter nor the setter copies the list. On the Parcel path the rows are
         * rebuilt into a new ArrayList, so a receiver never shares the sender's list.
         */
        private List<MapListBean> mapList;

        public InfoBean() {
        }


        /**
         * The order must stay size, totalReadCount then mapList, matching writeToParcel.
         */
        protected InfoBean(Parcel in) {
            size = in.readString();
            totalReadCount = in.readString();
            // createTypedArrayList first reads the count that writeTypedList stored. A count of -1
            // gives back a null list; otherwise it rebuilds each row through MapListBean.CREATOR,
            // and a row that was null stays null.
            mapList = in.createTypedArrayList(MapListBean.CREATOR);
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
            dest.writeString(size);
            dest.writeString(totalReadCount);
            // writeTypedList stores no class names, so every element must be readable by
            // MapListBean.CREATOR.
            dest.writeTypedList(mapList);
        }

        public static class MapListBean implements Serializable,Parcelable {

            private String ID;
            private String CreatTime;
            private String propertyname;
            private int HouseSaleType;
            private String UpdateTime;
            private int HouseID;
            private String phoneNum;
            private int CustomerID;
            private String fullname;
            private int tempIDName;
            /**
             * Typed Object, so Java serialization of a row succeeds only if the value stored here
             * is null or is itself Serializable. After a Parcel round trip this field is always
             * null.
             */
            private Object saleno;
            private int PropertyID;
            private int readCount;
            private String SalesOfficesUserid;
            private String PlaceUserid;
            private String ISFinishedRead;

            public MapListBean() {
            }


            /**
             * Reads 15 values, every field except saleno, in the exact order that writeToParcel
             * writes them. Position is the only link between the two methods. If HouseID and
             * CustomerID were swapped in just one of them, nothing would fail, since both are
             * ints, but each row would carry the other's value. If a String were moved past an
             * int, every later field would be misread.
             */
            protected MapListBean(Parcel in) {
                ID = in.readString();
                CreatTime = in.readString();
                propertyname = in.readString();
                HouseSaleType = in.readInt();
                UpdateTime = in.readString();
                HouseID = in.readInt();
                phoneNum = in.readString();
                CustomerID = in.readInt();
                fullname = in.readString();
                tempIDName = in.readInt();
                PropertyID = in.readInt();
                readCount = in.readInt();
                SalesOfficesUserid = in.readString();
                PlaceUserid = in.readString();
                ISFinishedRead = in.readString();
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

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCreatTime() {
                return CreatTime;
            }

            public void setCreatTime(String CreatTime) {
                this.CreatTime = CreatTime;
            }

            public String getPropertyname() {
                return propertyname;
            }

            public void setPropertyname(String propertyname) {
                this.propertyname = propertyname;
            }

            public int getHouseSaleType() {
                return HouseSaleType;
            }

            public void setHouseSaleType(int HouseSaleType) {
                this.HouseSaleType = HouseSaleType;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getHouseID() {
                return HouseID;
            }

            public void setHouseID(int HouseID) {
                this.HouseID = HouseID;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public int getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(int CustomerID) {
                this.CustomerID = CustomerID;
            }

            public String getFullname() {
                return fullname;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public int getTempIDName() {
                return tempIDName;
            }

            public void setTempIDName(int tempIDName) {
                this.tempIDName = tempIDName;
            }

            public Object getSaleno() {
                return saleno;
            }

            public void setSaleno(Object saleno) {
                this.saleno = saleno;
            }

            public int getPropertyID() {
                return PropertyID;
            }

            public void setPropertyID(int PropertyID) {
                this.PropertyID = PropertyID;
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

            public void setSalesOfficesUserid(String salesOfficesUserid) {
                SalesOfficesUserid = salesOfficesUserid;
            }

            public String getPlaceUserid() {
                return PlaceUserid;
            }

            public void setPlaceUserid(String placeUserid) {
                PlaceUserid = placeUserid;
            }

            public String getISFinishedRead() {
                return ISFinishedRead;
            }

            public void setISFinishedRead(String ISFinishedRead) {
                this.ISFinishedRead = ISFinishedRead;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A field added here must be read at the same position in MapListBean(Parcel), or
                // every value after it shifts.
                dest.writeString(ID);
                dest.writeString(CreatTime);
                dest.writeString(propertyname);
                dest.writeInt(HouseSaleType);
                dest.writeString(UpdateTime);
                dest.writeInt(HouseID);
                dest.writeString(phoneNum);
                dest.writeInt(CustomerID);
                dest.writeString(fullname);
                dest.writeInt(tempIDName);
                dest.writeInt(PropertyID);
                dest.writeInt(readCount);
                dest.writeString(SalesOfficesUserid);
                dest.writeString(PlaceUserid);
                dest.writeString(ISFinishedRead);
            }
        }
    }
}
