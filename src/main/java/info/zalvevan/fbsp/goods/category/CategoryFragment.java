/*
 * Shows a two-pane category browser: a left list of top-level categories and a right three-column
 * grid of the selected category's children, under a title row. On creation it wires both adapters
 * and asks the presenter for the category tree. notifyGoodsCategoryList then prepends a "全部" entry
 * and a "查看所有" child to each category, and selects index 1. Taps on either pane, the search box or
 * the header icons navigate onward through Nav.
 */
package info.zalvevan.fbsp.goods.category;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.goods.commodity.CommodityListFragment;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.message.MessageCenterActivity;
import info.zalvevan.fbsp.model.GoodsCategoryList;
import info.zalvevan.fbsp.search.SearchGoodsFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.List;

@ResId(R.layout.fragment_category)
@Toolbar(false)
@Presenter(CategoryPresenter.class)
public class CategoryFragment extends ResFragment implements CategoryContract.CategoryView {

    /**
     * Search box text, seeded from the first navigation argument and passed on to the search
     * screen and to the goods list opened from "全部".
     */
    @ViewById(R.id.mInclude_search)
    TextView mInclude_search;
    @ViewById(R.id.mLeftRvRecyclerView)
    private RecyclerView mLeftRvRecyclerView;
    @ViewById(R.id.mRightRvRecyclerView)
    private RecyclerView mRightRvRecyclerView;
    /**
     * The left adapter's selected index picks which category's children the right adapter holds; a
     * left tap replaces both together.
     */
    private ClassifyLeftAdapter mLeftAdapter;
    private ClassifyRightAdapter mRightAdapter;
    /**
     * Assigned through setPresenter; initView calls it, so it must be set before onCreateView
     * runs.
     */
    private CategoryContract.CategoryPresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    private void initView() {
        // A non-null first argument is cast to String and shown as the search text.
        Object[] args = Nav.getNav(this).getArgs();
        if (args != null && args[0] != null) {
            mInclude_search.setText((String) args[0]);
        }
        mLeftAdapter = new ClassifyLeftAdapter(getContext());
        mRightAdapter = new ClassifyRightAdapter(getContext());
        mLeftRvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Three columns match the span of 3 that ClassifyRightAdapter gives its title row, so the
        // title spans the full width.
        mRightRvRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mLeftRvRecyclerView.setAdapter(mLeftAdapter);
        mRightRvRecyclerView.setAdapter(mRightAdapter);
        mLeftAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Index 0 is the synthetic "全部" entry, which has no children; it opens the goods
                // list with 0 and the current search text instead of filling the grid.
                if (position == 0) {
                    Nav.push(getActivity(), CommodityListFragment.class, null, 0, mInclude_search.getText().toString());
                    return;
                }
                GoodsCategoryList item = mLeftAdapter.getItemAt(position);
                if (DataTypeUtils.isEmpty(item)) {
                    return;
                }
                // The right pane is cleared, then refilled with the tapped category's children and
                // titled with its name; only the left adapter is notified here, to move the
                // highlight.
                mRightAdapter.clearData();
                mLeftAdapter.setSelectPos(position);
                mRightAdapter.setData(item.getChildList());
                mRightAdapter.setTitle(item.getCategoryName());
                mLeftAdapter.notifyDataSetChanged();
            }
        });
        mRightAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An empty grid has nothing to open.
                if (mRightAdapter.getData().size() < 1) {
                    return;
                }
                // position 0 is the title row while the grid shows one
                if (mRightAdapter.getItemViewType(0) != ClassifyRightAdapter.TAG_TOP_VIEW_TYPE) {
                    // Without a title row, bumping the position lets the shared position - 1
                    // lookup below read the tapped item: a tap at 0 becomes 1 and reads item 0.
                    position++;
                }
                // With a title, a tap on position 0 stays 0 and opens nothing here; position 1
                // opens item 0, which after loading is the "查看所有" entry carrying the parent
                // category id.
                if (position > 0) {
                    Nav.push(getActivity(), CommodityListFragment.class, null, mRightAdapter.getItemAt(position - 1).getId());
                }
            }
        });
        mPresenter.getGoodsCategoryList();
    }

    @Click({R.id.mInclude_search, R.id.mInclude_news_img,R.id.mInclude_back_img})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.mInclude_news_img:
                News();
                break;
            case R.id.mInclude_back_img:
                Nav.getNav(getContext()).pop(0);
                break;
            case R.id.mInclude_search:
                Nav.push(getActivity(), SearchGoodsFragment.class, null, mInclude_search.getText().toString());
                break;
        }
    }

    @Click(R.id.mInclude_news_img)
    private void News() {
        // When the auth reports isClient, the login screen is pushed instead of the message center
        // being opened.
        if(FbspApplication.getInstance().getAuth().isClient()){
            Nav.push(getActivity(),LoginFragment.class,null);
        }else{
            getActivity().startActivity(new Intent(getContext(), MessageCenterActivity.class));
        }
    }


    @Override
    public void notifyGoodsCategoryList(List<GoodsCategoryList> data) {
        // Null or empty results leave both panes unchanged.
        if (DataTypeUtils.isEmpty(data)) {
            return;
        }
        // each category gets a leading "view all" child carrying its own id
        for (GoodsCategoryList goodsCategoryList : data) {
            List<GoodsCategoryList> childList = goodsCategoryList.getChildList();
            GoodsCategoryList category = new GoodsCategoryList();
            category.setCategoryName("查看所有");
            category.setId(goodsCategoryList.getId());
            // Inserting at index 0 makes this entry the first grid cell, right after the title
            // row.
            childList.add(0, category);
        }
        // The "全部" entry has no id or children and sits at left index 0, which the left click
        // handler treats specially.
        GoodsCategoryList goodsCategoryList = new GoodsCategoryList();
        goodsCategoryList.setCategoryName("全部");
        data.add(0, goodsCategoryList);
        mLeftAdapter.setData(data);
        // Index 1 is the first real category and always exists, because data was non-empty before
        // "全部" was added; for example, [A, B] becomes [全部, A, B] and the grid shows A's children
        // titled A.
        mLeftAdapter.setSelectPos(1);
        mRightAdapter.setData(data.get(1).getChildList());
        mRightAdapter.setTitle(data.get(1).getCategoryName());
    }

    @Override
    public void showError(String msg) {
        // Without a context, as when the fragment is no longer attached, no toast is shown.
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(CategoryContract.CategoryPresenter presenter) {
        mPresenter = presenter;
    }
}
