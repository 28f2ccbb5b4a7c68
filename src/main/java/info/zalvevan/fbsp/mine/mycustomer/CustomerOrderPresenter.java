/*
 * Presenter for that pair, adding nothing to AbsBasePresenter.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import io.cess.core.mvvm.AbsBasePresenter;

public class CustomerOrderPresenter extends AbsBasePresenter<CustomerOrderContract.CustomerOrderView> implements CustomerOrderContract.CustomerOrderPresenter{
}
