/*
 * Declares the presenter and view sides of the return-goods screen; each presenter request ends in
 * the view's showError, returnGoods or setReturnAddress callback.
 */
package info.zalvevan.fbsp.order.returngoods;

import info.zalvevan.fbsp.model.ReturnAddress;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public interface ReturnGoodsContract {
    interface ReturnGoodsPresenter extends BasePresenter<ReturnGoodsView>{

        void addReturnGoodsMsg(String orderNo,String goodsSerial,String sendThNumber, String returnGoodsReason);

        /**
         * Takes the waybill number before the goods serial, the reverse order of
         * addReturnGoodsMsg.
         */
        void supplementReturnGoodsMsg(String orderNo,String sendThNumber,String goodsSerial);

        void getReturnAddress();
    }

    interface ReturnGoodsView extends BaseView<ReturnGoodsPresenter> {

        void showError(String msg);

        void returnGoods(String goodsSerial);

        void setReturnAddress(ReturnAddress address);
    }
}
