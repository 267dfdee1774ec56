/*
 * A Serializable wrapper for a list of NewPropertyBean entries, with only a getter, so nothing
 * here assigns map.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import java.io.Serializable;
import java.util.List;

public class NewMapHouseBean implements Serializable{
    private List<NewPropertyBean> map;

    public List<NewPropertyBean> getMap() {
        return map;
    }
}
