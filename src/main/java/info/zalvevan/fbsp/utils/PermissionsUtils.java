package info.zalvevan.fbsp.utils;

import android.Manifest;

/**
 * The runtime permission groups the screens ask for.
 */
public class PermissionsUtils {

    /** At start: storage for the picture and download caches, location for the nearby stores. */
    public static final String[] permissionManifest = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** Before a live show: camera and microphone, and storage for the room's media. */
    public static final String[] permissionManifestLive = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** Before sharing or saving pictures and videos: storage. */
    public static final String[] permissionManifestRead = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
