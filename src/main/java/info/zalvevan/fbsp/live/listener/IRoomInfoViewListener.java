/*
 * Room info view callbacks: saving notice and introduction text, switching camera, switching
 * HuaZhi by an integer level, and showing a host view at an anchor View.
 */
package info.zalvevan.fbsp.live.listener;

import android.view.View;

public interface IRoomInfoViewListener {
    void onMessage();

    /**
     * 保存公告
     *
     * @param noticeText
     */
    void onSaveGongGao(String noticeText);

    void switchCamera();

    /**
     * 保存简介
     *
     * @param introductionText
     */
    void onSaveJieShao(String introductionText);

    /**
     * @param anchorView
     */
    void showHostView(View anchorView);

    void switchHuaZhi(int level);
}
