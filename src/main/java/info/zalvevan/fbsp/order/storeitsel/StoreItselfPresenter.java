/*
 * Builds a store-area request from the view's arguments, sends it with HttpComm, and hands the
 * parsed response or the fault message back to the view.
 */
package info.zalvevan.fbsp.order.storeitsel;

import android.text.TextUtils;

import info.zalvevan.fbsp.model.FindByStoreArea;
import info.zalvevan.fbsp.pack.FindByStoreAreaPack;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

/**
 * Description : 门店自提功能逻辑实现
 */

public class StoreItselfPresenter extends AbsBasePresenter<StoreItselfContract.StoreItselfView>
        implements StoreItselfContract.StoreItselfPresenter{
    @Override
    public void findByStoreArea(String storeArea, String longitude, String latitude) {
        FindByStoreAreaPack findByStoreAreaBean = new FindByStoreAreaPack();
        // Null and empty areas both leave storeArea unset, while latitude and longitude are set as
        // given, null included.
        if(!TextUtils.isEmpty(storeArea)){
            findByStoreAreaBean.setStoreArea(storeArea);
        }
        findByStoreAreaBean.setLatitude(latitude);
        findByStoreAreaBean.setLongitude(longitude);

        HttpComm.request(findByStoreAreaBean, new ResultListener<FindByStoreArea>() {
            @Override
            public void result(FindByStoreArea data, List<io.cess.comm.http.Error> error) {
                // The error list is not inspected; data goes straight to the view, which itself
                // ignores an empty result.
                mView.setByStoreArea(data);

            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                mView.showError(error.getMessage());
            }
        });
    }
}
