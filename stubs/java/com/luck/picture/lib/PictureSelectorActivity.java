// Stand-in for LuckSiege PictureSelector (com.luck.picture.lib): picks media from the device's MediaStore.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.PictureFileUtils;

import info.zalvevan.fbsp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen. Gallery: a grid of the device's media of the chosen kind, newest first; a tap
 * returns it (single) or toggles it up to the maximum (multiple, returned by 完成). Camera: the
 * device's camera app takes a photo, saved in the picker's cache folder. Preview: the given media
 * full screen. Play: a video or audio file in a VideoView.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MODE = "picture_mode";
    static final String EXTRA_CHOOSE_MODE = "picture_choose_mode";
    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_MIN = "picture_min";
    static final String EXTRA_MULTIPLE = "picture_multiple";
    static final String EXTRA_SELECTION = "picture_selection";
    static final String EXTRA_FORMAT = "picture_format";
    static final String EXTRA_VIDEO_MAX = "picture_video_max";
    static final String EXTRA_POSITION = "picture_position";
    static final String EXTRA_PATH = "picture_path";
    static final String EXTRA_RESULT = "picture_result";
    static final int MODE_GALLERY = 0;
    static final int MODE_CAMERA = 1;
    static final int MODE_PREVIEW = 2;
    static final int MODE_PLAY = 3;
    private static final int REQUEST_CAPTURE = 1;

    private final List<LocalMedia> all = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private boolean multiple;
    private int max;
    private TextView done;
    private BaseAdapter gridAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        setTheme(intent.getIntExtra(EXTRA_THEME, R.style.picture_default_style));
        super.onCreate(savedInstanceState);
        Object selection = intent.getSerializableExtra(EXTRA_SELECTION);
        if (selection != null) {
            selected.addAll((List<LocalMedia>) selection);
        }
        multiple = intent.getBooleanExtra(EXTRA_MULTIPLE, true);
        max = intent.getIntExtra(EXTRA_MAX, 9);
        switch (intent.getIntExtra(EXTRA_MODE, MODE_GALLERY)) {
            case MODE_CAMERA:
                capture();
                break;
            case MODE_PREVIEW:
                showPreview(intent.getIntExtra(EXTRA_POSITION, 0));
                break;
            case MODE_PLAY:
                showPlayer(intent.getStringExtra(EXTRA_PATH));
                break;
            default:
                showGallery(intent.getIntExtra(EXTRA_CHOOSE_MODE, PictureMimeType.ofAll()));
        }
    }

    private void showGallery(int chooseMode) {
        if (chooseMode == PictureMimeType.ofAll() || chooseMode == PictureMimeType.ofImage()) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofImage());
        }
        if (chooseMode == PictureMimeType.ofAll() || chooseMode == PictureMimeType.ofVideo()) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofVideo());
        }
        if (chooseMode == PictureMimeType.ofAudio()) {
            load(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofAudio());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF393A3E);
        TextView cancel = barText("取消");
        cancel.setOnClickListener(v -> finish());
        TextView title = barText(chooseMode == PictureMimeType.ofImage() ? "选择图片"
                : chooseMode == PictureMimeType.ofVideo() ? "选择视频" : chooseMode == PictureMimeType.ofAudio() ? "选择音频" : "选择");
        title.setGravity(Gravity.CENTER);
        done = barText("");
        done.setOnClickListener(v -> {
            int min = getIntent().getIntExtra(EXTRA_MIN, 0);
            if (selected.size() < min) {
                Toast.makeText(this, "最少选择" + min + "个", Toast.LENGTH_SHORT).show();
            } else {
                finishWith();
            }
        });
        done.setVisibility(multiple ? View.VISIBLE : View.GONE);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar);
        GridView grid = new GridView(this);
        int columns = 4;
        int cell = getResources().getDisplayMetrics().widthPixels / columns;
        grid.setNumColumns(columns);
        gridAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return all.size();
            }

            @Override
            public Object getItem(int position) {
                return all.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cellView = (FrameLayout) convertView;
                if (cellView == null) {
                    cellView = new FrameLayout(PictureSelectorActivity.this);
                    cellView.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                    ImageView image = new ImageView(PictureSelectorActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setBackgroundColor(0xFFCCCCCC);
                    cellView.addView(image, new FrameLayout.LayoutParams(cell - 4, cell - 4, Gravity.CENTER));
                    TextView mark = new TextView(PictureSelectorActivity.this);
                    mark.setTextColor(Color.WHITE);
                    mark.setGravity(Gravity.CENTER);
                    cellView.addView(mark, new FrameLayout.LayoutParams(cell / 4, cell / 4, Gravity.TOP | Gravity.END));
                }
                LocalMedia media = all.get(position);
                ImageView image = (ImageView) cellView.getChildAt(0);
                if (media.getMimeType() != PictureMimeType.ofAudio()) {
                    Glide.with(PictureSelectorActivity.this).load(new File(media.getPath())).into(image);
                }
                TextView mark = (TextView) cellView.getChildAt(1);
                int index = indexOf(media);
                mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
                mark.setBackgroundColor(index >= 0 ? 0xFF06823E : 0x66000000);
                return cellView;
            }
        };
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(all.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private TextView barText(String text) {
        TextView v = new TextView(this);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        v.setPadding(pad, pad, pad, pad);
        v.setTextColor(Color.WHITE);
        v.setText(text);
        return v;
    }

    /** Adds the device's files of one kind, newest first; videos over the length limit are left out. */
    private void load(Uri uri, int kind) {
        boolean timed = kind != PictureMimeType.ofImage();
        String[] columns = timed
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        long maxMs = getIntent().getIntExtra(EXTRA_VIDEO_MAX, 0) * 1000L;
        try (Cursor c = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                long duration = timed ? c.getLong(2) : 0;
                if (path == null || (kind == PictureMimeType.ofVideo() && maxMs > 0 && duration > maxMs)) {
                    continue;
                }
                all.add(new LocalMedia(path, duration, kind, c.getString(1)));
            }
        }
    }

    private int indexOf(LocalMedia media) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getPath().equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(LocalMedia media) {
        if (!multiple) {
            selected.clear();
            selected.add(media);
            finishWith();
            return;
        }
        int index = indexOf(media);
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= max) {
            Toast.makeText(this, "你最多可以选择" + max + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(media);
        }
        gridAdapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    private void finishWith() {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, new ArrayList<>(selected)));
        finish();
    }

    private void capture() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture intent is sent without MediaStore.EXTRA_OUTPUT, so under Android's camera
        // contract the camera app returns only a small thumbnail Bitmap in the "data" extra. The
        // file written below is that thumbnail re-encoded, and the quality of 90 is ignored for
        // PNG. PictureSelector itself has the camera write the full-size photo to a file instead.
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (requestCode != REQUEST_CAPTURE || photo == null) {
            finish();
            return;
        }
        String suffix = getIntent().getStringExtra(EXTRA_FORMAT);
        boolean png = PictureMimeType.PNG.equals(suffix);
        File file = new File(PictureFileUtils.getCacheDir(this), "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        LocalMedia media = new LocalMedia(file.getPath(), 0, PictureMimeType.ofImage(), png ? "image/png" : "image/jpeg");
        if (!multiple) {
            selected.clear();
        }
        selected.add(media);
        while (selected.size() > Math.max(1, max)) {
            selected.remove(0);
        }
        finishWith();
    }

    private void showPreview(int position) {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        TextView title = barText("");
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return selected.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                PhotoView photo = new PhotoView(PictureSelectorActivity.this);
                container.addView(photo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(PictureSelectorActivity.this).load(new File(selected.get(index).getPath())).into(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                title.setText((index + 1) + "/" + selected.size());
            }
        });
        root.addView(pager);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.setCurrentItem(position, false);
        title.setText((pager.getCurrentItem() + 1) + "/" + selected.size());
    }

    private void showPlayer(String path) {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);
        video.setMediaController(new MediaController(this));
        video.setVideoPath(path);
        video.start();
    }
}
