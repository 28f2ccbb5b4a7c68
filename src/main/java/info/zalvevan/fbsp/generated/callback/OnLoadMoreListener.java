/*
 * Forwards a PtrView load-more event to a shared Listener along with the fixed source id given at
 * construction, so one listener can tell its sources apart.
 */
package info.zalvevan.fbsp.generated.callback;

public final class OnLoadMoreListener implements io.cess.core.ptr.PtrView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;
    public interface Listener {
        void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView view);
    }

    public OnLoadMoreListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onLoadMore(io.cess.core.ptr.PtrView view) {
        mListener._internalCallbackOnLoadMore(mSourceId, view);
    }
}
