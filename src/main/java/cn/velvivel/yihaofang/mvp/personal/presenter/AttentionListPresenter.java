/*
 * Fetches the attention list for a search string and member id through the inherited model. It
 * hands the result or the error text to the view, passing the caller's refresh flag back with each
 * outcome unchanged.
 */
package cn.velvivel.yihaofang.mvp.personal.presenter;

import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;

import com.dalvinia.common.baserx.RxSubscriber;

/**
 * 关注 Presenter
 */

public class AttentionListPresenter extends PersonalContract.IAttentionListPresenter {
    @Override
    public void loadAttentionListRequest(String searchStr, String memberId, final boolean isRefresh) {
        // isRefresh is final because the anonymous subscriber captures it. The subscription is
        // registered with the inherited mRxManage rather than kept here.
        mRxManage.add(mModel.loadAttentionListBean(searchStr, memberId)
                .subscribe(new RxSubscriber<NewPropertyListBean>(mContext, false) {
                    @Override
                    protected void _onNext(NewPropertyListBean attentionListBean) {
                        mView.returnAttentionListBean(attentionListBean, isRefresh);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message, isRefresh);
                    }
                })
        );
    }
}
