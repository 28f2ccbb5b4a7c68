package info.zalvevan.fbsp.mine.mypartner;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

/**
 * Pairs the presenter and view for the partner application screen.
 */
public class ApplyPartnerContract {
    interface ApplyPartnerPresenter extends BasePresenter<ApplyPartnerView> {
        void toPartnerUserBySearch();

        /**
         * Adding takes a userCode. Updating takes a partnerId instead, placed right after the
         * name, so check the argument order when switching between the two calls.
         */
        void toAddPartner(int partnerType, int provinceId, int cityId, int countyId, int areaId, String partnerPrivateName, String partnerPrivatePhone, String partnerPrivateIcard, String partnerPrivateAddress, String partnerPrivateBankName, String partnerPrivateBankNumber, String partnerPrivateBankBranch, String partnerPrivateIcardImgA, String partnerPrivateIcardImgB, String userCode, String verifyMessage);

        void toUpdatePartner(int partnerType, int provinceId, int cityId, int countyId, int areaId, String partnerPrivateName, int partnerId, String partnerPrivatePhone, String partnerPrivateIcard, String partnerPrivateAddress, String partnerPrivateBankName, String partnerPrivateBankNumber, String partnerPrivateBankBranch, String partnerPrivateIcardImgA, String partnerPrivateIcardImgB, String verifyMessage);

        void toGetFrontImage(String url);

        void toGetBackImage(String url);

        /**
         * Takes the same arguments, in the same order, as toAddPartner.
         */
        void toPartnerAddPartner(int partnerType, int provinceId, int cityId, int countyId, int areaId, String partnerPrivateName, String partnerPrivatePhone, String partnerPrivateIcard, String partnerPrivateAddress, String partnerPrivateBankName, String partnerPrivateBankNumber, String partnerPrivateBankBranch, String partnerPrivateIcardImgA, String partnerPrivateIcardImgB, String userCode, String verifyMessage);
    }

    interface ApplyPartnerView extends BaseView<ApplyPartnerPresenter> {
        void partnerUserBySearch();

        void addPartner();

        void updatePartner();

        void partnerAddPartner();

        /**
         * The single error path for every presenter request above.
         */
        void onError(io.cess.comm.http.Error error);
    }
}
