package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): what the account endpoints
 * (AccountApi, MessageApi, CommissionApi, PartnerApi, MyGoodsApi) share.
 */
final class Account {
    private Account() {
    }

    /** The entries of the list whose field equals value (compared as text). */
    static List<JSONObject> where(State state, String list, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object item : state.list(list))
            if (value != null && value.toString().equals(((JSONObject) item).getString(field)))
                found.add((JSONObject) item);
        return found;
    }

    /** The request parameter, which must not be empty; else the error "<label>不能为空". */
    static String required(Request req, String name, String label) {
        String value = req.param(name);
        if (value == null || value.trim().isEmpty())
            throw new ApiError(-140001, label + "不能为空");
        return value.trim();
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** The file of an upload key must have been uploaded (QiniuApi); else the error. */
    static void uploaded(Request req, String key, String label) {
        if (QiniuApi.stored(req.state(), key) == null)
            throw new ApiError(-140002, label + "未上传");
    }
}
