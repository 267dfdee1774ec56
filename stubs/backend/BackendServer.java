package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's servers, which can't be had here: the legacy efapp2 form server (host 1 and the
 * Volley calls), the REST API (host 4, answers wrapped as base.ResponseBody) and hosts 3, 5 and 6. A small
 * in-process HTTP server on a local port with real state (agents, SMS codes, branches, companies), seeded
 * from seed.json beside it. The app reaches it through the system property yihaofang.host.
 */
public class BackendServer {

    /** One request: its path, query and form parameters, and its JSON body (or null). */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject body;
        /** The raw request body and its Content-Type (for multipart uploads). */
        public byte[] raw = new byte[0];
        public String type = "";

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String p(String name) {
            String v = params.get(name);
            if (v == null && body != null && body.has(name) && !body.get(name).isJsonNull()) {
                v = body.get(name).getAsString();
            }
            return v == null ? "" : v;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final Random random = new Random();
    final JsonObject seed;
    /** Agents by phone number, in the field names of the app's NewLoginBean. */
    final Map<String, JsonObject> agents = new ConcurrentHashMap<>();
    /** The last SMS code made for each phone. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Followed projects: member id -> project ids. */
    final Map<String, Set<String>> attentions = new ConcurrentHashMap<>();
    /** Reported customers, in the field names of the customer beans. */
    final List<JsonObject> customers = new CopyOnWriteArrayList<>();
    /** Saved customer analyses: house process id -> the fields that customer/addCustomerFX was sent. */
    final Map<String, JsonObject> analyses = new ConcurrentHashMap<>();
    private int nextAgentId = 1;

    public BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("agents")) {
            JsonObject agent = e.getAsJsonObject();
            agents.put(agent.get("phone").getAsString(), agent);
            nextAgentId = Math.max(nextAgentId, agent.get("id").getAsInt() + 1);
        }
        AgentCalls.register(this);
        MainCalls.register(this);
        ProjectCalls.register(this);
        DetailsCalls.register(this);
        CustomerCalls.register(this);
        AwardCalls.register(this);
        PersonalCalls.register(this);
        DynamicCalls.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on a free local port. */
    public static BackendServer start() throws IOException {
        return new BackendServer(0);
    }

    /** The address for the system property yihaofang.host. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The last SMS code made for a phone (what the user would read from the message). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        http.stop(0);
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    synchronized int newAgentId() {
        return nextAgentId++;
    }

    String newCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        return code;
    }

    JsonObject agentById(String id) {
        for (JsonObject agent : agents.values()) {
            if (agent.get("id").getAsString().equals(id)) {
                return agent;
            }
        }
        return null;
    }

    /** A REST answer in the shape of base.ResponseBody. */
    static JsonObject rest(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return o;
    }

    static JsonObject ok(Object data) {
        return rest(200, "SUCCESS", data);
    }

    private void serve(HttpExchange ex) throws IOException {
        // From the request line as sent: a path that starts with "//" (an image host prefix before "/images/...")
        // would parse as a host name.
        String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/{2,}", "/");
        Call call = new Call(ex.getRequestMethod(), path);
        parse(ex.getRequestURI().getRawQuery(), call.params);
        byte[] raw = readAll(ex.getRequestBody());
        String text = new String(raw, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        call.raw = raw;
        call.type = type == null ? "" : type;
        if (type != null && type.contains("json") && !text.isEmpty()) {
            call.body = new JsonParser().parse(text).getAsJsonObject();
        } else if (type != null && type.contains("form-urlencoded")) {
            parse(text, call.params);
        }
        Handler handler = routes.get(call.method + " " + path);
        if (handler == null) {
            handler = routes.get("* " + path);
        }
        if (handler == null && path.endsWith("/") && path.length() > 1) {
            // A path ending in an id segment (Retrofit @Path) matches a route written with "{}" there.
            handler = routes.get(call.method + " " + path.substring(0, path.lastIndexOf('/', path.length() - 2) + 1) + "{}/");
        }
        if (handler == null && path.matches(".*\\.(png|jpe?g)")) {
            // A picture the seed names (images/, dynamics/, poster/ ...): one of its own, made from its path.
            handler = c -> picture(path);
        }
        int status = 200;
        Object answer;
        if (handler == null) {
            status = 404;
            answer = rest(404, "not found: " + path, null);
        } else {
            answer = handler.handle(call);
        }
        byte[] out = (answer instanceof byte[]) ? (byte[]) answer
                : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The colour (opaque ARGB) of the picture made for a path. */
    public static int colour(String path) {
        return 0xFF000000 | new Random(path.hashCode()).nextInt(0x1000000);
    }

    /** A 600x900 PNG (with alpha, so that the app decodes it unreduced) in the path's own colour. */
    private static byte[] picture(String path) {
        BufferedImage image = new BufferedImage(600, 900, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(colour(path), true));
        g.fillRect(0, 0, 600, 900);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static JsonArray array(JsonObject o, String name) {
        return o.getAsJsonArray(name);
    }
}
