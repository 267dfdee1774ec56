/*
 * Immutable event holding one string, fixed at construction; subscribers read it with getMessage.
 */
package cn.velvivel.yihaofang.events;

/**
 * EventBus事件: 客户搜索, message为搜索关键字
 */
public class CustomerSearchEvent {

    private final String message;

    public CustomerSearchEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
