package info.zalvevan.fbsp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Saving goods pictures into the phone's album.
 */
public class BitmapUtils {

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    /**
     * Downloads the picture at url (made absolute with the image origin) into the album folder as
     * "<serial>_<name>", tells the gallery about it and returns its path. Returns "" when the
     * picture cannot be fetched or written. The download runs on a worker thread; the call waits
     * for it at most 20 seconds.
     */
    public static String saveFileFromUrl(final Context context, String url, String serial) {
        if (context == null || TextUtils.isEmpty(url)) {
            return "";
        }
        final String absolute = Util.imagePath(url);
        String name = Uri.parse(absolute).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(absolute.hashCode());
        }
        if (!name.contains(".")) {
            name = name + ".jpg";
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fbsp");
        final File file = new File(dir, (serial == null ? "" : serial + "_") + name);
        Future<Boolean> task = null;
        try {
            task = IO.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() throws IOException {
                    HttpURLConnection conn = (HttpURLConnection) new URL(absolute).openConnection();
                    conn.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(20));
                    conn.setReadTimeout((int) TimeUnit.SECONDS.toMillis(20));
                    try {
                        if (conn.getResponseCode() / 100 != 2) {
                            return false;
                        }
                        InputStream in = conn.getInputStream();
                        return FileUtils.writeFile(file.getAbsolutePath(), in);
                    } finally {
                        conn.disconnect();
                    }
                }
            });
            Boolean ok = task.get(20, TimeUnit.SECONDS);
            if (ok == null || !ok) {
                return "";
            }
        } catch (Exception e) {
            if (task != null) {
                task.cancel(true);
            }
            e.printStackTrace();
            return "";
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
