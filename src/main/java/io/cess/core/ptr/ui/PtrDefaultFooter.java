/*
 * A gray, centered text footer whose label the pull view switches through onUIStateChange: Loading
 * and Release each get their own text, and every other state shows the starting label again.
 */
package io.cess.core.ptr.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import io.cess.core.ptr.PtrUIHandler;
import io.cess.core.ptr.PtrView;

/** The default load-more footer: a line of text that follows the pull. */
public class PtrDefaultFooter extends TextView implements PtrUIHandler {

    public PtrDefaultFooter(Context context) {
        super(context);
        // 16 dp in pixels, e.g. 32 at density 2.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("上拉加载更多");
    }

    @Override
    public void onUIStateChange(PtrView view, State state) {
        setText(state == State.Loading ? "正在加载…" : state == State.Release ? "释放加载更多" : "上拉加载更多");
    }
}
