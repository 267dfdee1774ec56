/*
 * Serves the property details screen with seven independent requests. Six fetch the details,
 * album, sale phone, videos, dynamic info and liked agents, and one updates the member's followed
 * properties. Each request subscribes to its own model stream, registers the subscription with
 * mRxManage and sends success to its own view callback. The presenter imposes no order, so results
 * may arrive in any order. Every failure goes to showErrorTip with a label naming the request, so
 * the screen can tell the failures apart.
 */
package cn.velvivel.yihaofang.mvp.project.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import cn.velvivel.yihaofang.mvp.project.bean.LikeAgentBean;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.bean.SalePhoneBean;
import cn.velvivel.yihaofang.mvp.project.bean.VideoBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSubscriber;

import java.util.List;

public class ProjectDetailsPresenter extends ProjectContract.IProjectDetailsPresenter {
    /**
     * In this class only the details request and the follow request build their subscriber with
     * "加载中···" and true; the other five pass only false.
     */
    @Override
    public void loadProjectDetailsRequest(String memberId, String propertyID) {
        mRxManage.add(mModel.loadProjectDetails(memberId, propertyID).subscribe(new RxSubscriber<ResponseBody<PropertyDetailsBean>>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(ResponseBody<PropertyDetailsBean> projectDetailsBean) {
                mView.returnProjectDetails(projectDetailsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("楼盘详情:" + message);
            }
        }));
    }

    /**
     * followPropertyArr is passed on as a single string, so the caller must already have encoded
     * any list of properties into it. The success type is the raw ResponseBody with no payload
     * type, and the view gets it as is.
     */
    @Override
    public void loadUpdateAttentionProjectRequest(String memberId, String followPropertyArr) {
        mRxManage.add(mModel.loadUpdateAttentionProject(memberId, followPropertyArr).subscribe(new RxSubscriber<ResponseBody>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(ResponseBody updateAttentionBean) {
                mView.returnUpdateAttentionProject(updateAttentionBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("关注楼盘:" + message);
            }
        }));
    }

    /**
     * The album response is typed ResponseBody<PhotoBean>. A failure shows as "楼盘相册:" followed by
     * the message.
     */
    @Override
    public void loadPropertyImageBeanRequest(String propertyId) {
        mRxManage.add(mModel.loadPropertyImageBean(propertyId).subscribe(new RxSubscriber<ResponseBody<PhotoBean>>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody<PhotoBean> propertyImageBeanResponseBody) {
                mView.returnImage(propertyImageBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("楼盘相册:" + message);
            }
        }));
    }

    /**
     * The sale phone result is forwarded untouched to returnPhone. A failure is labelled
     * "获取案场号码:".
     */
    @Override
    public void loadSalePhoneBeanRequest(String propertyId) {
        mRxManage.add(mModel.loadSalePhoneBean(propertyId).subscribe(new RxSubscriber<ResponseBody<SalePhoneBean>>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody<SalePhoneBean> salePhoneBeanResponseBody) {
                mView.returnPhone(salePhoneBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("获取案场号码:" + message);
            }
        }));
    }

    /**
     * viewRange is passed to the model next to propertyId without being read here, so its meaning
     * is set only by the caller and the model.
     */
    @Override
    public void loadVideoBeanRequest(String propertyId, String viewRange) {
        mRxManage.add(mModel.loadVideoBean(propertyId, viewRange).subscribe(new RxSubscriber<ResponseBody<List<VideoBean>>>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody<List<VideoBean>> videoBeanResponseBody) {
                mView.returnVideo(videoBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("楼盘视频:" + message);
            }
        }));
    }

    /**
     * The paging values are strings passed straight through, so a caller asking for page 2 with
     * size 10 passes "2" and "10". No paging state is kept here, so each page reaches the view as
     * a separate returnDynamic call.
     */
    @Override
    public void loadDynamicInfoBeanRequest(String pageNo, String pageSize, String propertyId) {
        mRxManage.add(mModel.loadDynamicInfoBean(pageNo, pageSize, propertyId).subscribe(new RxSubscriber<ResponseBody<List<DynamicInfoBean>>>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody<List<DynamicInfoBean>> dynamicInfoBeanResponseBody) {
                mView.returnDynamic(dynamicInfoBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("楼盘动态:" + message);
            }
        }));
    }

    /**
     * The liked-agent list is forwarded unchanged. A failure is labelled "关注经纪人:".
     */
    @Override
    public void loadLikeAgentBeanRequest(String propertyId) {
        mRxManage.add(mModel.loadLikeAgentBean(propertyId).subscribe(new RxSubscriber<ResponseBody<List<LikeAgentBean>>>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody<List<LikeAgentBean>> likeAgentBeanResponseBody) {
                mView.returnLikeAgent(likeAgentBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("关注经纪人:" + message);
            }
        }));
    }
}
