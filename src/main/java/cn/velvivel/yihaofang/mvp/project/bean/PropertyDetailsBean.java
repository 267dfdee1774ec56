/*
 * Groups a property's detail data into six lists: activities, details, remarks, commissions,
 * recommended properties and house types. Each list is exposed only through a getter, and no code
 * in the class assigns it, so a list stays null until something outside fills the field. The
 * activity, commission and house-type entries also implement Parcelable, so they can travel in an
 * Android Parcel. For each of these, the protected Parcel constructor reads values in the same
 * order writeToParcel writes them, and their CREATOR objects rebuild them. The detail and remark
 * entries are Serializable only.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * The getters hand back the stored list objects directly, so a caller that changes a returned list
 * changes the bean's contents.
 */
public class PropertyDetailsBean implements Serializable{
    private List<PropertyactivityListBean> propertyactivityList;
    private List<PropertyDeatilBean> propertyDeatil;
    private List<PropertyRemarkBean> propertyRemark;
    private List<PropertyCommissionBean> propertyCommission;
    private List<NewPropertyBean> guessYouLikePropertyList;
    private List<PropertyHouseTypeBean> houseTypeList;

    //营销活动
    public List<PropertyactivityListBean> getPropertyactivityList() {
        return propertyactivityList;
    }


    /**
     * 楼盘详情
     */
    public List<PropertyDeatilBean> getPropertyDeatil() {
        return propertyDeatil;
    }


    /**
     * Each remark entry carries only the nearbyBusiness text.
     */
    public List<PropertyRemarkBean> getPropertyRemark() {
        return propertyRemark;
    }


    //佣金
    public List<PropertyCommissionBean> getPropertyCommission() { return propertyCommission; }


    //猜你喜欢
    public List<NewPropertyBean> getGuessYouLikePropertyList() {
        return guessYouLikePropertyList;
    }


    //户型
    public List<PropertyHouseTypeBean> getHouseTypeList() {
        return houseTypeList;
    }



    /**
     * One marketing activity entry. activityMoney is an int, while the other three fields are
     * strings.
     */
    public static class PropertyactivityListBean implements Serializable, Parcelable{
        private String activityMode;
        private String activityName;
        private String activityRemark;
        private int activityMoney;

        /**
         * Reads three strings and then an int, matching writeToParcel. Reordering either side
         * would put values into the wrong fields or misread the int. Because the constructor is
         * protected, other code builds instances from a Parcel through CREATOR.
         */
        protected PropertyactivityListBean(Parcel in) {
            activityMode = in.readString();
            activityName = in.readString();
            activityRemark = in.readString();
            activityMoney = in.readInt();
        }

        /**
         * Android's Parcelable contract requires a public static CREATOR field. Without it,
         * reading this type back from a Parcel fails at run time.
         */
        public static final Creator<PropertyactivityListBean> CREATOR = new Creator<PropertyactivityListBean>() {
            @Override
            public PropertyactivityListBean createFromParcel(Parcel in) {
                return new PropertyactivityListBean(in);
            }

            @Override
            public PropertyactivityListBean[] newArray(int size) {
                // Returns an array of the requested size holding only nulls, for the Parcel code
                // to fill in.
                return new PropertyactivityListBean[size];
            }
        };

        public String getActivityMode() {
            return activityMode;
        }


        public String getActivityName() {
            return activityName;
        }


        public String getActivityRemark() {
            return activityRemark;
        }


        public int getActivityMoney() {
            return activityMoney;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the contract the Parcel constructor reads by: mode, name,
            // remark, then money.
            dest.writeString(activityMode);
            dest.writeString(activityName);
            dest.writeString(activityRemark);
            dest.writeInt(activityMoney);
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel carries no file descriptors.
            return 0;
        }

    }

    /**
     * Detail record for one property. Unlike ProjectBean, it keeps latitude and longitude as
     * Strings, so they must be parsed before any numeric use.
     */
    public static class PropertyDeatilBean implements Serializable{
        private String isAttention;
        private String finishTime;
        private String address;
        private String developers;
        private String completedTime;
        /**
         * Latitude and longitude are stored as text here, and an absent value leaves the getter
         * returning null rather than 0.
         */
        private String latitude;
        private String saleStateName;
        private int buildCount;
        private String buildArea;
        private double afforest;
        private double volume;
        private String coverArea;
        private String manageType;
        private String buildTypeName;
        private String buildType;
        private String maxArea;
        /**
         * minPrice is numeric, while minArea and maxArea are Strings, so area values need parsing
         * before they can be compared or used in arithmetic.
         */
        private double minPrice;
        private String name;
        private int saleState;
        private double managementCost;
        private int id;
        private String openTime;
        private int parkNumber;
        private String minArea;
        private String longitude;
        private String wuyeName;

        public String getIsAttention() {
            return isAttention;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getAddress() {
            return address;
        }

        public String getDevelopers() {
            return developers;
        }

        public String getCompletedTime() {
            return completedTime;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getSaleStateName() {
            return saleStateName;
        }

        public int getBuildCount() {
            return buildCount;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public double getAfforest() {
            return afforest;
        }

        public double getVolume() {
            return volume;
        }

        public String getCoverArea() {
            return coverArea;
        }

        public String getManageType() {
            return manageType;
        }

        public String getBuildTypeName() {
            return buildTypeName;
        }

        public String getBuildType() {
            return buildType;
        }

        public String getMaxArea() {
            return maxArea;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public String getName() {
            return name;
        }

        public int getSaleState() {
            return saleState;
        }

        public double getManagementCost() {
            return managementCost;
        }

        public int getId() {
            return id;
        }

        public String getOpenTime() {
            return openTime;
        }

        public int getParkNumber() {
            return parkNumber;
        }

        public String getMinArea() {
            return minArea;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getWuyeName() {
            return wuyeName;
        }
    }

    /**
     * Single-field remark entry, Serializable only, with no Parcel support.
     */
    public static class PropertyRemarkBean implements Serializable{
        private String nearbyBusiness;

        public String getNearbyBusiness() {
            return nearbyBusiness;
        }
    }


    /**
     * One commission plan entry. commissionMoney is text and commissionType is an int.
     */
    public static class PropertyCommissionBean implements Serializable, Parcelable {
        private String commissionPlanName;
        private String commissionMoney;
        private int commissionType;

        /**
         * Reads name, money and type in writeToParcel's order. Changing one side without the other
         * misreads the int.
         */
        protected PropertyCommissionBean(Parcel in) {
            commissionPlanName = in.readString();
            commissionMoney = in.readString();
            commissionType = in.readInt();
        }

        /**
         * Required by Android to recreate this type from a Parcel.
         */
        public static final Creator<PropertyCommissionBean> CREATOR = new Creator<PropertyCommissionBean>() {
            @Override
            public PropertyCommissionBean createFromParcel(Parcel in) {
                return new PropertyCommissionBean(in);
            }

            @Override
            public PropertyCommissionBean[] newArray(int size) {
                return new PropertyCommissionBean[size];
            }
        };

        public String getCommissionPlanName() { return commissionPlanName; }


        public String getCommissionMoney() { return commissionMoney; }


        public int getCommissionType() { return commissionType; }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(commissionPlanName);
            dest.writeString(commissionMoney);
            dest.writeInt(commissionType);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One house-type layout. Its parcel layout follows writeToParcel, not the order the fields are
     * declared in.
     */
    public static class PropertyHouseTypeBean implements Serializable, Parcelable{
        private String houseTypeId;
        private String houseTypeName;
        private double tablePrice;
        private double constructionArea;
        private String decorateSituation;
        private int hall;
        private int bedroom;
        private int bathroom;
        private String decorateSituationName;
        private String imageUrl;
        private String doorModelName;

        /**
         * Reads eleven values that mix doubles, strings and ints, in exactly writeToParcel's
         * sequence. A type or position mismatch at any step would corrupt every value read after
         * it.
         */
        protected PropertyHouseTypeBean(Parcel in) {
            tablePrice = in.readDouble();
            imageUrl = in.readString();
            hall = in.readInt();
            doorModelName = in.readString();
            houseTypeId = in.readString();
            bedroom = in.readInt();
            bathroom = in.readInt();
            constructionArea = in.readDouble();
            houseTypeName = in.readString();
            decorateSituationName = in.readString();
            decorateSituation = in.readString();
        }

        /**
         * Rebuilds house-type entries from a Parcel through the protected constructor.
         */
        public static final Creator<PropertyHouseTypeBean> CREATOR = new Creator<PropertyHouseTypeBean>() {
            @Override
            public PropertyHouseTypeBean createFromParcel(Parcel in) {
                return new PropertyHouseTypeBean(in);
            }

            @Override
            public PropertyHouseTypeBean[] newArray(int size) {
                return new PropertyHouseTypeBean[size];
            }
        };

        public double getTablePrice() {
            return tablePrice;
        }


        public String getImageUrl() {
            return imageUrl;
        }


        public int getHall() {
            return hall;
        }


        public String getDoorModelName() {
            return doorModelName;
        }


        public String getHouseTypeId() {
            return houseTypeId;
        }


        public int getBedroom() {
            return bedroom;
        }

        public int getBathroom() {
            return bathroom;
        }

        public double getConstructionArea() {
            return constructionArea;
        }


        public String getHouseTypeName() {
            return houseTypeName;
        }

        public String getDecorateSituationName() {
            return decorateSituationName;
        }

        public String getDecorateSituation() {
            return decorateSituation;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This sequence must stay identical to the reads in the Parcel constructor. Adding a
            // field means adding it at the same position in both places.
            dest.writeDouble(tablePrice);
            dest.writeString(imageUrl);
            dest.writeInt(hall);
            dest.writeString(doorModelName);
            dest.writeString(houseTypeId);
            dest.writeInt(bedroom);
            dest.writeInt(bathroom);
            dest.writeDouble(constructionArea);
            dest.writeString(houseTypeName);
            dest.writeString(decorateSituationName);
            dest.writeString(decorateSituation);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0 is returned.
            return 0;
        }
    }

}
