/*
 * Declares, per screen, a trio of view, model and presenter: the model returns rx Observables, the
 * presenter is an abstract class bound to that view and model through BasePresenter's type
 * parameters, and the view receives results through its return callbacks. Presenter request
 * methods return void, so results come back through the matching view callbacks rather than as
 * return values. No implementation lives here; these types fix only method names, argument types
 * and result types.
 */
package cn.velvivel.yihaofang.mvp.personal.contract;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.personal.bean.ApproveCompanyBean;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordBean;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordStatisticsBean;
import cn.velvivel.yihaofang.mvp.personal.bean.PersonalDataBean;
import cn.velvivel.yihaofang.mvp.personal.bean.StatusBean;
import cn.velvivel.yihaofang.mvp.personal.bean.UploadImageBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;

import com.dalvinia.common.base.BaseModel;
import com.dalvinia.common.base.BasePresenter;
import com.dalvinia.common.base.BaseView;

import java.io.File;

import rx.Observable;

public interface PersonalContract {

    /**
     * These two callbacks get results wrapped in ResponseBody<T>, while most other views in this
     * contract get bare beans.
     */
    interface IPersonalView extends BaseView {

        /* 返回个人数据 */
        void returnPersonalDataBean(ResponseBody<PersonalDataBean> personalDataBean);

        /* 返回基础认证 */
        void returnApproveCompanyBean(ResponseBody<ApproveCompanyBean> approveCompanyBean);

    }

    /**
     * loadPersonalData needs both a token and an id, while loadApproveCompanyBean needs only the
     * token.
     */
    interface IPersonalModel extends BaseModel {

        /* 获取个人数据 */
        Observable<ResponseBody<PersonalDataBean>> loadPersonalData(String token, String id);

        /* 获取基础认证 */
        Observable<ResponseBody<ApproveCompanyBean>> loadApproveCompanyBean(String token);

    }

    /**
     * Each request method takes the same arguments as the model method on the same topic and has
     * no return value.
     */
    abstract class IPersonalPresenter extends BasePresenter<IPersonalView, IPersonalModel> {

        /* 加载个人数据 */
        public abstract void loadPersonalDataRequest(String token, String id);

        /* 加载基础认证 */
        public abstract void loadApproveCompanyRequest(String token);

    }

    /**
     * returnHeadImageBean receives the headUrl again beside the status, so the view gets both in
     * one call.
     */
    interface IPersonalDataView extends BaseView {

        /* 返回上传图片结果 */
        void returnImageBean(UploadImageBean imageBean);

        /* 返回头像上传成功的信息 */
        void returnHeadImageBean(NewStatusBean statusBean, String headUrl);

    }

    /**
     * Upload and head-image change are two separate calls: loadUploadImage takes a File and yields
     * an UploadImageBean, while loadHeadImage takes a memberId and a headUrl String.
     */
    interface IPersonalDataModel extends BaseModel {

        /* 上传图片*/
        Observable<UploadImageBean> loadUploadImage(File file);

        /* 更改服务器头像*/
        Observable<NewStatusBean> loadHeadImage(String memberId, String headUrl);

    }

    abstract class IPersonalDataPresenter extends BasePresenter<IPersonalDataView, IPersonalDataModel> {

        /* 上传图片 */
        public abstract void loadUploadImageRequest(File file);

        /* 更改服务器头像 */
        public abstract void loadHeadImageRequest(String memberId, String headUrl);

    }

    /**
     * IEditName and IEditSex have the same shape, a token plus a data String answered by a
     * StatusBean, but are separate types with no shared parent here.
     */
    interface IEditNameView extends BaseView {

        /* 更改昵称后的返回 */
        void returnStatusBean(StatusBean statusBean);

    }

    interface IEditNameModel extends BaseModel {

        /* 更改昵称 */
        Observable<StatusBean> loadStatusBean(String token, String data);

    }

    abstract class IEditNamePresenter extends BasePresenter<IEditNameView, IEditNameModel> {

        /* 配置昵称 */
        public abstract void loadStatusBeanRequest(String token, String data);

    }

    interface IEditSexView extends BaseView {

        /* 修改性别后的返回 */
        void returnStatusBean(StatusBean statusBean);

    }

    interface IEditSexModel extends BaseModel {

        /* 更改性别 */
        Observable<StatusBean> loadStatusBean(String token, String data);

    }

    abstract class IEditSexPresenter extends BasePresenter<IEditSexView, IEditSexModel> {

        /* 更改性别 */
        public abstract void loadStatusBeanRequest(String token, String data);

    }

    /**
     * Four callbacks, one per step; these types put no order on the steps, so any required
     * sequence has to be kept by the caller or the presenter.
     */
    interface IEditPhoneView extends BaseView {

        /* 以前手机验证的返回 */
        void returnVerifyPhoneBean(NewStatusBean statusBean);

        /* 获取验证码的返回 */
        void returnGetCodeBean(NewStatusBean statusBean);

        /* 新手机验证验证码的返回 */
        void returnVerifyCodeBean(NewStatusBean newStatusBean);

        /* 更改手机号的返回 */
        void returnStatusBean(NewStatusBean statusBean);

    }

    /**
     * The first three calls identify the user by phone; loadStatusBean takes a userId and a code
     * instead, and every step answers with a NewStatusBean rather than the StatusBean used by the
     * name and sex screens.
     */
    interface IEditPhoneModel extends BaseModel {

        /* 以前手机验证 */
        Observable<NewStatusBean> loadVerifyPhoneBean(String phone);

        /* 获取验证码 */
        Observable<NewStatusBean> loadNewGetCodeBean(String phone);

        /* 新手机验证验证码 */
        Observable<NewStatusBean> loadNewVerifyCodeBean(String phone, String code);

        /* 更改手机号 */
        Observable<NewStatusBean> loadStatusBean(String userId, String code);

    }

    abstract class IEditPhonePresenter extends BasePresenter<IEditPhoneView, IEditPhoneModel> {

        /* 以前手机验证 */
        public abstract void loadVerifyPhoneRequest(String phone);

        /* 获取验证码 */
        public abstract void loadNewGetCodeRequest(String phone);

        /* 新手机验证验证码 */
        public abstract void loadNewVerifyCodeRequest(String phone, String code);

        /* 更改手机号 */
        public abstract void loadStatusBeanRequest(String userId, String code);

    }

    /**
     * ResponseBody is used without a type argument here and in the model, so any payload arrives
     * unchecked as a raw type.
     */
    interface IINeedFeedbackView extends BaseView {

        /* 反馈意见返回 */
        void returnFeedbackBean(ResponseBody responseBody);

    }

    interface IINeedFeedbackModel extends BaseModel {

        /* 反馈意见 */
        Observable<ResponseBody> loadFeedbackBean(String userId, String feedback);

    }

    abstract class IINeedFeedbackPresenter extends BasePresenter<IINeedFeedbackView, IINeedFeedbackModel> {

        /* 反馈意见 */
        public abstract void loadFeedbackRequest(String userId, String feedback);

    }

    /**
     * Both outcomes use StatusBean; exit login sends only a flag String, while logout sends
     * member_id and platform.
     */
    interface ISettingView extends BaseView {

        /* 退出登录返回 */
        void returnExitLoginBean(StatusBean statusBean);

        /* 注销返回 */
        void returnLogoutBean(StatusBean statusBean);

    }

    interface ISettingModel extends BaseModel {

        /* 退出登录 */
        Observable<StatusBean> loadExitLoginBean(String flag);

        /* 注销 */
        Observable<StatusBean> loadLogoutBean(String member_id, String platform);

    }

    abstract class ISettingPresenter extends BasePresenter<ISettingView, ISettingModel> {

        /* 退出登录 */
        public abstract void loadExitLoginRequest(String flag);

        /* 注销*/
        public abstract void loadLogoutRequest(String member_id, String platform);

    }

    /**
     * The result type here is NewPropertyListBean, not AttentionListBean.
     */
    interface IAttentionListView extends BaseView {

        /* 关注列表返回 */
        void returnAttentionListBean(NewPropertyListBean resultBean, boolean isRefresh);

        /* 错误需要显示的信息 */
        void showErrorTip(String msg, boolean isRefresh);

    }

    /**
     * isRefresh is not passed to the model; the presenter keeps it and hands the same value to
     * returnAttentionListBean or showErrorTip, so the view can tell which kind of load finished.
     */
    interface IAttentionListModel extends BaseModel {

        /* 获取关注列表 */
        Observable<NewPropertyListBean> loadAttentionListBean(String token, String member_id);

    }

    abstract class IAttentionListPresenter extends BasePresenter<IAttentionListView, IAttentionListModel> {

        /* 加载关注列表 */
        public abstract void loadAttentionListRequest(String token, String member_id, boolean isRefresh);

    }

    /**
     * Statistics and list loads are separate calls with separate callbacks; showErrorTip carries
     * isRefresh, as in the attention list view.
     */
    interface IAwardView extends BaseView {

        /* 统计信息的返回结果 */
        void returnAwardStatisticsBean(AwardRecordStatisticsBean statisticsBean);

        /* 列表信息的返回结果 */
        void returnAwardListBean(AwardRecordBean resultBean, boolean isRefresh);

        /* 错误需要显示的信息 */
        void showErrorTip(String msg, boolean isRefresh);

    }

    /**
     * pageNum and pageSize go in as Strings, so the caller formats the numbers, e.g. page 2 of 20
     * items as "2" and "20"; no range is checked here.
     */
    interface IAwardModel extends BaseModel {

        /* 获取统计信息 */
        Observable<AwardRecordStatisticsBean> loadAwardStatisticsBean(String memberId);

        /* 获取列表信息 */
        Observable<AwardRecordBean> loadAwardListBean(String type, String memberId, String pageNum, String pageSize);

    }

    /**
     * As with the attention list, isRefresh exists only on the presenter method and must be
     * carried through to returnAwardListBean or showErrorTip.
     */
    abstract class IAwardPresenter extends BasePresenter<IAwardView, IAwardModel> {

        /* 加载统计信息 */
        public abstract void loadAwardStatisticsRequest(String memberId);

        /* 加载列表信息 */
        public abstract void loadAwardListRequest(String type, String memberId, String pageNum, String pageSize, boolean isRefresh);

    }

}
