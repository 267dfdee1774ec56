/*
 * Carries a nested record tree through an Android Parcel: the outer object holds one
 * LftrackinfoBean node and a list of InfoBean entries, and the LftrackinfoBean node holds a text
 * count and a list of TrackListBean entries. Each class writes its fields in writeToParcel in a
 * fixed order. Its CREATOR, or the Parcel constructor that CREATOR calls, reads them back in
 * exactly that order, and nested objects and lists hand off to their own element classes. Parcel
 * stores values without names, so any field added to one side of a write/read pair must go at the
 * same position on the other side; otherwise every later read shifts and yields wrong values.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClientVisitorDetailsBean implements Parcelable {

    /**
     * Builds the instance with the public no-arg constructor and direct field assignment, not with
     * the Parcel constructor. The reads here must therefore mirror writeToParcel: one nullable
     * Parcelable, then one typed list.
     */
    public static final Parcelable.Creator<ClientVisitorDetailsBean> CREATOR = new Parcelable.Creator<ClientVisitorDetailsBean>() {
        @Override
        public ClientVisitorDetailsBean createFromParcel(Parcel source) {
            // readParcelable expects the class name that writeParcelable stored ahead of the
            // contents. The LftrackinfoBean class loader is passed so that name can be resolved,
            // and a null written on the other side comes back as null here.
            LftrackinfoBean lftrackinfoBean = source.readParcelable(LftrackinfoBean.class.getClassLoader());
            // Starts from a fresh list that readTypedList fills in place, with each element built
            // by InfoBean.CREATOR, so info on a rebuilt instance is always a list object and never
            // null.
            List<InfoBean> infoBeenList = new ArrayList<>();
            source.readTypedList(infoBeenList, InfoBean.CREATOR);

            ClientVisitorDetailsBean clientVisitorDetailsBean = new ClientVisitorDetailsBean();
            clientVisitorDetailsBean.lftrackinfo = lftrackinfoBean;
            clientVisitorDetailsBean.info = infoBeenList;

            return clientVisitorDetailsBean;
        }

        @Override
        public ClientVisitorDetailsBean[] newArray(int size) {
            // Parcel calls this when it must allocate a typed array of this class; every slot
            // starts out null.
            return new ClientVisitorDetailsBean[size];
        }
    };

    /**
     * Written with writeParcelable, which records the class name before the contents and accepts
     * null.
     */
    private LftrackinfoBean lftrackinfo;
    /**
     * Written as a typed list: a count, then each element's own writeToParcel output in list
     * order.
     */
    private List<InfoBean> info;
    /**
     * Not part of the parcel form: writeToParcel does not write it and CREATOR does not set it, so
     * an instance rebuilt from a parcel holds null here.
     */
    private String status;

    public ClientVisitorDetailsBean() {
    }

    protected ClientVisitorDetailsBean(Parcel in) {
        this.status = in.readString();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LftrackinfoBean getLftrackinfo() {
        return lftrackinfo;
    }

    public void setLftrackinfo(LftrackinfoBean lftrackinfo) {
        this.lftrackinfo = lftrackinfo;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up here
     * and in the next writeToParcel.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as CREATOR reads: track info first, then the info list
        dest.writeParcelable(this.lftrackinfo, flags);
        // Each element goes through InfoBean.writeToParcel, so that class's field order becomes
        // part of this parcel's layout.
        dest.writeTypedList(this.info);
    }

    /**
     * Middle node of the tree. Its CREATOR hands off to the Parcel constructor, so the pair to
     * keep in step is that constructor and writeToParcel, not CREATOR itself.
     */
    public static class LftrackinfoBean implements Parcelable {

        /**
         * Held as text, separately from trackList; nothing in this class derives it from the list
         * size or checks the two against each other.
         */
        private String trackCount;
        private List<TrackListBean> trackList;

        public LftrackinfoBean() {
        }

        /**
         * createTypedArrayList returns null when a null list was written. trackList can therefore
         * be null after unparcelling, unlike the outer info list, which is always created fresh.
         */
        protected LftrackinfoBean(Parcel in) {
            this.trackCount = in.readString();
            this.trackList = in.createTypedArrayList(TrackListBean.CREATOR);
        }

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

        public static final Parcelable.Creator<LftrackinfoBean> CREATOR = new Parcelable.Creator<LftrackinfoBean>() {
            @Override
            public LftrackinfoBean createFromParcel(Parcel source) {
                // The read order lives in the Parcel constructor, so only that constructor needs
                // changing when fields change.
                return new LftrackinfoBean(source);
            }

            @Override
            public LftrackinfoBean[] newArray(int size) {
                return new LftrackinfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes trackCount and then trackList, the values the Parcel constructor reads back. The
         * two must stay in step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.trackCount);
            dest.writeTypedList(this.trackList);
        }

        /**
         * Leaf of the track branch: four strings with no nested objects, written and read as
         * TypeID, Createtime, UserRemark, name.
         */
        public static class TrackListBean implements Parcelable {

            private String TypeID;
            private String Createtime;
            private String UserRemark;
            private String name;

            public TrackListBean() {
            }

            /**
             * All four values are strings, so a swap in this order would not throw; it would
             * silently put each value in the wrong field, for example Createtime text ending up in
             * TypeID.
             */
            protected TrackListBean(Parcel in) {
                this.TypeID = in.readString();
                this.Createtime = in.readString();
                this.UserRemark = in.readString();
                this.name = in.readString();
            }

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


            public static final Creator<TrackListBean> CREATOR = new Creator<TrackListBean>() {
                @Override
                public TrackListBean createFromParcel(Parcel source) {
                    // Hands off to the Parcel constructor above, which holds the read order.
                    return new TrackListBean(source);
                }

                @Override
                public TrackListBean[] newArray(int size) {
                    return new TrackListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null, and readString in the constructor returns that null
                // unchanged, so unset fields survive the round trip as null.
                dest.writeString(this.TypeID);
                dest.writeString(this.Createtime);
                dest.writeString(this.UserRemark);
                dest.writeString(this.name);
            }
        }
    }

    /**
     * Entry in the outer info list: fourteen strings and two ints, parcelled flat with no nesting.
     */
    public static class InfoBean implements Parcelable {

        private String PropertyName;
        private String CreatTime;
        private String IsSeat;
        /**
         * Primitive, so an instance made with the no-arg constructor holds 0 here rather than
         * null. It travels through writeInt/readInt rather than the string calls.
         */
        private int LookStructure;
        private String NexttradeTime;
        private String GivenPrice;
        /**
         * Also an int: it defaults to 0 and is the second of the two readInt/writeInt positions in
         * the parcel layout.
         */
        private int CustomerID;
        private String LookTime;
        private String HouseIDarr;
        private String Remark;
        private String MemberID;
        private String HouseNameArr;
        private String SalesOfficesUserid;
        private String saleusermobile;

        /**
         * Declared last but parcelled fifth and sixth, right after LookStructure. The parcel order
         * comes from writeToParcel and the Parcel constructor, not from the order of the field
         * declarations.
         */
        private String visitorCount;
        private String saleusername;

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String PropertyName) {
            this.PropertyName = PropertyName;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public String getIsSeat() {
            return IsSeat;
        }

        public void setIsSeat(String IsSeat) {
            this.IsSeat = IsSeat;
        }

        public int getLookStructure() {
            return LookStructure;
        }

        public void setLookStructure(int LookStructure) {
            this.LookStructure = LookStructure;
        }

        public String getNexttradeTime() {
            return NexttradeTime;
        }

        public void setNexttradeTime(String NexttradeTime) {
            this.NexttradeTime = NexttradeTime;
        }

        public String getVisitorCount() {
            return visitorCount;
        }

        public void setVisitorCount(String visitorCount) {
            this.visitorCount = visitorCount;
        }

        public String getSaleusername() {
            return saleusername;
        }

        public void setSaleusername(String saleusername) {
            this.saleusername = saleusername;
        }

        public int getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(int CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getGivenPrice() {
            return GivenPrice;
        }

        public void setGivenPrice(String GivenPrice) {
            this.GivenPrice = GivenPrice;
        }

        public String getLookTime() {
            return LookTime;
        }

        public void setLookTime(String LookTime) {
            this.LookTime = LookTime;
        }

        public String getHouseIDarr() {
            return HouseIDarr;
        }

        public void setHouseIDarr(String HouseIDarr) {
            this.HouseIDarr = HouseIDarr;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getMemberID() {
            return MemberID;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public String getHouseNameArr() {
            return HouseNameArr;
        }

        public void setHouseNameArr(String HouseNameArr) {
            this.HouseNameArr = HouseNameArr;
        }

        public String getSalesOfficesUserid() {
            return SalesOfficesUserid;
        }

        public void setSalesOfficesUserid(String salesOfficesUserid) {
            // The parameter starts in lower case, so the bare name on the left resolves to the
            // field and no this. prefix is needed.
            SalesOfficesUserid = salesOfficesUserid;
        }

        public String getSaleusermobile() {
            return saleusermobile;
        }

        public void setSaleusermobile(String saleusermobile) {
            this.saleusermobile = saleusermobile;
        }


        public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                // Hands off to the Parcel constructor below, which holds the read order.
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        public InfoBean() {
        }

        /**
         * Reads sixteen values in the same sequence writeToParcel writes them. The two readInt
         * calls sit at positions four and seven, so a string inserted before either on only one
         * side would make readInt consume string data and shift every field after it.
         */
        protected InfoBean(Parcel in) {
            this.PropertyName = in.readString();
            this.CreatTime = in.readString();
            this.IsSeat = in.readString();
            this.LookStructure = in.readInt();
            this.visitorCount = in.readString();
            this.saleusername = in.readString();
            this.CustomerID = in.readInt();
            this.NexttradeTime = in.readString();
            this.GivenPrice = in.readString();
            this.LookTime = in.readString();
            this.HouseIDarr = in.readString();
            this.Remark = in.readString();
            this.MemberID = in.readString();
            this.HouseNameArr = in.readString();
            this.SalesOfficesUserid = in.readString();
            this.saleusermobile = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This sequence is the parcel format. A new field appended after saleusermobile here
            // must also be read last in the Parcel constructor.
            dest.writeString(this.PropertyName);
            dest.writeString(this.CreatTime);
            dest.writeString(this.IsSeat);
            dest.writeInt(this.LookStructure);
            dest.writeString(this.visitorCount);
            dest.writeString(this.saleusername);
            dest.writeInt(this.CustomerID);
            dest.writeString(this.NexttradeTime);
            dest.writeString(this.GivenPrice);
            dest.writeString(this.LookTime);
            dest.writeString(this.HouseIDarr);
            dest.writeString(this.Remark);
            dest.writeString(this.MemberID);
            dest.writeString(this.HouseNameArr);
            dest.writeString(this.SalesOfficesUserid);
            dest.writeString(this.saleusermobile);
        }
    }
}
