package cn.velvivel.yihaofang.beans;

import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordStatisticsBean;

/**
 * Legacy name of the reward statistics reply (Project/recieveMoneyRecordStatistics). It is the same
 * reply as {@link AwardRecordStatisticsBean}; RewordRecordStatisticsBean.DataBean is the inherited
 * nested class.
 */
public class RewordRecordStatisticsBean extends AwardRecordStatisticsBean {
}
