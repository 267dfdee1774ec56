/*
 * Carries a project list and a size count and can cross a Parcel. writeToParcel writes the list
 * and then the int, and both the CREATOR and the Parcel constructor read them back in that same
 * order.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllProjectListBean implements Parcelable,Serializable {

    /**
     * Set independently of projectlist; nothing here keeps it equal to the list's length.
     */
    private int size;
    private List<ProjectInfBean> projectlist;

    public AllProjectListBean() {
    }

    public List<ProjectInfBean> getProjectlist() {
        return projectlist;
    }

    public void setProjectlist(List<ProjectInfBean> projectlist) {
        this.projectlist = projectlist;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    protected AllProjectListBean(Parcel in) {
        projectlist=in.createTypedArrayList(ProjectInfBean.CREATOR);
        size=in.readInt();
    }

    /**
     * Builds the object through the no-arg constructor and assigns fields directly rather than
     * calling the Parcel constructor. It reads the list into a new ArrayList before reading the
     * count.
     */
    public static final Creator<AllProjectListBean> CREATOR = new Creator<AllProjectListBean>() {
        @Override
        public AllProjectListBean createFromParcel(Parcel in) {
            List<ProjectInfBean> projectInf = new ArrayList<ProjectInfBean>();
            in.readTypedList(projectInf, ProjectInfBean.CREATOR);
            AllProjectListBean cityListBean = new AllProjectListBean();
            cityListBean.projectlist =projectInf;
            cityListBean.size = in.readInt();
            return cityListBean;
        }

        @Override
        public AllProjectListBean[] newArray(int size) {
            return new AllProjectListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must match the read order, list first and then size; swapping either side
        // misreads the parcel.
        dest.writeTypedList(projectlist);
        dest.writeInt(size);
    }
}
