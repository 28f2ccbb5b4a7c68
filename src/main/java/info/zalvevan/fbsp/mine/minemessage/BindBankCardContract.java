/*
 * Declares the contract for the bank-card binding screen. The presenter fetches the stored card
 * info or submits new details, and the view receives the fetched info, a success callback, or an
 * error message.
 */
package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.model.GetBankInfo;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class BindBankCardContract {
    interface BindBankCardView extends BaseView<BindBankCardPresenter> {
        void bindBankCard();
        void getBankInfo(GetBankInfo getBankInfo);
        void onError(String message);
    }

    interface BindBankCardPresenter extends BasePresenter<BindBankCardView> {
        void toGetBankInfo();

        void toBindBankCard(int bankCardBindStatus,String cardholder, String bankCard, String bank, String subBank);

    }

}
