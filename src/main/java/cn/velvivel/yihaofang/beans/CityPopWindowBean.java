/*
 * Holds a list of city entries, each a name and an int ID, and moves it through a Parcel. The
 * outer object writes only the typed list; each entry writes its name then its ID and reads them
 * back in the same order.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表
 */
public class CityPopWindowBean implements Parcelable {

  private List<CitynameBean> cityname;

  public CityPopWindowBean() {
  }

  /**
   * Reads nothing and leaves cityname null; the CREATOR builds instances itself instead of calling
   * this.
   */
  protected CityPopWindowBean(Parcel in) {
  }

  /**
   * Fills a fresh list from the parcel and assigns it to a no-arg instance.
   */
  public static final Creator<CityPopWindowBean> CREATOR = new Creator<CityPopWindowBean>() {
    @Override
    public CityPopWindowBean createFromParcel(Parcel in) {
      List<CitynameBean> cityname = new ArrayList<CitynameBean>();
      in.readTypedList(cityname, CitynameBean.CREATOR);
      CityPopWindowBean cityPopWindowBean = new CityPopWindowBean();
      cityPopWindowBean.cityname = cityname;
      return cityPopWindowBean;
    }

    @Override
    public CityPopWindowBean[] newArray(int size) {
      return new CityPopWindowBean[size];
    }
  };

  public List<CitynameBean> getCityname() {
    return cityname;
  }

  public void setCityname(List<CitynameBean> cityname) {
    this.cityname = cityname;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(cityname);
  }

  public static class CitynameBean implements Parcelable {


    public CitynameBean() {
    }

    /**
     * Reads in the order writeToParcel writes: name, then ID.
     */
    protected CitynameBean(Parcel in) {
      CityName = in.readString();
      ID = in.readInt();
    }

    public static final Creator<CitynameBean> CREATOR = new Creator<CitynameBean>() {
      @Override
      public CitynameBean createFromParcel(Parcel in) {
        return new CitynameBean(in);
      }

      @Override
      public CitynameBean[] newArray(int size) {
        return new CitynameBean[size];
      }
    };

    private String CityName;
    private int ID;

    public String getCityName() {
      return CityName;
    }

    public void setCityName(String CityName) {
      this.CityName = CityName;
    }

    public int getID() {
      return ID;
    }

    public void setID(int ID) {
      this.ID = ID;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(CityName);
      dest.writeInt(ID);
    }
  }
}
