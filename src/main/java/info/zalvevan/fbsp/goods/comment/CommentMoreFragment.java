/*
 * Shows a goods item's comments as a pull-to-refresh list with three filter tags. It reads the
 * category and goods id from the navigation arguments and passes them to the presenter, then
 * starts a refresh. The presenter answers through setShareOrderList, showError and
 * recyclerCompleted, which switch the loading layout between its content, empty and error states.
 * Clicking a tag clears the list, stores the tag's position as the new comment type and refreshes
 * from the first page.
 */
package info.zalvevan.fbsp.goods.comment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentCommentMoreBinding;
import info.zalvevan.fbsp.goods.details.adapter.DetailsCommentAdapter;
import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.BaseLinearLayout;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@BindCls(FragmentCommentMoreBinding.class)
@NavTitle("更多评价")
@ResId(R.layout.fragment_comment_more)
@Presenter(CommentMorePresenter.class)
public class CommentMoreFragment extends BindFragment<FragmentCommentMoreBinding> implements CommentMoreContract.CommentMoreView,TagFlowLayout.OnTagClickListener {
    @ViewById(R.id.mComment_list_RecyclerView)
    PtrRecyclerView mComment_list_RecyclerView;
    @ViewById(R.id.mLoadingLayout)
    BaseLinearLayout mLoadingLayout;
    @ViewById(R.id.mComment_label_TagFlowLayout)
    TagFlowLayout mComment_label_TagFlowLayout;

    /**
     * The three tag labels, in display order; a tag's index (0, 1 or 2) is the commentType sent to
     * the presenter.
     */
    private String[] mTitle = {"全部", "有内容", "有图"};
    private CommentMorePresenter mPresenter;
    private DetailsCommentAdapter mCommentAdapter;

    private int category;
    private String goodsId;


    @Override
    protected void onCreateView() {
        super.onCreateView();
        getBinding().setPresenter(mPresenter);
        initView();
    }

    private void initView() {
        Object[] objects = Nav.getNav(this).getArgs();
        // Both arguments are needed: the first is cast to int and the second to String. With fewer
        // than two, setCategory is skipped and the presenter keeps the filter values it already
        // holds, but the refresh below still runs.
        if (objects != null && objects.length > 1) {
            category = (int) objects[0];
            goodsId = (String) objects[1];
            mPresenter.setCategory(category, goodsId, 0);
        }
        // setShareOrderList ignores any result that arrives while mCommentAdapter is still null,
        // because of its null check.
        mPresenter.onRefresh();
        mCommentAdapter = new DetailsCommentAdapter(getContext());
        mComment_list_RecyclerView.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mComment_list_RecyclerView.getView().setAdapter(mCommentAdapter);
        mComment_label_TagFlowLayout.setAdapter(new TagAdapter<String>(mTitle) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(CommentMoreFragment.this.getContext()).inflate(R.layout.item_goods_comment_latel, mComment_label_TagFlowLayout, false);

                tv.setText(s);
                return tv;
            }
        });
        // Preselects the first tag so the highlighted tag matches comment type 0, which
        // setCategory was given above.
        mComment_label_TagFlowLayout.getAdapter().setSelectedList(0);
        mComment_label_TagFlowLayout.setOnTagClickListener(this);

    }


    /**
     * Toast helper for errors that should leave the current rows visible; it does nothing when the
     * message is empty or the fragment has no context.
     */
    public void showError(String errMsg) {
        if (getContext() != null && !TextUtils.isEmpty(errMsg)) {
            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String errMsg, int currentPage) {
        // The full-screen error state is used only when the first page fails and nothing is shown
        // yet. For example, a failure on page 2 after 40 rows have loaded only shows a toast, so
        // those rows stay.
        if (currentPage == 0 && DataTypeUtils.isEmpty(mCommentAdapter.getData())) {
            mLoadingLayout.showError(errMsg);
        } else {
            showError(errMsg);
        }
    }

    @Override
    public void recyclerCompleted() {
        mComment_list_RecyclerView.complete();
    }

    @Override
    public void setShareOrderList(List<GoodsCommentBean> data, int currenPage, int commentType) {
        if (getContext() != null && mCommentAdapter != null) {
            // An empty first page replaces the list with the empty state. The tags are hidden only
            // for type 0, the unfiltered view; an empty filtered view keeps them so another tag
            // can still be picked.
            if (currenPage == 0 && DataTypeUtils.isEmpty(data)) {
                mLoadingLayout.showEmpty("暂时没有更多评价");
                if (commentType == 0) {
                    mComment_label_TagFlowLayout.setVisibility(View.GONE);
                }
            } else {
                mComment_label_TagFlowLayout.setVisibility(View.VISIBLE);
                mLoadingLayout.showContent();
                // Any non-empty page, or any later page even if empty, makes the tags visible
                // again and hands the rows to the adapter along with their page number.
                mCommentAdapter.setData(data, currenPage);
            }

        }
    }

    @Override
    public void setPresenter(CommentMoreContract.CommentMorePresenter presenter) {
        // The cast to the concrete presenter is needed because setCategory is not part of the
        // contract interface.
        mPresenter = (CommentMorePresenter) presenter;
    }


    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The adapter is cleared first so that, if this refresh fails, showError sees page 0 with
        // no data and shows the full error state instead of a toast.
        mCommentAdapter.clearData();
        mPresenter.setCategory(category, goodsId, position);
        mLoadingLayout.showLoading();
        mPresenter.onRefresh();
        // Returning false leaves the tag's selection handling to the TagFlowLayout.
        return false;
    }
}
