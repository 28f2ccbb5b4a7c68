/*
 * Dialog using the AppCompat dialog theme whose window size is set in onCreate: full width and
 * wrapped height by default, or the given width and height each multiplied by 2.7.
 */
package info.zalvevan.fbsp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import info.zalvevan.fbsp.R;

public class CommonDialog extends Dialog {

    private Context context;
    private Integer width,height;
    public CommonDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
        this.context = context;
    }

    public CommonDialog(@NonNull Context context,Integer width ,Integer height) {
        this(context, R.style.Theme_AppCompat_Dialog);
        this.context = context;
        this.width = width;
        this.height = height;
    }

    /**
     * Leaves width and height null, so onCreate applies the default sizes.
     */
    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (width == null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }else {
            // The product is truncated to whole pixels: a width of 300 gives 810, and 101 gives
            // 272.
            attributes.width=(int) (width*2.7);
        }
        if (height == null) {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }else {
            attributes.height=(int) (height*2.7);
        }

        // The sizes are applied only here, once, when the dialog is first created.
        getWindow().setAttributes(attributes);

    }
}
