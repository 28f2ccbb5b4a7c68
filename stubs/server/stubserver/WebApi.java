package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the page resources that the
 * app's web page shows (State list "pageResources": {id, title, shareTitle, content}) and the
 * counts of what was done with them (State list "resourceCounts").
 */
public class WebApi implements StubApi {
    @Override
    public void register() {
        // GetPageResourcePack: the page of that id.
        StubServer.route("/sys/resource/getPageResource1", req -> {
            JSONObject page = req.state().find("pageResources", "id", req.param("id"));
            if (page == null)
                throw new ApiError(-1601, "页面不存在");
            JSONObject resource = new JSONObject(true);
            resource.put("shareTitle", page.getString("shareTitle"));
            resource.put("content", page.getString("content"));
            return resource;
        });
        // SaveCountPack: one count (statisticsType: 0 open, 1 share tap, 2 back, 3 copy, 4 WeChat
        // friend, 5 moments, 6 Weibo) of a page, with the user if any; answers how many of that
        // type the page has now.
        StubServer.route("/sys/resource/saveCount", req -> {
            if (req.state().find("pageResources", "id", req.param("adId")) == null)
                throw new ApiError(-1601, "页面不存在");
            JSONObject count = new JSONObject(true);
            count.put("adId", req.params().getIntValue("adId"));
            count.put("statisticsType", req.params().getIntValue("statisticsType"));
            count.put("url", req.param("url"));
            JSONObject user = req.user();
            count.put("userId", user == null ? null : user.getString("userId"));
            count.put("time", System.currentTimeMillis());
            req.state().list("resourceCounts").add(count);
            int same = 0;
            for (Object item : req.state().list("resourceCounts")) {
                JSONObject other = (JSONObject) item;
                if (other.getIntValue("adId") == count.getIntValue("adId")
                        && other.getIntValue("statisticsType") == count.getIntValue("statisticsType"))
                    same++;
            }
            return String.valueOf(same);
        });
    }
}
