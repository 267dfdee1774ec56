/*
 * Immutable event holding a message string and an int id, both fixed in the constructor and read
 * through their getters.
 */
package cn.velvivel.yihaofang.events;

/**
 * EventBus事件: 用户在更新对话框中选择了更新, MainActivity收到后下载新版本
 */
public class UpdateApkEvent {

    private final String message;
    /**
     * 对话框的id (2 = 强制更新)
     */
    private final int id;

    public UpdateApkEvent(String message, int id) {
        this.message = message;
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }
}
