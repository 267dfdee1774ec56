/*
 * Sends a member's new name through the editName call on the client from Api.getDefault(1). The
 * StatusBean is handed back unchanged by the identity map, with the RxSchedulers.io_main
 * transformer applied.
 */
package cn.velvivel.yihaofang.mvp.personal.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.personal.bean.StatusBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class EditNameModel implements PersonalContract.IEditNameModel {

    @Override
    public Observable<StatusBean> loadStatusBean(String memberId, String name) {
        return Api.getDefault(1)
                .editName(memberId, name)
                .map(new Func1<StatusBean, StatusBean>() {
                    @Override
                    public StatusBean call(StatusBean statusBean) {
                        return statusBean;
                    }
                })
                .compose(RxSchedulers.<StatusBean>io_main());
    }
}
