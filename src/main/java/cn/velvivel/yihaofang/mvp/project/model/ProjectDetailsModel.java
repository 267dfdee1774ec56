/*
 * Supplies the network calls of the property details screen: details, the follow update, photos,
 * sales phone, videos, the paged dynamic feed and the agent list. Each method has the same shape:
 * take the service from Api.getDefault(4), call one endpoint with the arguments as given, pass the
 * result through an identity map, then compose RxSchedulers.io_main(). The class has no fields, so
 * the methods share no state and can be called in any order.
 */
package cn.velvivel.yihaofang.mvp.project.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import cn.velvivel.yihaofang.mvp.project.bean.LikeAgentBean;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.bean.SalePhoneBean;
import cn.velvivel.yihaofang.mvp.project.bean.VideoBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ProjectDetailsModel implements ProjectContract.IProjectDetailsModel {
    @Override
    public Observable<ResponseBody<PropertyDetailsBean>> loadProjectDetails(String memberId, String propertyID) {
        // memberId is sent along with propertyID to newProjectDetails. The bean arrives inside
        // ResponseBody, so callers read the payload from the wrapper.
        return Api.getDefault(4)
                .newProjectDetails(memberId, propertyID)
                .map(new Func1<ResponseBody<PropertyDetailsBean>, ResponseBody<PropertyDetailsBean>>() {
                    @Override
                    public ResponseBody<PropertyDetailsBean> call(ResponseBody<PropertyDetailsBean> projectDetailsBean) {
                        return projectDetailsBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> loadUpdateAttentionProject(String memberId, String followPropertyArr) {
        // Both Strings go unchanged to attentionProject. The result keeps the raw ResponseBody
        // type that returnUpdateAttentionProject receives.
        return Api.getDefault(4)
                .attentionProject(memberId, followPropertyArr)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody updateAttentionBean) {
                        return updateAttentionBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody<PhotoBean>> loadPropertyImageBean(String propertyId) {
        // Calls detailsPhoto with only the property ID. ProjectPhotoModel makes the same request,
        // so the two produce the same ResponseBody<PhotoBean> stream shape for one ID.
        return Api.getDefault(4)
                .detailsPhoto(propertyId)
                .map(new Func1<ResponseBody<PhotoBean>, ResponseBody<PhotoBean>>() {
                    @Override
                    public ResponseBody<PhotoBean> call(ResponseBody<PhotoBean> propertyImageBeanResponseBody) {
                        return propertyImageBeanResponseBody;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody<SalePhoneBean>> loadSalePhoneBean(String propertyId) {
        // salePhone takes only the property ID; no member ID is sent for this lookup.
        return Api.getDefault(4)
                .salePhone(propertyId)
                .map(new Func1<ResponseBody<SalePhoneBean>, ResponseBody<SalePhoneBean>>() {
                    @Override
                    public ResponseBody<SalePhoneBean> call(ResponseBody<SalePhoneBean> propertyImageBeanResponseBody) {
                        return propertyImageBeanResponseBody;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody<List<VideoBean>>> loadVideoBean(String propertyId, String viewRange) {
        // viewRange is forwarded beside the property ID without any check, so whatever the caller
        // passes reaches detailsVideo.
        return Api.getDefault(4)
                .detailsVideo(propertyId, viewRange)
                .map(new Func1<ResponseBody<List<VideoBean>>, ResponseBody<List<VideoBean>>>() {
                    @Override
                    public ResponseBody<List<VideoBean>> call(ResponseBody<List<VideoBean>> videoBeanResponseBody) {
                        return videoBeanResponseBody;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody<List<DynamicInfoBean>>> loadDynamicInfoBean(String pageNo, String pageSize, String propertyId) {
        // Paging values come first and the property ID last, matching newDynamicList. As Strings,
        // pageNo and pageSize are not validated, so empty or non-numeric values are sent as given.
        return Api.getDefault(4)
                .newDynamicList(pageNo, pageSize, propertyId)
                .map(new Func1<ResponseBody<List<DynamicInfoBean>>, ResponseBody<List<DynamicInfoBean>>>() {
                    @Override
                    public ResponseBody<List<DynamicInfoBean>> call(ResponseBody<List<DynamicInfoBean>> videoBeanResponseBody) {
                        return videoBeanResponseBody;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody<List<LikeAgentBean>>> loadLikeAgentBean(String propertyId) {
        // likeAgentList takes only the property ID, and its list arrives wrapped in ResponseBody.
        return Api.getDefault(4)
                .likeAgentList(propertyId)
                .map(new Func1<ResponseBody<List<LikeAgentBean>>, ResponseBody<List<LikeAgentBean>>>() {
                    @Override
                    public ResponseBody<List<LikeAgentBean>> call(ResponseBody<List<LikeAgentBean>> videoBeanResponseBody) {
                        return videoBeanResponseBody;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
