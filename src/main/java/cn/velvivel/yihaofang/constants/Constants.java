/*
 * Holds the app's shared UI tables: tab titles, resource arrays (drawable, mipmap, color and view
 * id), filter option lists, and small lookups that turn numeric house and feature codes into
 * Chinese labels. Several arrays line up by index and length, for example the five map tab icons
 * with TEXT_AT_TAB_MAP and NUM_TAB_MAP, so they must be changed together. Many fields are public
 * static but not final, so any code can edit or replace them at run time. HOUSE_TYPE stays all
 * null until GETHOUSETYPE fills it, and OPTIONS starts null.
 */
package cn.velvivel.yihaofang.constants;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerOptionBean;
import cn.velvivel.yihaofang.utils.StringUtils;

import java.util.List;

public class Constants {
    public static final int RESULT_OK = 200;//请求OK
    public static final String SUCCESS = "SUCCESS";//请求成功
    /**
     * Equals the length of TAB_IMAGE_AT_MAP_NEW, TAB_IMAGE_AT_MAP, TAB_IMAGE_AT_MAP2,
     * MAP_SEARCH_ICON, TEXT_AT_TAB_MAP and TEXT_AT_TAB_MAP_POI, which have five entries each.
     */
    public static final int NUM_TAB_MAP = 5;//地图标签数量
    public static final int NUM_FRAGMENT_MAIN = 4;//主Activity的碎片个数
    public static final int NUM_FRAGMENT_CLIENT = 4;//客户页的碎片个数
    /**
     * Matches the five entries of imagesAtTabLayoutOfMainDef and textAtTabLayoutOfMainSelected.
     */
    public static final int NUM_TAB_LAYOUT_MAIN = 5;//首页TabLayout个数
    /**
     * Matches the four titles in textAtTabLayoutOfClientSelected, testAtTabOfCustomer and
     * CUSTOMER_TAB_TITLE, which all hold the same strings.
     */
    public static final int NUM_TAB_LAYOUT_CLIENT = 4;//客户TabLayout个数
    public static final String CHANGE_COMPANY = "changeCompany";
    public static final String REFRESH_COMPANY = "refreshCompanyInfo";
    public static final String REJECT_COMPANY = "rejectCompany";
    public static final int[] imagesAtTabLayoutOfMainDef = {//主页TabLayout图标
            R.drawable.svg_main_tab_home,
            R.drawable.svg_main_tab_customer,
            R.mipmap.main_tab_report,
            R.drawable.svg_main_tab_dynamic,
            R.drawable.svg_main_tab_me
    };
    public static final String[] textAtTabLayoutOfMainSelected = {//主页TabLayout文字
            "项目", "客户", "报备", "动态", "我的"
    };
    public static final String[] textAtTabLayoutOfClientSelected = {//内部TabLayout文字
            "报备", "来访", "成交", "佣金"
    };
    public static final String[] testAtTabOfCustomer = { //内部TabLayout文字
            "报备", "来访", "成交", "佣金"
    };
    /**
     * Not final, unlike the two arrays above, so the whole array can be replaced at run time.
     */
    public static String[] CUSTOMER_TAB_TITLE = {
            "报备", "来访", "成交", "佣金"
    };
    public static final int[] TAB_IMAGE_AT_MAP_NEW = {
            R.drawable.bg_map_tab_bus,
            R.drawable.bg_map_tab_school,
            R.drawable.bg_map_tab_restaurant,
            R.drawable.bg_map_tab_shop,
            R.drawable.bg_map_tab_hospital,
    };
    public static final int[] TAB_IMAGE_AT_MAP = {
            R.mipmap.ic_bus_no,
            R.mipmap.ic_school_no,
            R.mipmap.ic_restaurant_no,
            R.mipmap.ic_shop_no,
            R.mipmap.ic_hospital_no,
    };
    public static final int[] TAB_IMAGE_AT_MAP2 = {
            R.mipmap.ic_bus,
            R.mipmap.ic_school,
            R.mipmap.ic_restaurant,
            R.mipmap.ic_shop,
            R.mipmap.ic_hospital,
    };
    public static final int[] MAP_SEARCH_ICON = {
            R.mipmap.ic_bus,
            R.mipmap.ic_school,
            R.mipmap.ic_restaurant,
            R.mipmap.ic_shop,
            R.mipmap.ic_hospital,
    };
    public static final String[] TEXT_AT_TAB_MAP = {
            "公交","教育","餐饮","购物","医院"
    };
    /**
     * Same order as TEXT_AT_TAB_MAP. Only the fifth label differs (医疗 instead of 医院).
     */
    public static final String[] TEXT_AT_TAB_MAP_POI = {
            "公交","教育","餐饮","购物","医疗"
    };
    public static final int[] FOLLOW_TYPE = {
            R.mipmap.ic_qu,
            R.mipmap.ic_an,
            R.mipmap.ic_lian,
            R.mipmap.ic_lian,
    };
    public static final int[] GREEN_HAND_IMG = {//新手须知头部背景图资源
            R.drawable.img_green_hand1, R.drawable.img_green_hand2, R.drawable.img_green_hand3, R.drawable.img_green_hand4, R.drawable.img_green_hand5, R.drawable.img_green_hand6
    };
    public static final int[] NEW_GUILDLINES_IMGS = { // 新手指引图片
            R.mipmap.ic_new_guidelines01, R.mipmap.ic_new_guidelines02, R.mipmap.ic_new_guidelines03,R.mipmap.ic_new_guidelines04
    };
    public static final int[] CUSTOMER_TAB_BG = { //不同状态客户关系指示背景
            R.drawable.bg_customer_tab_no_look,
            R.drawable.bg_customer_tab_no_deal,
            R.drawable.bg_customer_tab_no_commission,
            R.drawable.bg_customer_tab_send_commission,
    };
    /**
     * Eleven view ids. The numbering skips 04, 08 and 09, so an id's position in this array is not
     * the number in its name.
     */
    public static final int[] customerAnalyId = {
            R.id.mtv_01,
            R.id.mtv_02,
            R.id.mtv_03,
            R.id.mtv_05,
            R.id.mtv_06,
            R.id.mtv_07,
            R.id.mtv_10,
            R.id.mtv_11,
            R.id.mtv_12,
            R.id.mtv_13,
            R.id.mtv_14
    };

    public static final String[] HOUSE_SALE_POSITION = {"十大卖点", "产品FADB", "产品三段论", "CALL客说辞"};
    public static final String[] TAB_LAYOUT = new String[]{"区域", "总价", "类型"};
    public static final String[] SALE = new String[]{"全部", "预售", "在售", "售罄"};
    /**
     * Index 0 is 全部. The other ten are back-to-back total price bands in units of 万, from an open
     * lower band up to an open upper band.
     */
    public static String[] PRICE = new String[]{"全部", "50万以下", "50-100万", "100-150万", "150-200万", "200-250万", "250-350万", "350-400万", "400-450万", "450-500万", "500万以上",};
    /**
     * Same codes 0 to 6, in the same order, as the local table in getHouseLabel.
     */
    public static String[] TYPE = new String[]{"其他", "住宅", "别墅", "公寓", "商铺", "写字楼", "洋房",};
    public static String[] TAB_TYPE = new String[]{"全部", "别墅", "住宅", "商铺", "商住", "其他",};
    public static String[] TAB_SORT = new String[]{"默认排序", "距离从近到远", "距离从远到近",};
    /**
     * Stores references to the four arrays, not copies: editing an element of PRICE shows up in
     * TAB_POPUP[1], but assigning a new array to PRICE does not. It must stay below those fields,
     * because static fields are initialised top to bottom and any field declared after it would
     * still be null here.
     */
    public static String[][] TAB_POPUP = new String[][]{SALE, PRICE, TAB_TYPE, TAB_SORT};
    public static String[] VISITING_WAY = new String[]{"班车", "自驾"};
    public static String[] PERSONAL_DATA_CHECK = new String[]{"全部", "上周", "本周", "本月"};
    /**
     * 800 slots, all null until GETHOUSETYPE writes codes 1 to 6, 101 to 601 and 201 to 210. Any
     * other index stays null.
     */
    public static String[] HOUSE_TYPE = new String[800];
    public static String[] HOUSE_TYPE2 = new String[]{"联排别墅", "独栋别墅", "双拼别墅", "叠加别墅", "串联别墅", "亲水别墅", "类独栋别墅", "Mini墅", "合院别墅", "商用别墅"};
    public static String[] HOUSE_SALE_TYPE = new String[]{"未售", "带看", "小定", "大定", "签约", "审佣", "法务通过", "发佣", "交房", "退房"};
    /**
     * For n from 1 to 15, index n gives the numeral for n. Index 0 holds 来 rather than a numeral.
     */
    public static String[] NUM = new String[]{"来", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三", "十四", "十五"};

    /**
     * Zero length, so any index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] HOUSE_TYPES_LABEL = {};
    public static String[] CLIENT_REPORT_MORE = new String[]{"全部", "本周", "本月", "上月"};
    public static String[] CLIENT_VISIT_MORE = new String[]{"全部", "1访", "2访", "3访", "更多"};
    public static String[] CLIENT_DEAL_MORE = new String[]{"全部", "大定", "签约"};
    public static String[] CLIENT_COMMISSION_MORE = new String[]{"全部", "待发", "已发"};
    public static String[] mName = new String[]{"报备", "来访", "成交", "发放佣金"};
    public static String[] POSTERS = new String[]{
            "http://fun.youth.cn/yl24xs/201707/W020170707338554531986.jpg",
            "http://img3.duitang.com/uploads/item/201607/13/20160713053410_tGzNL.jpeg",
            "http://www.askququ.com/uploads/allimg/160810/1_160810212559_3.jpg",
            "http://pic1.win4000.com/mobile/b/584b733cec4d9.jpg",
            "http://img3.duitang.com/uploads/item/201607/13/20160713053729_teNxL.thumb.700_0.jpeg",
            "http://ww2.sinaimg.cn/orj480/005BZ26fgw1f5a8j1xkl5j30jg0sstaf.jpg",
            "http://img2.369xxw.com/hdxxw/20170601/g0ugnvhjn0j.jpg",
            "http://img3.duitang.com/uploads/item/201608/26/20160826214708_GsYit.jpeg",
    };
    public static int[] tabHomeIcon = {//首页楼盘tab
            R.mipmap.home_ic_building_export,
            R.mipmap.home_ic_map,
            R.mipmap.home_ic_calculator,
            R.mipmap.home_ic_performance,
            R.mipmap.home_ic_offer
    };
    public static String[] tabHomeText = {//首页楼盘tab
            "全部楼盘",
            "地图看盘",
            "房贷计算",
            "我的业绩",
            "易招聘",
    };
    public static String[] personalAchievementTitle = {//个人业绩标题
            "上周",
            "本周",
            "本月",
            "全部"
    };
    public static String[] tabDetailsText = {//楼盘详情标题
            "佣金信息",
            "楼盘卖点",
            "户型图",
            "客户规则"
    };
    public static String[] tabPhoto = {//楼盘相册标题
            "效果图",
            "实景图",
            "交通图",
            "样板间"
    };
    public static final String[] Manager = {//职位标题
            "销售顾问",
            "分行店长",
            "分行经理",
            "公司高管",
            "其他职位"
    };
    /**
     * Five entries, in the same order as the five colors in customerListColor.
     */
    public static int[] customerListLabel = {//客户类型
            R.drawable.bg_report_state,
            R.drawable.bg_visit_state,
            R.drawable.bg_deal_state,
            R.drawable.bg_commission_state,
            R.drawable.bg_no_other_state,
    };
    public static int[] customerListColor = {//客户类型图标颜色
            R.color.colorGreen2,
            R.color.colorBlue2,
            R.color.colorYellow2,
            R.color.colorRed2,
            R.color.colorBlackNew,
    };
    /**
     * Nine icons. personalFunctionTitles has seven titles and personalFunctionTitlesManager has
     * two, so together they match this length.
     */
    public static int[] personalFunctionIcons = {
            R.drawable.svg_me_btn_invite,
            R.drawable.svg_me_btn_award,
            R.drawable.svg_me_btn_result,
            R.drawable.svg_me_btn_datum,
            R.drawable.svg_me_btn_help,
            R.drawable.svg_me_btn_attestation,
            R.drawable.svg_me_btn_phone,
            R.drawable.svg_me_btn_staff,
            R.drawable.svg_me_btn_clients,
    };
    public static String[] personalFunctionTitles = {
            "邀请好友",
            "领奖记录",
            "我的业绩",
            "个人资料",
            "帮助反馈",
            "认证公司",
            "客户热线",
    };
    public static String[] personalFunctionTitlesManager = {
            "我的员工",
            "我的客户",

    };
    public static int[] newsType = { R.mipmap.find_ic_recommend, R.mipmap.find_ic_fire };
    public static int[] detailsRuler = { R.mipmap.image_hours, R.mipmap.image_note, R.mipmap.image_days, R.mipmap.image_clients };


    /**
     * Nothing in this class assigns it, so readers must handle null until it is set.
     */
    public static List<CustomerOptionBean.CustomerStatusBean> OPTIONS = null;

    /**
     * Maps a numeric feature code to its label by array index. Code 0 and any value outside 0 to
     * 12 give an empty string. For example, when StringUtils.getInt yields 3 the result is 轨交房.
     * The table is rebuilt on every call.
     */
    public static String getLabel(String feature) {
        String[] labels = { "", "学区房", "养老房", "轨交房", "景区房", "商超房", "刚需房源", "人车分流", "低密度", "大型社区", "投资地产", "降价房源", "火爆热盘" };
        int index = StringUtils.getInt(feature);
        if (index >= labels.length || index < 0) {
            return "";
        }
        return labels[index];
    }

    /**
     * Fills the shared HOUSE_TYPE array in place and returns that same array, not a copy. Repeat
     * calls write the same values again.
     */
    public static String[] GETHOUSETYPE() {
        HOUSE_TYPE[1] = HOUSE_TYPE[101] = "普通住宅";
        // Slot 201 is set here, then overwritten by the loop below with HOUSE_TYPE2[0]. Each slot
        // i from 201 to 210 takes HOUSE_TYPE2[i - 201], so 205 gets HOUSE_TYPE2[4], 串联别墅.
        HOUSE_TYPE[2] = HOUSE_TYPE[201] = "別墅";
        for (int i = 201; i < 211; i++) {
            HOUSE_TYPE[i] = HOUSE_TYPE2[i - 201];
        }
        HOUSE_TYPE[3] = HOUSE_TYPE[301] = "酒店式公寓";
        HOUSE_TYPE[4] = HOUSE_TYPE[401] = "商铺";
        HOUSE_TYPE[5] = HOUSE_TYPE[501] = "写字楼";
        HOUSE_TYPE[6] = HOUSE_TYPE[601] = "洋房";
        return HOUSE_TYPE;
    }

    /**
     * Returns the label at the code's index in a fixed seven-entry table. For example, "5" gives
     * 写字楼, while "7" or a non-numeric string gives an empty string.
     */
    public static String getHouseLabel(String index) {
        String[] lab = new String[]{"其他", "住宅", "别墅", "公寓", "商铺", "写字楼", "洋房"};
        return StringUtils.isNumeric(index) && (Integer.parseInt(index) < 7) ? lab[Integer.parseInt(index)] : "";
    }

    /**
     * Maps a type code to a name without touching HOUSE_TYPE. A null or unmatched code returns 未知.
     */
    public static String getHouseType(String type) {
        String name = "未知";
        if (type != null) {
            // Trimming lets " 205 " match as 205 (串联别墅). Only the x01 form of each other group
            // matches, so "102" falls through to 未知. "2" gives plain 别墅, while "201" gives 联排别墅.
            switch (type.trim()) {
                case "1":
                case "101":
                    name = "普通住宅";
                    break;
                case "2":
                    name = "别墅";
                    break;
                case "201":
                    name = "联排别墅";
                    break;
                case "202":
                    name = "独栋别墅";
                    break;
                case "203":
                    name = "双拼别墅";
                    break;
                case "204":
                    name = "叠加别墅";
                    break;
                case "205":
                    name = "串联别墅";
                    break;
                case "206":
                    name = "亲水别墅";
                    break;
                case "207":
                    name = "类独栋别墅";
                    break;
                case "208":
                    name = "Mini墅";
                    break;
                case "209":
                    name = "合院别墅";
                    break;
                case "210":
                    name = "商用别墅";
                    break;
                case "3":
                case "301":
                    name = "酒店式公寓";
                    break;
                case "4":
                case "401":
                    name = "商铺";
                    break;
                case "5":
                case "501":
                    name = "写字楼";
                    break;
                case "6":
                case "601":
                    name = "洋房";
                    break;
            }
        }
        return name;
    }


    public static final String FIRST_OPEN = "isFirstOpen";

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE,
        CENTER
    }

    public static final class Guild {
        public static final int SelectedTabIndicatorHeight = 4;
    }

}
