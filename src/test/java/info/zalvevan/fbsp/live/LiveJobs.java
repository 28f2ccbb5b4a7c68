package info.zalvevan.fbsp.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alivc.live.room.interactive.impl.AlivcRoomService;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.live.utils.http.LiveStsManager;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.pack.GetUserDetailedPackage;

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
 * makes it, pushed pages, waiting on the main looper and finding views by their text.
 */
public final class LiveJobs {
    private LiveJobs() {
    }

    /**
     * Fresh server state and rooms; the user stays a guest who has already seen today's promotion
     * page (the main screen opens it by itself once a day: Util.isToday).
     */
    public static void fresh() {
        io.cess.util.LocalStorage.setItem("timeData", info.zalvevan.fbsp.utils.TimeUtil.getStringDateShort());
        Global.getInstance().setUserInfo(null);
        StubServer.reset();
        AlivcRoomService.reset();
        ShadowToast.reset();
    }

    /** Fresh state and a login with the seeded user, as LoginPresenter makes it (token, then the user's details). */
    public static void login(String username, String password) {
        fresh();
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        auth.setUsername(username);
        auth.setPassword(password);
        auth.setGrantType(OAuth2GrantType.Password);
        // as LoginPresenter does: the user's details (the token comes first), kept in Global
        AtomicBoolean done = new AtomicBoolean();
        HttpComm.request(new GetUserDetailedPackage(), new ResultListener<GetUserDetailed>() {
            @Override
            public void result(GetUserDetailed details, List<Error> list) {
                Global.getInstance().setUserInfo(details);
                LiveStsManager.getInstance().resetToken();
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
        return Robolectric.buildActivity(ViewActivity.class, nextPage(from)).setup().get();
    }

    /** The next activity of the app started (taken), once there is one. */
    private static Intent nextPage(Activity from) {
        Intent[] pushed = new Intent[1];
        // intents for other apps (the system's overlay permission screen the room asks for) are passed over
        waitFor("a page pushed", () -> {
            Intent intent;
            while (pushed[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null)
                if (intent.getComponent() != null)
                    pushed[0] = intent;
            return pushed[0] != null;
        });
        return pushed[0];
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(ViewActivity page) {
        return (T) page.getSupportFragmentManager().getFragments().get(0);
    }

    /** Idles the main looper (where results are posted) until the condition holds, for 30 s at most. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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
        View found = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", found);
        return found;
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

    /** The main screen started as the app starts it, on its 直播 tab. */
    public static info.zalvevan.fbsp.live.mian.LiveMainHomeFragment liveTab(info.zalvevan.fbsp.main.FbspActivity main) {
        main.findViewById(info.zalvevan.fbsp.R.id.mMain_tab_zhibo).performClick();
        settle(100);
        return (info.zalvevan.fbsp.live.mian.LiveMainHomeFragment) main.getSupportFragmentManager()
                .findFragmentByTag(info.zalvevan.fbsp.live.mian.LiveMainHomeFragment.class.getName());
    }

    /** The 推荐 list of the 直播 tab, once it is there. */
    public static android.support.v7.widget.RecyclerView hotList(info.zalvevan.fbsp.live.mian.LiveMainHomeFragment home) {
        waitFor("the 推荐 list", () -> home.getView().findViewById(info.zalvevan.fbsp.R.id.rcv_live_main_hot) != null);
        return ((io.cess.core.ptr.PtrRecyclerView) home.getView().findViewById(info.zalvevan.fbsp.R.id.rcv_live_main_hot)).getView();
    }

    /** Taps the card of the room with that title in the list, once it shows. */
    public static void tapRoom(android.support.v7.widget.RecyclerView list, String title) {
        // the user scrolls down until the card shows
        waitFor("the card " + title, () -> {
            if (card(list, title) != null)
                return true;
            list.scrollBy(0, list.getHeight() / 3);
            return false;
        });
        card(list, title).performClick();
        settle(100);
    }

    private static View card(android.support.v7.widget.RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (find(list.getChildAt(i), title) != null)
                return list.getChildAt(i);
        return null;
    }

    /** Builds the activity the other one started last (the room page), once it has started one. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        // other pages the screen opens meanwhile (the home tab's promotion) are passed over
        waitFor("the page " + type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null)
                if (type.getName().equals(intent.getComponent().getClassName()))
                    found[0] = intent;
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The text of the view with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The class name of the page the activity pushed last with Nav.push (the intent is taken). */
    public static String pushed(Activity from) {
        return ((Class<?>) field(pushedNav(from), "pageCls")).getName();
    }

    /** The Nav of the page the activity pushed last (the intent is taken): its class and args. */
    public static Nav pushedNav(Activity from) {
        Intent intent = nextPage(from);
        try {
            java.lang.reflect.Field idField = Nav.class.getDeclaredField("EXTRA_ID");
            idField.setAccessible(true);
            int id = intent.getIntExtra((String) idField.get(null), -1);
            java.lang.reflect.Field navs = Nav.class.getDeclaredField("sNavs");
            navs.setAccessible(true);
            return (Nav) ((java.util.Map<?, ?>) navs.get(null)).get(id);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest dialog's view showing the text, or null when there is none. */
    public static View inDialogOrNull(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    /** The first view of that type in the latest dialog. */
    public static <T extends View> T inDialogOf(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        T found = firstOf(dialog.getWindow().getDecorView(), type);
        assertNotNull("no " + type.getSimpleName() + " in the dialog", found);
        return found;
    }

    public static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Starts the main screen, opens the 直播 tab and taps the room with that title: the room page. */
    public static LiveRoomPlayActivity1 enterFromList(String title) {
        info.zalvevan.fbsp.main.FbspActivity main = Robolectric.buildActivity(info.zalvevan.fbsp.main.FbspActivity.class).setup().get();
        tapRoom(hotList(liveTab(main)), title);
        LiveRoomPlayActivity1 page = opened(main, LiveRoomPlayActivity1.class);
        waitFor("the room's info", () -> room() != null && room().getArchorInfoView().mTvViewerCount.getText().length() > 0);
        return page;
    }

    /** The room's view on the room page (or in the floating window). */
    public static LiveRoomView roomView() {
        return info.zalvevan.fbsp.live.floatView.FloatWindowManager.getInstance().getLiveRoomView();
    }

    /** The room's info view (title, counts, pages, chat, control bar), or null. */
    public static info.zalvevan.fbsp.live.roominfo.RoomInfoView room() {
        return roomView() == null ? null : roomView().alivcRoomInfoView;
    }

    /** Whether the chat list shows a line holding the words. */
    public static boolean chatShows(String words) {
        return findContaining(room().getCommentListView(), words) != null;
    }

    /** The windows on the screen (activities, dialogs, popup windows), the newest last. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            return new java.util.ArrayList<>((List<View>) field(global, "mViews"));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view showing the text in the newest window that has one, or null. */
    public static View onScreen(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null && found.isShown())
                return found;
        }
        return null;
    }

    /** Taps the view showing the text in the newest window that has one. */
    public static void tap(String text) {
        waitFor("\"" + text + "\" on the screen", () -> onScreen(text) != null);
        View view = onScreen(text);
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        settle(50);
    }

    /** The row (a list's item) on the screen whose text holds the words, once it shows. */
    public static View rowOf(String words) {
        waitFor("a row with " + words, () -> containing(words) != null);
        View view = containing(words);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView))
            view = (View) view.getParent();
        return view;
    }

    private static View containing(String words) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = findContaining(windows.get(i), words);
            if (found != null && found.isShown())
                return found;
        }
        return null;
    }

    /** Adds a room of anchor02 to the server's state, followed by that user unless followerId is null. */
    public static void addRoom(String id, String title, int roomStatus, String followerId) {
        com.alibaba.fastjson.JSONObject room = new com.alibaba.fastjson.JSONObject(true);
        room.put("id", id);
        room.put("anchorId", "1102");
        room.put("aliRoomId", "ali-" + id);
        room.put("title", title);
        room.put("roomStatus", roomStatus);
        room.put("sectionId", 1);
        room.put("goodsIds", new com.alibaba.fastjson.JSONArray());
        StubServer.state().list("liveRooms").add(room);
        if (followerId == null)
            return;
        com.alibaba.fastjson.JSONObject follow = new com.alibaba.fastjson.JSONObject(true);
        follow.put("userId", followerId);
        follow.put("roomId", id);
        follow.put("createAt", 1700000000000L);
        StubServer.state().list("follows").add(follow);
    }
}
