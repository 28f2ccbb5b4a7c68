/*
 * Runs the two network calls of the bank-card screen and reports the results to the view. Both
 * calls share one ProgressDialog. It is created on first use, shown before each request, and
 * dismissed in either callback if still showing.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.GetBankInfo;
import info.zalvevan.fbsp.pack.BindBankPackage;
import info.zalvevan.fbsp.pack.GetBankInfoPackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class BindBankCardPresenter extends AbsBasePresenter<BindBankCardContract.BindBankCardView> implements BindBankCardContract.BindBankCardPresenter {
    private ProgressDialog mDialog;

    @Override
    public void toGetBankInfo() {
        // Created lazily and reused, so a second request reshows the same dialog with its message
        // reset.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        GetBankInfoPackage getBankInfoPackage = new GetBankInfoPackage();
        HttpComm.request(getBankInfoPackage, new ResultListener() {
            @Override
            public void result(Object o, List list) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // A null result leaves the view untouched. The fault branch below also tells the
                // view nothing, so a failed fetch just leaves the form in its default state.
                if (o != null)
                    mView.getBankInfo((GetBankInfo) o);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void toBindBankCard(int bankCardBindStatus,String cardholder, String bankCard, String bank, String subBank) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        BindBankPackage bankPackage = new BindBankPackage();
        bankPackage.setBank(bank);
        bankPackage.setBankCard(bankCard);
        // The status is forwarded exactly as the fragment passed it, alongside the four text
        // fields.
        bankPackage.setBankCardBindStatus(bankCardBindStatus);
        bankPackage.setCardholder(cardholder);
        bankPackage.setSubBank(subBank);
        HttpComm.request(bankPackage, new ResultListener() {
            @Override
            public void result(Object o, List list) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Success is reported whatever the result object holds; the fragment then shows
                // its save toast and pops the screen.
                mView.bindBankCard();
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Unlike the fetch, a failed bind is reported so the fragment can toast the error
                // message.
                mView.onError(error.getMessage());
            }
        });
    }
}
