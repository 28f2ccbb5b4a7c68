/*
 * Pre-broadcast screen that inflates its own layout, wires its controls to itself and forwards
 * user actions to a single Listener. Each click maps to one listener call, and starting the live
 * is allowed only once the current user has a room id. The quality radio group maps the checked
 * button to a QUITY constant, recolors the three buttons and reports the value. Callers fill in
 * the room title and the goods count, then call updateView to swap the start button for the status
 * text.
 */
package info.zalvevan.fbsp.live.controlview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.usermessage.LiveUserInfo;
import info.zalvevan.fbsp.live.usermessage.LiveUserManager;
import info.zalvevan.fbsp.utils.DataTypeUtils;

public class LivePreView extends FrameLayout implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
    TextView mName;
    private ImageView mBtnPreBack;
    private RadioGroup mRadioGroup;
    private View startLivebt;

    private LinearLayout mLayoutGoodsList;
    private LinearLayout mLayoutRoomJieShao;
    private LinearLayout mLayoutRoomGongGao;

    private RadioButton mSmooth;
    private RadioButton mHD;
    private RadioButton mSD;

    TextView tv;
    TextView tvStatus;

    /**
     * Values passed to Listener.onQuityChange. The -1 used inside onCheckedChanged for an
     * unrecognized button is never reported.
     */
    public final static int QUITY_SMOOTH = 1; //流畅
    public final static int QUITY_SD = 2;  //标清
    public final static int QUITY_HD = 3; //高清


    private Context context;
    /**
     * All three constructors store the context and call initView, so the layout is inflated
     * whichever constructor the framework or code uses.
     */
    public LivePreView(Context context) {
        super(context);
        this.context=context;
        
        initView();
    }

    public LivePreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public LivePreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.alivc_preshow_layout, this, true);
        mName = (TextView) findViewById(R.id.live_pre_room_name);
        mBtnPreBack = (ImageView) findViewById(R.id.live_pre_room_back);
        startLivebt= findViewById(R.id.startLivebt);
        mRadioGroup = (RadioGroup) findViewById(R.id.preview_radiogroup);
        mLayoutGoodsList= (LinearLayout) findViewById(R.id.live_pre_room_goods_list);
        mLayoutRoomJieShao= (LinearLayout) findViewById(R.id.live_pre_room_jieshao);
        mLayoutRoomGongGao= (LinearLayout) findViewById(R.id.live_pre_room_gonggao);
        mSmooth=(RadioButton)findViewById(R.id.smooth);
        mHD=(RadioButton)findViewById(R.id.HD);
        mSD=(RadioButton)findViewById(R.id.SD);
        tv= (TextView) findViewById(R.id.live_pre_room_goods_list_count);
        tvStatus= (TextView) findViewById(R.id.live_pre_room_status);
        mRadioGroup.setOnCheckedChangeListener(this);
        startLivebt.setOnClickListener(this);
        mBtnPreBack.setOnClickListener(this);
        mLayoutGoodsList.setOnClickListener(this);
        mLayoutRoomJieShao.setOnClickListener(this);
        mLayoutRoomGongGao.setOnClickListener(this);
    }

    public Listener listener;
    @Override
    public void onClick(View v) {
        // While no listener is set, every click is ignored.
        if(listener==null){
            return;
        }
        if (v.getId()==R.id.startLivebt){
            LiveUserInfo userInfo= LiveUserManager.getUserInfo();
            // The start request is dropped silently when there is no user info or no room id.
            if(DataTypeUtils.isEmpty(userInfo)||TextUtils.isEmpty(userInfo.getRoomId())){
                return;
            }
            listener.startLive();
        }else if(v.getId()==R.id.live_pre_room_back){
            listener.onclose();
        }else if(v.getId()==R.id.live_pre_room_goods_list){
            listener.onGoodsList();
        }else if(v.getId()==R.id.live_pre_room_jieshao){
            listener.onRoomJieShao();
        }
        else if(v.getId()==R.id.live_pre_room_gonggao){
            listener.onRoomGongGao();
        }
    }
    public void updateGoodsCount(int count){
        // For a count of 3 this shows "共3件商品".
        tv.setText("共"+count+"件商品");
    }


    public void setListener(Listener listener){
        this.listener=listener;

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This early return also skips the recoloring, so the highlight does not follow the
        // selection until a listener is set.
        if(listener==null){
            return;
        }
        // Starts at -1 so that an id outside the three buttons changes no colors and sends no
        // callback.
        int quity = -1;
        if (checkedId == R.id.smooth) {
            // The checked button gets color_06823E and the other two turn white, so only one
            // button is highlighted at a time.
            quity = QUITY_SMOOTH;
            mSmooth.setTextColor(context.getResources().getColor(R.color.color_06823E));
            mHD.setTextColor(Color.WHITE);
            mSD.setTextColor(Color.WHITE);
        } else if (checkedId == R.id.HD) {
            quity = QUITY_HD;
            mHD.setTextColor(context.getResources().getColor(R.color.color_06823E));
            mSD.setTextColor(Color.WHITE);
            mSmooth.setTextColor(Color.WHITE);

        } else if (checkedId == R.id.SD) {
            quity = QUITY_SD;
            mSD.setTextColor(context.getResources().getColor(R.color.color_06823E));
            mHD.setTextColor(Color.WHITE);
            mSmooth.setTextColor(Color.WHITE);
        }
        if (quity != -1) {
            listener.onQuityChange(quity);
        }
    }

    public interface Listener{
        void onclose();
        void onQuityChange(int quity);
        void startLive();
        void onGoodsList();
        void onRoomJieShao();
        void onRoomGongGao();
    }

    public  void setTitle(String title){
        // A null title shows as an empty name after the label prefix.
        if (title == null)
            title = "";
        mName.setText("房间名称："+title );
    }

    public void updateView() {
        // Shows the status text and removes the start button from the layout, so the live cannot
        // be started again from this view.
        tvStatus.setVisibility(VISIBLE);
        startLivebt.setVisibility(GONE);
    }
}
