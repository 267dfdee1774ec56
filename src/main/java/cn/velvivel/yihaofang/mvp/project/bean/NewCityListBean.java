/*
 * A read-only holder for the city list, where each entry pairs a numeric id with a display name.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import java.util.List;

/**
 * Cities with projects (/api/v1/propert/cityList/), used as the area filter.
 */
public class NewCityListBean {

    private List<CityListBean> cityList;

    /**
     * Returns null if the reply has no cityList.
     */
    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {

        private int id;
        private String cityName;

        public int getId() {
            return id;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
