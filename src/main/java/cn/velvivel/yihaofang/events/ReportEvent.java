/*
 * Immutable event with a single string, set in the constructor, read by getMessage.
 */
package cn.velvivel.yihaofang.events;

/**
 * EventBus事件: 报备成功 (message 如 "refresh")
 */
public class ReportEvent {

    private final String message;

    public ReportEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
