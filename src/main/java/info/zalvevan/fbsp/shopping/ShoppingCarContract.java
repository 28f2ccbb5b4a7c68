/*
 * Declares the two sides of the shopping-cart screen: ShoppingCarPresent takes the cart requests
 * (fetch, refresh, load more, update checked state, batch delete, add to collection), and
 * ShoppingCarView receives their results. Each interface names the other as its type parameter, so
 * a view and a presenter are bound as a pair.
 */
package info.zalvevan.fbsp.shopping;

import android.content.Context;

import info.zalvevan.fbsp.model.ShoppingCarBuyGoods;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class ShoppingCarContract  {
    interface ShoppingCarView extends BaseView<ShoppingCarPresent> {
        void onRefresh();

        void onLoadMore();

        void getShoppingCarGoods(List<ShoppingCarBuyGoods> shoppingCarBuyGoods);

        void recyclerCompleted();

        void getShopCartError();

        void notifyDeleteBatchCart(List<String> goodsId);

        void onError(String cartError);

        void addConllection(List<String> goodsId);
    }

    interface ShoppingCarPresent extends BasePresenter<ShoppingCarView> {
        void onRefresh();

        void onLoadMore();

        void toGetShoppingCarGoods();
        /**
         * isChecked is passed as an int flag together with the goods ids, not as a boolean.
         */
        void toUpdateGoodsCart(List<String> goodsId,int isChecked);
        void toDeleteBatchCart(List<String> goodsId);
        void addConllection(Context context,List<String> goodsId);
    }
}
