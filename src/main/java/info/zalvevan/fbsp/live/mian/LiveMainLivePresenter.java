package info.zalvevan.fbsp.live.mian;

import info.zalvevan.fbsp.model.LiveMainIndexContent;
import info.zalvevan.fbsp.pack.LiveMainIndexContentPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.util.List;

/**
 * Holds paging state for the live index list: pageNo starts at 0 and each request asks for 20
 * rows.
 */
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



    /**
     * Refresh resets to page 0 so the view replaces its content.
     */
    public void onRefresh() {
        pageNo = 0;
        toGetIndexContent();
    }

    /**
     * pageNo is advanced before the request and stays advanced whatever the outcome.
     */
    public void onLoadMore() {
        pageNo += 1;
        toGetIndexContent();
    }

    public void toGetIndexContent() {
        LiveMainIndexContentPackage lmicp = new LiveMainIndexContentPackage();
        lmicp.setPageNo(pageNo);
        lmicp.setPageSize(pageSize);
        HttpComm.request(lmicp, new ResultListener<LiveMainIndexContent>() {
            @Override
            public void result(LiveMainIndexContent data, List<Error> errors) {
                // pageNo is read when the response arrives, so it is the field's current value,
                // not necessarily the one sent.
                mView.getIndexContent(data, pageNo);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage(), pageNo);
            }
        });
    }

}
