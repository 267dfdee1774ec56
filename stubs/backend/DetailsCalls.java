package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the project details calls (details, videos, photos, sales phone, agents, posters, follow).
 * A project's details join its entry in seed "projects" with its entry in seed "projectDetails" (absent = no extras);
 * following a project toggles it in the shared follow state (member id -> project ids). Poster images are
 * pictures made from their paths (BackendServer).
 */
class DetailsCalls {

    /** Keys of a "projectDetails" entry that are not fields of the project's detail row. */
    private static final Set<String> LISTS = new HashSet<>(Arrays.asList("propertyCommission", "propertyactivityList",
            "houseTypeList", "propertyRemark", "videos", "photos", "saleUserPhone", "posters"));

    static void register(final BackendServer s) {
        s.route("GET", "/api/v1/propert/propertyDeatil/", c -> {
            JsonObject project = project(s, c.p("propertyId"));
            if (project == null) {
                return BackendServer.rest(40004, "楼盘不存在", null);
            }
            JsonObject extra = extra(s, c.p("propertyId"));
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "minPrice", "buildType", "buildTypeName", "saleStateName"}) {
                row.add(key, project.get(key));
            }
            row.addProperty("latitude", project.get("latitude").getAsString());
            row.addProperty("longitude", project.get("longitude").getAsString());
            row.addProperty("saleState", saleState(project.get("saleStateName").getAsString()));
            for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
                if (!LISTS.contains(e.getKey())) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            Set<String> followed = s.attentions.get(c.p("memberId"));
            row.addProperty("isAttention", followed != null && followed.contains(c.p("propertyId")) ? "1" : "0");
            JsonObject data = new JsonObject();
            JsonArray rows = new JsonArray();
            rows.add(row);
            data.add("propertyDeatil", rows);
            for (String key : new String[]{"propertyCommission", "propertyactivityList", "houseTypeList", "propertyRemark"}) {
                data.add(key, extra.has(key) ? extra.get(key) : new JsonArray());
            }
            JsonArray like = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("projects")) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("cityId").equals(project.get("cityId")) && !other.get("id").equals(project.get("id"))) {
                    like.add(other);
                }
            }
            data.add("guessYouLikePropertyList", like);
            return BackendServer.ok(data);
        });
        s.route("GET", "/api/v1/mine/getView/", c -> {
            if (project(s, c.p("propertyId")) == null) {
                return BackendServer.rest(40004, "楼盘不存在", null);
            }
            // viewRange 1 = public videos only, 2 = also the videos for agents.
            int range = parse(c.p("viewRange"));
            JsonArray videos = new JsonArray();
            for (JsonElement e : list(extra(s, c.p("propertyId")), "videos")) {
                if (e.getAsJsonObject().get("viewRange").getAsInt() <= range) {
                    videos.add(e);
                }
            }
            return BackendServer.ok(videos);
        });
        s.route("GET", "/api/v1/propert/propertyImage/2/", c -> {
            if (project(s, c.p("propertyId")) == null) {
                return BackendServer.rest(40004, "楼盘不存在", null);
            }
            JsonObject extra = extra(s, c.p("propertyId"));
            JsonObject photos = extra.has("photos") ? extra.getAsJsonObject("photos").deepCopy() : new JsonObject();
            for (String key : new String[]{"effectImage", "realSceneImage", "trafficImage", "sampleImage"}) {
                if (!photos.has(key)) {
                    photos.add(key, new JsonArray());
                }
            }
            return BackendServer.ok(photos);
        });
        s.route("GET", "/api/v1/propert/saleUserPhone/", c -> {
            JsonObject extra = extra(s, c.p("propertyId"));
            if (!extra.has("saleUserPhone") || extra.get("saleUserPhone").getAsString().isEmpty()) {
                return BackendServer.ok(null);
            }
            JsonObject phone = new JsonObject();
            phone.add("saleUserPhone", extra.get("saleUserPhone"));
            return BackendServer.ok(phone);
        });
        s.route("GET", "/api/v1/mine/getPropertyAttention/", c -> {
            // The members who follow the project, in member id order.
            Map<Integer, JsonObject> byId = new TreeMap<>();
            for (Map.Entry<String, Set<String>> e : s.attentions.entrySet()) {
                JsonObject agent = s.agentById(e.getKey());
                if (agent != null && e.getValue().contains(c.p("propertyId"))) {
                    JsonObject like = new JsonObject();
                    like.add("name", agent.get("name"));
                    like.addProperty("picture", agent.has("picture") ? agent.get("picture").getAsString() : "");
                    byId.put(agent.get("id").getAsInt(), like);
                }
            }
            JsonArray list = new JsonArray();
            byId.values().forEach(list::add);
            return BackendServer.ok(list);
        });
        s.route("GET", "/api/v1/mine/isAttention/", c -> {
            if (s.agentById(c.p("memberId")) == null) {
                return BackendServer.rest(40002, "用户不存在", null);
            }
            if (project(s, c.p("propertyId")) == null) {
                return BackendServer.rest(40004, "楼盘不存在", null);
            }
            Set<String> followed = s.attentions.computeIfAbsent(c.p("memberId"), k -> ConcurrentHashMap.newKeySet());
            if (!followed.remove(c.p("propertyId"))) {
                followed.add(c.p("propertyId"));
            }
            return BackendServer.ok(null);
        });
        s.route("GET", "/api/v1/propert/haibao/", c -> {
            if (project(s, c.p("propertyId")) == null) {
                return BackendServer.rest(40004, "楼盘不存在", null);
            }
            return BackendServer.ok(list(extra(s, c.p("propertyId")), "posters"));
        });
    }

    static JsonObject project(BackendServer s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("projects")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject extra(BackendServer s, String id) {
        JsonObject all = s.seed.getAsJsonObject("projectDetails");
        return all.has(id) ? all.getAsJsonObject(id) : new JsonObject();
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The details screen's sale states: 1 not yet open, 2 pre-sale, 3 on sale, 4 sold out, 5 withdrawn. */
    private static int saleState(String name) {
        switch (name) {
            case "在售":
                return 3;
            case "预售":
            case "待售":
                return 2;
            case "售罄":
                return 4;
            case "撤场":
                return 5;
            default:
                return 1;
        }
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
