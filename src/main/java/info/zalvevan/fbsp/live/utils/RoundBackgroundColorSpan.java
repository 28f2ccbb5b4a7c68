/*
 * Replacement span that paints a filled shape in bgColor behind its text, then draws the text in
 * textColor. getSize reserves the measured text width plus space. draw pads the shape by space/3
 * on each side and starts the text space/3 in, so with space 10 the shape is 6 pixels wider than
 * the text and 4 reserved pixels stay blank.
 */
package info.zalvevan.fbsp.live.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    private int rx = 0; //圆角x半径
    private int ry = 0; //圆角y半径
    private int space;
    private Integer type;

    /**
     * rx and ry stay 0 here, so a rounded rectangle draws with square corners.
     */
    public RoundBackgroundColorSpan(int bgColor, int textColor, int space) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.space = space;
    }

    public RoundBackgroundColorSpan(int bgColor, int textColor, int rx, int ry, int space) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.rx = rx;
        this.ry = ry;
        this.space = space;
    }

    /**
     * @param type 1：椭圆 2：圆形 null：圆角矩形
     */
    public RoundBackgroundColorSpan(int bgColor, int textColor, int space, Integer type) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.space = space;
        this.type = type;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the span reports only a width and the line height comes from
        // the surrounding text.
        return (int) paint.measureText(text, start, end) + space;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);

        // The null check must come first, because the later comparisons unbox type. Any value
        // other than null, 1 or 2 draws no shape but still draws the text.
        if (type == null) {
            // Shape runs from 10 pixels below top to 3 above bottom, with corner radii rx and ry.
            canvas.drawRoundRect(new RectF(x, top + 10, ((int) paint.measureText(text, start, end)) + 2 * (space / 3) + x, bottom - 3), rx, ry, paint);//绘制圆角矩形
        } else if (type == 1) {
            canvas.drawOval(new RectF(x, top + 10, ((int) paint.measureText(text, start, end)) + 2 * (space / 3) + x, bottom - 3), paint);//绘制椭圆
        } else if (type == 2) {
            // The centre is offset by x and top: cx is x plus half the padded width, cy is top plus
            // (bottom - top) / 2 in whole pixels.
            canvas.drawCircle(x + (paint.measureText(text, start, end) + 2 * (space / 3)) / 2, top + (bottom - top) / 2, (paint.measureText(text, start, end) + 2 * (space / 3)) / 2, paint);//绘制圆形
        }
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + space / 3, y, paint);
        // Restores the caller's paint colour, since the same Paint is used to draw the rest of the
        // line.
        paint.setColor(color);

    }
}
