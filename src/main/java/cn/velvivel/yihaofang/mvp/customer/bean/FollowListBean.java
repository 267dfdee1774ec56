/*
 * Wraps a list of follow-up records (GenjinBean) in a Serializable holder. Each record stores only
 * strings plus one int, with no parsing or logic.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;
import java.util.List;

public class FollowListBean implements Serializable {
    /**
     * Null until setGenjin is called; the getter returns the same list reference.
     */
    private List<GenjinBean> Genjin;

    public List<GenjinBean> getGenjin() {
        return Genjin;
    }

    public void setGenjin(List<GenjinBean> Genjin) {
        this.Genjin = Genjin;
    }

    /**
     * Every field except tempIDName is a String, including TypeID and ISCommission, so callers
     * compare text, not numbers.
     */
    public static class GenjinBean implements Serializable {

        private String TypeID;
        private String ISCommission;
        /**
         * Unlike NdklistBean's long Createtime, this Createtime is a String.
         */
        private String Createtime;
        private String UserRemark;
        private String name;
        private int tempIDName;

        public String getTimecha() {
            return timecha;
        }

        public void setTimecha(String timecha) {
            this.timecha = timecha;
        }

        /**
         * Free-form String that is only stored and returned, never computed here.
         */
        private String timecha;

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
