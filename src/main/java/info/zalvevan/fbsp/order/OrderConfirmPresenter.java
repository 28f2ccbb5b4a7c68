/*
 * Runs the order confirmation screen: it loads prices, collects checkout choices and submits the
 * order. initView creates the pay-method and invoice popups and keeps the live-order flag and id.
 * The express, invoice and pay dialogs write their results into the view model and into private
 * fields (invoice type, unit name and code, person name, store id). startSubmitOrder validates
 * those values, builds an AddOrderPack and sends it with HttpComm. initView must run before
 * startSubmitOrder, and the view model's distribution and information must be non-null, because
 * submission calls equals on all three.
 */
package info.zalvevan.fbsp.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import info.zalvevan.fbsp.mine.minemessage.DeliveryAddressFragment;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.model.OrderRealPriceBean;
import info.zalvevan.fbsp.order.dialog.InvoicePopWin;
import info.zalvevan.fbsp.order.dialog.PayMethodPopWin;
import info.zalvevan.fbsp.order.express.ExpressWayFragment;
import info.zalvevan.fbsp.pack.AddOrderPack;
import info.zalvevan.fbsp.pack.CalculateInvoicePack;
import info.zalvevan.fbsp.pack.FindUserAddressListPackage;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;
import io.cess.core.mvvm.AbsBaseBindPresenter;
import io.cess.util.LocalStorage;

import java.util.List;

/**
 * Each network callback dismisses the shared progress dialog before reporting its result or error
 * to mView.
 */
public class OrderConfirmPresenter extends AbsBaseBindPresenter<OrderConfirmContract.OrderConfirmView, OrderConfirmViewModel>
        implements OrderConfirmContract.OrderConfirmPresenter {

    private PayMethodPopWin mPayMethodPopWin;
    private ProgressDialog mDialog;
    private String mUserName;
    private String mUnitName;
    private String mUnitCode;
    private String mIsLiveOrder;
    private String mLiveId;
    /**
     * Invoice type from the invoice popup (0, 1 or 2 in startSubmitOrder); it stays 0 until the
     * popup is confirmed.
     */
    private int mInvoiceTypeInt;
    /**
     * Becomes true once the express screen returns a result, and only then does startPayDialog
     * hand the distribution to the pay popup.
     */
    private boolean isExpressWay;
    /**
     * Second element of the express screen result; it is sent only for distribution types 1 and 2.
     */
    private String storeId;
    private InvoicePopWin mInvoicePopWin;

    @Override
    public void initView(Context context, String isLiveOrder, String liveId) {
        mPayMethodPopWin = new PayMethodPopWin((Activity) context);
        mInvoicePopWin = new InvoicePopWin((Activity) context);
        mIsLiveOrder = isLiveOrder;
        mLiveId = liveId;
    }

    /**
     * 获取订单实际价格
     */
    @Override
    public void orderRealPrice(List<String> goodsIds) {

        // The dialog is created lazily and reused, so repeated price loads share one instance.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage("正在提交订单");
        mDialog.show();

        final CalculateInvoicePack pack = new CalculateInvoicePack();
        pack.setIds(goodsIds);
        HttpComm.request(pack, new ResultListener<OrderRealPriceBean>() {
            @Override
            public void result(OrderRealPriceBean data, List<Error> errors) {
                // Prices are copied only for a non-empty response, but the dialog is dismissed
                // either way.
                if (!DataTypeUtils.isEmpty(data)) {
                    mViewModel.setInvoicePrice(data.getInvoicePrice());
                    mViewModel.setOrderRealePrice(data.getOrderRealePrice());
                    mViewModel.setGoodsPrice(data.getGoodsPrice());
                    mView.setGoodsPrice(true);
                }

                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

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
    public void startSubmitOrder(String etNoteContent, final List<String> goodsIds) {

        // The checks run in order; the first failure shows a toast and returns before any request
        // is built.
        if (TextUtils.isEmpty(mViewModel.getRecUserName())) {
            showToast("收货人不能为空");
            return;
        }

        if (TextUtils.isEmpty(mViewModel.getRecAddress())) {
            showToast("收货地址不能没空");
            return;
        }

        if (TextUtils.isEmpty(mViewModel.getRecPhone())) {
            showToast("收货人电话不能为空");
            return;
        }

        // A store location is required for every distribution except "快递平邮"; getDistribution must
        // be non-null here.
        if ((!mViewModel.getDistribution().equals("快递平邮")) && TextUtils.isEmpty(mViewModel.getStoreLocation())) {
            showToast("请选择门店");
            return;
        }

        // Unit name and tax number are required only for this invoice label, and they are checked
        // in the presenter's fields rather than in the view model.
        if (mViewModel.getInformation().equals("单位增值税普票")) {
            if (TextUtils.isEmpty(mUnitName)) {
                showToast("发票单位名称不能为空");
                return;
            }

            if (TextUtils.isEmpty(mUnitCode)) {
                showToast("发票单位纳税人识别号不能为空");
                return;
            }
        }

        AddOrderPack pack = new AddOrderPack();
        pack.setOrdersPerson(mViewModel.getRecUserName());
        pack.setOrdersPhone(mViewModel.getRecPhone());
        // getRecArea and getRecAddress return "" when empty, so area "A" and address "B" give "AB"
        // and never contain "null".
        pack.setOrdersAddress(mViewModel.getRecArea() + mViewModel.getRecAddress());
        if (!TextUtils.isEmpty(etNoteContent)) {
            pack.setLeaveName(etNoteContent);
        }
        // Type 1 also sends the unit name and tax number, and type 2 sends the person name; any
        // other value leaves the invoice type unset.
        switch (mInvoiceTypeInt) {
            case 0:
                pack.setOrdersInvoiceType(0);
                break;
            case 1:
                pack.setOrdersInvoiceType(1);
                pack.setOrdersInvoiceUnitName(mUnitName);
                pack.setOrdersInvoiceTaxIdeNum(mUnitCode);
                break;
            case 2:
                pack.setOrdersInvoiceType(2);
                pack.setOrdersInvoicePersonName(mUserName);
                break;
            default:
                break;
        }


        // The distribution labels map to types 0, 1 and 2, and the store id goes only with types 1
        // and 2; an unknown label leaves the type unset.
        switch (mViewModel.getDistribution()) {
            case "快递平邮":
                pack.setDistributionType(0);
                break;
            case "门店自取":
                pack.setDistributionType(1);
                pack.setStoreId(storeId);
                break;
            case "门店送货上门":
                pack.setDistributionType(2);
                pack.setStoreId(storeId);
                break;
            default:
                break;
        }

        pack.setGoodsIds(goodsIds);

        // The live id defaults to "0" and is replaced by mLiveId only when the live-order flag is
        // exactly "1".
        pack.setLiveId("0");
        if (mIsLiveOrder.equals("1")) {
            pack.setLiveId(mLiveId);
        }
        pack.setIsLiveOrder(mIsLiveOrder);

        // A new dialog replaces the field on each submission, so this request's callbacks dismiss
        // the dialog shown here.
        mDialog = new ProgressDialog(getContext());
        mDialog.setMessage("正在提交订单");
        mDialog.show();


        HttpComm.request(pack, new ResultListener<AddOrderContent>() {
            @Override
            public void result(AddOrderContent data, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The response is filled in with the goods ids and the recipient details, using
                // the same area-plus-address form sent in the request, before it goes to
                // succeedOrder.
                if (!DataTypeUtils.isEmpty(data)) {
                    data.setGoodsIds(goodsIds);
                    data.setRecUserName(mViewModel.getRecUserName());
                    data.setRecPhone(mViewModel.getRecPhone());
                    data.setRecAddress(mViewModel.getRecArea() + mViewModel.getRecAddress());
                    mView.succeedOrder(data, goodsIds);
                }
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
    public void startExpressDialog() {
        // The express screen receives the current payment and distribution. Its result is
        // [distribution, storeId, storeLocation]. With one element, shop is set false and the
        // earlier storeId is kept; with three, shop is set true and the location is stored.
        Nav.push((Activity) getContext(), ExpressWayFragment.class, new Nav.Result() {
            @Override
            public void result(Object... obj) {
                if (obj != null && obj.length > 0) {
                    mViewModel.setDistribution((String) obj[0]);
                    isExpressWay = true;
                    if (obj.length > 1) {
                        storeId = (String) obj[1];
                    }
                    if (obj.length > 2) {
                        mViewModel.setShop(true);
                        mViewModel.setStoreLocation((String) obj[2]);
                    } else {
                        mViewModel.setShop(false);
                    }
                }
            }
        }, new Object[]{mViewModel.getPayment(), mViewModel.getDistribution()});
    }

    @Override
    public void startInvoiceDialog() {
        if (mInvoicePopWin == null) {
            mInvoicePopWin = new InvoicePopWin((Activity) getContext());
        }
        // The popup is shown first, and its individual name and listener are set afterwards.
        mInvoicePopWin.showPopupWindow();
        mInvoicePopWin.setIndividualName(mViewModel.getRecUserName());
        mInvoicePopWin.setConfirmListener(new InvoicePopWin.OnConfirmListener() {
            @Override
            public void onConfirm(int type, String information, String userName, String unitName, String unitCode) {
                mInvoiceTypeInt = type;
                mViewModel.setInformation(information);
                mUserName = userName;
                if (!TextUtils.isEmpty(unitName)) {
                    // A non-empty unit name or code is saved to LocalStorage, but the fields take
                    // the values as given, even when empty.
                    LocalStorage.setItem("unitName", unitName);
                }
                if (!TextUtils.isEmpty(unitCode)) {
                    LocalStorage.setItem("unitCode", unitCode);
                }
                mUnitName = unitName;
                mUnitCode = unitCode;
                // The flag passed to setGoodsPrice is true only when "无需发票" was chosen.
                mView.setGoodsPrice(information.equals("无需发票"));
            }
        });
    }

    @Override
    public void startPayDialog() {
        if (mPayMethodPopWin == null) {
            mPayMethodPopWin = new PayMethodPopWin((Activity) getContext());
        }

        if (isExpressWay) {
            mPayMethodPopWin.setDistribution(mViewModel.getDistribution());
        }

        mPayMethodPopWin.showPopupWindow();
        mPayMethodPopWin.setConfirmListener(new PayMethodPopWin.OnConfirmListener() {
            @Override
            public void onConfirm(String payment) {
                mViewModel.setPayment(payment);
                // Picking "货到付款" forces distribution to "门店自取", which is submitted as type 1 and
                // requires a store location.
                if (payment.equals("货到付款")){
                    mViewModel.setDistribution("门店自取");
                }
            }
        });
    }

    @Override
    public void getShippingAddress() {
        Nav.push((Activity) getContext(), DeliveryAddressFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {
                if (objects != null && objects.length > 0) {
                    // The address screen returns either a chosen address bean or an Integer handed
                    // to deleteAddress. The true argument is passed to that screen.
                    if (objects[0] instanceof FindUserAddressBean) {
                        FindUserAddressBean findUserAddressBean = (FindUserAddressBean) objects[0];
                        mView.setFindUserAddress(findUserAddressBean);
                    } else {
                        mView.deleteAddress((Integer) objects[0]);
                    }
                }
            }
        }, new Object[]{true});
    }

    @Override
    public void getFindUserAddressList() {
        // The list from the response is passed to the view unchanged, and errors are reported
        // through showError.
        HttpComm.request(new FindUserAddressListPackage(), new ResultListener<List<FindUserAddressBean>>() {
            @Override
            public void result(List<FindUserAddressBean> findUserAddressBeen, List<Error> errors) {
                mView.findUserAddressList(findUserAddressBeen);
            }

            @Override
            public void fault(Error e) {
                mView.showError(e.getMessage());
            }
        });
    }

    /**
     * The toast is skipped when there is no context, for example after the view has detached.
     */
    private void showToast(String content) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }

}
