/*
 * Holds a nested commission detail record as plain data: a status string and an InfoBean that
 * groups one YJDetailBean with six lists of record types. The classes have no logic or validation,
 * and no class here reads another's fields. Callers only chain getters down the tree, for example
 * getInfo().getYJDetail().getZYMap().getCashPrice(). Each getter returns the stored reference, so
 * changes made to a returned list or object show up in the bean. Every class here implements
 * Serializable, so the whole tree can go through Java serialization only if everything placed in
 * its lists and Object fields is serializable as well.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 汇佣详情bean
 */

public class CustomerCommissionDetailBean implements Serializable {

    /**
     * Null until setInfo is called. Every detail below the top level is reached through this
     * object, so callers null-check it before chaining further getters.
     */
    private InfoBean info;
    /**
     * Kept as a String, so callers compare it with equals on its text and never with == or as a
     * number.
     */
    private String status;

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
     * Groups one YJDetailBean with seven lists. It does no work of its own, and a section that was
     * never set reads as null rather than as an empty list.
     */
    public static class InfoBean implements Serializable {

        /**
         * The only section held as a single object. The other sections are lists that may hold any
         * number of entries, including none.
         */
        private YJDetailBean YJDetail;
        private List<CustomerAnalyBean> CustomerAnaly;
        /**
         * Element type is LfimageurlBean. Serializing InfoBean requires these elements to be
         * serializable too, since the list is part of the object graph.
         */
        private List<LfimageurlBean> lfimageurl;

        private List<YjgjBean> yjgj;
        private List<CJDetailBean> CJDetail;
        private List<BBDetailBean> BBDetail;

        private List<LFDetailBean> LFDetail;

        /**
         * Returns the same list instance that is stored, so adding to or clearing the result
         * changes this bean's data directly.
         */
        public List<LfimageurlBean> getLfimageurl() {
            return lfimageurl;
        }

        public void setLfimageurl(List<LfimageurlBean> lfimageurl) {
            this.lfimageurl = lfimageurl;
        }

        public YJDetailBean getYJDetail() {
            return YJDetail;
        }

        public void setYJDetail(YJDetailBean YJDetail) {
            this.YJDetail = YJDetail;
        }

        public List<CJDetailBean> getCJDetail() {
            return CJDetail;
        }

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

        public List<YjgjBean> getYjgj() {
            return yjgj;
        }

        public void setYjgj(List<YjgjBean> yjgj) {
            this.yjgj = yjgj;
        }

        /**
         * Holds two text fields per entry. Createtime stays an unparsed String, so sorting entries
         * by it compares characters, not times.
         */
        public static class YjgjBean implements Serializable{
            private String Createtime;
            private String UserRemark;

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
        }

        /**
         * Combines two single maps, YJMap and ZYMap, with the SYGCMmap list. The sample above
         * shows SYGCMmap arriving as an empty array, so callers must handle both an empty list and
         * null.
         */
        public static class YJDetailBean implements Serializable {
            /**
             * YJMap : {"yongjin":0,"FinanceTime":"无","tigongfapiao":"否"}
             * SYGCMmap : []
             * ZYMap : {"yingfayongjin":0,"shifayongjin":0,"cashPrice":0,"zheyong":0}
             */

            private YJMapBean YJMap;
            /**
             * Null until setZYMap is called. Its numeric fields only default to 0.0 once a
             * ZYMapBean instance exists.
             */
            private ZYMapBean ZYMap;
            private List<SYGCMmapBean> SYGCMmap;

            public ZYMapBean getZYMap() {
                return ZYMap;
            }

            public void setZYMap(ZYMapBean ZYMap) {
                this.ZYMap = ZYMap;
            }

            public YJMapBean getYJMap() {
                return YJMap;
            }

            public void setYJMap(YJMapBean YJMap) {
                this.YJMap = YJMap;
            }

            public List<SYGCMmapBean> getSYGCMmap() {
                return SYGCMmap;
            }

            public void setSYGCMmap(List<SYGCMmapBean> SYGCMmap) {
                this.SYGCMmap = SYGCMmap;
            }

            /**
             * All four fields are Strings, including TypeID and UserState. Any numeric test on
             * them needs an explicit parse, which throws NumberFormatException on non-numeric
             * text.
             */
            public static class SYGCMmapBean implements Serializable {

                private String Createtime;
                private String remark;
                private String TypeID;
                private String UserState;

                public String getCreatetime() {
                    return Createtime;
                }

                public void setCreatetime(String Createtime) {
                    this.Createtime = Createtime;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getTypeID() {
                    return TypeID;
                }

                /**
                 * Assigns without this. because the parameter typeID differs in case from the
                 * field TypeID. If the parameter were renamed to TypeID, this line would assign
                 * the parameter to itself and leave the field unchanged.
                 */
                public void setTypeID(String typeID) {
                    TypeID = typeID;
                }

                public String getUserState() {
                    return UserState;
                }

                /**
                 * Uses the same case difference as setTypeID: userState is the parameter and
                 * UserState is the field being written.
                 */
                public void setUserState(String userState) {
                    UserState = userState;
                }
            }

            /**
             * Mixes one double with two Strings. The sample above shows the String fields carrying
             * plain text, not a timestamp or a flag, so they are not parsed as dates or booleans.
             */
            public static class YJMapBean implements Serializable {
                /**
                 * yongjin : 0
                 * FinanceTime : 无
                 * tigongfapiao : 否
                 */

                private double yongjin;
                /**
                 * Read back exactly as stored. No date parsing happens here, and a non-date word
                 * like the one in the sample can be returned.
                 */
                private String FinanceTime;
                private String tigongfapiao;

                public String getFinanceTime() {
                    return FinanceTime;
                }

                public void setFinanceTime(String FinanceTime) {
                    this.FinanceTime = FinanceTime;
                }

                public String getTigongfapiao() {
                    return tigongfapiao;
                }

                public void setTigongfapiao(String tigongfapiao) {
                    this.tigongfapiao = tigongfapiao;
                }

                /**
                 * Returns the double field, so a value stored through setYongjin comes back
                 * widened. For example, setYongjin(5) then getYongjin() gives 5.0.
                 */
                public double getYongjin() {
                    return yongjin;
                }

                /**
                 * Takes an int that Java widens to double on assignment. Only whole numbers can
                 * enter through this setter, while the getter's type can represent fractions.
                 */
                public void setYongjin(int yongjin) {
                    this.yongjin = yongjin;
                }
            }

            /**
             * Four double amounts. An unset field reads as 0.0, the same as an explicit zero.
             * Doubles carry binary rounding, for example 0.1 + 0.2 evaluates to
             * 0.30000000000000004, so values are rounded or formatted before display.
             */
            public static class ZYMapBean implements Serializable {
                /**
                 * yingfayongjin : 0
                 * shifayongjin : 0
                 * cashPrice : 0
                 * zheyong : 0
                 */

                private double yingfayongjin;
                private double shifayongjin;
                private double cashPrice;
                private double zheyong;

                public double getYingfayongjin() {
                    return yingfayongjin;
                }

                public void setYingfayongjin(double yingfayongjin) {
                    this.yingfayongjin = yingfayongjin;
                }

                public double getShifayongjin() {
                    return shifayongjin;
                }

                public void setShifayongjin(double shifayongjin) {
                    this.shifayongjin = shifayongjin;
                }

                public double getCashPrice() {
                    return cashPrice;
                }

                public void setCashPrice(double cashPrice) {
                    this.cashPrice = cashPrice;
                }

                public double getZheyong() {
                    return zheyong;
                }

                public void setZheyong(double zheyong) {
                    this.zheyong = zheyong;
                }
            }
        }

        /**
         * One record with twenty fields of mixed types. Several amounts are int while DealArea is
         * double, and TradingTime is an untyped Object.
         */
        public static class CJDetailBean implements Serializable {

            private String CreatTime;
            private String SignTime;
            private String banNO;
            /**
             * The only double in this class. Arithmetic mixing it with the int amounts promotes
             * them to double: for example, 1000 / 8.0 yields 125.0, while 1000 / 8 in int keeps
             * only the whole part.
             */
            private double DealArea;
            private int HouseSaleType;
            private String saleMobile;
            private String phoneNum;
            private String Remark;
            /**
             * Together with GroupShouldpay, GroupActualpay and SalePrice, an int amount that
             * defaults to 0 when unset. Adding several of them in int wraps past 2147483647, so
             * sums are widened to long first.
             */
            private int SignMoney;
            private String AssistantState;
            private String GroupStateTitle;
            private String fullname;
            /**
             * Declared as Object, so it can hold a value of any type or null. Callers check its
             * type with instanceof before casting, or a ClassCastException follows.
             */
            private Object TradingTime;
            private String propertyName;
            private String placeUserName;
            /**
             * Kept apart from fullname and placeUserName; each name field is stored and returned
             * on its own, with no link between them.
             */
            private String name;
            private int GroupShouldpay;
            private int GroupActualpay;
            private int SalePrice;
            private String adWord;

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

            public String getGroupStateTitle() {
                return GroupStateTitle;
            }

            public void setGroupStateTitle(String GroupStateTitle) {
                this.GroupStateTitle = GroupStateTitle;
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
             * Returns the raw Object without any conversion, so any formatting or parsing of it is
             * up to the caller.
             */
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
         * One record with fourteen fields. Four of them are typed Object (LookTime, Decoration,
         * HouseValuation), and so need type checks before use, while the rest are Strings or ints.
         */
        public static class BBDetailBean implements Serializable {

            private String CreatTime;
            /**
             * Sits beside the Object-typed LookTime; nothing in this class keeps the two
             * consistent.
             */
            private int LookTimeMinute;
            private Object LookTime;
            private Object Decoration;
            private String placeUserPhoneNumber;
            /**
             * An int here, while LFDetailBean holds its visitorCount as a String. Comparing the
             * two requires parsing the String first.
             */
            private int VisitorsNumber;
            private String CarTime;
            private String PhoneNum;
            private String FullName;
            private String name;
            /**
             * Any object may be stored here. For the enclosing bean to serialize, the stored value
             * must itself be Serializable, otherwise serialization throws
             * NotSerializableException.
             */
            private Object HouseValuation;
            private String Shuttle;
            private String LookHomeDate;
            private String PropertyName;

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
         * One record with seventeen fields. Ids, counts and prices are mostly Strings here, unlike
         * the int fields of the other records, and two fields are typed Object.
         */
        public static class LFDetailBean implements Serializable {

            private String CreatTime;
            /**
             * An int id, defaulting to 0 when unset, while MemberID in the same record is a
             * String. The two cannot be compared without conversion.
             */
            private int CustomerID;
            private String Customername;
            /**
             * Held as text, so arithmetic on it needs a parse, which fails on empty or non-numeric
             * values.
             */
            private String GivenPrice;
            private String PropertyName;
            /**
             * A single String despite the name, and so is HouseNameArr. Splitting it into separate
             * entries is left to the caller, and this class keeps no link between the two strings.
             */
            private String HouseIDarr;
            /**
             * An Object like NexttradeTime below: the value may be null or of any runtime type, so
             * callers test before casting.
             */
            private Object IsSeat;
            private int LookStructure;
            /**
             * A String here, while BBDetailBean types LookTime as Object. Code shared between the
             * two records cannot treat the field the same way.
             */
            private String LookTime;
            private Object NexttradeTime;
            private String PhoneNum;
            private String MemberID;
            private String Remark;
            /**
             * Stored as text, so getVisitorCount() may return null, an empty string or non-numeric
             * content. Integer.parseInt throws on each of those.
             */
            private String visitorCount;
            private String HouseNameArr;
            private String saleusername;
            private String saleusermobile;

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

            public Object getIsSeat() {
                return IsSeat;
            }

            public void setIsSeat(Object IsSeat) {
                this.IsSeat = IsSeat;
            }

            public int getLookStructure() {
                return LookStructure;
            }

            public void setLookStructure(int LookStructure) {
                this.LookStructure = LookStructure;
            }

            public Object getNexttradeTime() {
                return NexttradeTime;
            }

            public void setNexttradeTime(Object NexttradeTime) {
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

            public String getCustomername() {
                return Customername;
            }

            public void setCustomername(String Customername) {
                this.Customername = Customername;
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

            public String getPhoneNum() {
                return PhoneNum;
            }

            public void setPhoneNum(String PhoneNum) {
                this.PhoneNum = PhoneNum;
            }

            public String getHouseNameArr() {
                return HouseNameArr;
            }

            public void setHouseNameArr(String HouseNameArr) {
                this.HouseNameArr = HouseNameArr;
            }

            public String getSaleusermobile() {
                return saleusermobile;
            }

            public void setSaleusermobile(String saleusermobile) {
                this.saleusermobile = saleusermobile;
            }
        }
    }
}
