package info.zalvevan.fbsp.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An icon with a caption under it, used for the share targets. The layout gives the icon with
 * android:src and the caption with android:text. Also holds the picture helpers of the photo
 * pickers.
 */
public class ImageItemView extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};
    /** Longest side of a picture read by getBitmapFormUri. */
    private static final int MAX_SIDE = 1280;

    private final ImageView mImage;
    private final TextView mText;
    private OnClickListener mListener;

    public ImageItemView(Context context) {
        this(context, null);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        int icon = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImage, new LayoutParams(icon, icon));
        mText = new TextView(context);
        mText.setTextColor(Color.DKGRAY);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mText.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        addView(mText, lp);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            mImage.setImageDrawable(a.getDrawable(0));
            mText.setText(a.getText(1));
            a.recycle();
        }
        setClickable(true);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    /** A tap on the item. */
    public interface OnClickListener {
        void onClick();
    }

    /**
     * The file behind a picked picture: file:// uris directly, content:// uris through the media
     * store. Null when the uri names no readable file.
     */
    public static File getFileFromMediaUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (path != null) {
                        File file = new File(path);
                        return file.exists() ? file : null;
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads the picture at the uri, scaled down by a power of two until its longest side is at
     * most 1280 px, so camera photos fit in memory. Null when it is not a picture.
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(activity, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = open(activity, uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static InputStream open(Activity activity, Uri uri) throws FileNotFoundException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return in;
    }

    /** How far the camera turned the photo, from its EXIF data: 0, 90, 180 or 270. */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The bitmap turned clockwise by degree; the same bitmap for 0 or null. */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
