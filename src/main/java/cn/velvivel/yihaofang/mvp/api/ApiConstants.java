/*
 * Maps an int host type to one of seven base URLs; each URL is fixed when the class initializes,
 * with a debug flag choosing a test or a live address, and getHost falls back to URL_HEAD for any
 * type it does not list.
 */
package cn.velvivel.yihaofang.mvp.api;

public class ApiConstants {

    //是否是测试参数
    public static final boolean IS_DEBUG = false;

    //主域名类型
    public static final String URL_HEAD = (cn.velvivel.yihaofang.utils.ApiUtils.IS_DEBUG ? "http://jjrtest.app-test.example/efapp2/" : "http://203.0.113.10/efapp2/");
    /**
     * These ternaries read the flag in cn.velvivel.yihaofang.utils.ApiUtils, not the IS_DEBUG
     * constant declared in this class.
     */
    public static final String URL_HEAD_2 = (cn.velvivel.yihaofang.utils.ApiUtils.IS_DEBUG ? "http://agentapi.app-test.example/api/" : "http://agentapi.app.example/api/");
    public static final String URL_HEAD_3 = (cn.velvivel.yihaofang.utils.ApiUtils.IS_DEBUG ? "http://hr.app-test.example/" : "http://hr.app.example/");
    public static final String URL_HEAD_5 = (cn.velvivel.yihaofang.utils.ApiUtils.IS_DEBUG ? "http://xmjyapi.app-test.example/" : "http://xmjyapi.app.example/");
    public static final String URL_HEAD_4 = (cn.velvivel.yihaofang.utils.ApiUtils.IS_DEBUG ? "http://www.portal.example/" : "http://www.app.example/");
    /**
     * Both branches give the same address here and on the next line, so the flag does not change
     * the image or upload host.
     */
    public static final String URL_IMAGE = (cn.velvivel.yihaofang.utils.ApiUtils.IS_DEBUG ? "http://images.example/" : "http://images.example/");
    public static final String URL_UPLOAD = (cn.velvivel.yihaofang.utils.ApiUtils.IS_DEBUG ? "http://www.app.example:8888/" : "http://www.app.example:8888/");

    /**
     * 返回 指定 type 的域名
     * @param type int : 域名类型
     * @return String : 域名
     */
    public static String getHost(int type) {
        String s;
        // Type numbers do not track the field suffixes: getHost(5) returns URL_HEAD_3 and
        // getHost(7) returns URL_HEAD_5.
        switch (type) {
            case 1:
                s = URL_HEAD;
                break;
            case 2:
                s = URL_IMAGE;
                break;
            case 3:
                s = URL_UPLOAD;
                break;
            case 4:
                s = URL_HEAD_2;
                break;
            case 5:
                s = URL_HEAD_3;
                break;
            case 6:
                s = URL_HEAD_4;
                break;
            case 7:
                s = URL_HEAD_5;
                break;
            // Zero, negatives and values above 7 end here, so getHost(0) gives the same URL as
            // getHost(1).
            default:
                s = URL_HEAD;
                break;
        }
        return s;
    }
}
