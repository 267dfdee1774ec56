/*
 * Loads the album of one property, passing the wrapped response to the view and showing any
 * failure with an album label.
 */
package cn.velvivel.yihaofang.mvp.project.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class ProjectPhotoPresenter extends ProjectContract.IProjectPhotoPresenter {
    @Override
    public void loadPropertyImageBeanRequest(String propertyId) {
        // This subscriber gets "加载中···" and true, where the details presenter's album request
        // passes only false. A failure shows as "楼盘相册:" followed by the message.
        mRxManage.add(mModel.loadPropertyImageBean(propertyId).subscribe(new RxSubscriber<ResponseBody<PhotoBean>>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(ResponseBody<PhotoBean> propertyImageBeanResponseBody) {
                mView.returnImage(propertyImageBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("楼盘相册:" + message);
            }
        }));
    }
}
