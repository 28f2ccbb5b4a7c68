/*
 * Runs FFmpeg command lines through a native library, using one shared instance. Loading the
 * native libraries happens once, when the class initializes. execute runs a command in an
 * AsyncTask: it splits the line into tokens, passes them to the native ffmpegRun, and reports
 * start and the returned code to an optional callback. The helper methods only build command
 * strings and hand them to execute.
 */
package sdk.com.myvideosdk.utils;

import android.os.AsyncTask;

public class FFmpegUtil {

    static {
        System.loadLibrary("avutil");
        System.loadLibrary("fdk-aac");
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("swscale");
        System.loadLibrary("swresample");
        System.loadLibrary("avfilter");
        System.loadLibrary("jxffmpegrun");
    }


    public static FFmpegUtil getInstance() {
        return FFmpegHolder.instance;
    }

    public interface ComInterface {
        void onStart();

        void onProgress(int progress);

        void onEnd(int result);
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so exactly one instance
     * is created without explicit locking.
     */
    private static class FFmpegHolder {
        private static final FFmpegUtil instance = new FFmpegUtil();
    }

    public int jxFFmpegCMDRun(String cmdLine) {
        // Splits on runs of spaces or tabs, with no quote handling. For example, "ffmpeg -i a.mp4
        // b.mp4" gives four tokens, and a path containing a space becomes two tokens.
        String regulation = "[ \\t]+";
        String[] strings = cmdLine.split(regulation);
        return ffmpegRun(strings);
    }

    public native int ffmpegRun(String[] cmdArray);

    //execute ffmpeg commands
    public void execute(final String cmdLine, final ComInterface comInterface) {
        new AsyncTask<String, Integer, Integer>() {
            @Override
            protected void onPreExecute() {
                if (comInterface != null) {
                    comInterface.onStart();
                }
            }

            @Override
            protected Integer doInBackground(String... params) {
                // Runs off the main thread; the native return code becomes the result passed to
                // onEnd.
                return jxFFmpegCMDRun(params[0]);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                if (comInterface != null) {
                    comInterface.onProgress(values[0]);
                }
            }

            @Override
            protected void onPostExecute(Integer result) {
                if (comInterface != null) {
                    comInterface.onEnd(result);
                }
            }
            // execute's first param is same with doInBackground's param
        }.execute(cmdLine);
    }


    /**
     * 添加图片水印
     *
     * @param inputPath  原路径
     * @param outputPath 输出路径
     * @param watermark  水印图片路径
     * @param comIt      接口
     */
    public void addShuiyin(String inputPath, String outputPath, String watermark, ComInterface comIt) {
        // The overlay expression puts the watermark 10 pixels from the right and bottom edges. For
        // a 1280x720 video and a 100x50 image, x=1170 and y=660. Audio is copied unchanged.
        String cmd = "ffmpeg -i " + inputPath
                + " -i " + watermark + " -filter_complex overlay=((main_w-overlay_w)-10):((main_h-overlay_h)-10) -acodec copy -preset:v ultrafast " + outputPath;
        System.out.println("cmd:" + cmd);
        execute(cmd, comIt);
    }

    /**
     * @param inputPath  原路径
     * @param outputPath 输出路径
     * @param startTime  开始时间
     * @param duration   时长
     * @param comIt      接口
     */
    public void cutVideoByTime(String inputPath, String outputPath, String startTime, String duration, ComInterface comIt) {
        // The video stream is copied without re-encoding, audio is dropped (-an), and -y
        // overwrites an existing output file.
        String cmd = "ffmpeg -i " + inputPath + " -ss " + startTime + " -t " + duration + " -vcodec copy -an -y " + outputPath;
        execute(cmd, comIt);
    }

    /**
     * @param inputPath  原路径
     * @param outputPath 输出路径
     * @param outWidth   新宽
     * @param outHeight  新高
     * @param comIt      接口
     */
    public void cutVideoBySize(String inputPath, String outputPath, int outWidth, int outHeight, ComInterface comIt) {
        // -s rescales the video to the given size, for example 640x360, while audio is copied
        // unchanged.
        String cmd = "ffmpeg -i " + inputPath + " -s " + outWidth + "x" + outHeight + " -acodec copy -y -preset:v ultrafast " + outputPath;
        execute(cmd, comIt);
    }
}
