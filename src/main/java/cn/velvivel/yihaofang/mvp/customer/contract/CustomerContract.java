/*
 * Declares the MVP contracts for the customer screens. Each screen gets a model interface that
 * returns RxJava Observables of response beans, a view interface whose callbacks receive those
 * beans, and an abstract presenter that extends BasePresenter with that view and model as type
 * arguments. Within a trio, names pair each presenter request method with a model load method and
 * a view return callback that carry the same bean type. Some results come wrapped in ResponseBody
 * and others as bare beans, so the wrapping must be matched when changing a signature. Two detail
 * screens share a base trio for the follow list.
 */
package cn.velvivel.yihaofang.mvp.customer.contract;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDataBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerInReportDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerMonthReportBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerNotCommissionListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerNotDealListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerNotLookListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerOptionBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerSendCommissionListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowNewListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.GetCustomerAnaylzyBean;
import cn.velvivel.yihaofang.mvp.customer.bean.GetLfAreaBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListSumBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewSaleListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.RequestReportBean;

import com.dalvinia.common.base.BaseModel;
import com.dalvinia.common.base.BasePresenter;
import com.dalvinia.common.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * Interfaces and classes nested in an interface are implicitly public and static, so each trio can
 * be referenced as CustomerContract.X without an enclosing instance.
 */
public interface CustomerContract {
    /**
     * Summary screen model with three independent loads: stats for a date range, option data with
     * no arguments, and list counts for one customer type.
     */
    public interface ICustomerDataModel extends BaseModel {
        Observable<CustomerDataBean> loadCustomerData(String startDate, String endDate);

        /**
         * Written with the full package name, but it is the same ResponseBody type as the import,
         * so it matches returnCustomerOptionBean on the view.
         */
        Observable<cn.velvivel.yihaofang.base.ResponseBody<CustomerOptionBean>> loadCustomerOption();

        Observable<ResponseBody<NewCustomerListSumBean>> loadCustomerListSum(String customerType);
    }

    public interface ICustomerDataView extends BaseView {
        void returnCustomerDataBean(CustomerDataBean bean);

        void returnCustomerOptionBean(ResponseBody<CustomerOptionBean> bean);

        void returnListSumBean(ResponseBody<NewCustomerListSumBean> bean);
    }

    /**
     * Presenters are abstract classes rather than interfaces because they extend the BasePresenter
     * class, which is bound here to this trio's view and model.
     */
    public static abstract class ICustomerDataPresenter extends BasePresenter<ICustomerDataView, ICustomerDataModel> {
        public abstract void requestCustomerData(String startDate, String endDate);

        public abstract void requestCustomerOption();

        public abstract void requestCustomerListSum(String customerType);
    }

    public interface ICustomerListModel extends BaseModel {
        /**
         * Every filter and paging value is passed as a String, including pageNum and pageSize, so
         * any numeric conversion is left to the caller.
         */
        Observable<ResponseBody<NewCustomerListBean>> loadCustomerList(String keyword, String cityId, String startTime, String endTime, String customerType,
                                                       String pageNum, String pageSize);


    }

    public interface ICustomerListView extends BaseView {
        /**
         * The model call does not take isRefresh, so the presenter has to keep the flag from its
         * request and hand it back here with the result.
         */
        void returnCustomerListBean(ResponseBody<NewCustomerListBean> bean, boolean isRefresh);
    }

    public static abstract class ICustomerListPresenter extends BasePresenter<ICustomerListView, ICustomerListModel> {
        /**
         * The fifth argument is named status here but customerType on the model's
         * loadCustomerList; they are linked only by position, so reordering either list changes
         * what gets sent.
         */
        public abstract void requestCustomerList(String keyword, String cityId, String startTime, String endTime, String status,
                                                 String pageNum, String pageSize, boolean isRefresh);

    }

    /**
     * Unlike ICustomerListModel, this unpaged variant has no pageNum or pageSize and returns a
     * bare CustomerListBean, not one wrapped in ResponseBody.
     */
    public interface ICustomerAllListModel extends BaseModel {
        Observable<CustomerListBean> loadCustomerList(String keyword, String cityId, String startTime, String endTime, String status);
    }

    public interface ICustomerAllListView extends BaseView {
        void returnCustomerListBean(CustomerListBean bean, boolean isRefresh);
    }

    public static abstract class ICustomerAllListPresenter extends BasePresenter<ICustomerAllListView, ICustomerAllListModel> {
        public abstract void requestCustomerAllList(String keyword, String cityId, String startTime, String endTime, String status,
                                                    boolean isRefresh);
    }

    /**
     * This trio and the three that follow repeat the all-list shape: five String filters to the
     * model, an isRefresh flag added on the presenter side, and a bare bean returned to the view.
     */
    public interface ICustomerNotLookListModel extends BaseModel {
        Observable<CustomerNotLookListBean> loadCustomerNotLookList(String keyword, String cityId, String startTime, String endTime, String status);
    }

    public interface ICustomerNotLookListView extends BaseView {
        void returnCustomerNotLookListBean(CustomerNotLookListBean bean, boolean isRefresh);
    }

    public static abstract class ICustomerNotLookListPresenter extends BasePresenter<ICustomerNotLookListView, ICustomerNotLookListModel> {
        public abstract void requestCustomerNotLookList(String keyword, String cityId, String startTime, String endTime, String status,
                                                        boolean isRefresh);
    }

    public interface ICustomerNotDealListModel extends BaseModel {
        Observable<CustomerNotDealListBean> loadCustomerNotDealList(String keyword, String cityId, String startTime, String endTime, String status);
    }

    public interface ICustomerNotDealListView extends BaseView {
        void returnCustomerNotDealListBean(CustomerNotDealListBean bean, boolean isRefresh);
    }

    public static abstract class ICustomerNotDealListPresenter extends BasePresenter<ICustomerNotDealListView, ICustomerNotDealListModel> {
        public abstract void requestCustomerNotDealList(String keyword, String cityId, String startTime, String endTime, String status,
                                                        boolean isRefresh);
    }

    public interface ICustomerNotCommissionListModel extends BaseModel {
        Observable<CustomerNotCommissionListBean> loadCustomerNotCommissionList(String keyword, String cityId, String startTime, String endTime, String status);
    }

    public interface ICustomerNotCommissionListView extends BaseView {
        void returnCustomerNotCommissionListBean(CustomerNotCommissionListBean bean, boolean isRefresh);
    }

    public static abstract class ICustomerNotCommissionListPresenter extends BasePresenter<ICustomerNotCommissionListView, ICustomerNotCommissionListModel> {
        public abstract void requestCustomerNotCommissionList(String keyword, String cityId, String startTime, String endTime, String status,
                                                              boolean isRefresh);
    }

    public interface ICustomerSendCommissionListModel extends BaseModel {
        Observable<CustomerSendCommissionListBean> loadCustomerSendCommissionList(String keyword, String cityId, String startTime, String endTime, String status);
    }

    public interface ICustomerSendCommissionListView extends BaseView {
        void returnCustomerSendCommissionListBean(CustomerSendCommissionListBean bean, boolean isRefresh);
    }

    public static abstract class ICustomerSendCommissionListPresenter extends BasePresenter<ICustomerSendCommissionListView, ICustomerSendCommissionListModel> {
        public abstract void requestCustomerSendCommissionList(String keyword, String cityId, String startTime, String endTime, String status,
                                                               boolean isRefresh);
    }

    public interface ICustomerOverMonthReportListModel extends BaseModel {
        Observable<CustomerMonthReportBean> loadCustomerOverMonthReportList(String keyword, String cityId, String startTime, String endTime, String status);
    }

    public interface ICustomerOverMonthReportListView extends BaseView {
        void returnCustomerOverMonthReportListBean(CustomerMonthReportBean bean, boolean isRefresh);
    }

    /**
     * The presenter's name drops the word List, but its model and view names keep it.
     */
    public static abstract class ICustomerOverMonthReportPresenter extends BasePresenter<ICustomerOverMonthReportListView, ICustomerOverMonthReportListModel> {
        public abstract void requestCustomerOverMonthReportList(String keyword, String cityId, String startTime, String endTime, String status,
                                                                boolean isRefresh);
    }

    /**
     * Base model shared by the two detail screens: fetches the follow list for a customer, house
     * and type.
     */
    public interface ICustomerDetailsBaseModel extends BaseModel {
        Observable<FollowListBean> loadFollowListBean(String customerId, String houseId, String type);
    }

    public interface ICustomerDetailsBaseView extends BaseView {
        void returnFollowList(FollowListBean bean);

    }

    /**
     * T and E stay open here, so each subclass supplies its own view and model while inheriting
     * requestFollowListBean; any bounds on them come only from BasePresenter.
     */
    public static abstract class ICustomerDetailsBasePresenter<T, E> extends BasePresenter<T, E> {

        public abstract void requestFollowListBean(String customerId, String houseId, String type);
    }

    /**
     * Because this extends the base model, an implementation must provide loadFollowListBean as
     * well as the detail load below.
     */
    public interface ICustomerDetailsModel extends ICustomerDetailsBaseModel {
        /**
         * This version of the detail load adds phone and isSale to the three lookup keys shared
         * with the report variant.
         */
        Observable<CustomerDetailsBean> loadCustomerDetailsBean(String customerId, String houseId, String type, String phone, String isSale);
    }

    public interface ICustomerDetailsView extends ICustomerDetailsBaseView {
        void returnCustomerDetailsBean(CustomerDetailsBean bean);
    }

    public static abstract class ICustomerDetailsPresenter extends ICustomerDetailsBasePresenter<ICustomerDetailsView, ICustomerDetailsModel> {
        public abstract void requestCustomerDetailsBean(String customerId, String houseId, String type, String phone, String isSale);
    }

    public interface ICustomerDetailsReportModel extends ICustomerDetailsBaseModel {
        /**
         * Same method name as in ICustomerDetailsModel, but with fewer parameters and a different
         * bean; the two interfaces are separate, so this does not clash.
         */
        Observable<CustomerInReportDetailsBean> loadCustomerDetailsBean(String customerId, String houseId, String type);
    }

    public interface ICustomerDetailsReportView extends ICustomerDetailsBaseView {
        void returnCustomerDetailsBean(CustomerInReportDetailsBean bean);
    }

    /**
     * The request name ends in ReportBean, though it is paired with loadCustomerDetailsBean on the
     * model and returnCustomerDetailsBean on the view.
     */
    public static abstract class ICustomerDetailsReportPresenter extends ICustomerDetailsBasePresenter<ICustomerDetailsReportView, ICustomerDetailsReportModel> {
        public abstract void requestCustomerDetailsReportBean(String customerId, String houseId, String type);
    }

    /**
     * Newer detail contract that stands on its own rather than extending the base trio; it fetches
     * the follow list by customerId alone.
     */
    public interface INewCustomerDetailsModel extends BaseModel {
        Observable<ResponseBody<NewCustomerDetailsBean>> loadCustomerDetailsBean(String customerId, String houseId, String type);
        /**
         * The payload is a List inside ResponseBody, so the view receives every follow entry in a
         * single callback rather than page by page.
         */
        Observable<ResponseBody<List<FollowNewListBean>>> loadCustomerFollowListBean(String customerId);
    }

    public interface INewCustomerDetailsView extends BaseView {
        void returnCustomerDetailsBean(ResponseBody<NewCustomerDetailsBean> responseBody);
        void returnCustomerFollowListBean(ResponseBody<List<FollowNewListBean>> responseBody);

    }

    public static abstract class INewCustomerDetailsPresenter extends BasePresenter<INewCustomerDetailsView, INewCustomerDetailsModel> {
        public abstract void requestCustomerDetailsBean(String customerId, String houseId, String type);
        public abstract void requestCustomerFollowListBean(String customerId);
    }


    public interface ICustomerWriteFollowModel extends BaseModel {
        /**
         * ResponseBody is used as a raw type here, so the payload has no element type and only the
         * wrapper is typed for the view.
         */
        Observable<ResponseBody> loadWriteFollowBean(String customerId, String houseNo, String houseId, String type, String content);
    }

    public interface ICustomerWriteFollowView extends BaseView {
        void returnWriteFollowBean(ResponseBody bean);
    }

    public static abstract class ICustomerWriteFollowPresenter extends BasePresenter<ICustomerWriteFollowView, ICustomerWriteFollowModel> {
        /**
         * Takes houseNo as well as houseId; the presenter passes all five Strings through in the
         * same order the model declares them.
         */
        public abstract void requestWriteFollowBean(String customerId, String houseNo, String houseId, String type, String content);
    }

    /**
     * Two independent analysis loads: one takes no arguments, and the area load is keyed by
     * cityId.
     */
    public interface ICustomerAnalyzeModel extends BaseModel {
        Observable<GetCustomerAnaylzyBean> loadGetCustomerAnaylzyBean();
        Observable<GetLfAreaBean> loadGetLfAreaBean(String cityId);
    }

    public interface ICustomerAnalyzeView extends BaseView {
        void returnGetCustomerAnalyzeBean(GetCustomerAnaylzyBean bean);
        void returnGetGetLfAreaBean(GetLfAreaBean bean);
    }

    public static abstract class ICustomerAnalyzePresenter extends BasePresenter<ICustomerAnalyzeView, ICustomerAnalyzeModel> {
        public abstract void requestGetCustomerAnaylzyBean();
        public abstract void requestGetLfAreaBean(String cityId);
    }

    public interface IReportModel extends BaseModel {
        /**
         * The report is sent as a single RequestReportBean instead of separate String arguments,
         * and the result comes back wrapped in ResponseBody.
         */
        Observable<ResponseBody<NewReportBean>> loadReportBean(RequestReportBean requestReportBean);
        /**
         * The sale list for a company returns a bare bean, unlike the wrapped report result next
         * to it.
         */
        Observable<NewSaleListBean> loadSaleListBean(String companyId);
    }

    public interface IReportView extends BaseView {
        void returnReportBean(ResponseBody<NewReportBean> reportBean);
        void returnSaleListBean(NewSaleListBean newSaleListBean);
    }

    public static abstract class IReportPresenter extends BasePresenter<IReportView, IReportModel> {
        public abstract void requestReportBean(RequestReportBean requestReportBean);
        public abstract void requestSaleListBean(String companyId);
    }

    public interface IReportPropertyListModel extends BaseModel {
        /**
         * Named loadReportBean like the method in IReportModel, but it takes a reportId and
         * returns the property list; the names only collide across separate interfaces.
         */
        Observable<ResponseBody<NewReportPropertyListBean>> loadReportBean(String reportId);
    }

    public interface IReportPropertyListView extends BaseView {
        void returnReportBean(ResponseBody<NewReportPropertyListBean> reportBean);

    }

    public static abstract class IReportPropertyListPresenter extends BasePresenter<IReportPropertyListView, IReportPropertyListModel> {
        public abstract void requestReportBean(String reportId);
    }
}
