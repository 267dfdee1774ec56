/*
 * Holds one deal record for a customer and lets it travel between Android components either as a
 * Serializable object or as a Parcelable. writeToParcel and the protected Parcel constructor,
 * which CREATOR calls, form a pair: nineteen values go into the parcel and come back out in the
 * same sequence. TradingTime is the one field outside that pair. It survives Java serialization
 * only when its runtime value is itself serializable, and it is null on any instance rebuilt from
 * a parcel. Getters and setters are plain field access with no checks.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 成交信息
 */
public class CustomerDetailsDealBean implements Serializable ,ICustomerDetailsBean {
    private String CreatTime;
    private String SignTime;
    private String banNO;
    /**
     * DealArea is the only floating-point field and moves through the parcel with writeDouble and
     * readDouble.
     */
    private double DealArea;
    /**
     * getCJDetail in CustomerDetailsInfoBean reads this value and drops any record whose
     * HouseSaleType is 401.
     */
    private int HouseSaleType;
    private String saleMobile;
    private String phoneNum;
    private String Remark;
    /**
     * SignMoney, GroupShouldpay, GroupActualpay and SalePrice are ints, so they hold only whole
     * numbers within the int range.
     */
    private int SignMoney;
    private String AssistantState;
    private String GroupStateTitle;
    private String propertyName;
    private String placeUserName;
    /**
     * Typed Object, so any value can be stored; it is neither written to nor read from the parcel.
     */
    private Object TradingTime;
    private String name;
    private int GroupShouldpay;
    private int GroupActualpay;
    private int SalePrice;
    private String fullname;
    private String adWord;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * Adding, removing or reordering a read on one side alone shifts every later value into the
     * wrong field. Because it is protected, code outside the package and its subclasses reaches it
     * through CREATOR.
     */
    protected CustomerDetailsDealBean(Parcel in) {
        CreatTime = in.readString();
        SignTime = in.readString();
        banNO = in.readString();
        DealArea = in.readDouble();
        HouseSaleType = in.readInt();
        saleMobile = in.readString();
        phoneNum = in.readString();
        Remark = in.readString();
        SignMoney = in.readInt();
        AssistantState = in.readString();
        GroupStateTitle = in.readString();
        propertyName = in.readString();
        placeUserName = in.readString();
        // TradingTime has no read between placeUserName and name, which matches the gap in
        // writeToParcel.
        name = in.readString();
        GroupShouldpay = in.readInt();
        GroupActualpay = in.readInt();
        SalePrice = in.readInt();
        fullname = in.readString();
        adWord = in.readString();
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor mirrors; writeString and
     * readString carry null strings through unchanged, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CreatTime);
        dest.writeString(SignTime);
        dest.writeString(banNO);
        dest.writeDouble(DealArea);
        dest.writeInt(HouseSaleType);
        dest.writeString(saleMobile);
        dest.writeString(phoneNum);
        dest.writeString(Remark);
        dest.writeInt(SignMoney);
        dest.writeString(AssistantState);
        dest.writeString(GroupStateTitle);
        dest.writeString(propertyName);
        dest.writeString(placeUserName);
        dest.writeString(name);
        dest.writeInt(GroupShouldpay);
        dest.writeInt(GroupActualpay);
        dest.writeInt(SalePrice);
        dest.writeString(fullname);
        dest.writeString(adWord);
    }

    /**
     * Returns 0 because the parcel holds only strings and primitives, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory used by the Parcelable machinery: createFromParcel delegates to the protected
     * constructor, and newArray allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CustomerDetailsDealBean> CREATOR = new Parcelable.Creator<CustomerDetailsDealBean>() {
        @Override
        public CustomerDetailsDealBean createFromParcel(Parcel in) {
            return new CustomerDetailsDealBean(in);
        }

        @Override
        public CustomerDetailsDealBean[] newArray(int size) {
            return new CustomerDetailsDealBean[size];
        }
    };

    public String getCreatTime() {
        return CreatTime;
    }

    public void setCreatTime(String creatTime) {
        CreatTime = creatTime;
    }

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }

    public String getBanNO() {
        return banNO;
    }

    public void setBanNO(String banNO) {
        this.banNO = banNO;
    }

    public double getDealArea() {
        return DealArea;
    }

    public void setDealArea(double dealArea) {
        DealArea = dealArea;
    }

    public int getHouseSaleType() {
        return HouseSaleType;
    }

    public void setHouseSaleType(int houseSaleType) {
        HouseSaleType = houseSaleType;
    }

    public String getSaleMobile() {
        return saleMobile;
    }

    public void setSaleMobile(String saleMobile) {
        this.saleMobile = saleMobile;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getSignMoney() {
        return SignMoney;
    }

    public void setSignMoney(int signMoney) {
        SignMoney = signMoney;
    }

    public String getAssistantState() {
        return AssistantState;
    }

    public void setAssistantState(String assistantState) {
        AssistantState = assistantState;
    }

    public String getGroupStateTitle() {
        return GroupStateTitle;
    }

    public void setGroupStateTitle(String groupStateTitle) {
        GroupStateTitle = groupStateTitle;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPlaceUserName() {
        return placeUserName;
    }

    public void setPlaceUserName(String placeUserName) {
        this.placeUserName = placeUserName;
    }

    /**
     * Returns the stored object as is; on an instance rebuilt from a parcel this is null.
     */
    public Object getTradingTime() {
        return TradingTime;
    }

    public void setTradingTime(Object tradingTime) {
        TradingTime = tradingTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGroupShouldpay() {
        return GroupShouldpay;
    }

    public void setGroupShouldpay(int groupShouldpay) {
        GroupShouldpay = groupShouldpay;
    }

    public int getGroupActualpay() {
        return GroupActualpay;
    }

    public void setGroupActualpay(int groupActualpay) {
        GroupActualpay = groupActualpay;
    }

    public int getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(int salePrice) {
        SalePrice = salePrice;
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
}
