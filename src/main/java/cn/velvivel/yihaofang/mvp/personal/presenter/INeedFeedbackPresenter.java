/*
 * Submits a member's feedback text through the inherited model and passes the raw ResponseBody, or
 * the error text, to the view.
 */
package cn.velvivel.yihaofang.mvp.personal.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSubscriber;

/**
 * 意见反馈 Presenter
 */

public class INeedFeedbackPresenter extends PersonalContract.IINeedFeedbackPresenter {

    @Override
    public void loadFeedbackRequest(String memberId, String text) {
        // The text is not checked, so empty input still makes a request. The subscriber is given
        // the text 提交中··· (submitting) and a true flag.
        mRxManage.add(mModel.loadFeedbackBean(memberId, text)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, "提交中···", true) {
                    @Override
                    protected void _onNext(ResponseBody statusBean) {
                        mView.returnFeedbackBean(statusBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }
}
