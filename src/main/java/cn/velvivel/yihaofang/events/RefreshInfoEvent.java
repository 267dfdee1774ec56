/*
 * Immutable event carrying one reason string, set once in the constructor and read through
 * getMessage.
 */
package cn.velvivel.yihaofang.events;

/**
 * EventBus事件: 用户信息已重新获取并存入SpUtils, message为触发刷新的原因(如 "logOut"、"company")
 */
public class RefreshInfoEvent {

    private final String message;

    public RefreshInfoEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
