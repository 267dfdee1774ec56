/*
 * Holds one customer's deal detail as a tree of plain Serializable beans. The tree has a status
 * string, an InfoBean with six lists of detail records, and a TrackmapinfoBean with a track count
 * and track entries. The accessors do no validation: getters return the stored reference and
 * setters store the caller's reference. The one exception is InfoBean.getCJDetail, which filters
 * its stored list in place on every call, so reading it changes the bean. Every nested type also
 * implements Serializable, which Java object serialization needs in order to write the whole tree.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Root holder with three independent parts. None of status, info or trackmapinfo is filled from
 * another, and any part left unset stays null, so callers need a null check before reaching into
 * info or trackmapinfo.
 */
public class CustomerDealDetailBean implements Serializable {


    private TrackmapinfoBean trackmapinfo;

    public TrackmapinfoBean getTrackmapinfo() {
        return trackmapinfo;
    }

    public void setTrackmapinfo(TrackmapinfoBean trackmapinfo) {
        this.trackmapinfo = trackmapinfo;
    }

    /**
     * Kept as a plain String. Nothing here compares or restricts it, so any value passes through
     * unchanged.
     */
    private String status;
    private InfoBean info;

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

    /**
     * Groups the per-customer record lists. Apart from getCJDetail, the list accessors neither
     * copy nor check their lists, so a change made through a returned list shows up in this bean
     * and in the caller's original list.
     */
    public static class InfoBean implements Serializable {
        private List<LfimageurlBean> lfimageurl;
        private List<PropertyMessageBean> propertyMesslist;
        /**
         * The setter parameter has this field's exact name and shadows it, so setCJDetail must
         * assign through this. Inside getCJDetail the bare name refers to this field.
         */
        private List<CJDetailBean> CJDetail;
        private List<CustomerAnalyBean> CustomerAnaly;
        private List<BBDetailBean> BBDetail;
        private List<LFDetailBean> LFDetail;


        public List<LfimageurlBean> getLfimageurl() {
            return lfimageurl;
        }

        public void setLfimageurl(List<LfimageurlBean> lfimageurl) {
            this.lfimageurl = lfimageurl;
        }

        public List<PropertyMessageBean> getPropertyMesslist() {
            return propertyMesslist;
        }

        public void setPropertyMesslist(List<PropertyMessageBean> propertyMesslist) {
            this.propertyMesslist = propertyMesslist;
        }

        /**
         * Calling this getter changes state. Matching entries are removed from the list held in
         * CJDetail, so they are gone for every later reader and for serialization. The setter
         * keeps the caller's reference, so a list passed to setCJDetail loses them too. A null
         * CJDetail is returned as null, like the other list getters. The list
         * must also support remove, or an unmodifiable list throws UnsupportedOperationException.
         * Later calls find nothing left to remove.
         */
        public List<CJDetailBean> getCJDetail() {
            // Drops entries whose sale type is 401 from the stored list
            if (CJDetail == null) {
                // Without this early return, CJDetail.size() in the loop below would throw
                // NullPointerException.
                return null;
            }
            // Walks by index so that elements can be removed during the walk. size() is reread on
            // each pass, so the bound shrinks as entries are dropped.
            for (int i = 0; i < CJDetail.size(); i++) {
                // A null element in the list makes the next line throw NullPointerException; the
                // loop does not skip nulls.
                CJDetailBean cjDetailBean = CJDetail.get(i);
                // HouseSaleType is a primitive int that defaults to 0, so an entry whose sale type
                // was never set is kept.
                if (cjDetailBean.getHouseSaleType() == 401) {
                    // Passing the int i selects List.remove(int index), which removes by position
                    // rather than looking up an equal object. Every later element then shifts left
                    // by one slot.
                    CJDetail.remove(i);
                    // Steps back so the element that shifted into slot i is checked next. Example
                    // with sale types [401, 401, 7]: at i=0 the first entry is removed, giving
                    // [401, 7]. i drops to -1 and the loop's i++ returns it to 0, where the second
                    // 401 is removed, leaving [7]. Without this line i would move on to 1 and the
                    // second 401 would be kept.
                    i--;
                }
            }

            // Returns the same list object that was stored, now filtered, not a copy.
            return CJDetail;
        }

        /**
         * Stores the caller's list as is. No filtering happens until getCJDetail is next called,
         * so serializing or reading the field before that still sees entries of type 401.
         */
        public void setCJDetail(List<CJDetailBean> CJDetail) {
            this.CJDetail = CJDetail;
        }

        public List<CustomerAnalyBean> getCustomerAnaly() {
            return CustomerAnaly;
        }

        public void setCustomerAnaly(List<CustomerAnalyBean> CustomerAnaly) {
            this.CustomerAnaly = CustomerAnaly;
        }

        public List<BBDetailBean> getBBDetail() {
            return BBDetail;
        }

        public void setBBDetail(List<BBDetailBean> BBDetail) {
            this.BBDetail = BBDetail;
        }

        public List<LFDetailBean> getLFDetail() {
            return LFDetail;
        }

        public void setLFDetail(List<LFDetailBean> LFDetail) {
            this.LFDetail = LFDetail;
        }

        /**
         * One deal record. Unset int and double fields read as 0 and unset String and Object
         * fields as null. Of all these fields, only HouseSaleType is read by other code in this
         * file, in InfoBean.getCJDetail.
         */
        public static class CJDetailBean implements Serializable {

            private int SalePrice;
            private double DealArea;
            private int HouseSaleType;
            private String Remark;
            private String SignTime;
            private String saleMobile;
            private String banNO;
            private String CreatTime;
            private String GroupStateTitle;
            private String propertyName;
            private String name;
            private String placeUserName;
            /**
             * Typed as Object, so it accepts any value. For the enclosing bean to serialize, the
             * value stored at run time must itself be Serializable, or ObjectOutputStream throws
             * NotSerializableException. Callers must also check the runtime type before casting
             * what the getter returns.
             */
            private Object TradingTime;
            private int GroupShouldpay;
            private int GroupActualpay;
            private String fullname;
            private int SignMoney;
            private String AssistantState;
            private String adWord;

            public String getGroupStateTitle() {
                return GroupStateTitle;
            }

            /**
             * The parameter differs from the field only in case, so the bare assignment reaches
             * the field. Setters whose parameter has the field's exact name, such as setCreatTime
             * below, need this., or they would assign the parameter to itself and leave the field
             * unchanged.
             */
            public void setGroupStateTitle(String groupStateTitle) {
                GroupStateTitle = groupStateTitle;
            }

            public String getCreatTime() {
                return CreatTime;
            }

            public void setCreatTime(String CreatTime) {
                this.CreatTime = CreatTime;
            }

            public String getSignTime() {
                return SignTime;
            }

            public void setSignTime(String SignTime) {
                this.SignTime = SignTime;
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

            public void setDealArea(double DealArea) {
                this.DealArea = DealArea;
            }

            public int getHouseSaleType() {
                return HouseSaleType;
            }

            public void setHouseSaleType(int HouseSaleType) {
                this.HouseSaleType = HouseSaleType;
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

            /**
             * Declared after its accessors. Java allows fields anywhere in the class body, so this
             * placement has no effect on behaviour or serialization.
             */
            private String phoneNum;

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getSignMoney() {
                return SignMoney;
            }

            public void setSignMoney(int SignMoney) {
                this.SignMoney = SignMoney;
            }

            public String getAssistantState() {
                return AssistantState;
            }

            public void setAssistantState(String AssistantState) {
                this.AssistantState = AssistantState;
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

            public Object getTradingTime() {
                return TradingTime;
            }

            public void setTradingTime(Object TradingTime) {
                this.TradingTime = TradingTime;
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

            public void setGroupShouldpay(int GroupShouldpay) {
                this.GroupShouldpay = GroupShouldpay;
            }

            public int getGroupActualpay() {
                return GroupActualpay;
            }

            public void setGroupActualpay(int GroupActualpay) {
                this.GroupActualpay = GroupActualpay;
            }

            public int getSalePrice() {
                return SalePrice;
            }

            public void setSalePrice(int SalePrice) {
                this.SalePrice = SalePrice;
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


        /**
         * Visit-style record with its own field set. It shares names such as PropertyName,
         * CreatTime and PhoneNum with the other record types, but no code links them, and InfoBean
         * returns this list without filtering.
         */
        public static class BBDetailBean implements Serializable {

            private String CarTime;
            private String PhoneNum;
            private String Shuttle;
            private String FullName;
            private String name;
            private int VisitorsNumber;
            private String PropertyName;
            private String LookHomeDate;
            /**
             * LookTime, Decoration and HouseValuation are typed Object. They carry the same rule
             * as other Object fields: the runtime value must be Serializable for the bean to
             * serialize, and readers must check its type before casting.
             */
            private Object LookTime;
            private String placeUserPhoneNumber;
            private String CreatTime;
            private Object Decoration;
            private Object HouseValuation;
            /**
             * A separate int from LookTime. Neither setter updates the other, so the two can hold
             * unrelated values.
             */
            private int LookTimeMinute;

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

            public int getLookTimeMinute() {
                return LookTimeMinute;
            }

            public void setLookTimeMinute(int LookTimeMinute) {
                this.LookTimeMinute = LookTimeMinute;
            }

            public Object getLookTime() {
                return LookTime;
            }

            public void setLookTime(Object LookTime) {
                this.LookTime = LookTime;
            }

            public Object getDecoration() {
                return Decoration;
            }

            public void setDecoration(Object Decoration) {
                this.Decoration = Decoration;
            }


            public String getPlaceUserPhoneNumber() {
                return placeUserPhoneNumber;
            }

            public void setPlaceUserPhoneNumber(String placeUserPhoneNumber) {
                this.placeUserPhoneNumber = placeUserPhoneNumber;
            }

            public int getVisitorsNumber() {
                return VisitorsNumber;
            }

            public void setVisitorsNumber(int VisitorsNumber) {
                this.VisitorsNumber = VisitorsNumber;
            }

            public String getCarTime() {
                return CarTime;
            }

            public void setCarTime(String CarTime) {
                this.CarTime = CarTime;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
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
        }

        /**
         * Its fields are declared in three groups spread among the accessors; placement has no
         * effect. Each of the seventeen fields has a getter and setter pair.
         */
        public static class LFDetailBean implements Serializable {

            private int CustomerID;
            private String CreatTime;
            private String PropertyName;
            private String Customername;
            /**
             * Held as a String, unlike VisitorsNumber in BBDetailBean, which is an int. No
             * conversion happens between them, so copying one into the other needs explicit
             * parsing or formatting.
             */
            private String visitorCount;
            private String saleusername;
            private String saleusermobile;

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

            /**
             * NexttradeTime and IsSeat are Object-typed, so the Serializable requirement on
             * runtime values applies here as well.
             */
            private Object NexttradeTime;
            private Object IsSeat;
            private int LookStructure;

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

            /**
             * MemberID is a String here, while CustomerListBean.ListBean holds MemberID as an int.
             */
            private String MemberID;
            private String PhoneNum;
            private String Remark;
            private String LookTime;
            private String GivenPrice;
            private String HouseIDarr;
            private String HouseNameArr;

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
    }

    /**
     * trackCount is a String stored separately from trackList. Setting the list does not update
     * the count, so the two can disagree; use trackList.size() when the actual number of entries
     * matters.
     */
    public static class TrackmapinfoBean implements Serializable {
        private String trackCount;
        private List<TrackListBean> trackList;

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

        /**
         * Four String fields that stay null until their setters are called. Nothing here parses
         * Createtime or TypeID, so their format is whatever was stored.
         */
        public static class TrackListBean implements Serializable{

            private String TypeID;
            private String Createtime;
            private String UserRemark;
            private String name;

            public String getTypeID() {
                return TypeID;
            }

            public void setTypeID(String typeID) {
                TypeID = typeID;
            }

            public String getCreatetime() {
                return Createtime;
            }

            public void setCreatetime(String createtime) {
                Createtime = createtime;
            }

            public String getUserRemark() {
                return UserRemark;
            }

            public void setUserRemark(String userRemark) {
                UserRemark = userRemark;
            }

            public String getName() {
                return name;
            }

            /**
             * The only setter in this class whose parameter has the field's exact name, so it must
             * assign through this.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
