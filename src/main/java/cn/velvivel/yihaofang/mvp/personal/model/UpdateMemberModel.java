package cn.velvivel.yihaofang.mvp.personal.model;

import android.content.Context;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.personal.bean.UpdateMemberBean;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.dalvinia.common.baserx.RxSchedulers;
import com.dalvinia.common.baserx.RxSubscriber;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Func1;

public abstract class UpdateMemberModel {

    /**
     * Update type codes: each is sent as the bean's updateType and picks which field the switch in
     * update fills in.
     */
    public static final String DEVICES_TOKEN = "1";
    public static final String LOG_OUT = "2";
    public static final String QUIT = "3";
    public static final String UPDATE_PWD = "4";
    public static final String SEX = "5";
    public static final String NAME = "6";

    public UpdateMemberModel() {

    }

    public void update(final Context mContext, final String type, String value){
        // The password value is masked as *** in the log, while every other type logs its value as
        // given.
        LogUtils.i("update = "+ type +", "+ (UPDATE_PWD.equals(type) ? "***" : value));

        // true:显示Toast   false:不显示Toast
        boolean showToast = true;

        final UpdateMemberBean updateMemberBean = new UpdateMemberBean();
        updateMemberBean.setId(IDUtils.getMemberID());
        updateMemberBean.setUpdateType(type);
        // A null type throws NullPointerException at this switch. A string matching none of the
        // six codes falls through every case, so only the id and type are sent and toasts stay on.
        switch (type){
            case DEVICES_TOKEN:
                showToast = false;
                updateMemberBean.setDeviceToken(value);
                break;
            // There is no break here, so QUIT falls through into LOG_OUT. Both send no value
            // field, and only QUIT also turns toasts off.
            case QUIT:
                showToast = false;
            case LOG_OUT:
                break;
            case UPDATE_PWD:
                updateMemberBean.setUserPassword(value);
                break;
            case SEX:
                updateMemberBean.setSex(value);
                break;
            case NAME:
                updateMemberBean.setName(value);
                break;
        }
        // Copied into a final local because the anonymous subscriber below can only capture
        // effectively final variables, and showToast is reassigned in the switch.
        final boolean finalShowToast = showToast;

        Api.getDefault(4)
                .updateMember(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(updateMemberBean)))
                .map(new Func1<ResponseBody, ResponseBody>(){
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                })
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new RxSubscriber<ResponseBody>(mContext, "加载中···", showToast) {
                    @Override
                    protected void _onNext(ResponseBody statusBean) {
                        if (statusBean.isSuccess(finalShowToast)){
                            // 不是退出登录、退出APP
                            if (finalShowToast && !type.equals(LOG_OUT) && !type.equals(QUIT)){
                                ToastUtils.MyToastShort("更新成功!");
                            }
                            UpdateMemberModel.this.toDo(statusBean, updateMemberBean);
                        }else if (finalShowToast) {
                            ToastUtils.MyToastShort(statusBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (finalShowToast) {
                            ToastUtils.MyToastShort(message);
                        }
                    }
                });
    }

    /**
     * Called only after isSuccess returns true, with the reply and the same bean that was sent, so
     * a subclass can read the value it changed.
     */
    public abstract void toDo(ResponseBody statusBean, UpdateMemberBean updateMemberBean);
}
