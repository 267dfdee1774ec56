/*
 * Holds a report detail response: a status string, a list of InfoBean detail entries and a list of
 * GjMapsBean entries, each entry a flat set of mostly string fields behind getters and setters.
 * All three types are Parcelable but, unlike the other beans in this package, not Serializable.
 * The outer parcel carries only status, so both lists are null after a parcel round trip. Each
 * nested type writes its own string and int fields in a fixed order and leaves its Object-typed
 * fields out, so those also come back null.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClientReportDetailsBean implements Parcelable{

    private String status;
    private List<InfoBean> info;
    private List<GjMapsBean> gjMaps;

    /**
     * Reads status alone; info and gjMaps are not in the parcel and remain null.
     */
    protected ClientReportDetailsBean(Parcel in) {
        status = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR; createFromParcel delegates to the
     * protected constructor, which must read what writeToParcel wrote.
     */
    public static final Creator<ClientReportDetailsBean> CREATOR = new Creator<ClientReportDetailsBean>() {
        @Override
        public ClientReportDetailsBean createFromParcel(Parcel in) {
            return new ClientReportDetailsBean(in);
        }

        @Override
        public ClientReportDetailsBean[] newArray(int size) {
            return new ClientReportDetailsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one string; any new field written here needs a read in the same position in the
        // Parcel constructor.
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Leaves every field null, including both lists, until the setters are called.
     */
    public ClientReportDetailsBean() {
    }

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

    public List<GjMapsBean> getGjMaps() {
        return gjMaps;
    }

    public void setGjMaps(List<GjMapsBean> gjMaps) {
        this.gjMaps = gjMaps;
    }

    /**
     * One gjMaps entry; every field is text except name, which is an Object and is not parcelled.
     */
    public static class GjMapsBean implements Parcelable{

        private String TypeID;
        /**
         * Createtime is a String here, not a long as in the ClientReportBean row, so any date
         * handling is left to whoever reads it.
         */
        private String Createtime;
        private String UserRemark;
        private Object name;

        public GjMapsBean() {
        }

        /**
         * Three string reads in the order TypeID, Createtime, UserRemark, matching writeToParcel;
         * name stays null after unparcelling.
         */
        protected GjMapsBean(Parcel in) {
            TypeID = in.readString();
            Createtime = in.readString();
            UserRemark = in.readString();
        }

        public static final Creator<GjMapsBean> CREATOR = new Creator<GjMapsBean>() {
            @Override
            public GjMapsBean createFromParcel(Parcel in) {
                return new GjMapsBean(in);
            }

            @Override
            public GjMapsBean[] newArray(int size) {
                return new GjMapsBean[size];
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

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same three strings in the same order as the reader above; a null is written as a
            // null marker and read back as null.
            dest.writeString(TypeID);
            dest.writeString(Createtime);
            dest.writeString(UserRemark);
        }
    }

    /**
     * One info entry; VisitorsNumber is the only int, every other field is a String or an Object.
     */
    public static class InfoBean implements Parcelable {

        private String PropertyName;
        private String CreatTime;
        private String PhoneNum;
        private String FullName;
        /**
         * An int, so an entry built without it reads back as 0, which cannot be told apart from a
         * real zero.
         */
        private int VisitorsNumber;
        /**
         * name and HouseValuation are Objects and are skipped by both parcel methods, so they are
         * null after unparcelling.
         */
        private Object name;
        private Object HouseValuation;
        private String Shuttle;
        private String LookHomeDate;
        private String CarTime;
        private String Decoration;
        private String placeUserPhoneNumber;

        public InfoBean() {
        }

        /**
         * Reads four strings, one int, then five strings; this order is the contract with
         * writeToParcel and both must change together.
         */
        protected InfoBean(Parcel in) {
            PropertyName = in.readString();
            CreatTime = in.readString();
            PhoneNum = in.readString();
            FullName = in.readString();
            VisitorsNumber = in.readInt();
            Shuttle = in.readString();
            LookHomeDate = in.readString();
            CarTime = in.readString();
            Decoration = in.readString();
            placeUserPhoneNumber = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(PropertyName);
            dest.writeString(CreatTime);
            dest.writeString(PhoneNum);
            dest.writeString(FullName);
            dest.writeInt(VisitorsNumber);
            dest.writeString(Shuttle);
            dest.writeString(LookHomeDate);
            dest.writeString(CarTime);
            dest.writeString(Decoration);
            dest.writeString(placeUserPhoneNumber);
        }

        @Override
        public int describeContents() {
            // Zero because only strings and an int are written, no file descriptors.
            return 0;
        }

        /**
         * Declared after the instance methods, which does not matter for a static field; Android
         * still finds it by the name CREATOR.
         */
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

        public String getDecoration() {
            return Decoration;
        }

        public void setDecoration(String Decoration) {
            this.Decoration = Decoration;
        }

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

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public int getVisitorsNumber() {
            return VisitorsNumber;
        }

        public void setVisitorsNumber(int VisitorsNumber) {
            this.VisitorsNumber = VisitorsNumber;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getHouseValuation() {
            return HouseValuation;
        }

        public void setHouseValuation(Object HouseValuation) {
            this.HouseValuation = HouseValuation;
        }

        public String getShuttle() {
            return Shuttle;
        }

        public void setShuttle(String Shuttle) {
            this.Shuttle = Shuttle;
        }

        public String getLookHomeDate() {
            return LookHomeDate;
        }

        public void setLookHomeDate(String LookHomeDate) {
            this.LookHomeDate = LookHomeDate;
        }

        public String getCarTime() {
            return CarTime;
        }

        public void setCarTime(String CarTime) {
            this.CarTime = CarTime;
        }

        public String getPlaceUserPhoneNumber() {
            return placeUserPhoneNumber;
        }

        public void setPlaceUserPhoneNumber(String placeUserPhoneNumber) {
            this.placeUserPhoneNumber = placeUserPhoneNumber;
        }
    }
}
