/*
 * Declares the two roles of the activity order screen. The presenter starts the address, goods and
 * order requests. The view receives each result, or an error message, through its callbacks.
 */
package info.zalvevan.fbsp.action.order;

import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.model.GoodsSaleDetail;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class ActiveOrderContract {


    interface ActiveOrderView extends BaseView<ActiveOrderPresenter>{
        void show(String msg);
        void resultOrderDetail(GoodsSaleDetail goodsSaleDetail);
        void setActivityOrder(AddOrderContent content);
        void findUserAddressList(List<FindUserAddressBean> list);
    }


    interface ActiveOrderPresenter extends BasePresenter<ActiveOrderView>{
        void getFindUserAddressList();
        /**
         * The presenter copies goodsIds and endDate unchanged into the order request.
         */
        void addActivityOrder(String ordersPerson, String ordersAddress,
                              String ordersPhone, List<String> goodsIds,long endDate);
        void getGoodsActive(String goodsId);
    }

}
