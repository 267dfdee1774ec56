/*
 * Holds a list of ProjectBean entries plus a separate int count, each with a plain getter and
 * setter.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import java.util.List;

public class GuessLikeListBean {

    private List<ProjectBean> projectInf;
    /**
     * Set on its own; nothing here keeps it equal to the list's size.
     */
    private int projectInfsize;

    public List<ProjectBean> getProjectInf() {
        return projectInf;
    }

    public void setProjectInf(List<ProjectBean> projectInf) {
        this.projectInf = projectInf;
    }

    public int getProjectInfsize() {
        return projectInfsize;
    }

    public void setProjectInfsize(int projectInfsize) {
        this.projectInfsize = projectInfsize;
    }

}
