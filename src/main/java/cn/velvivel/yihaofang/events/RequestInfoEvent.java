/*
 * Immutable event carrying one reason string, set once in the constructor and read through
 * getMessage.
 */
package cn.velvivel.yihaofang.events;

/**
 * EventBus事件: 需要重新登录获取用户信息, message为原因(如 "logOut"、"company")
 */
public class RequestInfoEvent {

    private final String message;

    public RequestInfoEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
