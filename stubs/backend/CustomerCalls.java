package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the backend stand-in: the customer and report calls (customer lists and counts, details, follow-ups, report, intention projects, sales contacts of host 5).
 * Customers live in s.customers, seeded from the seed key "customers", one record per reported customer and project:
 * the list fields of NewCustomerListBean.ListBean (customerId, transactionNumber, customerState 1 报备, 2 来访, 3 大定,
 * 4 签约, 5 待结佣, 6 已结佣, stateName, customerName, propertyName, theDate), the report (memberId, branchId,
 * customerPhone, propertyId, reportTime, visitTime, visitType, visitorsNumber, carTime, address, remark, the on-site
 * sales contact salesUserId, saleUserName, saleUserPhone, placeUserName, placeUserPhone, buildingName, unitName,
 * roomNumber), the later stages in the sections of NewCustomerDetailsBean (visitInfo, dadingInfo, signInfo,
 * commissionInfo, commissionChecks, analyseList) and the follow-ups ("follows", FollowNewListBean). The on-site sales
 * staff of host 5 are the seed key "saleUsers" ({userId, fullName, phone, propertyId, orgName, orgJobName}).
 */
class CustomerCalls {

    private static final String[] STATE_NAMES = {"", "已报备", "已来访", "已大定", "已签约", "待结佣", "已结佣"};

    static void register(final BackendServer s) {
        if (s.seed.has("customers")) {
            for (JsonElement e : s.seed.getAsJsonArray("customers")) {
                s.customers.add(e.getAsJsonObject().deepCopy());
            }
        }

        // The customer list of an agent: tab code 1 报备, 2 来访, 3 成交 (states 3, 4), 4 佣金 (states 5, 6), "" or "0"
        // all; searchStr matches name, phone or project; propertyId narrows to one project; newest first, paged.
        s.route("GET", "/api/v1/customers/", c -> {
            List<JsonObject> found = new ArrayList<>();
            String key = c.p("searchStr").trim();
            for (JsonObject customer : mine(s, c.p("memberId"))) {
                if (inTab(customer, c.p("customerState"))
                        && (c.p("propertyId").isEmpty() || c.p("propertyId").equals(str(customer, "propertyId")))
                        && (key.isEmpty() || str(customer, "customerName").contains(key)
                        || str(customer, "customerPhone").contains(key) || str(customer, "propertyName").contains(key))) {
                    found.add(customer);
                }
            }
            found.sort((a, b) -> b.get("customerId").getAsInt() - a.get("customerId").getAsInt());
            int size = Math.max(1, AgentCalls.parseInt(c.p("pageSize")));
            int from = Math.max(0, AgentCalls.parseInt(c.p("pageNo")) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < found.size() && i < from + size; i++) {
                JsonObject customer = found.get(i);
                JsonObject row = new JsonObject();
                for (String field : new String[]{"customerId", "transactionNumber", "customerState", "stateName",
                        "customerName", "propertyName", "theDate"}) {
                    row.add(field, customer.get(field));
                }
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return BackendServer.ok(data);
        });
        // The tab counts of an agent.
        s.route("GET", "/api/v1/sum/", c -> {
            int[] counts = new int[5];
            int today = 0;
            for (JsonObject customer : mine(s, c.p("memberId"))) {
                for (int tab = 1; tab <= 4; tab++) {
                    if (inTab(customer, String.valueOf(tab))) {
                        counts[tab]++;
                    }
                }
                if (str(customer, "reportTime").startsWith(day(new Date()))) {
                    today++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("reportCount", counts[1]);
            data.addProperty("visitCount", counts[2]);
            data.addProperty("CJCount", counts[3]);
            data.addProperty("commissionCount", counts[4]);
            data.addProperty("todayReportCount", today);
            return BackendServer.ok(data);
        });
        s.route("GET", "/api/v1/customer/", c -> {
            JsonObject customer = customer(s, c.p("customerId"));
            if (customer == null || !(c.p("transactionNumber").isEmpty()
                    || c.p("transactionNumber").equals(str(customer, "transactionNumber")))) {
                return BackendServer.rest(40004, "客户不存在", null);
            }
            JsonObject data = new JsonObject();
            JsonObject person = new JsonObject();
            person.add("customerName", customer.get("customerName"));
            person.add("customerPhone", customer.get("customerPhone"));
            data.add("customerList", one(person));
            JsonObject common = person.deepCopy();
            for (String field : new String[]{"propertyName", "buildingName", "unitName", "roomNumber", "saleUserName",
                    "saleUserPhone", "placeUserName", "placeUserPhone"}) {
                common.add(field, customer.get(field));
            }
            common.add("processTime", customer.get("theDate"));
            data.add("commonInfo", one(common));
            JsonObject report = new JsonObject();
            for (String field : new String[]{"reportTime", "visitTime", "propertyName", "saleUserName", "placeUserName",
                    "remark", "visitType", "visitorsNumber"}) {
                report.add(field, customer.get(field));
            }
            report.addProperty("visitNum", "");
            data.add("reportInfo", one(report));
            for (String section : new String[]{"visitInfo", "dadingInfo", "signInfo", "commissionInfo",
                    "commissionChecks", "analyseList"}) {
                data.add(section, customer.has(section) ? customer.get(section) : new JsonArray());
            }
            return BackendServer.ok(data);
        });
        // Follow-ups of a customer, newest first.
        s.route("GET", "/api/v1/mine/getFollow/", c -> {
            JsonObject customer = customer(s, c.p("customerId"));
            if (customer == null) {
                return BackendServer.rest(40004, "跟进记录：客户不存在", null);
            }
            JsonArray follows = new JsonArray();
            JsonArray stored = section(customer, "follows");
            for (int i = stored.size() - 1; i >= 0; i--) {
                follows.add(stored.get(i));
            }
            return BackendServer.ok(follows);
        });
        s.route("POST", "/api/v1/mine/saveFollow/", c -> {
            JsonObject customer = customer(s, c.p("customerId"));
            JsonObject agent = s.agentById(c.p("memberId"));
            if (customer == null || agent == null) {
                return BackendServer.rest(40004, "客户不存在", null);
            }
            if (c.p("text").trim().isEmpty() || c.p("text").length() > 250) {
                return BackendServer.rest(40001, "跟进内容须为1到250字", null);
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("followTime", c.p("followTime"));
            follow.add("followUserId", agent.get("id"));
            follow.add("name", agent.get("name"));
            follow.addProperty("followRole", AgentCalls.parseInt(c.p("followType")));
            follow.addProperty("followRoleStr", "经纪人");
            follow.addProperty("followStr", "");
            follow.addProperty("text", c.p("text"));
            follow.add("picture", agent.get("picture"));
            synchronized (customer) {
                if (!customer.has("follows")) {
                    customer.add("follows", new JsonArray());
                }
                customer.getAsJsonArray("follows").add(follow);
            }
            return BackendServer.ok(null);
        });
        // A report: one customer record per project; a project already reported with the same phone is refused.
        s.route("POST", "/api/v1/report/", c -> {
            JsonObject agent = s.agentById(c.p("memberId"));
            if (agent == null || agent.get("userType").getAsInt() < 2) {
                return BackendServer.rest(40002, "请先绑定分行", null);
            }
            String name = c.p("customerName").trim();
            String phone = c.p("phone").trim();
            JsonArray ids = c.body == null || !c.body.has("propertyIds") || !c.body.get("propertyIds").isJsonArray()
                    ? new JsonArray() : c.body.getAsJsonArray("propertyIds");
            if (name.isEmpty() || phone.isEmpty() || ids.size() == 0) {
                return BackendServer.rest(40001, "请填写客户姓名、电话和意向项目", null);
            }
            synchronized (s.customers) {
                List<JsonObject> projects = new ArrayList<>();
                for (JsonElement id : ids) {
                    JsonObject project = project(s, id.getAsString());
                    if (project == null) {
                        return BackendServer.rest(40005, "项目不存在", null);
                    }
                    for (JsonObject customer : s.customers) {
                        if (phone.equals(str(customer, "customerPhone")) && id.getAsString().equals(str(customer, "propertyId"))) {
                            return BackendServer.rest(40010, "该客户已报备" + project.get("name").getAsString(), null);
                        }
                    }
                    projects.add(project);
                }
                JsonObject sale = projects.size() == 1 ? saleUser(s, c.p("salesUserId")) : null;
                Date now = new Date();
                JsonObject first = null;
                for (JsonObject project : projects) {
                    JsonObject customer = new JsonObject();
                    int customerId = nextCustomerId(s);
                    customer.addProperty("customerId", customerId);
                    customer.addProperty("transactionNumber", "T" + customerId);
                    customer.add("memberId", agent.get("id"));
                    customer.add("branchId", agent.get("branchId"));
                    customer.addProperty("customerName", name);
                    customer.addProperty("customerPhone", phone);
                    customer.add("propertyId", project.get("id"));
                    customer.add("propertyName", project.get("name"));
                    customer.addProperty("customerState", 1);
                    customer.addProperty("stateName", STATE_NAMES[1]);
                    customer.addProperty("theDate", day(now));
                    customer.addProperty("reportTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now));
                    customer.addProperty("visitTime", c.p("visitTime"));
                    customer.addProperty("visitType", c.p("carTime").isEmpty() ? "自驾" : "班车");
                    customer.addProperty("visitorsNumber", c.p("visitorsNumber"));
                    customer.addProperty("carTime", c.p("carTime"));
                    customer.addProperty("address", c.p("address"));
                    customer.addProperty("remark", c.p("remark"));
                    customer.addProperty("salesUserId", sale == null ? 0 : sale.get("userId").getAsInt());
                    customer.addProperty("saleUserName", sale == null ? "" : sale.get("fullName").getAsString());
                    customer.addProperty("saleUserPhone", sale == null ? "" : sale.get("phone").getAsString());
                    customer.addProperty("placeUserName", "");
                    customer.addProperty("placeUserPhone", "");
                    customer.addProperty("buildingName", "暂无");
                    customer.addProperty("unitName", "");
                    customer.addProperty("roomNumber", "");
                    customer.add("follows", new JsonArray());
                    s.customers.add(customer);
                    if (first == null) {
                        first = customer;
                    }
                }
                JsonObject data = new JsonObject();
                data.add("customerId", first.get("customerId"));
                data.add("customerBusId", first.get("customerId"));
                data.add("memberId", first.get("memberId"));
                data.add("branchId", first.get("branchId"));
                data.addProperty("parentId", 0);
                data.add("customerName", first.get("customerName"));
                data.add("phone", first.get("customerPhone"));
                data.add("propertyId", first.get("propertyId"));
                data.addProperty("visitorsNumber", AgentCalls.parseInt(c.p("visitorsNumber")));
                data.add("salesUserId", first.get("salesUserId"));
                data.addProperty("placeUserId", 0);
                data.add("visitTime", first.get("visitTime"));
                data.add("carTime", first.get("carTime"));
                data.add("address", first.get("address"));
                data.add("remark", first.get("remark"));
                return BackendServer.ok(data);
            }
        });
        // The projects a customer can be reported to, by a part of the name.
        s.route("GET", "/api/v1/propertys/", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("projects")) {
                JsonObject project = e.getAsJsonObject();
                if (project.get("name").getAsString().contains(c.p("propertyName").trim())) {
                    JsonObject row = new JsonObject();
                    row.add("propertyId", project.get("id"));
                    row.add("propertyName", project.get("name"));
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return BackendServer.ok(data);
        });
        // Host 5: the staff of a project in a department and job, optionally by a part of the name.
        s.route("GET", "/api/outside/property-users/", c -> {
            JsonArray users = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("saleUsers")) {
                JsonObject user = e.getAsJsonObject();
                if (str(user, "propertyId").equals(c.p("propertyId"))
                        && (c.p("orgName").isEmpty() || c.p("orgName").equals(str(user, "orgName")))
                        && (c.p("orgJobName").isEmpty() || c.p("orgJobName").equals(str(user, "orgJobName")))
                        && str(user, "fullName").contains(c.p("searchStr"))) {
                    JsonObject row = new JsonObject();
                    row.add("userId", user.get("userId"));
                    row.add("fullName", user.get("fullName"));
                    users.add(row);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", users.size() > 0 ? "success" : "error");
            o.addProperty("info", users.size() > 0 ? "" : "该项目暂无案场专员");
            o.add("data", users);
            return o;
        });

        // Host 1, the legacy detail calls: the report, visit, deal and commission details and the follow-ups.
        s.route("POST", "/efapp2/customer/newcustomerperdetail", c -> {
            JsonObject customer = legacyCustomer(s, c.p("customerId"), c.p("propertyId"));
            JsonObject o = status(customer != null);
            o.add("info", customer == null ? new JsonArray() : one(legacyReport(customer)));
            return o;
        });
        s.route("POST", "/efapp2/customer/newcustomerLFDetail", c -> legacyDetails(s, c, 2));
        s.route("POST", "/efapp2/customer/newcustomerCJDetail", c -> legacyDetails(s, c, 3));
        s.route("POST", "/efapp2/customer/newcustomerYJDetail", c -> legacyDetails(s, c, 5));
        // The follow-ups by the legacy ids: houseprocessId, customerPerId or houseFinishedID is the customer id.
        s.route("POST", "/efapp2/customer/lookallyjgengjin", c -> {
            JsonObject customer = null;
            for (String id : new String[]{c.p("houseprocessId"), c.p("customerPerId"), c.p("houseFinishedID")}) {
                if (customer == null && !id.isEmpty()) {
                    customer = customer(s, id);
                }
            }
            JsonArray genjin = new JsonArray();
            if (customer != null) {
                for (JsonElement e : section(customer, "follows")) {
                    JsonObject follow = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("TypeID", str(follow, "followRole"));
                    row.addProperty("ISCommission", customer.get("customerState").getAsInt() >= 5 ? "1" : "0");
                    row.add("Createtime", follow.get("followTime"));
                    row.add("UserRemark", follow.get("text"));
                    row.add("name", follow.get("name"));
                    row.add("tempIDName", follow.get("followUserId"));
                    genjin.add(row);
                }
            }
            JsonObject o = new JsonObject();
            o.add("Genjin", genjin);
            return o;
        });
    }

    /** Visit (2), deal (3) or commission (5) details of host 1: the sections up to that stage, if reached. */
    private static JsonObject legacyDetails(BackendServer s, BackendServer.Call c, int stage) {
        JsonObject customer = legacyCustomer(s, c.p("customerId"), c.p("propertyId"));
        if (customer == null || customer.get("customerState").getAsInt() < stage) {
            return status(false);
        }
        JsonObject info = new JsonObject();
        JsonObject project = project(s, str(customer, "propertyId"));
        JsonObject message = new JsonObject();
        message.add("id", project.get("id"));
        message.add("propertyName", project.get("name"));
        message.add("averagePrice", project.get("minPrice"));
        message.addProperty("Address", str(project, "cityName") + str(project, "boroughName"));
        message.add("buildingType", project.get("buildTypeName"));
        info.add("propertyMesslist", one(message));
        info.add("lfimageurl", new JsonArray());
        JsonObject analysis = s.analyses.get(c.p("houseprocessId"));
        info.add("CustomerAnaly", analysis == null ? new JsonArray() : one(analysis));
        info.add("BBDetail", one(legacyReport(customer)));
        JsonArray visits = new JsonArray();
        for (JsonElement e : section(customer, "visitInfo")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("PropertyName", v.get("propertyName"));
            row.add("CreatTime", v.get("realVisitTime"));
            row.add("saleusername", v.get("saleUserName"));
            row.add("saleusermobile", customer.get("saleUserPhone"));
            row.add("LookStructure", v.get("visitorsNumber"));
            row.addProperty("GivenPrice", str(v, "offerPrice"));
            row.addProperty("IsSeat", "是".equals(str(v, "isSitDown")) ? "1" : "0");
            row.addProperty("HouseIDarr", "落位".equals(str(v, "isEngoyHouse")) ? str(customer, "roomNumber") : "");
            row.addProperty("HouseNameArr", "落位".equals(str(v, "isEngoyHouse"))
                    ? str(customer, "buildingName") + str(customer, "roomNumber") : "");
            row.add("NexttradeTime", v.get("nextComeTime"));
            row.add("Remark", v.get("remark"));
            row.add("visitNum", v.get("visitNum"));
            row.add("Customername", customer.get("customerName"));
            row.add("PhoneNum", customer.get("customerPhone"));
            row.add("CustomerID", customer.get("customerId"));
            row.add("MemberID", customer.get("memberId"));
            visits.add(row);
        }
        info.add("LFDetail", visits);
        if (stage >= 3) {
            JsonArray deals = new JsonArray();
            for (String section : new String[]{"dadingInfo", "signInfo"}) {
                for (JsonElement e : section(customer, section)) {
                    JsonObject d = e.getAsJsonObject();
                    boolean sign = section.equals("signInfo");
                    JsonObject row = new JsonObject();
                    row.addProperty("HouseSaleType", sign ? 4 : 3);
                    row.add("SignTime", d.get(sign ? "signTime" : "ddTime"));
                    row.add("CreatTime", d.get(sign ? "signTime" : "ddTime"));
                    row.addProperty("SignMoney", d.get("totalPrice").getAsInt());
                    row.addProperty("SalePrice", sign ? d.get("firstPrice").getAsInt() : d.get("price").getAsInt());
                    row.add("DealArea", d.get("buildArea"));
                    row.add("name", d.get("saleUserName"));
                    row.add("GroupStateTitle", d.get("activityName"));
                    row.add("TradingTime", d.get("nextContractTime"));
                    row.add("Remark", d.get("remark"));
                    row.add("propertyName", d.get("propertyName"));
                    row.add("banNO", d.get("buildingName"));
                    row.add("adWord", d.get("roomNumber"));
                    row.add("phoneNum", customer.get("customerPhone"));
                    deals.add(row);
                }
            }
            info.add("CJDetail", deals);
        }
        if (stage >= 5) {
            JsonObject commission = section(customer, "commissionInfo").size() > 0
                    ? section(customer, "commissionInfo").get(0).getAsJsonObject() : new JsonObject();
            JsonObject yj = new JsonObject();
            JsonObject yjMap = new JsonObject();
            yjMap.add("yongjin", commission.get("commissionMoney"));
            yjMap.add("tigongfapiao", commission.get("isInvoice"));
            yjMap.addProperty("FinanceTime", "");
            yj.add("YJMap", yjMap);
            JsonObject zyMap = new JsonObject();
            zyMap.add("yingfayongjin", commission.get("shouldSendMoney"));
            zyMap.add("zheyong", commission.get("zyMoney"));
            zyMap.addProperty("shifayongjin", customer.get("customerState").getAsInt() == 6
                    ? commission.get("shouldSendMoney").getAsDouble() : 0);
            zyMap.addProperty("cashPrice", 0);
            yj.add("ZYMap", zyMap);
            JsonArray checks = new JsonArray();
            JsonArray stored = section(customer, "commissionChecks");
            for (int i = stored.size() - 1; i >= 0; i--) {
                JsonObject check = stored.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("Createtime", check.get("createTime"));
                row.add("remark", check.get("showContent"));
                row.addProperty("TypeID", str(check, "checkType"));
                row.add("UserState", check.get("userType"));
                checks.add(row);
            }
            yj.add("SYGCMmap", checks);
            info.add("YJDetail", yj);
        }
        JsonObject o = status(true);
        o.add("info", info);
        return o;
    }

    private static JsonObject legacyReport(JsonObject customer) {
        JsonObject row = new JsonObject();
        row.add("PropertyName", customer.get("propertyName"));
        row.add("CreatTime", customer.get("reportTime"));
        row.add("FullName", customer.get("customerName"));
        row.add("PhoneNum", customer.get("customerPhone"));
        row.add("LookHomeDate", customer.get("visitTime"));
        row.add("name", customer.get("saleUserName"));
        row.addProperty("Shuttle", "班车".equals(str(customer, "visitType")) ? "0" : "1");
        row.add("CarTime", customer.get("carTime"));
        row.add("HouseValuation", customer.get("address"));
        row.add("Decoration", customer.get("remark"));
        row.addProperty("VisitorsNumber", AgentCalls.parseInt(str(customer, "visitorsNumber")));
        row.add("placeUserPhoneNumber", customer.get("placeUserPhone"));
        return row;
    }

    private static JsonObject legacyCustomer(BackendServer s, String customerId, String propertyId) {
        JsonObject customer = customer(s, customerId);
        return customer != null && (propertyId.isEmpty() || propertyId.equals(str(customer, "propertyId")))
                ? customer : null;
    }

    private static JsonObject status(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok ? "success" : "error");
        return o;
    }

    private static List<JsonObject> mine(BackendServer s, String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject customer : s.customers) {
            if (str(customer, "memberId").equals(memberId)) {
                list.add(customer);
            }
        }
        return list;
    }

    private static boolean inTab(JsonObject customer, String tab) {
        int state = customer.get("customerState").getAsInt();
        switch (tab) {
            case "":
            case "0":
                return true;
            case "1":
                return state == 1;
            case "2":
                return state == 2;
            case "3":
                return state == 3 || state == 4;
            case "4":
                return state == 5 || state == 6;
            default:
                return false;
        }
    }

    static JsonObject customer(BackendServer s, String customerId) {
        for (JsonObject customer : s.customers) {
            if (str(customer, "customerId").equals(customerId)) {
                return customer;
            }
        }
        return null;
    }

    private static int nextCustomerId(BackendServer s) {
        int max = 10000;
        for (JsonObject customer : s.customers) {
            max = Math.max(max, customer.get("customerId").getAsInt());
        }
        return max + 1;
    }

    private static JsonObject project(BackendServer s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("projects")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject saleUser(BackendServer s, String userId) {
        for (JsonElement e : s.seed.getAsJsonArray("saleUsers")) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray section(JsonObject customer, String name) {
        return customer.has(name) ? customer.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
