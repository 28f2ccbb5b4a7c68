/*
 * Turns view requests into HttpComm calls and passes the results back through CommodityView. The
 * spec request yields comma-separated tags and filter options. The goods request fetches one page
 * of 20, and its success and fault paths both call recyclerCompleted so refresh and load-more
 * indicators stop.
 */
package info.zalvevan.fbsp.goods.commodity;

import android.text.TextUtils;

import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.GoodsSpec;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.GetGoodsListPack;
import info.zalvevan.fbsp.pack.GetGoodsSpecPack;
import info.zalvevan.fbsp.pack.RequestParam;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;
import io.cess.util.JsonUtil;

import java.util.Arrays;
import java.util.List;

public class CommodityPresenter extends AbsBasePresenter<CommodityContract.CommodityView> implements CommodityContract.CommodityPresenter {

    /**
     * A failure only toasts; a non-empty spec goes to setFilterData.
     */
    @Override
    public void getGoodsSpec(int goodsCategoryId) {

        GetGoodsSpecPack pack = new GetGoodsSpecPack();
        pack.setGoodsCategoryId(goodsCategoryId);
        HttpComm.request(pack, new ResultListener<GoodsSpec>() {
            @Override
            public void result(GoodsSpec goodsSpec, List<Error> error) {
                if (!DataTypeUtils.isEmpty(goodsSpec)) {
                    setFilterData(goodsSpec);
                }
            }

            @Override
            public void fault(Error error) {
                mView.showToast(error.getMessage());
                mView.recyclerCompleted();
            }
        });
    }

    @Override
    public void getLikeGoodsList(int currentPage, int goodsCategoryId, String sort, List<String> goodsTags, List<RequestParam> choseJson) {
        GetGoodsListPack pack = new GetGoodsListPack();
        pack.setPageNo(currentPage);//当前页
        // The page size is fixed at 20 for every page.
        pack.setPageSize(20);//页大小
        pack.setCategoryId(goodsCategoryId);
        pack.setSort(sort);
        // Tags and filters are attached only when non-empty, so the first load's nulls leave both
        // fields unset.
        if(!DataTypeUtils.isEmpty(goodsTags)) {
            pack.setTagList(goodsTags);
        }
        if (!DataTypeUtils.isEmpty(choseJson)) {
            // The filter list goes to the server as one JSON string.
            pack.setChoseJson(JsonUtil.serialize(choseJson));
        }


        HttpComm.request(pack, new ResultListener<Page<GoodsSaleDetail>>() {
            @Override
            public void result(Page<GoodsSaleDetail> goodsSaleDetailPage, List<Error> error) {
                // The indicators stop before the data check, so they also stop when the page comes
                // back empty.
                mView.recyclerCompleted();
                if (!DataTypeUtils.isEmpty(goodsSaleDetailPage)) {
                    mView.setLikeGoodsList(goodsSaleDetailPage.getList(), currentPage);
                }
            }

            @Override
            public void fault(Error error) {
                mView.recyclerCompleted();
                // A failed first page replaces the screen with the error view and its retry; a
                // later page only toasts, keeping the loaded items.
                if(currentPage == 0){
                    mView.showError(error.getMessage());
                }else{
                    mView.showToast(error.getMessage());
                }
            }
        });
    }

    //设置筛选
    private void setFilterData(GoodsSpec goodsSpec) {
        // Stops the indicators, then drops out if the spec is empty or the view has no context.
        mView.recyclerCompleted();
        if (DataTypeUtils.isEmpty(goodsSpec)) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        //标签以逗号分隔
        if (!TextUtils.isEmpty(goodsSpec.getGoodsTags())) {
            // For example "a,b,c" gives ["a","b","c"]. String.split drops trailing empty pieces,
            // and Arrays.asList returns a fixed-size list.
            List<String> tags = Arrays.asList(goodsSpec.getGoodsTags().split(","));
            mView.setGoodsTags(tags);
        }
        // Spec options are forwarded even when there are no tags.
        mView.setGoodsSpec(goodsSpec.getGoodsSpecOptions());
    }

}
