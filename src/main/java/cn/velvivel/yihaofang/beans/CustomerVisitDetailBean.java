/*
 * Models a visit-detail response as a tree: a status string at the top, a LftrackinfoBean with a
 * track count and a list of TrackListBean entries, and an InfoBean with five independent lists,
 * two of whose element types, LFDetailBean and BBDetailBean, are nested here. Every class is a
 * mutable holder whose setters store references as given and whose getters return them unchanged.
 * All nested classes implement Serializable, but serializing the root also requires
 * LfimageurlBean, PropertyMessageBean and CustomerAnalyBean elements, and every runtime value held
 * in an Object-typed field, to be serializable.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, any change to the fields of this class or its nested classes
 * alters the computed ID and breaks reading data serialized earlier.
 */
public class CustomerVisitDetailBean implements Serializable{

    /**
     * Both nested objects stay null until set, so a caller must null-check lftrackinfo and info
     * before reaching into their lists.
     */
    private LftrackinfoBean lftrackinfo;
    private InfoBean info;
    /**
     * Nothing here interprets status; callers compare the raw String themselves and must allow for
     * null.
     */
    private String status;

    public LftrackinfoBean getLftrackinfo() {
        return lftrackinfo;
    }

    public void setLftrackinfo(LftrackinfoBean lftrackinfo) {
        this.lftrackinfo = lftrackinfo;
    }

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
     * The count is a String and is never derived from trackList, so it need not equal
     * trackList.size() and callers should not treat the two as interchangeable.
     */
    public static class LftrackinfoBean implements Serializable{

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
         * All four fields are Strings, TypeID included, so numeric comparisons on it need parsing
         * first; FollowsBean.GenjinBean declares the same four fields with no shared supertype, so
         * a change to one is not reflected in the other.
         */
        public static class TrackListBean implements Serializable{

            private String TypeID;
            private String Createtime;
            private String UserRemark;
            private String name;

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
        }
    }

    /**
     * Each list is independent and null until its setter runs; nothing here links an element in
     * one list to an element in another.
     */
    public static class InfoBean implements Serializable{
        private List<LfimageurlBean> lfimageurl;
        private List<PropertyMessageBean> propertyMesslist;

        /**
         * These three fields and their accessors keep a leading capital (getCustomerAnaly,
         * getBBDetail, getLFDetail); with no mapping annotations, any name-based binding depends
         * on these exact spellings.
         */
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
         * Types are mixed for similar data: CustomerID is an int while MemberID is a String, and
         * visitorCount is a String while BBDetailBean.VisitorsNumber is an int, so code handling
         * both detail types cannot assume one representation.
         */
        public static class LFDetailBean implements Serializable{

            private String PropertyName;
            private String CreatTime;
            /**
             * IsSeat and NexttradeTime are Object, so their stored values keep whatever runtime
             * type they arrived with and need a type check before use.
             */
            private Object IsSeat;
            private int LookStructure;
            private Object NexttradeTime;
            private String visitorCount;
            private String saleusername;
            private String Customername;
            private int CustomerID;
            /**
             * A String, so any price arithmetic must parse it and handle null or text that is not
             * a number.
             */
            private String GivenPrice;
            private String LookTime;
            /**
             * HouseIDarr is one String, not an array or list; how several values are packed into
             * it is not defined here, so splitting belongs to the caller.
             */
            private String HouseIDarr;
            private String Remark;
            private String MemberID;
            private String PhoneNum;
            /**
             * Also a single String, and nothing checks that it lists as many entries as
             * HouseIDarr.
             */
            private String HouseNameArr;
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

        /**
         * Shares PropertyName, CreatTime and PhoneNum with LFDetailBean but has no common
         * supertype, so code working on both must read each class separately.
         */
        public static class BBDetailBean implements Serializable{

            private String PropertyName;
            private String CreatTime;
            /**
             * LookTimeMinute is an int defaulting to 0 while LookTime beside it is an Object, and
             * nothing keeps the two consistent.
             */
            private int LookTimeMinute;
            private Object LookTime;
            /**
             * Decoration and HouseValuation are Object, so readers must check the runtime type,
             * and for serialization the held value must itself be serializable.
             */
            private Object Decoration;
            private String placeUserPhoneNumber;
            /**
             * Reads 0 when never set, which cannot be told apart from a record with no visitors.
             */
            private int VisitorsNumber;
            private String CarTime;
            private String PhoneNum;
            private String FullName;
            private String name;
            private Object HouseValuation;
            private String Shuttle;
            private String LookHomeDate;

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
    }
}
