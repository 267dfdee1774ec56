package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of customer/selectLFarea: the visiting areas whose name matches the search. An area is
 * returned to the analysis editor as a Serializable extra.
 */
public class SelectLfAreaBean {

    private List<AreaNameBean> areaName;

    public List<AreaNameBean> getAreaName() {
        return areaName;
    }

    public void setAreaName(List<AreaNameBean> areaName) {
        this.areaName = areaName;
    }

    /**
     * aid is the area id sent back as the analysis value, fullname the text shown.
     */
    public static class AreaNameBean implements Serializable {

        private String aid;
        private String fullname;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }
    }
}
