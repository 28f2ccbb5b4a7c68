// Stand-in for the libffmpeg wrapper (com.github.hiteshsondhi88.libffmpeg.ffmpeg): no ffmpeg binary; drawText copies the input to the output.
package com.github.hiteshsondhi88.libffmpeg.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * loadBinary reports success at once (there is no binary to load). drawText would overlay the
 * picture on the video; without an encoder it writes the input video unchanged to the output
 * path, off the main thread, and reports on the main thread.
 */
public final class FFmpegUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FFmpegUtils() {
    }

    public static void loadBinary(Context context, InitListener listener) {
        MAIN.post(listener::onLoadSuccess);
    }

    public static void drawText(Context context, String picPath, String inputPath, String outputPath, CompressListener listener) {
        new Thread(() -> {
            File in = new File(inputPath);
            if (!in.isFile()) {
                MAIN.post(() -> listener.onExecFail("no input file: " + inputPath));
                return;
            }
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(outputPath)) {
                byte[] buf = new byte[64 * 1024];
                long total = in.length(), done = 0;
                for (int n; (n = is.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                    done += n;
                    String progress = "size=" + done + "/" + total;
                    MAIN.post(() -> listener.onExecProgress(progress));
                }
            } catch (Exception e) {
                MAIN.post(() -> listener.onExecFail(String.valueOf(e.getMessage())));
                return;
            }
            MAIN.post(() -> listener.onExecSuccess(outputPath));
        }).start();
    }
}
