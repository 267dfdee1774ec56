/*
 * Declares the app's HTTP endpoints as a Retrofit service, so calling a method builds a request
 * from its annotations and arguments instead of running Java code. There are two request styles:
 * form-encoded POSTs on relative paths, which resolve against the Retrofit base URL and return a
 * bean directly, and GET or PUT calls on paths beginning with a slash, which resolve from the host
 * root and often wrap their bean in the generic ResponseBody. Most methods return an RxJava
 * Observable, so no request is sent until something subscribes. A few return a raw Call for
 * arbitrary URLs. Several names are overloaded for different endpoints (bindWeChat, cityList,
 * houseMap, attentionList, uploadImage, updateMember), so callers select one only by its parameter
 * list. Retrofit leaves out a @Query or @Field argument passed as null, so such parameters can be
 * skipped by passing null.
 */
package cn.velvivel.yihaofang.mvp.api;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDataBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerInReportDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerMonthReportBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerNotCommissionListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerNotDealListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerNotLookListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerOptionBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerSendCommissionListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowNewListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.GetCustomerAnaylzyBean;
import cn.velvivel.yihaofang.mvp.customer.bean.GetLfAreaBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListSumBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewSaleListBean;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicListBean;
import cn.velvivel.yihaofang.mvp.login.bean.ChangePasswordBean;
import cn.velvivel.yihaofang.mvp.login.bean.ChooseBranchBean;
import cn.velvivel.yihaofang.mvp.login.bean.LoginWithWxBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewGetBranchBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewGetCodeBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginMsgBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewVerifyCodeBean;
import cn.velvivel.yihaofang.mvp.login.bean.RegisterBean;
import cn.velvivel.yihaofang.mvp.login.bean.SplashBean;
import cn.velvivel.yihaofang.mvp.login.bean.UpdateBranchBean;
import cn.velvivel.yihaofang.mvp.login.bean.VerifyPhoneBean;
import cn.velvivel.yihaofang.mvp.login.bean.VerifyWeChatBean;
import cn.velvivel.yihaofang.mvp.main.bean.UpdateApkBean;
import cn.velvivel.yihaofang.mvp.personal.bean.ApproveCompanyBean;
import cn.velvivel.yihaofang.mvp.personal.bean.AttentionListBean;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordBean;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordStatisticsBean;
import cn.velvivel.yihaofang.mvp.personal.bean.PersonalDataBean;
import cn.velvivel.yihaofang.mvp.personal.bean.StatusBean;
import cn.velvivel.yihaofang.mvp.personal.bean.UpdateHeadBean;
import cn.velvivel.yihaofang.mvp.personal.bean.UploadImageBean;
import cn.velvivel.yihaofang.mvp.project.bean.BeComingSoonBean;
import cn.velvivel.yihaofang.mvp.project.bean.CityListBean;
import cn.velvivel.yihaofang.mvp.project.bean.FlashViewBean;
import cn.velvivel.yihaofang.mvp.project.bean.GuessLikeListBean;
import cn.velvivel.yihaofang.mvp.project.bean.LastMonthPerformanceBean;
import cn.velvivel.yihaofang.mvp.project.bean.LikeAgentBean;
import cn.velvivel.yihaofang.mvp.project.bean.MapHouseBean;
import cn.velvivel.yihaofang.mvp.project.bean.NearbyProjectBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewCityListBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewMapHouseBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyImageBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.bean.OldPropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.mvp.project.bean.PosterBean;
import cn.velvivel.yihaofang.mvp.project.bean.ProjectDetailsBean;
import cn.velvivel.yihaofang.mvp.project.bean.ProjectListBean;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.bean.SalePhoneBean;
import cn.velvivel.yihaofang.mvp.project.bean.TidingsBean;
import cn.velvivel.yihaofang.mvp.project.bean.VideoBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口列表
 */

public interface ApiService {

    /**
     * APK最新版本
     */
    @GET("/apk/member/version.json")
    Observable<UpdateApkBean> updateVersion();

    /**
     * 验证微信
     */
    @FormUrlEncoded
    @POST("login/isHaveWeiXin")
    Observable<VerifyWeChatBean> verifyWeChat(@Field("weixinunionid") String weixinunionid);

    /**
     * 判断手机号是否可用
     */
    @FormUrlEncoded
    @POST("login/isHaveMobilephone")
    Observable<VerifyPhoneBean> verifyPhone(@Field("mobilephone") String mobilephone);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("login/newGetcode")
    Observable<NewGetCodeBean> getCode(@Field("mobilephone") String mobilephone);

    /**
     * 验证码接口
     */
    @FormUrlEncoded
    @POST("login/newClickcode")
    Observable<NewVerifyCodeBean> verifyCode(@Field("mobilephone") String mobilephone,
            @Field("code") String code);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("login/register_2")
    Observable<RegisterBean> register(@Field("name") String name,
            @Field("mobilephone") String mobilephone,
            @Field("password") String password,
            @Field("isManager") String isManager,
            @Field("weixinAppOpenid") String weixinAppOpenid,
            @Field("weixinunionid") String weixinunionid,
            @Field("userLogo") String userLogo);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login/mobileLogin")
    Observable<LoginWithWxBean> bindWeChat(@Field("mobilephone") String mobilephone,
            @Field("weixinAppOpenid") String weixinAppOpenid,
            @Field("weixinunionid") String weixinunionid,
            @Field("userLogo") String userLogo);

    /**
     * 微信登录后绑定手机号
     */
    @GET("/api/v1/agent/weixinLoginAfterCheckPhone/")
    Observable<ResponseBody<NewLoginBean>> bindWeChat(@Query("phone") String phone,
            @Query("weixinUnionId") String weixinUnionId,
            @Query("weixinAppOpenId") String weixinAppOpenId,
            @Query("weixinOpenId") String weixinOpenId,
            @Query("loginType") String loginType);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("login/changepassword")
    Observable<ChangePasswordBean> changePassword(@Field("mobilephone") String mobilephone,
            @Field("password") String password,
            @Field("code") String code);

    /**
     * 修改渠道公司
     */
    @FormUrlEncoded
    @POST("login/registerBranchCode_2")
    Observable<UpdateBranchBean> registerBranchCode(@Field("weixinAppOpenid") String weixinAppOpenid,
            @Field("weixinunionid") String weixinunionid,
            @Field("branchID") String branchID,
            @Field("parentID") String parentID,
            @Field("memberId") String memberId,
            @Field("Telephone") String telephone);

    /**
     * 企业匹配
     */
    @FormUrlEncoded
    @POST("login/branchcode")
    Observable<ChooseBranchBean> branchCode(@Field("branchcode") String branchcode);

    /**
     * 闪屏图片
     */
    @GET("Project/image")
    Observable<FlashViewBean> flashView();

    /**
     * 闪屏图片
     */
    @GET("login/v2.5.3/kpImage")
    Observable<SplashBean> splashImage();

    /**
     * 工作圈信息
     */
    @FormUrlEncoded
    @POST("Project/dongtai")
    Observable<DynamicListBean> dynamicList(@Field("pageSize") String pageSize,
            @Field("pageNum") String pageNum);

    /**
     * 新版工作圈
     */
    @GET("/api/v1/mine/getAllDynamic/")
    Observable<ResponseBody<List<DynamicInfoBean>>> newDynamicList(@Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("propertyId") String propertyId);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("login/v2.5.5/exitLogon")
    Observable<StatusBean> exitLogin(@Field("memberId") String memberId);

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("login/logoutMember_2")
    Observable<StatusBean> logout(@Field("memberId") String memberId,
            @Field("weixinunionid") String weixinunionid);

    /**
     * 城市列表
     */
    @FormUrlEncoded
    @POST("Project/getcity")
    Observable<CityListBean> cityList(@Field("memberId") String memberId);

    /**
     * 新版城市列表
     */
    @GET("/api/v1/propert/cityList/")
    Observable<ResponseBody<NewCityListBean>> cityList();

    /**
     * 附近楼盘
     */
    @FormUrlEncoded
    @POST("Project/newfirstlookProject")
    Observable<NearbyProjectBean> nearbyProjectList(@Field("memberId") String memberId,
            @Field("state") String state,
            @Field("lat") String lat,
            @Field("lon") String lon);

    /**
     * 新版附近楼盘
     */
    @GET("/api/v1/propert/nearbyProperty/")
    Observable<NewPropertyListBean> newNearbyProjectList(@Query("memberId") String memberId,
            @Query("state") String state,
            @Query("lat") String lat,
            @Query("lng") String lng);

    /**
     * 地图找房
     */
    @FormUrlEncoded
    @POST("Project/v2.5.1/mapKanFang")
    Observable<MapHouseBean> houseMap(@Field("memberId") String memberId,
            @Field("maxlat") String maxlat,
            @Field("maxlng") String maxlng,
            @Field("minlat") String minlat,
            @Field("minlng") String minlng,
            @Field("sellState") String sellState,
            @Field("salePriceLevel") String salePriceLevel,
            @Field("buildingType") String buildingType);

    /**
     * 新版地图找房
     */
    @GET("/api/v1/propert/propertyMap/")
    Observable<ResponseBody<NewMapHouseBean>> houseMap(@Query("memberId") String memberId,
            @Query("maxlat") String maxlat,
            @Query("maxlng") String maxlng,
            @Query("minlat") String minlat,
            @Query("minlng") String minlng,
            @Query("saleState") String saleState,
            @Query("buildType") String buildType,
            @Query("minPrice") String minPrice,
            @Query("maxPrice") String maxPrice);

    /**
     * 我关注的项目
     */
    @FormUrlEncoded
    @POST("Project/woDeGuanZhuLieBiao")
    Observable<AttentionListBean> attentionList(@Field("searchStr") String searchStr,
            @Field("memberId") String memberId,
            @Field("pageSize") String pageSize,
            @Field("pageNum") String pageNum);

    /**
     * 新版我关注的项目
     */
    @GET("/api/v1/propert/getIsAttentionProperty/")
    Observable<NewPropertyListBean> attentionList(@Query("search") String search,
            @Query("memberId") String memberId);

    /**
     * 公司认证
     */
    @GET("/api/v1/isAccredit/load/")
    Observable<ResponseBody<ApproveCompanyBean>> approveCompany(@Query("id") String id);

    /**
     * 即将上线项目
     */
    @FormUrlEncoded
    @POST("Project/willUpProject")
    Observable<BeComingSoonBean> beComingSoon(@Field("memberId") String memberId);

    /**
     * 新版即将上线项目
     */
    @GET("/api/v1/propert/willOnlineProperty/")
    Observable<NewPropertyListBean> newBeComingSoon(@Query("memberId") String memberId);


    /**
     * 猜你喜欢
     */
    @FormUrlEncoded
    @POST("Project/getproject")
    Observable<GuessLikeListBean> guessLikeList(@Field("memberId") String memberId,
            @Field("cityid") String cityId,
            @Field("pageSize") String pageSize,
            @Field("pageNum") String pageNum);

    /**
     * 项目楼盘
     */
    @FormUrlEncoded
    @POST("Project/newproject")
    Observable<ProjectListBean> projectList(@Field("memberId") String memberId,
            @Field("propertyName") String projectName,
            @Field("sellState") String sellType,
            @Field("cityid") String changedId,
            @Field("houseType") String houseType,
            @Field("SalePriceLevel") String houseAvg,
            @Field("state") String selected,
            @Field("lat") String lat,
            @Field("lng") String lng);

    /**
     * 新版项目楼盘
     */
    @GET("/api/v1/propert/getallProperty/")
    Observable<NewPropertyListBean> newProjectList(@Query("memberId") String memberId,
            @Query("state") String state,
            @Query("cityId") String cityId,
            @Query("search") String search,
            @Query("saleState") String saleState,
            @Query("buildType") String buildType,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("minPrice") String minPrice,
            @Query("maxPrice") String maxPrice);

    /**
     * 楼盘详情
     */
    @FormUrlEncoded
    @POST("Project/projectdetails")
    Observable<ProjectDetailsBean> projectDetails(@Field("memberId") String memberId,
            @Field("propertyID") String projectId);

    /**
     * 新版楼盘详情
     */
    @GET("/api/v1/propert/propertyDeatil/")
    Observable<ResponseBody<PropertyDetailsBean>> newProjectDetails(@Query("memberId") String memberId,
            @Query("propertyId") String propertyId);

    /**
     * 新版楼盘图片
     */
    @GET("/api/v1/propert/propertyImage/")
    Observable<ResponseBody<NewPropertyImageBean>> propertyImage(@Query("propertyId") String propertyId);


    /**
     * 旧版楼盘详情
     */
    @FormUrlEncoded
    @POST("Project/projectdetails")
    Observable<OldPropertyDetailsBean> oldPropertyDetails(@Field("memberId") String memberId,
            @Field("propertyID") String projectId);

    /**
     * 更改用户信息
     */
    @FormUrlEncoded
    @POST("login/changeData")
    Observable<StatusBean> editName(@Field("memberId") String memberId,
            @Field("name") String name);

    /**
     * Posts to the same login/changeData path as editName, but the only data field it sends is
     * "sex" with memberId. A request from this method therefore never carries a "name" key. Keep
     * the key strings exactly as they are, because they go onto the wire unchanged.
     */
    @FormUrlEncoded
    @POST("login/changeData")
    Observable<StatusBean> editSex(@Field("memberId") String memberId,
            @Field("sex") String sex);

    /**
     * Sends the number under the key "mobilePhone" with a capital P, while the login calls above
     * use "mobilephone". Form keys are case-sensitive and are sent exactly as written, so changing
     * the spelling changes the request the server receives. The relative path resolves against the
     * base URL, like the other login/... calls.
     */
    @FormUrlEncoded
    @POST("login/updateMobilePhone")
    Observable<StatusBean> editPhone(@Field("memberId") String memberId,
            @Field("mobilePhone") String mobilePhone);

    /**
     * 发送信息到邮箱
     */
    @FormUrlEncoded
    @POST("login/Sendmail")
    Observable<StatusBean> sendEmail(@Field("memberId") String memberId,
            @Field("text") String text);

    /**
     * 更新头像
     */
    @FormUrlEncoded
    @POST("login/v2.5.1/updatePhoto")
    Observable<UpdateHeadBean> updateHeadImage(@Field("memberId") String memberId,
            @Field("txUrl") String txUrl);

    /**
     * 上传文件到七牛
     */
    @Multipart
    @POST("/publicshow/qiniuUtil/fileToQiniu")
    Observable<UploadImageBean> uploadImage(@Part MultipartBody.Part file);

    /**
     * 客户跟进记录
     */
    @GET("/api/v1/mine/getFollow/")
    Observable<ResponseBody<List<FollowNewListBean>>> followNewList(@Query("customerId")
            String customerId);

    /**
     * 保存跟进
     */
    @FormUrlEncoded
    @POST("/api/v1/mine/saveFollow/")
    Observable<ResponseBody> writeFollow(@Field("memberId") String memberId,
            @Field("customerId") String customerId,
            @Field("followTime") String followTime,
            @Field("text") String text,
            @Field("followType") String followType);

    /**
     * 客户列表
     */
    @GET("/api/v1/customers/")
    Observable<ResponseBody<NewCustomerListBean>> customerList(@Query("memberId") String memberId,
            @Query("customerState") String customerState,
            @Query("searchStr") String searchStr,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("OverDays") String overDays,
            @Query("branchId") String branchId,
            @Query("propertyId") String branchId2);

    /**
     * 列表角标
     */
    @GET("/api/v1/sum/")
    Observable<ResponseBody<NewCustomerListSumBean>> listSum(@Query("memberId") String memberId,
            @Query("branchId") String branchId);

    /**
     * 客户详情
     */
    @GET("/api/v1/customer/")
    Observable<ResponseBody<NewCustomerDetailsBean>> customerDetails(@Query("customerState") String customerState,
            @Query("customerId") String customerId,
            @Query("transactionNumber") String transactionNumber);

    /**
     * 喜报
     */
    @GET("/api/v1/mine/xibao/")
    Observable<ResponseBody<List<TidingsBean>>> newTidings(@Query("memberId") String memberId,
            @Query("choose") String choose);

    /**
     * 海报
     */
    @GET("/api/v1/propert/haibao/")
    Observable<ResponseBody<List<PosterBean>>> posterList(@Query("memberId") String memberId,
            @Query("propertyId") String propertyId);

    /**
     * 楼盘销售电话
     */
    @GET("/api/v1/propert/saleUserPhone/")
    Observable<ResponseBody<SalePhoneBean>> salePhone(@Query("propertyId") String propertyId);

    /**
     * 关注该楼盘的经纪人
     */
    @GET("/api/v1/mine/getPropertyAttention/")
    Observable<ResponseBody<List<LikeAgentBean>>> likeAgentList(@Query("propertyId") String propertyId);

    /**
     * 关注和取关项目
     */
    @GET("/api/v1/mine/isAttention/")
    Observable<ResponseBody> attentionProject(@Query("memberId") String memberId,
            @Query("propertyId") String propertyId);

    /**
     * 发邮件
     */
    @GET("/api/v1/agent/sendMail/")
    Observable<ResponseBody> sendMail(@Query("id") String id,
            @Query("text") String text);

    /**
     * 奖金统计
     */
    @FormUrlEncoded
    @POST("Project/recieveMoneyRecordStatistics")
    Observable<AwardRecordStatisticsBean> awardStatistics(@Field("memberId") String memberId);

    /**
     * 奖金列表
     */
    @FormUrlEncoded
    @POST("Project/recieveMoneyRecord")
    Observable<AwardRecordBean> awardList(@Field("searchStr") String searchStr,
            @Field("memberId") String memberId,
            @Field("pageSize") String pageSize,
            @Field("pageNum") String pageNum);

    /**
     * 业绩表
     */
    @GET("/api/v1/mine/yeji//{memberId}/")
    Observable<ResponseBody<PersonalDataBean>> personalData(@Path("memberId") String memberId,
            @Query("timeType") String timeType);

    /**
     * 业绩排名
     */
    @GET("/api/v1/mine/yeji-rank//{memberId}/")
    Observable<ResponseBody<LastMonthPerformanceBean>> lastMonthPerformance(@Path("memberId") String memberId);

    /**
     * 楼盘销售人员列表
     */
    @GET("/api/outside/property-users/")
    Observable<NewSaleListBean> saleList(@Query("propertyId") String propertyId,
            @Query("orgName") String orgName,
            @Query("orgJobName") String orgJobName,
            @Query("searchStr") String searchStr);

    /**
     * 报备
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/report/")
    Observable<ResponseBody<NewReportBean>> report(@Body RequestBody bean);

    /**
     * 报备楼盘选择框
     */
    @GET("/api/v1/propertys/")
    Observable<ResponseBody<NewReportPropertyListBean>> reportPropertyList(@Query("propertyName") String propertyName);

    /**
     * 全部客户
     */
    @FormUrlEncoded
    @POST("customer/allcustomerlist")
    Observable<CustomerListBean> customerAllList(@Field("memberId") String memberId,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("branchID") String branchID,
            @Field("str") String str);

    /**
     * 未成交客户
     */
    @FormUrlEncoded
    @POST("customer/noCJcustomerlist")
    Observable<CustomerNotDealListBean> customerNotDealList(@Field("memberId") String memberId,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("branchID") String branchID,
            @Field("searchStr") String searchStr);

    /**
     * 未带看客户
     */
    @FormUrlEncoded
    @POST("customer/nodkcustomerlist")
    Observable<CustomerNotLookListBean> customerNotLookList(@Field("memberId") String memberId,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("branchID") String branchID,
            @Field("searchStr") String searchStr);

    /**
     * 未发佣金客户
     */
    @FormUrlEncoded
    @POST("customer/nofycustomerlist")
    Observable<CustomerNotCommissionListBean> customerNotCommissionList(@Field("memberId") String memberId,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("branchID") String branchID,
            @Field("searchStr") String searchStr);

    /**
     * 超过一个月的报备客户
     */
    @FormUrlEncoded
    @POST("customer/mouthAgoCustomerper")
    Observable<CustomerMonthReportBean> customerOverMonthList(@Field("memberId") String memberId,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("branchID") String branchID,
            @Field("searchStr") String searchStr);

    /**
     * 已发佣金
     */
    @FormUrlEncoded
    @POST("customer/YFYcustomerlist")
    Observable<CustomerSendCommissionListBean> customerSendCommissionList(@Field("memberId") String memberId,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("branchID") String branchID,
            @Field("searchStr") String searchStr);

    /**
     * 客户详情(收佣金)
     */
    @FormUrlEncoded
    @POST("customer/newcustomerYJDetail")
    Observable<CustomerDetailsBean> customerCommissionDetails(@Field("customerId") String customerId,
            @Field("propertyId") String propertyId,
            @Field("houseprocessId") String houseprocessId,
            @Field("houseId") String houseId,
            @Field("HouseFinishedid") String HouseFinishedid);

    /**
     * 客户详情(成交)
     */
    @FormUrlEncoded
    @POST("customer/newcustomerCJDetail")
    Observable<CustomerDetailsBean> customerDealDetails(@Field("customerId") String customerId,
            @Field("propertyId") String propertyId,
            @Field("houseprocessId") String houseprocessId,
            @Field("houseId") String houseId);

    /**
     * 客户详情(已到访)
     */
    @FormUrlEncoded
    @POST("customer/newcustomerLFDetail")
    Observable<CustomerDetailsBean> customerVisitDetails(@Field("customerId") String customerId,
            @Field("propertyId") String propertyId,
            @Field("houseprocessId") String houseprocessId);

    /**
     * 客户详情(报备)
     */
    @FormUrlEncoded
    @POST("customer/newcustomerperdetail")
    Observable<CustomerInReportDetailsBean> customerReportDetails(@Field("customerId") String customerId,
            @Field("propertyId") String propertyId,
            @Field("customerPerId") String customerPerId);

    /**
     * 客户数据统计
     */
    @FormUrlEncoded
    @POST("customer/customerCount")
    Observable<CustomerDataBean> customerData(@Field("memberId") String memberId,
            @Field("branchID") String branchID);

    /**
     * 客户分析
     */
    @GET("customer/getJson")
    Observable<GetCustomerAnaylzyBean> customerAnalyzeBean();

    /**
     * 获取来访渠道
     */
    @FormUrlEncoded
    @POST("customer/getLFarea")
    Observable<GetLfAreaBean> customerLfAreaBean(@Field("houseProcessid") String houseProcessid);

    /**
     * 客户跟进列表
     */
    @FormUrlEncoded
    @POST("customer/lookallyjgengjin")
    Observable<FollowListBean> customerFollowList(@Field("houseprocessId") String houseprocessId,
            @Field("customerPerId") String customerPerId,
            @Field("houseFinishedID") String houseFinishedID);

    /**
     * 客户筛选选项
     */
    @GET("/api/options/")
    Observable<ResponseBody<CustomerOptionBean>> customerOption();

    @FormUrlEncoded
    @POST
    Call<okhttp3.ResponseBody> executePost(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Bare GET against a caller-supplied URL, with no parameter annotations. Any query string
     * therefore has to be written into the url argument already encoded. For example, passing
     * "/api/v1/x?id=5" resolves from the host root, while "api/v1/x?id=5" resolves under the base
     * URL path. As with executePost, the result is an unconverted Call whose body the caller reads
     * and closes.
     */
    @GET
    Call<okhttp3.ResponseBody> executeGet(@Url String url);

    @GET
    @Streaming
    Call<okhttp3.ResponseBody> download(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * 上传文件到七牛
     */
    @Multipart
    @POST("/publicshow/qiniuUtil/fileToQiniu")
    Observable<UploadImageBean> uploadImage(@Part("files") RequestBody requestBody,
            @Part MultipartBody.Part file);

    /**
     * 批量上传文件到七牛
     */
    @Multipart
    @POST("/publicshow/qiniuUtil/fileToQiniu")
    Observable<UploadImageBean> uploadImages(@PartMap Map<String, RequestBody> params);

    /**
     * 视频
     */
    @GET("/api/v1/mine/getView/")
    Observable<ResponseBody<List<VideoBean>>> detailsVideo(@Query("propertyId") String propertyId,
            @Query("viewRange") String viewRange);

    /**
     * 视频图片
     */
    @GET("/api/v1/propert/propertyImage/2/")
    Observable<ResponseBody<PhotoBean>> detailsPhoto(@Query("propertyId") String propertyId);

    /**
     * 修改手机号
     */
    @PUT("/api/v1/agent/updatePhone/")
    Observable<NewStatusBean> updatePhone(@Body RequestBody body);

    /**
     * 修改密码
     */
    @PUT("/api/v1/agent/updatePassword/")
    Observable<ResponseBody> updatePassword(@Body RequestBody body);

    /**
     * 修改照片
     */
    @PUT("/api/v1/agent/updatePicture/")
    Observable<NewStatusBean> updatePicture(@Body RequestBody body);

    /**
     * 修改基础信息
     */
    @PUT("/api/v1/agent/updateMember/")
    Observable<ResponseBody> updateMember(@Body RequestBody body);

    /**
     * 修改基础信息
     */
    @FormUrlEncoded
    @PUT("/api/v1/agent/updateMember/")
    Observable<ResponseBody> updateMember(@Field("id") String id,
            @Field("updateType") String updateType,
            @Field("deviceToken") String deviceToken,
            @Field("userPassword") String userPassword,
            @Field("sex") String sex,
            @Field("name") String name);

    /**
     * 注册
     */
    @Headers({"Content-Type:application/json"})
    @POST("/api/v1/agent/register/")
    Observable<NewLoginMsgBean> newRegister(@Body RequestBody body);

    /**
     * 获取验证码
     */
    @GET("/api/v1/agent/getCode/")
    Observable<NewStatusBean> newGetCode(@Query("phone") String phone);

    /**
     * 手机号登录
     */
    @GET("/api/v1/agent/mobileLogin/")
    Observable<NewPhoneLoginBean> newLogin(@Query("phone") String phone,
            @Query("userPassword") String userPassword,
            @Query("loginType") String loginType,
            @Query("deviceToken") String deviceToken);

    /**
     * 渠道公司
     */
    @GET("/api/v1/agent/getCompanyByBranchcode/")
    Observable<ResponseBody<NewGetBranchBean>> getBranch(@Query("branchCode") String branchCode);

    /**
     * 确定渠道
     */
    @PUT("/api/v1/agent/updateMemberCompany/")
    Observable<NewStatusBean> updateBranch(@Body RequestBody body);

    /**
     * 验证手机号
     */
    @GET("/api/v1/agent/checkPhone/")
    Observable<NewStatusBean> newVerifyPhone(@Query("phone") String phone);

    /**
     * 验证验证码
     */
    @GET("/api/v1/agent/checkCode/")
    Observable<NewStatusBean> newVerifyCode(@Query("phone") String phone,
            @Query("randCode") String randCode);

    /**
     * 验证微信
     */
    @GET("/api/v1/agent/checkWeixinUnionId/")
    Observable<NewStatusBean> newVerifyWeChat(@Query("weixinUnionId") String weixinUnionId);

    /**
     * 通过ID来获取信息
     */
    @GET("/api/v1/agent/getChannelAgent/")
    Observable<ResponseBody<NewLoginBean>> getAgentInfo(@Query("id") String id);

    /**
     * 微信直接登录
     */
    @GET("/api/v1/agent/weixinLogin/")
    Observable<ResponseBody<NewLoginBean>> weChatLogin(@Query("weixinUnionId") String weixinUnionId,
            @Query("weixinOpenId") String weixinOpenId,
            @Query("loginType") String loginType,
            @Query("weixinAppOpenId") String weixinAppOpenId,
            @Query("deviceToken") String deviceToken);

}
