/*
 * Nests three levels of data, each implementing both Parcelable and Serializable: a status with an
 * info block, the info's size string and mapList, and per-entry commission records. Parcel support
 * is partial at the upper levels. The outer object writes only status and InfoBean writes only
 * size, so a parcelled copy comes back with info and mapList null. Only MapListBean writes and
 * reads every one of its fields, in one fixed order.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ClientCommissionBean implements Parcelable,Serializable {

  private String status;
  private InfoBean info;

  public ClientCommissionBean() {
  }

  /**
   * Mirrors writeToParcel by reading one string, so info is left null.
   */
  protected ClientCommissionBean(Parcel in) {
    status = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(status);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Delegates to the Parcel constructor, so decoding follows writeToParcel exactly.
   */
  public static final Creator<ClientCommissionBean> CREATOR = new Creator<ClientCommissionBean>() {
    @Override
    public ClientCommissionBean createFromParcel(Parcel in) {
      return new ClientCommissionBean(in);
    }

    @Override
    public ClientCommissionBean[] newArray(int size) {
      return new ClientCommissionBean[size];
    }
  };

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
   * Parcelable on its own, so it can also be passed without the outer object.
   */
  public static class InfoBean implements Parcelable,Serializable {

    public InfoBean() {
    }

    protected InfoBean(Parcel in) {
      size = in.readString();
    }

    public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
      @Override
      public InfoBean createFromParcel(Parcel in) {
        return new InfoBean(in);
      }

      @Override
      public InfoBean[] newArray(int size) {
        return new InfoBean[size];
      }
    };

    /**
     * Held as a string rather than an int, and not checked against mapList's length.
     */
    private String size;
    /**
     * Left out of this class's parcel form.
     */
    private List<MapListBean> mapList;

    public String getSize() {
      return size;
    }

    public void setSize(String size) {
      this.size = size;
    }

    public List<MapListBean> getMapList() {
      return mapList;
    }

    public void setMapList(List<MapListBean> mapList) {
      this.mapList = mapList;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(size);
    }

    /**
     * One commission record; its parcel form covers all eleven fields.
     */
    public static class MapListBean implements Parcelable,Serializable {

      public MapListBean() {
      }

      /**
       * Reads ints and strings in exactly the order writeToParcel writes them. Adding, removing or
       * reordering a field on one side only shifts every later value into the wrong slot.
       */
      protected MapListBean(Parcel in) {
        CCustomerID = in.readInt();
        CreatTime = in.readString();
        CommissionAmount = in.readInt();
        propertyName = in.readString();
        ReviewState = in.readString();
        phoneNum = in.readString();
        Houseid = in.readInt();
        CustomerID = in.readInt();
        CustomerName = in.readString();
        tempIDName = in.readInt();
        HouseProcessID = in.readString();
      }

      public static final Creator<MapListBean> CREATOR = new Creator<MapListBean>() {
        @Override
        public MapListBean createFromParcel(Parcel in) {
          return new MapListBean(in);
        }

        @Override
        public MapListBean[] newArray(int size) {
          return new MapListBean[size];
        }
      };

      private int CCustomerID;
      private String CreatTime;
      /**
       * An int, so fractional amounts cannot be held here.
       */
      private int CommissionAmount;
      private String propertyName;
      /**
       * Held as a string, not a number.
       */
      private String ReviewState;
      private String phoneNum;
      private int Houseid;
      private int CustomerID;
      private String CustomerName;
      /**
       * An int, parcelled in tenth position.
       */
      private int tempIDName;
      /**
       * A string, unlike the int fields Houseid and CustomerID.
       */
      private String HouseProcessID;

      public int getCCustomerID() {
        return CCustomerID;
      }

      public void setCCustomerID(int CCustomerID) {
        this.CCustomerID = CCustomerID;
      }

      public String getCreatTime() {
        return CreatTime;
      }

      public void setCreatTime(String CreatTime) {
        this.CreatTime = CreatTime;
      }

      public int getCommissionAmount() {
        return CommissionAmount;
      }

      public void setCommissionAmount(int CommissionAmount) {
        this.CommissionAmount = CommissionAmount;
      }

      public String getPropertyName() {
        return propertyName;
      }

      public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
      }

      public String getReviewState() {
        return ReviewState;
      }

      public void setReviewState(String ReviewState) {
        this.ReviewState = ReviewState;
      }

      public String getPhoneNum() {
        return phoneNum;
      }

      public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
      }

      public int getHouseid() {
        return Houseid;
      }

      public void setHouseid(int Houseid) {
        this.Houseid = Houseid;
      }

      public int getCustomerID() {
        return CustomerID;
      }

      public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
      }

      public String getCustomerName() {
        return CustomerName;
      }

      public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
      }

      public int getTempIDName() {
        return tempIDName;
      }

      public void setTempIDName(int tempIDName) {
        this.tempIDName = tempIDName;
      }

      public String getHouseProcessID() {
        return HouseProcessID;
      }

      public void setHouseProcessID(String HouseProcessID) {
        this.HouseProcessID = HouseProcessID;
      }

      @Override
      public int describeContents() {
        return 0;
      }

      /**
       * Eleven values with ints and strings interleaved; each write's type must match the read at
       * the same position in the Parcel constructor.
       */
      @Override
      public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CCustomerID);
        dest.writeString(CreatTime);
        dest.writeInt(CommissionAmount);
        dest.writeString(propertyName);
        dest.writeString(ReviewState);
        dest.writeString(phoneNum);
        dest.writeInt(Houseid);
        dest.writeInt(CustomerID);
        dest.writeString(CustomerName);
        dest.writeInt(tempIDName);
        dest.writeString(HouseProcessID);
      }
    }
  }
}
