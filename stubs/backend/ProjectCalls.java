package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend stand-in: the project list, search, home and map calls (banner, tidings, nearby, coming soon, cities, project list, map).
 * Projects come from the seed key "projects": saleState 1 待开盘, 2 预售, 3 在售, 4 售罄, 5 撤场 (the codes the app's
 * filters send as "1,2", "3" and "4,5"); buildType is a comma list of the filter's type ids (1 别墅, 2 住宅, 3 商铺,
 * 4 商住, 5 其他); totalPrice (yuan, the lowest total price) is what the price filters compare; distance (whole metres,
 * as the app parses it) is given only when the caller sends its position.
 */
class ProjectCalls {

    /** How far "nearby" reaches, in metres. */
    private static final double NEARBY_RADIUS = 50000;

    static void register(final BackendServer s) {
        // Host 1: the home banner.
        s.route("GET", "/efapp2/Project/image", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            o.add("image", s.seed.getAsJsonArray("banners"));
            return o;
        });
        // Volley: the legacy good-news list of TidingsActivity.
        s.route("*", "/efapp2/Project/xibao", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            o.add("xibao", s.seed.getAsJsonArray("xibao"));
            return o;
        });
        s.route("GET", "/api/v1/mine/xibao/", c -> BackendServer.ok(s.seed.getAsJsonArray("tidings")));
        s.route("GET", "/api/v1/propert/cityList/", c -> {
            JsonObject data = new JsonObject();
            data.add("cityList", s.seed.getAsJsonArray("cities"));
            return BackendServer.ok(data);
        });
        // Nearby: with a position ("state" 1) the projects within reach, nearest first; without one the projects on sale.
        s.route("GET", "/api/v1/propert/nearbyProperty/", c -> {
            boolean located = "1".equals(c.p("state"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : projects(s, located, c.p("lat"), c.p("lng"))) {
                if (located ? p.get("distance").getAsInt() <= NEARBY_RADIUS : p.get("saleState").getAsInt() == 3) {
                    list.add(p);
                }
            }
            if (located) {
                Collections.sort(list, Comparator.comparingInt(p -> p.get("distance").getAsInt()));
            }
            return propertyList(list);
        });
        // Coming soon: the projects not yet on sale (待开盘, 预售).
        s.route("GET", "/api/v1/propert/willOnlineProperty/", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : projects(s, false, "", "")) {
                if (p.get("saleState").getAsInt() <= 2) {
                    list.add(p);
                }
            }
            return propertyList(list);
        });
        // All projects and the search: city, keyword, sale state, type and total price; "state" 1 sends the position.
        // When nothing matches, the projects on sale in that city (any city when none is asked) come as the guesses.
        s.route("GET", "/api/v1/propert/getallProperty/", c -> {
            List<JsonObject> list = new ArrayList<>();
            JsonArray guesses = new JsonArray();
            for (JsonObject p : projects(s, "1".equals(c.p("state")), c.p("lat"), c.p("lng"))) {
                boolean inCity = c.p("cityId").isEmpty() || c.p("cityId").equals(p.get("cityId").getAsString());
                if (inCity && p.get("name").getAsString().contains(c.p("search")) && matches(c, p)) {
                    list.add(p);
                }
                if (inCity && p.get("saleState").getAsInt() == 3) {
                    guesses.add(p);
                }
            }
            JsonObject answer = propertyList(list);
            if (list.isEmpty()) {
                answer.getAsJsonObject("data").add("guessYouLikePropertyList", guesses);
            }
            return answer;
        });
        // The map: the projects inside the bounds it is given, with the same filters.
        s.route("GET", "/api/v1/propert/propertyMap/", c -> {
            JsonArray map = new JsonArray();
            for (JsonObject p : projects(s, false, "", "")) {
                double lat = p.get("latitude").getAsDouble();
                double lng = p.get("longitude").getAsDouble();
                if (within(lat, c.p("minlat"), c.p("maxlat")) && within(lng, c.p("minlng"), c.p("maxlng")) && matches(c, p)) {
                    map.add(p);
                }
            }
            JsonObject data = new JsonObject();
            data.add("map", map);
            return BackendServer.ok(data);
        });
    }

    /** Copies of the seeded projects, with the distance from (lat, lng) when located. */
    private static List<JsonObject> projects(BackendServer s, boolean located, String lat, String lng) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("distance");
            if (located) {
                p.addProperty("distance", String.valueOf(Math.round(distance(Double.parseDouble(lat), Double.parseDouble(lng),
                        p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()))));
            }
            list.add(p);
        }
        return list;
    }

    /** The sale state ("1,2"), type (one id) and total price (minPrice/maxPrice, yuan) filters; empty means any. */
    private static boolean matches(BackendServer.Call c, JsonObject p) {
        String saleState = c.p("saleState");
        if (!saleState.isEmpty() && !Arrays.asList(saleState.split(",")).contains(p.get("saleState").getAsString())) {
            return false;
        }
        String buildType = c.p("buildType");
        if (!buildType.isEmpty() && !Arrays.asList(p.get("buildType").getAsString().split(",")).contains(buildType)) {
            return false;
        }
        return within(p.get("totalPrice").getAsDouble(), c.p("minPrice"), c.p("maxPrice"));
    }

    private static boolean within(double value, String min, String max) {
        return (min.isEmpty() || value >= Double.parseDouble(min)) && (max.isEmpty() || value <= Double.parseDouble(max));
    }

    /** NewPropertyListBean: {code, msg, data: {size, propertyList}}. */
    private static JsonObject propertyList(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject p : list) {
            array.add(p);
        }
        JsonObject data = new JsonObject();
        data.addProperty("size", list.size());
        data.add("propertyList", array);
        return BackendServer.ok(data);
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
