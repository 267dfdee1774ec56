package cn.velvivel.yihaofang.mvp.customer.bean;

/**
 * One title/value row of the customer detail info screen. An image row holds comma-separated
 * image URLs as its value.
 */
public class CustomerDetailsInfoListBean {

    private String title;
    private String value;
    private boolean image;

    public CustomerDetailsInfoListBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public CustomerDetailsInfoListBean(String title, String value, boolean image) {
        this.title = title;
        this.value = value;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isImage() {
        return image;
    }
}
