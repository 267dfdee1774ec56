/*
 * Fills the project home screen through four independent requests: the flash view, the tidings
 * list, nearby projects and the be-coming-soon projects. Each request subscribes with an
 * RxSubscriber built with only false, registers the subscription with mRxManage and forwards its
 * result to its own view method, so each section is updated as its own response arrives. Every
 * failure reaches showErrorTip with a label naming the section.
 */
package cn.velvivel.yihaofang.mvp.project.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.project.bean.FlashViewBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.bean.TidingsBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSubscriber;

import java.util.List;

public class ProjectHomePresenter extends ProjectContract.IProjectHomePresenter {
    /**
     * Takes no arguments. The bean arrives unwrapped rather than inside a ResponseBody, unlike the
     * tidings request below.
     */
    @Override
    public void loadFlashViewRequest() {
        mRxManage.add(mModel.loadFlashViewBean().subscribe(new RxSubscriber<FlashViewBean>(mContext, false) {
            @Override
            protected void _onNext(FlashViewBean flashViewBean) {
                mView.returnFlashViewBean(flashViewBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("轮播图:" + message);
            }
        }));
    }

    /**
     * choose is forwarded unchanged; this presenter gives it no meaning of its own.
     */
    @Override
    public void loadTidingsRequest(String memberId, String choose) {
        mRxManage.add(mModel.loadTidingsBean(memberId, choose).subscribe(new RxSubscriber<ResponseBody<List<TidingsBean>>>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody<List<TidingsBean>> tidingsBean) {
                mView.returnTidings(tidingsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("喜报:" + message);
            }
        }));
    }

    /**
     * lat and lon travel as strings exactly as given, so the caller handles formatting and a
     * missing location. The result has the same type as the all-projects list.
     */
    @Override
    public void loadNearbyProjectRequest(String memberId, String state, String lat, String lon) {
        mRxManage.add(mModel.loadNearbyProjectBean(memberId, state, lat, lon).subscribe(new RxSubscriber<NewPropertyListBean>(mContext, false) {
            @Override
            protected void _onNext(NewPropertyListBean nearbyProjectBean) {
                mView.returnNearbyList(nearbyProjectBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("附近优推:" + message);
            }
        }));
    }

    /**
     * Only memberId is sent. The result has the same NewPropertyListBean type as the nearby list
     * but goes to returnBeComingSoon, which keeps the two lists apart in the view.
     */
    @Override
    public void loadBeComingSoonRequest(String memberId) {
        mRxManage.add(mModel.loadBeComingSoonBean(memberId).subscribe(new RxSubscriber<NewPropertyListBean>(mContext, false) {
            @Override
            protected void _onNext(NewPropertyListBean beComingSoonBean) {
                mView.returnBeComingSoon(beComingSoonBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("即将上线:" + message);
            }
        }));
    }
}
