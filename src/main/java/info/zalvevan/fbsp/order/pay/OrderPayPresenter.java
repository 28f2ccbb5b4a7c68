/*
 * Presenter behind the cashier screen, sending two kinds of HTTP request. setBeginPay sends the
 * order number and payment type and passes the returned payment string to the view's setBeginPay.
 * appPayOrderQuery asks for the payment result of an order and reports it through setPayOrder.
 * Each request shows a progress dialog that an outside touch cannot close, and both the result and
 * fault callbacks dismiss it.
 */
package info.zalvevan.fbsp.order.pay;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.OrderSurePay;
import info.zalvevan.fbsp.pack.BeginPayPack;
import info.zalvevan.fbsp.pack.OrderSurePayPack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class OrderPayPresenter extends AbsBasePresenter<OrderPayContract.OrderPayView>
    implements OrderPayContract.OrderPayPresenter{

  @Override
  public void setBeginPay(String ordersNo, String paymentType) {
    // The dialog is shown before the request and dismissed in whichever callback runs.
    final ProgressDialog dialog = new ProgressDialog(getContext());
    dialog.setMessage("正在生成支付订单，请稍等");
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();

    BeginPayPack pack = new BeginPayPack();
    pack.setOrdersNo(ordersNo);
    pack.setPaymentType(paymentType);
    HttpComm.request(pack, new ResultListener<String>() {
      @Override
      public void result(String result, List<Error> errors) {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
        // The errors list is not checked, so the view gets whatever result string came back.
        mView.setBeginPay(result);
      }

      @Override
      public void fault(Error error) {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
        mView.showError(error.getMessage());
      }
    });
  }

  @Override
  public void appPayOrderQuery(String orderNo) {
    final ProgressDialog dialog = new ProgressDialog(getContext());
    dialog.setMessage("正在获取数据，请稍等");
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();

    OrderSurePayPack pack = new OrderSurePayPack();
    pack.setOrderNo(orderNo);
    HttpComm.request(pack, new ResultListener<OrderSurePay>() {
      @Override
      public void result(OrderSurePay result, List<Error> errors) {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
        // Success is reported as true whether or not the errors list is empty.
        mView.setPayOrder(result, true);
      }

      @Override
      public void fault(Error error) {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
        // On fault the view first shows the error message, then setPayOrder shows its own failure
        // toast and navigates on, and finally toLive posts LivePayEvent(-1).
        mView.showError(error.getMessage());
        mView.setPayOrder(null, false);
        mView.toLive();
      }
    });
  }
}
