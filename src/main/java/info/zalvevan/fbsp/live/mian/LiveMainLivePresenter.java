/*
 * Holds the paging state for the live grid and fetches LiveMainIndexContent pages of 20 over
 * HttpComm, reporting to a LiveMainLiveView. onRefresh and onLoadMore only adjust pageNo and then
 * delegate to toGetIndexContent, which tags each response with the page it requested.
 */
package info.zalvevan.fbsp.live.mian;

import info.zalvevan.fbsp.model.LiveMainIndexContent;
import info.zalvevan.fbsp.pack.LiveMainIndexContentPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.util.List;

public class LiveMainLivePresenter {
    private LiveMainLiveView mView;
    private int pageNo = 0, pageSize = 20;
    private int position;

    public LiveMainLivePresenter(LiveMainLiveView mView) {
        this.mView = mView;
    }

    public void setPosition(int position) {
        this.position = position;
    }



    public void onRefresh() {
        pageNo = 0;
        toGetIndexContent();
    }

    /**
     * pageNo is advanced before the request and stepped back if the request fails.
     */
    public void onLoadMore() {
        pageNo += 1;
        toGetIndexContent();
    }

    public void toGetIndexContent() {
        // Captured at send time because pageNo can change before the response arrives, for example
        // when a refresh resets it to 0.
        final int requestedPage = pageNo;
        LiveMainIndexContentPackage lmicp = new LiveMainIndexContentPackage();
        lmicp.setPageNo(requestedPage);
        lmicp.setPageSize(pageSize);
        HttpComm.request(lmicp, new ResultListener<LiveMainIndexContent>() {
            @Override
            public void result(LiveMainIndexContent data, List<Error> errors) {
                // requestedPage is the page number that was sent with this request.
                mView.getIndexContent(data, requestedPage);
            }

            @Override
            public void fault(Error error) {
                // Steps back only if nothing moved pageNo since the request. A failed load-more
                // from 2 to 3 returns it to 2, but a refresh in between leaves it at 0, and page 0
                // is never lowered.
                if (requestedPage > 0 && pageNo == requestedPage) {
                    pageNo = requestedPage - 1;
                }
                mView.showError(error.getMessage(), requestedPage);
            }
        });
    }

}
