/*
 * Pull-to-refresh view that supplies a default header and footer when none were set. Both when
 * inflation finishes and when the mode changes, it checks the mode. Refresh or Both adds a
 * PtrDefaultHeader, and LoadMore or Both adds a PtrDefaultFooter, each also registered as the
 * matching UI handler. A header or footer that already exists is left alone.
 */
package io.cess.core.ptr;

import android.content.Context;
import android.util.AttributeSet;

import io.cess.core.ptr.ui.PtrDefaultFooter;
import io.cess.core.ptr.ui.PtrDefaultHeader;

public class PtrDefaultView extends PtrView {
    public PtrDefaultView(Context context) {
        super(context);
    }

    public PtrDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        setDefHeaderAndFooter(getMode());
        super.onFinishInflate();
    }

    private void setDefHeaderAndFooter(Mode mode) {
        if (getHeaderView() == null && (mode == Mode.Refresh || mode == Mode.Both)) {
            PtrDefaultHeader ptrDefaultHeader = new PtrDefaultHeader(getContext());
            setHeaderView(ptrDefaultHeader);
            addRefreshUIHandler(ptrDefaultHeader);
        }
        if (getFooterView() == null && (mode == Mode.LoadMore || mode == Mode.Both)) {
            PtrDefaultFooter ptrDefaultFooter = new PtrDefaultFooter(getContext());
            setFooterView(ptrDefaultFooter);
            addLoadMoreUIHandler(ptrDefaultFooter);
        }
    }

    @Override
    public void setMode(Mode mode) {
        // Defaults for the new mode are added before super applies it, so switching to Both adds
        // whichever of the header or footer is still missing.
        setDefHeaderAndFooter(mode);
        super.setMode(mode);
    }
}
