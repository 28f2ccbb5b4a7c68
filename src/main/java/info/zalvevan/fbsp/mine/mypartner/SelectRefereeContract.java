/*
 * Pairs the referee-selection view with its presenter. There are two searches, each answered with
 * a result list and the page number the request was sent for. Load-more and refresh repeat the
 * last search.
 */
package info.zalvevan.fbsp.mine.mypartner;

import info.zalvevan.fbsp.model.PartnerUserBySearch;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class SelectRefereeContract {
    interface SelectRefereeView extends BaseView<SelectRefereePresenter> {
        public void partnerUserBySearch(List<PartnerUserBySearch> list, int currentPage);

        public void findPartnerByPartnerAndSearch(List<PartnerUserBySearch> list, int currentPage);
        void onError(String msg);
    }

    interface SelectRefereePresenter extends BasePresenter<SelectRefereeView> {
        public void toPartnerUserBySearch(String search);

        public void toFindPartnerByPartnerAndSearch(String search);

        void onLoadMore();

        void onRefresh();
    }
}
