package info.zalvevan.fbsp.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.live.utils.http.LiveStsManager;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.core.Nav;
import io.cess.core.ViewActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the order and Mine job tests share: logging in as the login screen does, pushing a page
 * as its in-app caller does and building the activity Nav starts, waiting for the server
 * replacement's answers, tapping views and dialog buttons by their text.
 */
public final class Jobs {
    private Jobs() {
    }

    /** Logs in with a password the way LoginPresenter does: the next request fetches the token. */
    public static void login(String username, String password) {
        FbspApplication.getInstance().getAuth().setUsername(username);
        FbspApplication.getInstance().getAuth().setPassword(password);
        FbspApplication.getInstance().getAuth().setGrantType(OAuth2GrantType.Password);
    }

    /** Back to a guest, as logging out leaves the app, so no later test starts logged in. */
    public static void guest() {
        FbspApplication.getInstance().getAuth().setGrantType(OAuth2GrantType.Client);
        Global.getInstance().setUserInfo(null);
        LiveStsManager.getInstance().resetToken();
    }

    /** The goods as the goods page hands them to the confirm page. */
    public static List<GoodsSaleDetail> goods(String... ids) {
        List<GoodsSaleDetail> list = new ArrayList<>();
        for (String id : ids)
            list.add(JSON.parseObject(StubServer.state().find("goods", "id", id).toJSONString(), GoodsSaleDetail.class));
        return list;
    }

    /** An activity to push pages from. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Nav.push from the activity, then builds the page's ViewActivity. */
    public static ViewActivity push(Activity from, Class<?> page, Nav.Result result, Object... args) {
        Nav.push(from, page, result, args);
        return next();
    }

    /** Builds the next activity the app started, which must be a Nav page. */
    public static ViewActivity next() {
        return Robolectric.buildActivity(ViewActivity.class, started()).setup().get();
    }

    /** Waits for the next activity the app starts and takes its intent. */
    public static Intent started() {
        waitFor("a started activity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs the main looper until the condition holds (requests run on worker threads), its clock
     * going on as the real one does.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for a toast with that text. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown view (under root) whose text is exactly that, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText()))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * The row of the list at that adapter position, scrolled to. A list still waiting for its
     * layout (as a window's next frame would do) is laid out where it stands.
     */
    public static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position + " (attached " + list.isAttachedToWindow() + ", rows " + list.getAdapter().getItemCount() + ")", () -> {
            if (list.isLayoutRequested() && list.getWidth() > 0) {
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view and all views under it. */
    public static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                views.addAll(all(((ViewGroup) root).getChildAt(i)));
        return views;
    }

    /** Taps the shown view with that text (or the row holding it that takes the tap). */
    public static void click(View root, String text) {
        View view = findText(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button of the dialog shown last (the app's AlertDialog: "确定" / "取消"). */
    public static void clickDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the toolbar's menu item of that id. */
    public static void clickMenu(Activity page, int id) {
        for (View view : all(page.getWindow().getDecorView()))
            if (view instanceof android.support.v7.widget.Toolbar) {
                ((android.support.v7.widget.Toolbar) view).getMenu().performIdentifierAction(id, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        fail("no toolbar");
    }

    /** The text of the view of that id in the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
