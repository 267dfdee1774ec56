/*
 * Holds an int projectInfsize and a List of ProjectBean with plain accessors; nothing ties the int
 * to the list's size, and the list stays null until set.
 */
package cn.velvivel.yihaofang.mvp.personal.bean;

import cn.velvivel.yihaofang.mvp.project.bean.ProjectBean;

import java.util.List;

public class AttentionListBean {

    private int projectInfsize;
    private List<ProjectBean> projectInf;

    public int getProjectInfsize() {
        return projectInfsize;
    }

    public void setProjectInfsize(int projectInfsize) {
        this.projectInfsize = projectInfsize;
    }

    public List<ProjectBean> getProjectInf() {
        return projectInf;
    }

    public void setProjectInf(List<ProjectBean> projectInf) {
        this.projectInf = projectInf;
    }
}
