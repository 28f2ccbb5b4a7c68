/*
 * Pairs the partner-search view with its presenter. The presenter issues paged searches and
 * deletions, and the view receives each page's list together with the page number it was requested
 * for. It also receives the delete and error outcomes.
 */
package info.zalvevan.fbsp.mine.mypartner;

import info.zalvevan.fbsp.model.PartnerUserBySearch;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class PartnerUserBySearchContract {
    interface PartnerUserBySearchView extends BaseView<PartnerUserBySearchPresenter> {

        /**
         * currentPage is zero-based, and the view treats page 0 as a replacement of the list
         * rather than an append.
         */
        void partnerUserBySearch(List<PartnerUserBySearch> userBySearch, int currentPage);

        void findPartnerByPartnerAndSearch(List<PartnerUserBySearch> userBySearch, int currentPage);

        void deleteSuc(int position);

        void deleteFail();

        void onError();
    }

    /**
     * onRefresh and onLoadMore repeat whichever search method was called last.
     */
    interface PartnerUserBySearchPresenter extends BasePresenter<PartnerUserBySearchView> {
        void onRefresh();

        void onLoadMore();

        void toPartnerUserBySearch(String search);

        void toFindPartnerByPartnerAndSearch(String search);

        void toDeleteByPartnerId(int position, int partnerId);
    }
}
