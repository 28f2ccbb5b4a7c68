/*
 * Pairs the presenter and view interfaces of the goods-details screen: the presenter takes
 * requests for the screen's data and actions, and the view receives their outcomes. Each interface
 * is typed on the other through BasePresenter and BaseView, which ties them into a matched pair.
 * The presenter methods all return void, so outcomes return through the view's callbacks. Both
 * interfaces are package-private, so only classes in this package can implement them.
 */
package info.zalvevan.fbsp.goods.details;

import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.ShortUrl;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

/**
 * 商品详情契约类
 */
public class GoodsDetailsContract {
    /**
     * Takes a goods id as a String for detail loading and an int host id for the live room lookup.
     */
    interface GoodsDetailsPresenter extends BasePresenter<GoodsDetailsView> {
        /**
         * 商品详情
         * @param goodsId
         */
        void getGoodsSaleDetail(String goodsId);

        /**
         * 获取直播间信息
         * @param hostId
         */
        void getLiveHostRoomId(int hostId);

        /**
         * 获取短链接地址
         */
        void toGetShortUrl();

        /**
         * 判断商铺是否可用
         */
        void goodsSaleReception();

        /**
         * 判断立即购买
         */
        void immediatelyBuy();

        /**
         * 加入购物车
         */
        void toAddCart();

        /**
         * 添加收藏
         */
        void addConllection();

        /**
         * 取消收藏
         */
        void deleteGoodsCollection();

        /**
         * 获取晒图
         */
        void getShareOrderList(int category, String goodsId);

        /**
         * 刷新更多晒单数据
         */
        void onRefresh();

        /**
         * 加载晒单数据
         */
        void onLoadMore();

        /**
         * 获取更多推荐商品
         */
        void getLikeGoodsListPack();
    }

    /**
     * immediatelyBuy, onRefresh and onLoadMore exist here as view callbacks, separate from the
     * presenter's methods of the same names.
     */
    interface GoodsDetailsView extends BaseView<GoodsDetailsPresenter> {
        /**
         * 获取详情数据
         */
        void setGoodsSaleDetail(GoodsSaleDetail data);

        /**
         * 获取短链接地址
         */
        void getShortUrl(ShortUrl data);

        /**
         * 详情接口访问错误
         */
        void goodsSaleDetailError(String errorMsg);

        /**
         * 商铺可用
         */
        void setSaleReception();

        /**
         * 立即购买
         */
        void immediatelyBuy();

        /**
         *设置是否收藏
         * @param ifCollection
         */
        void setIsCollection(boolean ifCollection);

        /**
         * Carries only a message string, the same shape as goodsSaleDetailError.
         */
        void showError(String errorMsg);

        /**
         * 获取直播间列表数据
         * @param mRecords
         */
        void setLiveHostRoomId(List<LiveRoomInfo> mRecords);

        /**
         * 设置晒单数据
         * @param mRecords
         * @param total
         */
        void setShareOrderPage(List<GoodsCommentBean> mRecords, int total);

        /**
         * 加载数据
         */
        void onLoadMore();

        /**
         * 刷新数据
         */
        void onRefresh();

        /**
         * Takes no arguments, unlike the share-order callback that carries records and a total.
         */
        void recyclerCompleted();
    }
}
