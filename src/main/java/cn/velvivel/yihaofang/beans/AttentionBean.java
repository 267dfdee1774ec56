/*
 * Holds a list of entries that each carry one FollowPropertyArr string, exposed through plain
 * getters and setters.
 */
package cn.velvivel.yihaofang.beans;

import java.util.List;

/**
 *  关注的楼盘，保存的搜索
 */

public class AttentionBean {

    private List<WoDeGuanZhuBean> woDeGuanZhu;

    public List<WoDeGuanZhuBean> getWoDeGuanZhu() {
        return woDeGuanZhu;
    }

    public void setWoDeGuanZhu(List<WoDeGuanZhuBean> woDeGuanZhu) {
        this.woDeGuanZhu = woDeGuanZhu;
    }

    public static class WoDeGuanZhuBean {

        /**
         * Kept as one raw string; nothing here splits or parses it.
         */
        private String FollowPropertyArr;

        public String getFollowPropertyArr() {
            return FollowPropertyArr;
        }

        public void setFollowPropertyArr(String FollowPropertyArr) {
            this.FollowPropertyArr = FollowPropertyArr;
        }
    }
}
