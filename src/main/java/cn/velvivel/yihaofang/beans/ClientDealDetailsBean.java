/*
 * Holds a status, a list of InfoBean records and a TrackmapinfoBean that wraps a count and a list
 * of TrackListBean entries. Every class implements Parcelable, and each one decides for itself
 * which fields cross a Parcel. The outer bean writes only status, so a copy rebuilt from a Parcel
 * has null info and null trackmapinfo even when the sender had both. TrackmapinfoBean likewise
 * sends only trackCount. InfoBean sends its 14 String and int fields and drops its five Object
 * fields, while TrackListBean sends all four of its strings.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClientDealDetailsBean implements Parcelable {

    private String status;
    private List<InfoBean> info;
    private TrackmapinfoBean trackmapinfo;

    public ClientDealDetailsBean() {
    }


    /**
     * Reads only status, the single value that writeToParcel puts in the Parcel. Nothing here
     * reads info or trackmapinfo, so a receiver calling getInfo() or getTrackmapinfo() on the
     * rebuilt bean gets null.
     */
    protected ClientDealDetailsBean(Parcel in) {
        status = in.readString();
    }

    /**
     * Android finds this by reflection under the name CREATOR. newArray returns slots that are all
     * null.
     */
    public static final Creator<ClientDealDetailsBean> CREATOR = new Creator<ClientDealDetailsBean>() {
        @Override
        public ClientDealDetailsBean createFromParcel(Parcel in) {
            return new ClientDealDetailsBean(in);
        }

        @Override
        public ClientDealDetailsBean[] newArray(int size) {
            return new ClientDealDetailsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single write and the single read in ClientDealDetailsBean(Parcel) must stay in
        // step; anything written here must be read back there at the same position.
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrackmapinfoBean getTrackmapinfo() {
        return trackmapinfo;
    }

    public void setTrackmapinfo(TrackmapinfoBean trackmapinfo) {
        this.trackmapinfo = trackmapinfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<InfoBean> getInfo() {
        // Returns the stored list itself, not a copy. It is null when no list was set or when the
        // bean was rebuilt from a Parcel.
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * The outer class never parcels these records. Their writeToParcel and CREATOR run when an
     * InfoBean is itself placed in a Parcel, not when the outer bean is.
     */
    public static class InfoBean implements Parcelable {

        private String CreatTime;
        /**
         * SignTime, DealArea, SignMoney, name and GroupActualpay are typed Object and are never
         * written to a Parcel, so a parcelled copy has all five null whatever the sender held.
         */
        private Object SignTime;
        private String banNO;
        private Object DealArea;
        private int HouseSaleType;
        private String phoneNum;
        private String propertyName;
        private Object SignMoney;
        private String DetailName;
        private String TradingTime;
        private Object name;
        private int GroupShouldpay;
        private Object GroupActualpay;
        private String fullname;
        private String adWord;
        private String Remark;
        private int SalePrice;
        private String placeUserName;
        private String saleMobile;

        public InfoBean() {
        }

        /**
         * Reads the 14 parcelled fields in writeToParcel's order. Strings and ints are
         * interleaved, so a misplaced read shifts everything after it. For example, reading
         * GroupShouldpay before TradingTime would take the bytes written for TradingTime as an int
         * and throw off every later field.
         */
        protected InfoBean(Parcel in) {
            CreatTime = in.readString();
            banNO = in.readString();
            HouseSaleType = in.readInt();
            phoneNum = in.readString();
            propertyName = in.readString();
            DetailName = in.readString();
            TradingTime = in.readString();
            GroupShouldpay = in.readInt();
            fullname = in.readString();
            adWord = in.readString();
            Remark = in.readString();
            SalePrice = in.readInt();
            placeUserName = in.readString();
            saleMobile = in.readString();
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

        public int getSalePrice() {
            return SalePrice;
        }

        public void setSalePrice(int salePrice) {
            SalePrice = salePrice;
        }

        public String getPlaceUserName() {
            return placeUserName;
        }

        public void setPlaceUserName(String placeUserName) {
            this.placeUserName = placeUserName;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public Object getSignTime() {
            return SignTime;
        }

        public void setSignTime(Object SignTime) {
            this.SignTime = SignTime;
        }

        public String getBanNO() {
            return banNO;
        }

        public void setBanNO(String banNO) {
            this.banNO = banNO;
        }

        public Object getDealArea() {
            return DealArea;
        }

        public void setDealArea(Object DealArea) {
            this.DealArea = DealArea;
        }

        public int getHouseSaleType() {
            return HouseSaleType;
        }

        public void setHouseSaleType(int HouseSaleType) {
            this.HouseSaleType = HouseSaleType;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public Object getSignMoney() {
            return SignMoney;
        }

        public void setSignMoney(Object SignMoney) {
            this.SignMoney = SignMoney;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getDetailName() {
            return DetailName;
        }

        public void setDetailName(String DetailName) {
            this.DetailName = DetailName;
        }

        public String getTradingTime() {
            return TradingTime;
        }

        public void setTradingTime(String TradingTime) {
            this.TradingTime = TradingTime;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public int getGroupShouldpay() {
            return GroupShouldpay;
        }

        public void setGroupShouldpay(int GroupShouldpay) {
            this.GroupShouldpay = GroupShouldpay;
        }

        public Object getGroupActualpay() {
            return GroupActualpay;
        }

        public void setGroupActualpay(Object GroupActualpay) {
            this.GroupActualpay = GroupActualpay;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getAdWord() {
            return adWord;
        }

        public void setAdWord(String adWord) {
            this.adWord = adWord;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getSaleMobile() {
            return saleMobile;
        }

        public void setSaleMobile(String saleMobile) {
            this.saleMobile = saleMobile;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 14 of the 19 fields. A field added here must be read at the same position in
            // InfoBean(Parcel).
            dest.writeString(CreatTime);
            dest.writeString(banNO);
            dest.writeInt(HouseSaleType);
            dest.writeString(phoneNum);
            dest.writeString(propertyName);
            dest.writeString(DetailName);
            dest.writeString(TradingTime);
            dest.writeInt(GroupShouldpay);
            dest.writeString(fullname);
            dest.writeString(adWord);
            dest.writeString(Remark);
            dest.writeInt(SalePrice);
            dest.writeString(placeUserName);
            dest.writeString(saleMobile);
        }
    }

    public static class TrackmapinfoBean implements Parcelable {

        private String trackCount;
        /**
         * Not written by writeToParcel, so a TrackmapinfoBean rebuilt from a Parcel has a null
         * trackList even when trackCount is non-empty. trackCount is a separate String and is
         * never derived from the size of this list.
         */
        private List<TrackListBean> trackList;

        public TrackmapinfoBean() {
        }


        protected TrackmapinfoBean(Parcel in) {
            trackCount = in.readString();
        }

        public static final Creator<TrackmapinfoBean> CREATOR = new Creator<TrackmapinfoBean>() {
            @Override
            public TrackmapinfoBean createFromParcel(Parcel in) {
                return new TrackmapinfoBean(in);
            }

            @Override
            public TrackmapinfoBean[] newArray(int size) {
                return new TrackmapinfoBean[size];
            }
        };

        public String getTrackCount() {
            return trackCount;
        }

        public void setTrackCount(String trackCount) {
            this.trackCount = trackCount;
        }

        public List<TrackListBean> getTrackList() {
            return trackList;
        }

        public void setTrackList(List<TrackListBean> trackList) {
            this.trackList = trackList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(trackCount);
        }

        /**
         * The only class in this file whose Parcel form holds every one of its fields: four
         * strings, in the order TypeID, Createtime, UserRemark, name.
         */
        public static class TrackListBean implements Parcelable {

            private String TypeID;
            private String Createtime;
            private String UserRemark;
            private String name;

            public TrackListBean() {
            }


            /**
             * Must read in the same order as writeToParcel. Because all four values are Strings, a
             * swap would not fail; it would move values between fields, for example putting the
             * UserRemark text into name.
             */
            protected TrackListBean(Parcel in) {
                TypeID = in.readString();
                Createtime = in.readString();
                UserRemark = in.readString();
                name = in.readString();
            }

            public static final Creator<TrackListBean> CREATOR = new Creator<TrackListBean>() {
                @Override
                public TrackListBean createFromParcel(Parcel in) {
                    return new TrackListBean(in);
                }

                @Override
                public TrackListBean[] newArray(int size) {
                    return new TrackListBean[size];
                }
            };

            public String getTypeID() {
                return TypeID;
            }

            public void setTypeID(String TypeID) {
                this.TypeID = TypeID;
            }

            public String getCreatetime() {
                return Createtime;
            }

            public void setCreatetime(String Createtime) {
                this.Createtime = Createtime;
            }

            public String getUserRemark() {
                return UserRemark;
            }

            public void setUserRemark(String UserRemark) {
                this.UserRemark = UserRemark;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString stores null as a marker that readString turns back into null, so an
                // unset field comes back as null rather than as empty text.
                dest.writeString(TypeID);
                dest.writeString(Createtime);
                dest.writeString(UserRemark);
                dest.writeString(name);
            }
        }
    }
}
