package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Part of the stand-in for the app's REST server (see StubServer): one call. params() holds the
 * pack's @HttpParam values (sent as the JSON form field "__json_param__") and any plain form fields.
 */
public class Request {
    private final String path;
    private final JSONObject params;
    private final Map<String, String> headers;
    private final JSONObject session;
    private final State state;

    Request(String path, JSONObject params, Map<String, String> headers, JSONObject session, State state) {
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.session = session;
        this.state = state;
    }

    public String path() {
        return path;
    }

    public JSONObject params() {
        return params;
    }

    public String param(String name) {
        return params.getString(name);
    }

    /** A request header (name in lower case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The user of the request's token, or null for a guest (client) token or none. */
    public JSONObject user() {
        String userId = session == null ? null : session.getString("userId");
        return userId == null ? null : state.user(userId);
    }

    /** The user of the request's token; a guest gets the error -1401. */
    public JSONObject requireUser() {
        JSONObject user = user();
        if (user == null)
            throw new ApiError(-1401, "请先登录");
        return user;
    }

    public State state() {
        return state;
    }
}
