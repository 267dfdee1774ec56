/*
 * Wraps one list of ProjectBean entries, mapKanFang_2, with a plain getter and setter; the list
 * stays null until set.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import java.util.List;

public class MapHouseBean {


    private List<ProjectBean> mapKanFang_2;

    public List<ProjectBean> getMapKanFang_2() {
        return mapKanFang_2;
    }

    public void setMapKanFang_2(List<ProjectBean> mapKanFang_2) {
        this.mapKanFang_2 = mapKanFang_2;
    }

}
