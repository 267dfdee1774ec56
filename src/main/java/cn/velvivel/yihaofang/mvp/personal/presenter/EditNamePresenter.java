/*
 * Sends a member's new name to the inherited model and passes the returned StatusBean, or the
 * error text, to the view. The subscriber is given the text 修改中··· (changing) and a true flag.
 */
package cn.velvivel.yihaofang.mvp.personal.presenter;

import cn.velvivel.yihaofang.mvp.personal.bean.StatusBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSubscriber;

/**
 * 修改姓名 Presenter
 */

public class EditNamePresenter extends PersonalContract.IEditNamePresenter {
    @Override
    public void loadStatusBeanRequest(String memberId, String name) {
        // The subscription is registered with the inherited mRxManage, and nothing here cancels
        // it.
        mRxManage.add(mModel.loadStatusBean(memberId, name)
                .subscribe(new RxSubscriber<StatusBean>(mContext, "修改中···", true) {
                    @Override
                    protected void _onNext(StatusBean statusBean) {
                        mView.returnStatusBean(statusBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }
}
