/*
 * Loads the poster list for one property as an Observable of ResponseBody<List<PosterBean>>.
 */
package cn.velvivel.yihaofang.mvp.project.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.project.bean.PosterBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;
import cn.velvivel.yihaofang.utils.IDUtils;

import com.dalvinia.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class DetailsPosterModel implements ProjectContract.IProjectPosterModel {

    @Override
    public Observable<ResponseBody<List<PosterBean>>> loadPropertyImageBean(String property_id) {
        // The contract passes only property_id, so the member ID is fetched here from
        // IDUtils.getMemberID() and sent first. The map passes the list response through unchanged
        // before RxSchedulers.io_main() is composed.
        return Api.getDefault(4)
                .posterList(IDUtils.getMemberID(), property_id)
                .map(new Func1<ResponseBody<List<PosterBean>>, ResponseBody<List<PosterBean>>>() {
                    @Override
                    public ResponseBody<List<PosterBean>> call(ResponseBody<List<PosterBean>> listResponseBody) {
                        return listResponseBody;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
