/*
 * Loads two kinds of award data for a member through the inherited model. One is a list query with
 * search text and a page size and number given as strings; the other is a statistics query. Each
 * result or error text goes to the view, and only the list path passes its refresh flag along.
 */
package cn.velvivel.yihaofang.mvp.personal.presenter;

import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordBean;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordStatisticsBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSubscriber;

/**
 * 奖励 Presenter
 */

public class AwardPresenter extends PersonalContract.IAwardPresenter {

    @Override
    public void loadAwardListRequest(String searchStr, String memberId, String pageSize, String pageNum, final boolean isRefresh) {
        // pageSize and pageNum go to the model unchanged as strings, and no range check happens
        // here.
        mRxManage.add(mModel.loadAwardListBean(searchStr, memberId, pageSize, pageNum)
                .subscribe(new RxSubscriber<AwardRecordBean>(mContext, false) {
                    @Override
                    protected void _onNext(AwardRecordBean awardRecordBean) {
                        mView.returnAwardListBean(awardRecordBean, isRefresh);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message, isRefresh);
                    }
                })
        );
    }

    @Override
    public void loadAwardStatisticsRequest(String memberId) {
        // Unlike the list query, this subscriber is given the text 加载中··· (loading) and a true
        // flag. Its error path uses the one-argument showErrorTip, with no refresh flag.
        mRxManage.add(mModel.loadAwardStatisticsBean(memberId)
                .subscribe(new RxSubscriber<AwardRecordStatisticsBean>(mContext, "加载中···", true) {
                    @Override
                    protected void _onNext(AwardRecordStatisticsBean awardRecordStatisticsBean) {
                        mView.returnAwardStatisticsBean(awardRecordStatisticsBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }
}
