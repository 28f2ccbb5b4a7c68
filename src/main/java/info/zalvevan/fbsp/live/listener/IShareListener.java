/*
 * No-argument callback through which implementers handle a share action.
 */
package info.zalvevan.fbsp.live.listener;

public interface IShareListener {
    /**
     * 处理本地界面的分享功能
     */
    void onShare();
}
