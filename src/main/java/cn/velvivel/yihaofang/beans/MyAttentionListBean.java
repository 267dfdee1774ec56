/*
 * Holds a list of ProjectInfBean and a separate count. projectInfsize is set on its own and never
 * taken from the list's size, so the two can disagree. Serializing this object also serializes
 * every list element.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

public class MyAttentionListBean implements Serializable{

    private int projectInfsize;
    private List<ProjectInfBean> projectInf;

    public int getProjectInfsize() {
        return projectInfsize;
    }

    public void setProjectInfsize(int projectInfsize) {
        this.projectInfsize = projectInfsize;
    }

    public List<ProjectInfBean> getProjectInf() {
        return projectInf;
    }

    public void setProjectInf(List<ProjectInfBean> projectInf) {
        this.projectInf = projectInf;
    }


}
