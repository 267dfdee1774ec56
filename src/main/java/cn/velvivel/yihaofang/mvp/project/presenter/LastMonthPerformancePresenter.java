/*
 * Fetches one member's last-month performance and hands the wrapped response, or the error text,
 * to the view.
 */
package cn.velvivel.yihaofang.mvp.project.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.project.bean.LastMonthPerformanceBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class LastMonthPerformancePresenter extends ProjectContract.ILastMonthPerformancePresenter {
    @Override
    public void loadLastMonthPerformanceRequest(String memberId) {
        // memberId is forwarded unchanged. This subscriber gets "加载中···" and true rather than the
        // lone false, and errors go to showErrorTip without a label.
        mRxManage.add(mModel.loadLastMonthPerformanceBean(memberId).subscribe(new RxSubscriber<ResponseBody<LastMonthPerformanceBean>>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(ResponseBody<LastMonthPerformanceBean> lastMonthPerformanceBean) {
                mView.returnLastMonthPerformance(lastMonthPerformanceBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
