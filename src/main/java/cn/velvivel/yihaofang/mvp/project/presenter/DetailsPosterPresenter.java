/*
 * Loads the poster images of one property and passes the list response, or the error text, to the
 * view.
 */
package cn.velvivel.yihaofang.mvp.project.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.project.bean.PosterBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSubscriber;

import java.util.List;

public class DetailsPosterPresenter extends ProjectContract.IProjectPosterPresenter {

    @Override
    public void loadPropertyImageBeanRequest(String propertyId) {
        // Unlike the subscribers built with only false, this one gets the text "加载中···" and true.
        // An error message reaches showErrorTip without any label.
        mRxManage.add(mModel.loadPropertyImageBean(propertyId).subscribe(new RxSubscriber<ResponseBody<List<PosterBean>>>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(ResponseBody<List<PosterBean>> photoBeanResponseBody) {
                mView.returnImage(photoBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
