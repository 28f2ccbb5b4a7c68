/*
 * Runs the store-area query for ShopChooseFragment, shows a progress dialog while it runs, and
 * hands the result or the error message back to the view.
 */
package info.zalvevan.fbsp.home.shopchoose;

import android.app.ProgressDialog;
import android.text.TextUtils;

import info.zalvevan.fbsp.model.FindByStoreArea;
import info.zalvevan.fbsp.pack.FindByStoreAreaPack;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class ShopChoosePresenter extends AbsBasePresenter<ShopChooseContract.ShopChooseView> implements ShopChooseContract.ShopChoosePresenter {
    /**
     * One dialog is created on the first call and reused for later queries; both callbacks dismiss
     * it if it is showing.
     */
    private ProgressDialog mDialog;
    @Override
    public void findByStoreArea(String city, String longitude, String latitude) {
        if (mDialog==null){
            mDialog=new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        FindByStoreAreaPack storeAreaPack=new FindByStoreAreaPack();
        // An empty city is left unset, while latitude and longitude are always set, even when null
        // because no location is known.
        if (!TextUtils.isEmpty(city))
        storeAreaPack.setStoreArea(city);
        storeAreaPack.setLatitude(latitude);
        storeAreaPack.setLongitude(longitude);
        HttpComm.request(storeAreaPack, new ResultListener<FindByStoreArea>() {
            @Override
            public void result(FindByStoreArea findByStoreArea, List<io.cess.comm.http.Error> errors) {
                if (mDialog!=null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
                // The result is passed on even when null, and setByStoreArea does the emptiness
                // check.
                mView.setByStoreArea(findByStoreArea);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if (mDialog!=null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });
    }
}
