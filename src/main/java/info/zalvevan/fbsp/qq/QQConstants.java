/*
 * Holds the app id that QQShareUtils passes to Tencent.createInstance.
 */
package info.zalvevan.fbsp.qq;

public class QQConstants {
    public static final String APP_ID = "YOUR_QQ_APP_ID";
}
