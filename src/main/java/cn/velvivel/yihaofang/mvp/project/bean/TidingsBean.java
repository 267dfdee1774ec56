/*
 * Holds one news item. getImgUrl returns memberPicture and getContent returns xbStr, so the getter
 * names don't match the field names.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

public class TidingsBean {
    private String memberPicture;
    private String xbStr;
    private String propertyId;

    public String getPropertyId() {
        return propertyId;
    }

    public String getImgUrl() {
        return memberPicture;
    }

    public String getContent() {
        return xbStr;
    }
}
