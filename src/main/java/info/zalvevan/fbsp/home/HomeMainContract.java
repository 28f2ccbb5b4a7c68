/*
 * Pairs the home screen's view and presenter interfaces. The presenter receives store-area
 * coordinates, activity codes, and refresh or paging requests. It reports results back through the
 * view's setters, recyclerCompleted and showError. Each side is typed to the other through the
 * BaseView and BasePresenter generics.
 */
package info.zalvevan.fbsp.home;

import info.zalvevan.fbsp.model.ActionChristmas;
import info.zalvevan.fbsp.model.FindByStoreArea;
import info.zalvevan.fbsp.model.HomeContent;
import info.zalvevan.fbsp.model.LiveRoomInfo;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class HomeMainContract {

    interface HomeMainView extends BaseView<HomeMainPresenter> {

        void setByStoreArea(FindByStoreArea area);


        void recyclerCompleted();


        void showError(String message);


        /**
         * Overload that also carries the page number the failure belongs to.
         */
        void showError(String message, int page);


        void getDataFromGoods(ActionChristmas results);


        void setLiveContent(List<LiveRoomInfo> liveContent);


        void setGoodsContent(HomeContent content,int page);


        void setActionEnd();
    }

    interface HomeMainPresenter extends BasePresenter<HomeMainView> {


        /**
         * Longitude and latitude arrive as strings, not numbers.
         */
        void findByStoreArea(String storeArea, String longitude, String latitude);


        void toGetData(String activeCode,String recommendId);


        void getLiveContent(HomeContent content);


        void onRefresh();

        void onLoadMore();
    }
}
