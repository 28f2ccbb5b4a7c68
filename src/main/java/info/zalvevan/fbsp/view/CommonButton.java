/*
 * Button whose background is either a drawable from the common_background attribute or a
 * GradientDrawable built from four corner radii and a fill colour. init reads the attributes once,
 * and getDrawable turns the stored fields into a shape. setBackgroundColor stores a new colour and
 * rebuilds the shape with the same radii, replacing any attribute drawable.
 */
package info.zalvevan.fbsp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import info.zalvevan.fbsp.R;

@SuppressLint("AppCompatCustomView")
public class CommonButton extends Button {

    /**
     * Pixel sizes from dimension attributes, each 0 when unset; radius fills in any corner left at
     * 0.
     */
    private float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, radius;
    private Drawable commonBackground;
    private int backgroundColor;
    private int stroke;




    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //获取palette 提供给我们的标签数组，该数组原本的值是我们自己在attrs.xml中定义好的。
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonButton);

        topLeftRadius = ta.getDimensionPixelSize(R.styleable.CommonButton_topLeft_radius, 0);
        topRightRadius = ta.getDimensionPixelSize(R.styleable.CommonButton_topRight_radius, 0);
        bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.CommonButton_bottomLeft_radius, 0);
        bottomRightRadius = ta.getDimensionPixelSize(R.styleable.CommonButton_bottomRight_radius, 0);
        radius = ta.getDimensionPixelSize(R.styleable.CommonButton_radius, 0);


        // 0 also means no colour, so a fully transparent colour cannot be requested and the shape
        // then gets no fill.
        backgroundColor = ta.getColor(R.styleable.CommonButton_background_color, 0);
        commonBackground = ta.getDrawable(R.styleable.CommonButton_common_background);
        if (commonBackground != null) {
            setBackground(commonBackground);
        } else {
            setBackground(getDrawable());
        }


        //由于TypeArray与文件相关，避免内存泄漏，一定要回收。
        ta.recycle();
    }

    private GradientDrawable getDrawable() {
        GradientDrawable shape = new GradientDrawable();
        // Only corners still at 0 take the shared radius: with radius 8 and topLeft 4, the corners
        // become 4, 8, 8, 8. The fields are overwritten, so later rebuilds keep these values.
        if (radius != 0) {
            if (topLeftRadius == 0) {
                topLeftRadius = radius;
            }
            if (topRightRadius == 0) {
                topRightRadius = radius;
            }
            if (bottomLeftRadius == 0) {
                bottomLeftRadius = radius;
            }
            if (bottomRightRadius == 0) {
                bottomRightRadius = radius;
            }
        }
        // GradientDrawable takes x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left.
        shape.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        if (backgroundColor != 0) {
            shape.setColor(backgroundColor);
        }
        return shape;
    }

    /**
     * Stores the colour and replaces the background with a new shape, so any common_background
     * drawable is discarded.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        setBackground(getDrawable());
    }
}
