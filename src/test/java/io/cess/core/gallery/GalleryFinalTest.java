/*
 * Backs MediaStore with a provider that always lists three fixed image paths, and opens the
 * multi-select picker with a limit of 2. It then clicks grid items directly: one click deselects a
 * photo, and one click comes after the limit is reached. The test checks the paths handed back to
 * the callback, in the order they were chosen.
 */
package io.cess.core.gallery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.cess.core.gallery.model.PhotoInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The picker lists the media store's images and hands back the chosen paths, at most the max. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFinalTest {

    /**
     * Answers every query with the same three paths, a.jpg, b.jpg and c.jpg, one value per row in
     * the projection's first column.
     */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : new String[]{"/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"}) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The picker only queries, so the write and type methods return empty values.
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

    /**
     * Searches depth first and returns the first GridView under the view, or null if there is
     * none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    @Test
    public void returnsTheChosenPathsUpToTheMax() {
        // Registering under the MediaStore authority sends the picker's image queries to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> paths = new ArrayList<>();
        // Sets the multi-select limit to 2 in the global picker config.
        GalleryFinal.init(new CoreConfig.Builder(activity, new UILImageLoader(), ThemeConfig.DEFAULT)
                .setFunctionConfig(new FunctionConfig.Builder().setMutiSelectMaxSize(2).build())
                .build());
        // Collects each chosen photo's path, in order, once the result fires.
        GalleryFinal.openGalleryMuti(2, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(List<PhotoInfo> resultList) {
                for (PhotoInfo photo : resultList) {
                    paths.add(photo.getPhotoPath());
                }
            }

            @Override
            public void onHanlderFailure(String errorMsg) {
                fail(errorMsg);
            }
        });
        // Runs pending main-looper work so the picker fragment is attached and its grid has
        // loaded.
        shadowOf(Looper.getMainLooper()).idle();

        PhotoSelectFragment fragment = (PhotoSelectFragment) activity.getSupportFragmentManager().findFragmentByTag("cess_gallery");
        GridView grid = findGrid(fragment.getView());
        // Position 2 is c.jpg, then 1 is b.jpg, and b.jpg again deselects it; 0 adds a.jpg, and
        // the last pick of b.jpg is refused because two photos are already selected.
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        // Delivers the selection to the callback; the result keeps the order of selection, c then
        // a.
        fragment.fireResult();

        assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg", "/sdcard/DCIM/a.jpg"), paths);
    }
}
