/*
 * Builds its whole screen in code. onCreate takes the set-up and selection limit from
 * GalleryFinal, and onCreateView queries the media store into mPhotos and lays out an optional bar
 * over a three-column grid. PhotoAdapter draws each photo, with a numbered badge when it is in
 * mSelected. Taps go through toggle(), which edits mSelected, redraws the grid and refreshes the
 * Done text. GalleryFinal.init must have run before the fragment is created, since mConfig is used
 * without a null check.
 */
package io.cess.core.gallery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import io.cess.core.gallery.model.PhotoInfo;

/**
 * A grid of the device's images, newest first, in which up to the configured number can be
 * selected; fireResult() hands the selection to the GalleryFinal callback. Added into a layout it
 * is the grid alone; opened by GalleryFinal.openGalleryMuti it is a full-screen dialog with a bar.
 */
public class PhotoSelectFragment extends DialogFragment {

    private final List<PhotoInfo> mPhotos = new ArrayList<>();
    /**
     * Kept in the order the photos were chosen, so a badge shows its photo's 1-based place in the
     * selection.
     */
    private final List<PhotoInfo> mSelected = new ArrayList<>();
    private CoreConfig mConfig;
    private int mMaxSize;
    private TextView mDone;
    private BaseAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = GalleryFinal.getCoreConfig();
        mMaxSize = GalleryFinal.getMaxSize();
        // Starts from the configured preset list; if it already holds mMaxSize or more entries,
        // taps can only remove until the count drops below the limit.
        mSelected.addAll(mConfig.functionConfig.selected);
        // Read after super.onCreate, which decides whether the fragment shows as a dialog;
        // setStyle only takes effect before the dialog is built.
        if (getShowsDialog()) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        // UIL must be set up before PhotoAdapter asks the loader to display thumbnails.
        mConfig.imageLoader.init(context);
        // Runs the query on the calling thread every time the view is created.
        loadPhotos(context);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (getShowsDialog()) {
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(mConfig.theme.barColor);
            TextView back = barText(context, "返回");
            back.setOnClickListener(v -> dismiss());
            TextView title = barText(context, "选择图片");
            mDone = barText(context, "");
            mDone.setOnClickListener(v -> fireResult());
            bar.addView(back);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            bar.addView(mDone);
            root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
            updateDone();
        }

        FrameLayout frame = new FrameLayout(context);
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing((int) (2 * density));
        grid.setVerticalSpacing((int) (2 * density));
        TextView empty = new TextView(context);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        frame.addView(grid);
        frame.addView(empty);
        // The empty text shows whenever the adapter has no items, such as when the query returned
        // no rows or no cursor.
        grid.setEmptyView(empty);
        if (mConfig.pauseOnScrollListener != null) {
            grid.setOnScrollListener(mConfig.pauseOnScrollListener);
        }
        mAdapter = new PhotoAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(mPhotos.get(position)));
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here because the dialog window exists by onStart; zero window animations stop it
        // animating in and out.
        if (getShowsDialog() && mConfig.noAnimation && getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(0);
        }
    }

    /** Hands the current selection to the callback; the opened screen then closes. */
    public void fireResult() {
        // The list handed over is a copy, so later taps do not change it; with no callback the
        // selection is dropped. Embedded in a layout, the host must call this itself, as there is
        // no Done button.
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.getCallback();
        if (callback != null) {
            callback.onHanlderSuccess(new ArrayList<>(mSelected));
        }
        if (getShowsDialog()) {
            dismiss();
        }
    }

    private void loadPhotos(Context context) {
        mPhotos.clear();
        // Asks only for the file path column, newest additions first, so column 0 is the path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves mPhotos empty, which shows the empty text.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped rather than added as empty entries.
                if (path != null) {
                    mPhotos.add(new PhotoInfo(path));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Matches by path, not by object, because preset PhotoInfo objects are different instances
     * from the ones loadPhotos creates. Returns -1 when absent.
     */
    private int indexOfSelected(PhotoInfo photo) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getPhotoPath().equals(photo.getPhotoPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With a limit of 3 and three photos chosen, tapping a fourth shows a toast and changes
     * nothing. Tapping the second of [A, B, C] removes it, and the redraw renumbers C from 3 to 2.
     */
    private void toggle(PhotoInfo photo) {
        int index = indexOfSelected(photo);
        if (index >= 0) {
            mSelected.remove(index);
        } else if (mSelected.size() >= mMaxSize) {
            Toast.makeText(getContext(), "最多只能选择" + mMaxSize + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(photo);
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        // mDone exists only in dialog mode.
        if (mDone != null) {
            mDone.setText("完成(" + mSelected.size() + "/" + mMaxSize + ")");
        }
    }

    private TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(mConfig.theme.barTextColor);
        view.setText(text);
        return view;
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public Object getItem(int position) {
            return mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                Context context = parent.getContext();
                // Cells are square thirds of the grid width, falling back to the screen width
                // before the grid is measured: 1080 px gives 360 px cells and 90 px badges.
                int size = (parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels) / 3;
                cell = new FrameLayout(context);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
                TextView badge = new TextView(context);
                int badgeSize = size / 4;
                badge.setGravity(Gravity.CENTER);
                badge.setTextColor(mConfig.theme.barTextColor);
                badge.setBackgroundColor(mConfig.theme.barColor);
                cell.addView(image);
                cell.addView(badge, new FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.TOP | Gravity.END));
            }
            // Child 0 is the image and child 1 the badge, by the order they were added above;
            // recycled cells keep that order.
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView badge = (TextView) cell.getChildAt(1);
            PhotoInfo photo = mPhotos.get(position);
            mConfig.imageLoader.displayImage(photo.getPhotoPath(), image);
            int index = indexOfSelected(photo);
            badge.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            badge.setText(String.valueOf(index + 1));
            return cell;
        }
    }
}
