package info.zalvevan.fbsp.login;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.UpdateViewEvent;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.main.StartFlow;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.core.ViewActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Steps the login, reset and web tests share: open a pushed page, type, wait, read a sent SMS code. */
public final class LoginTestSupport {
    private static final List<ActivityController<ViewActivity>> pages = new ArrayList<>();
    /** Screens StartFlow launched (it keeps no controller of them). */
    private static final List<Activity> started = new ArrayList<>();
    private static List<Object> listenersBefore;
    /** Whether the requests (StartFlow's count) are counted since this test opened its first page (see closePages). */
    private static boolean counting;

    private LoginTestSupport() {
    }

    /**
     * The page the activity pushed next (Nav.push starts a ViewActivity), created and shown; other
     * activities started before it (the home's promotion page) are passed over.
     */
    public static ViewActivity openPushed(Activity from) {
        countRequests();
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing was pushed", intent);
        } while (intent.getComponent() == null || !ViewActivity.class.getName().equals(intent.getComponent().getClassName()));
        ActivityController<ViewActivity> page = Robolectric.buildActivity(ViewActivity.class, intent).setup();
        pages.add(page);
        return page.get();
    }

    /**
     * StartFlow.start(), on a phone past the guide, keeping for closePages what it leaves behind:
     * the screen it returns and the request listeners the app's start adds (InitializeService's
     * error reports, which would otherwise send requests in later tests).
     */
    public static Activity fromTheStart() {
        countRequests();
        StartFlow.countRequests();
        if (listenersBefore == null)
            listenersBefore = new ArrayList<>(requestListeners());
        Global.getInstance().setFirstUser(true);
        Activity screen = StartFlow.start();
        started.add(screen);
        return screen;
    }

    /** From the launcher as a guest: the main screen. */
    public static FbspActivity mainFromTheStart() {
        FbspApplication.getInstance().getAuth().setGrantType(OAuth2GrantType.Client);
        return (FbspActivity) fromTheStart();
    }

    private static void countRequests() {
        if (!counting)
            StartFlow.countRequests();
        counting = true;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> requestListeners() {
        try {
            Field listeners = HttpComm.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            return (List<Object>) listeners.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher to the main screen, whose home message icon sends a guest to the login. */
    public static ViewActivity loginFromTheStart() {
        FbspActivity main = mainFromTheStart();
        main.findViewById(R.id.mHome_News1).performClick();
        return openPushed(main);
    }

    /**
     * Unregisters every subscriber to the event: screens that earlier tests launched through
     * StartFlow are never destroyed, and EventBus is static, so a posted event would reach them too.
     */
    public static void dropSubscribers(Class<?> event) {
        try {
            Field byType = EventBus.class.getDeclaredField("subscriptionsByEventType");
            byType.setAccessible(true);
            List<?> subscriptions = (List<?>) ((Map<?, ?>) byType.get(EventBus.getDefault())).get(event);
            if (subscriptions == null)
                return;
            for (Object subscription : new ArrayList<>(subscriptions)) {
                Field subscriber = subscription.getClass().getDeclaredField("subscriber");
                subscriber.setAccessible(true);
                EventBus.getDefault().unregister(subscriber.get(subscription));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for the test's requests, then destroys the pages opened and the screens started, so
     * none of them hears a later test's events (EventBus is static).
     */
    public static void closePages() {
        // Answers still on their way would be dropped with the test's main looper, and the
        // requests counted as never answered by whoever counts them.
        waitUntil(() -> StartFlow.requestsInFlight().isEmpty());
        for (ActivityController<ViewActivity> page : pages)
            page.pause().stop().destroy();
        pages.clear();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : started) {
            // The guest's login polling runs on a timer that onDestroy leaves running; the event
            // a login posts stops it.
            if (screen instanceof FbspActivity)
                ((FbspActivity) screen).updateView(new UpdateViewEvent());
            if (!screen.isDestroyed()) {
                instrumentation.callActivityOnPause(screen);
                instrumentation.callActivityOnStop(screen);
                instrumentation.callActivityOnDestroy(screen);
            }
        }
        started.clear();
        waitUntil(() -> StartFlow.requestsInFlight().isEmpty());
        if (listenersBefore != null) {
            requestListeners().retainAll(listenersBefore);
            listenersBefore = null;
        }
        counting = false;
    }

    /** Runs the main looper until the condition holds; requests answer on worker threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shown(Activity page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The SMS code the server replacement last sent to the phone, or null. */
    public static String smsCode(String phone) {
        String code = null;
        long newest = -1;
        for (Map.Entry<String, JSONObject> sms : StubServer.state().smsCodes.entrySet()) {
            long id = Long.parseLong(sms.getKey());
            if (phone.equals(sms.getValue().getString("phone")) && id > newest) {
                newest = id;
                code = sms.getValue().getString("code");
            }
        }
        return code;
    }
}
