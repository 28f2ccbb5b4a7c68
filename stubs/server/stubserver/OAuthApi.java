package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the OAuth2 token endpoint.
 * The client authenticates with HTTP Basic (State list "clients"). Grants (form field grant_type):
 * client_credentials (guest); password (username or mobile, password); mobile (username = phone,
 * password = SMS code, codeId); wechat (wxCode, which this stand-in takes as the WeChat open id; an
 * unbound account gets -2405 with a binding code as result, then resultCode + mobile + msgCode +
 * msgCodeId bind it); refresh_token. The answer: {access_token, token_type, refresh_token,
 * expires_in, userId, roles, authorities}; a refusal: HTTP 400/401 {code, message, result}.
 * A phone that has no user yet gets a new user (with its recommendId).
 */
public class OAuthApi implements StubApi {
    static final long EXPIRES_IN = 7200;

    @Override
    public void register() {
        StubServer.route("/oauth/token", req -> {
            try {
                return token(req);
            } catch (ApiError e) {
                // A refusal never goes out as HTTP 200, which would read as a token.
                throw e.status != 200 ? e : new ApiError(e.code, e.getMessage(), e.result, 400);
            }
        });
    }

    private static Object token(Request req) {
        State state = req.state();
        String clientId = client(req);
        String grant = String.valueOf(req.param("grant_type"));
        JSONObject user;
        switch (grant) {
            case "client_credentials":
                user = null;
                break;
            case "password":
                user = state.find("users", "userName", req.param("username"));
                if (user == null)
                    user = state.find("users", "mobile", req.param("username"));
                // A user made by an SMS login has no password until it sets one.
                if (user == null || user.getString("password") == null || !user.getString("password").equals(req.param("password")))
                    throw new ApiError(-1401, "用户名或密码错误", null, 400);
                break;
            case "mobile":
                SmsApi.checkCode(state, req.param("codeId"), req.param("username"), req.param("password"));
                user = userByMobile(req, req.param("username"));
                break;
            case "wechat":
                user = wechat(req);
                break;
            case "refresh_token":
                JSONObject session = state.refreshTokens.remove(String.valueOf(req.param("refresh_token")));
                if (session == null)
                    throw new ApiError(-1401, "刷新令牌无效", null, 400);
                state.tokens.remove(session.getString("access_token"));
                user = session.getString("userId") == null ? null : state.user(session.getString("userId"));
                break;
            default:
                throw new ApiError(-1400, "不支持的授权方式: " + grant, null, 400);
        }
        return new StubServer.RawJson(issue(state, clientId, user));
    }

    private static String client(Request req) {
        String authorization = req.header("Authorization");
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] idSecret = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            JSONObject client = req.state().find("clients", "clientId", idSecret[0]);
            if (client != null && idSecret.length == 2 && client.getString("secret").equals(idSecret[1]))
                return idSecret[0];
        }
        throw new ApiError(-1402, "客户端认证失败", null, 401);
    }

    private static JSONObject wechat(Request req) {
        State state = req.state();
        String wxCode = req.param("wxCode");
        if (wxCode != null && !wxCode.isEmpty()) {
            JSONObject user = state.find("users", "wechatOpenId", wxCode);
            if (user != null)
                return user;
            String bindCode = state.nextId();
            state.wechatBindings.put(bindCode, wxCode);
            throw new ApiError(-2405, "未绑定手机号码", bindCode, 400);
        }
        String openId = state.wechatBindings.get(String.valueOf(req.param("resultCode")));
        if (openId == null)
            throw new ApiError(-1401, "微信授权已失效", null, 400);
        SmsApi.checkCode(state, req.param("msgCodeId"), req.param("mobile"), req.param("msgCode"));
        state.wechatBindings.remove(req.param("resultCode"));
        JSONObject user = userByMobile(req, req.param("mobile"));
        user.put("wechatOpenId", openId);
        return user;
    }

    private static JSONObject userByMobile(Request req, String mobile) {
        State state = req.state();
        JSONObject user = state.find("users", "mobile", mobile);
        if (user == null) {
            user = new JSONObject(true);
            user.put("userId", state.nextId());
            user.put("userName", mobile);
            user.put("nickName", mobile);
            user.put("mobile", mobile);
            user.put("recommendId", req.param("recommendId"));
            user.put("roles", new JSONArray());
            user.put("authorities", new JSONArray());
            state.list("users").add(user);
        }
        return user;
    }

    private static JSONObject issue(State state, String clientId, JSONObject user) {
        JSONObject session = new JSONObject(true);
        session.put("access_token", UUID.randomUUID().toString());
        session.put("refresh_token", UUID.randomUUID().toString());
        session.put("clientId", clientId);
        session.put("userId", user == null ? null : user.getString("userId"));
        session.put("expiresAt", System.currentTimeMillis() + EXPIRES_IN * 1000);
        state.tokens.put(session.getString("access_token"), session);
        state.refreshTokens.put(session.getString("refresh_token"), session);
        JSONObject token = new JSONObject(true);
        token.put("access_token", session.getString("access_token"));
        token.put("token_type", "bearer");
        token.put("refresh_token", session.getString("refresh_token"));
        token.put("expires_in", EXPIRES_IN);
        token.put("userId", session.getString("userId"));
        token.put("roles", user == null ? new JSONArray() : user.getJSONArray("roles"));
        token.put("authorities", user == null ? new JSONArray() : user.getJSONArray("authorities"));
        return token;
    }
}
