/*
 * Uploads image files to the server, one request per file, through the Api client obtained with
 * getDefault(3). Each file is wrapped as a multipart part named "files" that carries its own file
 * name. The request passes through an identity map and the shared io_main transformer. It is
 * subscribed with an RxSubscriber given a progress text made from the file's title. Responses are
 * logged by message, and errors by their text.
 */
package cn.velvivel.yihaofang.utils;

import android.app.Dialog;
import android.content.Context;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.personal.bean.UploadImageBean;

import com.dalvinia.common.baserx.RxSchedulers;
import com.dalvinia.common.baserx.RxSubscriber;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Func1;
import com.dalvinia.common.utils.LogUtils;

/**
 * 图片上传类
 */
public class UploadImageUtils {

    private static Dialog dialog;

    /**
     * Uploads a single file; the title prefixes the progress text, so "Photo" gives
     * "Photo正在上传...".
     */
    public void uploadImage(Context mContext, File file, final String title) {

        // The part body has media type multipart/form-data, and its content is the file's bytes,
        // which OkHttp reads when the request is written.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        final MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        Api.getDefault(3).uploadImage(body)
                .map(new Func1<UploadImageBean, UploadImageBean>() {
                    @Override
                    public UploadImageBean call(UploadImageBean uploadImageBean) {
                        return uploadImageBean;
                    }
                })
                .compose(RxSchedulers.<UploadImageBean>io_main())
                .subscribe(new RxSubscriber<UploadImageBean>(mContext, title + "正在上传...", true) {

                    @Override
                    protected void _onNext(UploadImageBean uploadImageBean) {
                        LogUtils.i("uploadImageBean.getMessage = " + uploadImageBean.getMessage());
                        if (uploadImageBean != null && "success".equals(uploadImageBean.getStatas())) {
                            //上传图片成功
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.i(message);
                    }
                });
    }

    /**
     * Uploads each file in its own request, subscribed in list order, and the responses can arrive
     * in any order. imgCategoryList supplies the title for the file at the same index, so it needs
     * at least as many entries as imgList, or get(i) throws IndexOutOfBoundsException. A null
     * imgList does nothing, and an empty list sends nothing.
     */
    public void uploadImage(Context mContext, List<File> imgList, List<String> imgCategoryList) {
        if (imgList != null) {
            boolean[] isUploadTrue = new boolean[imgList.size()];
            for (int i = 0; i < imgList.size(); i++) {
                File file = imgList.get(i);
                final String title = imgCategoryList.get(i);
                final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                final MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                Api.getDefault(3).uploadImage(body)
                        .map(new Func1<UploadImageBean, UploadImageBean>() {
                            @Override
                            public UploadImageBean call(UploadImageBean uploadImageBean) {
                                return uploadImageBean;
                            }
                        })
                        .compose(RxSchedulers.<UploadImageBean>io_main())
                        .subscribe(new RxSubscriber<UploadImageBean>(mContext, title + "正在上传...", true) {

                            @Override
                            protected void _onNext(UploadImageBean uploadImageBean) {
                                LogUtils.i("uploadImageBean.getMessage = " + uploadImageBean.getMessage());
                                if (uploadImageBean != null && "success".equals(uploadImageBean.getStatas())) {
                                    //上传图片成功
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                LogUtils.i(message);
                            }
                        });
            }
        }
    }

    public static void uploadImage(List<List<File>> groupList, List<List<String>> groupFileCategoryList) {

    }

}
