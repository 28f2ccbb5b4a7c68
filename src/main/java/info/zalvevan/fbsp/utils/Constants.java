/*
 * Builds every server address from one base read at class load from the fbsp.server system
 * property, with a trailing slash added when it is missing, so each constant is fixed for the life
 * of the process. HTTP_COMM_URL drops that slash so paths that start with "/" join without
 * doubling it. The upload host strips the scheme and the path from the same base unless fbsp.qiniu
 * is set.
 */
package info.zalvevan.fbsp.utils;

/**
 * 程序常量。服务器地址都取自系统属性 fbsp.server(默认本机 http://127.0.0.1:8080/)；
 * 其它的键为占位值。
 */
public class Constants {
    /**
     * 服务器基地址，以 "/" 结尾
     */
    private static final String SERVER = server();

    /** 数据包地址的基地址，不以 "/" 结尾(数据包地址各以 "/" 开头) */
    public static final String HTTP_COMM_URL = SERVER.substring(0, SERVER.length() - 1);
    /** OAuth2 令牌地址 */
    public static final String OAUTH_URL = SERVER + "oauth/token";
    /** OAuth2 客户端标识与密钥 */
    public static final String OAUTH_CLIENT_ID = "fbsp-android";
    public static final String OAUTH_CLIENT_SECRET = "fbsp-android-secret";
    /** 图片地址前缀 */
    public static final String HTTP_IMG_URL = SERVER + "img/";
    /**
     * Holds the same value as HTTP_IMG_URL, since both append img/ to the same base.
     */
    public static final String HTTP_IMG_BACKUP_URL = SERVER + "img/";
    /** 版本检查与安装包下载 */
    public static final String UPDATE_VERSION_URL = SERVER + "app/version";
    public static final String APK_DOWNLOAD_URL = SERVER + "app/fbsp.apk";
    public static final String APK_NAME = "fbsp.apk";
    /** 分享用的微站地址 */
    public static final String WEIZHAN_URL = SERVER + "weizhan/";
    /** 推广二维码的长地址，其后接 "recommendId=..." */
    public static final String long_erweima = SERVER + "share/register?";
    public static final String WEIBO_REDIRECT_URL = SERVER + "weibo/redirect";
    /** 七牛上传地址(主机:端口)，取自系统属性 fbsp.qiniu，默认与服务器同一主机 */
    public static final String QINIU_UPLOAD_HOST = System.getProperty("fbsp.qiniu", SERVER.replaceAll("^[a-z]+://|/.*$", ""));

    /** 渠道 */
    public static final String CHANNEL = "fbsp";
    public static final boolean IS_PAY = true;
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String SOBOT_APP_KEY = "YOUR_SOBOT_APP_KEY";
    public static final String SOBOT_UNION = "YOUR_SOBOT_UNION";
    public static final String LIVE_APP_ID = "YOUR_LIVE_APP_ID";

    private static String server() {
        String server = System.getProperty("fbsp.server", "http://127.0.0.1:8080/");
        return server.endsWith("/") ? server : server + "/";
    }
}
