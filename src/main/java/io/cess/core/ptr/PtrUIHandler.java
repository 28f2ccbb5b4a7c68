package io.cess.core.ptr;

/**
 * A header or footer that shows the state of its pull: registered with
 * PtrView.addRefreshUIHandler or addLoadMoreUIHandler.
 */
public interface PtrUIHandler {

    enum State { Reset, Pull, Release, Loading }

    void onUIStateChange(PtrView view, State state);
}
