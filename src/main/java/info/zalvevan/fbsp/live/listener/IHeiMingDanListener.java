/*
 * Callback that passes a HeiMingDan entry to its implementer's onCancelJinYan.
 */
package info.zalvevan.fbsp.live.listener;

import info.zalvevan.fbsp.model.HeiMingDan;

public interface IHeiMingDanListener {
    /**
     * 处理解除禁言
     * @param mHeimingdanData
     */
    void onCancelJinYan(HeiMingDan mHeimingdanData);
}
