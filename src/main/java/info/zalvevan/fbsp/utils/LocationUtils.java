/*
 * Keeps one process-wide instance that holds the application context, so callers may pass any
 * context. showLocation first takes the newest last-known fix across enabled providers. On its
 * first permitted call it starts updates from the network provider, or else the first enabled one,
 * and these overwrite the cached fix on the main thread. removeLocationUpdatesListener stops them,
 * and the next showLocation starts them again.
 */
package info.zalvevan.fbsp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * The device's position through the platform location service, for the nearby store lists.
 */
public class LocationUtils {

    /**
     * volatile lets the double-checked creation in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile LocationUtils sInstance;

    private final LocationManager mLocationManager;
    /**
     * Written both by showLocation and by the listener, which runs on the main looper.
     */
    private Location mLocation;
    private boolean mListening;

    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Context mContext;

    private LocationUtils(Context context) {
        // The application context keeps the singleton from holding on to an activity.
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static LocationUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocationUtils.class) {
                if (sInstance == null) {
                    sInstance = new LocationUtils(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * The newest position known: the last fix of any enabled provider, kept current by listening
     * for updates from then on. Null without the location permission or without any fix yet.
     */
    @SuppressLint("MissingPermission")
    public Location showLocation() {
        if (mLocationManager == null || !granted()) {
            return null;
        }
        List<String> providers = mLocationManager.getProviders(true);
        for (String provider : providers) {
            Location last = mLocationManager.getLastKnownLocation(provider);
            // The cached fix is replaced only by a newer one. For example, a network fix timed at
            // 200 ms replaces a GPS fix timed at 100 ms, but not the reverse.
            if (last != null && (mLocation == null || last.getTime() > mLocation.getTime())) {
                mLocation = last;
            }
        }
        // At most one registration is made. With no enabled provider nothing is registered, and a
        // later call tries again.
        if (!mListening && !providers.isEmpty()) {
            String provider = providers.contains(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : providers.get(0);
            // Asks for updates at most every 60 seconds or 100 metres of movement, delivered on
            // the main looper, so the calling thread needs no looper.
            mLocationManager.requestLocationUpdates(provider, 60000, 100, mListener, Looper.getMainLooper());
            mListening = true;
        }
        return mLocation;
    }

    /** Stops listening for updates; the last position stays known. */
    public void removeLocationUpdatesListener() {
        // The mListening guard makes repeated calls harmless and lets showLocation register again
        // later.
        if (mLocationManager != null && mListening) {
            mLocationManager.removeUpdates(mListener);
            mListening = false;
        }
    }

    private boolean granted() {
        // Either the fine or the coarse permission is enough.
        return ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
