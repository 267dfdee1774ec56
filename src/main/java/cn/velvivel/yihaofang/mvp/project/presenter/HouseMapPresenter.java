/*
 * Requests the houses inside a map area, filtered by sale state, build type and price, and returns
 * the response to the view together with a flag supplied by the caller.
 */
package cn.velvivel.yihaofang.mvp.project.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.project.bean.NewMapHouseBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class HouseMapPresenter extends ProjectContract.IHouseMapPresenter {
    /**
     * The four bounds are passed on unchanged in the order max lat, max lng, min lat, min lng, so
     * callers must match that order. isApart is not sent to the model; the callback captures it
     * and returns it with the result to returnHouseMapBean.
     */
    @Override
    public void loadHouseMapRequest(String memberId, String maxlat, String maxlng, String minlat, String minlng, String saleState,String buildType,
                                    String minPrice, String maxPrice, boolean isApart) {
        mRxManage.add(mModel.loadHouseMapBean(memberId, maxlat, maxlng, minlat, minlng, saleState,buildType, minPrice, maxPrice)
                .subscribe(new RxSubscriber<ResponseBody<NewMapHouseBean>>(mContext, false) {
                    @Override
                    protected void _onNext(ResponseBody<NewMapHouseBean> mapHouseBean) {
                        mView.returnHouseMapBean(mapHouseBean, isApart);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
