/*
 * Single-method callback that notifies an implementer without passing any data.
 */
package info.zalvevan.fbsp.live.listener;

public interface IAttentionListener {
    /**
     * 处理关注
     */
    void onAttention();
}
