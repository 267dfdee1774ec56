/*
 * Holds one customer's detail record as nine lists of nested record types, filled from outside
 * through deserialization, since the outer class has no constructor or setters. Seven of the nine
 * nested types also carry a protected Parcel constructor, a CREATOR and writeToParcel, so single
 * records can be passed through a Parcel; CommonInfoBean and CustomerListBean are Serializable
 * only. In each parcel-capable type, the constructor must read fields in exactly the order
 * writeToParcel writes them. getVisitInfo is the only getter with logic: before returning the
 * list, it stamps each visit's 1-based position into that visit.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class NewCustomerDetailsBean implements Serializable {

    /**
     * Each list stays null until deserialization fills it. Every getter returns the stored
     * reference itself rather than a copy, so callers must null-check it, and any change they make
     * to a returned list shows up in this object.
     */
    private List<SignInfoBean> signInfo;
    private List<AnalyseListBean> analyseList;
    private List<CustomerListBean> customerList;
    private List<ReportInfoBean> reportInfo;
    private List<VisitInfoBean> visitInfo;
    private List<DadingInfoBean> dadingInfo;
    private List<CommissionInfoBean> commissionInfo;
    private List<CommissionChecksBean> commissionChecks;
    private List<CommonInfoBean> commonInfo;

    public List<SignInfoBean> getSignInfo() {
        return signInfo;
    }

    public List<AnalyseListBean> getAnalyseList() {
        return analyseList;
    }

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public List<ReportInfoBean> getReportInfo() {
        return reportInfo;
    }

    /**
     * Numbers the visits by position each time it is called, so the numbers always match the
     * current list order rather than any stored value. A null list is returned as null, and an
     * empty list comes back unchanged.
     */
    public List<VisitInfoBean> getVisitInfo() {
        if (visitInfo != null) {
            for (int i = 0; i < visitInfo.size(); i++) {
                VisitInfoBean visitInfoBean = visitInfo.get(i);
                if (visitInfoBean != null) {
                    // i + 1 makes numbering start at 1. A null entry is skipped but still uses up
                    // its index, so [A, null, B] gives A the number 1 and B the number 3.
                    visitInfoBean.setVisitNum(i + 1);
                    // Writes back the same reference already at index i, so the list's size, order
                    // and element identities stay as they were; only the visitNum field inside
                    // each element changes.
                    visitInfo.set(i, visitInfoBean);
                }
            }
        }
        return visitInfo;
    }

    public List<DadingInfoBean> getDadingInfo() {
        return dadingInfo;
    }

    public List<CommissionInfoBean> getCommissionInfo() {
        return commissionInfo;
    }

    public List<CommissionChecksBean> getCommissionChecks() {
        return commissionChecks;
    }

    public List<CommonInfoBean> getCommonInfo() {
        return commonInfo;
    }

    /**
     * Unlike the other record types, this one has setters for most fields, so callers can build or
     * edit it directly. saleUserName and saleUserPhone have getters only, so their values change
     * only through deserialization.
     */
    public static class CommonInfoBean implements Serializable {

        private String buildingName;
        private String customerPhone;
        private String placeUserPhone;
        private String roomNumber;
        private String unitName;
        private String propertyName;
        private String placeUserName;
        private String customerName;
        private String processTime;
        private String saleUserName;
        private String saleUserPhone;

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getPlaceUserPhone() {
            return placeUserPhone;
        }

        public void setPlaceUserPhone(String placeUserPhone) {
            this.placeUserPhone = placeUserPhone;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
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

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getProcessTime() {
            return processTime;
        }

        public void setProcessTime(String processTime) {
            this.processTime = processTime;
        }

        public String getSaleUserName() {
            return saleUserName;
        }

        public String getSaleUserPhone() {
            return saleUserPhone;
        }
    }

    /**
     * Implements Parcelable directly. checkType is the only int field and is written first; the
     * four strings follow in their declaration order.
     */
    public static class CommissionChecksBean implements Serializable, Parcelable {

        private int checkType;
        private String createTime;
        private String createUserName;
        private String userType;
        private String showContent;

        /**
         * Parcel stores no field names, only a sequence of values, so swapping two reads here
         * would silently put each value into the wrong field.
         */
        protected CommissionChecksBean(Parcel in) {
            checkType = in.readInt();
            createTime = in.readString();
            createUserName = in.readString();
            userType = in.readString();
            showContent = in.readString();
        }

        /**
         * The Parcel framework looks up this static field by name to rebuild instances.
         * createFromParcel hands the parcel to the protected constructor, and newArray sizes
         * arrays for typed-array reads.
         */
        public static final Creator<CommissionChecksBean> CREATOR = new Creator<CommissionChecksBean>() {
            @Override
            public CommissionChecksBean createFromParcel(Parcel in) {
                return new CommissionChecksBean(in);
            }

            @Override
            public CommissionChecksBean[] newArray(int size) {
                return new CommissionChecksBean[size];
            }
        };

        /**
         * 0 means none of the written contents are file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(checkType);
            dest.writeString(createTime);
            dest.writeString(createUserName);
            dest.writeString(userType);
            dest.writeString(showContent);
        }

        public String getShowContent() {
            return showContent;
        }

        public int getCheckType() {
            return checkType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getUserType() {
            return userType;
        }
    }

    public static class CommissionInfoBean implements Serializable, ICustomerDetailsBean {

        private String buildingName;
        private String customerPhone;
        private double zyMoney;
        private String roomNumber;
        private String unitName;
        private String isInvoice;
        private String propertyName;
        private double commissionMoney;
        private double shouldSendMoney;
        private String placeUserName;
        private String updateTime;
        private String customerName;

        /**
         * The stream mixes strings and doubles. Reading the wrong kind of value at any slot shifts
         * every later field, so this order must match writeToParcel value for value.
         */
        protected CommissionInfoBean(Parcel in) {
            buildingName = in.readString();
            customerPhone = in.readString();
            zyMoney = in.readDouble();
            roomNumber = in.readString();
            unitName = in.readString();
            isInvoice = in.readString();
            propertyName = in.readString();
            commissionMoney = in.readDouble();
            shouldSendMoney = in.readDouble();
            placeUserName = in.readString();
            updateTime = in.readString();
            customerName = in.readString();
        }

        public static final Creator<CommissionInfoBean> CREATOR = new Creator<CommissionInfoBean>() {
            @Override
            public CommissionInfoBean createFromParcel(Parcel in) {
                return new CommissionInfoBean(in);
            }

            @Override
            public CommissionInfoBean[] newArray(int size) {
                return new CommissionInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the Parcel constructor. A new field has to be added at the same
         * slot in both methods, or older parcels will misread.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(buildingName);
            dest.writeString(customerPhone);
            dest.writeDouble(zyMoney);
            dest.writeString(roomNumber);
            dest.writeString(unitName);
            dest.writeString(isInvoice);
            dest.writeString(propertyName);
            dest.writeDouble(commissionMoney);
            dest.writeDouble(shouldSendMoney);
            dest.writeString(placeUserName);
            dest.writeString(updateTime);
            dest.writeString(customerName);
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public double getZyMoney() {
            return zyMoney;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getIsInvoice() {
            return isInvoice;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public double getCommissionMoney() {
            return commissionMoney;
        }

        public double getShouldSendMoney() {
            return shouldSendMoney;
        }

        public String getPlaceUserName() {
            return placeUserName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCustomerName() {
            return customerName;
        }
    }
    /**
     * examineState is kept as an int, and totalPrice and firstPrice as doubles. All other fields,
     * including buildArea and signTime, are kept as strings exactly as received.
     */
    public static class SignInfoBean implements Serializable, ICustomerDetailsBean {

        private String roomNumber;
        private String unitName;
        private String signTime;
        private double totalPrice;
        private String activityName;
        private String remark;
        private String buildArea;
        private String customerName;
        private String buildingName;
        private String customerPhone;
        private String propertyName;
        private String placeUserName;
        private String saleUserName;
        private int examineState;
        private double firstPrice;

        /**
         * Fifteen values are read in the same order writeToParcel writes them: the strings, then
         * totalPrice as the fourth value, and examineState and firstPrice as the last two.
         */
        protected SignInfoBean(Parcel in) {
            roomNumber = in.readString();
            unitName = in.readString();
            signTime = in.readString();
            totalPrice = in.readDouble();
            activityName = in.readString();
            remark = in.readString();
            buildArea = in.readString();
            customerName = in.readString();
            buildingName = in.readString();
            customerPhone = in.readString();
            propertyName = in.readString();
            placeUserName = in.readString();
            saleUserName = in.readString();
            examineState = in.readInt();
            firstPrice = in.readDouble();
        }

        public static final Creator<SignInfoBean> CREATOR = new Creator<SignInfoBean>() {
            @Override
            public SignInfoBean createFromParcel(Parcel in) {
                return new SignInfoBean(in);
            }

            @Override
            public SignInfoBean[] newArray(int size) {
                return new SignInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is the parcel contract with the constructor above: examineState as an int
         * and firstPrice as a double close the sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(roomNumber);
            dest.writeString(unitName);
            dest.writeString(signTime);
            dest.writeDouble(totalPrice);
            dest.writeString(activityName);
            dest.writeString(remark);
            dest.writeString(buildArea);
            dest.writeString(customerName);
            dest.writeString(buildingName);
            dest.writeString(customerPhone);
            dest.writeString(propertyName);
            dest.writeString(placeUserName);
            dest.writeString(saleUserName);
            dest.writeInt(examineState);
            dest.writeDouble(firstPrice);
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getSignTime() {
            return signTime;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getRemark() {
            return remark;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getPlaceUserName() {
            return placeUserName;
        }

        public String getSaleUserName() {
            return saleUserName;
        }

        public int getExamineState() {
            return examineState;
        }

        public double getFirstPrice() {
            return firstPrice;
        }
    }

    /**
     * Same scheme as SignInfoBean, but with its own field order: ddTime comes first, and price
     * sits between placeUserName and saleUserName. A parcel from one of these types cannot be read
     * as the other.
     */
    public static class DadingInfoBean implements Serializable, ICustomerDetailsBean {

        private String ddTime;
        private String roomNumber;
        private String unitName;
        private double totalPrice;
        private String activityName;
        private String remark;
        private String customerName;
        private String buildingName;
        private String customerPhone;
        private String propertyName;
        private String placeUserName;
        private double price;
        private String saleUserName;
        private String nextContractTime;

        /**
         * Written last in the parcel, after nextContractTime, and read last by the constructor.
         */
        private int examineState;

        /**
         * Reads the fifteen values in the order writeToParcel writes them; totalPrice and price
         * are the only doubles, and examineState is the only int.
         */
        protected DadingInfoBean(Parcel in) {
            ddTime = in.readString();
            roomNumber = in.readString();
            unitName = in.readString();
            totalPrice = in.readDouble();
            activityName = in.readString();
            remark = in.readString();
            customerName = in.readString();
            buildingName = in.readString();
            customerPhone = in.readString();
            propertyName = in.readString();
            placeUserName = in.readString();
            price = in.readDouble();
            saleUserName = in.readString();
            nextContractTime = in.readString();
            examineState = in.readInt();
        }

        public static final Creator<DadingInfoBean> CREATOR = new Creator<DadingInfoBean>() {
            @Override
            public DadingInfoBean createFromParcel(Parcel in) {
                return new DadingInfoBean(in);
            }

            @Override
            public DadingInfoBean[] newArray(int size) {
                return new DadingInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ddTime);
            dest.writeString(roomNumber);
            dest.writeString(unitName);
            dest.writeDouble(totalPrice);
            dest.writeString(activityName);
            dest.writeString(remark);
            dest.writeString(customerName);
            dest.writeString(buildingName);
            dest.writeString(customerPhone);
            dest.writeString(propertyName);
            dest.writeString(placeUserName);
            dest.writeDouble(price);
            dest.writeString(saleUserName);
            dest.writeString(nextContractTime);
            dest.writeInt(examineState);
        }

        public String getDdTime() {
            return ddTime;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public String getUnitName() {
            return unitName;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getRemark() {
            return remark;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getPlaceUserName() {
            return placeUserName;
        }

        public double getPrice() {
            return price;
        }

        public String getSaleUserName() {
            return saleUserName;
        }

        public String getNextContractTime() {
            return nextContractTime;
        }

        public int getExamineState() {
            return examineState;
        }
    }

    /**
     * visitorsNumber and visitNum are ints and offerPrice is a double; yes/no style fields such as
     * isSitDown and isEngoyHouse are kept as strings.
     */
    public static class VisitInfoBean implements Serializable, ICustomerDetailsBean {

        private double offerPrice;
        private String propertyName;
        private String realVisitTime;
        private String placeUserName;
        private String imageUrl;
        private String saleUserName;
        private int visitorsNumber;
        private String remark;
        private String isSitDown;
        private String isEngoyHouse;
        private String nextComeTime;
        private String customerLevel;

        /**
         * getVisitInfo on the outer object overwrites this with the item's 1-based list position
         * each time it runs, replacing any earlier value. The field is still written last in the
         * parcel, so a parceled copy keeps the number that was current when it was written.
         */
        private int visitNum;

        /**
         * The ints visitorsNumber and visitNum are read at the seventh and last slots, matching
         * writeToParcel.
         */
        protected VisitInfoBean(Parcel in) {
            offerPrice = in.readDouble();
            propertyName = in.readString();
            realVisitTime = in.readString();
            placeUserName = in.readString();
            imageUrl = in.readString();
            saleUserName = in.readString();
            visitorsNumber = in.readInt();
            remark = in.readString();
            isSitDown = in.readString();
            isEngoyHouse = in.readString();
            nextComeTime = in.readString();
            customerLevel = in.readString();
            visitNum = in.readInt();
        }

        public static final Creator<VisitInfoBean> CREATOR = new Creator<VisitInfoBean>() {
            @Override
            public VisitInfoBean createFromParcel(Parcel in) {
                return new VisitInfoBean(in);
            }

            @Override
            public VisitInfoBean[] newArray(int size) {
                return new VisitInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(offerPrice);
            dest.writeString(propertyName);
            dest.writeString(realVisitTime);
            dest.writeString(placeUserName);
            dest.writeString(imageUrl);
            dest.writeString(saleUserName);
            dest.writeInt(visitorsNumber);
            dest.writeString(remark);
            dest.writeString(isSitDown);
            dest.writeString(isEngoyHouse);
            dest.writeString(nextComeTime);
            dest.writeString(customerLevel);
            dest.writeInt(visitNum);
        }

        public double getOfferPrice() {
            return offerPrice;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getRealVisitTime() {
            return realVisitTime;
        }

        public String getPlaceUserName() {
            return placeUserName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSaleUserName() {
            return saleUserName;
        }

        public int getVisitorsNumber() {
            return visitorsNumber;
        }

        public String getRemark() {
            return remark;
        }

        public String getIsSitDown() {
            return isSitDown;
        }

        public String getIsEngoyHouse() {
            return isEngoyHouse;
        }

        public String getNextComeTime() {
            return nextComeTime;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public int getVisitNum() {
            return visitNum;
        }

        /**
         * The only setter on this type; getVisitInfo uses it for the position numbering.
         */
        public void setVisitNum(int visitNum) {
            this.visitNum = visitNum;
        }
    }

    /**
     * Every field here is a String, including visitNum and visitorsNumber, which are ints in
     * VisitInfoBean. Nothing renumbers visitNum here, so it keeps whatever value arrived with the
     * record.
     */
    public static class ReportInfoBean implements Serializable, ICustomerDetailsBean {

        private String visitTime;
        private String propertyName;
        private String placeUserName;
        private String saleUserName;
        private String remark;
        private String reportTime;
        private String visitType;
        private String visitNum;
        private String visitorsNumber;

        /**
         * All nine values are strings read in write order, so a misordered read would not fail; it
         * would just swap text between fields.
         */
        protected ReportInfoBean(Parcel in) {
            visitTime = in.readString();
            propertyName = in.readString();
            placeUserName = in.readString();
            saleUserName = in.readString();
            remark = in.readString();
            reportTime = in.readString();
            visitType = in.readString();
            visitNum = in.readString();
            visitorsNumber = in.readString();
        }

        public static final Creator<ReportInfoBean> CREATOR = new Creator<ReportInfoBean>() {
            @Override
            public ReportInfoBean createFromParcel(Parcel in) {
                return new ReportInfoBean(in);
            }

            @Override
            public ReportInfoBean[] newArray(int size) {
                return new ReportInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(visitTime);
            dest.writeString(propertyName);
            dest.writeString(placeUserName);
            dest.writeString(saleUserName);
            dest.writeString(remark);
            dest.writeString(reportTime);
            dest.writeString(visitType);
            dest.writeString(visitNum);
            dest.writeString(visitorsNumber);
        }

        public String getVisitTime() {
            return visitTime;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getPlaceUserName() {
            return placeUserName;
        }

        public String getSaleUserName() {
            return saleUserName;
        }

        public String getRemark() {
            return remark;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getVisitType() {
            return visitType;
        }

        public String getVisitNum() {
            return visitNum;
        }

        public String getVisitorsNumber() {
            return visitorsNumber;
        }
    }

    /**
     * Holds only a name and a phone number, with no setters and no parcel support, so it travels
     * only through Serializable.
     */
    public static class CustomerListBean implements Serializable {

        private String customerName;
        private String customerPhone;

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getCustomerName() {
            return customerName;
        }
    }

    /**
     * A key/name pair that implements Parcelable directly. keyValue is written before keyName, and
     * the constructor reads them back in that same order.
     */
    public static class AnalyseListBean implements Serializable, Parcelable {

        private String keyValue;
        private String keyName;

        protected AnalyseListBean(Parcel in) {
            keyValue = in.readString();
            keyName = in.readString();
        }

        public static final Creator<AnalyseListBean> CREATOR = new Creator<AnalyseListBean>() {
            @Override
            public AnalyseListBean createFromParcel(Parcel in) {
                return new AnalyseListBean(in);
            }

            @Override
            public AnalyseListBean[] newArray(int size) {
                return new AnalyseListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(keyValue);
            dest.writeString(keyName);
        }

        public String getKeyValue() {
            return keyValue;
        }

        public String getKeyName() {
            return keyName;
        }
    }
}
