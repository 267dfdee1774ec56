/*
 * Handles the head image of a member's profile with two independent requests: uploading a file,
 * and saving an image URL for a member. Each sends its bean or the error text to the view, and the
 * presenter keeps no state between the two.
 */
package cn.velvivel.yihaofang.mvp.personal.presenter;

import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.personal.bean.UploadImageBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSubscriber;

import java.io.File;

/**
 * 个人资料 Presenter
 */

public class PersonalDataPresenter extends PersonalContract.IPersonalDataPresenter {

    /**
     * txUrl is final so the anonymous subscriber can capture it and hand it back with the result,
     * letting the view use the URL it asked to save.
     */
    @Override
    public void loadHeadImageRequest(String memberId, final String txUrl) {
        mRxManage.add(mModel.loadHeadImage(memberId, txUrl)
                .subscribe(new RxSubscriber<NewStatusBean>(mContext, "请稍后···", true) {
                    @Override
                    protected void _onNext(NewStatusBean updateHeadBean) {
                        mView.returnHeadImageBean(updateHeadBean, txUrl);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    @Override
    public void loadUploadImageRequest(File files) {
        // The File is given to the model as is, with no existence or size check here.
        mRxManage.add(mModel.loadUploadImage(files)
                .subscribe(new RxSubscriber<UploadImageBean>(mContext, "上传中···", true) {
                    @Override
                    protected void _onNext(UploadImageBean uploadImageBean) {
                        mView.returnImageBean(uploadImageBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }
}
