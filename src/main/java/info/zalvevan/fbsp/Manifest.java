/*
 * Holds the custom permission name used for JPush message delivery.
 */
package info.zalvevan.fbsp;

public final class Manifest{
    public static final class permission{
        /*极光推送消息权限*/
        public static final String JPUSH_MESSAGE = "com.zona.emeraldmall.permission.JPUSH_MESSAGE";
    }
}
