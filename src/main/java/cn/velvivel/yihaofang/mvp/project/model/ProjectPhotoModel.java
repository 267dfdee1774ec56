/*
 * Loads the photo set of one property as an Observable of ResponseBody<PhotoBean>.
 */
package cn.velvivel.yihaofang.mvp.project.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ProjectPhotoModel implements ProjectContract.IProjectPhotoModel {

    @Override
    public Observable<ResponseBody<PhotoBean>> loadPropertyImageBean(String property_id) {
        // Calls the same detailsPhoto endpoint with the same argument as
        // ProjectDetailsModel.loadPropertyImageBean. The identity map and the
        // RxSchedulers.io_main() step match that method too.
        return Api.getDefault(4)
                .detailsPhoto(property_id)
                .map(new Func1<ResponseBody<PhotoBean>, ResponseBody<PhotoBean>>() {
                    @Override
                    public ResponseBody<PhotoBean> call(ResponseBody<PhotoBean> propertyImageBeanResponseBody) {
                        return propertyImageBeanResponseBody;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
