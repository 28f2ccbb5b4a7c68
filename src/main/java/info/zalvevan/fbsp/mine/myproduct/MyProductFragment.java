/*
 * Shows the user's products in two tabs, on sale and delisted, with paging through
 * MyProductPresenter and rows drawn by MyProductAdapter. The fragment keeps the current type and
 * sends tab changes and row actions to the presenter. It receives pages, errors and shelf results
 * back through the MyProductView methods. Delisting or relisting removes the row locally. The
 * ideas row action opens another screen and refreshes page 0 when it returns.
 */
package info.zalvevan.fbsp.mine.myproduct;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentMyProductBinding;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.model.MyGoodsPage;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@BindCls(FragmentMyProductBinding.class)
@MenuId(R.menu.ideas)
@NavTitle("我的产品")
@OptionsMenu
@Presenter(MyProductPresenter.class)
public class MyProductFragment extends BindFragment<FragmentMyProductBinding> implements MyProductContract.MyProductView {
    private MyProductPresenter mPresenter;
    /**
     * Tab labels in display order; onTabSelected maps tab 0 to type 1 and tab 1 to type 0.
     */
    private String[] mTitle = {"在售", "下架"};

    @ViewById(R.id.rcv_my_pro)PtrRecyclerView rcv_my_pro;
    @ViewById(R.id.my_pro_loading)BaseRelativeLayout my_pro_loading;
    @ViewById(R.id.my_product_tab)TabLayout my_product_tab;
    private MyProductAdapter mAdapter;

    /**
     * Current list mode, starting at 1 to match the first tab; it is passed to the adapter
     * whenever page 0 arrives.
     */
    int type = 1;
    /**
     * Argument for MyIdeasFragment: 1 when opened from a row, 0 when opened from the options menu.
     */
    int ideas_list;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        getBinding().setPresenter(mPresenter);
        // Stores the type in the presenter before initView calls onRefresh, which picks its
        // request from that stored type.
        mPresenter.toMyGoodsPage(type);
        initView();
    }

    private void initView() {
        mPresenter.onRefresh();

        my_pro_loading.setErrorRetryListener(() -> {
            my_pro_loading.showLoading();
            mPresenter.onRefresh();
        });

        // Tabs are added before the listener is attached, so TabLayout's automatic selection of
        // the first added tab does not fire onTabSelected and start a second load.
        for (int i=0;i<mTitle.length;i++) {
            my_product_tab.addTab(my_product_tab.newTab().setText(mTitle[i]));
        }

        my_product_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The fragment keeps its own copy of type because the adapter mode is taken from
                // it when the first page of the new tab arrives.
                my_pro_loading.showLoading();
                switch (tab.getPosition()) {
                    case 0:///在售
                        type = 1;
                        mPresenter.onTabClick(type);
                        break;
                    case 1://下架
                        type = 0;
                        mPresenter.onTabClick(type);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mAdapter = new MyProductAdapter(getContext());
        rcv_my_pro.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_my_pro.getView().setAdapter(mAdapter);

        mAdapter.setListener((action, position, originalityId) -> {
            // Looks the item up again by position and stops when getItemAt yields nothing, as
            // after the row was removed; the action literals must match the ones the adapter
            // sends.
            final MyGoodsPage page = mAdapter.getItemAt(position);
            if (DataTypeUtils.isEmpty(page)) return;
            switch (action) {
                case "下架":
                    mPresenter.toGoodsDownShelvers(position,page.getId());
                    break;
                case "上架":
                    mPresenter.toGoodsUpShelvers(position,page.getId());
                    break;
                case "创意列表":
                    // Rows with originalityId 0 open MyIdeasFragment with ideas_list 1. Other rows
                    // open CreateIdeasFragment with the goods id. Both reload page 0 on return.
                    if (originalityId == 0) {
                        ideas_list = 1;
                        Nav.push(getActivity(), MyIdeasFragment.class,result -> {
                            mPresenter.onRefresh();
                        },ideas_list,page);
                    } else {
                        Nav.push(getActivity(), CreateIdeasFragment.class, result -> {
                            mPresenter.onRefresh();
                        },page.getId(),1,page);
                    }
                    break;
            }
        });

        // A row tap opens goods details with only the goods id and no result callback.
        mAdapter.setOnItemClickActionListener((position, id) -> Nav.push(getActivity(), GoodsDetailsFragment.class,null,id));
    }

    @Override
    public void setPresenter(MyProductContract.MyProductPresenter presenter) {
        mPresenter = (MyProductPresenter) presenter;
    }

    @Override
    public void myGoodsPage(List<MyGoodsPage> data,int pageNo) {
        // Ends the pull or load-more indicator before any branch runs.
        rcv_my_pro.complete();

        // An empty page 0 shows the empty state, while an empty later page only shows content and
        // keeps the rows already loaded. A non-empty page 0 replaces the rows using the current
        // type, and later pages are appended.
        if (data.size() == 0 && pageNo == 0) {
            my_pro_loading.showEmpty();
        } else if (data.size() == 0 && pageNo != 0) {
            my_pro_loading.showContent();
        } else {
            my_pro_loading.showContent();
            if (pageNo == 0) {
                mAdapter.setAdapter(data,type);
            } else {
                mAdapter.addAdapter(data);
            }
        }
    }

    @Override
    public void myGoodsSoldPage(List<MyGoodsPage> data,int pageNo) {
        // Same handling as myGoodsPage, applied to the delisted list.
        rcv_my_pro.complete();

        if (data.size() == 0 && pageNo == 0) {
            my_pro_loading.showEmpty();
        } else if (data.size() == 0 && pageNo != 0) {
            my_pro_loading.showContent();
        } else {
            my_pro_loading.showContent();
            if (pageNo == 0) {
                mAdapter.setAdapter(data,type);
            } else {
                mAdapter.addAdapter(data);
            }
        }
    }

    @Override
    public void onError(String error) {
        rcv_my_pro.complete();
        // A 店铺不存在 message is shown as the empty state with that text; any other message, including
        // null, shows the error view with the retry action set in initView.
        if (error != null && error.equals("店铺不存在")) {
            my_pro_loading.showEmpty(error);
        } else {
            my_pro_loading.showError(error);
        }
    }

    @Override
    public void onShangjiaError(String error) {
        // Skips the toast when getContext returns null, as it does for a fragment that is no
        // longer attached.
        if (getContext() == null) return;
        Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goodsDownShelvers(int position) {
        // The item no longer belongs to this tab, so its row is removed locally instead of
        // reloading the page.
        mAdapter.removeAt(position);
    }

    @Override
    public void goodsUpShelvers(int position) {
        mAdapter.removeAt(position);
    }

    @MenuId(R.id.action_ideas_list)
    public void onIdeasMenu() {
        // The menu opens MyIdeasFragment with 0 and no page, and nothing is refreshed on return.
        ideas_list = 0;
        Nav.push(getActivity(), MyIdeasFragment.class,null,ideas_list,null);
    }

}
