/*
 * Declares a view that reacts to a network error and receives a partner update package, and a
 * presenter that starts the partner switch.
 */
package info.zalvevan.fbsp.mine.mypartner;

import info.zalvevan.fbsp.pack.UpdatePartnerPackage;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class PartnerAdvertContract {
    interface PartnerAdvertView extends BaseView<PartnerAdvertPresenter> {
        public void doNetError();
        public void switchPartner(UpdatePartnerPackage partnerPackage);
    }

    interface PartnerAdvertPresenter extends BasePresenter<PartnerAdvertView> {
        public void toSwitchPartner();
    }


}
