/*
 * Declares the delivery-method screen's contract. The view shows errors and refreshes the store
 * block. The presenter opens store selection and confirms the chosen mode.
 */
package info.zalvevan.fbsp.order.express;

import android.content.Context;

import io.cess.core.mvvm.BaseBindView;
import io.cess.core.mvvm.BasePresenter;

public interface ExpressWayContract {

    interface ExpressWayPresenter extends BasePresenter<ExpressWayView> {
         void startAddress();

         void startConfirm();

         void initView(Context context);

    }
    interface ExpressWayView extends BaseBindView<ExpressWayPresenter, ExpressWayViewModel, ExpressWayHandler> {

        void showError(String error);

        void setAddress();

        Context getContext();
    }
}
