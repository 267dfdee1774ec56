/*
 * Declares MVP contracts for six flows: login, register, forget password, register branch, splash
 * and register verify. Each flow has a View interface of return callbacks, a Model interface whose
 * methods return rx Observables, and an abstract Presenter that binds the two through
 * BasePresenter's type parameters. Each presenter load method takes the same Strings as its model
 * counterpart, and that model's Observable element type is the parameter type of the matching view
 * callback. Every request input is a String, including numeric ids and sex, so callers format
 * numbers before calling.
 */
package cn.velvivel.yihaofang.mvp.login.contract;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.login.bean.ChangePasswordBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewGetBranchBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginMsgBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.bean.SplashBean;
import cn.velvivel.yihaofang.mvp.personal.bean.ApproveCompanyBean;

import com.dalvinia.common.base.BaseModel;
import com.dalvinia.common.base.BasePresenter;
import com.dalvinia.common.base.BaseView;

import rx.Observable;

/**
 * Members of an interface are implicitly public and static, so every nested interface and abstract
 * presenter here can be implemented or extended anywhere without an instance of LoginContract.
 */
public interface LoginContract {

    interface ILoginView extends BaseView {
        /**
         * NewPhoneLoginBean extends ResponseBody<NewLoginBean>, so it carries the same payload
         * type as returnWeChatLoginBean, but a plain ResponseBody<NewLoginBean> cannot be passed
         * here.
         */
        void returnLoginBean(NewPhoneLoginBean bean);

        void returnWeChatLoginBean(ResponseBody<NewLoginBean> bean);
    }

    interface ILoginModel extends BaseModel {
        /**
         * The same four-String login signature is declared again in IRegisterModel and
         * ISplashModel with no shared supertype, so a change to its parameters must be made in all
         * three models and in their presenters.
         */
        Observable<NewPhoneLoginBean> loadLoginBean(String phone, String passWord, String pushId,
                                                    String equipment);

        /**
         * This five-String WeChat login also appears in ISplashModel; unlike phone login, it
         * yields a plain ResponseBody<NewLoginBean>.
         */
        Observable<ResponseBody<NewLoginBean>> loadWeChatLoginBean(String userOpenid,
                                                                   String unionOpenid,
                                                                   String userName,
                                                                   String icon,
                                                                   String userPushId);
    }

    /**
     * 登录
     */
    abstract class ILoginPresenter extends BasePresenter<ILoginView, ILoginModel> {

        public abstract void loadLoginRequest(String phone,
                                              String passWord, String pushId,
                                              String equipment);

        public abstract void loadWeChatLoginRequest(String userOpenid,
                                                    String unionOpenid,
                                                    String userName,
                                                    String icon,
                                                    String userPushId);
    }


    interface IRegisterView extends BaseView {
        /**
         * Registration answers with NewLoginMsgBean, which wraps a NewLoginBean like
         * NewPhoneLoginBean does but is a separate class, so the two callbacks cannot take each
         * other's beans.
         */
        void returnRegisterBean(NewLoginMsgBean bean);

        void returnVerifyWeChatBean(NewStatusBean bean);

        void returnLoginBean(NewPhoneLoginBean bean);
    }

    interface IRegisterModel extends BaseModel {
        /**
         * Ten Strings in a fixed order that loadRegisterRequest repeats exactly; because all of
         * them are Strings, the compiler will not catch two swapped arguments.
         */
        Observable<NewLoginMsgBean> loadRegisterBean(String phone, String passWord, String code,
                                                     String userName, String sex,
                                                     String choose, String companyId,
                                                     String chooseBranch, String chooseTitle,
                                                     String agencyCode);


        Observable<NewStatusBean> loadVerifyWeChatBean(String openId);

        Observable<NewPhoneLoginBean> loadLoginBean(String phone, String passWord, String pushId,
                                                    String equipment);
    }

    /**
     * 注册
     */
    abstract class IRegisterPresenter extends BasePresenter<IRegisterView, IRegisterModel> {

        public abstract void loadRegisterRequest(String phone,
                                                 String passWord, String code,
                                                 String userName, String sex,
                                                 String choose, String companyId,
                                                 String chooseBranch, String chooseTitle,
                                                 String agencyCode);

        public abstract void loadVerifyWeChatRequest(String openId);


        public abstract void loadLoginRequest(String phone,
                                              String passWord, String pushId,
                                              String equipment);
    }


    interface IForgetPasswordView extends BaseView {
        /**
         * Get code and verify code both yield NewStatusBean, so the callback that fires is what
         * tells the two results apart.
         */
        void returnGetCodeBean(NewStatusBean bean);

        void returnVerifyCodeBean(NewStatusBean bean);

        void returnChangePasswordBean(ChangePasswordBean bean);
    }

    interface IForgetPasswordModel extends BaseModel {
        Observable<NewStatusBean> loadNewGetCodeBean(String phone);

        Observable<NewStatusBean> loadNewVerifyCodeBean(String phone, String code);

        /**
         * Changing the password takes the phone and code again along with the new password, so the
         * caller must still hold both.
         */
        Observable<ChangePasswordBean> loadChangePasswordBean(String phone, String code,
                                                              String password);
    }

    /**
     * 忘记密码
     */
    abstract class IForgetPasswordPresenter extends BasePresenter<IForgetPasswordView, IForgetPasswordModel> {

        public abstract void loadNewGetCodeRequest(String phone);

        public abstract void loadNewVerifyCodeRequest(String phone, String code);

        public abstract void loadChangePasswordRequest(String phone,
                                                       String code, String password);
    }


    interface IRegisterBranchView extends BaseView {
        /**
         * loadApproveCompanyBean and loadChooseBranchBean return ResponseBody wrappers, while
         * loadRegisterBranchBean returns a NewStatusBean.
         */
        void returnApproveCompanyBean(ResponseBody<ApproveCompanyBean> bean);

        void returnRegisterBranch(NewStatusBean bean);

        void returnChooseBranch(ResponseBody<NewGetBranchBean> bean);
    }

    interface IRegisterBranchModel extends BaseModel {
        Observable<ResponseBody<ApproveCompanyBean>> loadApproveCompanyBean(String agencyCode);

        /**
         * cityId travels as a String here, although NewLoginBean holds cityId as an int.
         */
        Observable<NewStatusBean> loadRegisterBranchBean(String cityId, String branchName,
                                                         String classifyCode);

        Observable<ResponseBody<NewGetBranchBean>> loadChooseBranchBean(String phone);
    }

    /**
     * 品牌机构验证
     */
    abstract class IRegisterBranchPresenter extends BasePresenter<IRegisterBranchView, IRegisterBranchModel> {

        /**
         * Unlike the other presenters, loadRegisterBranch and loadChooseBranch drop the Request
         * suffix, while their model counterparts add Bean.
         */
        public abstract void loadApproveCompanyRequest(String agencyCode);

        public abstract void loadRegisterBranch(String cityId, String branchName,
                                                String classifyCode);

        public abstract void loadChooseBranch(String phone);

    }


    interface ISplashView extends BaseView {
        void returnSplashView(SplashBean bean);

        /**
         * The splash flow carries its own copies of the phone and WeChat login callbacks, with the
         * same signatures as in ILoginView.
         */
        void returnLoginBean(NewPhoneLoginBean bean);

        void returnWeChatLoginBean(ResponseBody<NewLoginBean> bean);
    }

    interface ISplashModel extends BaseModel {
        Observable<SplashBean> loadSplashBean();

        Observable<NewPhoneLoginBean> loadLoginBean(String phone, String passWord, String pushId,
                                                    String equipment);

        Observable<ResponseBody<NewLoginBean>> loadWeChatLoginBean(String userOpenid,
                                                                   String unionOpenid,
                                                                   String userName,
                                                                   String icon,
                                                                   String userPushId);
    }

    /**
     * 启动页
     */
    abstract class ISplashPresenter extends BasePresenter<ISplashView, ISplashModel> {

        /**
         * Takes no arguments; it is the only request in the contract without parameters.
         */
        public abstract void loadSplashBeanRequest();

        public abstract void loadLoginRequest(String phone,
                                              String passWord, String pushId,
                                              String equipment);

        public abstract void loadWeChatLoginRequest(String userOpenid,
                                                    String unionOpenid,
                                                    String userName,
                                                    String icon,
                                                    String userPushId);
    }


    interface IRegisterVerifyView extends BaseView {
        /**
         * Phone check, code sending and code checking all yield NewStatusBean; binding WeChat
         * yields ResponseBody<NewLoginBean>, the same payload type as a login.
         */
        void returnVerifyPhoneBean(NewStatusBean bean);

        void returnGetCodeBean(NewStatusBean bean);

        void returnVerifyCodeBean(NewStatusBean bean);

        void returnBindWeChatBean(ResponseBody<NewLoginBean> bean);
    }

    interface IRegisterVerifyModel extends BaseModel {
        Observable<NewStatusBean> loadVerifyPhoneBean(String phone);

        /**
         * Code request and verification repeat the signatures in IForgetPasswordModel but are
         * declared separately, so a change to one does not carry over to the other.
         */
        Observable<NewStatusBean> loadNewGetCodeBean(String phone);

        Observable<NewStatusBean> loadNewVerifyCodeBean(String phone, String code);

        /**
         * Binding sends phone, code, openId, unionId and userPushId, so it needs a code alongside
         * both WeChat ids.
         */
        Observable<ResponseBody<NewLoginBean>> loadBindWeChatBean(String phone, String code,
                                                                  String openId,
                                                                  String unionId,
                                                                  String userPushId);
    }

    /**
     * 注册验证
     */
    abstract class IRegisterVerifyPresenter extends BasePresenter<IRegisterVerifyView, IRegisterVerifyModel> {

        public abstract void loadVerifyPhoneRequest(String phone);

        public abstract void loadNewGetCodeRequest(String phone);

        public abstract void loadNewVerifyCodeRequest(String phone, String code);

        /**
         * Matches IRegisterVerifyModel.loadBindWeChatBean parameter for parameter; its result type
         * is the ResponseBody<NewLoginBean> that returnBindWeChatBean takes.
         */
        public abstract void loadBindWeChatRequest(String phone,
                                                   String code, String openId,
                                                   String unionId, String userPushId);
    }
}
