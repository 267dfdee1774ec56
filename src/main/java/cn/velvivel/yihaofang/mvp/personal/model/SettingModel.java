/*
 * Provides the two sign-out calls used by settings, both on the client from Api.getDefault(1).
 * Each returns a StatusBean passed through unchanged, with the RxSchedulers.io_main transformer
 * applied.
 */
package cn.velvivel.yihaofang.mvp.personal.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.personal.bean.StatusBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class SettingModel implements PersonalContract.ISettingModel {

    /**
     * Sends the member id together with weixinunionid, both as given, to the logout call.
     */
    @Override
    public Observable<StatusBean> loadLogoutBean(String memberId, String weixinunionid) {
        return Api.getDefault(1)
                .logout(memberId, weixinunionid)
                .map(new Func1<StatusBean, StatusBean>() {
                    @Override
                    public StatusBean call(StatusBean statusBean) {
                        return statusBean;
                    }
                })
                .compose(RxSchedulers.<StatusBean>io_main());
    }

    /**
     * Takes only the member id and hits exitLogin, a different endpoint from logout.
     */
    @Override
    public Observable<StatusBean> loadExitLoginBean(String memberId) {
        return Api.getDefault(1)
                .exitLogin(memberId)
                .map(new Func1<StatusBean, StatusBean>() {
                    @Override
                    public StatusBean call(StatusBean statusBean) {
                        return statusBean;
                    }
                })
                .compose(RxSchedulers.<StatusBean>io_main());
    }
}
