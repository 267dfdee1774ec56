/*
 * Requests map house data for a latitude/longitude box, filtered by sale state, building type and
 * a minimum and maximum price.
 */
package cn.velvivel.yihaofang.mvp.project.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.project.bean.NewMapHouseBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class HouseMapModel implements ProjectContract.IHouseMapModel {

    @Override
    public Observable<ResponseBody<NewMapHouseBean>> loadHouseMapBean(String memberId, String maxlat, String maxlng,
                                                             String minlat, String minlng,
                                                             String saleState, String buildingType, String minPrice, String maxPrice) {
        // All nine Strings go to houseMap in the exact order received, with the max corner before
        // the min corner. The presenter's isAtlas flag takes no part in this call. The identity
        // map leaves the response unchanged before RxSchedulers.io_main() is composed.
        return Api.getDefault(4)
                .houseMap(memberId, maxlat, maxlng, minlat, minlng, saleState, buildingType, minPrice, maxPrice)
                .map(new Func1<ResponseBody<NewMapHouseBean>, ResponseBody<NewMapHouseBean>>() {
                    @Override
                    public ResponseBody<NewMapHouseBean> call(ResponseBody<NewMapHouseBean> mapHouseBean) {
                        return mapHouseBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
