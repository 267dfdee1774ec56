/*
 * Holds a flat record of forty-six values: fifteen ints, two longs, two Strings and twenty-seven
 * untyped Object slots, each with one getter and one setter. Values enter only through the
 * setters; nothing here checks, converts or links one field to another. The class is Serializable,
 * so Java serialization can write the whole record, including whatever objects the Object fields
 * hold at that moment. toString prints every field in declaration order.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's shape.
 * Adding, removing or retyping a field changes that value, and bytes written before the change
 * then fail to load with InvalidClassException.
 */
public class CustomerAnalyBean implements Serializable{

    /**
     * Typed Object, so the field holds whatever the setter receives and callers must check or cast
     * it. Because the class is Serializable, any value held here must itself be Serializable when
     * the record is written, or writeObject throws NotSerializableException.
     */
    private Object SaleNo;
    /**
     * Primitive int fields default to 0, so an unset value cannot be told apart from an explicit
     * 0.
     */
    private int ECommisionID;
    private Object LookerArea;
    private Object CustomerResistance;
    private Object PrivateCars;
    private Object AskKey;
    private Object VisitingAgePart;
    private int CreatUserID;
    private Object IsCredit;
    private Object LookStructure;
    /**
     * One of the two String fields; toString wraps it in single quotes, unlike the int, long and
     * Object fields.
     */
    private String SeeState;
    private int HouseSaleType;
    private Object Worker;
    private Object VisitingPlace;
    /**
     * An int holds only whole numbers, so a setter caller passing a fractional amount must round
     * or truncate first.
     */
    private int ContractAmount;
    private int SalesOfficesUserid;
    private Object MembersFamily;
    private Object SupplementData;
    private int ID;
    private int PropertyID;
    private int EndCommission;
    private Object IsLimit;
    private int PropertyBanID;
    private Object BuyRemark;
    private Object Thing;
    /**
     * The other String field that toString quotes; a null here prints as Flag='null'.
     */
    private String Flag;
    private Object SignSalesPrice;
    private Object Duty;
    private Object LoanType;
    /**
     * A long rather than an int, so values beyond the int limit of 2147483647 fit. Nothing in this
     * class interprets the number.
     */
    private long UpdateTime;
    private Object WorkAddress;
    private int MemberID;
    /**
     * Also a long, holding the same range as UpdateTime; it is returned and printed exactly as
     * set.
     */
    private long CreatTime;
    private Object CustomerEnjoy;
    private Object SignedMoney;
    private Object IsSeat;
    private Object HaveHouseCount;
    private int CustomerID;
    private Object Address;
    private int PlaceUserid;
    private int UpdateUserID;
    private Object Position;
    private Object Purpose;
    private int PaidAmount;
    private int HouseID;
    private Object Industry;

    /**
     * Returns the raw Object with no cast; null means the setter was never called or was called
     * with null.
     */
    public Object getSaleNo() {
        return SaleNo;
    }

    /**
     * Stores the reference as given, so a mutable object passed in and later changed shows the
     * change here, in toString and in serialized output.
     */
    public void setSaleNo(Object SaleNo) {
        this.SaleNo = SaleNo;
    }

    public int getECommisionID() {
        return ECommisionID;
    }

    public void setECommisionID(int ECommisionID) {
        this.ECommisionID = ECommisionID;
    }

    public Object getLookerArea() {
        return LookerArea;
    }

    public void setLookerArea(Object LookerArea) {
        this.LookerArea = LookerArea;
    }

    public Object getCustomerResistance() {
        return CustomerResistance;
    }

    public void setCustomerResistance(Object CustomerResistance) {
        this.CustomerResistance = CustomerResistance;
    }

    public Object getPrivateCars() {
        return PrivateCars;
    }

    public void setPrivateCars(Object PrivateCars) {
        this.PrivateCars = PrivateCars;
    }

    public Object getAskKey() {
        return AskKey;
    }

    public void setAskKey(Object AskKey) {
        this.AskKey = AskKey;
    }

    public Object getVisitingAgePart() {
        return VisitingAgePart;
    }

    public void setVisitingAgePart(Object VisitingAgePart) {
        this.VisitingAgePart = VisitingAgePart;
    }

    public int getCreatUserID() {
        return CreatUserID;
    }

    public void setCreatUserID(int CreatUserID) {
        this.CreatUserID = CreatUserID;
    }

    public Object getIsCredit() {
        return IsCredit;
    }

    public void setIsCredit(Object IsCredit) {
        this.IsCredit = IsCredit;
    }

    public Object getLookStructure() {
        return LookStructure;
    }

    public void setLookStructure(Object LookStructure) {
        this.LookStructure = LookStructure;
    }

    public String getSeeState() {
        return SeeState;
    }

    public void setSeeState(String SeeState) {
        this.SeeState = SeeState;
    }

    public int getHouseSaleType() {
        return HouseSaleType;
    }

    public void setHouseSaleType(int HouseSaleType) {
        this.HouseSaleType = HouseSaleType;
    }

    public Object getWorker() {
        return Worker;
    }

    public void setWorker(Object Worker) {
        this.Worker = Worker;
    }

    public Object getVisitingPlace() {
        return VisitingPlace;
    }

    public void setVisitingPlace(Object VisitingPlace) {
        this.VisitingPlace = VisitingPlace;
    }

    public int getContractAmount() {
        return ContractAmount;
    }

    public void setContractAmount(int ContractAmount) {
        this.ContractAmount = ContractAmount;
    }

    public int getSalesOfficesUserid() {
        return SalesOfficesUserid;
    }

    public void setSalesOfficesUserid(int SalesOfficesUserid) {
        this.SalesOfficesUserid = SalesOfficesUserid;
    }

    public Object getMembersFamily() {
        return MembersFamily;
    }

    public void setMembersFamily(Object MembersFamily) {
        this.MembersFamily = MembersFamily;
    }

    public Object getSupplementData() {
        return SupplementData;
    }

    public void setSupplementData(Object SupplementData) {
        this.SupplementData = SupplementData;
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

    public int getEndCommission() {
        return EndCommission;
    }

    public void setEndCommission(int EndCommission) {
        this.EndCommission = EndCommission;
    }

    public Object getIsLimit() {
        return IsLimit;
    }

    public void setIsLimit(Object IsLimit) {
        this.IsLimit = IsLimit;
    }

    public int getPropertyBanID() {
        return PropertyBanID;
    }

    public void setPropertyBanID(int PropertyBanID) {
        this.PropertyBanID = PropertyBanID;
    }

    public Object getBuyRemark() {
        return BuyRemark;
    }

    public void setBuyRemark(Object BuyRemark) {
        this.BuyRemark = BuyRemark;
    }

    public Object getThing() {
        return Thing;
    }

    public void setThing(Object Thing) {
        this.Thing = Thing;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public Object getSignSalesPrice() {
        return SignSalesPrice;
    }

    public void setSignSalesPrice(Object SignSalesPrice) {
        this.SignSalesPrice = SignSalesPrice;
    }

    public Object getDuty() {
        return Duty;
    }

    public void setDuty(Object Duty) {
        this.Duty = Duty;
    }

    public Object getLoanType() {
        return LoanType;
    }

    public void setLoanType(Object LoanType) {
        this.LoanType = LoanType;
    }

    /**
     * Returns the stored long unchanged; no conversion to a date or time type happens here.
     */
    public long getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(long UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public Object getWorkAddress() {
        return WorkAddress;
    }

    public void setWorkAddress(Object WorkAddress) {
        this.WorkAddress = WorkAddress;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int MemberID) {
        this.MemberID = MemberID;
    }

    public long getCreatTime() {
        return CreatTime;
    }

    public void setCreatTime(long CreatTime) {
        this.CreatTime = CreatTime;
    }

    public Object getCustomerEnjoy() {
        return CustomerEnjoy;
    }

    public void setCustomerEnjoy(Object CustomerEnjoy) {
        this.CustomerEnjoy = CustomerEnjoy;
    }

    public Object getSignedMoney() {
        return SignedMoney;
    }

    public void setSignedMoney(Object SignedMoney) {
        this.SignedMoney = SignedMoney;
    }

    public Object getIsSeat() {
        return IsSeat;
    }

    public void setIsSeat(Object IsSeat) {
        this.IsSeat = IsSeat;
    }

    public Object getHaveHouseCount() {
        return HaveHouseCount;
    }

    public void setHaveHouseCount(Object HaveHouseCount) {
        this.HaveHouseCount = HaveHouseCount;
    }

    /**
     * Like the other int getters, this returns 0 when the setter was never called.
     */
    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }

    public Object getAddress() {
        return Address;
    }

    public void setAddress(Object Address) {
        this.Address = Address;
    }

    public int getPlaceUserid() {
        return PlaceUserid;
    }

    public void setPlaceUserid(int PlaceUserid) {
        this.PlaceUserid = PlaceUserid;
    }

    public int getUpdateUserID() {
        return UpdateUserID;
    }

    public void setUpdateUserID(int UpdateUserID) {
        this.UpdateUserID = UpdateUserID;
    }

    public Object getPosition() {
        return Position;
    }

    public void setPosition(Object Position) {
        this.Position = Position;
    }

    public Object getPurpose() {
        return Purpose;
    }

    public void setPurpose(Object Purpose) {
        this.Purpose = Purpose;
    }

    public int getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(int PaidAmount) {
        this.PaidAmount = PaidAmount;
    }

    public int getHouseID() {
        return HouseID;
    }

    public void setHouseID(int HouseID) {
        this.HouseID = HouseID;
    }

    public Object getIndustry() {
        return Industry;
    }

    /**
     * Stores the reference as given, like every other Object setter; the value must be
     * Serializable before this record is serialized.
     */
    public void setIndustry(Object Industry) {
        this.Industry = Industry;
    }

    /**
     * Prints the fields in declaration order. String fields are quoted and all others are
     * unquoted, and Object fields print through their own toString or as null.
     */
    @Override public String toString() {
        // Worked example: with ID 7, Flag "A" and SeeState left null, the output contains ",
        // SeeState='null'", ", ID=7" and ", Flag='A'", and every unset Object field prints as
        // null.
        return "CustomerAnalyBean{"
                + "SaleNo="
                + SaleNo
                + ", ECommisionID="
                + ECommisionID
                + ", LookerArea="
                + LookerArea
                + ", CustomerResistance="
                + CustomerResistance
                + ", PrivateCars="
                + PrivateCars
                + ", AskKey="
                + AskKey
                + ", VisitingAgePart="
                + VisitingAgePart
                + ", CreatUserID="
                + CreatUserID
                + ", IsCredit="
                + IsCredit
                + ", LookStructure="
                + LookStructure
                + ", SeeState='"
                + SeeState
                + '\''
                + ", HouseSaleType="
                + HouseSaleType
                + ", Worker="
                + Worker
                + ", VisitingPlace="
                + VisitingPlace
                + ", ContractAmount="
                + ContractAmount
                + ", SalesOfficesUserid="
                + SalesOfficesUserid
                + ", MembersFamily="
                + MembersFamily
                + ", SupplementData="
                + SupplementData
                + ", ID="
                + ID
                + ", PropertyID="
                + PropertyID
                + ", EndCommission="
                + EndCommission
                + ", IsLimit="
                + IsLimit
                + ", PropertyBanID="
                + PropertyBanID
                + ", BuyRemark="
                + BuyRemark
                + ", Thing="
                + Thing
                + ", Flag='"
                + Flag
                + '\''
                + ", SignSalesPrice="
                + SignSalesPrice
                + ", Duty="
                + Duty
                + ", LoanType="
                + LoanType
                + ", UpdateTime="
                + UpdateTime
                + ", WorkAddress="
                + WorkAddress
                + ", MemberID="
                + MemberID
                + ", CreatTime="
                + CreatTime
                + ", CustomerEnjoy="
                + CustomerEnjoy
                + ", SignedMoney="
                + SignedMoney
                + ", IsSeat="
                + IsSeat
                + ", HaveHouseCount="
                + HaveHouseCount
                + ", CustomerID="
                + CustomerID
                + ", Address="
                + Address
                + ", PlaceUserid="
                + PlaceUserid
                + ", UpdateUserID="
                + UpdateUserID
                + ", Position="
                + Position
                + ", Purpose="
                + Purpose
                + ", PaidAmount="
                + PaidAmount
                + ", HouseID="
                + HouseID
                + ", Industry="
                + Industry
                + '}';
    }
}
