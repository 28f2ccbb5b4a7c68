/*
 * Loads pages of live rooms for one section and hands them to a LiveMainTagsView. onRefresh
 * restarts at page 0 and onLoadMore asks for the next page; both go through toGetLiveListData,
 * which builds a LiveMainListPackage and sends it with HttpComm. The pageNo field is the state
 * shared between these calls and the asynchronous callbacks, and both callbacks end by calling
 * recyclerCompleted on the view.
 */
package info.zalvevan.fbsp.live.mian;

import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.LiveMainListPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.util.List;

public class LiveMainTagsPresenter {

    private LiveMainTagsView mView;
    /**
     * Zero-based index of the last page asked for; onRefresh resets it to 0, the first page.
     */
    private int pageNo = 0;
    private int pageSize=20;
    /**
     * Sent as both the section id and the user id of every request.
     */
    private int position;

    public LiveMainTagsPresenter(LiveMainTagsView view, int position) {
        mView = view;
        this.position=position;
    }

    public void onRefresh() {
        pageNo = 0;
        toGetLiveListData(position, pageNo);
    }

    public void onLoadMore() {
        // pageNo advances before the request is sent, and is moved back when the request fails.
        pageNo++;
        toGetLiveListData(position, pageNo);
    }

    /**
     * The pageNo parameter shadows the field, so the callbacks see the page this request was made
     * for, while the field may have moved on by the time they run.
     */
    private void toGetLiveListData(int position, int pageNo) {
        LiveMainListPackage liveMainListPackage=new LiveMainListPackage();
        liveMainListPackage.setSectionId(position);
        liveMainListPackage.setUserId(position);
        liveMainListPackage.setPageNo(pageNo);
        liveMainListPackage.setPageSize(pageSize);
        HttpComm.request(liveMainListPackage, new ResultListener<Page<LiveRoomInfo>>() {
            @Override
            public void result(Page<LiveRoomInfo> roomPage, List<Error> list) {
                if (roomPage != null) {
                    mView.getLiveList(roomPage.getList(),pageNo);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                // Rolls back only when the field still points at the failed page, so a refresh to
                // 0 made meanwhile is not undone; e.g. page 2 fails while the field is 2, and the
                // field becomes 1.
                if (pageNo > 0 && LiveMainTagsPresenter.this.pageNo == pageNo) {
                    LiveMainTagsPresenter.this.pageNo--;
                }
                mView.recyclerCompleted();
                mView.showErrorIndexContent(error.getMessage(),pageNo);
            }
        });
    }

}
