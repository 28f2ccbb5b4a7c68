/*
 * Fetches one message category 20 rows at a time for the view. pageNo and type persist between
 * calls, so onRefresh and onLoadMore reuse the type from the last toGetMySendedMsgList call and
 * only move the page.
 */
package info.zalvevan.fbsp.message;

import info.zalvevan.fbsp.model.GetMySendedMsgList;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.GetMyReceiveMsgListPack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class UserPromotionPresenter extends AbsBasePresenter<UserPromotionContract.UserPromotionView> implements UserPromotionContract.UserPromotionPresenter {
    private int pageNo = 0,type;
    private int pageSize = 20;

    @Override
    public void onLoadMore() {
        pageNo++;
        toGetMySendedMsgList(type);
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        toGetMySendedMsgList(type);
    }


    @Override
    public void toGetMySendedMsgList(int type) {
        this.type=type;
        GetMyReceiveMsgListPack pack = new GetMyReceiveMsgListPack();
        pack.setPageNo(pageNo);
        pack.setPageSize(pageSize);
        pack.setType(type);
        // Captured so the callback reports the page it asked for, even if pageNo moves before the
        // reply.
        final int requestPageNo = pageNo;
        HttpComm.request(pack, new ResultListener<Page<GetMySendedMsgList>>() {
            @Override
            public void result(Page<GetMySendedMsgList> data, List<Error> errors) {
                // A reply without data never reaches the view, so the list's state stays as it
                // was.
                if(data != null) {
                    mView.getMySendedMsgList(data.getList(), requestPageNo);
                }
            }

            // Example: load-more moves pageNo from 1 to 2 and fails, so pageNo returns to 1. If a
            // refresh reset it to 0 meanwhile, it is left alone.
            @Override
            public void fault(Error error) {
                // A failed later page is asked for again by the next load more.
                if (requestPageNo > 0 && pageNo == requestPageNo) {
                    pageNo--;
                }
                mView.onError(error.getMessage());
            }
        });
    }

}
