/*
 * Declares the view, presenter and model roles for loading a paged list of DynamicInfoBean. The
 * presenter's request takes page index, page size and property ID as strings plus an isRefresh
 * flag, and both view callbacks also carry that flag.
 */
package cn.velvivel.yihaofang.mvp.dynamic.contract;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;

import com.dalvinia.common.base.BaseModel;
import com.dalvinia.common.base.BasePresenter;
import com.dalvinia.common.base.BaseView;

import java.util.List;

import rx.Observable;

public interface DynamicContract {
    //View
    interface IDynamicListView extends BaseView {
        void returnDynamicList(ResponseBody<List<DynamicInfoBean>> dynamicInfoBeanList, boolean isRefresh);

        void showErrorTip(String msg, boolean isRefresh);
    }

    //Presenter
    abstract class IDynamicListPresenter extends BasePresenter<IDynamicListView, IDynamicListModel> {
        //请求动态列表
        public abstract void loadDynamicListRequest(String pageIndex, String pageSize, String propertyID, boolean isRefresh);
    }

    //Model
    interface IDynamicListModel extends BaseModel {
        /**
         * Takes the same three paging values as the presenter request, without isRefresh.
         */
        Observable<ResponseBody<List<DynamicInfoBean>>> loadDynamicList(String pageIndex, String pageSize, String propertyID);
    }
}
