/*
 * Holds a detail record made of four count ints, a photo count, lists of nested record types and
 * two string lists, with the nested record types declared inside as static classes. Each class
 * implements both Parcelable and Serializable, so a value can be handed on either as a Parcel or
 * as a Java serialized object. The two paths carry different data: Java serialization copies every
 * non-static field, lists and Object-typed fields included, while each writeToParcel writes a
 * fixed subset that its protected Parcel constructor must read back in the same order. No method
 * here validates input or keeps the counts in step with the lists; values are stored exactly as
 * given.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Two copies of one instance can differ depending on how it was passed: a Parcel copy keeps only
 * the five ints, a serialized copy keeps every field. Because the class implements both
 * interfaces, passing it to an overloaded method such as Intent.putExtra(String, ...) is ambiguous
 * to the compiler and needs a cast to pick one form. No serialVersionUID is declared, so the JVM
 * derives one from the class shape, and adding or removing a field makes bytes serialized before
 * the change fail to load.
 */
public class ProjectDetailsBean implements Parcelable,Serializable {
    /**
     * Stored beside yjfa but never computed from it; nothing in this class compares the two, so a
     * yjfa list of 3 entries alongside yjfasize 0 is representable and survives every setter and
     * both copy paths.
     */
    private int yjfasize;

    /**
     * These three counts are independent ints as well; the Parcel form carries them while leaving
     * their lists out, so after a Parcel round trip tgxqsize can read 2 while getTgxq() returns
     * null.
     */
    private int tgxqsize;
    private int zlhxsize;
    private int prostatesize;
    /**
     * Each list field is held by reference: getters return the stored object and setters keep the
     * caller's object, so changes made through either side are seen by both.
     */
    private List<XmxqBean> xmxq;


    /**
     * The long constructor has no parameter for this field or for anChangTuiJian_1, so both stay
     * null unless their setters run or the object came from Java deserialization of an instance
     * that had them set.
     */
    private List<AdvertisingVideo> advertisingVideo;
    private List<YjfaBean> yjfa;
    private List<TgxqBean> tgxq;
    private List<MessBean> mess;
    private List<ZlhxBean> zlhx;

    private List<AnChangTuiJian1Bean> anChangTuiJian_1;

    private List<Prostate> prostate;
    /**
     * imglist and midimglist are string lists whose entries no method here reads; they are filled
     * by the long constructor or setters and travel only through Java serialization, not through
     * the Parcel.
     */
    private List<String> imglist;
    private List<String> midimglist;

    /**
     * Stored as given with no tie to the size of imglist or midimglist; it is the fifth and last
     * int in the Parcel form.
     */
    private int photoNum;

    /**
     * Leaves every int at 0 and every list null, so callers that fill the object through setters
     * must handle null for any list they skip.
     */
    public ProjectDetailsBean() {
    }

    /**
     * Parameter order differs from field order: imglist, midimglist and prostate come straight
     * after the four counts, so positional arguments must follow this signature, not the field
     * declarations. Lists are stored by reference, not copied.
     */
    public ProjectDetailsBean(int yjfasize, int tgxqsize, int zlhxsize, int prostatesize, List<String> imglist, List<String> midimglist, List<Prostate> prostate, List<XmxqBean> xmxq, List<YjfaBean> yjfa, List<TgxqBean> tgxq, List<MessBean> mess, List<ZlhxBean> zlhx, int photoNum) {
        this.yjfasize = yjfasize;
        this.tgxqsize = tgxqsize;
        this.zlhxsize = zlhxsize;
        this.prostatesize = prostatesize;
        this.prostate = prostate;
        this.imglist = imglist;
        this.midimglist = midimglist;
        this.xmxq = xmxq;
        this.yjfa = yjfa;
        this.tgxq = tgxq;
        this.mess = mess;
        this.zlhx = zlhx;
        this.photoNum = photoNum;
    }

    /**
     * Reads the five ints in exactly the order writeToParcel writes them, and every list keeps its
     * default null. Reordering one side without the other shifts values: swapping the first two
     * reads would put the written tgxqsize into yjfasize and the written yjfasize into tgxqsize.
     */
    protected ProjectDetailsBean(Parcel in) {
        yjfasize = in.readInt();
        tgxqsize = in.readInt();
        zlhxsize = in.readInt();
        prostatesize = in.readInt();
        // Read last because writeToParcel writes it last, after the four counts.
        photoNum = in.readInt();
    }

    /**
     * Android locates this field by its exact name CREATOR when rebuilding from a Parcel; being
     * static it is not part of the serialized form.
     */
    public static final Creator<ProjectDetailsBean> CREATOR = new Creator<ProjectDetailsBean>() {
        @Override
        public ProjectDetailsBean createFromParcel(Parcel in) {
            return new ProjectDetailsBean(in);
        }

        @Override
        public ProjectDetailsBean[] newArray(int size) {
            return new ProjectDetailsBean[size];
        }
    };

    public int getYjfasize() {
        return yjfasize;
    }

    public void setYjfasize(int yjfasize) {
        this.yjfasize = yjfasize;
    }

    public int getTgxqsize() {
        return tgxqsize;
    }

    public void setTgxqsize(int tgxqsize) {
        this.tgxqsize = tgxqsize;
    }

    public int getZlhxsize() {
        return zlhxsize;
    }

    public void setZlhxsize(int zlhxsize) {
        this.zlhxsize = zlhxsize;
    }

    public int getProstatesize() {
        return prostatesize;
    }

    public void setProstatesize(int prostatesize) {
        this.prostatesize = prostatesize;
    }

    public List<Prostate> getProstate() {
        return prostate;
    }

    public void setProstate(List<Prostate> prostate) {
        this.prostate = prostate;
    }

    public List<XmxqBean> getXmxq() {
        return xmxq;
    }

    public void setXmxq(List<XmxqBean> xmxq) {
        this.xmxq = xmxq;
    }

    public List<YjfaBean> getYjfa() {
        return yjfa;
    }

    public void setYjfa(List<YjfaBean> yjfa) {
        this.yjfa = yjfa;
    }

    public List<TgxqBean> getTgxq() {
        return tgxq;
    }

    public void setTgxq(List<TgxqBean> tgxq) {
        this.tgxq = tgxq;
    }

    public List<MessBean> getMess() {
        return mess;
    }

    public void setMess(List<MessBean> mess) {
        this.mess = mess;
    }

    public List<ZlhxBean> getZlhx() {
        return zlhx;
    }

    public void setZlhx(List<ZlhxBean> zlhx) {
        this.zlhx = zlhx;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    /**
     * Returns null unless setAdvertisingVideo ran or the object was Java-deserialized from an
     * instance that had it set, since no constructor and no Parcel read assign it.
     */
    public List<AdvertisingVideo> getAdvertisingVideo() {
        return advertisingVideo;
    }

    public void setAdvertisingVideo(List<AdvertisingVideo> advertisingVideo) {
        this.advertisingVideo = advertisingVideo;
    }

    /**
     * Zero declares that the flattened form holds no special objects such as file descriptors;
     * every value written in this file is a plain int, long, double or String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Worked through: values 2, 1, 4, 0, 9 for yjfasize, tgxqsize, zlhxsize, prostatesize and
        // photoNum are written in that sequence and come back in the same five slots.
        dest.writeInt(yjfasize);
        dest.writeInt(tgxqsize);
        dest.writeInt(zlhxsize);
        dest.writeInt(prostatesize);
        dest.writeInt(photoNum);
    }

    /**
     * Static nested, so an instance holds no hidden reference to a ProjectDetailsBean and
     * serializes on its own. All eight of its fields are both parceled and serialized, so either
     * path restores every field.
     */
    public static class TgxqBean implements Parcelable,Serializable {

        private String DetailName;
        private String Flag;
        /**
         * ValidityTime and CreatTime are longs using writeLong and readLong; reading either with
         * readInt would take 4 of its 8 bytes and misalign every later field.
         */
        private long ValidityTime;
        private int ID;
        private int SalesCount;
        private int PropertyID;
        private String BuildingType;
        private long CreatTime;

        public TgxqBean() {
        }

        /**
         * Assigns each parameter to the matching field; ID needs this. because its parameter has
         * the identical name, while the others differ only by the case of the first letter.
         */
        public TgxqBean(String detailName, String flag, long validityTime, int ID, int salesCount, int propertyID, String buildingType, long creatTime) {
            DetailName = detailName;
            Flag = flag;
            ValidityTime = validityTime;
            this.ID = ID;
            SalesCount = salesCount;
            PropertyID = propertyID;
            BuildingType = buildingType;
            CreatTime = creatTime;
        }

        /**
         * Read sequence is String, String, long, three ints, String, long, exactly as
         * writeToParcel writes; a null string written as null is read back as null.
         */
        protected TgxqBean(Parcel in) {
            DetailName = in.readString();
            Flag = in.readString();
            ValidityTime = in.readLong();
            ID = in.readInt();
            SalesCount = in.readInt();
            PropertyID = in.readInt();
            BuildingType = in.readString();
            CreatTime = in.readLong();
        }

        public static final Creator<TgxqBean> CREATOR = new Creator<TgxqBean>() {
            @Override
            public TgxqBean createFromParcel(Parcel in) {
                return new TgxqBean(in);
            }

            @Override
            public TgxqBean[] newArray(int size) {
                return new TgxqBean[size];
            }
        };

        public String getDetailName() {
            return DetailName;
        }

        public void setDetailName(String DetailName) {
            this.DetailName = DetailName;
        }

        public String getFlag() {
            return Flag;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        public long getValidityTime() {
            return ValidityTime;
        }

        public void setValidityTime(long ValidityTime) {
            this.ValidityTime = ValidityTime;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getSalesCount() {
            return SalesCount;
        }

        public void setSalesCount(int SalesCount) {
            this.SalesCount = SalesCount;
        }

        public int getPropertyID() {
            return PropertyID;
        }

        public void setPropertyID(int PropertyID) {
            this.PropertyID = PropertyID;
        }

        public String getBuildingType() {
            return BuildingType;
        }

        public void setBuildingType(String BuildingType) {
            this.BuildingType = BuildingType;
        }

        public long getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(long CreatTime) {
            this.CreatTime = CreatTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(DetailName);
            dest.writeString(Flag);
            dest.writeLong(ValidityTime);
            dest.writeInt(ID);
            dest.writeInt(SalesCount);
            dest.writeInt(PropertyID);
            dest.writeString(BuildingType);
            dest.writeLong(CreatTime);
        }
    }

    /**
     * These accessors belong to ProjectDetailsBean, not TgxqBean, even though they follow
     * TgxqBean's closing brace.
     */
    public List<String> getMidimglist() {
        return midimglist;
    }

    public void setMidimglist(List<String> midimglist) {
        this.midimglist = midimglist;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

    /**
     * Returns null unless setAnChangTuiJian_1 ran or the object was Java-deserialized with the
     * list set, since neither constructor nor the Parcel form fills it.
     */
    public List<AnChangTuiJian1Bean> getAnChangTuiJian_1() {
        return anChangTuiJian_1;
    }

    public void setAnChangTuiJian_1(List<AnChangTuiJian1Bean> anChangTuiJian_1) {
        this.anChangTuiJian_1 = anChangTuiJian_1;
    }

    /**
     * Twenty of its 27 fields go into the Parcel; the four Object fields and the three URL lists
     * are left out and come back null from a Parcel, while Java serialization keeps all 27.
     */
    public static class ZlhxBean implements Parcelable,Serializable {

        private int UpdateUserid;
        /**
         * AdWord, HouseState and both IP address fields are typed Object, so any value can be
         * stored; serializing the bean throws NotSerializableException if one of them holds an
         * object that is not Serializable.
         */
        private Object AdWord;
        private String Flag;
        private int HouseType;
        private String HouseModel;
        private String Furniture;
        private Object HouseState;
        private Object UpdateIPAddress;
        /**
         * UpdateTime and CreatTime are the only longs in this class; Acreage is the only double,
         * and every other number is an int.
         */
        private long UpdateTime;
        private Object CreatIPAddress;
        private int CommissionSchemeID;
        private long CreatTime;
        private int Room3;
        private int CreatUserid;
        /**
         * SalePrice and SalePriceLevel are separate ints; nothing here derives one from the other.
         */
        private int SalePrice;
        private String Decoration;
        private int SalePriceLevel;
        private int PropertyID;
        private double Acreage;
        private int ID;  //id
        private String Remark;
        private String MainImage;
        private int Room1;
        private int Room2;
        /**
         * The three URL lists are reachable only through their getters and setters; no constructor
         * or Parcel read fills them.
         */
        private List<String> bigurlList;
        private List<String> midurlList;
        private List<String> minurlList;


        /**
         * The only constructor besides the Parcel one, so a filled instance is built field by
         * field through setters, or arrives through CREATOR or deserialization.
         */
        public ZlhxBean() {
        }

        /**
         * Reads 20 values; ID is read before PropertyID although PropertyID is declared first, so
         * the order to keep is writeToParcel's, not the field list's.
         */
        protected ZlhxBean(Parcel in) {
            UpdateUserid = in.readInt();
            Flag = in.readString();
            HouseType = in.readInt();
            HouseModel = in.readString();
            Furniture = in.readString();
            UpdateTime = in.readLong();
            CommissionSchemeID = in.readInt();
            CreatTime = in.readLong();
            Room3 = in.readInt();
            CreatUserid = in.readInt();
            SalePrice = in.readInt();
            Decoration = in.readString();
            SalePriceLevel = in.readInt();
            ID = in.readInt();
            PropertyID = in.readInt();
            // readDouble pairs with writeDouble, each using 8 bytes; replacing either with an int
            // call would shift Remark, MainImage, Room1 and Room2.
            Acreage = in.readDouble();
            Remark = in.readString();
            MainImage = in.readString();
            Room1 = in.readInt();
            Room2 = in.readInt();
        }

        public static final Creator<ZlhxBean> CREATOR = new Creator<ZlhxBean>() {
            @Override
            public ZlhxBean createFromParcel(Parcel in) {
                return new ZlhxBean(in);
            }

            @Override
            public ZlhxBean[] newArray(int size) {
                return new ZlhxBean[size];
            }
        };

        public List<String> getBigurlList() {
            return bigurlList;
        }

        public void setBigurlList(List<String> bigurlList) {
            this.bigurlList = bigurlList;
        }

        public List<String> getMidurlList() {
            return midurlList;
        }

        public void setMidurlList(List<String> midurlList) {
            this.midurlList = midurlList;
        }

        public List<String> getMinurlList() {
            return minurlList;
        }

        public void setMinurlList(List<String> minurlList) {
            this.minurlList = minurlList;
        }

        public int getUpdateUserid() {
            return UpdateUserid;
        }

        public void setUpdateUserid(int UpdateUserid) {
            this.UpdateUserid = UpdateUserid;
        }

        /**
         * Returns whatever was stored, possibly null and always null on a Parcel copy; callers
         * must test the runtime type before casting.
         */
        public Object getAdWord() {
            return AdWord;
        }

        public void setAdWord(Object AdWord) {
            this.AdWord = AdWord;
        }

        public String getFlag() {
            return Flag;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        public int getHouseType() {
            return HouseType;
        }

        public void setHouseType(int HouseType) {
            this.HouseType = HouseType;
        }

        public String getHouseModel() {
            return HouseModel;
        }

        public void setHouseModel(String HouseModel) {
            this.HouseModel = HouseModel;
        }

        public Object getHouseState() {
            return HouseState;
        }

        public void setHouseState(Object HouseState) {
            this.HouseState = HouseState;
        }

        public String getFurniture() {
            return Furniture;
        }

        public void setFurniture(String Furniture) {
            this.Furniture = Furniture;
        }

        public long getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(long UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public Object getCreatIPAddress() {
            return CreatIPAddress;
        }

        public void setCreatIPAddress(Object CreatIPAddress) {
            this.CreatIPAddress = CreatIPAddress;
        }

        public int getCommissionSchemeID() {
            return CommissionSchemeID;
        }

        public void setCommissionSchemeID(int CommissionSchemeID) {
            this.CommissionSchemeID = CommissionSchemeID;
        }

        public Object getUpdateIPAddress() {
            return UpdateIPAddress;
        }

        public void setUpdateIPAddress(Object UpdateIPAddress) {
            this.UpdateIPAddress = UpdateIPAddress;
        }

        public long getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(long CreatTime) {
            this.CreatTime = CreatTime;
        }

        public int getRoom3() {
            return Room3;
        }

        public void setRoom3(int Room3) {
            this.Room3 = Room3;
        }

        public int getCreatUserid() {
            return CreatUserid;
        }

        public void setCreatUserid(int CreatUserid) {
            this.CreatUserid = CreatUserid;
        }

        public int getSalePrice() {
            return SalePrice;
        }

        public void setSalePrice(int SalePrice) {
            this.SalePrice = SalePrice;
        }

        public String getDecoration() {
            return Decoration;
        }

        public void setDecoration(String Decoration) {
            this.Decoration = Decoration;
        }

        public int getSalePriceLevel() {
            return SalePriceLevel;
        }

        public void setSalePriceLevel(int SalePriceLevel) {
            this.SalePriceLevel = SalePriceLevel;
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

        public double getAcreage() {
            return Acreage;
        }

        public void setAcreage(double Acreage) {
            this.Acreage = Acreage;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getMainImage() {
            return MainImage;
        }

        public void setMainImage(String MainImage) {
            this.MainImage = MainImage;
        }

        public int getRoom1() {
            return Room1;
        }

        public void setRoom1(int Room1) {
            this.Room1 = Room1;
        }

        public int getRoom2() {
            return Room2;
        }

        public void setRoom2(int Room2) {
            this.Room2 = Room2;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(UpdateUserid);
            dest.writeString(Flag);
            dest.writeInt(HouseType);
            dest.writeString(HouseModel);
            dest.writeString(Furniture);
            dest.writeLong(UpdateTime);
            dest.writeInt(CommissionSchemeID);
            dest.writeLong(CreatTime);
            dest.writeInt(Room3);
            dest.writeInt(CreatUserid);
            dest.writeInt(SalePrice);
            dest.writeString(Decoration);
            dest.writeInt(SalePriceLevel);
            dest.writeInt(ID);
            dest.writeInt(PropertyID);
            dest.writeDouble(Acreage);
            dest.writeString(Remark);
            dest.writeString(MainImage);
            dest.writeInt(Room1);
            dest.writeInt(Room2);
        }
    }

    /**
     * Parcel form carries 55 of its 60 fields; only the five Object fields, ImageName, Mapbar,
     * PropertyNamePY and the two IP address fields, are skipped, so they are null after
     * unparceling but kept by Java serialization.
     */
    public static class XmxqBean implements Parcelable,Serializable {

        private String ShoppingArea;
        private String SellTelephone;
        private String OpenTime;
        private Object ImageName;
        private double OverheadCost;
        private double CubageRatio;
        private Object Mapbar;
        private int ID;
        private int CityID;
        private String Equipment;
        private int SellState;
        private String SellAddress;
        private String MainPic;
        private String PropertyName;
        private String AgentSaler;
        private long CreatTime;
        private int PlateID;
        private int UpdateUserID;
        private String AveragePrice;
        private Object PropertyNamePY;
        private String SellLicence;
        private int StateTag;
        private int BoroughID;
        private int CreatUserID;
        private String PropertyCode;
        private int ParkingSpace;
        private double VirescenceRatio;
        private String Developer;
        private String SubwayStation;
        private String BriefIntroduction;
        private String Decoration;
        private String FinishTime;
        private String PropertyCorp;
        private String CheckTime;
        /**
         * Latitude and Longitude are Strings, not numbers; nothing here parses them, so any
         * numeric conversion and its failure handling fall to the code that reads them.
         */
        private String Latitude;
        private int Importance;
        private int RingRoad;
        private double Acreage2;
        private String Flag;
        private long UpdateTime;
        private Object CreatIPAddress;
        private int BuildingTotal;
        private double Acreage1;
        private Object UpdateIPAddress;
        private String Traffic;
        private String Address;
        private String Subway;
        private int PropertyUserid;
        private String BuildingType;
        /**
         * A plain String that is parceled; the GuanZhuLouPanIdBean class at the end of the file is
         * not the type of this field.
         */
        private String guanZhuLouPanId;
        private String Longitude;
        private String Advantage; //物业亮点
        private String Attribute;  //物业特点
        private String Process;  //进度
        private String TheWords; //语音
        private String AgentEndtime_1;
        private String AgentStartime_1;
        private String Feature;//案场推荐内容
        /**
         * maxAcreage and minAcreage are Strings, separate from the double fields Acreage1 and
         * Acreage2; nothing relates the two pairs.
         */
        private String maxAcreage;
        private String minAcreage;


        public XmxqBean() {
        }

        /**
         * Reads the 55 parceled fields in writeToParcel order, which does not follow declaration
         * order: Latitude, declared among the earlier fields, is read near the end just after
         * Longitude.
         */
        protected XmxqBean(Parcel in) {
            ShoppingArea = in.readString();
            SellTelephone = in.readString();
            OpenTime = in.readString();
            OverheadCost = in.readDouble();
            CubageRatio = in.readDouble();
            ID = in.readInt();
            CityID = in.readInt();
            Equipment = in.readString();
            SellState = in.readInt();
            SellAddress = in.readString();
            MainPic = in.readString();
            PropertyName = in.readString();
            AgentSaler = in.readString();
            CreatTime = in.readLong();
            PlateID = in.readInt();
            UpdateUserID = in.readInt();
            AveragePrice = in.readString();
            SellLicence = in.readString();
            StateTag = in.readInt();
            BoroughID = in.readInt();
            CreatUserID = in.readInt();
            PropertyCode = in.readString();
            ParkingSpace = in.readInt();
            VirescenceRatio = in.readDouble();
            Developer = in.readString();
            SubwayStation = in.readString();
            BriefIntroduction = in.readString();
            Decoration = in.readString();
            FinishTime = in.readString();
            PropertyCorp = in.readString();
            CheckTime = in.readString();
            Importance = in.readInt();
            RingRoad = in.readInt();
            Acreage2 = in.readDouble();
            Flag = in.readString();
            UpdateTime = in.readLong();
            BuildingTotal = in.readInt();
            Acreage1 = in.readDouble();
            Traffic = in.readString();
            Address = in.readString();
            Subway = in.readString();
            PropertyUserid = in.readInt();
            BuildingType = in.readString();
            // These four fields are read as one block between BuildingType and guanZhuLouPanId,
            // matching their position in writeToParcel.
            Advantage = in.readString();
            Attribute = in.readString();
            Process = in.readString();
            TheWords = in.readString();
            guanZhuLouPanId = in.readString();
            Longitude = in.readString();
            Latitude = in.readString();
            AgentEndtime_1 = in.readString();
            AgentStartime_1 = in.readString();
            Feature = in.readString();
            maxAcreage = in.readString();
            minAcreage = in.readString();
        }

        public String getMaxAcreage() {
            return maxAcreage;
        }

        public void setMaxAcreage(String maxAcreage) {
            this.maxAcreage = maxAcreage;
        }

        public String getMinAcreage() {
            return minAcreage;
        }

        public void setMinAcreage(String minAcreage) {
            this.minAcreage = minAcreage;
        }

        public void setFeature(String feature) {
            Feature = feature;
        }

        public String getFeature() {
            return Feature;
        }

        public String getAgentEndtime_1() {
            return AgentEndtime_1;
        }

        public void setAgentEndtime_1(String agentEndtime_1) {
            AgentEndtime_1 = agentEndtime_1;
        }

        public String getAgentStartime_1() {
            return AgentStartime_1;
        }

        public void setAgentStartime_1(String agentStartime_1) {
            AgentStartime_1 = agentStartime_1;
        }

        public String getAdvantage() {
            return Advantage;
        }

        public void setAdvantage(String advantage) {
            Advantage = advantage;
        }

        public String getAttribute() {
            return Attribute;
        }

        public void setAttribute(String attribute) {
            Attribute = attribute;
        }

        public String getProcess() {
            return Process;
        }

        public void setProcess(String process) {
            Process = process;
        }

        public String getTheWords() {
            return TheWords;
        }

        public void setTheWords(String theWords) {
            TheWords = theWords;
        }

        /**
         * Placed among the accessors rather than beside the Parcel constructor; position in the
         * class has no effect, only the public static final CREATOR name matters.
         */
        public static final Creator<XmxqBean> CREATOR = new Creator<XmxqBean>() {
            @Override
            public XmxqBean createFromParcel(Parcel in) {
                return new XmxqBean(in);
            }

            @Override
            public XmxqBean[] newArray(int size) {
                return new XmxqBean[size];
            }
        };

        public String getShoppingArea() {
            return ShoppingArea;
        }

        public void setShoppingArea(String ShoppingArea) {
            this.ShoppingArea = ShoppingArea;
        }

        public String getSellTelephone() {
            return SellTelephone;
        }

        public void setSellTelephone(String SellTelephone) {
            this.SellTelephone = SellTelephone;
        }

        public String getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(String OpenTime) {
            this.OpenTime = OpenTime;
        }

        /**
         * Object-typed and outside the Parcel form, like getMapbar and getPropertyNamePY, so on a
         * Parcel copy this returns null even if the sender had a value.
         */
        public Object getImageName() {
            return ImageName;
        }

        public void setImageName(Object ImageName) {
            this.ImageName = ImageName;
        }

        public double getOverheadCost() {
            return OverheadCost;
        }

        public void setOverheadCost(double OverheadCost) {
            this.OverheadCost = OverheadCost;
        }

        public double getCubageRatio() {
            return CubageRatio;
        }

        public void setCubageRatio(double CubageRatio) {
            this.CubageRatio = CubageRatio;
        }

        public Object getMapbar() {
            return Mapbar;
        }

        public void setMapbar(Object Mapbar) {
            this.Mapbar = Mapbar;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public String getEquipment() {
            return Equipment;
        }

        public void setEquipment(String Equipment) {
            this.Equipment = Equipment;
        }

        public int getSellState() {
            return SellState;
        }

        public void setSellState(int SellState) {
            this.SellState = SellState;
        }

        public String getSellAddress() {
            return SellAddress;
        }

        public void setSellAddress(String SellAddress) {
            this.SellAddress = SellAddress;
        }

        public String getMainPic() {
            return MainPic;
        }

        public void setMainPic(String MainPic) {
            this.MainPic = MainPic;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String PropertyName) {
            this.PropertyName = PropertyName;
        }

        public String getAgentSaler() {
            return AgentSaler;
        }

        public void setAgentSaler(String AgentSaler) {
            this.AgentSaler = AgentSaler;
        }

        public long getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(long CreatTime) {
            this.CreatTime = CreatTime;
        }

        public int getPlateID() {
            return PlateID;
        }

        public void setPlateID(int PlateID) {
            this.PlateID = PlateID;
        }

        public int getUpdateUserID() {
            return UpdateUserID;
        }

        public void setUpdateUserID(int UpdateUserID) {
            this.UpdateUserID = UpdateUserID;
        }

        public String getAveragePrice() {
            return AveragePrice;
        }

        public void setAveragePrice(String AveragePrice) {
            this.AveragePrice = AveragePrice;
        }

        public Object getPropertyNamePY() {
            return PropertyNamePY;
        }

        public void setPropertyNamePY(Object PropertyNamePY) {
            this.PropertyNamePY = PropertyNamePY;
        }

        public String getLongitude() {
            return Longitude;
        }

        /**
         * Latitude and Longitude are set independently; nothing checks that both or neither are
         * present.
         */
        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public String getSellLicence() {
            return SellLicence;
        }

        public void setSellLicence(String SellLicence) {
            this.SellLicence = SellLicence;
        }

        public int getStateTag() {
            return StateTag;
        }

        public void setStateTag(int StateTag) {
            this.StateTag = StateTag;
        }

        public int getBoroughID() {
            return BoroughID;
        }

        public void setBoroughID(int BoroughID) {
            this.BoroughID = BoroughID;
        }

        public int getCreatUserID() {
            return CreatUserID;
        }

        public void setCreatUserID(int CreatUserID) {
            this.CreatUserID = CreatUserID;
        }

        public String getPropertyCode() {
            return PropertyCode;
        }

        public void setPropertyCode(String PropertyCode) {
            this.PropertyCode = PropertyCode;
        }

        public int getParkingSpace() {
            return ParkingSpace;
        }

        public void setParkingSpace(int ParkingSpace) {
            this.ParkingSpace = ParkingSpace;
        }

        public double getVirescenceRatio() {
            return VirescenceRatio;
        }

        public void setVirescenceRatio(double VirescenceRatio) {
            this.VirescenceRatio = VirescenceRatio;
        }

        public String getDeveloper() {
            return Developer;
        }

        public void setDeveloper(String Developer) {
            this.Developer = Developer;
        }

        public String getSubwayStation() {
            return SubwayStation;
        }

        public void setSubwayStation(String SubwayStation) {
            this.SubwayStation = SubwayStation;
        }

        public String getBriefIntroduction() {
            return BriefIntroduction;
        }

        public void setBriefIntroduction(String BriefIntroduction) {
            this.BriefIntroduction = BriefIntroduction;
        }

        public String getDecoration() {
            return Decoration;
        }

        public void setDecoration(String Decoration) {
            this.Decoration = Decoration;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String FinishTime) {
            this.FinishTime = FinishTime;
        }

        public String getPropertyCorp() {
            return PropertyCorp;
        }

        public void setPropertyCorp(String PropertyCorp) {
            this.PropertyCorp = PropertyCorp;
        }

        public String getCheckTime() {
            return CheckTime;
        }

        public void setCheckTime(String CheckTime) {
            this.CheckTime = CheckTime;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public int getImportance() {
            return Importance;
        }

        public void setImportance(int Importance) {
            this.Importance = Importance;
        }

        public int getRingRoad() {
            return RingRoad;
        }

        public void setRingRoad(int RingRoad) {
            this.RingRoad = RingRoad;
        }

        public double getAcreage2() {
            return Acreage2;
        }

        public void setAcreage2(double Acreage2) {
            this.Acreage2 = Acreage2;
        }

        public String getFlag() {
            return Flag;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        public long getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(long UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public Object getCreatIPAddress() {
            return CreatIPAddress;
        }

        public void setCreatIPAddress(Object CreatIPAddress) {
            this.CreatIPAddress = CreatIPAddress;
        }

        public int getBuildingTotal() {
            return BuildingTotal;
        }

        public void setBuildingTotal(int BuildingTotal) {
            this.BuildingTotal = BuildingTotal;
        }

        public double getAcreage1() {
            return Acreage1;
        }

        public void setAcreage1(double Acreage1) {
            this.Acreage1 = Acreage1;
        }

        public Object getUpdateIPAddress() {
            return UpdateIPAddress;
        }

        public void setUpdateIPAddress(Object UpdateIPAddress) {
            this.UpdateIPAddress = UpdateIPAddress;
        }

        public String getTraffic() {
            return Traffic;
        }

        public void setTraffic(String Traffic) {
            this.Traffic = Traffic;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getSubway() {
            return Subway;
        }

        public void setSubway(String Subway) {
            this.Subway = Subway;
        }

        public int getPropertyUserid() {
            return PropertyUserid;
        }

        public void setPropertyUserid(int PropertyUserid) {
            this.PropertyUserid = PropertyUserid;
        }

        public String getBuildingType() {
            return BuildingType;
        }

        public void setBuildingType(String BuildingType) {
            this.BuildingType = BuildingType;
        }

        public String getGuanZhuLouPanId() {
            return guanZhuLouPanId;
        }

        public void setGuanZhuLouPanId(String guanZhuLouPanId) {
            this.guanZhuLouPanId = guanZhuLouPanId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ShoppingArea);
            dest.writeString(SellTelephone);
            dest.writeString(OpenTime);
            dest.writeDouble(OverheadCost);
            dest.writeDouble(CubageRatio);
            dest.writeInt(ID);
            dest.writeInt(CityID);
            dest.writeString(Equipment);
            dest.writeInt(SellState);
            dest.writeString(SellAddress);
            dest.writeString(MainPic);
            dest.writeString(PropertyName);
            dest.writeString(AgentSaler);
            dest.writeLong(CreatTime);
            dest.writeInt(PlateID);
            dest.writeInt(UpdateUserID);
            dest.writeString(AveragePrice);
            dest.writeString(SellLicence);
            dest.writeInt(StateTag);
            dest.writeInt(BoroughID);
            dest.writeInt(CreatUserID);
            dest.writeString(PropertyCode);
            dest.writeInt(ParkingSpace);
            dest.writeDouble(VirescenceRatio);
            dest.writeString(Developer);
            dest.writeString(SubwayStation);
            dest.writeString(BriefIntroduction);
            dest.writeString(Decoration);
            dest.writeString(FinishTime);
            dest.writeString(PropertyCorp);
            dest.writeString(CheckTime);
            dest.writeInt(Importance);
            dest.writeInt(RingRoad);
            dest.writeDouble(Acreage2);
            dest.writeString(Flag);
            dest.writeLong(UpdateTime);
            dest.writeInt(BuildingTotal);
            dest.writeDouble(Acreage1);
            dest.writeString(Traffic);
            dest.writeString(Address);
            dest.writeString(Subway);
            dest.writeInt(PropertyUserid);
            dest.writeString(BuildingType);
            dest.writeString(Advantage); //物业亮点
            dest.writeString(Attribute);  //物业特点
            dest.writeString(Process);  //进度
            dest.writeString(TheWords); //语音
            dest.writeString(guanZhuLouPanId);
            dest.writeString(Longitude);
            dest.writeString(Latitude);
            dest.writeString(AgentEndtime_1);
            dest.writeString(AgentStartime_1);
            dest.writeString(Feature);
            dest.writeString(maxAcreage);
            dest.writeString(minAcreage);
        }
    }

    /**
     * Seven fields, six of them parceled; AgentMemberCount is set by the full constructor and its
     * setter and kept by Java serialization, but is absent from the Parcel form.
     */
    public static class MessBean implements Parcelable,Serializable {

        /**
         * TotalHouse and ReportCustomer are the only int fields; AveragePrice is stored as a
         * String here as in XmxqBean.
         */
        private int TotalHouse;
        private int ReportCustomer;
        private String Address;
        private String AveragePrice;
        private String AgentMemberCount;
        private String BuildingType;
        private String PropertyName;
        public MessBean() {
        }

        /**
         * Assigns all seven fields, including AgentMemberCount, which the Parcel path does not
         * carry.
         */
        public MessBean(int totalHouse, int reportCustomer, String address, String averagePrice, String agentMemberCount, String buildingType, String propertyName) {
            TotalHouse = totalHouse;
            ReportCustomer = reportCustomer;
            Address = address;
            AveragePrice = averagePrice;
            AgentMemberCount = agentMemberCount;
            BuildingType = buildingType;
            PropertyName = propertyName;
        }

        /**
         * Six reads with AgentMemberCount skipped, so an instance built with agentMemberCount "5",
         * parceled and rebuilt here has null there while the other six fields match.
         */
        protected MessBean(Parcel in) {
            TotalHouse = in.readInt();
            ReportCustomer = in.readInt();
            Address = in.readString();
            AveragePrice = in.readString();
            BuildingType = in.readString();
            PropertyName = in.readString();
        }

        public static final Creator<MessBean> CREATOR = new Creator<MessBean>() {
            @Override
            public MessBean createFromParcel(Parcel in) {
                return new MessBean(in);
            }

            @Override
            public MessBean[] newArray(int size) {
                return new MessBean[size];
            }
        };

        public int getTotalHouse() {
            return TotalHouse;
        }

        public void setTotalHouse(int TotalHouse) {
            this.TotalHouse = TotalHouse;
        }

        public int getReportCustomer() {
            return ReportCustomer;
        }

        public void setReportCustomer(int ReportCustomer) {
            this.ReportCustomer = ReportCustomer;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAveragePrice() {
            return AveragePrice;
        }

        public void setAveragePrice(String AveragePrice) {
            this.AveragePrice = AveragePrice;
        }

        public String getAgentMemberCount() {
            return AgentMemberCount;
        }

        public void setAgentMemberCount(String AgentMemberCount) {
            this.AgentMemberCount = AgentMemberCount;
        }

        public String getBuildingType() {
            return BuildingType;
        }

        public void setBuildingType(String BuildingType) {
            this.BuildingType = BuildingType;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String PropertyName) {
            this.PropertyName = PropertyName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(TotalHouse);
            dest.writeInt(ReportCustomer);
            dest.writeString(Address);
            dest.writeString(AveragePrice);
            dest.writeString(BuildingType);
            dest.writeString(PropertyName);
        }
    }

    /**
     * All ten fields are parceled and read back in the same order. There is no public constructor:
     * the protected Parcel one is visible only within this package and to subclasses, so other
     * code obtains instances through CREATOR or deserialization.
     */
    public static class AdvertisingVideo implements Serializable,Parcelable{

        /**
         * userFlag and appFlag are ints, unlike the String Flag fields of the other nested
         * classes; nothing converts between the two forms.
         */
        private int userFlag;
        private int serialNumber;
        private String imageUrl;
        private String fileUrl;
        private int id;
        private String synopsis;
        private int appFlag;
        private String title;
        /**
         * videoLength and videoSize are Strings; nothing here parses them into numbers.
         */
        private String videoLength;
        private String videoSize;

        /**
         * Sequence is two ints, two Strings, an int, a String, an int, then three Strings;
         * writeToParcel follows the same sequence.
         */
        protected AdvertisingVideo(Parcel in) {
            userFlag = in.readInt();
            serialNumber = in.readInt();
            imageUrl = in.readString();
            fileUrl = in.readString();
            id = in.readInt();
            synopsis = in.readString();
            appFlag = in.readInt();
            title = in.readString();
            videoLength = in.readString();
            videoSize = in.readString();
        }

        public static final Creator<AdvertisingVideo> CREATOR = new Creator<AdvertisingVideo>() {
            @Override
            public AdvertisingVideo createFromParcel(Parcel in) {
                return new AdvertisingVideo(in);
            }

            @Override
            public AdvertisingVideo[] newArray(int size) {
                return new AdvertisingVideo[size];
            }
        };

        public int getUserFlag() {
            return userFlag;
        }

        public void setUserFlag(int userFlag) {
            this.userFlag = userFlag;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public int getAppFlag() {
            return appFlag;
        }

        public void setAppFlag(int appFlag) {
            this.appFlag = appFlag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(String videoLength) {
            this.videoLength = videoLength;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userFlag);
            dest.writeInt(serialNumber);
            dest.writeString(imageUrl);
            dest.writeString(fileUrl);
            dest.writeInt(id);
            dest.writeString(synopsis);
            dest.writeInt(appFlag);
            dest.writeString(title);
            dest.writeString(videoLength);
            dest.writeString(videoSize);
        }
    }


    /**
     * All fourteen fields are both parceled and serialized, so either path restores a full copy.
     */
    public static class Prostate implements Parcelable,Serializable {

        private String LinkName;
        private long CreatTime;
        private String Telephone;
        private String Title;
        private int ClassType;
        private int CreatUserID;
        private String Flag;
        private String ImgUrl;
        /**
         * IsLink is a String rather than a boolean; interpreting its text is left to callers.
         */
        private String IsLink;
        private int PropertyID;
        private String RContent;
        private long UpdateTime;
        private int UpdateUserID;
        private int ID;

        public Prostate() {
        }

        /**
         * The RContent and ID parameters share the field names exactly, so those two assignments
         * need this.; the rest differ by case.
         */
        public Prostate(String linkName, long creatTime, String telephone, String title, int classType, int creatUserID, String flag, String imgUrl, String isLink, int propertyID, String RContent, long updateTime, int updateUserID, int ID) {
            LinkName = linkName;
            CreatTime = creatTime;
            Telephone = telephone;
            Title = title;
            ClassType = classType;
            CreatUserID = creatUserID;
            Flag = flag;
            ImgUrl = imgUrl;
            IsLink = isLink;
            PropertyID = propertyID;
            this.RContent = RContent;
            UpdateTime = updateTime;
            UpdateUserID = updateUserID;
            this.ID = ID;
        }

        /**
         * CreatTime and UpdateTime are the only longs; the remaining numbers are ints, matching
         * the write calls one for one.
         */
        protected Prostate(Parcel in) {
            LinkName = in.readString();
            CreatTime = in.readLong();
            Telephone = in.readString();
            Title = in.readString();
            ClassType = in.readInt();
            CreatUserID = in.readInt();
            Flag = in.readString();
            ImgUrl = in.readString();
            IsLink = in.readString();
            PropertyID = in.readInt();
            RContent = in.readString();
            UpdateTime = in.readLong();
            UpdateUserID = in.readInt();
            ID = in.readInt();
        }

        public static final Creator<Prostate> CREATOR = new Creator<Prostate>() {
            @Override
            public Prostate createFromParcel(Parcel in) {
                return new Prostate(in);
            }

            @Override
            public Prostate[] newArray(int size) {
                return new Prostate[size];
            }
        };

        public String getLinkName() {
            return LinkName;
        }

        public void setLinkName(String LinkName) {
            this.LinkName = LinkName;
        }

        public long getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(long CreatTime) {
            this.CreatTime = CreatTime;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getClassType() {
            return ClassType;
        }

        public void setClassType(int ClassType) {
            this.ClassType = ClassType;
        }

        public int getCreatUserID() {
            return CreatUserID;
        }

        public void setCreatUserID(int CreatUserID) {
            this.CreatUserID = CreatUserID;
        }

        public String getFlag() {
            return Flag;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getIsLink() {
            return IsLink;
        }

        public void setIsLink(String IsLink) {
            this.IsLink = IsLink;
        }

        public int getPropertyID() {
            return PropertyID;
        }

        public void setPropertyID(int PropertyID) {
            this.PropertyID = PropertyID;
        }

        public String getRContent() {
            return RContent;
        }

        public void setRContent(String RContent) {
            this.RContent = RContent;
        }

        public long getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(long UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public int getUpdateUserID() {
            return UpdateUserID;
        }

        public void setUpdateUserID(int UpdateUserID) {
            this.UpdateUserID = UpdateUserID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(LinkName);
            dest.writeLong(CreatTime);
            dest.writeString(Telephone);
            dest.writeString(Title);
            dest.writeInt(ClassType);
            dest.writeInt(CreatUserID);
            dest.writeString(Flag);
            dest.writeString(ImgUrl);
            dest.writeString(IsLink);
            dest.writeInt(PropertyID);
            dest.writeString(RContent);
            dest.writeLong(UpdateTime);
            dest.writeInt(UpdateUserID);
            dest.writeInt(ID);
        }
    }

    /**
     * Both fields are Strings, CommissionMoney included, so no arithmetic or formatting is done on
     * it here.
     */
    public static class YjfaBean implements Parcelable,Serializable {

        private String CommissionAdword;
        private String CommissionMoney;

        public YjfaBean() {
        }

        public YjfaBean(String commissionAdword, String commissionMoney) {
            CommissionAdword = commissionAdword;
            CommissionMoney = commissionMoney;
        }

        /**
         * Reads CommissionAdword then CommissionMoney, the order writeToParcel uses; swapping them
         * would exchange the two values silently since both are Strings.
         */
        protected YjfaBean(Parcel in) {
            CommissionAdword = in.readString();
            CommissionMoney = in.readString();
        }

        public static final Creator<YjfaBean> CREATOR = new Creator<YjfaBean>() {
            @Override
            public YjfaBean createFromParcel(Parcel in) {
                return new YjfaBean(in);
            }

            @Override
            public YjfaBean[] newArray(int size) {
                return new YjfaBean[size];
            }
        };

        public String getCommissionAdword() {
            return CommissionAdword;
        }

        public void setCommissionAdword(String CommissionAdword) {
            this.CommissionAdword = CommissionAdword;
        }

        public String getCommissionMoney() {
            return CommissionMoney;
        }

        public void setCommissionMoney(String commissionMoney) {
            CommissionMoney = commissionMoney;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(CommissionAdword);
            dest.writeString(CommissionMoney);
        }
    }

    /**
     * Three String fields, all parceled; only the no-arg and Parcel constructors exist, so values
     * come from setters, CREATOR or deserialization.
     */
    public static class AnChangTuiJian1Bean implements Serializable, Parcelable {

        private String name;
        private String Random;
        private String mobile;

        public AnChangTuiJian1Bean() {
        }

        protected AnChangTuiJian1Bean(Parcel in) {
            name = in.readString();
            // Random sits between name and mobile in both read and write order; since all three
            // are Strings, a reordering would exchange values without any error.
            Random = in.readString();
            mobile = in.readString();
        }

        public static final Creator<AnChangTuiJian1Bean> CREATOR = new Creator<AnChangTuiJian1Bean>() {
            @Override
            public AnChangTuiJian1Bean createFromParcel(Parcel in) {
                return new AnChangTuiJian1Bean(in);
            }

            @Override
            public AnChangTuiJian1Bean[] newArray(int size) {
                return new AnChangTuiJian1Bean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRandom() {
            return Random;
        }

        public void setRandom(String Random) {
            this.Random = Random;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(Random);
            dest.writeString(mobile);
        }
    }

    /**
     * Holds a single String, FollowPropertyArr, as its only parcel value; no field of
     * ProjectDetailsBean has this type.
     */
    public static class GuanZhuLouPanIdBean implements Parcelable,Serializable {

        private String FollowPropertyArr;

        public GuanZhuLouPanIdBean() {
        }

        /**
         * With one value there is no ordering risk yet, but any added field must be written and
         * read at matching positions.
         */
        protected GuanZhuLouPanIdBean(Parcel in) {
            FollowPropertyArr = in.readString();
        }

        public static final Creator<GuanZhuLouPanIdBean> CREATOR = new Creator<GuanZhuLouPanIdBean>() {
            @Override
            public GuanZhuLouPanIdBean createFromParcel(Parcel in) {
                return new GuanZhuLouPanIdBean(in);
            }

            @Override
            public GuanZhuLouPanIdBean[] newArray(int size) {
                return new GuanZhuLouPanIdBean[size];
            }
        };

        public String getFollowPropertyArr() {
            return FollowPropertyArr;
        }

        public void setFollowPropertyArr(String followPropertyArr) {
            FollowPropertyArr = followPropertyArr;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(FollowPropertyArr);
        }
    }
}
