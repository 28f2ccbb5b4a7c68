/*
 * Runs the three network requests of the activity order screen through HttpComm and forwards each
 * result, or the error's message, to the view. getGoodsActive and addActivityOrder share one
 * ProgressDialog. Each shows it before its request and dismisses it in both the success and fault
 * callbacks. getFindUserAddressList shows no dialog.
 */
package info.zalvevan.fbsp.action.order;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.pack.AddActivityOrderPack;
import info.zalvevan.fbsp.pack.FindUserAddressListPackage;
import info.zalvevan.fbsp.pack.GetGoodsActivePack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class ActiveOrderPresenter extends AbsBasePresenter<ActiveOrderContract.ActiveOrderView> implements ActiveOrderContract.ActiveOrderPresenter {

    /**
     * Created on first use from getContext() and reused afterwards. Because two requests share it,
     * whichever finishes first dismisses it for both.
     */
    private ProgressDialog mDialog;


    @Override
    public void addActivityOrder(String ordersPerson, String ordersAddress,
                                 String ordersPhone, List<String> goodsIds,long endDate) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        AddActivityOrderPack addActivityOrderPack=new AddActivityOrderPack();
        addActivityOrderPack.setOrdersAddress(ordersAddress);
        addActivityOrderPack.setOrdersPhone(ordersPhone);
        addActivityOrderPack.setOrdersPerson(ordersPerson);
        // Invoice type, payment type, distribution type and the live-order flag are fixed here.
        // Only the person, address, phone, goods ids and end date come from the caller.
        addActivityOrderPack.setOrdersInvoiceType(0);
        addActivityOrderPack.setPaymentType(0);
        addActivityOrderPack.setDistributionType(0);
        addActivityOrderPack.setGoodsIds(goodsIds);
        addActivityOrderPack.setIsLiveOrder("0");
        addActivityOrderPack.setEndDate(endDate);

        HttpComm.request(addActivityOrderPack, new ResultListener<AddOrderContent>() {
            @Override
            public void result(AddOrderContent content, List<Error> errors) {

                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The content is forwarded as received, and the errors list is not read. The view
                // then opens the payment screen.
                mView.setActivityOrder(content);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The view shows the fault message as a toast.
                mView.show(error.getMessage());
            }
        });

    }

    @Override
    public void getFindUserAddressList() {

        HttpComm.request(new FindUserAddressListPackage(), new ResultListener<List<FindUserAddressBean>>() {
            @Override
            public void result(List<FindUserAddressBean> list, List<Error> errors) {
                // The list is passed on even when null. The view's isEmpty check turns null or
                // empty into the no-address state.
                mView.findUserAddressList(list);
            }
            @Override
            public void fault(Error error) {
                mView.show(error.getMessage());
            }
        });
    }

    @Override
    public void getGoodsActive(String goodsId) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        GetGoodsActivePack getGoodsActivePack=new GetGoodsActivePack();
        // The caller's goods id becomes the request id. The fragment always passes "1".
        getGoodsActivePack.setId(goodsId);
        HttpComm.request(getGoodsActivePack, new ResultListener<GoodsSaleDetail>() {
            @Override
            public void result(GoodsSaleDetail goodsSaleDetail, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The errors list is ignored. The view fills the binding even when the detail is
                // empty.
                mView.resultOrderDetail(goodsSaleDetail);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.show(error.getMessage());
            }
        });
    }
}
