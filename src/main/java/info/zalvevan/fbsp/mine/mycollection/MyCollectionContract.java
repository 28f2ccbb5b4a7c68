/*
 * Defines the view and presenter roles for the collection screen: the presenter loads and pages
 * collections, takes values through setIsBuy and setWeekOrMonth, adds items to the cart and
 * deletes one or many collections, while the view receives lists with their page number, a
 * completion signal, deletions by position and errors, optionally tied to a row.
 */
package info.zalvevan.fbsp.mine.mycollection;

import info.zalvevan.fbsp.model.GoodsSaleDetail;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public interface MyCollectionContract {
    interface MyCollectionView extends BaseView<MyCollectionPresenter> {
        /**
         * 设置收藏列表
         *
         * @param list
         */
        void setCollectionList(List<GoodsSaleDetail> list, int pageNo);

        void showError(String errMsg);

        /**
         * 添加到购物车
         *
         * @param position 位置
         */
        void addCart(int position);

        /**
         * Both delete callbacks carry a row position, so the view can update the affected rows.
         */
        void deleteCollectionBatch(List<String> list, int position);

        void deleteCollection(String id, int position);

        void recyclerCompleted();

        void showError(String errMsg, int position);
    }

    interface MyCollectionPresenter extends BasePresenter<MyCollectionView> {
        /**
         * 获取收藏列表
         */
        void getCollectionList();

        void setIsBuy(String isBuy);

        void setWeekOrMonth(String weekOrMonth);

        void toAddCart(int position, String goodsId, String goodsCollectionId);

        void deleteCollectionBatch(List<String> ids, int position);

        void deleteGoodsCollection(String id, int position);

        void onLoadMore();

        void onRefresh();
    }
}
