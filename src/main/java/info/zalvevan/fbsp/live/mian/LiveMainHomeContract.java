/*
 * Pairs the live home presenter and view interfaces. The fragment calls the presenter to load tab
 * data or the host's room, and the view side takes tab data, error text and room info through
 * getTabData, showError and setLiveHost.
 */
package info.zalvevan.fbsp.live.mian;

import info.zalvevan.fbsp.model.LiveMiantab;
import info.zalvevan.fbsp.model.LiveRoomInfo;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

interface LiveMainHomeContract {

    interface LiveMainHomePresenter extends BasePresenter<LiveMainHomeView> {
        void toGetTableData();
        void getLiveHostRoomId();//获取直播间信息

    }

    interface LiveMainHomeView extends BaseView<LiveMainHomePresenter> {
        void getTabData(List<LiveMiantab> data);

        void showError(String msg);

        void setLiveHost(LiveRoomInfo data);//直播开始
    }
}
