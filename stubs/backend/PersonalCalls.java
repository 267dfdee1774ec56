/*
 * Answers the app's personal-area requests from in-memory state shared through BackendServer. At
 * registration it merges seeded managers into s.agents, keyed by phone, and their customers into
 * s.customers, so the later routes see them. The performance and rank routes scan s.customers on
 * each request and count the dates that fall in a [from, to) period, comparing "yyyy-MM-dd"
 * strings in text order, so the "" to "~" period takes in any date. An upload is parsed from the
 * raw multipart body, and its bytes are then served by a new GET route at a numbered path. The
 * avatar, phone and feedback routes change the agent objects or a per-member list in place, and a
 * phone change re-keys s.agents under the new number. Followed projects are read from
 * s.attentions.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the backend stand-in: the personal calls (performance, avatar upload of host 3, feedback, followed projects, phone change).
 * Seed keys: "managers" (agents with manageLevel 1, in the form of seed "agents") join s.agents at start, and
 * their customers "managerCustomers" (in the form of seed "customers") join s.customers. Feedback is kept per member.
 */
class PersonalCalls {

    static void register(final BackendServer s) {
        if (s.seed.has("managers")) {
            for (JsonElement e : s.seed.getAsJsonArray("managers")) {
                s.agents.put(e.getAsJsonObject().get("phone").getAsString(), e.getAsJsonObject().deepCopy());
            }
        }
        if (s.seed.has("managerCustomers")) {
            for (JsonElement e : s.seed.getAsJsonArray("managerCustomers")) {
                s.customers.add(e.getAsJsonObject().deepCopy());
            }
        }

        // Performance of a member from the customers (s.customers) in a period, timeType 0 上周,
        // 1 本周, 2 本月, other 全部: reports by reportTime, visits by the first realVisitTime, deals
        // (大定) by ddTime with their totalPrice, commissions (states 5, 6) by theDate with their
        // commissionMoney.
        s.route("GET", "/api/v1/mine/yeji/{}/", c -> {
            String[] period = period(c.p("timeType"));
            String memberId = lastSegment(c.path);
            int reports = 0, visits = 0, deals = 0, commissions = 0;
            double price = 0;
            int money = 0;
            for (JsonObject customer : s.customers) {
                if (!str(customer, "memberId").equals(memberId)) {
                    continue;
                }
                if (in(str(customer, "reportTime"), period)) {
                    reports++;
                }
                if (in(first(customer, "visitInfo", "realVisitTime"), period)) {
                    visits++;
                }
                if (in(first(customer, "dadingInfo", "ddTime"), period)) {
                    deals++;
                    price += customer.getAsJsonArray("dadingInfo").get(0).getAsJsonObject().get("totalPrice").getAsDouble();
                }
                int state = customer.get("customerState").getAsInt();
                if ((state == 5 || state == 6) && in(str(customer, "theDate"), period)) {
                    commissions++;
                    money += (int) Double.parseDouble(first(customer, "commissionInfo", "commissionMoney").isEmpty()
                            ? "0" : first(customer, "commissionInfo", "commissionMoney"));
                }
            }
            JsonObject deal = new JsonObject();
            deal.addProperty("chengjiaoCount", deals);
            deal.addProperty("priceCount", price);
            JsonObject commission = new JsonObject();
            commission.addProperty("count", commissions);
            commission.addProperty("commissionCount", money);
            JsonObject data = new JsonObject();
            data.addProperty("reportCount", reports);
            data.addProperty("VisitCount", visits);
            data.add("ChengJiaoCount", deal);
            data.add("FaYongCount", commission);
            return BackendServer.ok(data);
        });
        // Last month's deal amount (大定 totalPrice by ddTime) of the member and of the member's company.
        s.route("GET", "/api/v1/mine/yeji-rank/{}/", c -> {
            JsonObject member = s.agentById(lastSegment(c.path));
            if (member == null) {
                return BackendServer.rest(40002, "用户不存在", null);
            }
            Calendar from = Calendar.getInstance();
            from.set(Calendar.DAY_OF_MONTH, 1);
            from.add(Calendar.MONTH, -1);
            String[] lastMonth = {day(from), day(monthAfter(from))};
            double mine = 0, company = 0;
            for (JsonObject customer : s.customers) {
                JsonObject agent = s.agentById(str(customer, "memberId"));
                if (agent == null || !in(first(customer, "dadingInfo", "ddTime"), lastMonth)) {
                    continue;
                }
                double price = customer.getAsJsonArray("dadingInfo").get(0).getAsJsonObject().get("totalPrice").getAsDouble();
                if (agent == member) {
                    mine += price;
                }
                if (str(agent, "companyId").equals(str(member, "companyId")) && !str(member, "companyId").equals("0")) {
                    company += price;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("LastMonthYeJi", mine);
            data.addProperty("memberYeJi", mine);
            data.addProperty("countYeJi", company);
            return BackendServer.ok(data);
        });

        // Host 3 upload: multipart field "files". The file is kept and served at its path; the
        // answer gives that path (the app puts ApiUtils.URL_IMG_SEVEN_CLOUD before it).
        final AtomicInteger uploads = new AtomicInteger();
        s.route("POST", "/publicshow/qiniuUtil/fileToQiniu", c -> {
            JsonObject o = new JsonObject();
            Object[] file = multipartFile(c, "files");
            if (file == null) {
                o.addProperty("statas", "false");
                o.addProperty("message", "没有上传文件");
                return o;
            }
            final byte[] bytes = (byte[]) file[1];
            String path = "upload/" + uploads.incrementAndGet() + "_" + file[0];
            s.route("GET", "/" + path, get -> bytes);
            o.addProperty("statas", "true");
            o.addProperty("message", "上传成功");
            o.addProperty("fileNames", (String) file[0]);
            o.addProperty("pathUrls", path);
            return o;
        });
        s.route("PUT", "/api/v1/agent/updatePicture/", c -> {
            JsonObject agent = s.agentById(c.p("id"));
            if (agent == null) {
                return BackendServer.rest(40002, "用户不存在", null);
            }
            agent.addProperty("picture", c.p("picture"));
            return BackendServer.ok(null);
        });
        s.route("PUT", "/api/v1/agent/updatePhone/", c -> {
            JsonObject agent = s.agentById(c.p("id"));
            String phone = c.p("phone");
            if (agent == null) {
                return BackendServer.rest(40002, "用户不存在", null);
            }
            if (s.agents.containsKey(phone)) {
                return BackendServer.rest(43002, "该手机号已注册", null);
            }
            s.agents.remove(agent.get("phone").getAsString());
            agent.addProperty("phone", phone);
            s.agents.put(phone, agent);
            return BackendServer.ok(null);
        });

        // Feedback: kept per member, in the order sent.
        final Map<String, List<String>> feedback = new ConcurrentHashMap<>();
        s.route("GET", "/api/v1/agent/sendMail/", c -> {
            if (s.agentById(c.p("id")) == null) {
                return BackendServer.rest(40002, "用户不存在", null);
            }
            feedback.computeIfAbsent(c.p("id"), k -> new CopyOnWriteArrayList<>()).add(c.p("text"));
            return BackendServer.ok(null);
        });

        // Followed projects of seed "projects" (s.attentions, toggled by /api/v1/mine/isAttention/),
        // filtered by name; no paging.
        s.route("GET", "/api/v1/propert/getIsAttentionProperty/", c -> {
            Set<String> ids = s.attentions.getOrDefault(c.p("memberId"), Collections.<String>emptySet());
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("projects")) {
                JsonObject p = e.getAsJsonObject();
                if (ids.contains(p.get("id").getAsString()) && p.get("name").getAsString().contains(c.p("search"))) {
                    JsonObject row = p.deepCopy();
                    // No position is given, so no distance.
                    row.remove("distance");
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("size", list.size());
            data.add("propertyList", list);
            return BackendServer.ok(data);
        });
    }

    /** The period of a timeType as [first day, day after), "yyyy-MM-dd"; all time for "3" or other. */
    static String[] period(String timeType) {
        Calendar from = Calendar.getInstance();
        Calendar to;
        switch (timeType) {
            case "0":
            case "1":
                // Weeks start on Monday.
                from.add(Calendar.DAY_OF_MONTH, -((from.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                if ("0".equals(timeType)) {
                    from.add(Calendar.DAY_OF_MONTH, -7);
                }
                to = (Calendar) from.clone();
                to.add(Calendar.DAY_OF_MONTH, 7);
                return new String[]{day(from), day(to)};
            case "2":
                from.set(Calendar.DAY_OF_MONTH, 1);
                return new String[]{day(from), day(monthAfter(from))};
            default:
                return new String[]{"", "~"};
        }
    }

    static Calendar monthAfter(Calendar from) {
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.MONTH, 1);
        return to;
    }

    static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Whether a time "yyyy-MM-dd..." lies in a period; an empty time never does. */
    static boolean in(String time, String[] period) {
        return !time.isEmpty() && time.compareTo(period[0]) >= 0 && time.compareTo(period[1]) < 0;
    }

    /** A field of the first entry of a section of a customer, or "". */
    static String first(JsonObject customer, String section, String field) {
        JsonElement e = customer.get(section);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) {
            return "";
        }
        return str(e.getAsJsonArray().get(0).getAsJsonObject(), field);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String lastSegment(String path) {
        String p = path.substring(0, path.length() - 1);
        return p.substring(p.lastIndexOf('/') + 1);
    }

    /** The file of a multipart form field: {file name, bytes}, or null. */
    static Object[] multipartFile(BackendServer.Call c, String field) {
        int b = c.type.indexOf("boundary=");
        if (!c.type.startsWith("multipart/") || b < 0) {
            return null;
        }
        byte[] boundary = ("--" + c.type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = c.raw;
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(raw, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int fn = headers.indexOf("filename=\"");
            if (headers.contains("name=\"" + field + "\"") && fn >= 0) {
                String name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                byte[] bytes = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(raw, headersEnd + 4, bytes, 0, bytes.length);
                return new Object[]{name, bytes};
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
