/*
 * Static helpers for the live screens: text-length counting, network and screen-size queries,
 * drawable resource URIs, soft-keyboard and window setup, and copying the bundled fbsp_resource
 * assets to external storage. For the copy, copyAll calls the recursive copySelf, which mirrors
 * each asset folder under SD_DIR and streams each file across. waterMark names the place where one
 * of those copied files lands. Methods that check for a null Context return false, 0 or nothing
 * for it.
 */
package info.zalvevan.fbsp.live.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.annotation.DrawableRes;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveUtils {

    /**
     * Root of external storage with a trailing separator. Every copy target is built by appending
     * an asset path to it.
     */
    private static String SD_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator;
    private static String RESOURCE_DIR = "fbsp_resource";
    private static String filename = RESOURCE_DIR + File.separator + "watermark.png";
    /**
     * Full path of fbsp_resource/watermark.png under SD_DIR, which is where copyAll writes an
     * asset of that name.
     */
    public static final String waterMark = SD_DIR + filename;

    public static int getSpaceCount(String content) {
        // Returns the Base64 length of the content's bytes in the default charset. That length is
        // 4 × ceil(bytes / 3), so "abcd" (4 bytes) gives 8; NO_WRAP keeps line breaks out of the
        // count.
        String base64 = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
        return base64.length();
    }

    public static int getCount(String str) {
        // Counts each character in U+4E00–U+9FA5 twice and every other char once, so "ab中" gives 3
        // + 1 = 4.
        return str.length() + getSpaceChineseCount(str);
    }


    /**
     * 统计中文字符个数
     */
    public static int getSpaceChineseCount(String str) {
        String regex = "[\u4e00-\u9fa5]";
        int count = 0;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            // The pattern has no groups, so groupCount() is 0 and this loop runs once per match.
            // That adds exactly one per matched character.
            for (int start = 0; start <= matcher.groupCount(); start++) {
                count++;
            }
        }
        return count;
    }


    /**
     * 判断网络是否连接
     *
     * @param context 上下文
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        // Returns true as soon as any reported network is CONNECTED. A null array or no connected
        // entry gives false.
        NetworkInfo[] infos = manager.getAllNetworkInfo();
        boolean isConnect = false;
        if (infos != null) {
            for (int i = 0; i < infos.length; i++) {
                if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                    isConnect = true;
                    break;
                }
            }
        }
        return isConnect;
    }


    /**
     * 获得屏幕宽度
     *
     * @param context 上下文
     */
    public final static int getScreenWidth(Context context) {
        // Width comes from the default display's metrics, and a null context gives 0.
        if (null == context) return 0;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获得屏幕高度
     *
     * @param context 上下文对象
     */
    public static int getScreenHeight(Context context) {
        if (null == context) return 0;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static String getResourcesUri(Context context, @DrawableRes int id) {
        Resources resources = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + '/' +
                resources.getResourceTypeName(id) + '/' +
                resources.getResourceEntryName(id);
    }

    public static void copyAll(Context context) {
        if (context == null) return;
        File file = new File(SD_DIR);
        // Copies the asset tree before mkdirs runs on SD_DIR, so copySelf creates the folders it
        // needs itself.
        copySelf(context, RESOURCE_DIR);
        file.mkdirs();
    }

    public static void copySelf(Context context, String assetPath) {
        if (context == null) return;
        try {
            // For a file, list returns no children, so the else branch treats it as a single file.
            // An empty asset folder also lands there; open then throws and the error is only
            // printed.
            String[] strs = context.getAssets().list(assetPath);
            if (strs != null && strs.length > 0) {
                File file = new File(SD_DIR + assetPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String s : strs) {
                    // An entry already present on storage, file or folder, is skipped whole, so
                    // existing files are not overwritten and nothing inside an existing folder is
                    // recopied.
                    if (!new File(SD_DIR + assetPath + File.separator + s).exists()) {
                        // Asset paths always use "/" whatever File.separator is.
                        copySelf(context, assetPath + "/" + s);
                    }
                }
            } else {
                InputStream is = context.getAssets().open(assetPath);
                OutputStream os = new FileOutputStream(SD_DIR + assetPath);
                try {
                    byte[] buffer = new byte[8192];
                    int length = is.read(buffer);
                    // Copies in 8192-byte chunks until read returns -1 at the end of the asset.
                    while (length > 0) {
                        os.write(buffer, 0, length);
                        length = is.read(buffer);
                    }
                    os.flush();
                } catch (IOException e) {
                    // A part-copied file would be skipped as present at the next copy.
                    new File(SD_DIR + assetPath).delete();
                    // Rethrown so the outer catch reports it; the caller gets no signal of
                    // failure.
                    throw e;
                } finally {
                    // Runs on success and failure alike, so both streams are closed after a
                    // partial copy too.
                    is.close();
                    os.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示输入模式
     */
    public static void showInputMode(Context context, EditText etMsg) {
        if (context == null) return;
        etMsg.setFocusable(true);
        etMsg.setFocusableInTouchMode(true);
        etMsg.requestFocus();
        // Places the caret after the last character before the keyboard is forced open.
        etMsg.setSelection(etMsg.getText().toString().length());
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etMsg, InputMethodManager.SHOW_FORCED);
    }

    public static void requestFeature(Activity activity) {
        // Window features must be requested before the activity's content view is set.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 保持屏幕常亮
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 全屏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
