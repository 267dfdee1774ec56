package cn.velvivel.yihaofang.mvp.personal.bean;

/**
 * JSON body of the avatar update (PUT /api/v1/agent/updatePicture/): the uploaded image URL as
 * the member's picture, and the member id. No accessors: the body is built from the fields.
 */
public class RequestUpdateImageBean {

    private String picture;
    private String id;

    public RequestUpdateImageBean(String picture, String id) {
        this.picture = picture;
        this.id = id;
    }
}
