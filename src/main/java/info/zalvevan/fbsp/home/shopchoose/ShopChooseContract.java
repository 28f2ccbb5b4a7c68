/*
 * Pairs the shop-choice view and presenter interfaces; both are package-private, so only types in
 * this package can implement them, as ShopChooseFragment and ShopChoosePresenter do.
 */
package info.zalvevan.fbsp.home.shopchoose;

import info.zalvevan.fbsp.model.FindByStoreArea;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class ShopChooseContract {

    interface ShopChooseView extends BaseView<ShopChoosePresenter>{
        void setByStoreArea(FindByStoreArea findByStoreArea);
        void showError(String msg);
    }

    interface ShopChoosePresenter extends BasePresenter<ShopChooseView>{
        void findByStoreArea(String city,String longitude,String latitude);
    }
}
