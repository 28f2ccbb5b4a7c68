/*
 * Runs the cart requests through HttpComm and turns each asynchronous result or fault into calls
 * on mView. Fetch and update both end with recyclerCompleted on success and on fault, so the
 * view's loading state stops either way. Delete and collect show a progress dialog that either
 * outcome dismisses before the view or a toast is told.
 */
package info.zalvevan.fbsp.shopping;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import info.zalvevan.fbsp.model.DeleteBatchCart;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.model.ShoppingCarBuyGoods;
import info.zalvevan.fbsp.model.UpdateGoodsCart;
import info.zalvevan.fbsp.pack.CartGoodsToCollectionPack;
import info.zalvevan.fbsp.pack.DeleteBatchCartPackage;
import info.zalvevan.fbsp.pack.GetShoppingCarGoodsPackage;
import info.zalvevan.fbsp.pack.UpdateGoodsCartPackage;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

/**
 * 购物车
 */

public class ShoppingCarPresent extends AbsBasePresenter<ShoppingCarContract.ShoppingCarView>
        implements ShoppingCarContract.ShoppingCarPresent {
    /**
     * Created lazily on the first batch delete and reused for later ones; addConllection builds
     * its own dialog instead.
     */
    private ProgressDialog mDialog;

    @Override
    public void onRefresh() {
        // Starts the fetch and then tells the view right away, without waiting for the response.
        toGetShoppingCarGoods();
        mView.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Only forwards to the view; no request is made here.
        mView.onLoadMore();
    }

    @Override
    public void toGetShoppingCarGoods() {
        GetShoppingCarGoodsPackage goodsPackage = new GetShoppingCarGoodsPackage();
        HttpComm.request(goodsPackage, new ResultListener<Page<ShoppingCarBuyGoods>>() {
            @Override
            public void result(Page<ShoppingCarBuyGoods> shoppingCarBuyGoods, List<Error> errors) {
                // An empty page skips handing data over, but recyclerCompleted still runs after
                // it.
                if (!DataTypeUtils.isEmpty(shoppingCarBuyGoods)) {
                    mView.getShoppingCarGoods(shoppingCarBuyGoods.getList());
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                mView.getShopCartError();
                mView.recyclerCompleted();
            }
        });
    }

    @Override
    public void toUpdateGoodsCart(List<String> goodsId, int isChecked) {
        UpdateGoodsCartPackage cartPackage = new UpdateGoodsCartPackage();
        cartPackage.setGoodsId(goodsId);
        cartPackage.setIsChecked(isChecked);
        HttpComm.request(cartPackage, new ResultListener<UpdateGoodsCart>() {
            @Override
            public void result(UpdateGoodsCart updateGoodsCart, List<Error> errors) {
                // The response body is not read; either outcome only ends the view's loading
                // state, so the view keeps the checked flags it already holds.
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                mView.recyclerCompleted();
            }
        });
    }

    @Override
    public void toDeleteBatchCart(final List<String> goodsId) {
        if (mDialog == null) {
            // getContext() is read only when the dialog is first built, so later calls keep that
            // first context.
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        DeleteBatchCartPackage deleteBatchCartPackage = new DeleteBatchCartPackage();
        deleteBatchCartPackage.setGoodsIdList(goodsId);
        HttpComm.request(deleteBatchCartPackage, new ResultListener<DeleteBatchCart>() {
            @Override
            public void result(DeleteBatchCart deleteBatchCart, List<Error> errors) {
                // The isShowing check skips dismiss when the dialog is no longer on screen.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.notifyDeleteBatchCart(goodsId);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.onError("移除商品失败，稍后重试");
            }
        });
    }

    @Override
    public void addConllection(final Context context, final List<String> goodsId) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在添加收藏请稍后");
        dialog.show();
        CartGoodsToCollectionPack collectionPack = new CartGoodsToCollectionPack();
        collectionPack.setGoodsId(goodsId);
        HttpComm.request(collectionPack, new ResultListener() {
            @Override
            public void result(Object o, List errors) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Success is reported through onError, which takes a message, before
                // addConllection receives the ids.
                mView.onError("成功收藏");
                mView.addConllection(goodsId);
            }

            @Override
            public void fault(Error error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Failure shows the error's own message in a toast on the passed context and does
                // not call the view.
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
