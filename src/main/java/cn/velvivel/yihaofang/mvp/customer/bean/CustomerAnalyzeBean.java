/*
 * Holds one customer analysis record as a flat set of values, each behind a plain getter and
 * setter with no validation or derived logic, plus a toString that prints every field in
 * declaration order. Ids and amounts are int, the two times are long, three fields are String, and
 * the rest are typed Object, so they take whatever value is assigned, null included. Being
 * Serializable, the whole record can be written and read back by Java serialization.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it, and copies serialized before the change then fail to
 * deserialize.
 */
public class CustomerAnalyzeBean implements Serializable {

    /**
     * Typed Object: the getter hands back whatever was stored, so callers must check its runtime
     * type before casting, and the value is null until set.
     */
    private Object SaleNo;
    /**
     * Unset int fields read 0, so a 0 id cannot be told apart from one that was never set.
     */
    private int ECommisionID;
    private Object LookerArea;
    private Object CustomerResistance;
    private Object PrivateCars;
    private Object AskKey;
    private Object VisitingAgePart;
    /**
     * CreatUserID and UpdateUserID are kept as given; nothing here ties them to CreatTime or
     * UpdateTime, so callers must set each pair themselves.
     */
    private int CreatUserID;
    /**
     * IsCredit, IsLimit and IsSeat are Object rather than boolean, so there is no false default
     * and null means not set.
     */
    private Object IsCredit;
    private Object LookStructure;
    /**
     * One of three String fields; SeeState and Flag are quoted in toString, CustomerEnjoy is not.
     */
    private String SeeState;
    private int HouseSaleType;
    private Object Worker;
    private Object VisitingPlace;
    /**
     * ContractAmount, EndCommission and PaidAmount are int, so they hold whole numbers only,
     * within Integer.MIN_VALUE to Integer.MAX_VALUE.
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
    private String Flag;
    private Object SignSalesPrice;
    private Object Duty;
    private Object LoanType;
    /**
     * long rather than int, so values past about 2.1 billion fit; like the ints it reads 0 when
     * never set.
     */
    private long UpdateTime;
    private Object WorkAddress;
    private int MemberID;
    private long CreatTime;
    /**
     * Unlike SeeState and Flag, printed without surrounding quotes in toString.
     */
    private String CustomerEnjoy;
    private Object SignedMoney;
    private Object IsSeat;
    /**
     * Object rather than int, so no 0 default applies and any type may be stored.
     */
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
     * Returns the stored reference itself; no copy is made.
     */
    public Object getSaleNo() {
        return SaleNo;
    }

    /**
     * The field SaleNo and the parameter saleNo differ in case, so the bare assignment targets the
     * field; renaming the parameter to SaleNo would make it assign to itself unless this. is
     * added.
     */
    public void setSaleNo(Object saleNo) {
        SaleNo = saleNo;
    }

    public int getECommisionID() {
        return ECommisionID;
    }

    /**
     * Here the parameter shares the field's name, so this. is needed to reach the field.
     */
    public void setECommisionID(int ECommisionID) {
        this.ECommisionID = ECommisionID;
    }

    public Object getLookerArea() {
        return LookerArea;
    }

    public void setLookerArea(Object lookerArea) {
        LookerArea = lookerArea;
    }

    public Object getCustomerResistance() {
        return CustomerResistance;
    }

    public void setCustomerResistance(Object customerResistance) {
        CustomerResistance = customerResistance;
    }

    public Object getPrivateCars() {
        return PrivateCars;
    }

    public void setPrivateCars(Object privateCars) {
        PrivateCars = privateCars;
    }

    public Object getAskKey() {
        return AskKey;
    }

    public void setAskKey(Object askKey) {
        AskKey = askKey;
    }

    public Object getVisitingAgePart() {
        return VisitingAgePart;
    }

    public void setVisitingAgePart(Object visitingAgePart) {
        VisitingAgePart = visitingAgePart;
    }

    public int getCreatUserID() {
        return CreatUserID;
    }

    public void setCreatUserID(int creatUserID) {
        CreatUserID = creatUserID;
    }

    public Object getIsCredit() {
        return IsCredit;
    }

    public void setIsCredit(Object isCredit) {
        IsCredit = isCredit;
    }

    public Object getLookStructure() {
        return LookStructure;
    }

    public void setLookStructure(Object lookStructure) {
        LookStructure = lookStructure;
    }

    /**
     * May return null, since String fields have no default text.
     */
    public String getSeeState() {
        return SeeState;
    }

    public void setSeeState(String seeState) {
        SeeState = seeState;
    }

    public int getHouseSaleType() {
        return HouseSaleType;
    }

    /**
     * Accepts any int; no range check is applied.
     */
    public void setHouseSaleType(int houseSaleType) {
        HouseSaleType = houseSaleType;
    }

    public Object getWorker() {
        return Worker;
    }

    public void setWorker(Object worker) {
        Worker = worker;
    }

    public Object getVisitingPlace() {
        return VisitingPlace;
    }

    public void setVisitingPlace(Object visitingPlace) {
        VisitingPlace = visitingPlace;
    }

    public int getContractAmount() {
        return ContractAmount;
    }

    /**
     * The new amount overwrites the old one rather than adding to it.
     */
    public void setContractAmount(int contractAmount) {
        ContractAmount = contractAmount;
    }

    public int getSalesOfficesUserid() {
        return SalesOfficesUserid;
    }

    public void setSalesOfficesUserid(int salesOfficesUserid) {
        SalesOfficesUserid = salesOfficesUserid;
    }

    public Object getMembersFamily() {
        return MembersFamily;
    }

    public void setMembersFamily(Object membersFamily) {
        MembersFamily = membersFamily;
    }

    public Object getSupplementData() {
        return SupplementData;
    }

    public void setSupplementData(Object supplementData) {
        SupplementData = supplementData;
    }

    public int getID() {
        return ID;
    }

    /**
     * Same shadowing as setECommisionID: without this., ID = ID would leave the field unchanged.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public int getPropertyID() {
        return PropertyID;
    }

    public void setPropertyID(int propertyID) {
        PropertyID = propertyID;
    }

    public int getEndCommission() {
        return EndCommission;
    }

    public void setEndCommission(int endCommission) {
        EndCommission = endCommission;
    }

    public Object getIsLimit() {
        return IsLimit;
    }

    public void setIsLimit(Object isLimit) {
        IsLimit = isLimit;
    }

    public int getPropertyBanID() {
        return PropertyBanID;
    }

    public void setPropertyBanID(int propertyBanID) {
        PropertyBanID = propertyBanID;
    }

    public Object getBuyRemark() {
        return BuyRemark;
    }

    public void setBuyRemark(Object buyRemark) {
        BuyRemark = buyRemark;
    }

    public Object getThing() {
        return Thing;
    }

    public void setThing(Object thing) {
        Thing = thing;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public Object getSignSalesPrice() {
        return SignSalesPrice;
    }

    public void setSignSalesPrice(Object signSalesPrice) {
        SignSalesPrice = signSalesPrice;
    }

    public Object getDuty() {
        return Duty;
    }

    public void setDuty(Object duty) {
        Duty = duty;
    }

    public Object getLoanType() {
        return LoanType;
    }

    public void setLoanType(Object loanType) {
        LoanType = loanType;
    }

    public long getUpdateTime() {
        return UpdateTime;
    }

    /**
     * Stores the long as given with no unit or range check, so negative values are kept too.
     */
    public void setUpdateTime(long updateTime) {
        UpdateTime = updateTime;
    }

    public Object getWorkAddress() {
        return WorkAddress;
    }

    public void setWorkAddress(Object workAddress) {
        WorkAddress = workAddress;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int memberID) {
        MemberID = memberID;
    }

    public long getCreatTime() {
        return CreatTime;
    }

    public void setCreatTime(long creatTime) {
        CreatTime = creatTime;
    }

    public String getCustomerEnjoy() {
        return CustomerEnjoy;
    }

    public void setCustomerEnjoy(String customerEnjoy) {
        CustomerEnjoy = customerEnjoy;
    }

    public Object getSignedMoney() {
        return SignedMoney;
    }

    public void setSignedMoney(Object signedMoney) {
        SignedMoney = signedMoney;
    }

    public Object getIsSeat() {
        return IsSeat;
    }

    public void setIsSeat(Object isSeat) {
        IsSeat = isSeat;
    }

    public Object getHaveHouseCount() {
        return HaveHouseCount;
    }

    public void setHaveHouseCount(Object haveHouseCount) {
        HaveHouseCount = haveHouseCount;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    /**
     * Setting CustomerID does not touch ID; the two are independent fields.
     */
    public void setCustomerID(int customerID) {
        CustomerID = customerID;
    }

    public Object getAddress() {
        return Address;
    }

    public void setAddress(Object address) {
        Address = address;
    }

    public int getPlaceUserid() {
        return PlaceUserid;
    }

    public void setPlaceUserid(int placeUserid) {
        PlaceUserid = placeUserid;
    }

    public int getUpdateUserID() {
        return UpdateUserID;
    }

    public void setUpdateUserID(int updateUserID) {
        UpdateUserID = updateUserID;
    }

    public Object getPosition() {
        return Position;
    }

    public void setPosition(Object position) {
        Position = position;
    }

    public Object getPurpose() {
        return Purpose;
    }

    public void setPurpose(Object purpose) {
        Purpose = purpose;
    }

    public int getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(int paidAmount) {
        PaidAmount = paidAmount;
    }

    public int getHouseID() {
        return HouseID;
    }

    public void setHouseID(int houseID) {
        HouseID = houseID;
    }

    public Object getIndustry() {
        return Industry;
    }

    /**
     * Like every setter here it replaces the old value outright and returns nothing, so calls
     * cannot be chained.
     */
    public void setIndustry(Object industry) {
        Industry = industry;
    }

    /**
     * Builds the text by string concatenation, so Object fields print through their own toString
     * and a null prints as null.
     */
    @Override
    public String toString() {
        // The printed prefix is CustomerAnalyBean, not the class name, so log searches must use
        // that text.
        return "CustomerAnalyBean{" +
                "SaleNo=" + SaleNo +
                ", ECommisionID=" + ECommisionID +
                ", LookerArea=" + LookerArea +
                ", CustomerResistance=" + CustomerResistance +
                ", PrivateCars=" + PrivateCars +
                ", AskKey=" + AskKey +
                ", VisitingAgePart=" + VisitingAgePart +
                ", CreatUserID=" + CreatUserID +
                ", IsCredit=" + IsCredit +
                ", LookStructure=" + LookStructure +
                ", SeeState='" + SeeState + '\'' +
                ", HouseSaleType=" + HouseSaleType +
                ", Worker=" + Worker +
                ", VisitingPlace=" + VisitingPlace +
                ", ContractAmount=" + ContractAmount +
                ", SalesOfficesUserid=" + SalesOfficesUserid +
                ", MembersFamily=" + MembersFamily +
                ", SupplementData=" + SupplementData +
                ", ID=" + ID +
                ", PropertyID=" + PropertyID +
                ", EndCommission=" + EndCommission +
                ", IsLimit=" + IsLimit +
                ", PropertyBanID=" + PropertyBanID +
                ", BuyRemark=" + BuyRemark +
                ", Thing=" + Thing +
                ", Flag='" + Flag + '\'' +
                ", SignSalesPrice=" + SignSalesPrice +
                ", Duty=" + Duty +
                ", LoanType=" + LoanType +
                ", UpdateTime=" + UpdateTime +
                ", WorkAddress=" + WorkAddress +
                ", MemberID=" + MemberID +
                ", CreatTime=" + CreatTime +
                ", CustomerEnjoy=" + CustomerEnjoy +
                ", SignedMoney=" + SignedMoney +
                ", IsSeat=" + IsSeat +
                ", HaveHouseCount=" + HaveHouseCount +
                ", CustomerID=" + CustomerID +
                ", Address=" + Address +
                ", PlaceUserid=" + PlaceUserid +
                ", UpdateUserID=" + UpdateUserID +
                ", Position=" + Position +
                ", Purpose=" + Purpose +
                ", PaidAmount=" + PaidAmount +
                ", HouseID=" + HouseID +
                ", Industry=" + Industry +
                '}';
    }
}
