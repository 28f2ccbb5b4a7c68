/*
 * Loads the user's followed rooms page by page through HttpComm and cancels follows, reporting
 * each outcome to the view. pageNo is the shared state: onRefresh sets it to 0, onLoadMore
 * increments it, and both then call toGetMyFollowRooms, which sends the current page with a fixed
 * size. Unfollowing shows a progress dialog that stays up until the request returns, then calls
 * back with either the row position or the error message.
 */
package info.zalvevan.fbsp.mine.mysubscription;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.CancleFollowRoomPackage;
import info.zalvevan.fbsp.pack.GetMyFollowRoomsPackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class MySubPresenter extends AbsBasePresenter<MySubContract.MySubView> implements MySubContract.MySubPresenter {
    private ProgressDialog mDialog;

    private int pageNo = 0;
    /**
     * Page size sent with every list request.
     */
    private int pageSize = 50;

    @Override
    public void toCancleFollowRoom(String roomId, int position) {
        // The dialog is built once and reused; both callbacks dismiss it before telling the view.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        CancleFollowRoomPackage cfrp = new CancleFollowRoomPackage();
        cfrp.setRoomId(roomId);
        HttpComm.request(cfrp, new ResultListener() {
            @Override
            public void result(Object obj, List errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Any result callback removes the row, whatever the errors list holds.
                mView.cancleFollowRoom(position);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.onError(error.getMessage());
            }
        });
    }

    @Override
    public void toGetMyFollowRooms() {
        GetMyFollowRoomsPackage gmfrp = new GetMyFollowRoomsPackage();
        final int requestPageNo = pageNo;
        gmfrp.setPageNo(requestPageNo);
        gmfrp.setPageSize(pageSize);
        HttpComm.request(gmfrp, new ResultListener<Page<LiveRoomInfo>>() {
            @Override
            public void result(Page<LiveRoomInfo> liveRoomInfoPage, List<io.cess.comm.http.Error> errors) {
                // A null page produces no view callback. The page number is the one captured
                // when the request was sent.
                if (liveRoomInfoPage != null)
                    mView.getMyFollowRooms(liveRoomInfoPage.getList(), requestPageNo);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                mView.onError(error.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the view replace its list instead of appending.
        pageNo = 0;
        toGetMyFollowRooms();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after a refresh the first load-more asks for page 1
        // and the next one for page 2.
        pageNo++;
        toGetMyFollowRooms();
    }
}
