/*
 * Forwards the layout's store-pick and confirm click actions to the presenter methods of the same
 * name.
 */
package info.zalvevan.fbsp.order.express;

import io.cess.core.mvvm.AbsActionHandler;

public class ExpressWayHandler extends AbsActionHandler<ExpressWayContract.ExpressWayPresenter> {
    public void startAddress() {
        mPresenter.startAddress();
    }

    public void startConfirm() {
        mPresenter.startConfirm();
    }
}
