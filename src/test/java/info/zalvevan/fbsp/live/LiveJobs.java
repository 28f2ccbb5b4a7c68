package info.zalvevan.fbsp.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alivc.AlivcCommonError;
import com.alivc.auth.AlivcSts;
import com.alivc.live.base.IAlivcCallback;
import com.alivc.live.room.constants.AlivcLiveRole;
import com.alivc.live.room.interactive.impl.AlivcInteractiveLiveRoom;
import com.alivc.live.room.interactive.impl.AlivcRoomService;
import com.alivc.live.room.model.AlivcRoomInfo;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.pack.ShorturlCreatePackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.core.Nav;
import io.cess.core.ViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the live jobs' tests share: a fresh server and room service, a login as LoginPresenter
 * makes it, pushed pages, waiting on the main looper, finding views by their text, and the host's
 * phone as a plain live room client.
 */
public final class LiveJobs {
    private LiveJobs() {
    }

    /** Fresh server state and rooms; the user stays a guest. */
    public static void fresh() {
        StubServer.reset();
        AlivcRoomService.reset();
        ShadowToast.reset();
    }

    /** Fresh state and a login with the seeded user (its token, roles included, fetched). */
    public static void login(String username, String password) {
        fresh();
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        auth.setUsername(username);
        auth.setPassword(password);
        auth.setGrantType(OAuth2GrantType.Password);
        AtomicBoolean done = new AtomicBoolean();
        ShorturlCreatePackage any = new ShorturlCreatePackage();
        any.setLongUrl("https://m.app.example/");
        HttpComm.request(any, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> list) {
                done.set(true);
            }

            @Override
            public void fault(Error error) {
                fail("login: " + error.getMessage());
            }
        });
        waitFor("login", done::get);
        assertTrue(auth.isUser());
    }

    /** Pushes the page from a plain activity with Nav.push, as its caller does, and opens it. */
    public static ViewActivity push(Class<?> page, Nav.Result result, Object... args) {
        Activity from = Robolectric.setupActivity(Activity.class);
        Nav.push(from, page, result, args);
        return open(from);
    }

    /** Opens the page the activity pushed last. */
    public static ViewActivity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no page was pushed", intent);
        return Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(ViewActivity page) {
        return (T) page.getSupportFragmentManager().getFragments().get(0);
    }

    /** Idles the main looper (where results are posted) until the condition holds, for 10 s at most. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            frame();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets requests in flight come back: idles the main looper for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            frame();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper has, and one display frame (layout passes wait for frames). */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** The view showing that text, in the tree under root, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** A view under root whose text contains the words, or null. */
    public static TextView findContaining(View root, String words) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(words))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findContaining(((ViewGroup) root).getChildAt(i), words);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The latest dialog's view showing the text. */
    public static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return find(dialog.getWindow().getDecorView(), text);
    }

    /** A field of the object (state the screen doesn't show). */
    public static Object field(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass())
            try {
                java.lang.reflect.Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        throw new AssertionError("no field " + name);
    }

    /**
     * The host's phone: a live room client of its own that enters the room as host, so that
     * viewers find the room on air.
     */
    public static AlivcInteractiveLiveRoom hostOnAir(String aliRoomId, String hostId) {
        AlivcInteractiveLiveRoom host = new AlivcInteractiveLiveRoom();
        host.init(FbspApplication.getInstance(), "app", null);
        AlivcSts sts = new AlivcSts();
        sts.setStsAccessKey("key");
        sts.setStsSecretKey("secret");
        sts.setStsSecurityToken("token");
        host.login(sts);
        AtomicBoolean in = new AtomicBoolean();
        host.enter(aliRoomId, hostId, "", AlivcLiveRole.ROLE_HOST, new IAlivcCallback<AlivcRoomInfo, AlivcCommonError>() {
            @Override
            public void onSuccess(AlivcRoomInfo info) {
                in.set(true);
            }

            @Override
            public void onFailure(AlivcCommonError error) {
                fail(error.getErrorMessage());
            }
        });
        waitFor("host on air", in::get);
        return host;
    }
}
