/*
 * Runs a property-name search for a member and passes the resulting list, or the error text, to
 * the view.
 */
package cn.velvivel.yihaofang.mvp.project.presenter;

import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class SearchProjectListPresenter extends ProjectContract.ISearchProjectListPresenter {

    @Override
    public void loadSearchProjectListRequest(String memberId, String propertyName) {
        // propertyName is forwarded as is, including an empty string. The subscriber is built with
        // "搜索中···" and true, and the unwrapped NewPropertyListBean goes to
        // returnSearchProjectListBean.
        mRxManage.add(mModel.loadSearchProjectListBean(memberId, propertyName).subscribe(new RxSubscriber<NewPropertyListBean>(mContext, "搜索中···", true) {
            @Override
            protected void _onNext(NewPropertyListBean projectListBean) {
                mView.returnSearchProjectListBean(projectListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
