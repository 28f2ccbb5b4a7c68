package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Part of the stand-in for the app's REST server (see StubServer): app configuration and client
 * error reports.
 */
public class SysApi implements StubApi {
    @Override
    public void register() {
        // ConfigListPack: the switches of the seed's "config" object (Map<String, Boolean>).
        StubServer.route("/sys/config/list", req -> req.state().object("config"));
        // ErrorSavePack: keeps the report in the list "errors", with the reporting user.
        StubServer.route("/sys/error/save", req -> {
            JSONObject report = new JSONObject(true);
            report.put("error", req.param("error"));
            report.put("os", req.param("os"));
            JSONObject user = req.user();
            report.put("userId", user == null ? null : user.getString("userId"));
            report.put("time", System.currentTimeMillis());
            req.state().list("errors").add(report);
            return null;
        });
    }
}
