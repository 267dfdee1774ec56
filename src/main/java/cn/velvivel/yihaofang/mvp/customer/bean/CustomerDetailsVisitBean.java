/*
 * Holds one visit record for a customer and carries it either as a Serializable object or as a
 * Parcelable. writeToParcel and the protected Parcel constructor, reached through CREATOR, move
 * sixteen values in one shared sequence. IsSeat and NexttradeTime, typed Object, are outside that
 * sequence, so they are null on an instance rebuilt from a parcel. Lists of these records come
 * from CustomerDetailsInfoBean.getLFDetail.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 来访楼盘
 */

public class CustomerDetailsVisitBean implements Serializable, ICustomerDetailsBean {
    private String PropertyName;
    private String CreatTime;
    /**
     * Neither this field nor NexttradeTime is written to or read from the parcel.
     */
    private Object IsSeat;
    private int LookStructure;
    private Object NexttradeTime;
    /**
     * visitorCount is a String kept as received, separate from the int visitNum; each one is
     * parcelled on its own.
     */
    private String visitorCount;
    private String saleusername;
    private String Customername;
    /**
     * CustomerID is an int while MemberID is a String, so they use readInt and readString
     * respectively at their parcel positions.
     */
    private int CustomerID;
    private String GivenPrice;
    private String LookTime;
    /**
     * HouseIDarr and HouseNameArr are single strings; nothing in this class splits them or pairs
     * them.
     */
    private String HouseIDarr;
    private String Remark;
    private String MemberID;
    private String PhoneNum;
    private String HouseNameArr;
    private String saleusermobile;
    /**
     * visitNum is written and read last, so a new parcelled field can be appended after it on both
     * sides without disturbing earlier positions.
     */
    private int visitNum;

    /**
     * Reads the sixteen parcelled values in writeToParcel's order, using readInt for
     * LookStructure, CustomerID and visitNum and readString for the rest; IsSeat and NexttradeTime
     * stay null. Moving a read on one side alone misassigns every later value.
     */
    protected CustomerDetailsVisitBean(Parcel in) {
        PropertyName = in.readString();
        CreatTime = in.readString();
        LookStructure = in.readInt();
        visitorCount = in.readString();
        saleusername = in.readString();
        Customername = in.readString();
        CustomerID = in.readInt();
        GivenPrice = in.readString();
        LookTime = in.readString();
        HouseIDarr = in.readString();
        Remark = in.readString();
        MemberID = in.readString();
        PhoneNum = in.readString();
        HouseNameArr = in.readString();
        saleusermobile = in.readString();
        visitNum = in.readInt();
    }

    /**
     * Writes the values in the order the constructor reads them; flags is not used, and null
     * strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PropertyName);
        dest.writeString(CreatTime);
        dest.writeInt(LookStructure);
        dest.writeString(visitorCount);
        dest.writeString(saleusername);
        dest.writeString(Customername);
        dest.writeInt(CustomerID);
        dest.writeString(GivenPrice);
        dest.writeString(LookTime);
        dest.writeString(HouseIDarr);
        dest.writeString(Remark);
        dest.writeString(MemberID);
        dest.writeString(PhoneNum);
        dest.writeString(HouseNameArr);
        dest.writeString(saleusermobile);
        dest.writeInt(visitNum);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory that the Parcelable machinery calls to rebuild instances through the protected
     * constructor and to allocate arrays.
     */
    public static final Parcelable.Creator<CustomerDetailsVisitBean> CREATOR = new Parcelable.Creator<CustomerDetailsVisitBean>() {
        @Override
        public CustomerDetailsVisitBean createFromParcel(Parcel in) {
            return new CustomerDetailsVisitBean(in);
        }

        @Override
        public CustomerDetailsVisitBean[] newArray(int size) {
            return new CustomerDetailsVisitBean[size];
        }
    };

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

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

    /**
     * Returns the stored object unchanged; it is null after unparceling.
     */
    public Object getIsSeat() {
        return IsSeat;
    }

    public void setIsSeat(Object isSeat) {
        IsSeat = isSeat;
    }

    public int getLookStructure() {
        return LookStructure;
    }

    public void setLookStructure(int lookStructure) {
        LookStructure = lookStructure;
    }

    /**
     * This is also null on any instance created by CREATOR, because the constructor never assigns
     * it.
     */
    public Object getNexttradeTime() {
        return NexttradeTime;
    }

    public void setNexttradeTime(Object nexttradeTime) {
        NexttradeTime = nexttradeTime;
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

    public String getCustomername() {
        return Customername;
    }

    public void setCustomername(String customername) {
        Customername = customername;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int customerID) {
        CustomerID = customerID;
    }

    public String getGivenPrice() {
        return GivenPrice;
    }

    public void setGivenPrice(String givenPrice) {
        GivenPrice = givenPrice;
    }

    public String getLookTime() {
        return LookTime;
    }

    public void setLookTime(String lookTime) {
        LookTime = lookTime;
    }

    public String getHouseIDarr() {
        return HouseIDarr;
    }

    public void setHouseIDarr(String houseIDarr) {
        HouseIDarr = houseIDarr;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }

    public String getHouseNameArr() {
        return HouseNameArr;
    }

    public void setHouseNameArr(String houseNameArr) {
        HouseNameArr = houseNameArr;
    }

    public String getSaleusermobile() {
        return saleusermobile;
    }

    public void setSaleusermobile(String saleusermobile) {
        this.saleusermobile = saleusermobile;
    }
}
