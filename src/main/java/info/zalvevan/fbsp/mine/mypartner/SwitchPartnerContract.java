/*
 * Pairs the partner-search view with its presenter. The presenter takes search text, load-more and
 * refresh, and the view gets either the found partners or an error message.
 */
package info.zalvevan.fbsp.mine.mypartner;

import info.zalvevan.fbsp.model.SwitchPartner;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class SwitchPartnerContract {
    interface SwitchPartnerPresenter extends BasePresenter<SwitchPartnerView> {
        void toSwitchPartner(String search);

        void onLoadMore();

        void onRefresh();
    }

    interface SwitchPartnerView extends BaseView<SwitchPartnerPresenter> {
        void switchPartner(List<SwitchPartner> list);

        void onError(String msg);
    }
}
