/*
 * Presents a fixed list of countries and regions with their dialing codes and returns the one the
 * user taps. onCreateView fills mNationBeans first. Then initView wires a linear RecyclerView to a
 * SelectNationAdapter over that list. A row tap pops the navigation stack, passing the tapped bean
 * as the result.
 */
package info.zalvevan.fbsp.login;

import android.support.v7.widget.LinearLayoutManager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.SelectNationBean;
import info.zalvevan.fbsp.view.MixBaseAdapter;
import info.zalvevan.fbsp.view.RecycleViewDivider;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.ArrayList;
import java.util.List;

@NavTitle("选择国家/地区")
@ResId(R.layout.fragment_select_nation)
public class SelectNationFragment extends ResFragment {

    @ViewById(R.id.mSelect_PtrRecyclerView)
    private PtrRecyclerView mSelect_PtrRecyclerView;

    private SelectNationAdapter mAdapter;

    /**
     * initData appends without clearing, so after one onCreateView the list holds 24 entries in
     * display order.
     */
    private List<SelectNationBean> mNationBeans = new ArrayList<>();

    /**
     * 当前页面的view被加载时执行
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Runs before initView so the adapter is given an already filled list.
        initData();
        initView();

    }

    private void initView() {
        // getView() yields the RecyclerView held by mSelect_PtrRecyclerView; the layout manager,
        // adapter and divider all go on it.
        mSelect_PtrRecyclerView.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SelectNationAdapter(getContext());
        mSelect_PtrRecyclerView.getView().setAdapter(mAdapter);
        mAdapter.setData(mNationBeans);
        mSelect_PtrRecyclerView.getView().addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter, so getItemAt returns the bean shown in the
                // tapped row, and pop is given that bean as its result.
                Nav.getNav(getContext()).pop(mAdapter.getItemAt(position));
            }
        });
    }

    private void initData() {
        // Each bean holds the Chinese name, the English name and the dialing code with its plus
        // sign.
        mNationBeans.add(new SelectNationBean("中国", "China", "+86"));
        mNationBeans.add(new SelectNationBean("中国香港", "Hong Kong", "+852"));
        mNationBeans.add(new SelectNationBean("中国澳门", "Macao", "+853"));
        mNationBeans.add(new SelectNationBean("中国台湾", "Taiwan", "+886"));
        mNationBeans.add(new SelectNationBean("阿联酋", "The United Arab Emirates", "+971"));
        mNationBeans.add(new SelectNationBean("马来西亚", "Malaysia", "+60"));
        mNationBeans.add(new SelectNationBean("泰国", "Thailand", "+66"));
        mNationBeans.add(new SelectNationBean("菲律宾", "Philippines", "+63"));
        mNationBeans.add(new SelectNationBean("越南", "Vietnam", "+84"));
        mNationBeans.add(new SelectNationBean("老挝", "Laos", "+856"));
        mNationBeans.add(new SelectNationBean("缅甸", "Myanmar", "+95"));
        mNationBeans.add(new SelectNationBean("柬埔寨", "Cambodia", "+855"));
        mNationBeans.add(new SelectNationBean("瑞士", "Switzerland", "+41"));
        mNationBeans.add(new SelectNationBean("英国", "United Kingdom", "+44"));
        mNationBeans.add(new SelectNationBean("西班牙", "Spain", "+34"));
        mNationBeans.add(new SelectNationBean("法国", "French", "+33"));
        mNationBeans.add(new SelectNationBean("意大利", "Italy", "+39"));
        mNationBeans.add(new SelectNationBean("芬兰", "Finland", "+358"));
        mNationBeans.add(new SelectNationBean("新加坡", "Singapore", "+65"));
        mNationBeans.add(new SelectNationBean("新西兰", "New Zealand", "+64"));
        // Canada and USA share "+1", so the code alone does not tell them apart; callers receive
        // the whole bean, names included.
        mNationBeans.add(new SelectNationBean("加拿大", "Canada", "+1"));
        mNationBeans.add(new SelectNationBean("美国", "USA", "+1"));
        mNationBeans.add(new SelectNationBean("澳大利亚", "Australia", "+61"));
        mNationBeans.add(new SelectNationBean("日本", "Japan", "+81"));

    }

}
