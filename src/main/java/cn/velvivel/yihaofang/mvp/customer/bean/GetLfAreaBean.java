/*
 * Serializable wrapper around a list of area entries, each holding a full name, city name, a
 * string AID and an int ID, all with plain accessors.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.List;

public class GetLfAreaBean implements Serializable {

    /**
     * Null until setAraeName is called; the getter returns the stored list itself.
     */
    private List<AraeNameBean> AraeName;

    public List<AraeNameBean> getAraeName() {
        return AraeName;
    }

    public void setAraeName(List<AraeNameBean> AraeName) {
        this.AraeName = AraeName;
    }

    public static class AraeNameBean implements Serializable {
        private String Fullname;
        private String CityName;
        /**
         * AID is a String and ID is an int; they are separate fields, and nothing here links them.
         */
        private String AID;
        private int ID;

        public String getFullname() {
            return Fullname;
        }

        public void setFullname(String Fullname) {
            this.Fullname = Fullname;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getAID() {
            return AID;
        }

        public void setAID(String AID) {
            this.AID = AID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }
    }
}
