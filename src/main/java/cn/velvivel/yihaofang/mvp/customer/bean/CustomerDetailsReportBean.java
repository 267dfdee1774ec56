/*
 * Holds one report record for a customer and carries it either as a Serializable object or as a
 * Parcelable. writeToParcel and the protected Parcel constructor, reached through CREATOR, move
 * eleven values in one shared sequence. HouseValuation, Decoration and LookTime, all typed Object,
 * are outside that sequence and are null on an instance rebuilt from a parcel. Lists of these
 * records come from CustomerDetailsInfoBean.getBBDetail and CustomerInReportDetailsBean.getInfo.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 报备信息
 */
public class CustomerDetailsReportBean implements Serializable, ICustomerDetailsBean {
    private String PropertyName;
    private String CreatTime;
    private String FullName;
    private String PhoneNum;
    private String LookHomeDate;
    private String name;
    private String Shuttle;
    private String CarTime;
    /**
     * HouseValuation and Decoration accept any object and are never parcelled.
     */
    private Object HouseValuation;
    private Object Decoration;
    /**
     * The two ints sit between CarTime and placeUserPhoneNumber in the parcel sequence, so the
     * constructor must call readInt at that same point.
     */
    private int VisitorsNumber;
    private int LookTimeMinute;
    private Object LookTime;
    private String placeUserPhoneNumber;

    /**
     * Reads the eleven parcelled values in writeToParcel's order and leaves the three Object
     * fields at null. Changing the order on one side alone misassigns every later value.
     */
    protected CustomerDetailsReportBean(Parcel in) {
        PropertyName = in.readString();
        CreatTime = in.readString();
        FullName = in.readString();
        PhoneNum = in.readString();
        LookHomeDate = in.readString();
        name = in.readString();
        Shuttle = in.readString();
        CarTime = in.readString();
        VisitorsNumber = in.readInt();
        LookTimeMinute = in.readInt();
        placeUserPhoneNumber = in.readString();
    }

    /**
     * Writes strings and ints in the order the constructor reads them; flags is not used, and null
     * strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PropertyName);
        dest.writeString(CreatTime);
        dest.writeString(FullName);
        dest.writeString(PhoneNum);
        dest.writeString(LookHomeDate);
        dest.writeString(name);
        dest.writeString(Shuttle);
        dest.writeString(CarTime);
        dest.writeInt(VisitorsNumber);
        dest.writeInt(LookTimeMinute);
        dest.writeString(placeUserPhoneNumber);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory that the Parcelable machinery calls to rebuild single instances through the
     * protected constructor and to allocate arrays.
     */
    public static final Parcelable.Creator<CustomerDetailsReportBean> CREATOR = new Parcelable.Creator<CustomerDetailsReportBean>() {
        @Override
        public CustomerDetailsReportBean createFromParcel(Parcel in) {
            return new CustomerDetailsReportBean(in);
        }

        @Override
        public CustomerDetailsReportBean[] newArray(int size) {
            return new CustomerDetailsReportBean[size];
        }
    };

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String propertyName) {
        PropertyName = propertyName;
    }

    public String getCreatTime() {
        return CreatTime;
    }

    public void setCreatTime(String creatTime) {
        CreatTime = creatTime;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }

    public String getLookHomeDate() {
        return LookHomeDate;
    }

    public void setLookHomeDate(String lookHomeDate) {
        LookHomeDate = lookHomeDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShuttle() {
        return Shuttle;
    }

    public void setShuttle(String shuttle) {
        Shuttle = shuttle;
    }

    public String getCarTime() {
        return CarTime;
    }

    public void setCarTime(String carTime) {
        CarTime = carTime;
    }

    public Object getHouseValuation() {
        return HouseValuation;
    }

    public void setHouseValuation(Object houseValuation) {
        HouseValuation = houseValuation;
    }

    public Object getDecoration() {
        return Decoration;
    }

    public void setDecoration(Object decoration) {
        Decoration = decoration;
    }

    public int getVisitorsNumber() {
        return VisitorsNumber;
    }

    public void setVisitorsNumber(int visitorsNumber) {
        VisitorsNumber = visitorsNumber;
    }

    public int getLookTimeMinute() {
        return LookTimeMinute;
    }

    public void setLookTimeMinute(int lookTimeMinute) {
        LookTimeMinute = lookTimeMinute;
    }

    /**
     * LookTime is separate from the int LookTimeMinute. Only the minute value is parcelled, so
     * this getter returns null after unparceling.
     */
    public Object getLookTime() {
        return LookTime;
    }

    public void setLookTime(Object lookTime) {
        LookTime = lookTime;
    }

    public String getPlaceUserPhoneNumber() {
        return placeUserPhoneNumber;
    }

    public void setPlaceUserPhoneNumber(String placeUserPhoneNumber) {
        this.placeUserPhoneNumber = placeUserPhoneNumber;
    }
}
