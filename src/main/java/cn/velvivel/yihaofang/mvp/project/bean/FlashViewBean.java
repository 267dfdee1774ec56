package cn.velvivel.yihaofang.mvp.project.bean;

import java.util.List;

/**
 * Home banner (Project/image): one entry a banner page.
 */
public class FlashViewBean {

    private List<ImageBean> image;

    public List<ImageBean> getImage() {
        return image;
    }

    /**
     * imgUrl may hold several comma-separated paths (the first is shown); RContent is the page
     * opened on tap; isLink "2" marks a property detail page.
     */
    public static class ImageBean {

        private String imgUrl;
        private String title;
        private String RContent;
        private String isLink;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getRContent() {
            return RContent;
        }

        public String getIsLink() {
            return isLink;
        }
    }
}
