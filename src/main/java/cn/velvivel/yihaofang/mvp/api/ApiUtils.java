/*
 * Relative endpoint paths, every one starting with a slash, held as constants with no logic. Most
 * sit under /api/v1/ and end with a slash, while UPLOAD and UPDATE_VERSION end without one.
 * Several constants share a value or differ by one character, so check the exact string before
 * reusing one.
 */
package cn.velvivel.yihaofang.mvp.api;

public class ApiUtils {

    public static final String GET_CODE = "/api/v1/agent/getCode/";

    public static final String REGISTER = "/api/v1/agent/register/";

    /**
     * Login, registration, code and profile paths all share the /api/v1/agent/ prefix.
     */
    public static final String LOGIN = "/api/v1/agent/mobileLogin/";

    public static final String VERIFY_PHONE = "/api/v1/agent/checkPhone/";

    public static final String VERIFY_CODE = "/api/v1/agent/checkCode/";

    public static final String WE_CHAT_LOGIN = "/api/v1/agent/weixinLogin/";

    public static final String BIND_WE_CHAT = "/api/v1/agent/weixinLoginAfterCheckPhone/";

    public static final String VERIFY_WE_CHAT = "/api/v1/agent/checkWeixinUnionId/";

    public static final String UPDATE_MEMBER = "/api/v1/agent/updateMember/";

    public static final String UPDATE_PHONE = "/api/v1/agent/updatePhone/";

    public static final String UPDATE_PASSWORD = "/api/v1/agent/updatePassword/";

    public static final String UPDATE_PICTURE = "/api/v1/agent/updatePicture/";

    public static final String CITY_LIST = "/api/v1/propert/cityList/";

    public static final String ATTENTION = "/api/v1/mine/isAttention/";

    public static final String ALL_PROJECT_LIST = "/api/v1/propert/getallProperty/";

    public static final String IS_ACCREDIT = "/api/v1/isAccredit/load/";

    public static final String ATTENTION_LIST = "/api/v1/propert/getIsAttentionProperty/";

    public static final String GET_AGENT_INFO = "/api/v1/agent/getChannelAgent/";

    public static final String NEARBY_PROJECT_LIST = "/api/v1/propert/nearbyProperty/";

    public static final String WILL_ON_LINE_PROJECT_LIST = "/api/v1/propert/willOnlineProperty/";

    public static final String PROJECT_MAP_LIST = "/api/v1/propert/propertyMap/";

    public static final String POSTER_LIST = "/api/v1/propert/haibao/";

    /**
     * Same string as LIKE_LIST, so both constants reach the same path.
     */
    public static final String LIKE_AGENT_LIST = "/api/v1/mine/getPropertyAttention/";

    public static final String SALE_PHONE = "/api/v1/propert/saleUserPhone/";

    /**
     * PHOTO is this path followed by the segment 2/.
     */
    public static final String PROPERTY_IMAGE = "/api/v1/propert/propertyImage/";

    public static final String LIKE_LIST = "/api/v1/mine/getPropertyAttention/";

    public static final String PERSONAL_YEJI = "/api/v1/mine/yeji/";

    /**
     * The hyphenated segment yeji-rank sits beside the yeji segment of PERSONAL_YEJI.
     */
    public static final String PERSONAL_RANK = "/api/v1/mine/yeji-rank/";

    public static final String TIDING = "/api/v1/mine/xibao/";

    public static final String VIDEO = "/api/v1/mine/getView/";

    /**
     * Plural customers; CUSTOMER_DETAILS uses the singular customer, so the two must not be
     * swapped.
     */
    public static final String CUSTOMER_LIST = "/api/v1/customers/";

    /**
     * Sits directly under /api/v1/ with no resource segment before sum.
     */
    public static final String CUSTOMER_LIST_SUM = "/api/v1/sum/";

    public static final String CUSTOMER_DETAILS = "/api/v1/customer/";

    public static final String PROJECT_DETAILS = "/api/v1/propert/propertyDeatil/";

    /**
     * Not under /api and has no trailing slash, so anything appended must supply its own
     * separator.
     */
    public static final String UPLOAD = "/publicshow/qiniuUtil/fileToQiniu";

    /**
     * Under /api/ without the v1 segment, as SALE_LIST is.
     */
    public static final String OPTIONS = "/api/options/";

    /**
     * Uses the segment propertys, distinct from the propert segment of the project paths.
     */
    public static final String REPORT_PROPERTY_LIST = "/api/v1/propertys/";

    public static final String REPORT = "/api/v1/report/";

    public static final String SEND_MAIL = "/api/v1/agent/sendMail/";

    /**
     * Hard-codes the 2 segment, so it is one fixed variant of PROPERTY_IMAGE rather than a
     * template.
     */
    public static final String PHOTO = "/api/v1/propert/propertyImage/2/";

    /**
     * Differs from UPDATE_MEMBER only by the Company suffix.
     */
    public static final String UPDATE_BRANCH= "/api/v1/agent/updateMemberCompany/";

    public static final String GET_BRANCH_INFO= "/api/v1/agent/getCompanyByBranchcode/";

    public static final String FOLLOW_LIST = "/api/v1/mine/getFollow/";

    public static final String DYNAMIC_LIST= "/api/v1/mine/getAllDynamic/";

    public static final String WRITE_FOLLOW= "/api/v1/mine/saveFollow/";

    /**
     * Names a .json file rather than an /api route.
     */
    public static final String UPDATE_VERSION = "/apk/member/version.json";

    public static final String SALE_LIST = "/api/outside/property-users/";
}
