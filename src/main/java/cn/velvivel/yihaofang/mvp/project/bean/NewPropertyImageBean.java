/*
 * A Serializable list of image entries, each carrying two URL strings, allImageUrl and imageUrl.
 * There are getters only, so nothing in this class assigns them.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import java.io.Serializable;
import java.util.List;

public class NewPropertyImageBean implements Serializable{
    private List<PropertyImageBean> propertyImage;

    public List<PropertyImageBean> getPropertyImage() {
        return propertyImage;
    }

    public static class PropertyImageBean implements Serializable{


        private String allImageUrl;
        private String imageUrl;

        public String getAllImageUrl() {
            return allImageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
