/*
 * Runs a name search over properties by reusing the full-list endpoint with a fixed set of
 * filters.
 */
package cn.velvivel.yihaofang.mvp.project.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class SearchProjectListModel implements ProjectContract.ISearchProjectListModel {

    @Override
    public Observable<NewPropertyListBean> loadSearchProjectListBean(String memberId, String propertyName) {
        // Calls newProjectList with state fixed to "2" and propertyName in the search slot; cityId
        // and the six filters after search are empty strings. The result uses the same
        // NewPropertyListBean type as the full list.
        return Api.getDefault(4)
                .newProjectList(memberId, "2", "", propertyName, "", "", "", "", "", "")
                .map(new Func1<NewPropertyListBean, NewPropertyListBean>() {
                    @Override
                    public NewPropertyListBean call(NewPropertyListBean projectListBean) {
                        return projectListBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
