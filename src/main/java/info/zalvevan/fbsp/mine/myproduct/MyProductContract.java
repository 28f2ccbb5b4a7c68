/*
 * Pairs the operations the product screen asks of its presenter with the calls the presenter makes
 * back into the screen after each network reply. The pageNo returned with each list tells the view
 * to replace its rows when it is 0 and to append them otherwise.
 */
package info.zalvevan.fbsp.mine.myproduct;

import info.zalvevan.fbsp.model.MyGoodsPage;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class MyProductContract {
    interface MyProductView extends BaseView<MyProductPresenter> {
        void myGoodsPage(List<MyGoodsPage> data,int pageNo);

        void myGoodsSoldPage(List<MyGoodsPage> data,int pageNo);

        void onError(String error);

        void onShangjiaError(String error);

        void goodsDownShelvers(int position);

        void goodsUpShelvers(int position);
    }

    interface MyProductPresenter extends BasePresenter<MyProductView> {
        void onRefresh();

        void onLoadMore();

        void onTabClick(int type);

        void toMyGoodsPage(int type);

        void toMyGoodsSold(int type);

        void toGoodsDownShelvers(int position,String goodsId);

        void toGoodsUpShelvers(int position,String goodsId);
    }
}
