package info.zalvevan.fbsp.live.listener;

/**
 * Flash, silent and music callbacks receive the new on/off state. The other actions pass nothing
 * and leave state to the implementer.
 */
public interface IControlViewListener {
    /**
     * 处理商品清单
     */
    void onGoodsList();

    /**
     * 处理客服消息
     */
    void onCustomer();

    /**
     * 处理分享
     */

    void onShare();

    /**
     * Like passes no state, unlike the toggles below.
     */
    void onLike();

    /**
     * 处理控制窗口
     */
    void onClickBeauty();

    /**
     * 处理聚焦
     */
    void onZoom();

    /**
     * 处理闪光灯
     *
     * @param status true为打开，false为关闭
     */
    void onClickFlashLight(boolean status);

    /**
     * 处理静音
     *
     * @param status true为打开，false为关闭
     */
    void onClickSilent(boolean status);

    /**
     * 处理背景音乐
     *
     * @param status true为打开，false为关闭
     */
    void onClickMusicSelect(boolean status);

    /**
     * 处理打开聊天界面
     */
    void showMessageInPut();

    /**
     * 处理切换画质
     */
    void onSwitchHuaZhi();
}
