/*
 * Loads the user's sent messages one page at a time, and deletes messages or sends notifications
 * through HTTP requests, passing each outcome to the view. pageNo is shared state: onRefresh
 * resets it to 0, onLoadMore increments it, and toGetMySendedMsgList sends whatever value it
 * holds, so those two methods choose the page before each request. Delete and send show a single
 * progress dialog, reused between calls, which both the result and fault callbacks dismiss.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.GetMySendedMsgList;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.DelMySendedMsgPackage;
import info.zalvevan.fbsp.pack.GetMySendedMsgListPack;
import info.zalvevan.fbsp.pack.SendSysNotificationPack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class UserPushPresenter extends AbsBasePresenter<UserPushContract.UserPushView> implements UserPushContract.UserPushPresenter {
    private int pageNo = 0;
    /**
     * Rows per request, fixed at 20.
     */
    private int pageSize = 20;
    private ProgressDialog mDialog;

    @Override
    public void onLoadMore() {
        // The counter advances before the request and is stepped back on fault.
        pageNo++;
        toGetMySendedMsgList();
    }


    @Override
    public void onRefresh() {
        pageNo = 0;
        toGetMySendedMsgList();
    }

    @Override
    public void toGetMySendedMsgList() {
        GetMySendedMsgListPack pack = new GetMySendedMsgListPack();
        pack.setPageNo(pageNo);
        // Captured now because pageNo can change before the response arrives, for example when a
        // refresh runs during a load-more.
        final int requestPage = pageNo;
        pack.setPageSize(pageSize);
        HttpComm.request(pack, new ResultListener<Page<GetMySendedMsgList>>() {
            @Override
            public void result(Page<GetMySendedMsgList> result, List<Error> errors) {
                // A null result produces no view callback.
                if (result != null) {
                    // The page number sent with the request tells the view whether to replace (0) or append.
                    mView.getMySendedMsgList(result.getList(), requestPage);
                }
            }

            @Override
            public void fault(Error e) {
                // Stepping back only when above 0 keeps a failed first page at 0; a failed page 3
                // returns the counter to 2, so the next load-more asks for 3 again.
                if (pageNo > 0) {
                    pageNo--;
                }
                mView.onError(e.getMessage());
            }
        });
    }

    @Override
    public void toSendSysNotification(String title,String content) {
        // The dialog is created once and then reused by both send and delete.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        SendSysNotificationPack pack=new SendSysNotificationPack();
        pack.setContent(content);
        pack.setTittle(title);
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object result, List<Error> errors) {
                // Dismissed on both the result and fault paths; the isShowing check skips a dialog
                // that is already closed.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.sendSysNotification();
            }

            @Override
            public void fault(Error e) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.onError(e.getMessage());
            }
        });
    }

    @Override
    public void toDelMySendedMsg(int position, String msgId) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        DelMySendedMsgPackage pack = new DelMySendedMsgPackage();
        pack.setMsgId(msgId);
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object result, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The tapped row's position is passed back unchanged, so the view can remove that
                // row.
                mView.delMySendedMsg(position);
            }

            @Override
            public void fault(Error e) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.onError(e.getMessage());
            }
        });
    }

}
