/*
 * Declares the search-results view and presenter pair: the presenter runs paged room searches by a
 * text condition, and the view receives either a page of rooms or the request error.
 */
package info.zalvevan.fbsp.live.mian.search;

import info.zalvevan.fbsp.model.LiveRoomInfo;

import io.cess.comm.http.Error;
import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class LiveSearchContract {
    interface LiveSearchView extends BaseView<LiveSearchPresenter> {
        void searchRoomByCondition(List<LiveRoomInfo> rooms);
        void onError(Error error);
    }

    interface LiveSearchPresenter extends BasePresenter<LiveSearchView>{
        void onLoadMore();

        void onRefresh();

        void toSearchRoomByCondition(String condition);
    }
}
