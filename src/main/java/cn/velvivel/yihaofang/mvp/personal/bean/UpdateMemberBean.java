package cn.velvivel.yihaofang.mvp.personal.bean;

/**
 * JSON body of the member update (PUT /api/v1/agent/updateMember/). updateType says which field
 * is set: "1" deviceToken, "4" userPassword, "5" sex, "6" name; "2" and "3" send none. After a
 * success it is also posted on EventBus so screens can refresh.
 */
public class UpdateMemberBean {

    private String id;
    private String updateType;
    private String deviceToken;
    private String userPassword;
    private String sex;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setName(String name) {
        this.name = name;
    }
}
