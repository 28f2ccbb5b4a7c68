/*
 * Walks an evaluation of order D9002 end to end in Robolectric. setUp writes a small green JPEG
 * into the app's files directory, registers Media as the MediaStore provider so that a query for
 * external images finds just that file, and grants storage permissions. The test opens the order
 * details and taps evaluate, then rates both rows and picks the photo. For the photo, it finds the
 * selector's for-result request, builds that activity from the request's intent, selects the
 * grid's first item, taps finish and hands the result back to the page. Publishing from the menu
 * leads to the success page, and the stub's order, comments and uploads are checked.
 */
package info.zalvevan.fbsp.mine.comment.add;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.comment.success.SuccessCommentFragment;
import info.zalvevan.fbsp.order.Jobs;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import io.cess.core.ViewActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing an evaluation from a received order's details: stars and words for each goods, a
 * photo picked in the picture selector for the second one, uploaded through the Qiniu SDK to the
 * server replacement, then the evaluation is published.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCommentJobTest {
    /**
     * Static because Media is instantiated by Robolectric and has no other way to reach it. setUp
     * sets it before the provider is registered.
     */
    private static String picture;

    /** The device's media store: one photo. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor uses the caller's projection, but each row supplies two values: the path
            // and the MIME type. MatrixCursor.addRow throws IllegalArgumentException if the
            // projection's length is not two. URIs outside external images get an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
                cursor.addRow(new Object[]{picture, "image/jpeg"});
            return cursor;
        }

        /**
         * Only queries are served; the type lookup and every write do nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void guestAgain() {
        Jobs.guest();
    }

    @Before
    public void setUp() throws IOException {
        StubServer.reset();
        Jobs.login("partner01", "pass1234");
        // The JPEG is a real 64 by 48 image, so anything that decodes it succeeds.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "nuts.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        picture = file.getPath();
        // Registered after picture is set, so the first query already returns the file's path.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static View row(ViewActivity page, int position) {
        // Jobs.rowAt resolves the row at that position of the add-comment list.
        return Jobs.rowAt(page.findViewById(R.id.mAddComment_RecyclerView), position);
    }

    @Test
    public void evaluateAReceivedOrderWithAPhoto() {
        // The order number is the fragment's argument. The wait holds until the state text shows
        // the order as received, which means the details have loaded.
        ViewActivity details = Jobs.push(Jobs.host(), OrderDetailsFragment.class, null, "D9002");
        Jobs.waitFor("the details", () -> "已收货".equals(Jobs.text(details, R.id.mOrder_state)));
        Jobs.click(details.getWindow().getDecorView(), "立即评价");
        ViewActivity page = Jobs.next();

        // 5 stars and words for the nuts, 4 stars and a photo for the jerky
        stars(row(page, 0), 5);
        ((EditText) row(page, 0).findViewById(R.id.mComment_item_content)).setText("坚果很香");
        stars(row(page, 1), 4);
        // stars taps the child at index stars minus one, so 4 taps the fourth star.
        row(page, 1).findViewById(R.id.mPhoto_limit_img).performClick();
        Jobs.clickDialog("从相册中选取");
        // the permission is asked on a worker thread
        Intent started = Jobs.started();
        assertEquals(PictureSelectorActivity.class.getName(), started.getComponent().getClassName());
        // Drains the page's for-result requests until the selector's appears. Null means it was
        // never requested, and the next assertion fails.
        ShadowActivity.IntentForResult request;
        do
            request = shadowOf(page).getNextStartedActivityForResult();
        while (request != null && !PictureSelectorActivity.class.getName().equals(request.intent.getComponent().getClassName()));
        assertNotNull("the picture selector was not opened", request);
        // Building the selector from the request's intent gives it the page's options.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        GridView grid = (GridView) find(picker.getWindow().getDecorView(), GridView.class);
        // A null view at position 0 selects the only media row.
        grid.performItemClick(null, 0, 0);
        // The finish button is found by its text prefix, since its id is not used here.
        for (View view : Jobs.all(picker.getWindow().getDecorView()))
            if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("完成"))
                view.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result intent is delivered to the page as if the picker had returned.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Jobs.waitFor("the photo in the row", () -> row(page, 1).findViewById(R.id.mComment_Photo_RecyclerView).getVisibility() == View.VISIBLE);

        // The menu item with id item_change_partner publishes the evaluation and opens the success
        // page.
        Jobs.clickMenu(page, R.id.item_change_partner);
        ViewActivity success = Jobs.next();
        assertTrue(success.getSupportFragmentManager().getFragments().get(0) instanceof SuccessCommentFragment);

        JSONObject order = StubServer.state().find("orders", "ordersNo", "D9002");
        // Publishing marks the order with commentComplete 1.
        assertEquals(1, order.getIntValue("commentComplete"));
        JSONObject nuts = comment("5001");
        assertEquals(5, nuts.getIntValue("goodGrade"));
        assertEquals("坚果很香", nuts.getString("content"));
        // The nuts had no photo, so their image list is empty.
        assertTrue(nuts.getJSONArray("imageList").isEmpty());
        JSONObject jerky = comment("5002");
        assertEquals(4, jerky.getIntValue("goodGrade"));
        // the photo went up to the upload server, under the key the evaluation names
        assertEquals(1, jerky.getJSONArray("imageList").size());
        // The stored image key must match an upload entry in the stub.
        assertNotNull(StubServer.state().find("uploads", "key", jerky.getJSONArray("imageList").getString(0)));
    }

    /**
     * Picks the D9002 comment for that goods. It returns null if there is none, and the callers'
     * first read then throws.
     */
    private static JSONObject comment(String goodsId) {
        for (Object item : StubServer.state().list("comments")) {
            JSONObject comment = (JSONObject) item;
            if ("D9002".equals(comment.getString("ordersNo")) && goodsId.equals(comment.getString("goodsId")))
                return comment;
        }
        return null;
    }

    private static View find(View root, Class<?> type) {
        // Returns the first match in the order Jobs.all yields views, or null.
        for (View view : Jobs.all(root))
            if (type.isInstance(view))
                return view;
        return null;
    }

    /** Taps the star of the row's goods rating. */
    private static void stars(View row, int stars) {
        ((ViewGroup) row.findViewById(R.id.mComment_item_RatingBar)).getChildAt(stars - 1).performClick();
    }
}
