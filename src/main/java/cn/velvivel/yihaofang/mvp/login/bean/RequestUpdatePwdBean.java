package cn.velvivel.yihaofang.mvp.login.bean;

/**
 * JSON body of the password reset (PUT /api/v1/agent/updatePassword/): the account phone and the
 * new password. No accessors: the body is built from the fields.
 */
public class RequestUpdatePwdBean {

    private String phone;
    private String userPassword;

    public RequestUpdatePwdBean(String phone, String userPassword) {
        this.phone = phone;
        this.userPassword = userPassword;
    }
}
