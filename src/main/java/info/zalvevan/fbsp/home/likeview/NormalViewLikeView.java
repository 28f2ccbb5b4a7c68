/*
 * Shows a two-column grid of goods that loads page by page through NormalViewPresenter, with each
 * subclass supplying the request package. onRefreshView and onLoadMoreView first change
 * currentPage and then ask the presenter to load. The presenter gets the request from
 * getHttpPackage, which calls the subclass's setHttpPackage, so the page number sent is whatever
 * currentPage holds at that moment. Results come back through notifyViewComplete and then setData
 * or showError, and are passed on to an optional listener. Tapping an item opens the goods details
 * screen.
 */
package info.zalvevan.fbsp.home.likeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.home.adapter.HomeLikeAdapter;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.ToolUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.comm.http.HttpPackage;
import io.cess.core.Nav;
import io.cess.core.ResView;
import io.cess.core.annotation.ResCls;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.List;

@ResCls(R.class)
@ResId(R.layout.view_home_like)
@Presenter(NormalViewPresenter.class)
public abstract class NormalViewLikeView extends ResView implements NormalViewContract.NormalBaseView {
    /**
     * The presenter is created here and bound in the constructor; setPresenter ignores its
     * argument, so this instance is the one every load goes through.
     */
    public NormalViewContract.NormalPresenter mPresenter = new NormalViewPresenter();
    private HomeLikeAdapter mLikeAdapter;
    @ViewById(R.id.mView_RecyclerView)
    RecyclerView mView_RecyclerView;
    private OnSortItemClickListener mListener;

    @ViewById(R.id.mLike_title)
    TextView mLike_title;
    @ViewById(R.id.mLike_title_rel)
    RelativeLayout mLike_title_rel;
    /**
     * Page number for the next request: 0 after a refresh, raised by one for each load-more and
     * lowered again when a load-more fails.
     */
    private int currentPage=0;
    private Context mContext;
    public interface OnSortItemClickListener{
        void showError(String msg, int currentPage);
        void showEmpty();
        void notifyViewComplete();
    }

    public NormalViewLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPresenter.setView(this);
        mContext=context;
        // init uses the bound RecyclerView field directly, so it has to run after super(context,
        // attrs).
        init();
    }

    private void init(){
        // Turns off the grid's own vertical scrolling and puts two items in each row.
        mView_RecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mLikeAdapter = new HomeLikeAdapter(mContext);
        ToolUtils.addItemDecorationGoods(getContext(),mView_RecyclerView);
        mView_RecyclerView.setAdapter(mLikeAdapter);
        mLikeAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The id stays null when the position has no item, and the empty check below then
                // skips navigation.
                String goodsId = null;
                if (mLikeAdapter.getItemAt(position)!=null){
                    goodsId=mLikeAdapter.getItemAt(position).getId();
                }
                if (mContext!=null && !TextUtils.isEmpty(goodsId)){
                    // The context is cast to Activity, so this view must be built with an Activity
                    // context or a tap throws ClassCastException.
                    Nav.push((Activity) mContext, GoodsDetailsFragment.class,null,goodsId);
                }
            }
        });
    }
    /**
     * Called once per load through getHttpPackage; RecommendGoodsView reads getCurrentPage() here
     * to choose the page.
     */
    protected abstract HttpPackage setHttpPackage();

    public int getCurrentPage(){
        return currentPage;
    }

    @Override
    public void setPresenter(NormalViewContract.NormalPresenter presenter) {
    }

    @Override
    public void notifyViewComplete() {
        if (mListener!=null){
            mListener.notifyViewComplete();
        }
    }

    public void onRefreshView(){
        currentPage=0;
        mPresenter.onRefresh();
    }

    public void onLoadMoreView(){
        // Incremented before the request so that setHttpPackage already sees the next page number.
        currentPage++;
        mPresenter.onLoadMore();
    }

    @Override
    public void showError(String msg, int currentPage) {
        // The presenter reports every load-more as page 1, so any failed load-more steps back.
        if (currentPage>0 && this.currentPage>0){
            // Example: after two load-mores currentPage is 2; if the second one fails it drops to
            // 1, so the next load-more asks for page 2 again. A failed refresh passes 0 and leaves
            // the field alone.
            this.currentPage--;
        }
        if (mListener!=null){
            // The listener gets the presenter's 0 or 1 flag, not this view's page number.
            mListener.showError(msg,currentPage);
        }
    }

    @Override
    public HttpPackage getHttpPackage() {
        return setHttpPackage();
    }

    @Override
    public void setData(List<GoodsSaleDetail> goodsDetails, int currentPage) {
        // An empty first page shows the empty state, and the list is still handed to the adapter
        // afterwards.
        if (currentPage==0 && DataTypeUtils.isEmpty(goodsDetails)){
            if (mListener!=null){
                mListener.showEmpty();
            }
        }
        mLikeAdapter.setData(goodsDetails,currentPage);
    }

    public void setOnSortItemClickListener(OnSortItemClickListener listener){
        mListener=listener;
    }

    public void setLike_title(String title){
        mLike_title.setText(title);
    }

    public void setTitleVisible(boolean visible){
        mLike_title_rel.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    public List<GoodsSaleDetail> getGoodsData(){
        return mLikeAdapter.getData();
    }

    public void removeData(int position){
        if (mLikeAdapter!=null){
            mLikeAdapter.removeAt(position);
        }
    }

    public void notifyItem(int position){
        if (mLikeAdapter!=null){
            mLikeAdapter.notifyItemChanged(position);
        }
    }
}
