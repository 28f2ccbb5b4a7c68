/*
 * Pairs a presenter that looks up pickup stores by area and coordinates with a view that shows the
 * result or an error message.
 */
package info.zalvevan.fbsp.order.storeitsel;

import info.zalvevan.fbsp.model.FindByStoreArea;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

/**
 * Description :   门店自提三个Mvp文件
 */

public interface StoreItselfContract {
    /**
     * 门店自提Presenter
     */
    interface StoreItselfPresenter extends BasePresenter<StoreItselfView> {
        /**
         * Any argument may be null; the fragment passes nulls when it has no saved store and no
         * location.
         */
        void findByStoreArea(String storeArea,String longitude,String latitude); //根据区域地址获取区域门店自提点
    }

    /**
     * 门店自提View
     */
    interface StoreItselfView extends BaseView<StoreItselfPresenter> {
        void showError(String errMsg);  //出现错误时弹框显示错误信息
        void setByStoreArea(FindByStoreArea findByStoreArea); //刷新界面
    }

}
