/*
 * Reads and writes three private SharedPreferences files: login fields taken from the login
 * response, start-up flags, and general config. The login and flag accessors get their context
 * from Utils.getContext, while the config accessors take one as a parameter. Every write uses
 * apply, so the new value is visible in memory at once and saved to disk in the background.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;

import com.dalvinia.common.utils.Utils;

/**
 * SharedPreferences工具, 分三个文件:
 * "login_info" 登录用户的信息 (saveLoginInfo写入, IDUtils等读取; 退出登录时清空),
 * "first" 启动相关的标记 (isLogin 未写过时为false; firstOpen 首次启动前未写过, 读时默认true),
 * "config" 其它设置 (版本信息等, 带Context的方法).
 */
public class SpUtils {

    private static final String FILE_LOGIN_INFO = "login_info";
    private static final String FILE_FIRST = "first";
    private static final String FILE_CONFIG = "config";

    private static SharedPreferences getSp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences loginInfo() {
        return getSp(Utils.getContext(), FILE_LOGIN_INFO);
    }

    /**
     * 保存登录接口返回的用户信息. 不在bean中的键 (password、loginWay、wxHeadImgUrl) 保持不变.
     */
    public static void saveLoginInfo(NewLoginBean bean) {
        // Numeric ids are stored as strings (id 15 becomes "15"), while userType, isManager and
        // managerLevel stay ints. Readers must use the matching getter, because reading an int key
        // with getLoginInfoStr throws ClassCastException.
        loginInfo().edit()
                .putString("memberId", String.valueOf(bean.getId()))
                .putString("name", bean.getName())
                .putString("phoneNumber", bean.getPhone())
                .putString("sex", String.valueOf(bean.getSex()))
                .putString("headImgUrl", bean.getPicture())
                .putInt("userType", bean.getUserType())
                .putInt("isManager", bean.getTitle())
                .putInt("managerLevel", bean.getManageLevel())
                .putString("parentID", String.valueOf(bean.getCompanyId()))
                .putString("company", bean.getCompanyName())
                .putString("branchID", String.valueOf(bean.getBranchId()))
                .putString("branchName", bean.getBranchName())
                .putString("AgencyCode", bean.getBranchCode())
                .putString("WeixinOpenId", bean.getWeixinOpenId())
                .putString("Weixinunionid", bean.getWeixinUnionId())
                .apply();
    }

    /**
     * 没有值时返回""
     */
    public static String getLoginInfoStr(String key) {
        return getLoginInfoStr(key, "");
    }

    public static String getLoginInfoStr(String key, String defValue) {
        // defValue is returned only when the key is absent.
        return loginInfo().getString(key, defValue);
    }

    public static void putLoginInfoStr(String key, String value) {
        // Keys that saveLoginInfo does not write, such as password, are stored through this. clear
        // removes them too.
        loginInfo().edit().putString(key, value).apply();
    }

    /**
     * 没有值时返回0
     */
    public static int getLoginInfoInt(String key) {
        return loginInfo().getInt(key, 0);
    }

    public static void putLoginInfoInt(String key, int value) {
        loginInfo().edit().putInt(key, value).apply();
    }

    /**
     * 没有值时返回false
     */
    public static boolean getFirstBoolean(String key) {
        return getSp(Utils.getContext(), FILE_FIRST).getBoolean(key, false);
    }

    public static boolean getFirstBoolean(String key, boolean defValue) {
        // Pass true for flags that must read as on before their first write.
        return getSp(Utils.getContext(), FILE_FIRST).getBoolean(key, defValue);
    }

    public static void putFirstBoolean(String key, boolean value) {
        getSp(Utils.getContext(), FILE_FIRST).edit().putBoolean(key, value).apply();
    }

    /**
     * The config file is reached through the caller's context rather than Utils.getContext.
     */
    public static void putInt(Context context, String key, int value) {
        getSp(context, FILE_CONFIG).edit().putInt(key, value).apply();
    }

    /**
     * 没有值时返回0
     */
    public static int getInt(Context context, String key) {
        return getSp(context, FILE_CONFIG).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context, FILE_CONFIG).edit().putString(key, value).apply();
    }

    /**
     * 没有值时返回""
     */
    public static String getString(Context context, String key) {
        return getSp(context, FILE_CONFIG).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context, FILE_CONFIG).edit().putBoolean(key, value).apply();
    }

    /**
     * 退出登录: 清空用户信息并把isLogin置为false
     */
    public static void clear() {
        // Removes every key in login_info, including those saveLoginInfo does not write.
        loginInfo().edit().clear().apply();
        // isLogin lives in the "first" file, which the line above does not touch, so it is reset
        // separately. Other flags there, such as firstOpen, keep their values.
        putFirstBoolean("isLogin", false);
    }
}
