/*
 * A gray, centered text header whose label the pull view switches through onUIStateChange: Loading
 * and Release each get their own text, and every other state shows the starting label again.
 */
package io.cess.core.ptr.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import io.cess.core.ptr.PtrUIHandler;
import io.cess.core.ptr.PtrView;

/** The default refresh header: a line of text that follows the pull. */
public class PtrDefaultHeader extends TextView implements PtrUIHandler {

    public PtrDefaultHeader(Context context) {
        super(context);
        // 16 dp in pixels, e.g. 32 at density 2.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("下拉刷新");
    }

    @Override
    public void onUIStateChange(PtrView view, State state) {
        setText(state == State.Loading ? "正在刷新…" : state == State.Release ? "释放立即刷新" : "下拉刷新");
    }
}
