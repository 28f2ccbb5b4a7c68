package info.zalvevan.fbsp.view.badgeview;

import android.support.annotation.ColorInt;

/**
 * 角标视图接口
 */
public interface IBadgeViewImpl {

    /**
     * 设置背景色
     *
     * @param color 背景色
     * @return IBadgeView
     */
    IBadgeView setBadgeColor(@ColorInt int color);

    /**
     * 设置显示数字
     *
     * @param countNum 消息数量
     * @return IBadgeView
     */
    IBadgeView setBadgeCount(int countNum);

    /**
     * Shows or hides the badge, and returns IBadgeView for chaining like the other setters.
     */
    IBadgeView setBadgeShown(boolean show);
}
