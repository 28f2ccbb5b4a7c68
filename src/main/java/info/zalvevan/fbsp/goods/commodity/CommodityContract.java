/*
 * Declares the presenter and view contract for a commodity listing. The presenter fetches a page
 * of suggested goods filtered by category, sort order, tags and chosen spec parameters, and loads
 * the spec options for a category. The view receives the goods page with its page number, tag
 * list, spec options, and error or toast messages.
 */
package info.zalvevan.fbsp.goods.commodity;

import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.GoodsSpecOptionsBean;
import info.zalvevan.fbsp.pack.RequestParam;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class CommodityContract {

    interface CommodityPresenter extends BasePresenter<CommodityView> {
        /**
         * 获取猜你喜欢商品列表
         */
        void getLikeGoodsList(int currentPage, int goodsCategoryId,
                String sort, List<String> goodsTags, List<RequestParam> choseJson);

        void getGoodsSpec(int goodsCategoryId);
    }

    interface CommodityView extends BaseView<CommodityPresenter> {

        void setLikeGoodsList(List<GoodsSaleDetail> data, int currentPage);

        void recyclerCompleted();

        void showError(String msg);

        /**
         * 获商品标签 数据
         *
         * @param data
         */
        void setGoodsTags(List<String> data);

        void showToast(String msg);

        void setGoodsSpec(List<GoodsSpecOptionsBean> data);
    }
}
