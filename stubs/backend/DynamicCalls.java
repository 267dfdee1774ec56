package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the dynamics calls (paged dynamics, articles).
 * The dynamics come from seed "dynamics" (newest first, each named after its project of seed "projects").
 * The articles themselves are web pages on www.agency.example, which the app's web view loads
 * directly (not through yihaofang.host), so they are not served here.
 */
class DynamicCalls {

    static void register(final BackendServer s) {
        // newDynamicList: pageNo from 1, pageSize rows, propertyId "" for all projects.
        s.route("GET", "/api/v1/mine/getAllDynamic/", c -> {
            String propertyId = c.p("propertyId");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("dynamics")) {
                JsonObject d = e.getAsJsonObject();
                if (propertyId.isEmpty() || d.get("propertyId").getAsString().equals(propertyId)) {
                    JsonObject row = d.deepCopy();
                    row.addProperty("propertyName", projectName(s, d.get("propertyId").getAsString()));
                    all.add(row);
                }
            }
            all.sort((a, b) -> {
                int byTime = b.get("updateTime").getAsString().compareTo(a.get("updateTime").getAsString());
                return byTime != 0 ? byTime : b.get("id").getAsInt() - a.get("id").getAsInt();
            });
            int pageNo = c.p("pageNo").isEmpty() ? 1 : Integer.parseInt(c.p("pageNo"));
            int pageSize = c.p("pageSize").isEmpty() ? 10 : Integer.parseInt(c.p("pageSize"));
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i >= 0 && i < all.size() && i < pageNo * pageSize; i++) {
                page.add(all.get(i));
            }
            return BackendServer.ok(page);
        });
    }

    private static String projectName(BackendServer s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("projects")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }
}
