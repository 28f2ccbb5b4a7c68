/*
 * Drives the goods search screen: a text box with a search button, hot-word tags, a history list
 * kept in LocalStorage, and a two-column result grid with pull-to-refresh and load-more.
 * onCreateView runs initView first, which asks the presenter for hot words and loads stored
 * history. It then runs initAdapter, which wires both lists and the retry, refresh and load-more
 * hooks to the presenter. Every search, whether typed, from the hint, from history or from a tag,
 * goes through startSearch, which records history, swaps the history panel for the result layout
 * and asks the presenter for results. The presenter answers through setSearchContent, showError,
 * recyclerCompleted and setSearchHotWord.
 */
package info.zalvevan.fbsp.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.home.adapter.HomeLikeAdapter;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.SearchHot;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.InputMethodUtils;
import info.zalvevan.fbsp.utils.ToolUtils;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.CommonButton;
import info.zalvevan.fbsp.view.MixBaseAdapter;
import info.zalvevan.fbsp.view.RecycleViewDivider;
import info.zalvevan.fbsp.view.bottomdialog.AlertDialog;

import io.cess.core.ClearEditText;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;
import io.cess.util.GeneralType;
import io.cess.util.LocalStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ResId(R.layout.fragment_search_goods)
@Toolbar(false)
@Presenter(SearchGoodsPresenter.class)
public class SearchGoodsFragment extends ResFragment implements SearchGoodsContract.SearchGoodsView {
    /**
     * Set by setPresenter; initView calls it during onCreateView, so it must be set before then.
     */
    private SearchGoodsContract.SearchGoodsPresenter mPresenter;
    @ViewById(R.id.mSearch_search_edt)
    private ClearEditText mSearch_search_edt;
    @ViewById(R.id.mSearch_result_RecyclerView)
    PtrRecyclerView mSearch_result_RecyclerView;
    @ViewById(R.id.mSearch_start_button)
    private CommonButton mSearch_start_button;
    @ViewById(R.id.mSearch_history_RecyclerView)
    private RecyclerView mSearch_history_RecyclerView;
    @ViewById(R.id.mSearch_TagFlowLayout)
    private TagFlowLayout mSearch_TagFlowLayout;
    @ViewById(R.id.mSearch_history_lin)
    private LinearLayout mSearch_history_lin;
    @ViewById(R.id.mSearch_RootLayout)
    BaseRelativeLayout mSearch_RootLayout;
    @ViewById(R.id.mSearch_delete_history)
    private ImageView mSearch_delete_history;
    private SearchHistoryAdapter mAdapter;
    /**
     * Search terms, newest first and at most five after saveHistory; initView replaces this list
     * with the stored one.
     */
    private List<String> mHistory = new ArrayList<>();
    private HomeLikeAdapter mLikeAdapter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // initView must run first: it loads mHistory from storage, and initAdapter then hands that
        // list to the history adapter.
        initView();
        initAdapter();
    }


    private void initAdapter() {
        mAdapter = new SearchHistoryAdapter(getContext());
        mSearch_history_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearch_history_RecyclerView.setAdapter(mAdapter);
        mSearch_history_RecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        mAdapter.setData(mHistory);
        mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a history row puts the term back in the box and searches it again, which
                // also moves it to the front of the history.
                mSearch_search_edt.setText(mAdapter.getItemAt(position));
                startSearch(mAdapter.getItemAt(position));
            }
        });

        mSearch_RootLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retry from the error state restarts from page 0 with the last searched text.
                mSearch_RootLayout.showLoading();
                mPresenter.onRefresh();
            }
        });

        ToolUtils.addItemDecorationGoods(getContext(), mSearch_result_RecyclerView.getView());
        mSearch_result_RecyclerView.getView().setLayoutManager(new GridLayoutManager(getContext(), 2));
        mLikeAdapter = new HomeLikeAdapter(getContext());
        mSearch_result_RecyclerView.getView().setAdapter(mLikeAdapter);
        mLikeAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsSaleDetail saleDetail = mLikeAdapter.getItemAt(position);
                // Opens the details screen, passing the tapped item's id.
                Nav.push(getActivity(), GoodsDetailsFragment.class, null, saleDetail.getId());
            }
        });

        mSearch_result_RecyclerView.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView ptr) {
                // Load-more and refresh only forward to the presenter, which tracks the page and
                // then calls recyclerCompleted, which in turn calls complete on the ptr view.
                mPresenter.onLoadMore();
            }
        });

        mSearch_result_RecyclerView.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView ptr) {
                mPresenter.onRefresh();

            }
        });
    }

    private void initView() {
        // An optional first argument from the caller becomes the hint, and a search with an empty
        // box uses the hint as its term.
        Object[] args = Nav.getNav(this).getArgs();
        if (args != null && args.length > 0) {
            String hinkName = (String) args[0];
            mSearch_search_edt.setHint(hinkName);
        }
        mPresenter.getSearchHotWord();
        mSearch_search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button color only reflects whether the box holds text; an empty box still
                // searches by the hint.
                if (charSequence != null && charSequence.length() > 0) {
                    mSearch_start_button.setBackgroundColor(getResources().getColor(R.color.color_06823E));
                } else {
                    mSearch_start_button.setBackgroundColor(getResources().getColor(R.color.color_77CD8E));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSearch_search_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 判断是否是搜索键
                    // An empty box searches the hint as is; otherwise the typed text is trimmed.
                    if (TextUtils.isEmpty(mSearch_search_edt.getText().toString())) {
                        startSearch(mSearch_search_edt.getHint().toString());
                    } else {
                        startSearch(mSearch_search_edt.getText().toString().trim());
                    }

                    // Returning true consumes the search key; other actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });//虚拟键盘

        // The stored list is newest first, as saveHistory writes it. It may be null or empty;
        // saveHistory then starts a fresh one-item list.
        mHistory = (List<String>) LocalStorage.getItem("history", new GeneralType(ArrayList.class, String.class));
    }

    @Click(R.id.mSearch_start_button)
    private void onSearch() {
        // Same choice as the keyboard search key, except that the hint is trimmed here too.
        if (TextUtils.isEmpty(mSearch_search_edt.getText().toString())) {
            startSearch(mSearch_search_edt.getHint().toString().trim());
        } else {
            startSearch(mSearch_search_edt.getText().toString().trim());
        }
    }


    @Click(R.id.mSearch_search_edt)
    private void onSearchEdt() {
        // Tapping the box brings back the history panel and hides the results, placing the cursor
        // after any existing text.
        mSearch_history_lin.setVisibility(View.VISIBLE);
        mSearch_RootLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mSearch_search_edt.getText().toString())) {

            mSearch_search_edt.setSelection(mSearch_search_edt.getText().toString().length());
        }

    }


    @Click(R.id.mSearch_finish_img)
    private void onFinish() {
        InputMethodUtils.closeKeybord(mSearch_search_edt, getContext());
        getActivity().finish();

    }

    @Click(R.id.mSearch_delete_history)
    private void onDelete() {
        // With nothing to clear, no dialog is shown.
        if (DataTypeUtils.isEmpty(mHistory)) {
            return;
        }
        new AlertDialog(getActivity()).builder().setCancelable(true).setTitle("确认清空历史记录？")
                .setNegativeButton("", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears storage, the in-memory list and the adapter so that all three agree on an
                // empty history.
                LocalStorage.setItem("history", null);
                mHistory.clear();
                mAdapter.clearData();
                Toast.makeText(getContext(), "清除历史记录", Toast.LENGTH_SHORT).show();
            }
        }).show();
    }

    private void saveHistory(String name) {
        // First entry: a fresh list replaces the null or empty one, then is stored.
        if (DataTypeUtils.isEmpty(mHistory)) {
            mHistory = new ArrayList<>();
            mHistory.add(name);
            LocalStorage.setItem("history", mHistory);
        } else {
            // Removes an earlier copy of name so that it is listed once, at the front.
            for (int i = 0; i < mHistory.size(); i++) {
                if (mHistory.get(i).equals(name)) {
                    mHistory.remove(i);
                }
            }
            mHistory.add(0, name);
            // Keeps five: with a,b,c,d,e stored, searching f gives f,a,b,c,d,e and drops e at
            // index 5; searching c just moves c to the front.
            if (mHistory.size() > 5){
                mHistory.remove(5);
            }
            LocalStorage.setItem("history", mHistory);
        }
        // The adapter gets the same list object that was just stored.
        mAdapter.setData(mHistory);
    }

    @Override
    public void recyclerCompleted() {
        mSearch_result_RecyclerView.complete();
    }

    @Override
    public void showError(String message, int currentPage) {
        // A detached fragment has no context, so a late callback is dropped.
        if (getContext() == null){
            return;
        }
        // A failed first page replaces the screen with the error state and its retry; a failed
        // later page only shows a Toast, so loaded items stay.
        if (currentPage == 0) {
            mSearch_RootLayout.showError(message);
        } else {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setSearchContent(List<GoodsSaleDetail> goodsSaleDetails, int currentPage) {
        // Only an empty first page shows the empty state; an empty later page still goes to the
        // adapter with its page number.
        if (DataTypeUtils.isEmpty(goodsSaleDetails) && currentPage == 0) {
            mSearch_RootLayout.showEmpty("抱歉没有找到您要的商品信息～");
            return;
        }
        mLikeAdapter.setData(goodsSaleDetails, currentPage);
        if (mSearch_RootLayout != null){
            mSearch_RootLayout.showContent();
        }

    }

    @Override
    public void setSearchHotWord(final List<SearchHot> searchHots) {
        // Skips empty lists and callbacks that arrive after the fragment has lost its context or
        // view.
        if (DataTypeUtils.isEmpty(searchHots)) {
            return;
        }

        if (getContext() == null){
            return;
        }
        if (mSearch_TagFlowLayout == null){
            return;
        }
        mSearch_TagFlowLayout.setAdapter(new TagAdapter<SearchHot>(searchHots) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHot searchHot) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_search_hot, mSearch_TagFlowLayout, false);
                TextView mSearch_hot_tv = (TextView) inflate.findViewById(R.id.mSearch_hot_tv);
                ImageView mSearch_hot_img = (ImageView) inflate.findViewById(R.id.mSearch_hot_img);

                // The icon next to a tag shows only when the item's flag is set.
                if (searchHot.isFlag()){
                    mSearch_hot_img.setVisibility(View.VISIBLE);
                }else{
                    mSearch_hot_img.setVisibility(View.GONE);
                }
                mSearch_hot_tv.setText(searchHot.getName());
                return inflate;
            }
        });
        mSearch_TagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag works like a typed search: the box is filled, then the term is searched.
                mSearch_search_edt.setText(searchHots.get(position).getName());
                startSearch(searchHots.get(position).getName());
                return false;
            }
        });

    }

    @Override
    public void setPresenter(SearchGoodsContract.SearchGoodsPresenter presenter) {
        mPresenter = presenter;
    }

    private void startSearch(String content) {
        // Guards every caller, including a search by a blank hint.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请先输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // History is recorded first, then the history panel is swapped for the loading state
        // before the presenter request, whose callbacks later replace it.
        saveHistory(content);
        mSearch_history_lin.setVisibility(View.GONE);
        mSearch_RootLayout.setVisibility(View.VISIBLE);
        mSearch_RootLayout.showLoading();
        InputMethodUtils.closeKeybord(mSearch_search_edt, getContext());
        mPresenter.getSearchContent(content);
        // Keeps the cursor after the text when a history or tag tap has just set it.
        if (!TextUtils.isEmpty(mSearch_search_edt.getText().toString())) {
            mSearch_search_edt.setSelection(mSearch_search_edt.getText().toString().length());
        }

    }
}
