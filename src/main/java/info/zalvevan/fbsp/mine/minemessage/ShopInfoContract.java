package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.model.GetShopInfo;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

/**
 * Contract between the store info view and its presenter: loading the store and saving its
 * images, video and contact fields.
 */
public class ShopInfoContract {

    interface ShopInfoView extends BaseView<ShopInfoPresenter> {
        void onError(String msg);

        void getStoreByUserId(GetShopInfo shopInfo);

        void upLoadSuccess();
    }

    interface ShopInfoPresenter extends BasePresenter<ShopInfoView> {
        void toGetStoreByUserId(int storeId);

        void toUpdateStoreImgAndVideo(int storeId, String imgs, String videos, String firstVideoImg, String headerUrl,
                                      String storeName, String storePhone, String storeTelephone, String weixin,
                                      String storeArea, String storeAddress, String city, int pictureType);
    }
}
