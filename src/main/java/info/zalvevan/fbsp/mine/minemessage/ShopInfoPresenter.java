/*
 * Loads a store's details and saves its edited profile and media through HttpComm, reporting back
 * to ShopInfoView. Loading shows a ProgressDialog that both of its callbacks dismiss; saving shows
 * no dialog.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.GetShopInfo;
import info.zalvevan.fbsp.pack.GetShopInfoPackage;
import info.zalvevan.fbsp.pack.UpdateStoreImgAndVideoPack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class ShopInfoPresenter extends AbsBasePresenter<ShopInfoContract.ShopInfoView> implements ShopInfoContract.ShopInfoPresenter {

    /**
     * Created on the first load and kept, so repeated loads share one dialog.
     */
    private ProgressDialog mDialog;
    @Override
    public void toGetStoreByUserId(int storeId) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        GetShopInfoPackage gsip = new GetShopInfoPackage();
        gsip.setStoreId(storeId);
        HttpComm.request(gsip, new ResultListener<GetShopInfo>() {

            @Override
            public void result(GetShopInfo data, List<Error> errs) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The result is passed on as it is, null included, so getStoreByUserId must handle
                // a null GetShopInfo.
                mView.getStoreByUserId(data);

            }

            @Override
            public void fault(Error err) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The view gets a fixed message here; the error's own text is not passed on.
                mView.onError("店铺信息加载失败");
            }
        });
    }

    @Override
    public void toUpdateStoreImgAndVideo(int StoreId,String imgs,String videos, String firstVideoImg, String headerUrl, String storeName,
                                         String storePhone, String storeTelephone, String weixin,
                                         String storeArea, String storeAddress,String city, final int pictureType) {
        // The twelve arguments other than pictureType are copied into the pack; pictureType only
        // steers the callback.
        UpdateStoreImgAndVideoPack usiavk = new UpdateStoreImgAndVideoPack();
        usiavk.setStoreId(StoreId);
        usiavk.setImgs(imgs);
        usiavk.setVideos(videos);
        usiavk.setStoreHeaderUrl(headerUrl);
        usiavk.setStoreName(storeName);
        usiavk.setStorePhone(storePhone);
        usiavk.setStoreTelephone(storeTelephone);
        usiavk.setWeixin(weixin);

        usiavk.setStoreArea(storeArea);
        usiavk.setStoreAddress(storeAddress);
        usiavk.setCity(city);
        usiavk.setStoreVideoFristImg(firstVideoImg);

        HttpComm.request(usiavk, new ResultListener() {
            @Override
            public void result(Object data, List errs) {
                // pictureType 1 saves silently with no success callback, and any other value calls
                // upLoadSuccess; failures reach the view whatever the type.
                if(pictureType ==1){
                    return;
                }
                mView.upLoadSuccess();
            }

            @Override
            public void fault(Error err) {
                mView.onError(err.getMessage());
            }
        });



    }
}
