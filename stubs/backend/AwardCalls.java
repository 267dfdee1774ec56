/*
 * Registers on the server handlers that save analyses by house process id, look up areas, and
 * report and pay award records. Those records live in a list deep-copied from the seed, so claims
 * never change the seed. A type 1 or 2 claim on a process creates the record if needed, sets its
 * start money and marks its end "0"; a later type 0 claim pays shareMoney into the first end still
 * marked "0". `claim` is synchronized, so two concurrent claims cannot both add a record. Amounts
 * stay in fen and become yuan in replies, either divided by 100 or as a two-place decimal, so 1250
 * fen gives "12.5".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the backend stand-in: the customer analysis, award and red-packet calls of host 1 and Volley.
 * Analysis options ("analyzeOptions") and visiting areas ("areas") come from the seed; saved analyses are
 * kept per house process. Award records ("awards", in the field names of AwardRecordBean) grow with each
 * red-packet claim, which takes its amounts from the property's red-packet setting ("redPackets", money
 * in fen). A claim needs the member's WeChat official-account openid (weixinOpenId).
 */
class AwardCalls {

    static void register(final BackendServer s) {
        final List<JsonObject> awards = new CopyOnWriteArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("awards")) {
            awards.add(e.getAsJsonObject().deepCopy());
        }

        BackendServer.Handler options = c -> {
            JsonObject o = new JsonObject();
            o.add("map", s.seed.get("analyzeOptions"));
            return o;
        };
        s.route("*", "/efapp2/customer/getJson", options);
        s.route("POST", "/efapp2/customer/addCustomerFX", c -> {
            JsonObject o = new JsonObject();
            String id = c.p("houseProcessid");
            if (id.isEmpty()) {
                o.addProperty("state", "fail");
                return o;
            }
            JsonObject analysis = new JsonObject();
            for (Map.Entry<String, String> p : c.params.entrySet()) {
                analysis.addProperty(p.getKey(), p.getValue());
            }
            s.analyses.put(id, analysis);
            o.addProperty("state", "success");
            return o;
        });
        s.route("POST", "/efapp2/customer/getLFarea", c -> {
            JsonArray list = new JsonArray();
            JsonObject analysis = s.analyses.get(c.p("houseProcessid"));
            JsonObject area = analysis == null ? null : area(s, str(analysis, "LookerArea"));
            if (area != null) {
                JsonObject a = new JsonObject();
                a.add("Fullname", area.get("fullname"));
                a.add("CityName", area.get("cityName"));
                a.add("AID", area.get("aid"));
                a.addProperty("ID", area.get("aid").getAsInt());
                list.add(a);
            }
            JsonObject o = new JsonObject();
            o.add("AraeName", list);
            return o;
        });
        s.route("POST", "/efapp2/customer/selectLFarea", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("areas")) {
                if (e.getAsJsonObject().get("fullname").getAsString().contains(c.p("str"))) {
                    JsonObject a = new JsonObject();
                    a.add("aid", e.getAsJsonObject().get("aid"));
                    a.add("fullname", e.getAsJsonObject().get("fullname"));
                    list.add(a);
                }
            }
            JsonObject o = new JsonObject();
            o.add("areaName", list);
            return o;
        });

        s.route("POST", "/efapp2/Project/recieveMoneyRecordStatistics", c -> {
            JsonObject o = new JsonObject();
            if (s.agentById(c.p("memberId")) == null) {
                o.addProperty("status", "fail");
                o.addProperty("info", "用户不存在");
                return o;
            }
            JsonArray data = new JsonArray();
            String[] kinds = {"dk", "cj"};
            for (int type = 1; type <= 2; type++) {
                String k = kinds[type - 1];
                for (int phase = 1; phase <= 2; phase++) {
                    long money = 0;
                    int count = 0;
                    for (JsonObject r : awards) {
                        if (!r.get("MemberID").getAsString().equals(c.p("memberId"))) {
                            continue;
                        }
                        boolean got = phase == 1 ? !str(r, k + "StartCreatTime").isEmpty()
                                : "1".equals(str(r, k + "EndIsAchieve"));
                        if (got) {
                            money += r.get(k + (phase == 1 ? "StartMoney" : "EndMoney")).getAsLong();
                            count++;
                        }
                    }
                    JsonObject d = new JsonObject();
                    d.addProperty("processType", type);
                    d.addProperty("phase", phase);
                    d.addProperty("totalSendMoney", money / 100.0);
                    d.addProperty("tatalCount", count);
                    data.add(d);
                }
            }
            o.addProperty("status", "success");
            o.addProperty("info", "");
            o.add("data", data);
            return o;
        });
        s.route("POST", "/efapp2/Project/recieveMoneyRecord", c -> {
            List<JsonObject> found = new ArrayList<>();
            String search = c.p("searchStr");
            for (JsonObject r : awards) {
                if (r.get("MemberID").getAsString().equals(c.p("memberId"))
                        && (str(r, "PropertyName").contains(search) || str(r, "CustomerName").contains(search))) {
                    found.add(r);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("Createtime").getAsLong(), a.get("Createtime").getAsLong()));
            int size = Math.max(1, parseInt(c.p("pageSize"), 20));
            int from = Math.max(0, parseInt(c.p("pageNum"), 0)) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + size); i++) {
                list.add(found.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", found.size());
            data.add("recieveMoneyRecordList", list);
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            o.addProperty("info", "");
            o.add("data", data);
            return o;
        });
        s.route("POST", "/efapp2/Project/propertyDetailAndRedDeatail", c -> {
            JsonObject o = new JsonObject();
            JsonObject packet = redPacket(s, c.p("propertyId"));
            JsonObject project = project(s, c.p("propertyId"));
            if (packet == null || project == null) {
                o.addProperty("status", "fail");
                o.addProperty("info", "该楼盘暂无红包活动");
                return o;
            }
            long total = 0;
            Set<String> users = new HashSet<>();
            for (JsonObject r : awards) {
                if (r.get("PropertyID").getAsString().equals(c.p("propertyId"))) {
                    for (String k : new String[]{"dk", "cj"}) {
                        if (!str(r, k + "StartCreatTime").isEmpty()) {
                            total += r.get(k + "StartMoney").getAsLong();
                            users.add(r.get("MemberID").getAsString());
                        }
                        if ("1".equals(str(r, k + "EndIsAchieve"))) {
                            total += r.get(k + "EndMoney").getAsLong();
                        }
                    }
                }
            }
            JsonObject map = new JsonObject();
            map.add("propertyName", project.get("name"));
            map.add("cityName", project.get("cityName"));
            for (String key : new String[]{"boroughName", "minAcreage", "maxAcreage", "averagePrice", "buildingType"}) {
                map.add(key, packet.get(key));
            }
            map.addProperty("totalMoney", total);
            map.addProperty("totalUser", users.size());
            map.add("extraMoney", packet.get("dealMoney"));
            JsonObject data = new JsonObject();
            data.add("propertyMap", map);
            o.addProperty("status", "success");
            o.addProperty("info", "");
            o.add("data", data);
            return o;
        });
        s.route("POST", "/ddApi/getpack/takeGood", c -> claim(s, awards, c));
    }

    /** Claims a look (type 1) or deal (type 2) red packet, or the share reward (type 0) of a claimed one. */
    private static synchronized JsonObject claim(BackendServer s, List<JsonObject> awards, BackendServer.Call c) {
        String processId = c.p("houseprocessId");
        String memberId = c.p("memberId");
        String type = c.p("type");
        JsonObject agent = s.agentById(memberId);
        JsonObject packet = redPacket(s, c.p("propertyId"));
        JsonObject project = project(s, c.p("propertyId"));
        if (agent == null) {
            return answer("fail", "用户不存在", null);
        }
        if (packet == null || project == null || processId.isEmpty()) {
            return answer("fail", "该楼盘暂无红包活动", null);
        }
        if (str(agent, "weixinOpenId").isEmpty()) {
            return answer("fail", "请先关注易好房公众号，再领取红包", null);
        }
        JsonObject record = null;
        for (JsonObject r : awards) {
            if (r.get("HouseProcessID").getAsString().equals(processId) && r.get("MemberID").getAsString().equals(memberId)) {
                record = r;
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        if ("0".equals(type)) {
            for (String k : new String[]{"dk", "cj"}) {
                if (record != null && "0".equals(str(record, k + "EndIsAchieve"))) {
                    record.add(k + "EndMoney", packet.get("shareMoney"));
                    record.addProperty(k + "EndIsAchieve", "1");
                    record.addProperty(k + "EndCreatTime", now);
                    String yuan = yuan(packet.get("shareMoney").getAsLong());
                    return answer("success", yuan, yuan);
                }
            }
            return answer("fail", "没有可领取的分享红包", null);
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            return answer("fail", "红包类型错误", null);
        }
        String k = "1".equals(type) ? "dk" : "cj";
        if (record != null && !str(record, k + "StartCreatTime").isEmpty()) {
            return answer("fail", "该红包已领取", null);
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("HouseProcessID", parseInt(processId, 0));
            record.addProperty("MemberID", parseInt(memberId, 0));
            record.addProperty("PropertyID", project.get("id").getAsInt());
            record.add("PropertyName", project.get("name"));
            record.addProperty("CustomerName", "");
            record.addProperty("Createtime", System.currentTimeMillis());
            for (String kind : new String[]{"dk", "cj"}) {
                record.addProperty(kind + "StartMoney", 0);
                record.addProperty(kind + "StartCreatTime", "");
                record.addProperty(kind + "EndMoney", 0);
                record.addProperty(kind + "EndIsAchieve", "");
                record.addProperty(kind + "EndCreatTime", "");
            }
            awards.add(record);
        }
        long money = packet.get("1".equals(type) ? "lookMoney" : "dealMoney").getAsLong();
        record.addProperty(k + "StartMoney", money);
        record.addProperty(k + "StartCreatTime", now);
        record.addProperty(k + "EndIsAchieve", "0");
        return answer("success", "领取成功", yuan(money));
    }

    private static JsonObject answer(String status, String info, String money) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info);
        if (money != null) {
            JsonObject data = new JsonObject();
            data.addProperty("recieveMoney", money);
            o.add("data", data);
        }
        return o;
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    private static JsonObject area(BackendServer s, String aid) {
        for (JsonElement e : s.seed.getAsJsonArray("areas")) {
            if (e.getAsJsonObject().get("aid").getAsString().equals(aid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject redPacket(BackendServer s, String propertyId) {
        for (JsonElement e : s.seed.getAsJsonArray("redPackets")) {
            if (e.getAsJsonObject().get("propertyId").getAsString().equals(propertyId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject project(BackendServer s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("projects")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int parseInt(String v, int fallback) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
