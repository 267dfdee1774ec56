/*
 * Handles the profile-photo flow with two calls. loadUploadImage sends a local file as a multipart
 * part to the client from Api.getDefault(3) and yields an UploadImageBean. loadHeadImage posts an
 * image URL and the member id as JSON to the client from Api.getDefault(4). The two methods share
 * no state, so the URL given to loadHeadImage is whatever the caller passes in.
 */
package cn.velvivel.yihaofang.mvp.personal.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.personal.bean.RequestUpdateImageBean;
import cn.velvivel.yihaofang.mvp.personal.bean.UploadImageBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSchedulers;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class PersonalDataModel implements PersonalContract.IPersonalDataModel {

    @Override
    public Observable<NewStatusBean> loadHeadImage(String memberId, String txUrl) {
        // The constructor takes the URL first and the member id second, the reverse of this
        // method's parameters. Gson then turns the bean into the JSON request body sent with a
        // UTF-8 content type.
        RequestUpdateImageBean bean = new RequestUpdateImageBean(txUrl, memberId);
        return Api.getDefault(4)
                .updatePicture(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean)))
                .map(new Func1<NewStatusBean, NewStatusBean>() {
                    @Override
                    public NewStatusBean call(NewStatusBean updateHeadBean) {
                        return updateHeadBean;
                    }
                })
                .compose(RxSchedulers.<NewStatusBean>io_main());
    }

    @Override
    public Observable<UploadImageBean> loadUploadImage(File file) {
        // The whole file becomes the part's body; it goes out under the form field name files,
        // with the file's own name as the part's filename.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        String descriptionString = "hello, 这是文件描述";
        RequestBody description =
                RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);

        // The multipart part is sent through uploadImage, and the resulting bean comes back
        // unchanged through the identity map and the io_main transformer.
        return Api.getDefault(3)
                .uploadImage(body)
                .map(new Func1<UploadImageBean, UploadImageBean>() {
                    @Override
                    public UploadImageBean call(UploadImageBean uploadImageBean) {
                        return uploadImageBean;
                    }
                })
                .compose(RxSchedulers.<UploadImageBean>io_main());
    }
}
