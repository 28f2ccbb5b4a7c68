/*
 * Declares the presenter and view interfaces for the followed-rooms screen: the presenter loads
 * pages and cancels follows, and the view receives a page with its number, a removed position or
 * an error message.
 */
package info.zalvevan.fbsp.mine.mysubscription;

import info.zalvevan.fbsp.model.LiveRoomInfo;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class MySubContract {
    interface MySubPresenter extends BasePresenter<MySubView> {
        void toCancleFollowRoom(String roomId, int position);

        void toGetMyFollowRooms();

        void onRefresh();

        void onLoadMore();
    }

    interface MySubView extends BaseView<MySubPresenter> {
        void getMyFollowRooms(List<LiveRoomInfo> liveRoomInfoList, int pageNo);
        void cancleFollowRoom(int position);

        void onError(String msg);
    }
}
