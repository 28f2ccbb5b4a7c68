/*
 * Pull-to-refresh container specialised to a ListView. genContentView supplies a new ListView
 * built in this view's context, with over-scroll mode set to never, and the three constructors
 * only pass their arguments to PtrViewBase.
 */
package io.cess.core.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PtrListView extends PtrViewBase<ListView> {
    public PtrListView(Context context) {
        super(context);
    }

    public PtrListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ListView genContentView() {
        ListView listView = new ListView(getContext());
        listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        return listView;
    }
}
