/*
 * Pairs a presenter and a view for both the paged return list and single-item detail. The
 * presenter methods return nothing, and results come back through the view callbacks:
 * setReturnGoodsList with its offset, the two showError overloads and returnGoodsDetail.
 */
package info.zalvevan.fbsp.mine.returnorder;

import info.zalvevan.fbsp.model.OrderGoodsVosBean;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

/**
 * Describe: 退货退款
 */
public interface ReturnGoodsListContract {

    interface ReturnGoodsListPresenter extends BasePresenter<ReturnGoodsListView> {

        void getReturnList();

        void onLoadMore();

        void onRefresh();

        void returnGoodsDetail(String orderNo, String goodsSerial);

        /**
         * The store variant also takes isStore and isCustomerOrder, which the detail screen passes
         * through unchanged from its args.
         */
        void storeReturnGoodsDetail(String orderNo, String goodsSerial, int isStore, int isCustomerOrder);

    }

    interface ReturnGoodsListView extends BaseView<ReturnGoodsListPresenter> {
        /**
         * On the list screen an offset of 0 marks the first page, which decides between the empty,
         * error and content states.
         */
        void setReturnGoodsList(List<OrderGoodsVosBean> orderList, int offset);

        void recyclerCompleted();

        void showError(String msg, int offset);

        void showError(String message);

        void returnGoodsDetail(OrderGoodsVosBean bean);
    }
}
