/*
 * Tracks open activities in five static lists grouped by flow, so that a whole group can be
 * finished at once. It also holds helpers for leaving to the login screen, reading the running
 * task stack, opening the project detail screen from two bean types, and handing external links to
 * a browser. Each add method creates its list if it is null and skips an activity that is already
 * present. Each group remove method finishes every activity in its list and then empties it.
 * exitToLoginApp wipes SpUtils and the ACache store, starts LoginActivity, and then finishes
 * everything in aList.
 */
package cn.velvivel.yihaofang.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.velvivel.yihaofang.mvp.login.view.LoginActivity;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import cn.velvivel.yihaofang.mvp.project.bean.ProjectBean;
import cn.velvivel.yihaofang.mvp.project.view.activity.ProjectDetailsActivity;

import com.dalvinia.common.utils.Utils;
import com.dalvinia.common.utils.ACache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity集合类
 */

public class AppUtils {

    /**
     * Starts null, unlike the other four lists, and is created only by the first addActivity call;
     * that is why the methods that read it check for null.
     */
    private static List<Activity> aList;
    /**
     * Finished together by removeReportActivity. The three lists below follow the same add-once,
     * finish-all-then-clear pattern.
     */
    private static List<Activity> rList = new ArrayList<>();
    private static List<Activity> lList = new ArrayList<>();
    private static List<Activity> mList = new ArrayList<>();
    private static List<Activity> analyzeList = new ArrayList<>();

    public static void exitToLoginApp() {
        // Stored preferences and the cache are wiped before the login screen opens, so it starts
        // with no saved session data.
        SpUtils.clear();
        ACache aCache = ACache.get(Utils.getContext());
        aCache.clear();
        Intent intent = new Intent(Utils.getContext(), LoginActivity.class);
        // The intent is started on the context from Utils.getContext(). Android requires this flag
        // when an activity is started from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getContext().startActivity(intent);
        // startActivity only queues the launch, so this loop finishes the activities already
        // tracked in aList at this point.
        removeALLActivity();
    }

    /**
     * Wipes the same stores as exitToLoginApp but launches from the given activity, so no new-task
     * flag is set, and it finishes no tracked activity itself. The "exitApp" extra set to true is
     * left for LoginActivity to read.
     */
    public static void exitApp(Activity activity) {
        SpUtils.clear();
        ACache aCache = ACache.get(Utils.getContext());
        aCache.clear();
        Intent intent = new Intent(Utils.getContext(), LoginActivity.class);
        intent.putExtra("exitApp", true);
        activity.startActivity(intent);
    }

    public static void addReprotActivity(Activity activity) {
        if (rList == null) {
            rList = new ArrayList<>();
        }
        // contains compares by Activity equality, so adding the same instance twice keeps one
        // entry and it is finished once.
        if (!rList.contains(activity)) {
            rList.add(activity);
        }
    }

    public static void removeReportActivity() {
        if (rList != null) {
            for (Activity activity : rList) {
                activity.finish();
            }
            // Clearing after the loop drops the references to activities that are already
            // finished.
            rList.clear();
        }
    }

    public static void addLoginActivity(Activity activity) {
        if (lList == null) {
            lList = new ArrayList<>();
        }
        if (!lList.contains(activity)) {
            lList.add(activity);
        }
    }

    public static void removeLoginActivity() {
        if (lList != null) {
            for (Activity activity : lList) {
                activity.finish();
            }
            lList.clear();
        }
    }

    public static void addMainActivity(Activity activity) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (!mList.contains(activity)) {
            mList.add(activity);
        }
    }

    public static void removeMainActivity() {
        if (mList != null) {
            for (Activity activity : mList) {
                activity.finish();
            }
            mList.clear();
        }
    }

    public static void addAnalyzeActivity(Activity activity) {
        if (analyzeList == null) {
            analyzeList = new ArrayList<>();
        }
        if (!analyzeList.contains(activity)) {
            analyzeList.add(activity);
        }
    }

    public static void removeAnalyzeActivity() {
        if (analyzeList != null) {
            for (Activity activity : analyzeList) {
                activity.finish();
            }
            analyzeList.clear();
        }
    }

    public static void addActivity(Activity activity) {
        if (aList == null) {
            aList = new ArrayList<>();
        }
        if (!aList.contains(activity)) {
            aList.add(activity);
        }
    }

    /**
     * Finishes the activity only when it is tracked in aList; an untracked activity is left
     * running.
     */
    public static void removeActivity(Activity activity) {
        if (aList != null && aList.contains(activity)) {
            aList.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes each activity in aList, and does nothing while aList is still null because
     * addActivity has never run.
     */
    public static void removeALLActivity() {
        if (aList != null) {
            for (Activity activity : aList) {
                activity.finish();
            }
        }
    }

    /**
     * Returns true only when the class resolves to an installed component and that component is
     * the root activity of one of the at most 10 tasks from getRunningTasks. With no matching
     * component, resolveActivity gives null and the result stays false.
     */
    private boolean isExistMainActivity(Class<?> activity) {
        Intent intent = new Intent(Utils.getContext(), activity);
        ComponentName cmpName = intent.resolveActivity(Utils.getContext().getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) Utils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); //获取从栈顶开始往下查找的10个activity
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;    //跳出循环，优化效率
                }
            }
        }
        return flag;
    }

    /**
     * getRunningTasks(1) asks for the most recent task only, and the class name of its top
     * activity is returned; the result is null when the service returns a null list.
     */
    public static String getTopActivityName(Context context) {
        String topActivityClassName=null;
        ActivityManager activityManager =(ActivityManager)(context.getSystemService(android.content.Context.ACTIVITY_SERVICE )) ;
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1) ;
        if(runningTaskInfos != null){
            ComponentName f=runningTaskInfos.get(0).topActivity;
            topActivityClassName=f.getClassName();
        }
        return topActivityClassName;
    }

    /**
     * Scans up to 100 running tasks and returns true at the first task whose top or root activity
     * belongs to packageName; otherwise it returns false after the loop.
     */
    public boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> processInfos
                = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : processInfos) {
            if (info.topActivity.getPackageName().equals(packageName) ||
                    info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Records an analytics click carrying the property name, then opens ProjectDetailsActivity
     * with the bean's fields as extras.
     */
    public static void  startProjectActivity(Context context,ProjectBean projectBean,String mobClick){
        Map<String, String> map = new HashMap<>();
        map.put("propertyName", StringUtils.getString(projectBean.getPropertyName()));
        MobClickAgentUtils.agentClick(mobClick, map);
        Intent intent = new Intent(Utils.getContext(), ProjectDetailsActivity.class);
        intent.putExtra("lookSet", projectBean.getLookSet());
        intent.putExtra("dealSet", projectBean.getDealSet());
        intent.putExtra("ToLook", projectBean.getToLook());
        intent.putExtra("ToDeal", projectBean.getToDeal());
        intent.putExtra("ToLookTime", projectBean.getToLookTime());
        intent.putExtra("ToDealTime", projectBean.getToDealtime());
        // True when either setting equals 1: lookSet 0 with dealSet 1 gives true, and both 0 gives
        // false.
        intent.putExtra("showBonus", projectBean.getLookSet() == 1 || projectBean.getDealSet() == 1);
        intent.putExtra("id", projectBean.getId());
        intent.putExtra("ID", projectBean.getID());
        intent.putExtra("propertyName", projectBean.getPropertyName());
        intent.putExtra("cityId", projectBean.getCityID());
        // City and borough names are joined with no separator, so "CityA" and "East" become
        // "CityAEast".
        intent.putExtra("area", projectBean.getCityName() + projectBean.getBoroughName());
        // Any value other than "0" counts as signed here, so "2" yields true. The NewPropertyBean
        // overload below treats only "1" as signed, so the same "2" yields false there.
        intent.putExtra("isSign", !StringUtils.getString(projectBean.getQianYue()).equals("0"));
        intent.putExtra("sellState", projectBean.getSellState());
        intent.putExtra("distance", projectBean.getDistance());
        context.startActivity(intent);
    }


    /**
     * Puts fewer extras than the ProjectBean overload: lookSet, dealSet, ToLook, ToDeal, the two
     * times, showBonus, ID and sellState are absent from this intent.
     */
    public static void  startProjectActivity(Context context,NewPropertyBean projectBean,String mobClick){
        Map<String, String> map = new HashMap<>();
        map.put("propertyName", StringUtils.getString(projectBean.getName()));
        MobClickAgentUtils.agentClick(mobClick, map);
        Intent intent = new Intent(Utils.getContext(), ProjectDetailsActivity.class);

        intent.putExtra("cityId", projectBean.getCityId());
        intent.putExtra("id", projectBean.getId());
        intent.putExtra("propertyName", projectBean.getName());
        intent.putExtra("area", projectBean.getCityName() + projectBean.getBoroughName());
        intent.putExtra("isSign", StringUtils.getString(projectBean.getIsSign()).equals("1"));
        intent.putExtra("distance", projectBean.getDistance());
        context.startActivity(intent);
    }

    /**
     * 其他网站的网页链接用浏览器打开, 不留在带原生接口的页面里
     *
     * @return link是http链接且主机与page不同时为true, 已交给浏览器
     */
    public static boolean openOtherSite(Context context, String page, String link) {
        if (link.startsWith("http") && !Uri.parse(page).getHost().equals(Uri.parse(link).getHost())) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            return true;
        }
        return false;
    }
}
