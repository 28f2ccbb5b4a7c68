package info.zalvevan.fbsp.main;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.HttpCommImpl;
import io.cess.comm.http.HttpPackage;
import io.cess.comm.http.HttpRequestListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's start under Robolectric as the platform would: the services the application
 * started are run, the launcher activity of the manifest is launched, and each activity the app
 * starts is launched in turn. A first-run user swipes the guide to its last page and taps start.
 * Used by the README's start command (StartMain) and the start tests.
 */
public final class StartFlow {
    private static final long TIMEOUT_MS = 30000;
    /**
     * Requests sent since countRequests and not yet answered, once for each time a pack was sent
     * (kept by pack: a late answer to a request of an earlier test changes nothing).
     */
    private static final List<HttpPackage> inFlight = Collections.synchronizedList(new ArrayList<>());
    private static boolean counting;

    private StartFlow() {
    }

    /**
     * Launches the manifest's launcher activity and follows the app to the first screen after
     * launcher and guide.
     */
    public static Activity start() {
        launcher();
        Activity screen = next();
        if (screen instanceof GuideActivity) {
            ViewPager pager = screen.findViewById(R.id.mSplash_guide_vp);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            settle();
            screen.findViewById(R.id.mSplash_start).performClick();
            screen = next();
        }
        settle();
        return screen;
    }

    /** Runs the services the application started, then launches the manifest's launcher activity. */
    public static Activity launcher() {
        countRequests();
        runStartedServices();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null)
            throw new AssertionError("the manifest names no launcher activity");
        return launch(launch);
    }

    /** Runs the IntentServices the app has started (the application starts InitializeService). */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> cls = load(intent);
            if (IntentService.class.isAssignableFrom(cls))
                Robolectric.buildIntentService((Class<IntentService>) cls, intent).create().handleIntent().destroy();
        }
    }

    /**
     * Waits for the app to start an activity, then launches it. An activity that asks for
     * permissions (AndPermission's) gets them, as from a user who allows them, and the one after it
     * is launched.
     */
    public static Activity next() {
        return next(Activity.class);
    }

    /** As next(), passing over the activities started that are not of that class. */
    public static Activity next(Class<? extends Activity> cls) {
        while (true) {
            long end = System.currentTimeMillis() + TIMEOUT_MS;
            Intent intent;
            // Intents for other apps (the system's permission dialog, answered below) are passed over.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                    || intent.getComponent() == null || !cls.isAssignableFrom(load(intent))) {
                if (System.currentTimeMillis() > end)
                    throw new AssertionError("the app started no " + cls.getName());
                idle();
            }
            Activity activity = launch(intent);
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null)
                return activity;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        return Robolectric.buildActivity((Class<Activity>) load(intent), intent).setup().get();
    }

    /** Runs the main looper until the requests sent have been answered (and what they set off has run). */
    public static void settle() {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            idle();
            quiet = inFlight.isEmpty() ? quiet + 1 : 0;
        }
    }

    /** Lets 50 ms pass on the main looper's clock, and a little real time for the request threads. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts of the text views shown in the window, in layout order. */
    public static List<String> visibleTexts(View window) {
        List<String> texts = new ArrayList<>();
        collect(window, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || view.getAlpha() == 0 || !view.getGlobalVisibleRect(new Rect()))
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Class<?> load(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The addresses of the requests counted and not yet answered. */
    public static List<String> requestsInFlight() {
        List<String> urls = new ArrayList<>();
        synchronized (inFlight) {
            for (HttpPackage pack : inFlight)
                urls.add(pack.getUrl());
        }
        return urls;
    }

    /** Counts the requests sent from now on (see settle). */
    public static void countRequests() {
        inFlight.clear();
        if (counting)
            return;
        counting = true;
        HttpComm.addHttpRequestListener(new HttpRequestListener() {
            @Override
            public void request(HttpCommImpl impl, HttpPackage hp) {
                inFlight.add(hp);
            }

            @Override
            public void requestComplete(HttpCommImpl impl, HttpPackage hp, Object result, List<Error> errors) {
                answered(hp);
            }

            @Override
            public void requestFault(HttpCommImpl impl, HttpPackage hp, Error error) {
                answered(hp);
            }
        });
    }

    /** The request came back (one entry of it: a pack may be sent again before it does). */
    private static void answered(HttpPackage pack) {
        synchronized (inFlight) {
            for (int i = 0; i < inFlight.size(); i++)
                if (inFlight.get(i) == pack) {
                    inFlight.remove(i);
                    return;
                }
        }
    }
}
