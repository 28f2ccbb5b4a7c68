/*
 * Callback that passes an updated goods count as an integer.
 */
package info.zalvevan.fbsp.live.listener;

public interface IUpdateGoodsListener {
    /**
     * 更新购物清单数量
     */
    void onUpdate(int count);
}
