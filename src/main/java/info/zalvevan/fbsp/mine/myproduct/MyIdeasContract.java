/*
 * Pairs the idea list view and presenter: the presenter fetches either a store-wide page or the
 * ideas for one goods item and hands each list with its page number to the matching view callback,
 * or a message to onError.
 */
package info.zalvevan.fbsp.mine.myproduct;

import info.zalvevan.fbsp.model.GetOriginalityPageForStore;
import info.zalvevan.fbsp.model.MyGoodsPage;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class MyIdeasContract {

    interface MyIdeasView extends BaseView<MyIdeasPresenter> {

        void getOriginalityPageForStore(List<GetOriginalityPageForStore> list, int pageNo);

        void getOriginalityByGoodsId(List<GetOriginalityPageForStore> list, int pageNo);

        void onError(String error);
    }

    interface MyIdeasPresenter extends BasePresenter<MyIdeasView> {

        void onLoadMore();

        void onRefresh();

        void toGetOriginalityPageForStore();

        void toGetOriginalityByGoodsId(MyGoodsPage goodsPage);
    }
}
