/*
 * Provides view and text helpers: measuring a view's natural size, adding alternating-offset grid
 * decorations to a RecyclerView, and building styled text with spans. The measure helpers run a
 * measure pass with no size limits, so they work before the view has been laid out. The two
 * decoration helpers differ only in the spacing value passed to GridDecoration and in which of
 * four offset flags each item position turns on. The text helpers return a SpannableString, or a
 * plain value when no Context is given.
 */
package info.zalvevan.fbsp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.utils.RoundBackgroundColorSpan;
import info.zalvevan.fbsp.view.GridDecoration;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ToolUtils {
    /**
     * Both dimensions use UNSPECIFIED with size 0, so the view reports the height it wants
     * whatever its parent allows. The measure call also overwrites the view's stored measured
     * size.
     */
    public static int getViewHight(final View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    /**
     * Runs the same unconstrained measure pass as getViewHight and returns the width instead.
     */
    public static int getViewWith(final View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();
    }

    /**
     * A null context adds nothing. Each call adds another decoration, and RecyclerView sums the
     * offsets of all its decorations, so calling this twice on one list stacks the spacing.
     */
    public static void addItemDecoration(Context context, RecyclerView recyclerView) {
        if (context == null) {
            return;
        }
        int color = context.getResources().getColor(R.color.live_pre_room_background);
        recyclerView.addItemDecoration(new GridDecoration(context, 5, color) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int pos) {
                boolean[] booleans = new boolean[]{false, false, false, false};
                // Items alternate by position parity. For example, position 4 gives
                // {false,false,true,true} and position 5 gives {true,false,false,true}.
                switch (pos % 2) {
                    case 0:
                        booleans[2] = true;
                        booleans[3] = true;
                        break;
                    case 1:
                        booleans[0] = true;
                        booleans[3] = true;
                        break;
                }

                return booleans;
            }
        });
    }


    /**
     * Works like addItemDecoration but uses spacing value 15 and sets one flag per item: flag 0 on
     * even positions and flag 2 on odd ones. For example, position 3 gives
     * {false,false,true,false}.
     */
    public static void addItemDecorationGoods(Context context, RecyclerView recyclerView) {
        if (context == null) {
            return;
        }
        int color = context.getResources().getColor(R.color.live_pre_room_background);
        recyclerView.addItemDecoration(new GridDecoration(context, 15, color) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int pos) {
                boolean[] booleans = new boolean[]{false, false, false, false};
                switch (pos % 2) {
                    case 0:
                        booleans[0] = true;
                        break;
                    case 1:
                        booleans[2] = true;
                        break;
                }

                return booleans;
            }
        });
    }

    //在文字前加空格占位，并用图片替换第一个字符
    public static CharSequence setTextImage(Context context, String text, int InputId) {
        String decoded = "";
        try {
            // Three spaces go in front before decoding. The first becomes the image slot and the
            // other two leave a gap before the text. Decoding also turns '+' into a space and %xx
            // escapes into characters, so "a%20b" becomes "   a b".
            decoded = URLDecoder.decode("   " + text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A null context returns the raw text rather than the decoded one, because no drawable can
        // be loaded.
        if (context == null) {
            return text;
        }
        Drawable drawableBitmap = context.getResources().getDrawable(InputId);
        //为了使drawable正常显示，必须调用setBounds，该方法定义了drawable的边界：
        drawableBitmap.setBounds(0, 0, drawableBitmap.getIntrinsicWidth(), drawableBitmap.getIntrinsicHeight());
        SpannableString spannableString = new SpannableString(decoded);
        ImageSpan imageSpan = new ImageSpan(drawableBitmap);
        // The span covers index 0 only, so just the first prepended space is replaced by the
        // drawable.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //设置文字头
    public static CharSequence setTextTitle(Context context, String content, String label) {
        if (context == null) {
            return "";
        }
        // The result is the label, one space, then the content. Both spans below cover only [0,
        // label.length()). For example, label "New" and content "Deal" give "New Deal" with
        // styling on indices 0 to 3.
        SpannableString spannableString = new SpannableString(label + " " + content);
        RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(ContextCompat.getColor(context, R.color.color_8bcfa6), context.getResources().getColor(R.color.live_room_hole_white), 10);
        // Size 13 with dip set to true, so the label is 13 dp whatever the TextView's own text
        // size is.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(roundBackgroundColorSpan, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
