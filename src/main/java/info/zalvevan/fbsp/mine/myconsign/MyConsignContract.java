/*
 * Pairs the consignment-list view and presenter. The presenter drives the paging, and the view
 * receives each page with its page number, or an error message.
 */
package info.zalvevan.fbsp.mine.myconsign;

import info.zalvevan.fbsp.model.GoodsSaleDetail;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public interface MyConsignContract {

    interface MyConsignView extends BaseView<MyConsignPresenter>{
        void onError(String message);
        void setConsignData(List<GoodsSaleDetail> data, int pageNo);
    }
    interface MyConsignPresenter extends BasePresenter<MyConsignView>{
        void onRefresh();
        void onLoadMore();
        void getConsigeData();
    }
}
