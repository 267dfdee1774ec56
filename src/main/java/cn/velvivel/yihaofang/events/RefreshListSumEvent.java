/*
 * Immutable event holding one string, fixed at construction; subscribers read it with getMessage.
 */
package cn.velvivel.yihaofang.events;

/**
 * EventBus事件: 客户列表的条数需要刷新, message为列表序号
 */
public class RefreshListSumEvent {

    private final String message;

    public RefreshListSumEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
