/*
 * Fetches the filtered property list and the city list through the inherited model, and forwards
 * each result or error to the inherited view. Each request subscribes to the model's stream with
 * an RxSubscriber built with only false and registers that subscription with mRxManage. The
 * callbacks then report to mView. mModel, mView and mContext are used without null checks, so they
 * must be attached before either request is made.
 */
package cn.velvivel.yihaofang.mvp.project.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.project.bean.NewCityListBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class AllProjectListPresenter extends ProjectContract.IAllProjectListPresenter {
    /**
     * The ten filter strings go to the model in exactly the order they arrive, with no checks or
     * defaults added here. A failure reaches the view with the list label in front, so a message
     * "timeout" shows as "楼盘列表:timeout".
     */
    @Override
    public void loadAllProjectListRequest(String memberId, String state, String cityId, String search,
                                          String saleState, String buildType, String lat, String lng, String minPrice, String maxPrice) {
        mRxManage.add(mModel.loadAllProjectListBean(memberId, state, cityId, search, saleState, buildType, lat, lng, minPrice, maxPrice).subscribe(new RxSubscriber<NewPropertyListBean>(mContext, false) {
            @Override
            protected void _onNext(NewPropertyListBean newPropertyListBean) {
                mView.returnAllProjectListBean(newPropertyListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("楼盘列表:" + message);
            }
        }));
    }

    /**
     * The boolean is never sent to the model. The callback captures it and hands it back to
     * returnCityListBean unchanged, so the view can tell which call a city list answers.
     */
    @Override
    public void loadCityListRequest(String memberId, boolean is) {
        mRxManage.add(mModel.loadCityListBean(memberId).subscribe(new RxSubscriber<ResponseBody<NewCityListBean>>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody<NewCityListBean> cityListBean) {
                mView.returnCityListBean(cityListBean, is);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("城市列表:" + message);
            }
        }));
    }
}
