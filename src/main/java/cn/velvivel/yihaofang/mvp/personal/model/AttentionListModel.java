/*
 * Fetches the member's followed property list from the attentionList call on the client returned
 * by Api.getDefault(4). The response passes through an identity map and the RxSchedulers.io_main
 * transformer before the presenter gets it.
 */
package cn.velvivel.yihaofang.mvp.personal.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class AttentionListModel implements PersonalContract.IAttentionListModel {

    @Override
    public Observable<NewPropertyListBean> loadAttentionListBean(String searchStr, String memberId) {
        return Api.getDefault(4)
                .attentionList(searchStr, memberId)
                .map(new Func1<NewPropertyListBean, NewPropertyListBean>() {
                    @Override
                    public NewPropertyListBean call(NewPropertyListBean attentionListBean) {
                        return attentionListBean;
                    }
                })
                .compose(RxSchedulers.<NewPropertyListBean>io_main());
    }
}
