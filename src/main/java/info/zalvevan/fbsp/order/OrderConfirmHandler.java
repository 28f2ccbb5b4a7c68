/*
 * Forwards four layout-bound actions to the presenter held by the base handler. The fragment sets
 * this handler on its binding, and each method passes straight through with no arguments or state.
 */
package info.zalvevan.fbsp.order;

import io.cess.core.mvvm.AbsActionHandler;

/**
 * OrderConfirmHandler.java
 */

public class OrderConfirmHandler extends AbsActionHandler<OrderConfirmContract.OrderConfirmPresenter> {

    public void startExpressDialog(){
        mPresenter.startExpressDialog();
    }

    public void startInvoiceDialog(){
        mPresenter.startInvoiceDialog();
    }

    public void startPayDialog(){
        mPresenter.startPayDialog();
    }

    public void getShippingAddress(){
        mPresenter.getShippingAddress();
    }

}
