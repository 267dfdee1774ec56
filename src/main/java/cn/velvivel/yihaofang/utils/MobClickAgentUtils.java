/*
 * Wraps the analytics SDK: initMobClickAgent configures it, and the agentClick and agentDuration
 * overloads send a named event whose attribute map always carries the current member ID. The
 * string constants are event IDs for the event argument. Overloads without a Context use
 * Utils.getContext(); click events record a value of 1, duration events record the caller's
 * duration.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Context;

import com.dalvinia.common.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

public class MobClickAgentUtils {
    public static final String CALCULATOR = "tab_calculator";
    public static final String MY_ACHIEVEMENT = "tab_my_achievement";
    public static final String LOOK_MAP_HOUSE = "tab_look_map_houses";
    public static final String HOUSING_DETAILS = "housing_details";
    public static final String SEARCH_LIST = "houses_search_list";
    public static final String SEARCH_LABEL = "houses_search_label";
    public static final String YOU_LIKE = "houses_you_like";
    public static final String NEARBY_PROPERTY = "houses_nearby_property";
    public static final String All_HOUSE = "tab_all_houses";
    public static final String E_RECRUIT = "tab_e_recruit";
    public static final String VISIT = "visit";
    public static final String REPORT = "report";
    public static final String DEAL = "deal";
    public static final String COMMISSION = "commission";
    public static final String CLIENT = "client";
    public static final String HOUSE = "houses";
    public static final String CHECK_FOLLOW_UP = "check_follow_up";
    public static final String WRITE_FOLLOW_UP = "write_follow_up";
    public static final String COPY_REPROT_DETAILS = "copy_report_details";
    public static final String REPORT_ANOTHER_HOUSE = "report_another_house";
    public static final String QUICKLY_REPORT = "quickly_report";
    public static final String CLICK_BAR = "click_bar";
    public static final String SKIP = "skip";
    public static final String CLIENT_SEARCH_BOX = "client_search_box";
    public static final String CHOOSE_SALES = "choose_sales";
    public static final String DYNAMIC = "dynamic";
    public static final String DYNAMIC_SHARE = "dynamic_share";
    public static final String PROJECT_CONSULTING = "project_consulting";
    public static final String COMMISSION_PLANS = "commission_plans";
    public static final String ATTENTION = "attention";
    public static final String MY_ATTENTION = "my_attention";
    public static final String INVITE_FRIEND = "invite_friend";
    public static final String SHARE_INVITE_FRIEND = "share_invite_friend";
    public static final String GUIDE = "guide";
    public static final String FEEDBACK = "feedback";
    public static final String RECOMMEND_BUILDING = "recommend_building";
    public static final String BE_COMING = "houses_be_coming";
    public static final String PUSH_MESSAGE = "push_message";
    public static final String CLICK_NOTIFICATION = "click_notification";
    public static final String DISMISS_NOTIFICATION = "dismiss_notification";
    public static final String CUSTOMER_ALL_LIST = "customer_all_list";
    public static final String HOUSING_DETAILS_SHARE = "housing_details_share";
    public static final String AWARD_DETAILS = "award_details";
    public static final String ACCEPT_AWARD_DETAILS = "accept_award_details";
    public static final String MAP_HOUSE = "map_house";
    public static final String MAKE_POSTERS = "make_posters";
    public static final String ADD_MORE_INFORMATION = "add_more_information";
    public static final String BOUND_ID = "bound_id";
    /**
     * Fixed order: index 0 is customer_all_list, followed by report, visit, deal and commission.
     */
    public static final String[] CUSTOMER_LIST = {
        CUSTOMER_ALL_LIST,REPORT,VISIT,DEAL,COMMISSION};

    /**
     * Calls UMShareAPI.get with the shared context first, then sets debug mode, the normal
     * scenario type and encryption on the analytics agent.
     */
    public static void initMobClickAgent() {
        UMShareAPI.get(Utils.getContext());
        //开启调试模式
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setScenarioType(Utils.getContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        //开启加密模式
        MobclickAgent.enableEncrypt(true);
    }

    /**
     * 上下文活动页面点击事件统计-无参
     *
     * @param context 上下文活动页面
     */
    public static void agentClick(Context context, String event) {
        // A fresh map is built per call, so memberID is the only attribute sent.
        Map<String, String> map = new HashMap<>();
        map.put("memberID", IDUtils.getMemberID());
        // The last argument is the numeric event value; click events pass 1 so each call counts
        // once.
        MobclickAgent.onEventValue(context, event, map, 1);
    }

    /**
     * 上下文活动页面点击事件统计-传参
     *
     * @param context 上下文活动页面
     */
    public static void agentClick(Context context, String event, Map<String, String> map) {
        // A null map is replaced so memberID can still be added; a non-null caller map is changed
        // in place, and any memberID it held is overwritten.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("memberID", IDUtils.getMemberID());
        MobclickAgent.onEventValue(context, event, map, 1);
    }


    /**
     * 上下文活动页面停留时长统计
     *
     * @param context  上下文活动页面
     * @param map      数据源
     * @param duration 停留时长
     */
    public static void agentDuration(Context context, String event, Map<String, String> map, int duration) {
        // Same map handling as agentClick, but duration becomes the event value, so a duration of
        // 30 is sent as 30 instead of 1.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("memberID", IDUtils.getMemberID());
        MobclickAgent.onEventValue(context, event, map, duration);
    }

    /**
     * Same as the first agentClick except the context comes from Utils.getContext().
     */
    public static void agentClick(String event) {
        Map<String, String> map = new HashMap<>();
        map.put("memberID", IDUtils.getMemberID());
        MobclickAgent.onEventValue(Utils.getContext(), event, map, 1);
    }


    /**
     * Context-free counterpart of the map overload, with the same in-place change to a non-null
     * map.
     */
    public static void agentClick(String event, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("memberID", IDUtils.getMemberID());
        MobclickAgent.onEventValue(Utils.getContext(), event, map, 1);
    }

    /**
     * Context-free counterpart of agentDuration; duration reaches the SDK unchanged as the event
     * value.
     */
    public static void agentDuration(String event, Map<String, String> map, int duration) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("memberID", IDUtils.getMemberID());
        MobclickAgent.onEventValue(Utils.getContext(), event, map, duration);
    }

}
