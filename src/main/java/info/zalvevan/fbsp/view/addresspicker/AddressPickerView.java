/*
 * A selector view that walks the user through a chain of address levels (province, city, district,
 * street) read from JSON files in the app's assets, and reports the joined names on confirm. init
 * inflates the layout, sets up four tabs and one list, then posts initData to load area/0.json as
 * the top level. Tapping an item in the list records that level's selection, loads the children
 * file named by the item's id through getNetAddress, clears every deeper selection and selects the
 * next tab. The tab listener then refills the shared mRvData1 from that level's list. The confirm
 * button turns clickable once a level has no children. sure() joins the chosen names and passes
 * them to the registered listener.
 */
package info.zalvevan.fbsp.view.addresspicker;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.zalvevan.fbsp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Every constructor ends in init, so XML inflation and code creation build the same tabs, list and
 * adapter.
 */
public class AddressPickerView extends RelativeLayout implements View.OnClickListener {
    private RecyclerView mRvList;
    private ImageView iv_pop_dismiss;
    /**
     * Holds only the items of the level currently on screen. The tab listener clears and refills
     * it on each tab change, and the adapter reads positions from it.
     */
    private List<LocationBean.AddressItem> mRvData1;
    private Context mContext;
    private AddressAdapter mAdapter;
    private TextView mTvSure;
    /**
     * These colors go together with setClickable on the confirm button, so the grey or green text
     * is the only visible sign of whether confirm can be tapped.
     */
    private int defaultSelectedColor = Color.parseColor("#06823E");
    private int defaultUnSelectedColor = Color.parseColor("#666666");
    private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
    private int defaultSureCanClickColor = Color.parseColor("#50AA00");
    /**
     * Used as the index of the street tab (getTabAt(3)), and defaultTabCount+1 as the full tab
     * count of four.
     */
    private int defaultTabCount=3;
    /**
     * Label of the first tab before any choice. The other three tabs start with empty text until
     * the user reaches them.
     */
    private String defaultProvince="请选择";
    private String defaultCity="";
    private String defaultDistrict="";
    private String defaultStreet="";
    /**
     * Per-level lists start empty rather than null, so the tab listener's addAll works before a
     * level has been loaded. Each list is replaced when its parent is chosen.
     */
    List<LocationBean.AddressItem> addressProvinceItem=new ArrayList<>();
    List<LocationBean.AddressItem> addressCityItem=new ArrayList<>();
    List<LocationBean.AddressItem> addressDistrictItem=new ArrayList<>();
    List<LocationBean.AddressItem> addressStreetItem=new ArrayList<>();
    /**
     * Filled by initAboardData, then used as the city level when the province item with id "-1" is
     * chosen.
     */
    List<LocationBean.AddressItem> addressAbroadCountryItem=new ArrayList<>();
    List<LocationBean.AddressItem> addressAbroadProvinceItem=new ArrayList<>();
    List<LocationBean.AddressItem> addressAbroadCityItem=new ArrayList<>();
    /**
     * Current choice per level. Null means that level is not chosen yet. The tab guards and sure()
     * read these.
     */
    private LocationBean.AddressItem mSelectProvice;
    private LocationBean.AddressItem mSelectCity;
    private LocationBean.AddressItem mSelectDistrict;
    private LocationBean.AddressItem mSelectStreet;
    /**
     * Row of the chosen item per level, so revisiting a tab scrolls back to it. Choosing a higher
     * level resets all deeper positions to 0.
     */
    private int mSelectProvicePosition=0;
    private int mSelectCityPosition=0;
    private int mSelectDistrictPosition=0;
    private int mSelectStreetPosition=0;
    private TabLayout mTabLayout;
    /**
     * Set by getNetAddress to whether the last children file was found.
     */
    private boolean isJsonExists=false;
    /**
     * Decides whether getNetAddress reads the abroad_area folder or the area folder. It is set
     * only when a province-level item is tapped, so it applies to all deeper lookups.
     */
    private boolean isAbroad=false;
    public AddressPickerView(Context context) {
        super(context);
        init(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        mRvData1 = new ArrayList<>();
        // With this view passed as root, the layout is attached to it and the returned view is
        // this view, so the lookups below search its children.
        View view = inflate(mContext, R.layout.address_picker_view,this);
        iv_pop_dismiss=view.findViewById(R.id.iv_pop_dismiss);
        iv_pop_dismiss.setOnClickListener(this);
        mTvSure=view.findViewById(R.id.tvSure);
        // Only the color is set here. setOnClickListener below also makes the view clickable, so
        // sure() relies on its own mSelectProvice check.
        mTvSure.setTextColor(defaultSureUnClickColor);
        mTvSure.setOnClickListener(this);
        mTabLayout = view.findViewById(R.id.tlTabLayout);
        // One tab per level. Tabs 1 to 3 start with empty text and get a label only as the user
        // reaches them.
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        mTabLayout.setSelectedTabIndicatorColor(defaultSelectedColor);
        mTabLayout.setTabTextColors(defaultUnSelectedColor, defaultSelectedColor);
        // The listener is added after the tabs. TabLayout selects the first tab added to an empty
        // layout, and that selection therefore does not run the listener before any data exists.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        mRvList = view.findViewById(R.id.rvList);
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AddressAdapter();
        mRvList.setAdapter(mAdapter);
        // Deferred with post so the asset reading runs after construction, once the view's message
        // queue handles it (still on the UI thread).
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }
    /**
     * Reads the whole file, joining lines without separators (harmless for JSON), and parses it
     * into the province list. On IOException the builder stays empty, Gson returns null for empty
     * input, and the list is not refreshed.
     */
    private void initData(){
        StringBuilder  builder=new StringBuilder();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(mContext.getAssets().open("area/0.json")));
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        addressProvinceItem = gson.fromJson(builder.toString(), new TypeToken<List<LocationBean.AddressItem>>(){}.getType());
        if (addressProvinceItem != null) {
            mRvData1.clear();
            mRvData1.addAll(addressProvinceItem);
            mAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Same steps as initData but for the abroad top file. It shows the result at once in the list
     * while the province tab is still selected.
     */
    private void initAboardData(){
        StringBuilder  builder=new StringBuilder();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(mContext.getAssets().open("abroad_area/0.json")));
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        addressAbroadCountryItem = gson.fromJson(builder.toString(), new TypeToken<List<LocationBean.AddressItem>>(){}.getType());
        if (addressAbroadCountryItem != null) {
            mRvData1.clear();
            mRvData1.addAll(addressAbroadCountryItem);
            mAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Runs for both user taps and programmatic select() calls. Each case refills mRvData1 from its
     * level, scrolls to the remembered row and blanks the labels of deeper tabs. A tab whose
     * parent is unchosen shows a toast and selects the parent tab, which runs this listener again
     * for that tab.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener=new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mRvData1.clear();
            switch (tab.getPosition()){
                case 0:
                    mRvData1.addAll(addressProvinceItem);
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    // Each deeper tab is checked for existence because the street tab can be
                    // removed.
                    if(mTabLayout.getTabCount()>=1){
                        if(mTabLayout.getTabAt(1)!=null){
                            mTabLayout.getTabAt(1).setText("");
                        }
                    }
                    if(mTabLayout.getTabCount()>=2){
                        if(mTabLayout.getTabAt(2)!=null){
                            mTabLayout.getTabAt(2).setText("");
                        }
                    }
                    if(mTabLayout.getTabCount()>=3){
                        if(mTabLayout.getTabAt(3)!=null){
                            mTabLayout.getTabAt(3).setText("");
                        }
                    }
                    break;
                case 1:
                    // Leaves mRvData1 cleared and returns; the select() call refills it through
                    // the tab 0 case.
                    if(mSelectProvice==null) {
                        Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
                        mTabLayout.getTabAt(0).select();
                        return;
                    }
                    mRvData1.addAll(addressCityItem);
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectCityPosition);
                    // Shows the placeholder label only if the city tab has none, so a chosen
                    // city's name is kept.
                    if(mTabLayout.getTabAt(1).getText().equals("")){
                        mTabLayout.getTabAt(1).setText("请选择");

                    }
                    if(mTabLayout.getTabCount()>=2){
                        if(mTabLayout.getTabAt(2)!=null){
                            mTabLayout.getTabAt(2).setText("");
                        }
                    }
                    if(mTabLayout.getTabCount()>=3){
                        if(mTabLayout.getTabAt(3)!=null){
                            mTabLayout.getTabAt(3).setText("");
                        }
                    }
                    break;
                case 2:
                    if(mSelectProvice==null||mSelectCity==null) {
                        Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                        mTabLayout.getTabAt(1).select();
                        return;
                    }
                    mRvData1.addAll(addressDistrictItem);
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                    if(mTabLayout.getTabAt(2).getText().equals("")){
                        mTabLayout.getTabAt(2).setText("请选择");

                    }
                    if(mTabLayout.getTabCount()>=3){
                        if(mTabLayout.getTabAt(3)!=null){
                            mTabLayout.getTabAt(3).setText("");
                        }
                    }
                    break;
                case 3:
                    if(mSelectProvice==null||mSelectCity==null||mSelectDistrict==null) {
                        Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                        mTabLayout.getTabAt(2).select();
                        return;
                    }
                    // An empty street list sends the user back to the district tab. That nested
                    // select() refills the list before this case continues. Otherwise a "暂不选择"
                    // item with id "0" is put first, and the name check keeps it from being added
                    // twice. Example: streets [A, B] become [暂不选择, A, B], and a second visit
                    // leaves them unchanged.
                    if(addressStreetItem==null||addressStreetItem.size()<=0){
                        mTabLayout.getTabAt(2).select();
                    }else {
                        if(addressStreetItem.get(0)!=null&&!addressStreetItem.get(0).getName().equals("暂不选择")){
                            addressStreetItem.add(0,new LocationBean.AddressItem("0","暂不选择"));
                        }
                    }
                    mRvData1.addAll(addressStreetItem);
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectStreetPosition);
                    if(mTabLayout.getTabAt(3).getText().equals("")){
                        mTabLayout.getTabAt(3).setText("请选择");
                    }

                    break;
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * The close icon calls the cancel listener without a null check, so
     * setOnAddressPickerCancleListener must be called before the icon can be tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pop_dismiss:
                mOnAddressPickerCancleListener.onCancleClick();
                break;
            case R.id.tvSure:
                sure();
                break;
        }
    }

    /**
     * 确认按钮触发事件
     */
    private void sure() {
        // At least a province is required. Names are joined with no separator, and the skip item
        // never appears. Example: P, C, D with the 暂不选择 street gives "PCD". With no sure listener
        // set, nothing happens.
        if(mSelectProvice==null){
            Toast.makeText(mContext, "地址还没有选完整哦", Toast.LENGTH_SHORT).show();
            return;
        }
        if(mOnAddressPickerSureListener!=null){
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append(mSelectProvice.getName());
            if(mSelectCity!=null){
                stringBuffer.append(mSelectCity.getName());
            }
            if(mSelectDistrict!=null){
                stringBuffer.append(mSelectDistrict.getName());
            }
            if(mSelectStreet!=null&&!mSelectStreet.getName().equals("暂不选择")){
                stringBuffer.append(mSelectStreet.getName());
            }
            mOnAddressPickerSureListener.onSureClick(stringBuffer.toString());
        }
    }
    /**
     * One adapter serves all four levels. The selected tab, read at bind time, decides both how a
     * row is highlighted and what tapping it does.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Captured for both the highlight and the click handler. Every tab change calls
            // notifyDataSetChanged, so rows are rebound with the new value.
            int tabSelectPosition = mTabLayout.getSelectedTabPosition();
                // The null check is on the province list, but the name shown always comes from
                // mRvData1.
                if(addressProvinceItem!=null){
                    holder.mTitle.setText(mRvData1.get(position).getName());
                }
                holder.mTitle.setTextColor(defaultUnSelectedColor);
                switch (tabSelectPosition){
                    case 0:
                        // When the bound row matches the chosen province by id, the binding
                        // re-derives the state: it reloads the city list, sets the confirm state
                        // and drops city, district and street. Revisiting tab 0 therefore clears
                        // deeper choices, matching the labels the tab listener blanks.
                        if (mRvData1.get(position)!=null&&mSelectProvice!=null&&mRvData1.get(position).getId().equals(mSelectProvice.getId())) {
                            holder.mTitle.setTextColor(defaultSelectedColor);
                            mSelectProvice=mRvData1.get(position);
                            String id = mSelectProvice.getId();
                            // For the "-1" entry the already loaded country list is the city
                            // level, and confirm stays disabled.
                            addressCityItem= id.equals("-1") ? addressAbroadCountryItem : getNetAddress(id,isAbroad);
                            // Confirm is enabled only when the chosen level has no children.
                            // Example: an empty city list gives a green, clickable button.
                            if (addressCityItem.size()!=0 || id.equals("-1")) {
                                mTvSure.setTextColor(defaultSureUnClickColor);
                                mTvSure.setClickable(false);
                            } else {
                                mTvSure.setTextColor(defaultSureCanClickColor);
                                mTvSure.setClickable(true);
                            }
                            mSelectCity=null;
                            mSelectDistrict=null;
                            mSelectStreet=null;
                            mSelectCityPosition=0;
                            mSelectDistrictPosition=0;
                            mSelectStreetPosition=0;
                        }
                        break;
                    case 1:
                        // Same re-derivation one level down: reloads districts and resets street
                        // state.
                        if (mRvData1.get(position)!=null&&mSelectCity!=null&&mRvData1.get(position).getId().equals(mSelectCity.getId())) {
                            holder.mTitle.setTextColor(defaultSelectedColor);
                            mSelectCity=mRvData1.get(position);
                            String id = mSelectCity.getId();
                            addressDistrictItem= getNetAddress(id,isAbroad);
                            if (addressDistrictItem.size()!=0) {
                                mTvSure.setTextColor(defaultSureUnClickColor);
                                mTvSure.setClickable(false);
                            } else {
                                mTvSure.setTextColor(defaultSureCanClickColor);
                                mTvSure.setClickable(true);
                            }
                            mSelectDistrict=null;
                            mSelectStreet=null;
                            mSelectDistrictPosition=0;
                            mSelectStreetPosition=0;
                        }
                        break;
                    case 2:
                        // Reloads streets for the chosen district and resets only the street
                        // choice.
                        if (mRvData1.get(position)!=null&&mSelectDistrict!=null&&mRvData1.get(position).getId().equals(mSelectDistrict.getId())) {
                            holder.mTitle.setTextColor(defaultSelectedColor);
                            mSelectDistrict=mRvData1.get(position);
                            String id = mSelectDistrict.getId();
                            addressStreetItem= getNetAddress(id,isAbroad);
                            if (addressStreetItem.size()!=0) {
                                mTvSure.setTextColor(defaultSureUnClickColor);
                                mTvSure.setClickable(false);
                            } else {
                                mTvSure.setTextColor(defaultSureCanClickColor);
                                mTvSure.setClickable(true);
                            }
                            mSelectStreet=null;
                            mSelectStreetPosition=0;
                        }
                        break;
                    case 3:
                        // The street is the last level, so binding only highlights it.
                        if (mRvData1.get(position)!=null&&mSelectStreet!=null&&mRvData1.get(position).getId().equals(mSelectStreet.getId())) {
                            holder.mTitle.setTextColor(defaultSelectedColor);

                        }
                        break;
                }

            // A new listener is attached on every bind and closes over this row's position and the
            // tab captured at bind time.
            holder.mTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id="";
                    switch (tabSelectPosition){
                        case 0:
                            if(mRvData1==null&&mRvData1.size()<=0){
                                return;
                            }
                            // The selection is stored before notifyDataSetChanged. The rebind this
                            // schedules highlights the row and re-runs the province re-derivation
                            // above.
                            mSelectProvice=mRvData1.get(position);
                            id = mSelectProvice.getId();
                            holder.mTitle.setTextColor(defaultSelectedColor);
                            notifyDataSetChanged();
                            // id "-1" stands for the abroad entry
                            if(id.equals("-1")){
                                // Loads the country list and marks the chain as abroad, so city
                                // and district files are read from abroad_area.
                                initAboardData();
                                addressCityItem=addressAbroadCountryItem;
                                isAbroad=true;
                            }else {
                                isAbroad=false;
                                addressCityItem= getNetAddress(id,isAbroad);
                            }
                            mSelectCity=null;
                            mSelectDistrict=null;
                            mSelectStreet=null;
                            mSelectCityPosition=0;
                            mSelectDistrictPosition=0;
                            mSelectStreetPosition=0;
                            mTabLayout.getTabAt(0).setText(mSelectProvice.getName());
                            // A province with no children stops here with only its own tab
                            // labeled. getNetAddress already enabled confirm when the file was
                            // missing.
                            if(addressCityItem.size()==0){
                                return;
                            }
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            // Four tabs means the street tab exists; otherwise it was removed
                            // earlier and is added again.
                            if (mTabLayout.getTabCount() == defaultTabCount+1) {
                                mTabLayout.getTabAt(3).setText(defaultStreet);
                            }else {
                                mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
                            }

                            mTabLayout.getTabAt(1).setText("请选择");
                            mTvSure.setTextColor(defaultSureUnClickColor);
                            mTvSure.setClickable(false);
                            mSelectProvicePosition=position;
                            // Selecting the city tab runs the listener, which fills the list from
                            // addressCityItem. Example: province id "11" reads area/11.json.
                            mTabLayout.getTabAt(1).select();
                            break;
                        case 1:
                            if(mRvData1==null&&mRvData1.size()<=0){
                                return;
                            }
                            mSelectCity=mRvData1.get(position);
                            id = mSelectCity.getId();
                            holder.mTitle.setTextColor(defaultSelectedColor);
                            notifyDataSetChanged();
                            addressDistrictItem= getNetAddress(id,isAbroad);
                            mSelectDistrict=null;
                            mSelectStreet=null;
                            mSelectDistrictPosition=0;
                            mSelectStreetPosition=0;
                            mTabLayout.getTabAt(1).setText(mSelectCity.getName());
                            // A city with no districts ends the chain. Confirm was enabled by
                            // getNetAddress, and no tab switch happens.
                            if(addressDistrictItem.size()==0){
                                return;
                            }
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            if(mTabLayout.getTabAt(3)!=null){
                                mTabLayout.getTabAt(3).setText(defaultStreet);
                            }

                            mTabLayout.getTabAt(2).setText("请选择");
                            mTvSure.setTextColor(defaultSureUnClickColor);
                            mTvSure.setClickable(false);
                            mSelectCityPosition=position;
                            // Moves to the district tab, whose listener case shows
                            // addressDistrictItem.
                            mTabLayout.getTabAt(2).select();
                            break;
                        case 2:
                            if(mRvData1==null&&mRvData1.size()<=0){
                                return;
                            }
                            mSelectDistrict=mRvData1.get(position);
                            id = mSelectDistrict.getId();
                            holder.mTitle.setTextColor(defaultSelectedColor);
                            notifyDataSetChanged();
                            addressStreetItem= getNetAddress(id,isAbroad);
                            mSelectStreet=null;
                            mSelectStreetPosition=0;
                            mTabLayout.getTabAt(2).setText(mSelectDistrict.getName());
                            // No streets makes the district the last level, so confirm is enabled
                            // and the view stays on this tab.
                            if(addressStreetItem==null||addressStreetItem.size()==0){
                                mTvSure.setTextColor(defaultSureCanClickColor);
                                mTvSure.setClickable(true);
                                return;
                            }
                            if (mTabLayout.getTabCount() >= 3&&mTabLayout.getTabAt(3)!=null) {
                                mTabLayout.getTabAt(3).setText("请选择");
                            }
                            mTvSure.setTextColor(defaultSureUnClickColor);
                            mTvSure.setClickable(false);
                            mSelectDistrictPosition=position;
                            if(mRvData1==null||mRvData1.size()<=0){
                                mTabLayout.removeTabAt(3);
                                return;
                            }
                            // Moves to the street tab only if it exists. Its listener case adds
                            // the skip item.
                            if(mTabLayout.getTabCount() >= 3&&mTabLayout.getTabAt(3)!=null){
                                mTabLayout.getTabAt(3).select();
                            }
                            break;
                        case 3:
                            if(mRvData1==null&&mRvData1.size()<=0){
                                return;
                            }
                            // Any street, including the skip item, completes the chain and enables
                            // confirm. sure() leaves the skip item's name out.
                            mSelectStreet=mRvData1.get(position);
                            holder.mTitle.setTextColor(defaultSelectedColor);
                            mTabLayout.getTabAt(3).setText(mSelectStreet.getName());
                            notifyDataSetChanged();
                            mTvSure.setTextColor(defaultSureCanClickColor);
                            mTvSure.setClickable(true);
                            mSelectStreetPosition=position;
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Tracks mRvData1, which the tab listener swaps per level.
            return mRvData1.size();
        }

        /**
         * Holds the single title view of each row, found once per created view.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTitle;

            ViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.itemTvTitle);
            }
        }


    }


    /**
     * Looks up "<id>.json" under area, or under abroad_area when isAbroad is set. Example: id
     * "1101" with isAbroad false probes "/assets/area/1101.json", then reads "area/1101.json". A
     * missing file enables confirm and returns an empty list, so callers that disable confirm must
     * do it after this call.
     */
    private List<LocationBean.AddressItem> getNetAddress(String id,boolean isAbroad){
        StringBuilder  builder=new StringBuilder();

        try {
            InputStream jsonStream=null;
                if(!isAbroad){
                     // The class-loader stream only tests whether the file exists. It is closed at
                     // once, and the file is read again through AssetManager.
                     jsonStream = getClass().getResourceAsStream("/assets/area/" + id + ".json");

                }else {
                     jsonStream = getClass().getResourceAsStream("/assets/abroad_area/" + id + ".json");

                }
            if(jsonStream!=null){
                isJsonExists=true;
                jsonStream.close();
                BufferedReader in;
                if(isAbroad==false){
                     in = new BufferedReader(new InputStreamReader(mContext.getAssets().open("area/" + id + ".json")));
                }else {
                     in = new BufferedReader(new InputStreamReader(mContext.getAssets().open("abroad_area/" + id + ".json")));
                }
               // Lines are joined without newlines, as in initData, before Gson parses the text.
               String line;
                while ((line = in.readLine()) != null) {
                    builder.append(line);
                }
                in.close();
            }else {
                isJsonExists=false;
                mTvSure.setTextColor(defaultSureCanClickColor);
                mTvSure.setClickable(true);
                mSelectStreetPosition=0;
                return new ArrayList<>();
            }

        } catch (IOException e) {
            // A read failure is handled like a missing file, and the street tab's label is also
            // cleared.
            mTvSure.setTextColor(defaultSureCanClickColor);
            mTvSure.setClickable(true);
            mSelectStreetPosition=0;
            mTabLayout.getTabAt(defaultTabCount).setText("");
            e.printStackTrace();
            return new ArrayList<>();
        }
        Gson gson = new Gson();
       return gson.fromJson(builder.toString(), new TypeToken<List<LocationBean.AddressItem>>(){}.getType());

    }

    /**
     * 地址弹框选择触发事件
     */
    public interface OnAddressPickerSureListener {
        /**
         * Receives the joined address text built by sure().
         */
        void onSureClick(String address);
    }

    /**
     * Null means confirm taps do nothing after the province check.
     */
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public void setOnAddressPickerSure(OnAddressPickerSureListener onAddressPickerSureListener) {
        this.mOnAddressPickerSureListener = onAddressPickerSureListener;
    }
    /**
     * 地址弹框取消触发事件
     */
    public interface OnAddressPickerCancleListener {
         /**
          * Called when the close icon is tapped.
          */
         void onCancleClick();
    }
    /**
     * Dereferenced directly in onClick, so it must be set before the close icon is used.
     */
    private OnAddressPickerCancleListener mOnAddressPickerCancleListener;

    public void setOnAddressPickerCancleListener(OnAddressPickerCancleListener onAddressPickerCancleListener) {
        this.mOnAddressPickerCancleListener = onAddressPickerCancleListener;
    }

}
