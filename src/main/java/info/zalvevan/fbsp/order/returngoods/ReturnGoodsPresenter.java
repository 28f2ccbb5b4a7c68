/*
 * Turns the return-goods form into HTTP requests and passes the outcome to the view. A new return
 * needs a non-empty reason, and a supplement needs a non-empty waybill number. Each of these two
 * submits shows one shared progress dialog, dismisses it in either callback, and on success calls
 * returnGoods with the goods serial it was given. The address lookup shows no dialog and passes
 * its result, or the failure message, straight to the view.
 */
package info.zalvevan.fbsp.order.returngoods;

import android.app.ProgressDialog;
import android.text.TextUtils;

import info.zalvevan.fbsp.model.ReturnAddress;
import info.zalvevan.fbsp.pack.AddReturnGoodsMsgPack;
import info.zalvevan.fbsp.pack.GetReturnAddressPack;
import info.zalvevan.fbsp.pack.supplementReturnGoodsMsg;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class ReturnGoodsPresenter extends AbsBasePresenter<ReturnGoodsContract.ReturnGoodsView> implements ReturnGoodsContract.ReturnGoodsPresenter {
    /**
     * Created on the first submit and reused after that; both submit methods reset its message
     * before showing it.
     */
    private ProgressDialog mDialog;

    @Override
    public void addReturnGoodsMsg(String orderNo, final String goodsSerial, String sendThNumber, String returnGoodsReason) {
        // The waybill number is not checked here, so a new return may be sent with an empty one.
        if (TextUtils.isEmpty(returnGoodsReason)) {
            mView.showError("请选择退货原因");
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        AddReturnGoodsMsgPack pack = new AddReturnGoodsMsgPack();
        pack.setOrderNo(orderNo);
        pack.setGoodsSerial(goodsSerial);
        pack.setSendThNumber(sendThNumber);
        pack.setReturnGoodsReason(returnGoodsReason);
        HttpComm.request(pack, new ResultListener<String>() {
            @Override
            public void result(String result, List<Error> errors) {
                // Dismissed in both callbacks so the dialog is not left showing after the request
                // ends.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The fragment pops back with the goodsSerial captured from this call, not with
                // any value from the response.
                mView.returnGoods(goodsSerial);

            }

            @Override
            public void fault(Error e) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(e.getMessage());
            }
        });
    }

    @Override
    public void supplementReturnGoodsMsg(final String orderNo, String sendThNumber, final String goodsSerial) {
        // Only the waybill number is checked; the reason is not part of this request.
        if (TextUtils.isEmpty(sendThNumber)) {
            mView.showError("运单号不能为空");
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        supplementReturnGoodsMsg msg = new supplementReturnGoodsMsg();
        msg.setOrderNo(orderNo);
        msg.setSendThNumber(sendThNumber);
        msg.setGoodsSerial(goodsSerial);
        HttpComm.request(msg, new ResultListener<String>() {
            @Override
            public void result(String result, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.returnGoods(goodsSerial);
            }

            @Override
            public void fault(Error e) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(e.getMessage());
            }
        });
    }

    @Override
    public void getReturnAddress() {
        HttpComm.request(new GetReturnAddressPack(), new ResultListener<ReturnAddress>() {
            @Override
            public void result(ReturnAddress returnAddress, List<Error> errors) {
                // The result is passed on unchecked; the view's setReturnAddress skips an empty
                // address.
                mView.setReturnAddress(returnAddress);
            }

            @Override
            public void fault(Error e) {
                mView.showError(e.getMessage());
            }
        });
    }
}
