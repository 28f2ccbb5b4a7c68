/*
 * Handles the delivery screen's two actions: opening the store list and returning the chosen mode
 * to the caller. A store picked from the list is saved under "Store_self" in LocalStorage and
 * copied into the view model. Confirming reads the saved entry back, so the stored store decides
 * the id that is returned.
 */
package info.zalvevan.fbsp.order.express;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import info.zalvevan.fbsp.model.StoreListVoListBean;
import info.zalvevan.fbsp.order.storeitsel.StoreItselfFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.core.Nav;
import io.cess.core.mvvm.AbsBaseBindPresenter;
import io.cess.util.LocalStorage;

public class ExpressWayPresenter extends AbsBaseBindPresenter<ExpressWayContract.ExpressWayView, ExpressWayViewModel> implements ExpressWayContract.ExpressWayPresenter {
    @Override
    public void initView(Context context) {

    }


    @Override
    public void startAddress() {
        // Without a context there is no Activity to cast for the push, so nothing opens.
        if (getContext() == null) {
            return;
        }
        Nav.push((Activity) getContext(), StoreItselfFragment.class, new Nav.Result() {
            @Override
            public void result(Object... args) {
                if (args != null && args.length > 0) {
                    StoreListVoListBean storeListVoListBean = (StoreListVoListBean) args[0];
                    // An empty or missing result leaves both the stored store and the view model
                    // unchanged.
                    if (!DataTypeUtils.isEmpty(storeListVoListBean)) {
                        // Saved first so that a later confirm or a reopened delivery screen finds
                        // this store.
                        LocalStorage.setItem("Store_self", storeListVoListBean);
                        mViewModel.setAddress(storeListVoListBean.getStoreName());
                        mViewModel.setDetailedAddress(storeListVoListBean.getStoreAddress());
                        mViewModel.setPhone(storeListVoListBean.getStorePhone());
                        mView.setAddress();
                    }
                }
            }
        });
    }

    @Override
    public void startConfirm() {
        //门店自取   的提示

        if (TextUtils.isEmpty(mViewModel.getDistribution()) || "快递平邮".equals(mViewModel.getDistribution())) {
            Nav.pop(getContext(), "快递平邮");
        } else {
            if (!DataTypeUtils.isEmpty(LocalStorage.getItem("Store_self", StoreListVoListBean.class))) {
                StoreListVoListBean storeListVoListBean = LocalStorage.getItem("Store_self", StoreListVoListBean.class);
                Nav.pop(getContext(), mViewModel.getDistribution(), storeListVoListBean.getId(), mViewModel.getAddress());
            } else {
                Toast.makeText(getContext(), "请选择门店地点", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
