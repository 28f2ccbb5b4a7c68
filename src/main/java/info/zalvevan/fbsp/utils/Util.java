package info.zalvevan.fbsp.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Pattern;

import io.cess.util.LocalStorage;

/**
 * Helpers shared by the screens: sizes, prices, text input filters, files, pictures and video.
 * Money values are longs counting 1/10000 yuan.
 */
public class Util {

    private static final BigDecimal YUAN = new BigDecimal(10000);
    /** Mainland mobile numbers: 11 digits starting with 1 and a network digit 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** dp to px, rounded to the nearest pixel. */
    public static int toPixel(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return displayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return displayMetrics(context).heightPixels;
    }

    private static DisplayMetrics displayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm;
        }
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Colours the status bar. On a light colour the status bar icons turn dark so they stay
     * readable.
     */
    public static void modifySystemBar(Activity activity, int color) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            boolean light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160;
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * Yuan with at most two decimals, trailing zeros dropped: 1990000 gives "199", 125000 gives
     * "12.5", 99900 gives "9.99".
     */
    public static String priceJudge(long price) {
        BigDecimal yuan = new BigDecimal(price).divide(YUAN, 2, RoundingMode.HALF_UP).stripTrailingZeros();
        return yuan.toPlainString();
    }

    /**
     * Commission amounts: yuan with exactly two decimals, cut down (never rounded up), so what is
     * shown as earned is never more than what was earned: 12345 gives "1.23".
     */
    public static String priceJudge1(long price) {
        return new BigDecimal(price).divide(YUAN, 2, RoundingMode.DOWN).toPlainString();
    }

    /** Yuan with exactly two decimals: 250000 gives "25.00". */
    public static String priceProcess(long price) {
        return new BigDecimal(price).divide(YUAN, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * True when the context can no longer show anything: null, or an activity that is finishing
     * or destroyed. Callers return on true.
     */
    public static boolean isContextShow(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            if (!(context instanceof ContextWrapper)) {
                return false;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return false;
            }
            context = base;
        }
        return true;
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void makeCall(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A server-relative image or video path made absolute with the image origin
     * (Constants.HTTP_IMG_URL): "a/b.jpg" and "/a/b.jpg" both give origin + "a/b.jpg". A path with
     * a scheme is returned as it is.
     */
    public static String imagePath(String url) {
        if (url == null || url.contains("://")) {
            return url;
        }
        String origin = Constants.HTTP_IMG_URL;
        boolean slash = origin.endsWith("/");
        if (url.startsWith("/")) {
            return slash ? origin + url.substring(1) : origin + url;
        }
        return slash ? origin + url : origin + "/" + url;
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** +86 mobile number check. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * True while the promotion page has not been recorded for today: the action screen stores
     * today's date under "timeData" once the user can take part, so the page opens by itself at
     * most once a day.
     */
    public static boolean isToday() {
        return !TimeUtil.getStringDateShort().equals(LocalStorage.getItem("timeData"));
    }

    /**
     * Reports the install referral (recommend id, channel, data) on the main thread. The
     * attribution service that supplies it is not part of this build, so no referral is known and
     * all three values are null; every caller treats that as "no referral".
     */
    public static void getRecommendId(final Function function) {
        if (function == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                function.recommendId(null, null, null);
            }
        });
    }

    /**
     * True on a customer-service staff phone, where the "contact customer service" entries are
     * hidden. Nothing the app receives (account, roles, device) marks a phone as one, so every
     * phone is a customer's and keeps the entries.
     */
    public static boolean isCustomerPhone() {
        return false;
    }

    public static void copyTextToClip(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /** Focuses the field and opens the keyboard on it. */
    public static void setFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoft(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Blocks spaces from being typed or pasted into the field. */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                return strip(source, start, end, " ");
            }
        });
    }

    /** Blocks spaces and special characters: only letters, digits and CJK text get through. */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        sb.append(c);
                    } else {
                        changed = true;
                    }
                }
                return changed ? sb.toString() : null;
            }
        });
    }

    private static CharSequence strip(CharSequence source, int start, int end, String blocked) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (blocked.indexOf(c) >= 0) {
                changed = true;
            } else {
                sb.append(c);
            }
        }
        return changed ? sb.toString() : null;
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /**
     * Limits the field to max characters. A counter view, when given, shows "typed/max"; typing
     * past the limit is cut back with a toast.
     */
    public static void addTextChanged(final Context context, final EditText editText, final TextView counter, final int max) {
        if (counter != null) {
            counter.setText(editText.getText().length() + "/" + max);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > max) {
                    s.delete(max, s.length());
                    if (context != null) {
                        Toast.makeText(context, "最多输入" + max + "个字", Toast.LENGTH_SHORT).show();
                    }
                }
                if (counter != null) {
                    counter.setText(s.length() + "/" + max);
                }
            }
        });
    }

    /** The app's cache directory as a path, on external storage when mounted. */
    public static String writeFileToCache(Context context) {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Path of a file with that name in the app's cache directory, or null without a context. */
    public static String writeFileToCache(Context context, String name) {
        String dir = writeFileToCache(context);
        return dir == null ? null : new File(dir, name).getAbsolutePath();
    }

    /** Writes the bitmap as a JPEG cache file with that name and returns its path (null on failure). */
    public static String getBitmapCacheImagePath(Context context, String name, Bitmap bitmap) {
        String path = writeFileToCache(context, name);
        if (path == null || bitmap == null) {
            return null;
        }
        return writeBitmap(bitmap, new File(path)) ? path : null;
    }

    private static boolean writeBitmap(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Root of external storage, or null when none is mounted. */
    public static String externalStorage(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Tells the user when no external storage is there to save into. */
    public static void checkExternalStorage(Context context) {
        if (externalStorage(context) == null && context != null) {
            Toast.makeText(context, "没有检测到SD卡，请插入SD后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the bitmap into the picture album as a JPEG and tells the gallery about it. A null
     * bitmap (not loaded yet) only shows a message.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        if (context == null) {
            return;
        }
        if (bitmap == null) {
            Toast.makeText(context, "图片还未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fbsp");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (writeBitmap(bitmap, file)) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the mark in the lower right corner of the picture (a local path or an http(s) URL,
     * which is downloaded) and writes the result under external storage. An empty mark gives an
     * unmarked copy. Returns the file path, or null when the picture cannot be read. Runs off the
     * main thread.
     */
    public static String waterMark(Context context, String source, String mark) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        Bitmap src = loadBitmap(source);
        if (src == null) {
            return null;
        }
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        if (!TextUtils.isEmpty(mark)) {
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(2, 1, 1, Color.BLACK);
            paint.setTextSize(Math.max(12, out.getWidth() / 25f));
            float margin = paint.getTextSize() / 2;
            float x = out.getWidth() - paint.measureText(mark) - margin;
            float y = out.getHeight() - margin;
            canvas.drawText(mark, Math.max(margin, x), y, paint);
        }
        String root = externalStorage(context);
        File dir = root != null ? new File(root, "fbsp/share") : new File(writeFileToCache(context), "share");
        File file = new File(dir, UUID.randomUUID().toString() + ".jpg");
        return writeBitmap(out, file) ? file.getAbsolutePath() : null;
    }

    private static Bitmap loadBitmap(String source) {
        if (source.startsWith("http://") || source.startsWith("https://")) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(source).openConnection();
                try (InputStream in = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        if (source.startsWith("file://")) {
            source = Uri.parse(source).getPath();
        }
        return BitmapFactory.decodeFile(source);
    }

    /** A png logo with the goods serial under it, in the cache directory; null on failure. */
    public static String makePic(String text) {
        Bitmap bitmap = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        paint.setTextSize(48);
        canvas.drawText(text == null ? "" : text, 10, 70, paint);
        File dir = new File(Environment.getExternalStorageDirectory(), "fbsp/share");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "logo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** First frame of a local or remote video, or null when it cannot be read. */
    public static Bitmap getVideoBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setSource(retriever, path);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** Duration of the video in milliseconds, 0 when unknown. */
    public static long getVideoTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setSource(retriever, path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /** Size of the video file in bytes, 0 when it does not exist. */
    public static long getVideoSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    private static void setSource(MediaMetadataRetriever retriever, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            retriever.setDataSource(path, new HashMap<String, String>());
        } else {
            retriever.setDataSource(path);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // nothing left to free
        }
    }

    /** The whole file as bytes, or null when it cannot be read. */
    public static byte[] getVideoByteArray(String path) {
        try (InputStream in = new FileInputStream(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            FileUtils.copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The picture in three sizes for upload: large (longest side at most 1280 px), middle (640)
     * and small (240). Null when the file cannot be decoded.
     */
    public static Bitmap[] scaleImage(String path) {
        if (path == null) {
            return null;
        }
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            return null;
        }
        return new Bitmap[]{fit(src, 1280), fit(src, 640), fit(src, 240)};
    }

    private static Bitmap fit(Bitmap src, int maxSide) {
        int longest = Math.max(src.getWidth(), src.getHeight());
        if (longest <= maxSide) {
            return src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        float scale = maxSide / (float) longest;
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
                Math.max(1, Math.round(src.getHeight() * scale)), true);
    }

    /** A random name without dashes, used for upload keys. */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The file behind a picked or captured media uri: file:// uris directly, content:// uris
     * through the media store's data column.
     */
    public static File getFileByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    if (path != null) {
                        return new File(path);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            String cached = writeFileToCache(context, "pick_" + getUUID());
            if (cached != null) {
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     FileOutputStream out = new FileOutputStream(cached)) {
                    if (in != null) {
                        FileUtils.copy(in, out);
                        return new File(cached);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        return new File(uri.toString());
    }
}
