/*
 * Saves and loads the live user's info under the single LocalStorage key "liveUser". getUserInfo
 * turns the stored value into a LiveUserInfo with JsonUtil, and returns null if that throws.
 */
package info.zalvevan.fbsp.live.usermessage;

import io.cess.util.JsonUtil;
import io.cess.util.LocalStorage;

public class LiveUserManager {

    public static LiveUserInfo getUserInfo() {
        LiveUserInfo liveUserInfo = null;
        try {
            liveUserInfo = JsonUtil.deserialize(LocalStorage.getItem("liveUser"), LiveUserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return liveUserInfo;
    }


    public static void setUserInfo(LiveUserInfo liveUserInfo) {
        LocalStorage.setItem("liveUser", liveUserInfo);
    }
}
