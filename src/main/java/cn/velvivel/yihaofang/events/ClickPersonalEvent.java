/*
 * Immutable EventBus payload carrying one message string, set once in the constructor and read
 * through getMessage.
 */
package cn.velvivel.yihaofang.events;

/**
 * EventBus事件: 点击"我的"tab, PersonalFragment收到后按message重新获取用户信息
 */
public class ClickPersonalEvent {

    private final String message;

    public ClickPersonalEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
