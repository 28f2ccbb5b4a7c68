/*
 * Pairs the category screen's view and presenter interfaces. The presenter's getGoodsCategoryList
 * fetches categories and answers through the view's notifyGoodsCategoryList on success, or through
 * showError on failure.
 */
package info.zalvevan.fbsp.goods.category;

import info.zalvevan.fbsp.model.GoodsCategoryList;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class CategoryContract {

    interface CategoryView extends BaseView<CategoryPresenter> {


        /**
         * 类目商品列表信息
         * @param data
         */
        void notifyGoodsCategoryList(List<GoodsCategoryList> data);

        void showError(String msg);
    }

    interface CategoryPresenter extends BasePresenter<CategoryView> {

        void getGoodsCategoryList();

    }
}
