/*
 * Fetches one page of the dynamic list from Api.getDefault(4).newDynamicList and hands the
 * response back, unchanged, on the schedulers set by RxSchedulers.io_main().
 */
package cn.velvivel.yihaofang.mvp.dynamic.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import cn.velvivel.yihaofang.mvp.dynamic.contract.DynamicContract;

import com.dalvinia.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class DynamicListModel implements DynamicContract.IDynamicListModel {
    @Override
    public Observable<ResponseBody<List<DynamicInfoBean>>> loadDynamicList(String pageIndex, String pageSize, String propertyID) {
        // The map step returns each response as is, so subscribers get exactly what newDynamicList
        // emits. compose then applies the io_main transformer to the whole chain.
        return Api.getDefault(4)
                .newDynamicList(pageIndex, pageSize, propertyID)
                .map(new Func1<ResponseBody<List<DynamicInfoBean>>, ResponseBody<List<DynamicInfoBean>>>() {
                    @Override
                    public ResponseBody<List<DynamicInfoBean>> call(ResponseBody<List<DynamicInfoBean>> dynamicListBean) {
                        return dynamicListBean;
                    }
                }).compose(RxSchedulers.io_main());


    }
}
