/*
 * Sends the two account-leaving requests of the settings screen through the inherited model. One
 * takes a member id and a weixinunionid, the other a member id only, and each passes its
 * StatusBean to its own view method.
 */
package cn.velvivel.yihaofang.mvp.personal.presenter;

import cn.velvivel.yihaofang.mvp.personal.bean.StatusBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSubscriber;

/**
 * 设置 Presenter
 */

public class SettingPresenter extends PersonalContract.ISettingPresenter {
    @Override
    public void loadLogoutRequest(String memberId, String weixinunionid) {
        // weixinunionid is forwarded unchanged next to memberId. The subscriber is given the text
        // 注销中··· and a true flag.
        mRxManage.add(mModel.loadLogoutBean(memberId, weixinunionid)
                .subscribe(new RxSubscriber<StatusBean>(mContext, "注销中···", true) {
                    @Override
                    protected void _onNext(StatusBean statusBean) {
                        mView.returnLogoutBean(statusBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    @Override
    public void loadExitLoginRequest(String memberId) {
        mRxManage.add(mModel.loadExitLoginBean(memberId)
                .subscribe(new RxSubscriber<StatusBean>(mContext, "退出中···", true) {
                    @Override
                    protected void _onNext(StatusBean statusBean) {
                        mView.returnExitLoginBean(statusBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only this path prefixes its error with 退出:. That lets the view tell it
                        // from a failure of the other request, which shows the bare message.
                        mView.showErrorTip("退出:" + message);
                    }
                })
        );
    }
}
