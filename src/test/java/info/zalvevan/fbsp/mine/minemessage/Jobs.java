package info.zalvevan.fbsp.mine.minemessage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.main.StartFlow;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the account jobs' tests share: a fresh server, a login as LoginPresenter makes it, pages
 * pushed as their in-app callers push them, and waiting for requests to come back.
 */
public final class Jobs {
    private Jobs() {
    }

    /** Waits until every request sent (and those their results send) has come back. */
    public static void settle() {
        waitFor("requests", () -> {
            if (!StartFlow.requestsInFlight().isEmpty())
                return false;
            shadowOf(Looper.getMainLooper()).idle();
            return StartFlow.requestsInFlight().isEmpty();
        });
    }

    /** Fresh server state and a login with the seeded user (its token, roles included, fetched). */
    public static void login(String username, String password) {
        StartFlow.countRequests();
        StubServer.reset();
        // The device clock starts again with each test; the last tap the app remembers goes too.
        try {
            java.lang.reflect.Field last = info.zalvevan.fbsp.utils.DoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        auth.setUsername(username);
        auth.setPassword(password);
        auth.setGrantType(OAuth2GrantType.Password);
        AtomicBoolean done = new AtomicBoolean();
        // As LoginPresenter: the user's details fetch the token first and are kept in Global.
        HttpComm.request(new GetUserDetailedPackage(), new ResultListener<GetUserDetailed>() {
            @Override
            public void result(GetUserDetailed user, List<Error> list) {
                Global.getInstance().setUserInfo(user);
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

    /** The page's fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(ViewActivity page) {
        return (T) page.getSupportFragmentManager().getFragments().get(0);
    }

    /** Idles the main looper (where results are posted) until the condition holds, for 60 s at most. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what + (what.equals("requests") ? " " + StartFlow.requestsInFlight() : ""));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets a little while pass on the device's clock, as between a person's taps. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Waits until a toast with that text shows. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Taps the text (a sheet item, a dialog button) in the dialog shown last. */
    public static void tapInDialog(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View found = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", found);
        found.performClick();
    }

    /** The texts shown under root, in order (for failure messages). */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView)
            texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return texts;
    }

    /** The view showing that text, in the tree under root. */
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

    /**
     * Answers the activity request the page started last (a picker, the camera) with the data,
     * as the system would.
     */
    public static void answer(Activity page, android.net.Uri data) {
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, new Intent().setData(data));
    }

    /** A small picture file (a JPEG of one colour) in the app's files. */
    public static java.io.File picture(String name, int color) throws java.io.IOException {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.File file = new java.io.File(app().getFilesDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Picks the first level's entry in the address picker popup that shows last, and confirms it
     * (the levels under it are read from the class path, as on a device; here there are none).
     */
    public static void pickArea(String name) {
        android.widget.PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no address picker", popup);
        View content = popup.getContentView();
        android.support.v7.widget.RecyclerView rows = content.findViewById(info.zalvevan.fbsp.R.id.rvList);
        waitFor("areas", () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = find(rows, name);
        assertNotNull(name + " in " + texts(rows), row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        content.findViewById(info.zalvevan.fbsp.R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's pictures the gallery lists (see Media). */
    public static final List<String> pictures = new ArrayList<>();

    /** The media store's images: the paths in pictures. */
    public static class Media extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (String path : pictures)
                cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }

        /** MediaStore.scanFile, as the platform calls it for a camera's file address: the file stays where it is. */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
            return out;
        }
    }

    /** Puts pictures of those colours on the device, for the gallery to list. */
    public static void devicePictures(int... colors) throws java.io.IOException {
        pictures.clear();
        for (int color : colors)
            pictures.add(picture("device" + pictures.size() + ".jpg", color).getPath());
        Robolectric.setupContentProvider(Media.class, android.provider.MediaStore.AUTHORITY);
    }

    /** In the gallery the page opened, chooses the pictures at those places and confirms. */
    public static void chooseInGallery(ViewActivity page, int... positions) {
        shadowOf(Looper.getMainLooper()).idle();
        io.cess.core.gallery.PhotoSelectFragment picker = (io.cess.core.gallery.PhotoSelectFragment)
                page.getSupportFragmentManager().findFragmentByTag("cess_gallery");
        assertNotNull("no gallery", picker);
        android.widget.GridView grid = grid(picker.getView());
        for (int position : positions)
            grid.performItemClick(null, position, position);
        picker.fireResult();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.widget.GridView grid(View view) {
        if (view instanceof android.widget.GridView)
            return (android.widget.GridView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.GridView grid = grid(((ViewGroup) view).getChildAt(i));
                if (grid != null)
                    return grid;
            }
        return null;
    }

    /** A field of the object (a page's or presenter's state the screen doesn't show). */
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

    /** The list is pulled up past its end: its load-more listener runs. */
    public static void pullUp(io.cess.core.ptr.PtrView ptr) {
        ((io.cess.core.ptr.PtrView.OnLoadMoreListener) field(ptr, "mOnLoadMoreListener")).onLoadMore(ptr);
    }

    /** The text of the view. */
    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Collects what a pushed page pops with. */
    public static class Results implements Nav.Result {
        public final List<Object[]> popped = new ArrayList<>();

        @Override
        public void result(Object... args) {
            popped.add(args);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
