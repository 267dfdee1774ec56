/*
 * Wraps one list of ProjectInfBean; the getter returns the stored reference, which is null until
 * set.
 */
package cn.velvivel.yihaofang.beans;

import java.util.List;

public class MapHouseNewBean {

    private List<ProjectInfBean> mapKanFang_2;

    public List<ProjectInfBean> getMapKanFang_2() {
        return mapKanFang_2;
    }

    public void setMapKanFang_2(List<ProjectInfBean> mapKanFang_2) {
        this.mapKanFang_2 = mapKanFang_2;
    }


}
