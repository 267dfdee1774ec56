/*
 * Immutable event carrying the device token string, fixed at construction and read back through
 * getDeviceToken.
 */
package cn.velvivel.yihaofang.events;

/**
 * EventBus事件: 友盟推送注册成功, 带回device token
 */
public class DeviceTokenEvent {

    private final String deviceToken;

    public DeviceTokenEvent(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
