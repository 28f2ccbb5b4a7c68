/*
 * Callback that delivers a refreshed AlivcSts credential object to its implementer.
 */
package info.zalvevan.fbsp.live.listener;

import com.alivc.auth.AlivcSts;

/**
 * STS鉴权token监听器
 */
public interface IStsTokenListener {
    void onTokenRefresh(AlivcSts sts);
}
