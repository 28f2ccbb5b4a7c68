package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the server's data, in memory.
 * It starts from stubserver/seed.json and then every stubserver/seed-*.json beside it (in name
 * order): a top-level array there is appended to the list of that name, an object is merged in,
 * so an area can add its own data in its own file. Requests are served one at a time, so
 * endpoints may change the state freely.
 */
public class State {
    private final JSONObject data = new JSONObject(true);
    private final AtomicLong ids = new AtomicLong(100000);
    /** Issued tokens by access token and by refresh token: {access_token, refresh_token, clientId, userId, expiresAt}. */
    public final Map<String, JSONObject> tokens = new HashMap<>();
    public final Map<String, JSONObject> refreshTokens = new HashMap<>();
    /** Issued SMS codes by code id: {phone, code}. */
    public final Map<String, JSONObject> smsCodes = new HashMap<>();
    /** WeChat accounts waiting to be bound to a phone, by binding code: the WeChat open id. */
    public final Map<String, String> wechatBindings = new HashMap<>();

    State(List<String> seeds) {
        for (String seed : seeds) {
            JSONObject part = JSON.parseObject(seed, com.alibaba.fastjson.parser.Feature.OrderedField);
            for (Map.Entry<String, Object> entry : part.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof JSONArray)
                    list(entry.getKey()).addAll((JSONArray) value);
                else if (value instanceof JSONObject && data.get(entry.getKey()) instanceof JSONObject)
                    data.getJSONObject(entry.getKey()).putAll((JSONObject) value);
                else
                    data.put(entry.getKey(), value);
            }
        }
    }

    /** The list of that name (users, stores, categories, goods, liveRooms, ...), created empty if absent. */
    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The object of that name (e.g. config), created empty if absent. */
    public JSONObject object(String name) {
        JSONObject object = data.getJSONObject(name);
        if (object == null) {
            object = new JSONObject(true);
            data.put(name, object);
        }
        return object;
    }

    /** The first element of the list whose field equals value (compared as text), or null. */
    public JSONObject find(String list, String field, Object value) {
        if (value == null)
            return null;
        for (Object item : list(list)) {
            JSONObject object = (JSONObject) item;
            if (value.toString().equals(object.getString(field)))
                return object;
        }
        return null;
    }

    public JSONObject user(String userId) {
        return find("users", "userId", userId);
    }

    /** A new id, unique on this server. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }
}
