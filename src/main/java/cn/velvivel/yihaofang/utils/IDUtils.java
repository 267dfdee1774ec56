/*
 * Reads the signed-in user's fields from the stored login info by fixed keys, with defaults for
 * name, sex and phone, and also holds the WeChat app constants.
 */
package cn.velvivel.yihaofang.utils;

/**
 * 获取用户id信息
 */

public class IDUtils {
    public static String getMemberID(){
        return SpUtils.getLoginInfoStr("memberId");
    }

    public static String getBranchID(){
        return SpUtils.getLoginInfoStr("branchID");
    }

    public static String getParentID(){
        return SpUtils.getLoginInfoStr("parentID");
    }

    public static String getAgencyCode(){
        return SpUtils.getLoginInfoStr("AgencyCode");
    }

    //代理级别   0:经纪人  2:分行负责人  3:分支机构负责人  4:营业部负责人（门店店长）  5:助理  6:区域经理
    public static int getUserType(){
        return SpUtils.getLoginInfoInt("userType");
    }

    public static boolean isAgent(){
        //代理级别   0:经纪人 1:普通客户  2:分行负责人  3:分支机构负责人  4:营业部负责人（门店店长）  5:助理  6:区域经理
        // 1为普通用户 经纪人包含助理以上
        return SpUtils.getLoginInfoInt("userType")>1;
    }

    //微信登录openid
    public static String getWeChatOpenId(){
        return  SpUtils.getLoginInfoStr("WeixinOpenId");
    }

    public static String getWeChatUnionId(){
        return  SpUtils.getLoginInfoStr("Weixinunionid");
    }

    /**
     * 获取用户名称
     * @return
     */
    public static String getName(){
        // A missing name comes back as "***".
        return  SpUtils.getLoginInfoStr("name","***");
    }

    public static String getSex(){
        // A stored "1" maps to 男, and any other value, including the default "0", maps to 女.
        return  SpUtils.getLoginInfoStr("sex","0").equals("1") ? "男" :"女";
    }

    public static String getPhone(){
        return SpUtils.getLoginInfoStr("phoneNumber","");
    }


    /**
     * appID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 第三方app和微信通信的openApi接口
     */
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";


}
