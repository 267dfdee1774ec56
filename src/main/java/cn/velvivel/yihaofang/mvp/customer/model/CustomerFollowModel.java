/*
 * Submits a written follow-up record for a customer and returns the server's untyped ResponseBody
 * as an RxJava Observable, using the Api.getDefault(4) service, an identity map and
 * RxSchedulers.io_main.
 */
package cn.velvivel.yihaofang.mvp.customer.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class CustomerFollowModel implements CustomerContract.ICustomerWriteFollowModel {

    @Override
    public Observable<ResponseBody> loadWriteFollowBean(String MemberID,
                                                        String customerId,
                                                        String followTime,
                                                        String text,
                                                        String followType) {
        // The five strings go to writeFollow in the order member, customer, time, text, type; time
        // and type are sent as given, with no formatting or checks here.
        return Api.getDefault(4)
                .writeFollow(MemberID, customerId, followTime, text, followType)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
