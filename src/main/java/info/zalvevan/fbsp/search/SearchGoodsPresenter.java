/*
 * Fetches paged search results and hot words over HttpComm for the search view. It remembers the
 * last search text and the current page number, and getSearchContent requests that page. onRefresh
 * resets the page to 0 and onLoadMore advances it, and both repeat the last text. Results and
 * errors go back to the view tagged with the page that was requested.
 */
package info.zalvevan.fbsp.search;

import android.text.TextUtils;
import android.widget.Toast;

import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.model.SearchHot;
import info.zalvevan.fbsp.pack.SearchGoodsPack;
import info.zalvevan.fbsp.pack.SearchHotWordPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class SearchGoodsPresenter extends AbsBasePresenter<SearchGoodsContract.SearchGoodsView> implements SearchGoodsContract.SearchGoodsPresenter {
    private int currentPage = 0;
    private String text;

    @Override
    public void getSearchContent(final String text) {
        // A new term restarts at page 0; repeating the same term keeps the page set by onRefresh
        // or onLoadMore.
        if (!TextUtils.equals(text, this.text)){
            currentPage = 0;
        }
        this.text = text;
        if (TextUtils.isEmpty(text)){
            Toast.makeText(getContext(),"请先输入搜索内容",Toast.LENGTH_SHORT).show();
            return;
        }

        SearchGoodsPack searchGoodsPack = new SearchGoodsPack();
        searchGoodsPack.setParam(text);
        searchGoodsPack.setPageSize(20);
        // The page is captured so that callbacks report the page this request asked for, even if
        // currentPage moves meanwhile.
        final int page = currentPage;
        searchGoodsPack.setPageNo(page);
        HttpComm.request(searchGoodsPack, new ResultListener<Page<GoodsSaleDetail>>() {
            @Override
            public void result(Page<GoodsSaleDetail> goodsSaleDetailPage, List<Error> errorList) {
                if (!DataTypeUtils.isEmpty(goodsSaleDetailPage)){
                    mView.setSearchContent(goodsSaleDetailPage.getList(),page);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                mView.recyclerCompleted();
                // Undoes a failed load-more so that the next one asks for the same page: a
                // load-more from 0 to 1 that fails sets currentPage back to 0, so the next
                // load-more requests 1 again. This is skipped if currentPage has changed since.
                if (page > 0 && currentPage == page){
                    currentPage--;
                }
                mView.showError(error.getMessage(),page);

            }
        });

    }

    @Override
    public void getSearchHotWord() {
        SearchHotWordPack hotWordPack = new SearchHotWordPack();
        HttpComm.request(hotWordPack, new ResultListener<List<SearchHot>>() {
            @Override
            public void result(List<SearchHot> searchHots, List<Error> errorList) {
                if (!DataTypeUtils.isEmpty(searchHots)){
                    mView.setSearchHotWord(searchHots);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                mView.recyclerCompleted();
                // Reports with the current page, so a hot-word failure at page 0 shows the full
                // error state.
                mView.showError(error.getMessage(),currentPage);

            }
        });
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        getSearchContent(text);
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        getSearchContent(text);
    }
}
