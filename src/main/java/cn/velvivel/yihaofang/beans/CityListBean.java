/*
 * Wraps a list of projects and a separate count, moved across a Parcel as the typed list followed
 * by the int. The CREATOR and the Parcel constructor both decode in that order.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityListBean implements Parcelable,Serializable {

    /**
     * Stored apart from projectInf and not derived from it, so the two can disagree.
     */
    private int projectInfsize;
    private List<ProjectInfBean> projectInf;

    public CityListBean() {
    }

    public List<ProjectInfBean> getProjectInf() {
        return projectInf;
    }

    public void setProjectInf(List<ProjectInfBean> projectInf) {
        this.projectInf = projectInf;
    }

    public int getProjectInfsize() {
        return projectInfsize;
    }

    public void setProjectInfsize(int projectInfsize) {
        this.projectInfsize = projectInfsize;
    }

    protected CityListBean(Parcel in) {
        projectInf=in.createTypedArrayList(ProjectInfBean.CREATOR);
        projectInfsize=in.readInt();
    }

    /**
     * Decodes without the protected Parcel constructor: reads the list into a new ArrayList, then
     * the count, and assigns both on a no-arg instance.
     */
    public static final Creator<CityListBean> CREATOR = new Creator<CityListBean>() {
        @Override
        public CityListBean createFromParcel(Parcel in) {
            List<ProjectInfBean> projectInf = new ArrayList<ProjectInfBean>();
            in.readTypedList(projectInf, ProjectInfBean.CREATOR);
            CityListBean cityListBean = new CityListBean();
            cityListBean.projectInf =projectInf;
            cityListBean.projectInfsize = in.readInt();
            return cityListBean;
        }

        @Override
        public CityListBean[] newArray(int size) {
            return new CityListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with both readers above: list, then count.
        dest.writeTypedList(projectInf);
        dest.writeInt(projectInfsize);
    }
}
