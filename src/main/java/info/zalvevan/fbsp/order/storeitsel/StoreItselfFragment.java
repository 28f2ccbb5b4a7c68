/*
 * Shows the pickup stores for an area in a list and lets the user switch areas or pick a store. On
 * creation it asks the presenter for stores, using a saved store's area and the device location
 * where they exist. The presenter answers through setByStoreArea, which fills the list, the area
 * label, mCurrentArea and the area popup's choices. Picking an area in the popup sends a new
 * area-only request, and tapping a store hands it to Nav.pop after a short delay.
 */
package info.zalvevan.fbsp.order.storeitsel;

import android.location.Location;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.FindByStoreArea;
import info.zalvevan.fbsp.model.StoreListVoListBean;
import info.zalvevan.fbsp.order.adapter.StoreItselfAdapter;
import info.zalvevan.fbsp.order.dialog.StoreItselfPopWin;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.LocationUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.util.LocalStorage;

import java.util.Arrays;
import java.util.List;

/**
 * desc ：门店自提Fragment
 */

@NavTitle("门店收货地址")
@ResId(R.layout.fragment_store_itsel)
@Presenter(StoreItselfPresenter.class)
public class StoreItselfFragment extends ResFragment implements StoreItselfContract.StoreItselfView {

    @ViewById(R.id.mStore_PtrRecyclerView)
    private PtrRecyclerView mStore_PtrRecyclerView;

    @ViewById(R.id.mStore_regional_choice_tv)
    private TextView mStore_regional_choice_tv; //区域选择

    /**
     * Set through setPresenter and used in initView without a null check, so it must be assigned
     * before onCreateView runs.
     */
    private StoreItselfContract.StoreItselfPresenter mPresenter;

    private StoreItselfPopWin mPopWin; //区域选择弹框

    private StoreItselfAdapter mAdapter;

    //保存当前城市
    private String mCurrentArea;

    /**
     * The method is called while the view is created
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    /**
     * desc : 初始化View，处理业务
     */
    private void initView() {
        //获取当前位置信息
        Location location = LocationUtils.getInstance(getContext()).showLocation();

        //判断是否存在StoreListVoListBean这样一个数据对象
        if(!DataTypeUtils.isEmpty(LocalStorage.getItem("Store_self",StoreListVoListBean.class))){

            // The saved store's area takes priority over location. With a saved store the request
            // carries its area plus coordinates when known; without one it carries coordinates
            // only; with neither, all three arguments are null.
            StoreListVoListBean mStoreListVoListBean = LocalStorage.getItem("Store_self",StoreListVoListBean.class);

            //根据区域地址获取区域门店自提点
            mPresenter.findByStoreArea(mStoreListVoListBean.getStoreArea(),
                    location != null ? String.valueOf(location.getLongitude()) : null,
                    location != null ? String.valueOf(location.getLatitude()) : null);

        }else if(location != null){

            //根据区域地址获取区域门店自提点
            mPresenter.findByStoreArea(null,String.valueOf(location.getLongitude()),String.valueOf(location.getLatitude()));

        }else{
            //根据区域地址获取区域门店自提点
            mPresenter.findByStoreArea(null,null,null);
        }


        //开启线性布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mStore_PtrRecyclerView.getView().setLayoutManager(mLayoutManager);
        mAdapter = new StoreItselfAdapter(getContext());//门店自提适配器
        mStore_PtrRecyclerView.getView().setAdapter(mAdapter);

        // The popup is built here but only gets its area list later, when setByStoreArea receives
        // a non-empty comma-separated areas string.
        mPopWin = new StoreItselfPopWin(getActivity());//区域选择弹框

        //设置区域选择监听
        mPopWin.setOnClickListener(new StoreItselfPopWin.onClickListener() {
            @Override
            public void onClick(String area) {
                if(!TextUtils.isEmpty(area)){
                    // An area chosen in the popup is sent without coordinates; an empty or null
                    // choice sends nothing.
                    mPresenter.findByStoreArea(area,null,null);

                }
            }
        });
        //设置item点击监听
        mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                //延迟返回所选门店
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // position is read when the delayed task runs, so getItemAt looks it up in
                        // whatever data the adapter holds 200 ms after the tap.
                        Nav.pop(getContext(),mAdapter.getItemAt(position));
                    }
                },200);
            }
        });

    }

    /**
     * 区域选择弹框点击事件
     */
    @Click(R.id.mStore_regional_choice_iv)
    private void startDialog(){
        // mCurrentArea stays null until the first non-empty response arrives, so opening the popup
        // before then passes null.
        mPopWin.setCurrentArea(mCurrentArea);
        mPopWin.showPopupWindow();

    }

    /**
     * 错误提示
     */
    @Override
    public void showError(String errorMsg) {
        // getContext returns null once the fragment is detached, so a late response shows no toast
        // instead of failing.
        if(getContext() != null){
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 刷新界面
     */
    @Override
    public void setByStoreArea(FindByStoreArea findByStoreArea) {
        // An empty response is ignored, which leaves the previous list, label and area choices in
        // place.
        if(!DataTypeUtils.isEmpty(findByStoreArea)){

            mCurrentArea = findByStoreArea.getCurrentArea();
            mStore_regional_choice_tv.setText(findByStoreArea.getCurrentArea());
            mAdapter.setData(findByStoreArea.getStoreListVoList());

            if(!TextUtils.isEmpty(findByStoreArea.getAreas()) && mPopWin != null){
                // split drops trailing empty strings but keeps inner ones: "A,,B," gives ["A", "",
                // "B"]. Arrays.asList wraps that array as a fixed-size list.
                String[] str = findByStoreArea.getAreas().split(",");
                List<String> stringList = Arrays.asList(str);
                mPopWin.setAdapterData(stringList);

            }
        }

    }

    @Override
    public void setPresenter(StoreItselfContract.StoreItselfPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //销毁定位监听器
        if(getContext() != null){
            // Releases the location updates listener held by the LocationUtils instance; this is
            // skipped when the fragment no longer has a context.
            LocationUtils.getInstance(getContext()).removeLocationUpdatesListener();
        }
    }
}
