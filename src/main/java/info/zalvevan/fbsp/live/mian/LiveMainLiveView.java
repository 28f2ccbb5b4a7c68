/*
 * Callbacks LiveMainLivePresenter uses to deliver a page or a failure, each tagged with its page
 * number.
 */
package info.zalvevan.fbsp.live.mian;

import info.zalvevan.fbsp.model.LiveMainIndexContent;

public interface LiveMainLiveView {
    void getIndexContent(LiveMainIndexContent data, int pageNo);
    void showError(String msg, int pageNo);
}
