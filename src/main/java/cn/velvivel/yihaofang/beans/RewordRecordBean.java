package cn.velvivel.yihaofang.beans;

import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordBean;

/**
 * Legacy name of the reward record list (Project/recieveMoneyRecord). It is the same reply as
 * {@link AwardRecordBean}, so it adds nothing: RewordRecordBean.DataBean and
 * RewordRecordBean.DataBean.RecieveMoneyRecordListBean are the inherited nested classes.
 */
public class RewordRecordBean extends AwardRecordBean {
}
