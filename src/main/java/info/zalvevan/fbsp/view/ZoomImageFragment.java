/*
 * Shows the images named in the first navigation argument, a single comma-separated string, in an
 * ImagePicker. It then sizes the picker once the layout has been measured. The picker takes the
 * full layout width. Its height is the smaller of 5/4 of that width and the layout height minus 60
 * converted by Util.toPixel.
 */
package info.zalvevan.fbsp.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.ImagePicker;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

@NavTitle("查看大图")
@ResId(R.layout.zoom_view)
public class ZoomImageFragment extends ResFragment {
    @ViewById(R.id.zoom_image_picker)
    private ImagePicker imagePicker;

    @ViewById(R.id.zoom_layout)
    private LinearLayout mLayout;

    @Override
    protected void onCreateView() {
        super.onCreateView();

        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null && args.length > 0) {
            // Spaces are stripped before splitting, so "a.jpg, b.jpg" gives two clean paths.
            String url = (String) args[0];
            url = url.replace(" ", "");
            String[] urlArray = url.split(",");
            imagePicker.setImagePaths(urlArray);
        }

        mLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the sizing runs once, after the first layout has given real
                // dimensions.
                mLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int height = mLayout.getHeight();
                int width = mLayout.getWidth();
                int t = width * 5 / 4;
                // Example: width 800 and height 1200, with toPixel giving 180, compares 1000
                // against 1020, so the height is 1000.
                t = t < height - Util.toPixel(getContext(), 60) ? t : height - Util.toPixel(getContext(), 60);

                ViewGroup.LayoutParams params = imagePicker.getLayoutParams();
                params.width = width;
                params.height = t;

                imagePicker.setLayoutParams(params);
            }
        });
    }
}
