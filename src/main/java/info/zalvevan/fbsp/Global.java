/*
 * Process-wide store of app settings and shared objects. Boolean and string preferences are read
 * and written in LocalStorage under fixed keys with defaults. A user record is cached in a static
 * field after its first load from stored JSON, and one Qiniu UploadManager is built lazily.
 * Instance methods go through getInstance, while the user and uploader getters are static.
 */
package info.zalvevan.fbsp;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.utils.Constants;

import io.cess.util.JsonUtil;
import io.cess.util.LocalStorage;

public class Global {

    public static boolean isFast;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static Global instance = null;

    private Global() {
    }

    public static Global getInstance() {
        if (instance == null) {
            synchronized (Global.class) {
                if (instance == null) {
                    instance = new Global(); // 必需线程安全的
                }
            }
        }

        return instance;
    }

    public boolean isFirstUser() {
        return LocalStorage.getItem("isFirstUser", false);
    }

    public void setFirstUser(boolean b) {
        LocalStorage.setItem("isFirstUser", b);
    }

    /**
     * Shared by the static getter and the instance setter, so a setUserInfo call is seen by every
     * later getUserInfo.
     */
    private static GetUserDetailed mUserInfo;

    public static GetUserDetailed getUserInfo() {
        // A failed deserialization is only printed and leaves the field null, so the next call
        // reads the stored JSON again.
        if (mUserInfo == null) {
            try {
                mUserInfo = JsonUtil.deserialize(LocalStorage.getItem("user"), GetUserDetailed.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mUserInfo;
    }

    public void setUserInfo(GetUserDetailed userInfo) {
        this.mUserInfo = userInfo;
        LocalStorage.setItem("user", userInfo);
    }

    public boolean isDisplayCostPrice() {
        return LocalStorage.getItem("isDisplayCostPrice", true);
    }

    public void setDisplayCostPrice(boolean b) {
        LocalStorage.setItem("isDisplayCostPrice", b);
    }

    public boolean isAutoPlay() {
        return LocalStorage.getItem("isAutoPlay", true);
    }

    public void setAutoPlay(boolean b) {
        LocalStorage.setItem("isAutoPlay", b);
    }

    public String getAndroidUuid() {
        return LocalStorage.getItem("uuid", String.class);
    }

    public void setAndroidUuid(String uuid) {
        LocalStorage.setItem("uuid", uuid);
    }

    private static UploadManager uploadManager;

    public static UploadManager getUploadManager() {
        // Built on first call and then reused. Chunks are 262144 bytes, files over 524288 bytes
        // use chunked upload, and all uploads go to the single fixed upload host.
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder()
                    .chunkSize(256 * 1024)        // 分片上传时，每片的大小
                    .putThreshhold(512 * 1024)    // 启用分片上传阀值
                    .connectTimeout(10)           // 链接超时
                    .responseTimeout(60)          // 服务器响应超时
                    .zone(new FixedZone(new String[]{Constants.QINIU_UPLOAD_HOST}))
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    public static boolean isPay() {
        return Constants.IS_PAY;
    }
}
