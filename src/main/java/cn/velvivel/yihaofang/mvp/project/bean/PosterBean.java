/*
 * Pairs an imageUrl string with an int id, both read-only through getters.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

public class PosterBean {

    private String imageUrl;
    private int id;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getId() {
        return id;
    }
}
