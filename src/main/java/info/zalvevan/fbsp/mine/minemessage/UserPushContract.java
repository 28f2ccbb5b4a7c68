/*
 * Declares the view and presenter roles for the sent-message push screen: the presenter pages the
 * list, deletes messages and sends notifications, and reports back through the view callbacks,
 * where getMySendedMsgList carries the page number so the view can replace or append.
 */
package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.model.GetMySendedMsgList;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class UserPushContract {
    interface UserPushView extends BaseView<UserPushPresenter> {
        void getMySendedMsgList(List<GetMySendedMsgList> list, int pageNo);

        void onError(String e);

        void delMySendedMsg(int position);

        void sendSysNotification();
    }


    interface UserPushPresenter extends BasePresenter<UserPushView> {
        void onLoadMore();

        void onRefresh();

        void toGetMySendedMsgList();

        void toSendSysNotification(String title,String content);

        void toDelMySendedMsg(int position, String msgId);
    }
}
