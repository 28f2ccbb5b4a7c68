/*
 * Pairs the advert screen's presenter and view: the presenter fetches a short URL and paged
 * adverts, and the view receives the short URL, each page with its page number, or an error
 * message.
 */
package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.model.GetGoodsAdPage;
import info.zalvevan.fbsp.model.ShortUrl;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class MyAdvertContract {

    public interface MyAdvertPresenter extends BasePresenter<MyAdvertView> {
        void toGetShortUrl(String longUrl);

        void toGetGoodsAdPage();

        void onRefresh();

        void onLoadMore();
    }

    public interface MyAdvertView extends BaseView<MyAdvertPresenter> {
        void getShortUrl(ShortUrl shortUrl);

        void getGoodsAdPage(List<GetGoodsAdPage> getGoodsAdPages, int pageNo);

        void getDataError(String message);
    }
}
