/*
 * Pairs the search screen's view and presenter: the presenter loads hot words and paged results,
 * and the view shows them.
 */
package info.zalvevan.fbsp.search;

import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.SearchHot;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public interface SearchGoodsContract {

    interface SearchGoodsView extends BaseView<SearchGoodsPresenter> {


        void setSearchHotWord(List<SearchHot> searchHots);


        void recyclerCompleted();

        /**
         * currentPage is the page that failed or loaded; page 0 is the first page of a search.
         */
        void showError(String message, int currentPage);

        void setSearchContent(List<GoodsSaleDetail> goodsSaleDetails, int currentPage);
    }

    interface SearchGoodsPresenter extends BasePresenter<SearchGoodsView> {

        void getSearchContent(String text);

        void getSearchHotWord();

        void onRefresh();

        void onLoadMore();
    }
}
