/*
 * Wraps one list of GenjinBean records, each holding six String fields and an int tempIDName, with
 * storing and returning references as the only logic. Both classes implement Serializable, so the
 * list can be passed through Java serialization when its implementation is serializable.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

public class FollowsBean implements Serializable{
    /**
     * Null until setGenjin runs; the capitalized field and accessor spelling is what any
     * name-based binding would match.
     */
    private List<GenjinBean> Genjin;

    public List<GenjinBean> getGenjin() {
        return Genjin;
    }

    public void setGenjin(List<GenjinBean> Genjin) {
        this.Genjin = Genjin;
    }

    public static class GenjinBean implements Serializable{

        private String TypeID;
        private String ISCommission;
        private String Createtime;
        private String UserRemark;
        private String name;
        /**
         * Defaults to 0 when unset; MapListBean in CustomerThirtyDayBean has a field of the same
         * name and type, but nothing ties the two together.
         */
        private int tempIDName;
        private String timecha;

        public String getTimecha() {
            return timecha;
        }

        public void setTimecha(String timecha) {
            this.timecha = timecha;
        }

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getISCommission() {
            return ISCommission;
        }

        public void setISCommission(String ISCommission) {
            this.ISCommission = ISCommission;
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

        public int getTempIDName() {
            return tempIDName;
        }

        public void setTempIDName(int tempIDName) {
            this.tempIDName = tempIDName;
        }
    }
}
