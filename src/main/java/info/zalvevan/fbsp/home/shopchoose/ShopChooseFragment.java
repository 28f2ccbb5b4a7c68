/*
 * Lets the user pick a store either from the stores near the current position or by choosing a
 * city and then one of its stores. On creation it asks ShopChoosePresenter for store data, using
 * the saved city and the device location when they are available. setByStoreArea fills the nearby
 * list, the city list and the store list from one response. Picking a store saves it and an area
 * in LocalStorage under store_city and store_city_bean, then pops this screen with the store's
 * short address as the result. A tab bar switches between the nearby pane and the city-and-store
 * pane.
 */
package info.zalvevan.fbsp.home.shopchoose;

import android.location.Location;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.shopchoose.adapter.ChooseCityAdapter;
import info.zalvevan.fbsp.home.shopchoose.adapter.ChooseLocateAdapter;
import info.zalvevan.fbsp.home.shopchoose.adapter.ChooseShopAdapter;
import info.zalvevan.fbsp.model.FindByStoreArea;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.LocationUtils;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.util.LocalStorage;

import java.util.Arrays;
import java.util.List;

@NavTitle("店铺选择")
@ResId(R.layout.fragment_shop_choose)
@Presenter(ShopChoosePresenter.class)
public class ShopChooseFragment extends ResFragment implements ShopChooseContract.ShopChooseView{
    private ShopChoosePresenter mPresenter;
    private String[] mTitle={"定位当前位置","选择门店"};
    @ViewById(R.id.mChoose_locate_rv)//定位门店
    RecyclerView mChoose_locate_rv;
    @ViewById(R.id.mChoose_shop_lin)//选择门店
    LinearLayout mChoose_shop_lin;
    @ViewById(R.id.mChoose_city_rv)//城市门店
    RecyclerView mChoose_city_rv;
    @ViewById(R.id.mChoose_shop_rv)//选择门店
    RecyclerView mChoose_shop_rv;
    private ChooseLocateAdapter mLocateAdapter;
    private ChooseCityAdapter mCityAdapter;
    private ChooseShopAdapter mShopAdapter;

    @ViewById(R.id.mShop_TabLayout)
    TabLayout mShop_TabLayout;
    @ViewById(R.id.mShop_city)
    TextView mShop_city;
    /**
     * Area name from the latest response; it is saved as store_city when a store is picked from
     * the nearby list.
     */
    private String mCurrentArea;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    private void initView() {
        for (int i = 0; i < mTitle.length; i++) {
            // The second argument selects only the first tab.
            mShop_TabLayout.addTab(mShop_TabLayout.newTab().setText(mTitle[i]),i==0);
        }
        Location location = LocationUtils.getInstance(getContext()).showLocation();
        String currentCity = LocalStorage.getItem("store_city", String.class);
        // Three cases: a saved city plus a location sends both; a location alone sends only
        // coordinates; with no location the saved city is ignored and all three values are null.
        if (currentCity!=null && location!=null){
            mPresenter.findByStoreArea(currentCity,String.valueOf(location.getLongitude()),String.valueOf(location.getLatitude()));
        }else {
            if (location!=null){
                mPresenter.findByStoreArea(null,String.valueOf(location.getLongitude()),String.valueOf(location.getLatitude()));
            }else {
                mPresenter.findByStoreArea(null,null,null);
            }
        }
        //切换TabLayout
        mShop_TabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition()==0){
                    mChoose_locate_rv.setVisibility(View.VISIBLE);
                    mChoose_shop_lin.setVisibility(View.GONE);
                }else {
                    mChoose_locate_rv.setVisibility(View.GONE);
                    mChoose_shop_lin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //初始化定位adapter
        mLocateAdapter =new ChooseLocateAdapter(getContext());
        mChoose_locate_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mChoose_locate_rv.setAdapter(mLocateAdapter);
        mLocateAdapter.setItemClickListener(position -> {
            // Stores from this list are saved under the response's current area, not under their
            // own area field.
            LocalStorage.setItem("store_city",mCurrentArea);
            LocalStorage.setItem("store_city_bean",mLocateAdapter.getItemAt(position));
            Nav.getNav(getContext()).pop(mLocateAdapter.getItemAt(position).getStoreShortAddress());
        });

        //初始化城市adapter
        mCityAdapter =new ChooseCityAdapter(getContext());
        mChoose_city_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mChoose_city_rv.setAdapter(mCityAdapter);
        mCityAdapter.setItemClickListener(position -> {
            // The old store list is cleared before the request; setByStoreArea refills it only if
            // the new response's current area is found in its area list.
            mShopAdapter.clearData();
            mCityAdapter.setSelectPos(position);
            // Queries by city alone, with no coordinates.
            mPresenter.findByStoreArea(mCityAdapter.getItemAt(position),null,null);
        });

        //初始化门店adapter
        mShopAdapter =new ChooseShopAdapter(getContext());
        mChoose_shop_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mChoose_shop_rv.setAdapter(mShopAdapter);
        mShopAdapter.setItemClickListener(position -> {
            // Here the store's own area is saved as the city.
            LocalStorage.setItem("store_city",mShopAdapter.getItemAt(position).getStoreArea());
            LocalStorage.setItem("store_city_bean",mShopAdapter.getItemAt(position));
            Nav.getNav(getContext()).pop(mShopAdapter.getItemAt(position).getStoreShortAddress());
        });
    }

    @Override
    public void showError(String msg) {
        if (getContext()==null)return;
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setByStoreArea(FindByStoreArea findByStoreArea) {
        // When the response counts as empty, nothing on screen changes.
        if (DataTypeUtils.isEmpty(findByStoreArea))
            return;
        if (!DataTypeUtils.isEmpty(findByStoreArea.getStoreListVoList())){
            // The header shows the first store's short address.
            mShop_city.setText(findByStoreArea.getStoreListVoList().get(0).getStoreShortAddress());
        }
        mCurrentArea = findByStoreArea.getCurrentArea();
        // One store list feeds the nearby list and, when its area matches, the store list as well.
        mLocateAdapter.setData(findByStoreArea.getStoreListVoList());
        if (!TextUtils.isEmpty(findByStoreArea.getAreas())){
            // Areas arrive as one comma-separated string. Example: areas "A,B,C" with current area
            // "B" selects position 1 and shows the stores there; with no match setSelectPos is not
            // called and the store list is left as it was.
            List<String> areaList = Arrays.asList(findByStoreArea.getAreas().split(","));
            mCityAdapter.setData(areaList);
            for (int i = 0; i < areaList.size(); i++) {
                if (areaList.get(i).equals(findByStoreArea.getCurrentArea())){
                    mCityAdapter.setSelectPos(i);
                    mShopAdapter.setData(findByStoreArea.getStoreListVoList());
                    break;
                }
            }
        }

    }

    @Override
    public void setPresenter(ShopChooseContract.ShopChoosePresenter presenter) {
        // The cast needs the framework to supply a ShopChoosePresenter; any other implementation
        // throws ClassCastException.
        mPresenter=(ShopChoosePresenter) presenter;
    }
}
