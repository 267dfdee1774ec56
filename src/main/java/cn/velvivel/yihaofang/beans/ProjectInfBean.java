/*
 * Describes one property listing. It can be passed between Android components as a Parcel, sent
 * through Java serialization, and sorted by distance. The Parcel constructor reads fields in the
 * same order writeToParcel writes them, so the two must change together. compareTo parses the
 * distance string as an int, so a list sorted with it runs from the smallest distance up, and
 * entries without a distance come last. ID and id are two separate int fields, each with its own
 * accessors and each parceled.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.Serializable;

public class ProjectInfBean implements Parcelable, Serializable, Comparable<ProjectInfBean> {


    /**
     * DealSet : 3
     * SellState : 1
     * LookSet : 3
     */

    private int ID;
    /**
     * Kept as a String, but compareTo parses it with Integer.parseInt, so it must be null or a
     * whole number in int range.
     */
    private String distance;
    private double mDistance;//距离
    private int SellState;//楼盘销售状态(1在售 2待售 3售完)
    private String ToLook;//是否约看,0:有约看权限1：周3，周4，周5到访 2：周6，周日到访3:没有到访权限',
    private String ToLookTime;
    private String ToDeal;//是否在报备时间内，0:在报备时间1：不在报备时间2：电话已到访，不能报备)
    private String ToDealtime;
    private String qianYue;//：0 无签约权限 1签约合作， 2 托管合作，-1默认值

    /**
     * Separate from ID above. Both are parceled as ints, id first.
     */
    private int id;
    private String propertyName;//楼盘名称
    private String commissionMoney;//佣金金额
    private int maxAcreage;//最大面积
    private int averagePrice;//楼盘均价
    private String cityName;//这个楼盘所属于的城市名
    private int cityID;//这个楼盘所属的城市 id
    private String buildingType;//户型 (一室一厅，两室两厅等)
    private int minAcreage;//最小面积
    private int DealSet;
    private int LookSet;
    private String boroughName;//楼盘地址，所属区域
    private String mainPic;//显示的那一张楼盘的图片地址
    private String Feature;//重磅，蓝海，百年，名企、金融街",
    private double Latitude;//纬度
    private double Longitude;//经度

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setmDistance(double mDistance) {
        this.mDistance = mDistance;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getFeature() {
        return Feature;
    }

    public void setFeature(String feature) {
        Feature = feature;
    }

    public int getSellState() {
        return SellState;
    }

    public void setSellState(int sellState) {
        SellState = sellState;
    }

    public String getToLook() {
        return ToLook;
    }

    public void setToLook(String toLook) {
        ToLook = toLook;
    }

    public String getToLookTime() {
        return ToLookTime;
    }

    public void setToLookTime(String toLookTime) {
        ToLookTime = toLookTime;
    }

    public String getToDeal() {
        return ToDeal;
    }

    public void setToDeal(String toDeal) {
        ToDeal = toDeal;
    }

    public String getToDealtime() {
        return ToDealtime;
    }

    public void setToDealtime(String toDealtime) {
        ToDealtime = toDealtime;
    }

    public int getLookSet() {
        return LookSet;
    }

    public void setLookSet(int lookSet) {
        LookSet = lookSet;
    }

    public int getDealSet() {
        return DealSet;
    }

    public void setDealSet(int dealSet) {
        DealSet = dealSet;
    }

    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Leaves strings null and numbers 0; a null distance makes compareTo place this instance after
     * any instance that has one.
     */
    public ProjectInfBean() {
    }


    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public int getMaxAcreage() {
        return maxAcreage;
    }

    public void setMaxAcreage(int maxAcreage) {
        this.maxAcreage = maxAcreage;
    }

    public int getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(int averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public int getMinAcreage() {
        return minAcreage;
    }

    public void setMinAcreage(int minAcreage) {
        this.minAcreage = minAcreage;
    }

    public String getBoroughName() {
        return boroughName;
    }

    public void setBoroughName(String boroughName) {
        this.boroughName = boroughName;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String getQianYue() {
        return qianYue;
    }

    public void setQianYue(String qianYue) {
        this.qianYue = qianYue;
    }

    /**
     * Must mirror writeToParcel's order: id, ID, SellState, propertyName and so on, with distance
     * last. Parcel data has no field names, so reordering one side shifts every later value into
     * the wrong field.
     */
    protected ProjectInfBean(Parcel in) {
        id = in.readInt();
        ID = in.readInt();
        SellState = in.readInt();
        propertyName = in.readString();
        ToLook = in.readString();
        ToLookTime = in.readString();
        ToDeal = in.readString();
        ToDealtime = in.readString();
        qianYue = in.readString();
        maxAcreage = in.readInt();
        cityName = in.readString();
        cityID = in.readInt();
        buildingType = in.readString();
        minAcreage = in.readInt();
        LookSet = in.readInt();
        DealSet = in.readInt();
        boroughName = in.readString();
        mainPic = in.readString();
        Feature = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        distance = in.readString();
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel, as Parcelable requires of a public
     * static field with this name.
     */
    public static final Creator<ProjectInfBean> CREATOR = new Creator<ProjectInfBean>() {
        @Override
        public ProjectInfBean createFromParcel(Parcel in) {
            return new ProjectInfBean(in);
        }

        @Override
        public ProjectInfBean[] newArray(int size) {
            return new ProjectInfBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes before ID. Since both are ints, swapping these two writes without changing the
        // reads would silently exchange the two identifiers instead of failing.
        dest.writeInt(id);
        dest.writeInt(ID);
        dest.writeInt(SellState);
        dest.writeString(propertyName);
        dest.writeString(ToLook);
        dest.writeString(ToLookTime);
        dest.writeString(ToDeal);
        dest.writeString(ToDealtime);
        dest.writeString(qianYue);
        dest.writeInt(maxAcreage);
        dest.writeString(cityName);
        dest.writeInt(cityID);
        dest.writeString(buildingType);
        dest.writeInt(minAcreage);
        dest.writeInt(LookSet);
        dest.writeInt(DealSet);
        dest.writeString(boroughName);
        dest.writeString(mainPic);
        dest.writeString(Feature);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeString(distance);
    }

    /**
     * Includes only propertyName, id and distance. For example, name A, id 5 and distance "120"
     * give ProjectInfBean{propertyName='A', id=5, distance='120'}.
     */
    @Override
    public String toString() {
        return "ProjectInfBean{" +
                "propertyName='" + propertyName + '\'' +
                ", id=" + id +
                ", distance='" + distance + '\'' +
                '}';
    }

    /**
     * 比较函数，用于排序
     *
     * @param v 被比较的对象
     * @return 0 代表相等，1代表大于，-1代表小于
     */
    @Override
    public int compareTo(@NonNull ProjectInfBean v) {
        // When both distances are present they are compared numerically: "35" sorts before "120"
        // because 35 < 120, whereas a plain string comparison would put "120" first. A distance
        // that is not a valid int, such as "1.5", makes parseInt throw NumberFormatException,
        // which aborts any sort in progress.
        if (this.getDistance() != null && v.getDistance() != null) {
            Integer v1Integer = Integer.valueOf(Integer.parseInt(this.getDistance()));
            Integer v2Integer = Integer.valueOf(Integer.parseInt(v.getDistance()));
            // Integer.compareTo gives -1, 0 or 1, matching the contract in the doc comment.
            return v1Integer.compareTo(v2Integer);
        } else if (this.getDistance() != null) {
            return -1;
        } else {
            // If neither side has a distance they are equal (0); if only the other has one, this
            // sorts after it (1), mirroring the branch above so the ordering stays symmetric.
            return v.getDistance() == null ? 0 : 1;
        }
    }
}
