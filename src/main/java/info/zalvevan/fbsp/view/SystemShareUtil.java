/*
 * Builds Android share-chooser intents for text, for a list of images each passed through
 * Util.waterMark, and for a video. The video path runs on a new thread: downVideo keeps one cache
 * file per URL digest, downloads and copies into it only when it is missing, and blocks until that
 * finishes. Only then is the chooser started, with the cached file's URI or null.
 */
package info.zalvevan.fbsp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.FileInfo;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.util.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SystemShareUtil {
    /**
     * 分享文本
     *
     * @param activity
     * @param shareText
     */
    public static void shareText(Activity activity, String shareText) {
        // A single ACTION_SEND with the text as EXTRA_TEXT, shown through a chooser titled
        // "share".
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "share"));
    }

    /**
     * 多图分享
     *
     * @param context
     * @param imagePath   图片地址列表
     * @param waterMark   水印，多张图片用（，）隔开
     * @param content     分享文本
     */
    public static void shareImage(Context context, List<String> imagePath, String waterMark, String content) {
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        for (int i = 0; i < imagePath.size(); i++) {
            try {
                String imgPath;
                // With a comma, image i takes the i-th comma-separated piece; for "a,b" and three
                // images, index 2 throws, is caught below, and that image is left out.
                if (waterMark.contains(",")) {
                    imgPath = Util.waterMark(context, imagePath.get(i), waterMark.split(",")[i]);
                } else {
                    imgPath = Util.waterMark(context, imagePath.get(i), waterMark);
                }
                imageUris.add(Uri.fromFile(new File(imgPath)));
            } catch (Throwable e) {
                // A failure drops only that image; the chooser still opens with the rest, even
                // with an empty list.
                e.printStackTrace();
            }
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // All collected URIs go as one EXTRA_STREAM list, with the text alongside.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, "share"));
    }

    /**
     * 视频分享
     *
     * @param context
     * @param videoUrl 视屏地址
     * @param shareText   视屏分享文本
     */
    public static void shareVideo(final Context context, final String videoUrl, final String shareText) {
        // A new thread is used because downVideo waits for the download, and the chooser is
        // started from that thread once it returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // This extra is null when downVideo fails.
                shareIntent.putExtra(Intent.EXTRA_STREAM, downVideo(videoUrl, context));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("video/*");
                context.startActivity(Intent.createChooser(shareIntent, "share"));
            }
        }).start();
    }

    private static Uri downVideo(String videoUrl, final Context context) {
        try {
            // getExternalFilesDir returns null when external storage is unavailable, so the cache
            // directory is used instead.
            File path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/videos");
            if (path == null) {
                path = new File(context.getCacheDir() + "/" + Environment.DIRECTORY_DOWNLOADS + "/videos");
            }
            if (!path.exists()) path.mkdirs();
            // Naming the file after a digest of the URL maps the same URL to the same file, so an
            // existing file is returned at once.
            String pathName = MD5.digest(videoUrl);
            final File file = new File(path.getAbsoluteFile() + "/" + pathName + ".vcache");
            if (file.exists()) {
                return Uri.fromFile(file);
            }
            // waitForEnd blocks this thread until the listener has run, so the existence check
            // after it sees the copy's outcome.
            HttpComm.download(Util.imagePath(videoUrl), new ResultListener<FileInfo>() {
                @Override
                public void result(FileInfo r, List<io.cess.comm.http.Error> errors) {
                    InputStream is = null;
                    FileOutputStream fos = null;
                    boolean copied = false;
                    try {
                        // 将下载的临时文件复制到缓存目录
                        byte[] buffer = new byte[1024];
                        is = new FileInputStream(r.getFile());
                        // The downloaded temporary file is copied into the cache file in 1 KB
                        // chunks.
                        fos = new FileOutputStream(file);
                        int byteCount;
                        while ((byteCount = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, byteCount);
                        }
                        fos.close();
                        is.close();
                        // Set only after the whole copy, so a partial file is deleted below and
                        // never reused by the digest check.
                        copied = true;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        // Closing again in finally covers a throw midway; on success the streams
                        // are already closed and this repeats it.
                        try { if (is != null) is.close(); } catch (Throwable ignored) { }
                        try { if (fos != null) fos.close(); } catch (Throwable ignored) { }
                    }
                    if (!copied) {
                        file.delete();
                    }
                }

                @Override
                public void fault(io.cess.comm.http.Error error) {

                    // A fault is only logged; no cache file is written, so null is returned.
                    Log.e("tag", error.toString());
                }
            }).waitForEnd();
            if (!file.exists()) {
                return null;
            }
            return Uri.fromFile(file);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Any exception, including in the directory setup, also yields null.
        return null;
    }
}
