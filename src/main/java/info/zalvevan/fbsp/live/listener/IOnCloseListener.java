/*
 * No-argument callback that implementers use to handle closing.
 */
package info.zalvevan.fbsp.live.listener;

public interface IOnCloseListener {
    /**
     * @Description:退出直播间/关播
     */
    void close();
}
