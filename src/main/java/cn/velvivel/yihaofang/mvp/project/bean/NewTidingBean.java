/*
 * A response whose payload type argument is a list of DataBean rather than one object. Each entry
 * holds three strings, memberPicture, propertyId and xbStr, with getters only; propertyId is a
 * String, not an int.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import cn.velvivel.yihaofang.base.ResponseBody;

import java.util.List;

public class NewTidingBean extends ResponseBody<List<NewTidingBean.DataBean>>{

    public static class DataBean {

        private String memberPicture;
        private String propertyId;
        private String xbStr;

        public String getMemberPicture() {
            return memberPicture;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getXbStr() {
            return xbStr;
        }
    }
}
