/*
 * Holds a name and a picture string behind getters only; nothing in this class assigns them.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

public class LikeAgentBean {
    private String name;
    private String picture;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
