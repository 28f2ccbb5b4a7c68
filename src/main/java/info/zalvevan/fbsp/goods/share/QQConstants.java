/*
 * Holds the app ID that QQShareUtils passes to Tencent.createInstance.
 */
package info.zalvevan.fbsp.goods.share;

public class QQConstants {
    /**
     * QQ分享配置
     */
    public static final String APP_ID = "YOUR_QQ_APP_ID";

}
