/*
 * Groups a customer's commission details into three parts: one YJMapBean, a list of SYGCMmapBean
 * entries and one ZYMapBean, each a Serializable nested bean of plain fields. Besides Java
 * serialization it carries Parcelable-style members, a CREATOR and a Parcel constructor, but
 * neither that constructor nor writeToParcel moves any field.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class CustomerDetailsCommissionBean implements Serializable, ICustomerDetailsBean {

    private YJMapBean YJMap;
    /**
     * The getter returns this list itself, not a copy, so edits made through it change the bean;
     * it is null until set.
     */
    private List<SYGCMmapBean> SYGCMmap;
    private ZYMapBean ZYMap;

    /**
     * Reads nothing from the parcel, so all three fields stay null; any field later written in
     * writeToParcel must be read here in the same order.
     */
    protected CustomerDetailsCommissionBean(Parcel in) {
    }

    public static final Parcelable.Creator<CustomerDetailsCommissionBean> CREATOR = new Parcelable.Creator<CustomerDetailsCommissionBean>() {
        @Override
        public CustomerDetailsCommissionBean createFromParcel(Parcel in) {
            return new CustomerDetailsCommissionBean(in);
        }

        @Override
        public CustomerDetailsCommissionBean[] newArray(int size) {
            // Java fills the new array with nulls; the creator fills none of them.
            return new CustomerDetailsCommissionBean[size];
        }
    };

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ZYMapBean getZYMap() {
        return ZYMap;
    }

    public void setZYMap(ZYMapBean ZYMap) {
        this.ZYMap = ZYMap;
    }

    public YJMapBean getYJMap() {
        return YJMap;
    }

    public void setYJMap(YJMapBean YJMap) {
        this.YJMap = YJMap;
    }

    public List<SYGCMmapBean> getSYGCMmap() {
        return SYGCMmap;
    }

    public void setSYGCMmap(List<SYGCMmapBean> SYGCMmap) {
        this.SYGCMmap = SYGCMmap;
    }

    /**
     * Every nested bean is Serializable because Java serialization of the outer object would throw
     * NotSerializableException on a non-null field whose type is not.
     */
    public static class YJMapBean implements Serializable{

        private double yongjin;
        private String FinanceTime;
        private String tigongfapiao;

        public String getFinanceTime() {
            return FinanceTime;
        }

        public void setFinanceTime(String FinanceTime) {
            this.FinanceTime = FinanceTime;
        }

        public String getTigongfapiao() {
            return tigongfapiao;
        }

        public void setTigongfapiao(String tigongfapiao) {
            this.tigongfapiao = tigongfapiao;
        }

        public double getYongjin() {
            return yongjin;
        }

        /**
         * Takes an int that Java widens to the double field, so a value set here carries no
         * fraction, though the getter returns double.
         */
        public void setYongjin(int yongjin) {
            this.yongjin = yongjin;
        }
    }

    public static class SYGCMmapBean implements Serializable{

        /**
         * All four fields are String, including TypeID and UserState, so compare them with equals
         * rather than ==.
         */
        private String Createtime;
        private String remark;
        private String TypeID;
        private String UserState;

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getUserState() {
            return UserState;
        }

        public void setUserState(String UserState) {
            this.UserState = UserState;
        }
    }

    public static class ZYMapBean implements Serializable{

        /**
         * Four double amounts that read 0.0 until set; no relation among them is computed here.
         */
        private double yingfayongjin;
        private double zheyong;
        private double shifayongjin;
        private double cashPrice;

        public double getYingfayongjin() {
            return yingfayongjin;
        }

        public void setYingfayongjin(double yingfayongjin) {
            this.yingfayongjin = yingfayongjin;
        }

        public double getShifayongjin() {
            return shifayongjin;
        }

        public void setShifayongjin(double shifayongjin) {
            this.shifayongjin = shifayongjin;
        }

        public double getCashPrice() {
            return cashPrice;
        }

        public void setCashPrice(double cashPrice) {
            this.cashPrice = cashPrice;
        }

        public double getZheyong() {
            return zheyong;
        }

        public void setZheyong(double zheyong) {
            this.zheyong = zheyong;
        }
    }
}
