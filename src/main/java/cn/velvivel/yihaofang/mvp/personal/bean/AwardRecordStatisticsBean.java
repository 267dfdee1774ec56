package cn.velvivel.yihaofang.mvp.personal.bean;

import java.util.List;

/**
 * Reward statistics (Project/recieveMoneyRecordStatistics). status "success" means data is
 * filled; otherwise info is the message.
 */
public class AwardRecordStatisticsBean {

    private String status;
    private String info;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Totals of one kind of reward: processType 1 look, 2 deal; phase 1 own reward, 2 share
     * reward. totalSendMoney is in yuan, tatalCount the number of rewards.
     */
    public static class DataBean {

        private int processType;
        private int phase;
        private double totalSendMoney;
        private int tatalCount;

        public int getProcessType() {
            return processType;
        }

        public int getPhase() {
            return phase;
        }

        public double getTotalSendMoney() {
            return totalSendMoney;
        }

        public int getTatalCount() {
            return tatalCount;
        }
    }
}
