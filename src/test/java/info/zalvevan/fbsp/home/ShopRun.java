package info.zalvevan.fbsp.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.main.StartFlow;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.core.ViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the shop's job tests share: the app's main screen as the launcher flow reaches it, logging
 * in the way LoginPresenter sets the grant, the pages Nav pushes, waiting for the server's answers
 * on the main looper, and reading what a screen shows.
 */
public final class ShopRun {
    private ShopRun() {
    }

    /** Sets the password grant as the login screen does; the next request fetches the token. */
    public static void login(String username, String password) {
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        auth.setUsername(username);
        auth.setPassword(password);
        auth.setGrantType(OAuth2GrantType.Password);
    }

    /** After a test: back to a guest, as logging out leaves the app, so no later test starts logged in. */
    public static void done() {
        FbspApplication.getInstance().getAuth().setGrantType(OAuth2GrantType.Client);
        Global.getInstance().setUserInfo(null);
    }

    /** The main screen (tabs), as the app's start (launcher, guide) leads there. */
    public static FbspActivity main() {
        Activity main = StartFlow.start();
        assertTrue("the start led to " + main, main instanceof FbspActivity);
        idle();
        return (FbspActivity) main;
    }

    /** Runs the main looper until the condition holds (answers arrive there from the HTTP threads). */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000; // generous: CI runs on a slow machine
        while (!condition.getAsBoolean()) {
            idle();
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The last activity of that class the app started since the last call (Nav.push starts a
     * ViewActivity), set up; the other starts are passed over.
     */
    public static <T extends Activity> T opened(Class<T> cls) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName()))
                found = intent;
        assertNotNull("no " + cls.getSimpleName() + " was opened", found);
        T activity = Robolectric.buildActivity(cls, found).setup().get();
        idle();
        return activity;
    }

    /** The page Nav.push opened last, and that it shows the fragment of that class. */
    public static ViewActivity page(Class<?> fragment) {
        ViewActivity page = opened(ViewActivity.class);
        assertTrue(fragment.getSimpleName() + " expected", fragment.isInstance(page.getSupportFragmentManager().getFragments().get(0)));
        return page;
    }

    /** As page(), waiting for the app to start it (Nav.push after an answer). */
    public static ViewActivity pageOnceOpened(Class<?> fragment) {
        until(fragment.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return page(fragment);
    }

    /** Whether the app started an activity of that class since the last call (they are passed over). */
    public static boolean started(Class<?> cls) {
        boolean started = false;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            started |= intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName());
        return started;
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** The visible view under root that shows exactly that text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE)
            return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Lays the list out at a phone's size so that its rows are bound. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The row of the list (laid out) that shows that text, or null. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
