/*
 * Routes for agent accounts, the splash image and WeChat's OAuth calls, answered from in-memory
 * maps and the seed data of BackendServer.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the agent calls of host 4 (check phone, SMS codes, register, phone and
 * WeChat login, bind WeChat, branch lookup and update, company approval, password and member updates)
 * and the splash image of host 1; and WeChat's OAuth calls (code -> access token -> user info) that
 * wxapi.WXEntryActivity makes, for the WeChat app that is absent here: the code a login hands back
 * names the WeChat user up to its first "." (user "wx1" from codes "wx1" or "wx1.2": openid "owx1",
 * unionid "uwx1"); each code works once.
 */
class AgentCalls {

    static void register(final BackendServer s) {
        s.route("GET", "/api/v1/agent/checkPhone/", c -> s.agents.containsKey(c.p("phone"))
                ? BackendServer.rest(43002, "该手机号已注册", null) : BackendServer.ok(null));
        s.route("GET", "/api/v1/agent/getCode/", c -> {
            s.newCode(c.p("phone"));
            return BackendServer.ok(null);
        });
        s.route("GET", "/api/v1/agent/checkCode/", c -> checkCode(s, c.p("phone"), c.p("randCode"))
                ? BackendServer.ok(null) : BackendServer.rest(40003, "验证码错误", null));
        s.route("POST", "/api/v1/agent/register/", c -> {
            String phone = c.p("phone");
            if (s.agents.containsKey(phone)) {
                return BackendServer.rest(43002, "该手机号已注册", null);
            }
            JsonObject agent = new JsonObject();
            agent.addProperty("id", s.newAgentId());
            agent.addProperty("userType", 1);
            agent.addProperty("phone", phone);
            for (String key : new String[]{"name", "userPassword", "deviceToken", "weixinUnionId",
                    "weixinAppOpenId", "weixinOpenId", "picture"}) {
                agent.addProperty(key, c.p(key));
            }
            agent.addProperty("title", parseInt(c.p("title")));
            agent.addProperty("type", parseInt(c.p("type")));
            s.agents.put(phone, agent);
            // A WeChat login seen before registering is now this agent.
            s.agents.remove("wx:" + c.p("weixinUnionId"));
            return BackendServer.ok(view(agent));
        });
        s.route("GET", "/api/v1/agent/mobileLogin/", c -> {
            JsonObject agent = s.agents.get(c.p("phone"));
            if (agent == null) {
                return BackendServer.rest(40002, "该手机号未注册", null);
            }
            if (!agent.get("userPassword").getAsString().equals(c.p("userPassword"))) {
                return BackendServer.rest(40003, "密码错误", null);
            }
            agent.addProperty("deviceToken", c.p("deviceToken"));
            agent.addProperty("loginState", true);
            return BackendServer.ok(view(agent));
        });
        s.route("GET", "/api/v1/agent/weixinLogin/", c -> {
            String unionId = c.p("weixinUnionId");
            JsonObject agent = byUnionId(s, unionId);
            if (agent == null) {
                // A WeChat user seen for the first time is a member without a phone yet.
                agent = new JsonObject();
                agent.addProperty("id", s.newAgentId());
                agent.addProperty("userType", 1);
                agent.addProperty("phone", "");
                agent.addProperty("userPassword", "");
                agent.addProperty("weixinUnionId", unionId);
                s.agents.put("wx:" + unionId, agent);
            }
            agent.addProperty("weixinOpenId", c.p("weixinOpenId"));
            agent.addProperty("weixinAppOpenId", c.p("weixinAppOpenId"));
            agent.addProperty("deviceToken", c.p("deviceToken"));
            return BackendServer.ok(view(agent));
        });
        s.route("GET", "/api/v1/agent/weixinLoginAfterCheckPhone/", c -> {
            JsonObject agent = s.agents.get(c.p("phone"));
            if (agent == null) {
                return BackendServer.rest(40002, "该手机号未注册", null);
            }
            s.agents.remove("wx:" + c.p("weixinUnionId"));
            for (String key : new String[]{"weixinUnionId", "weixinAppOpenId", "weixinOpenId"}) {
                agent.addProperty(key, c.p(key));
            }
            return BackendServer.ok(view(agent));
        });
        // Only an agent with a phone counts: a WeChat login without one is not registered yet.
        s.route("GET", "/api/v1/agent/checkWeixinUnionId/", c -> {
            JsonObject agent = byUnionId(s, c.p("weixinUnionId"));
            return agent != null && !agent.get("phone").getAsString().isEmpty()
                    ? BackendServer.rest(40001, "该微信已绑定其他账号", null) : BackendServer.ok(null);
        });
        s.route("GET", "/api/v1/agent/getChannelAgent/", c -> {
            JsonObject agent = s.agentById(c.p("id"));
            return agent == null ? BackendServer.rest(40002, "用户不存在", null) : BackendServer.ok(view(agent));
        });
        s.route("GET", "/api/v1/agent/getCompanyByBranchcode/", c -> {
            JsonObject branch = branch(s, c.p("branchCode"));
            if (branch == null) {
                return BackendServer.rest(40005, "分行编码不存在", null);
            }
            JsonObject data = new JsonObject();
            data.add("companyId", branch.get("companyId"));
            data.add("branchId", branch.get("branchId"));
            data.add("companyName", branch.get("companyName"));
            data.add("branchName", branch.get("branchName"));
            return BackendServer.ok(data);
        });

        s.route("PUT", "/api/v1/agent/updateMemberCompany/", c -> {
            JsonObject agent = s.agentById(c.p("id"));
            JsonObject branch = null;
            for (JsonElement e : s.seed.getAsJsonArray("branches")) {
                if (e.getAsJsonObject().get("branchId").getAsString().equals(c.p("branchId"))) {
                    branch = e.getAsJsonObject();
                }
            }
            if (agent == null || branch == null) {
                return BackendServer.rest(40005, "分行不存在", null);
            }
            for (String key : new String[]{"companyId", "companyName", "branchId", "branchName", "branchCode"}) {
                agent.add(key, branch.get(key));
            }
            agent.addProperty("userType", 2);
            return BackendServer.ok(null);
        });
        s.route("GET", "/api/v1/isAccredit/load/", c -> {
            JsonObject agent = s.agentById(c.p("id"));
            if (agent == null) {
                return BackendServer.rest(40002, "用户不存在", null);
            }
            JsonObject data = new JsonObject();
            data.add("state", agent.has("accreditState") ? agent.get("accreditState") : null);
            data.add("companyName", agent.get("companyName"));
            return BackendServer.ok(data);
        });
        s.route("PUT", "/api/v1/agent/updatePassword/", c -> {
            JsonObject agent = s.agents.get(c.p("phone"));
            if (agent == null) {
                return BackendServer.rest(40002, "该手机号未注册", null);
            }
            agent.addProperty("userPassword", c.p("userPassword"));
            return BackendServer.ok(null);
        });
        s.route("PUT", "/api/v1/agent/updateMember/", c -> {
            JsonObject agent = s.agentById(c.p("id"));
            if (agent == null) {
                return BackendServer.rest(40002, "用户不存在", null);
            }
            switch (c.p("updateType")) {
                case "1":
                    agent.addProperty("deviceToken", c.p("deviceToken"));
                    break;
                case "2":
                case "3":
                    agent.addProperty("loginState", false);
                    agent.addProperty("deviceToken", "");
                    break;
                case "4":
                    agent.addProperty("userPassword", c.p("userPassword"));
                    break;
                case "5":
                    agent.addProperty("sex", parseInt(c.p("sex")));
                    break;
                case "6":
                    agent.addProperty("name", c.p("name"));
                    break;
                default:
                    return BackendServer.rest(40006, "未知的修改类型", null);
            }
            return BackendServer.ok(null);
        });
        s.route("GET", "/efapp2/login/v2.5.3/kpImage", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            o.add("info", s.seed.get("splash"));
            return o;
        });

        final Map<String, Boolean> usedCodes = new ConcurrentHashMap<>();
        final Map<String, String> tokens = new ConcurrentHashMap<>();
        // WeChat's access_token reply also carries a refresh_token, and its tokens expire after
        // expires_in seconds. This route returns no refresh_token and keeps every token in the map
        // with no expiry, so a token stays usable for the whole run.
        s.route("GET", "/sns/oauth2/access_token", c -> {
            String code = c.p("code");
            if (code.isEmpty() || usedCodes.put(code, true) != null) {
                return weChatError(40029, "invalid code");
            }
            String token = "at-" + code;
            String user = code.split("\\.")[0];
            tokens.put(token, user);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("openid", "o" + user);
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", "u" + user);
            return o;
        });
        // WeChat's userinfo reply also carries fields such as sex, city and privilege. This route
        // returns only openid, nickname, headimgurl and unionid.
        s.route("GET", "/sns/userinfo", c -> {
            String user = tokens.get(c.p("access_token"));
            if (user == null || !c.p("openid").equals("o" + user)) {
                return weChatError(40001, "invalid credential");
            }
            JsonObject o = new JsonObject();
            o.addProperty("openid", "o" + user);
            o.addProperty("nickname", "微信用户" + user);
            o.addProperty("headimgurl", "/images/wx/" + user + ".png");
            o.addProperty("unionid", "u" + user);
            return o;
        });
    }

    static JsonObject weChatError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    static boolean checkCode(BackendServer s, String phone, String code) {
        return code.length() > 0 && code.equals(s.codes.get(phone));
    }

    static JsonObject byUnionId(BackendServer s, String unionId) {
        for (JsonObject agent : s.agents.values()) {
            JsonElement id = agent.get("weixinUnionId");
            if (!unionId.isEmpty() && id != null && unionId.equals(id.getAsString())) {
                return agent;
            }
        }
        return null;
    }

    static JsonObject branch(BackendServer s, String code) {
        for (JsonElement e : s.seed.getAsJsonArray("branches")) {
            if (e.getAsJsonObject().get("branchCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The agent as the app sees it: everything but the password. */
    static JsonObject view(JsonObject agent) {
        JsonObject copy = agent.deepCopy();
        copy.remove("userPassword");
        return copy;
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
