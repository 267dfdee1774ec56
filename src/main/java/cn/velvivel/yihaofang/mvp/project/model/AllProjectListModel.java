/*
 * Fetches the full property list and the city list for the all-projects screen, each as an
 * Observable from the service that Api.getDefault(4) returns.
 */
package cn.velvivel.yihaofang.mvp.project.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.project.bean.NewCityListBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class AllProjectListModel implements ProjectContract.IAllProjectListModel {

    @Override
    public Observable<NewPropertyListBean> loadAllProjectListBean(String memberId, String state, String cityId, String search, String saleState,
                                                                  String manageType, String lat, String lng, String minPrice, String maxPrice) {
        // The ten filters go to newProjectList in the order received. The map returns each
        // NewPropertyListBean unchanged, and RxSchedulers.io_main() is composed after it, so the
        // transformer wraps the whole chain.
        return Api.getDefault(4)
                .newProjectList(memberId, state, cityId, search, saleState, manageType, lat, lng, minPrice, maxPrice)
                .map(new Func1<NewPropertyListBean, NewPropertyListBean>() {
                    @Override
                    public NewPropertyListBean call(NewPropertyListBean projectListBean) {
                        return projectListBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody<NewCityListBean>> loadCityListBean(String memberId) {
        // memberId is not passed on: cityList is called with no arguments, and the identity map
        // keeps the ResponseBody<NewCityListBean> type.
        return Api.getDefault(4)
                .cityList()
                .map(new Func1<ResponseBody<NewCityListBean>, ResponseBody<NewCityListBean>>() {
                    @Override
                    public ResponseBody<NewCityListBean> call(ResponseBody<NewCityListBean>  cityListBean) {
                        return cityListBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
