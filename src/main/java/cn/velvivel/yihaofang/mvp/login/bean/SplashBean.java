package cn.velvivel.yihaofang.mvp.login.bean;

import java.util.List;

/**
 * Reply of the splash image call (login/v2.5.3/kpImage). status "success" means info holds the
 * splash entries; only the first is shown.
 */
public class SplashBean {

    private String status;
    private List<InfoBean> info;

    public String getStatus() {
        return status;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * imgUrl is the image path, RContent the page opened when the image is tapped.
     */
    public static class InfoBean {

        private String imgUrl;
        private String RContent;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRContent() {
            return RContent;
        }
    }
}
