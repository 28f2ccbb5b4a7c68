/*
 * Callbacks through which the tags presenter returns a page of rooms, an error, or loading
 * completion.
 */
package info.zalvevan.fbsp.live.mian;

import info.zalvevan.fbsp.model.LiveRoomInfo;

import java.util.List;

interface LiveMainTagsView {
    void recyclerCompleted();

    void showError(String error);

    void getLiveList(List<LiveRoomInfo> list, int pageNo);

    void showErrorIndexContent(String error, int pageNo);
}
