/*
 * Declares the two sides of the order confirmation screen. The presenter receives user actions,
 * the goods ids and the buyer note. It answers through the view callbacks with addresses, prices,
 * errors and the created order.
 */
package info.zalvevan.fbsp.order;

import android.content.Context;

import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.FindUserAddressBean;

import io.cess.core.mvvm.BaseBindView;
import io.cess.core.mvvm.BasePresenter;

import java.util.List;

/**
 * OrderConfirmContract.java
 */
public interface OrderConfirmContract {

    interface OrderConfirmView extends BaseBindView<OrderConfirmPresenter, OrderConfirmViewModel, OrderConfirmHandler> {

        Context getContext();

        void showError(String message);

        void setFindUserAddress(FindUserAddressBean addressBean);

        void findUserAddressList(List<FindUserAddressBean> listBeans);

        void deleteAddress(int id);

        /**
         * In the fragment, true shows the goods price with a zero invoice, and false shows the
         * real order price and the invoice price.
         */
        void setGoodsPrice(boolean isGoodsPrice);

        void succeedOrder(AddOrderContent content, List<String> goodsIds);
    }

    interface OrderConfirmPresenter extends BasePresenter<OrderConfirmView> {

        void initView(Context context, String type, String liveId);

        void startExpressDialog();

        void startInvoiceDialog();

        void startPayDialog();

        void getFindUserAddressList();

        void getShippingAddress();

        /**
         * The fragment calls this as soon as it has read the goods list from its arguments.
         */
        void orderRealPrice(List<String> goodIds);

        /**
         * The fragment passes the trimmed buyer message.
         */
        void startSubmitOrder(String note, List<String> goodIds);
    }
}
