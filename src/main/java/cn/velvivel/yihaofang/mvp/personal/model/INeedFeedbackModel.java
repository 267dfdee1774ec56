/*
 * Returns the sendMail Observable built on the client from Api.getDefault(4), passing userId and
 * feedback through unchanged. The io_main transformer sets the threads the call runs and reports
 * on, and the caller subscribes.
 */
package cn.velvivel.yihaofang.mvp.personal.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;

/**
 * Sends the member's feedback text through the REST API's sendMail call.
 */
public class INeedFeedbackModel implements PersonalContract.IINeedFeedbackModel {

    @Override
    public Observable<ResponseBody> loadFeedbackBean(String userId, String feedback) {
        return Api.getDefault(4)
                .sendMail(userId, feedback)
                .compose(RxSchedulers.<ResponseBody>io_main());
    }
}
