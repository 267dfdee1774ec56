/*
 * Collects the string keys used to store and read IDs, states and other values, so the code that
 * writes a value and the code that reads it share one spelling. Changing a key's text means a
 * reader still using the old text will no longer find the value.
 */
package cn.velvivel.yihaofang.constants;

public class KeyNames {
    // 房源id
    public static final String HOUSE_ID = "houseId";
    // 用户id
    public static final String PLACE_USER_ID = "placeUserid";
    // 客户id
    public static final String CUSTOMER_ID = "customerId";
    // 客户人id
    public static final String CUSTOMER_PER_ID = "customerPerId";
    // 售楼处用户id
    public static final String SALE_OFFICES_USER_ID = "salesOfficesUserid";
    // 佣金标识
    public static final String IS_COMMISSION = "ISCommission";
    // 处理Id
    public static final String HOUSE_PROCESS_ID = "houseprocessId";
    // 状态
    public static final String STATE = "state";
    /**
     * Its text is propertyId, which differs from HOUSE_ID's houseId, so the two keys address
     * separate entries.
     */
    public static final String PROPERTY_ID = "propertyId";
    // 客户状态
    public static final String CUSTOMER_STATE = "customerState";
    public static final String ASSISTANT_STATE = "AssistantState";
    public static final String HOUSE_FINISHED_ID = "HouseFinishedid";
    public static final String MEMBER_ID = "memberId";
    /**
     * The capital D in branchID is part of the key, and string comparison is case-sensitive.
     */
    public static final String BRANCH_ID = "branchID";
    /**
     * ToLook with ToLookTime, like ToDeal with ToDealTime, form pairs that differ only by the Time
     * suffix.
     */
    public static final String TO_LOOK = "ToLook";
    public static final String TO_LOOK_TIME = "ToLookTime";
    public static final String TO_DEAL = "ToDeal";
    public static final String TO_DEAL_TIME = "ToDealTime";
    /**
     * The constant's name and its value differ: the key text is saleType.
     */
    public static final String HOUSE_SALE_TYPE = "saleType";
    public static final String SEARCH_STR = "searchStr";
    public static final String CITY_ID = "cityId";
    public static final String DEAL_BONUS = "dealBonus";
    public static final String SHOW_BONUS = "showBonus";
    public static final String TRANSACTION_NUMBER = "transactionNumber";
    public static final String CUSTOMER_ANALYZE_DIALOG = "customerAnalyzeDialog";
    public static final String CUSTOMER_ANALYZE_MAP = "customerAnalyzeMap";
}
