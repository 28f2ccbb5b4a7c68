package info.zalvevan.fbsp.live.controlview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alivc.live.room.constants.AlivcLiveRole;

import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.listener.IClientListener;
import info.zalvevan.fbsp.live.listener.IControlViewListener;

/**
 * The bottom bar of a live room: the chat entry and the buttons of the role. The audience has
 * goods (with their count), share, customer service and like; the host has exposure, flash, mute
 * and share; the host's assistant, who has no camera, only share. Each tap goes to the
 * IControlViewListener; a guest tapping the chat entry goes to the IClientListener instead.
 */
public class LiveControlView extends FrameLayout {
    private IControlViewListener controlViewListener;
    private IClientListener clientListener;

    private TextView mChat;
    private View mGoods;
    private TextView mGoodsCount;
    private View mExposure;
    private View mFlash;
    private View mMute;
    private View mShare;
    private View mCustomer;
    private View mLike;

    public LiveControlView(Context context) {
        super(context);
        initView();
    }

    public LiveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.applive_live_control_view, this, true);
        mChat = findViewById(R.id.applive_control_chat);
        mGoods = findViewById(R.id.applive_control_goods);
        mGoodsCount = findViewById(R.id.applive_control_goods_count);
        mExposure = findViewById(R.id.applive_control_exposure);
        mFlash = findViewById(R.id.applive_control_flash);
        mMute = findViewById(R.id.applive_control_mute);
        mShare = findViewById(R.id.applive_control_share);
        mCustomer = findViewById(R.id.applive_control_customer);
        mLike = findViewById(R.id.applive_control_like);

        mChat.setOnClickListener(v -> {
            if (Global.getUserInfo() == null) {
                if (clientListener != null) {
                    clientListener.onClick();
                }
            } else if (controlViewListener != null) {
                controlViewListener.showMessageInPut();
            }
        });
        mGoods.setOnClickListener(v -> {
            if (controlViewListener != null) controlViewListener.onGoodsList();
        });
        mExposure.setOnClickListener(v -> {
            if (controlViewListener != null) controlViewListener.onClickBeauty();
        });
        mFlash.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (controlViewListener != null) controlViewListener.onClickFlashLight(v.isSelected());
        });
        mMute.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (controlViewListener != null) controlViewListener.onClickSilent(v.isSelected());
        });
        mShare.setOnClickListener(v -> {
            if (controlViewListener != null) controlViewListener.onShare();
        });
        mCustomer.setOnClickListener(v -> {
            if (controlViewListener != null) controlViewListener.onCustomer();
        });
        mLike.setOnClickListener(v -> {
            if (controlViewListener != null) controlViewListener.onLike();
        });
    }

    public void setControlViewListener(IControlViewListener listener) {
        this.controlViewListener = listener;
    }

    public void setClientListener(IClientListener listener) {
        this.clientListener = listener;
    }

    /**
     * @param isAssistant the host's assistant, who has the host's bar without the camera
     */
    public void setAlivcLiveRole(AlivcLiveRole role, boolean isAssistant) {
        boolean host = role == AlivcLiveRole.ROLE_HOST;
        int camera = host && !isAssistant ? VISIBLE : GONE;
        int audience = host ? GONE : VISIBLE;
        mExposure.setVisibility(camera);
        mFlash.setVisibility(camera);
        mMute.setVisibility(camera);
        mGoods.setVisibility(audience);
        mCustomer.setVisibility(audience);
        mLike.setVisibility(audience);
    }

    /**
     * The goods count on the goods button.
     */
    public TextView getTvCount() {
        return mGoodsCount;
    }

    public void setShareGone() {
        mShare.setVisibility(GONE);
    }

    /**
     * Opens the chat, or closes it for a muted user.
     */
    public void updateChat(boolean forbid) {
        mChat.setEnabled(!forbid);
        mChat.setText(forbid ? "你已被禁言" : "说点什么…");
    }

    /**
     * Closes the chat while the host is off the air; updateChat(boolean) opens it again.
     */
    public void updateChat() {
        mChat.setEnabled(false);
        mChat.setText("主播暂时离开");
    }
}
