/*
 * A Parcelable holder for a list of city entries, each a CitynameBean with a CityName string and
 * an int ID. CREATOR builds a new CityListBean by reading a typed list of CitynameBean from the
 * parcel through CitynameBean.CREATOR. Each entry reads itself back field by field.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CityListBean implements Parcelable {

    private List<CitynameBean> cityname;

    public CityListBean() {
    }

    protected CityListBean(Parcel in) {
    }

    /**
     * Returns null until setCityname is called or CREATOR builds the bean.
     */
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

    }

    public static final Creator<CityListBean> CREATOR = new Creator<CityListBean>() {
        @Override
        public CityListBean createFromParcel(Parcel in) {
            // Starts from an empty ArrayList that readTypedList fills in place; the filled list is
            // then attached through setCityname.
            List<CitynameBean> cityname = new ArrayList<CitynameBean>();
            in.readTypedList(cityname, CitynameBean.CREATOR);
            CityListBean cityPopWindowBean = new CityListBean();
            cityPopWindowBean.setCityname(cityname);
            return cityPopWindowBean;
        }

        @Override
        public CityListBean[] newArray(int size) {
            return new CityListBean[size];
        }
    };

    public static class CitynameBean implements Parcelable{
        private String CityName;
        private int ID;

        public CitynameBean() {
        }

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

        /**
         * Writes CityName, then ID. The Parcel constructor reads them in that same order, so
         * changing one side alone shifts every later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.CityName);
            dest.writeInt(this.ID);
        }

        protected CitynameBean(Parcel in) {
            this.CityName = in.readString();
            this.ID = in.readInt();
        }

        /**
         * Lets readTypedList rebuild each entry through the Parcel constructor.
         */
        public static final Creator<CitynameBean> CREATOR = new Creator<CitynameBean>() {
            @Override
            public CitynameBean createFromParcel(Parcel source) {
                return new CitynameBean(source);
            }

            @Override
            public CitynameBean[] newArray(int size) {
                return new CitynameBean[size];
            }
        };
    }
}
