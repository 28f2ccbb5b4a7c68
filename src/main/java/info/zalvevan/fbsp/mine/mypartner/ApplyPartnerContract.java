/*
 * Declares the presenter and view interfaces for applying to become a partner: the search, add,
 * update and partner-add requests pair by name with view callbacks, the two image requests have
 * none, and failures reach the view through onError.
 */
package info.zalvevan.fbsp.mine.mypartner;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class ApplyPartnerContract {
    interface ApplyPartnerPresenter extends BasePresenter<ApplyPartnerView> {
        void toPartnerUserBySearch();

        /**
         * Updating takes the same fields in the same order, except that userId is an int there.
         */
        void toAddPartner(int id, int isPartner, int franchiseeId, int bankCardBindStatus, int idCardStatus, String storeId, String userId, String backUserName, String mobile, String weixin, String userAddress, String remarks, String cardholder, String bankCard, String bank, String subBank);

        void toUpdatePartner(int id, int isPartner, int franchiseeId, int bankCardBindStatus, int idCardStatus, String storeId, int userId, String backUserName, String mobile, String weixin, String userAddress, String remarks, String cardholder, String bankCard, String bank, String subBank);

        void toGetFrontImage(String url);

        void toGetBackImage(String url);

        /**
         * Takes the same parameters, in the same order and types, as toAddPartner.
         */
        void toPartnerAddPartner(int id, int isPartner, int franchiseeId, int bankCardBindStatus, int idCardStatus, String storeId, String userId, String backUserName, String mobile, String weixin, String userAddress, String remarks, String cardholder, String bankCard, String bank, String subBank);
    }

    /**
     * Every callback here takes no arguments, so the view receives no result data through them.
     */
    interface ApplyPartnerView extends BaseView<ApplyPartnerPresenter> {
        void partnerUserBySearch();

        void addPartner();

        void updatePartner();

        void partnerAddPartner();

        void onError(io.cess.comm.http.Error error);
    }
}
