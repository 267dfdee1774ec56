/*
 * Holds the network addresses the app uses as public static strings, each picked once at class
 * load by the IS_DEBUG flag. Absolute addresses cover web pages, APK updates, sharing and image
 * hosting. The many short paths such as "login/login" have no leading slash, so they fit straight
 * after URL, which ends in "/". Java sets these static fields in textual order, so each field that
 * reads IS_DEBUG, HTTP or DOMAIN_NAME sees the values assigned above it, and reassigning IS_DEBUG
 * later at run time rebuilds none of them. Most fields are not final, so any code can overwrite
 * them.
 */
package cn.velvivel.yihaofang.utils;

public class ApiUtils {

    public static String TAG = "ApiUtils";
    /**
     * With false, every ternary below takes its second branch, the production address.
     */
    public static boolean IS_DEBUG = false; // 开发测试地址标识
    public static String HTTP = "http://";

    /**
     * This runs after IS_DEBUG is assigned, so with false it is the bare IP host, without scheme
     * or port.
     */
    public static String DOMAIN_NAME = IS_DEBUG ? "test.agency.example" : "203.0.113.10"; // 系统域名

    public static String URL = HTTP + DOMAIN_NAME + (IS_DEBUG ? "" : "") + "/efapp2/"; // 系统接口
    /**
     * There is no scheme here, so a caller must add one before use; only the debug host carries
     * port 8080.
     */
    public static String IMAGE_URL = IS_DEBUG ? "img-test.agency.example:8080/" : "img.agency.example/"; // 图片地址

    // 下载APK
    public static String URL_UPDATE_APK = IS_DEBUG ? "http://www.agency-test.example/apk/agent/app-release.apk" : "http://www.agency.example/apk/member/app-release.apk";
    // 更新APK版本信息
    public static String UPDATE_APK = IS_DEBUG ? "http://www.agency-test.example/apk/agent/version.json" : "http://www.agency.example/apk/member/version.json";
    /**
     * Ends in "?" so query parameters can be appended directly. This field and
     * URL_PROJECT_DETAIL_SHARE_NEW hold the same address in each branch.
     */
    public static String URL_PROJECT_DETAIL_SHARE = IS_DEBUG ? "http://sharetest.agency.example/webapp/pages/house/mod/broker/appshare/floordetail.jsp?" : "http://share.agency.example/webapp/pages/house/mod/broker/appshare/floordetail.jsp?";
    public static String URL_PROJECT_DETAIL_SHARE_NEW = IS_DEBUG ? "http://sharetest.agency.example/webapp/pages/house/mod/broker/appshare/floordetail.jsp?" : "http://share.agency.example/webapp/pages/house/mod/broker/appshare/floordetail.jsp?";
    public static String URL_SHARE_REWORD = IS_DEBUG ? "http://promo.agency-test.example/share_v/v6/index.html?" : "http://www.agency.example/share/award.html?";
    /**
     * The production branch targets port 8868 on a host other than the one in URL.
     */
    public static String URL_GET_RED_PACKET = IS_DEBUG ? "http://test.agency.example/ddApi/getpack/takeGood" : "http://api.agency.example:8868/ddApi/getpack/takeGood";
    public static String URL_NEWS_SHARE = IS_DEBUG ? "http://test.agency.example/share/news.html?" : "http://www.agency.example/share/news.html?";
    public static String URL_NEWS_SHARE_AFTER = IS_DEBUG ? "http://test.agency.example/share/fxnews.html?" : "http://www.agency.example/share/fxnews.html?";

    /**
     * Same address in both modes, because it does not read IS_DEBUG.
     */
    public static String URL_CALCULATOR = "http://portal.agency.example/calculator/loan.html";
    /**
     * Ends with "memberId=", so the member id is appended as the parameter value.
     */
    public static String URL_RECRUIT = IS_DEBUG ? "http://test.agency.example/zhaopin/index.html?memberId=" : "http://portal.agency.example/zhaopin/index.html?memberId=";
    /**
     * Built from HTTP plus host and path, unlike the fields above that spell out the scheme. The
     * debug branch points at an .html page and the production branch at a .jsp page.
     */
    public static String URL_INVITE_FRIEND = HTTP + (IS_DEBUG ? "test.agency.example/jjrApp/invite.html" : "share.agency.example/webapp/pages/house/mod/broker/jjrApp/invite.jsp");
    public static String URL_APPROVE_COMPANY = HTTP + (IS_DEBUG ? "test.agency.example/jjrApp/identifydetail.html" : "share.agency.example/webapp/pages/house/mod/broker/jjrApp/identifydetail.jsp");
    public static String URL_ADD_APPROVE_COMPANY = HTTP + (IS_DEBUG ? "test.agency.example/jjrApp/identifyadd.html" : "share.agency.example/webapp/pages/house/mod/broker/jjrApp/identifyadd.jsp");


    // 七牛图片地址
    public static String IMAGE_URL_CLOUD = "img.agency.example/";
    /**
     * A CDN base ending in "/", so an image key can be appended straight after it.
     */
    public static String URL_IMG_SEVEN_CLOUD = "http://cdn.agency.example/";
    /**
     * Query suffix appended to a cloud image address to ask the image service for a resized copy,
     * 750 wide by 1234 high. The two lines below do the same at 188 by 309 for a small poster and
     * 1125 by 585 for the flash banner.
     */
    public static String URL_POSTER_FOOT = "?imageView2/1/w/750/h/1234";
    public static String URL_POSTER_FOOT_MIN = "?imageView2/1/w/188/h/309";
    public static String URL_FLASH_FOOT = "?imageView2/1/w/1125/h/585";
    /**
     * Final and absolute with its own port 8888, so it is not built from URL.
     */
    public static final String URL_IMG_UPLOAD = "http://www.agency.example:8888/publicshow/qiniuUtil/fileToQiniu";// 上传图片

    // 登录 修改密码
    public static String LOGIN_MSG_URL = "login/login";
    public static String FOUND_PW_URL = "login/changepassword";
    public static String USER_REGISTER_URL = "login/register";
    public static String WX_LOGIN_URL = "login/weixinLogin";
    public static String BRANCH_CODE = "login/branchcode";
    public static String UPDATE_BRANCH = "login/registerBranchCode";
    public static String UPDATE_DEVICE = "login/updateDevice";
    public static String GET_INFO_BY_MEMBER = "login/getMemberById";
    // 首页接口
    public static String FLASH_VIEW_URL = "Project/image";
    public static String CITY_PULL_DOWN_URL = "Project/getcity";
    public static String CITY_LIST_URL = "Project/getproject";
    public static String HOUSE_DETAILS_URL = "Project/projectdetails";
    public static String SEARCH_HOUSES = "Project/property";


    // 业主修改姓名
    public static String UPDATE_NAME = "login/changeData";
    // 业主修改性别
    public static String UPDATE_SEX = "login/changeData";
    // 业主修改手机号码
    public static String UPDATE_PHONE = "login/updateMobilePhone";
    // 業主修改密码
    public static String CHANGE_PWD_URL2 = "login/changepasswordTwo";
    // 楼盘专属员工报备
    public static String FIELD_LIST = "customer/saleUserListByPropertyId";
     // 客户中心相关报备接口
    public static String HOUSE_LIST = "customer/propertyList";
    public static String REPORT_ORDER = "customer/customerper";
    public static String CLIENT_REPORT = "customer/customerperList";
    public static String CLIENT_REPORT_DETAILS = "customer/customerperdetail";
    public static String CLIENT_VISITOR = "customer/customerLFList";
    public static String CLIENT_VISITOR_DETAILS = "customer/customerLFDetail";
    public static String CLIENT_DEAL = "customer/customerCJList";
    public static String CLIENT_DEAL_DETAILS = "customer/customerCJDetail";
    public static String CLIENT_COMMISSION = "customer/customerYJList";
    public static String CLIENT_COMMISSION_DETAILS = "customer/customerYJDetail";
    // 新闻动态
    public static String NEWS_URL = "Project/dongtai";
    // 我的模块相关接口
    public static String CHANGE_NAME = "login/changeData";
    /**
     * Shares "login/changeData" with CHANGE_NAME, UPDATE_NAME and UPDATE_SEX, so all four reach
     * one path; editing this string alone would split them.
     */
    public static String CHANGE_SEX = "login/changeData";
    /**
     * Same path as UPDATE_PHONE.
     */
    public static String CHANGE_PHONE = "login/updateMobilePhone";
    public static String GET_AUTH_CODE = "login/getcode";
    public static String VERIFY_AUTH_CODE = "login/clickcode";
    public static String QR_CODE = "login/weiXinUrl";
    public static String LOG_OUT = "login/logoutMember";
    public static String URL_ALL_FOLLOW = "customer/trackListDetail";
    public static String URL_WRITE_FOLLOW = "customer/insertHouseProcessTrack";
    public static String URL_TOTAL_UNREAD = "customer/totalUnread";
    public static String URL_UPDATE_FOLLOW_READ = "customer/updateHouseProccessTrack";
    public static String URL_UPDATE_COMMISSION_FOLLOW_READ = "customer/updategengjincount";
    public static String URL_REPORT_FOLLOW = "customer/insertCustomerReserveTrack";
    public static String URL_UPDATE_REPORT_UNREAD = "customer/updateCustomerReserveTrack";
    public static String URL_ALL_REPORT_LIST = "customer/customerperTrackDetailList";
    public static String URL_PERSON_DATE = "login/xiangGuan";
    public static String URL_SALE_PUSH = "Project/anChangTuiJian";
    public static String URL_UPDATE_ATTENTION = "Project/gengXinWoDeGuanZhu";
    public static String URL_MY_ATTENTION_LIST = "Project/woDeGuanZhuLieBiao";
    public static String URL_NOT_LOOK_LIST = "customer/nodkcustomerlist";
    public static String URL_NOT_DEAL_LIST = "customer/noCJcustomerlist";
    public static String URL_SELECT_LF_AREA = "customer/selectLFarea";
    public static String URL_GET_LF_AREA = "customer/getLFarea";
    public static String URL_CUSTOMER_ANALYZY = "customer/getJson";
    public static String URL_THIRTY_DAYS_REPORT = "customer/mouthAgoCustomerper";
    public static String URL_CUSTOMER_COUNT = "customer/customerCount";
     public static String URL_CUSTOMER_ALL_LIST = "customer/allcustomerlist";
    public static String URL_CUSTOMER_DETAIL_REPORT = "customer/newcustomerperdetail";
    public static String URL_CUSTOMER_DETAIL_VISIT = "customer/newcustomerLFDetail";
    public static String URL_CUSTOMER_DETAIL_DEAL = "customer/newcustomerCJDetail";
    public static String URL_CUSTOMER_DETAIL_COMMISSION = "customer/newcustomerYJDetail";
    public static String URL_CUSTOMER_NOT_COMMISSION_LIST = "customer/nofycustomerlist";
    public static String URL_UPDATE_CUSTOMER_ANALYZE = "customer/addCustomerFX";
    public static String URL_CUSTOMER_SEND_COMMISSION_LIST = "customer/YFYcustomerlist";
    /**
     * Unlike the absolute share page addresses near the top, this is a relative path under URL.
     */
    public static String URL_PROJECT_DETAIL_SHARE_JSON = "Project/FXprojectdetails";
    public static String URL_ADD_COMMISSION_FOLLOW = "customer/addyjgengjin";
    public static String URL_FOLLOW = "customer/lookallyjgengjin";
    public static String URL_FEEDBACK = "login/Sendmail";
    public static String URL_REWORD_RECORD = "Project/recieveMoneyRecord";
    public static String URL_REWORD_RECORD_STATISTICS = "Project/recieveMoneyRecordStatistics";
    public static String URL_REWORD_GET_PROPERTY = "Project/propertyDetailAndRedDeatail";
    public static String URL_POSTER = "Project/louPanHaiBao";
    public static String URL_TIDINGS = "Project/xibao";
    public static String URL_HOUSE_MAP = "Project/mapKanFang";
    public static String URL_BE_COMING_SOON = "Project/willUpProject";
    public static String URL_NEARBY = "Project/firstlookProject";
    public static String URL_LAST_MOUTH_PERFORMANCE = "login/personTop";
    public static String URL_PHOTO = "Project/PropertyImage";
    public static String URL_VERIFY_PHONE = "login/isHaveMobilephone";
    /**
     * Distinct from LOG_OUT, which uses "login/logoutMember" without the "_2" suffix.
     */
    public static String URL_LOG_OUT = "login/logoutMember_2";
    public static String URL_GET_BOROUGH = "Project/getBorough";
    public static String URL_GET_PLATE = "Project/getPlate";
    public static String URL_REGISTER_2 = "login/register_2";
    public static String URL_HAVE_WE_CHAT = "login/isHaveWeiXin";
    public static String URL_ALL_PROJECT = "Project/allproject";
    /**
     * Differs from WX_LOGIN_URL only by the "_2" suffix, and URL_NEW_LOGIN below likewise differs
     * from LOGIN_MSG_URL.
     */
    public static String URL_WE_CHAT_LOGIN = "login/weixinLogin_2";
    public static String URL_NEW_GET_CODE = "login/newGetcode";
    public static String URL_NEW_VERIFY_CODE = "login/newClickcode";
    public static String URL_NEW_LOGIN = "login/login_2";
    public static String URL_BIND_WX = "login/mobileLogin";

    /**
     * This field and the four after it are final and cannot be reassigned, unlike most others; two
     * of them carry a version segment inside the path.
     */
    public static final String URL_PROJECT_NEW = "Project/newproject";
    public static final String URL_UPDATE_HEAD  = "login/v2.5.1/updatePhoto";
    public static final String URL_TIDINGS_NEW = "Project/v2.5.1/xibao";
    public static final String URL_HOUSE_MAP_NEW = "Project/v2.5.1/mapKanFang";
    public static final String URL_NEARBY_NEW = "Project/newfirstlookProject";
    /**
     * Not final, unlike the group just above, and differs from UPDATE_BRANCH only by the "_2"
     * suffix.
     */
    public static String UPDATE_BRANCH_NEW = "login/registerBranchCode_2";
}
