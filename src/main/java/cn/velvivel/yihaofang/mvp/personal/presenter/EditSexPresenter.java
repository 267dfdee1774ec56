/*
 * Sends a member's new sex value to the inherited model and passes the returned StatusBean, or the
 * error text, to the view.
 */
package cn.velvivel.yihaofang.mvp.personal.presenter;

import cn.velvivel.yihaofang.mvp.personal.bean.StatusBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSubscriber;

/**
 * 修改性别 Presenter
 */

public class EditSexPresenter extends PersonalContract.IEditSexPresenter {
    @Override
    public void loadStatusBeanRequest(String memberId, String sex) {
        // The sex value is passed on as an unchecked string. As in the name edit, the subscriber
        // gets the text 修改中··· (changing) and a true flag.
        mRxManage.add(mModel.loadStatusBean(memberId, sex)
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
