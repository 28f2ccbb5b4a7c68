package info.zalvevan.fbsp.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders on external storage and plain file copies.
 */
public class FileUtils {

    private static final String ROOT = "fbsp";

    /** Glide's disk cache folder. */
    public static File getImageCache() {
        return dir("cache/image");
    }

    /** Folder for downloaded and processed videos. */
    public static String getDownloadedDir() {
        return dir("download").getAbsolutePath();
    }

    private static File dir(String name) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), ROOT), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Copies the stream into the file at path, replacing it, and closes the stream. False when
     * anything could not be written.
     */
    public static boolean writeFile(String path, InputStream in) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            copy(input, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return false;
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }

    /** Deletes the file, or the folder with all it holds. True when nothing is left. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return !file.exists() || file.delete();
    }
}
