/*
 * Loads a product's sale details and the first page of its share-order comments, and runs the user
 * actions on that product: share short link, collect and uncollect, add to cart, like and buy.
 * setGoodsId must run first, because every request method except getLikeGoodsListPack,
 * immediatelyBuy, onLoadMore and onRefresh returns at once while the context is null. A refresh
 * runs as a chain: onRefresh fetches the detail, a non-null detail triggers the comment request,
 * and that request's result hands control back to the view's onRefresh. All dialog-showing actions
 * share one lazily created progress dialog, which each action retitles before showing and
 * dismisses in both success and failure callbacks.
 */
package info.zalvevan.fbsp.goods.details;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.event.ShoppingGoodCountEvent;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.model.AddCart;
import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.model.ShortUrl;
import info.zalvevan.fbsp.pack.AddCartPackage;
import info.zalvevan.fbsp.pack.AddConllectionPack;
import info.zalvevan.fbsp.pack.DeleteGoodsCollectionPack;
import info.zalvevan.fbsp.pack.GetGoodsSaleDetailPack;
import info.zalvevan.fbsp.pack.GetRoomsByAnchorIdsPack;
import info.zalvevan.fbsp.pack.GetShareOrderListPack;
import info.zalvevan.fbsp.pack.GoodsSaleReceptionPack;
import info.zalvevan.fbsp.pack.ShorturlCreatePackage;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情presenter
 */
public class GoodsDetailsPresenter extends AbsBasePresenter<GoodsDetailsContract.GoodsDetailsView> implements GoodsDetailsContract.GoodsDetailsPresenter {

    /**
     * Product ID used by the collection, cart and like requests and by onRefresh; it stays null
     * until setGoodsId is called.
     */
    private String goodsId;
    private Context mContext;
    /**
     * One dialog shared by every action; whether it can be cancelled by a touch outside depends on
     * which method created it first (only toAddCart and goodsSaleReception turn that off).
     */
    private ProgressDialog mDialog;

    /**
     * Must be called before any request, since those methods do nothing while mContext is null.
     */
    public void setGoodsId(String goodsId, Context mContext) {
        this.goodsId = goodsId;
        this.mContext = mContext;
    }

    @Override
    public void getGoodsSaleDetail(final String goodsId) {
        if (mContext == null) return;
        GetGoodsSaleDetailPack pack = new GetGoodsSaleDetailPack();
        pack.setGoodsId(goodsId);
        HttpComm.request(pack, new ResultListener<GoodsSaleDetail>() {
            @Override
            public void result(GoodsSaleDetail goodsSaleDetail, List<Error> errors) {
                // The view gets the detail even when it is null; only a non-null detail continues
                // to the comment request, so a null result ends the refresh chain here.
                mView.setGoodsSaleDetail(goodsSaleDetail);
                if (goodsSaleDetail != null) {
                    // Passes the goodsId parameter, not the field, so a detail fetched for another
                    // ID loads that ID's comments.
                    getShareOrderList(goodsSaleDetail.getParentCategoryId(), goodsId);
                }
            }

            @Override
            public void fault(Error error) {
                mView.goodsSaleDetailError(error.getMessage());
            }
        });
    }

    @Override
    public void getLikeGoodsListPack() {
        mView.onRefresh();
    }

    @Override
    public void getShareOrderList(int category, String goodsId) {
        if (mContext == null) return;
        GetShareOrderListPack pagePack = new GetShareOrderListPack();
        pagePack.setCategory(category);
        pagePack.setGoodsId(goodsId);
        // Asks for page 0 with five entries of comment type 0, only enough for a preview.
        pagePack.setCommentType(0);
        pagePack.setPageNo(0);
        pagePack.setPageSize(5);
        HttpComm.request(pagePack, new ResultListener<Page<GoodsCommentBean>>() {
            @Override
            public void result(Page<GoodsCommentBean> page, List<Error> errors) {
                // An empty or null page skips the view update but still continues to
                // getLikeGoodsListPack.
                if (!DataTypeUtils.isEmpty(page)) {
                    mView.setShareOrderPage(page.getList(), page.getTotal());
                }
                // Reached on every result but not on fault, so a failed comment request stops the
                // chain before the view refresh.
                getLikeGoodsListPack();
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void getLiveHostRoomId(int hostId) {
        if (mContext == null) return;
        GetRoomsByAnchorIdsPack roomsByAnchorIdsPack = new GetRoomsByAnchorIdsPack();
        roomsByAnchorIdsPack.setAnchorIds(hostId);
        HttpComm.request(roomsByAnchorIdsPack, new ResultListener<List<LiveRoomInfo>>() {
            @Override
            public void result(List<LiveRoomInfo> liveRoomInfos, List<Error> errors) {
                // A null or empty room list leaves the view untouched; the errors list is ignored.
                if (DataTypeUtils.isEmpty(liveRoomInfos))
                    return;
                mView.setLiveHostRoomId(liveRoomInfos);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void toGetShortUrl() {
        if (mContext == null) return;
        // The long URL is built only for a signed-in user, as the constant base plus
        // "recommendId=" plus the user ID, e.g. user ID 42 gives base + "recommendId=42".
        String longUrl = null;
        if (!TextUtils.isEmpty(FbspApplication.getInstance().getAuth().getTokenValue().getUserId())) {  //  当前已经登录了，就拼接用户的ID
            longUrl = Constants.long_erweima + "recommendId=" + FbspApplication.getInstance().getAuth().getTokenValue().getUserId();       //  拼接推荐人Id作为参数拼接到URL上
        }

        // Without a user ID no dialog is shown and no request is sent.
        if (TextUtils.isEmpty(longUrl)) return;
        if (null == mDialog) {
            mDialog = new ProgressDialog(mContext);
        }
        mDialog.setMessage("正在加载数据...");
        mDialog.show();
        ShorturlCreatePackage scp = new ShorturlCreatePackage();
        scp.setLongUrl(longUrl);
        HttpComm.request(scp, new ResultListener<ShortUrl>() {

            @Override
            public void result(ShortUrl shortUrl, List<Error> arg1) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // A null short URL just closes the dialog without telling the view.
                if (shortUrl != null) {
                    mView.getShortUrl(shortUrl);
                }
            }

            @Override
            public void fault(Error e) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(e.getMessage());
            }
        });
    }

    @Override
    public void addConllection() {
        if (mContext == null) return;
        if (null == mDialog) {
            mDialog = new ProgressDialog(mContext);
        }
        mDialog.setMessage("正在添加收藏请稍后");
        mDialog.show();
        AddConllectionPack mPack = new AddConllectionPack();
        mPack.setGoodsId(goodsId);
        HttpComm.request(mPack, new ResultListener<Object>() {
            @Override
            public void result(Object result, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                // Any result marks the product as collected, whatever the errors list holds.
                mView.setIsCollection(true);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void deleteGoodsCollection() {
        if (mContext == null) return;
        if (null == mDialog) {
            mDialog = new ProgressDialog(mContext);
        }
        mDialog.setMessage("正在取消收藏请稍后");
        mDialog.show();
        DeleteGoodsCollectionPack mPack = new DeleteGoodsCollectionPack();
        mPack.setGoodsId(goodsId);
        HttpComm.request(mPack, new ResultListener<Object>() {
            @Override
            public void result(Object result, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                // Any result marks the product as not collected, whatever the errors list holds.
                mView.setIsCollection(false);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void toAddCart() {
        if (mContext == null) return;
        // When isClient is true the login screen is opened instead of sending the request;
        // mContext is cast to Activity here, so it must be one.
        if (FbspApplication.getInstance().getAuth().isClient()) {
            Nav.push((Activity) mContext, LoginFragment.class, null, new Object[0]);
            return;
        }
        if (null == mDialog) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage("正在添加购物车请稍后");
        mDialog.show();
        AddCartPackage mPack = new AddCartPackage();
        mPack.setGoodsId(goodsId);
        HttpComm.request(mPack, new ResultListener<AddCart>() {
            @Override
            public void result(AddCart addCart, List<Error> errors) {
                // The dismiss is wrapped so that an exception there still lets the success message
                // and the cart event go out.
                try {
                    if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mView.showError("成功加入购物车");
                // Notifies EventBus subscribers of ShoppingGoodCountEvent that an item was added
                // to the cart.
                EventBus.getDefault().post(new ShoppingGoodCountEvent());
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void immediatelyBuy() {
        mView.immediatelyBuy();
    }

    @Override
    public void goodsSaleReception() {
        if (mContext == null) return;
        if (null == mDialog) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage("正在点赞");
        mDialog.show();
        GoodsSaleReceptionPack mPack = new GoodsSaleReceptionPack();
        // String.valueOf returns a non-null goodsId unchanged; a null one becomes the text "null".
        mPack.setGoodsId(String.valueOf(goodsId));
        HttpComm.request(mPack, new ResultListener<AddCart>() {
            @Override
            public void result(AddCart addCart, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                // The success message goes through showError, which the view uses as a general
                // message display.
                mView.showError("成功点赞");
                mView.setSaleReception();
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starts the chain of detail, then comments, then the view's onRefresh.
        getGoodsSaleDetail(goodsId);
    }

    @Override
    public void onLoadMore() {
        mView.onLoadMore();
    }

}
