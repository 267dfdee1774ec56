/*
 * Declares the model, view and presenter contracts for the property screens, one group per screen.
 * In each group the model returns RxJava Observables, the abstract presenter is bound to its view
 * and model through the BasePresenter type arguments and exposes load…Request methods, and the
 * view takes results through return… callbacks. Each callback takes the type that the matching
 * model call emits. Each presenter request takes the same arguments as its model call, except two
 * that add a boolean. That boolean has a matching parameter on the view callback and none on the
 * model call.
 */
package cn.velvivel.yihaofang.mvp.project.contract;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import cn.velvivel.yihaofang.mvp.project.bean.FlashViewBean;
import cn.velvivel.yihaofang.mvp.project.bean.LastMonthPerformanceBean;
import cn.velvivel.yihaofang.mvp.project.bean.LikeAgentBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewCityListBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewMapHouseBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.mvp.project.bean.PosterBean;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.bean.SalePhoneBean;
import cn.velvivel.yihaofang.mvp.project.bean.TidingsBean;
import cn.velvivel.yihaofang.mvp.project.bean.VideoBean;

import com.dalvinia.common.base.BaseModel;
import com.dalvinia.common.base.BasePresenter;
import com.dalvinia.common.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * Serves only as a namespace: it has no members of its own, and the model classes implement its
 * nested interfaces as ProjectContract.X.
 */
public interface ProjectContract {

    /**
     * 楼盘首页
     */
    interface IProjectHomeModel extends BaseModel {
        /**
         * Emits FlashViewBean itself rather than a ResponseBody wrapper. The NewPropertyListBean
         * calls in this contract are also unwrapped, while every other call wraps its payload in
         * ResponseBody.
         */
        Observable<FlashViewBean> loadFlashViewBean();

        /**
         * memberId and choose are plain Strings, and ProjectHomeModel forwards them to the
         * endpoint without any check.
         */
        Observable<ResponseBody<List<TidingsBean>>> loadTidingsBean(String memberId, String choose);

        /**
         * Latitude and longitude are Strings, so the caller decides their format; ProjectHomeModel
         * passes them on as received.
         */
        Observable<NewPropertyListBean> loadNearbyProjectBean(String memberId, String state, String latitude, String longitude);

        Observable<NewPropertyListBean> loadBeComingSoonBean(String memberId);
    }

    /**
     * Each callback takes exactly the type emitted by the matching IProjectHomeModel call, so a
     * result can be handed over without conversion.
     */
    interface IProjectHomeView extends BaseView {
        void returnFlashViewBean(FlashViewBean flashViewBean);

        void returnTidings(ResponseBody<List<TidingsBean>> tidingsBean);

        void returnNearbyList(NewPropertyListBean nearbyProjectBean);

        void returnBeComingSoon(NewPropertyListBean beComingSoonBean);
    }

    /**
     * Each abstract request mirrors one IProjectHomeModel load method and has the same parameter
     * list.
     */
    abstract class IProjectHomePresenter extends BasePresenter<IProjectHomeView, IProjectHomeModel> {
        public abstract void loadFlashViewRequest();

        public abstract void loadTidingsRequest(String memberId, String choose);

        public abstract void loadNearbyProjectRequest(String memberId, String state, String latitude, String longitude);

        public abstract void loadBeComingSoonRequest(String memberId);
    }

    /**
     * 楼盘详情
     */
    interface IProjectDetailsModel extends BaseModel {
        Observable<ResponseBody<PropertyDetailsBean>> loadProjectDetails(String memberId, String propertyID);

        /**
         * Declared with the raw ResponseBody type, so no payload type is checked;
         * followPropertyArr is a single String, not an array.
         */
        Observable<ResponseBody> loadUpdateAttentionProject(String memberId, String followPropertyArr);

        Observable<ResponseBody<PhotoBean>> loadPropertyImageBean(String propertyId);

        Observable<ResponseBody<SalePhoneBean>> loadSalePhoneBean(String propertyId);

        Observable<ResponseBody<List<VideoBean>>> loadVideoBean(String propertyId, String viewRange);

        /**
         * Paging values are Strings. ProjectDetailsModel sends them in the order pageNo, pageSize,
         * propertyId.
         */
        Observable<ResponseBody<List<DynamicInfoBean>>> loadDynamicInfoBean(String pageNo, String pageSize, String propertyId);

        Observable<ResponseBody<List<LikeAgentBean>>> loadLikeAgentBean(String propertyId);
    }

    interface IProjectDetailsView extends BaseView {
        void returnProjectDetails(ResponseBody<PropertyDetailsBean> projectDetailsBean);

        /**
         * Receives the raw ResponseBody emitted by loadUpdateAttentionProject, so any payload must
         * be read without a declared type.
         */
        void returnUpdateAttentionProject(ResponseBody projectDetailsBean);

        void returnImage(ResponseBody<PhotoBean> projectImageBeanResponseBody);

        void returnPhone(ResponseBody<SalePhoneBean> projectSalePhoneResponseBody);

        void returnVideo(ResponseBody<List<VideoBean>> videoBeanResponseBody);

        void returnDynamic(ResponseBody<List<DynamicInfoBean>> videoBeanResponseBody);

        void returnLikeAgent(ResponseBody<List<LikeAgentBean>> videoBeanResponseBody);
    }

    /**
     * Seven abstract requests, one per IProjectDetailsModel method, each with the same arguments
     * as its model call.
     */
    abstract class IProjectDetailsPresenter extends BasePresenter<IProjectDetailsView, IProjectDetailsModel> {
        public abstract void loadProjectDetailsRequest(String memberId, String property_id);

        public abstract void loadUpdateAttentionProjectRequest(String memberId, String followPropertyArr);

        public abstract void loadPropertyImageBeanRequest(String property_id);

        public abstract void loadSalePhoneBeanRequest(String property_id);

        public abstract void loadVideoBeanRequest(String property_id, String viewRange);

        public abstract void loadDynamicInfoBeanRequest(String pageNo, String pageSize, String property_id);

        public abstract void loadLikeAgentBeanRequest(String property_id);
    }

    /**
     * 全部楼盘列表
     */
    interface IAllProjectListModel extends BaseModel {
        /**
         * Takes ten String filters in the order the list endpoint expects. SearchProjectListModel
         * calls the same endpoint with most of these left as empty strings.
         */
        Observable<NewPropertyListBean> loadAllProjectListBean(String memberId, String state, String cityId, String search, String saleState,
                                                               String manageType, String lat, String lng, String minPrice, String maxPrice);
        Observable<ResponseBody<NewCityListBean>> loadCityListBean(String memberId);
    }

    interface IAllProjectListView extends BaseView {
        void returnAllProjectListBean(NewPropertyListBean projectListBean);
        /**
         * isRefresh has no counterpart in loadCityListBean, so the model cannot supply it; it
         * matches the flag passed to loadCityListRequest.
         */
        void returnCityListBean(ResponseBody<NewCityListBean> cityListBean,boolean isRefresh);
    }

    abstract class IAllProjectListPresenter extends BasePresenter<IAllProjectListView, IAllProjectListModel> {
        public abstract void loadAllProjectListRequest(String memberId, String state, String cityId, String search, String saleState,
                                                       String manageType, String lat, String lng, String minPrice, String maxPrice);
        /**
         * The extra isRefresh argument is not part of the model call and has to be held by the
         * presenter until the city list arrives.
         */
        public abstract void loadCityListRequest(String memberId,boolean isRefresh);
    }

    /**
     * 楼盘轮播海报
     */
    interface IProjectPosterModel extends BaseModel {
        /**
         * Returns a list of PosterBean, whereas the photo contract below returns a single
         * PhotoBean for the same kind of argument.
         */
        Observable<ResponseBody<List<PosterBean>>> loadPropertyImageBean(String property_id);
    }

    interface IProjectPosterView extends BaseView {
        /**
         * This callback and IProjectPhotoView's share the name returnImage but take different
         * types, so a view implementing both gets two overloads.
         */
        void returnImage(ResponseBody<List<PosterBean>> projectImageBeanResponseBody);
    }

    abstract class IProjectPosterPresenter extends BasePresenter<IProjectPosterView, IProjectPosterModel> {
        public abstract void loadPropertyImageBeanRequest(String property_id);
    }

    /**
     * 上月业绩
     */
    interface ILastMonthPerformanceModel extends BaseModel {
        Observable<ResponseBody<LastMonthPerformanceBean>> loadLastMonthPerformanceBean(String memberId);
    }

    interface ILastMonthPerformanceView extends BaseView {
        void returnLastMonthPerformance(ResponseBody<LastMonthPerformanceBean> lastMonthPerformanceBean);
    }

    abstract class ILastMonthPerformancePresenter extends BasePresenter<ILastMonthPerformanceView, ILastMonthPerformanceModel> {
        public abstract void loadLastMonthPerformanceRequest(String memberId);
    }

    /**
     * 楼盘轮播切换全景照片
     */
    interface IProjectPhotoModel extends BaseModel {
        /**
         * Same signature as IProjectDetailsModel.loadPropertyImageBean. ProjectPhotoModel and
         * ProjectDetailsModel both serve it through the detailsPhoto endpoint.
         */
        Observable<ResponseBody<PhotoBean>> loadPropertyImageBean(String property_id);
    }

    interface IProjectPhotoView extends BaseView {
        void returnImage(ResponseBody<PhotoBean> projectImageBeanResponseBody);
    }

    abstract class IProjectPhotoPresenter extends BasePresenter<IProjectPhotoView, IProjectPhotoModel> {
        public abstract void loadPropertyImageBeanRequest(String property_id);
    }

    /**
     * 地图找房
     */
    interface IHouseMapModel extends BaseModel {
        /**
         * The box is given as maxlat, maxlng, then minlat, minlng. Every argument is a String, so
         * the compiler cannot catch a swapped pair at a call site.
         */
        Observable<ResponseBody<NewMapHouseBean>> loadHouseMapBean(String memberId,String maxlat,String maxlng,
                                                          String minlat,String minlng,
                                                          String saleState, String buildingType,String minPrice,String maxPrice);
    }

    interface IHouseMapView extends BaseView {
        /**
         * isAtlas, like isRefresh in the list contract, is absent from the model call and matches
         * the flag given to loadHouseMapRequest.
         */
        void returnHouseMapBean(ResponseBody<NewMapHouseBean> mapHouseBeanResponseBody, boolean isAtlas);
    }

    abstract class IHouseMapPresenter extends BasePresenter<IHouseMapView, IHouseMapModel> {
        public abstract void loadHouseMapRequest(String memberId, String maxlat, String maxlng,
                                                 String minlat, String minlng,
                                                 String saleState, String buildingType, String minPrice, String maxPrice, boolean isAtlas);
    }

    /**
     * 模糊搜索楼盘列表
     */
    interface ISearchProjectListModel extends BaseModel {
        /**
         * Takes only a name. SearchProjectListModel supplies the other list filters itself.
         */
        Observable<NewPropertyListBean> loadSearchProjectListBean(String memberId, String propertyName);
    }

    interface ISearchProjectListView extends BaseView {
        void returnSearchProjectListBean(NewPropertyListBean projectListBean);
    }

    abstract class ISearchProjectListPresenter extends BasePresenter<ISearchProjectListView, ISearchProjectListModel> {
        public abstract void loadSearchProjectListRequest(String memberId, String propertyName);
    }
}
