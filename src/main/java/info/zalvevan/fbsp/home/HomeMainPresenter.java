/*
 * Loads the home screen's data over HttpComm and hands each result to the bound view: paged goods
 * content, a page of five live rooms, a store-area lookup and one activity item. A refresh resets
 * the page to 0, and its goods response is chained into the live-room request, so page 0 goods and
 * live rooms reach the view together and the refresh completes once both are in. Load-more
 * advances currentPage and shows each later page on its own. toGetData stores activeCode and
 * recommendId, which onRefresh reuses, so it must run before a refresh for the activity request to
 * carry them.
 */
package info.zalvevan.fbsp.home;

import android.text.TextUtils;

import info.zalvevan.fbsp.model.ActionChristmas;
import info.zalvevan.fbsp.model.FindByStoreArea;
import info.zalvevan.fbsp.model.HomeContent;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.ActionChristmasPackage;
import info.zalvevan.fbsp.pack.FindByStoreAreaPack;
import info.zalvevan.fbsp.pack.GetHomeContentPack;
import info.zalvevan.fbsp.pack.GetHomeHotLivePack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class HomeMainPresenter extends AbsBasePresenter<HomeMainContract.HomeMainView>
        implements HomeMainContract.HomeMainPresenter {

    /**
     * Page last requested by a refresh or load-more; a refresh sets it to 0, and it is stepped
     * back when a later page fails to load.
     */
    private int currentPage = 0;
    private int pageSize = 20;

    @Override
    public void getLiveContent(HomeContent content) {
        GetHomeHotLivePack liveRoomInfoPack = new GetHomeHotLivePack();
        // Live rooms are always fetched as the first page of five, independent of the goods
        // paging.
        liveRoomInfoPack.setPageSize(5);
        liveRoomInfoPack.setPageNo(0);
        HttpComm.request(liveRoomInfoPack, new ResultListener<Page<LiveRoomInfo>>() {

            @Override
            public void result(Page<LiveRoomInfo> result, List<Error> listException) {
                // An empty live result does not touch the live list, but the goods are still
                // shown.
                if (!DataTypeUtils.isEmpty(result)) {
                    mView.setLiveContent(result.getList());
                }
                // Goods are shown as page 0 whether or not live rooms came back, and only then is
                // the refresh completed.
                mView.setGoodsContent(content, 0);
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                mView.recyclerCompleted();
                // With no goods either, the view shows its full-page error for the current page.
                if (DataTypeUtils.isEmpty(content)) {
                    mView.showError(error.getMessage(), currentPage);
                    return;
                }
                // The goods are shown without live rooms, and the failure only as a toast, so the
                // full-page error does not cover them.
                mView.setLiveContent(null);
                mView.setGoodsContent(content, 0);
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void findByStoreArea(String storeArea, String longitude, String latitude) {
        FindByStoreAreaPack areaPack = new FindByStoreAreaPack();
        // The store area is sent only when non-empty; the coordinates are always set as passed.
        if (!TextUtils.isEmpty(storeArea))
            areaPack.setStoreArea(storeArea);
        areaPack.setLatitude(latitude);
        areaPack.setLongitude(longitude);
        HttpComm.request(areaPack, new ResultListener<FindByStoreArea>() {
            @Override
            public void result(FindByStoreArea findByStoreArea, List<Error> listException) {
                mView.setByStoreArea(findByStoreArea);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        getHomeContent(currentPage, pageSize);
        // Repeats the activity request with the codes stored by the last toGetData call; both are
        // null if it was never called.
        toGetData(activeCode, recommendId);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and a failed load steps it back again.
        currentPage++;
        getHomeContent(currentPage, pageSize);
    }

    private String activeCode;
    private String recommendId;

    /**
     * Page 0 is routed through getLiveContent, which shows the goods and completes the refresh
     * after the live rooms arrive; later pages are shown at once.
     */
    private void getHomeContent(final int page, int pageSize) {
        GetHomeContentPack contentPack = new GetHomeContentPack();
        contentPack.setPageSize(pageSize);
        contentPack.setPageNo(page);
        HttpComm.request(contentPack, new ResultListener<HomeContent>() {
            @Override
            public void result(HomeContent result, List<Error> listException) {
                if (page == 0) {
                    getLiveContent(result);
                } else {
                    mView.recyclerCompleted();
                    mView.setGoodsContent(result, page);
                }
            }

            @Override
            public void fault(Error error) {
                // Only a page that is still current is stepped back: if currentPage is 3 and page
                // 3 fails, it becomes 2, but if a refresh has already reset currentPage to 0, a
                // late failure for page 3 leaves it at 0. Page 0 is never decremented.
                if (page > 0 && page == currentPage) {
                    currentPage--;
                }
                mView.recyclerCompleted();
                mView.showError(error.getMessage(), page);
            }
        });
    }

    @Override
    public void toGetData(String activeCode, String recommendId) {
        // Stored so onRefresh can repeat the same activity request.
        this.activeCode = activeCode;
        this.recommendId = recommendId;
        ActionChristmasPackage actionChristMasPackage = new ActionChristmasPackage();
        actionChristMasPackage.setActiveCode(activeCode);
        actionChristMasPackage.setRecommendId(recommendId);
        HttpComm.request(actionChristMasPackage, new ResultListener<List<ActionChristmas>>() {
            @Override
            public void result(List<ActionChristmas> actionChristmas, List<Error> listException) {
                // Only the first returned item is passed on; a null or empty list tells the view
                // the activity has ended.
                if (actionChristmas != null && actionChristmas.size() > 0) {
                    mView.getDataFromGoods(actionChristmas.get(0));
                } else {
                    mView.setActionEnd();
                }
            }

            @Override
            public void fault(Error error) {

            }
        });
    }

}
