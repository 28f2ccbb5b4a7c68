package info.zalvevan.fbsp.live.listener;

/**
 * 鉴权token监听器
 */
public interface ITokenListener {
    /**
     * 通知刷新
     */
    void onNotifyRefreshToken();
}
