/*
 * Keeps the current STS credentials in one AlivcSts, fetches fresh ones from the server for a
 * user, and answers whether the held credentials are still usable. refreshStsToken is the only
 * path that fills in credential fields: on a non-null reply it replaces the object, then tells the
 * per-call IListener and after that the single registered IStsTokenListener. isValid requires all
 * three key fields and more than three minutes before expiry. resetToken drops the credentials, so
 * getStsToken returns null and isValid false until the next successful refresh.
 */
package info.zalvevan.fbsp.live.utils.http;

import android.text.TextUtils;
import android.util.Log;

import com.alivc.auth.AlivcSts;

import info.zalvevan.fbsp.live.listener.IListener;
import info.zalvevan.fbsp.live.listener.IStsTokenListener;
import info.zalvevan.fbsp.model.LiveToken;
import info.zalvevan.fbsp.pack.LiveRoomTokenPackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class LiveStsManager {

    private static volatile LiveStsManager instance;
    /**
     * Starts as an empty AlivcSts, is replaced on each successful refresh and becomes null after
     * resetToken.
     */
    private AlivcSts mStsTokenInfo ;

    private static String UTC_DATA_STR_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * 3 * 60 * 1000 = 180000 ms. A token with three minutes or less left counts as invalid; for
     * example, 2 minutes left gives false.
     */
    private static long TOKEN_CLOSE_EXPIRE_TIME = 3 * 60 * 1000;


    public static LiveStsManager getInstance() {

        if (instance == null) {
            synchronized (LiveStsManager.class) {
                if (instance == null) {
                    instance = new LiveStsManager();
                }
            }
        }
        return instance;
    }

    private final String TAG = "LiveStsManager";

    /**
     * There is one listener slot: registering replaces any earlier listener rather than adding to
     * a list.
     */
    private IStsTokenListener mListeners;

    /**
     * 构造方法
     */
    public LiveStsManager() {
        // The constructor is public, so other managers can be created besides the shared instance,
        // each with its own credentials and listener.
        mStsTokenInfo = new AlivcSts();
    }

    /**
     * 注册Token更新监听器
     *
     * @param listener
     */
    public void registerStsListener(IStsTokenListener listener) {
        mListeners = listener;
    }

    /**
     * 反注册Token更新监听器
     *
     * @param listener
     */
    public void unregisterStsListener(IStsTokenListener listener) {
        // The slot is cleared only when the same instance is registered, so unregistering an old
        // listener cannot drop a newer one.
        if (mListeners == listener) {
            mListeners = null;
        }
    }

    /**
     * 获取 STS 数据信息
     *
     * @return
     */
    public AlivcSts getStsToken() {
        return mStsTokenInfo;
    }

    /**
     * 刷新 STS 数据信息
     */
    public void refreshStsToken(String userId, final IListener refreshTokenListener) {
        LiveRoomTokenPackage lrtp = new LiveRoomTokenPackage();
        lrtp.setUserId(userId);
        HttpComm.request(lrtp, new ResultListener<LiveToken>() {
            @Override
            public void result(LiveToken res, List list) {
                // A null reply counts as failure and leaves the current credentials unchanged.
                if (res == null) {
                    if (refreshTokenListener != null) {
                        refreshTokenListener.onFailure();
                    }
                    Log.e(TAG, "刷新token失败:null");
                    return;
                }
                Log.e(TAG, "********刷新token成功*******");
                // A new AlivcSts is built instead of mutating the old one, so anyone still holding
                // the previous object from getStsToken keeps the old values.
                mStsTokenInfo = new AlivcSts();
                mStsTokenInfo.setStsAccessKey(res.getAccessKeyId());
                mStsTokenInfo.setStsSecretKey(res.getAccessKeySecret());
                mStsTokenInfo.setStsExpireTime(res.getExpiration());
                mStsTokenInfo.setStsSecurityToken(res.getSecurityToken());

                Log.e(TAG, "alivc live refresh sts succes, expire time = " + mStsTokenInfo.getStsExpireTime());
                // The per-call listener is told before the registered token listener is notified.
                if (refreshTokenListener != null) {
                    refreshTokenListener.onSucces();
                }
                notifyStsTokenRefresh(mStsTokenInfo);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                // On a fault the credentials stay as they were, and only the per-call listener
                // hears of it, not the registered one.
                Log.e(TAG, "刷新token失败*******code:" + error.getCode() + "---------" + error.getMessage());
                if (refreshTokenListener != null) {
                    refreshTokenListener.onFailure();
                }
            }
        });
    }

    /**
     * 通知sts Token刷新
     *
     * @param stsTokenInfo
     */
    private void notifyStsTokenRefresh(AlivcSts stsTokenInfo) {
        Log.e(TAG, "alivc live refresh sts notify update STS~~~");
        if (mListeners != null) {
            mListeners.onTokenRefresh(stsTokenInfo);
        }
    }

    /**
     * 判断Token是否有效
     *
     * @return
     */
    public boolean isValid() {
        // A missing access key, security token or secret key makes the token invalid before the
        // expiry is even parsed.
        if (mStsTokenInfo == null
                || TextUtils.isEmpty(mStsTokenInfo.getStsAccessKey())
                || TextUtils.isEmpty(mStsTokenInfo.getStsSecurityToken())
                || TextUtils.isEmpty(mStsTokenInfo.getStsSecretKey())) {
            return false;
        }
        return isAlivcTokenValid();
    }

    /**
     * 判断AlivcTokenValid信息是否有效
     *
     * @return
     */
    private boolean isAlivcTokenValid() {
        if (mStsTokenInfo == null || TextUtils.isEmpty(mStsTokenInfo.getStsExpireTime())) {
            return false;
        }
        String expireTime = mStsTokenInfo.getStsExpireTime();
        Date date = getDateFromUTCString(expireTime);

        // The parser has no zone set, so the expiry string is read as local time, and
        // getCurrentTime subtracts the same local offset. With a +8 hour offset both values come
        // out 8 hours early, so their difference is the real remaining time. An unparsable expiry
        // gives null and so false.
        if (date != null && (date.getTime() - getCurrentTime() > TOKEN_CLOSE_EXPIRE_TIME)) {
            return true;
        }

        return false;
    }

    /**
     * 把日期字符转转换为Date
     *
     * @param utcDateString
     * @return
     */
    private Date getDateFromUTCString(String utcDateString) {
        try {
            // A new formatter is made per call, since SimpleDateFormat holds mutable parse state.
            // Any parse failure is swallowed and yields null.
            SimpleDateFormat originFormat = new SimpleDateFormat(UTC_DATA_STR_FORMAT);
            return originFormat.parse(utcDateString);
        } catch (Throwable e) {
        }
        return null;
    }

    private long getCurrentTime() {
        try {
            TimeZone tz = Calendar.getInstance().getTimeZone();
            // Now is shifted by the local zone offset to match how getDateFromUTCString reads the
            // expiry.
            int offset = tz.getOffset(System.currentTimeMillis());
            return System.currentTimeMillis() - offset;
        } catch (Throwable e) {

        }
        return 0;
    }

    public void resetToken() {
        // After this, getStsToken returns null and isValid returns false until refreshStsToken
        // succeeds.
        mStsTokenInfo = null;
    }
}
