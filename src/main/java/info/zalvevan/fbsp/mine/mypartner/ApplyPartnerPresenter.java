/*
 * Sends the partner form to the server in one of three request kinds: add, partner-add or update.
 * Each submit method shows one shared progress dialog, copies its arguments into a request
 * package, and adds the two stored ID card image URLs. It then sends the package through HttpComm
 * asynchronously. Both callbacks dismiss the dialog before notifying the view. toGetFrontImage and
 * toGetBackImage only store URLs, so they must run before a submit for the images to be included;
 * otherwise the package carries null for them.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.pack.AddPartnerPackage;
import info.zalvevan.fbsp.pack.PartnerAddPartnerPackage;
import info.zalvevan.fbsp.pack.UpdatePartnerPackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class ApplyPartnerPresenter extends AbsBasePresenter<ApplyPartnerContract.ApplyPartnerView>
        implements ApplyPartnerContract.ApplyPartnerPresenter
{
    /**
     * Shared by all three submit methods. It is created on the first submit and reused afterwards,
     * so two overlapping requests share one dialog, and the first callback to arrive dismisses it.
     */
    private ProgressDialog mDialog;
    /**
     * Written only by toGetFrontImage and read by all three submit methods when they build their
     * packages.
     */
    private String idCardUrl;//身份证正面图片地址
    /**
     * Written only by toGetBackImage and, like idCardUrl, copied into each package at submit time.
     */
    private String conIdCardUrl;//身份证背面图片地址

    @Override
    public void toAddPartner(int id, int isPartner, int franchiseeId, int bankCardBindStatus, int idCardStatus,
                             String storeId, String userId, String backUserName, String mobile,
                             String weixin, String userAddress, String remarks, String cardholder,
                             String bankCard, String bank, String subBank)
    {
        // getContext() is read only here on first use, so the presenter must already be attached
        // to its view when the first submit happens.
        if (mDialog == null) mDialog = new ProgressDialog(getContext());
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        // Apart from the two image URLs, which come from the fields, the package is built only
        // from the arguments, in the order they are declared.
        final AddPartnerPackage app = new AddPartnerPackage();
        app.setId(id);
        app.setIsPartner(isPartner);
        app.setFranchiseeId(franchiseeId);
        app.setBankCardBindStatus(bankCardBindStatus);
        app.setIdCardStatus(idCardStatus);
        app.setStoreId(storeId);
        app.setUserId(userId);
        app.setBackUserName(backUserName);
        app.setMobile(mobile);
        app.setWeixin(weixin);
        app.setUserAddress(userAddress);
        app.setRemarks(remarks);
        app.setCardholder(cardholder);
        app.setBankCard(bankCard);
        app.setBank(bank);
        app.setSubBank(subBank);
        // This is whatever toGetFrontImage last stored; if it was never called, null is sent.
        app.setIdCardUrl(idCardUrl);
        app.setConIdCardUrl(conIdCardUrl);
        // The request is asynchronous, so this method returns while the dialog is still showing;
        // the callbacks below close it.
        HttpComm.request(app, new ResultListener()
        {
            @Override
            public void result(Object result, List list)
            {
                // The isShowing check makes the dismiss a no-op when the dialog has already been
                // closed.
                if(mDialog!=null && mDialog.isShowing()) mDialog.dismiss();
                // The result object and list are ignored; the view is only told that the add
                // finished.
                mView.addPartner();
            }

            @Override
            public void fault(io.cess.comm.http.Error error)
            {
                if(mDialog!=null && mDialog.isShowing()) mDialog.dismiss();
                // The library's Error is passed through unchanged, so the view decides how to
                // report the failure.
                mView.onError(error);
            }
        });
    }

    @Override
    public void toPartnerUserBySearch()
    {

    }

    /**
     * Same flow as toAddPartner, but it builds a PartnerAddPartnerPackage and reports success
     * through partnerAddPartner.
     */
    @Override
    public void toPartnerAddPartner(int id, int isPartner, int franchiseeId, int bankCardBindStatus, int idCardStatus, String storeId,
                                    String userId, String backUserName, String mobile, String weixin, String userAddress,
                                    String remarks, String cardholder, String bankCard, String bank, String subBank)
    {
        if (mDialog == null) mDialog = new ProgressDialog(getContext());
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        final PartnerAddPartnerPackage papp = new PartnerAddPartnerPackage();
        papp.setId(id);
        papp.setIsPartner(isPartner);
        papp.setFranchiseeId(franchiseeId);
        papp.setBankCardBindStatus(bankCardBindStatus);
        papp.setIdCardStatus(idCardStatus);
        papp.setStoreId(storeId);

        papp.setUserId(userId);
        papp.setBackUserName(backUserName);
        papp.setMobile(mobile);
        papp.setWeixin(weixin);
        papp.setUserAddress(userAddress);
        papp.setRemarks(remarks);

        papp.setCardholder(cardholder);
        papp.setBankCard(bankCard);
        papp.setBank(bank);
        papp.setSubBank(subBank);
        papp.setIdCardUrl(idCardUrl);
        papp.setConIdCardUrl(conIdCardUrl);
        HttpComm.request(papp, new ResultListener()
        {
            @Override
            public void result(Object result, List list)
            {
                if(mDialog!=null && mDialog.isShowing()) mDialog.dismiss();
                 mView.partnerAddPartner();
            }

            @Override
            public void fault(io.cess.comm.http.Error error)
            {
                if(mDialog!=null && mDialog.isShowing()) mDialog.dismiss();
                mView.onError(error);
            }
        });
    }

    /**
     * Unlike the two add methods, userId is an int here, matching UpdatePartnerPackage.setUserId.
     */
    @Override
    public void toUpdatePartner(int id, int isPartner, int franchiseeId, int bankCardBindStatus,
                                int idCardStatus, String storeId, int userId, String backUserName,
                                String mobile, String weixin, String userAddress, String remarks,
                                String cardholder, String bankCard, String bank, String subBank)
    {

        if (mDialog == null) mDialog = new ProgressDialog(getContext());
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        final UpdatePartnerPackage upp = new UpdatePartnerPackage();

        upp.setId(id);
        upp.setIsPartner(isPartner);
        upp.setFranchiseeId(franchiseeId);
        upp.setBankCardBindStatus(bankCardBindStatus);
        upp.setIdCardStatus(idCardStatus);
        upp.setStoreId(storeId);

        upp.setUserId(userId);
        upp.setBackUserName(backUserName);
        upp.setMobile(mobile);
        upp.setWeixin(weixin);
        upp.setUserAddress(userAddress);
        upp.setRemarks(remarks);

        upp.setCardholder(cardholder);
        upp.setBankCard(bankCard);
        upp.setBank(bank);
        upp.setSubBank(subBank);
        upp.setIdCardUrl(idCardUrl);
        upp.setConIdCardUrl(conIdCardUrl);
        HttpComm.request(upp, new ResultListener()
        {
                                            @Override
                                            public void result(Object result, List list)
                                            {
                                                if(mDialog!=null && mDialog.isShowing()) mDialog.dismiss();
                                                // On success the view gets updatePartner; a failure
                                                // goes to the same onError as the other two
                                                // requests.
                                                mView.updatePartner();
                                            }

                                            @Override
                                            public void fault(io.cess.comm.http.Error error)
                                            {
                                                if(mDialog!=null && mDialog.isShowing()) mDialog.dismiss();
                                                mView.onError(error);
                                            }

        });
    }

    /**
     * Only stores the URL for the next submit; no request is sent.
     */
    @Override
    public void toGetFrontImage(String idCardUrl)
    {
        this.idCardUrl = idCardUrl;
    }

    @Override
    public void toGetBackImage(String conIdCardUrl) {
        // Overwrites any earlier back-image URL, so a later submit always uses the most recent
        // one.
        this.conIdCardUrl = conIdCardUrl;

    }
}
