package cn.velvivel.yihaofang.mvp.login.bean;

/**
 * JSON body of the registration (POST /api/v1/agent/register/). Field names follow the member
 * record (NewLoginBean); title is the job index and type the register type. WeChat ids are null
 * when not bound and then left out of the JSON. No accessors: the body is built from the fields.
 */
public class RequestRegisterBean {

    private String name;
    private String phone;
    private String userPassword;
    private String deviceToken;
    private String weixinUnionId;
    private String weixinAppOpenId;
    private String weixinOpenId;
    private String picture;
    private String title;
    private String type;

    public RequestRegisterBean(String name, String phone, String userPassword, String deviceToken,
            String weixinUnionId, String weixinAppOpenId, String weixinOpenId, String picture,
            String title, String type) {
        this.name = name;
        this.phone = phone;
        this.userPassword = userPassword;
        this.deviceToken = deviceToken;
        this.weixinUnionId = weixinUnionId;
        this.weixinAppOpenId = weixinAppOpenId;
        this.weixinOpenId = weixinOpenId;
        this.picture = picture;
        this.title = title;
        this.type = type;
    }
}
