/*
 * Loads the four data sets of the property home screen: the flashView data, the tidings list,
 * nearby properties and the newBeComingSoon list. Each method calls one endpoint, passes the
 * result through an identity map and composes RxSchedulers.io_main(). The class keeps no state, so
 * each stream can be subscribed independently.
 */
package cn.velvivel.yihaofang.mvp.project.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.project.bean.FlashViewBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.bean.TidingsBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ProjectHomeModel implements ProjectContract.IProjectHomeModel {
    @Override
    public Observable<FlashViewBean> loadFlashViewBean() {
        // This is the only call in these models that passes 1 rather than 4 to Api.getDefault. Its
        // FlashViewBean is emitted without a ResponseBody wrapper.
        return Api.getDefault(1)
                .flashView()
                .map(new Func1<FlashViewBean, FlashViewBean>() {
                    @Override
                    public FlashViewBean call(FlashViewBean flashViewBean) {
                        return flashViewBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody<List<TidingsBean>>> loadTidingsBean(String memberId, String choose) {
        // memberId and choose go to newTidings in that order, and the list comes back inside
        // ResponseBody.
        return Api.getDefault(4)
                .newTidings(memberId, choose)
                .map(new Func1<ResponseBody<List<TidingsBean>>, ResponseBody<List<TidingsBean>>>() {
                    @Override
                    public ResponseBody<List<TidingsBean>> call(ResponseBody<List<TidingsBean>> tidingsBean) {
                        return tidingsBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<NewPropertyListBean> loadNearbyProjectBean(String memberId, String state, String latitude, String longitude) {
        // The coordinates travel as Strings exactly as received. Nothing here parses them or
        // checks their range, so a blank latitude or longitude reaches the endpoint unchanged.
        return Api.getDefault(4)
                .newNearbyProjectList(memberId, state, latitude, longitude)
                .map(new Func1<NewPropertyListBean, NewPropertyListBean>() {
                    @Override
                    public NewPropertyListBean call(NewPropertyListBean nearbyProjectBean) {
                        return nearbyProjectBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<NewPropertyListBean> loadBeComingSoonBean(String memberId) {
        // Only memberId is sent. The result has the same NewPropertyListBean type as the nearby
        // list, so the same view code can read both.
        return Api.getDefault(4)
                .newBeComingSoon(memberId)
                .map(new Func1<NewPropertyListBean, NewPropertyListBean>() {
                    @Override
                    public NewPropertyListBean call(NewPropertyListBean beComingSoonBean) {
                        return beComingSoonBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
