/*
 * Forwards a PtrView refresh event to a shared Listener along with the fixed source id given at
 * construction, so one listener can tell its sources apart.
 */
package info.zalvevan.fbsp.generated.callback;

public final class OnRefreshListener implements io.cess.core.ptr.PtrView.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView view);
    }

    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh(io.cess.core.ptr.PtrView view) {
        mListener._internalCallbackOnRefresh(mSourceId, view);
    }
}
