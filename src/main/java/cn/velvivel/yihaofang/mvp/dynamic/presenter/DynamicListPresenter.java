/*
 * Requests one page of dynamic entries from the model and hands the result back to the view. A
 * delivered response goes to returnDynamicList and an error message goes to showErrorTip. Both
 * calls carry the caller's isRefresh flag, so the view can tell a pull-to-refresh from a
 * load-more. The subscription is registered with mRxManage.
 */
package cn.velvivel.yihaofang.mvp.dynamic.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import cn.velvivel.yihaofang.mvp.dynamic.contract.DynamicContract;

import com.dalvinia.common.baserx.RxSubscriber;

import java.util.List;

/**
 * 类描述：动态列表prsenter
 */
public class DynamicListPresenter extends DynamicContract.IDynamicListPresenter {
    /**
     * Page number and page size travel as strings, exactly as the caller formats them.
     */
    @Override
    public void loadDynamicListRequest(String pageNo, String pageSize, String propertyId, boolean isRefresh) {
        //订阅：通过网络--获取数据
        mRxManage.add(mModel.loadDynamicList(pageNo, pageSize, propertyId)
                .subscribe(new RxSubscriber<ResponseBody<List<DynamicInfoBean>>>(mContext, false) {
                    //获取接口返回数据，并回调到view层显示
                    @Override
                    protected void _onNext(ResponseBody<List<DynamicInfoBean>> dynamicListBean) {
                        // The whole response body is passed on whether or not it reports success,
                        // so the view has to check success itself.
                        mView.returnDynamicList(dynamicListBean, isRefresh);
                    }

                    //返回异常
                    @Override
                    protected void _onError(String message) {
                        // A failure carries only the message text plus the same isRefresh flag,
                        // which lets the view undo the right kind of loading state.
                        mView.showErrorTip(message, isRefresh);

                    }
                })
        );
    }

}
