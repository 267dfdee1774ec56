/*
 * Passes a RequestReportBean to the model's report call and loads the sales list for a property
 * id, forwarding each result to mView. Both requests use the loading-text form of RxSubscriber,
 * add the subscription to mRxManage, and pass error text to showErrorTip unchanged.
 */
package cn.velvivel.yihaofang.mvp.customer.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewSaleListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.RequestReportBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class ReportPresenter extends CustomerContract.IReportPresenter {
    @Override
    public void requestReportBean(RequestReportBean bean) {
        // The whole RequestReportBean goes to the model; this method does not read or check its
        // fields.
        mRxManage.add(mModel.loadReportBean(bean).subscribe(new RxSubscriber<ResponseBody<NewReportBean>>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(ResponseBody<NewReportBean> newReportBeanResponseBody) {
                mView.returnReportBean(newReportBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requestSaleListBean(String propertyId) {
        // The sales list comes back as a bare NewSaleListBean, not wrapped in ResponseBody like
        // the report result above.
        mRxManage.add(mModel.loadSaleListBean(propertyId).subscribe(new RxSubscriber<NewSaleListBean>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(NewSaleListBean saleListBean) {
                mView.returnSaleListBean(saleListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
