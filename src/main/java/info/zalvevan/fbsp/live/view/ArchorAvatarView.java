/*
 * Shows the anchor's avatar, name, viewer count and a pair of follow buttons, inflating its own
 * layout when it is constructed. A click on either button goes to clientListener when the app's
 * auth reports a client. Otherwise it sends a follow or unfollow request for roomId through
 * LiveHttpManager. A successful reply swaps which button is visible. The room id and listeners
 * must therefore be set before the user can press a button.
 */
package info.zalvevan.fbsp.live.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alivc.live.room.constants.AlivcLiveRole;
import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.listener.IAttentionListener;
import info.zalvevan.fbsp.live.listener.IClientListener;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.utils.ToastUtil;

import io.cess.comm.http.ResultListener;
import io.cess.core.Images;

import java.util.List;

public class ArchorAvatarView extends FrameLayout {
    /**
     * Gets the click instead of any request when the signed-in auth is a client, so it must be set
     * before a client user presses either button.
     */
    private IClientListener clientListener;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Sent as is with both the follow and unfollow requests, and stays null until setRoomId is
     * called.
     */
    private String roomId;
    private IAttentionListener attentionListener;

    public void setClientListener(IClientListener clientListener) {
        this.clientListener = clientListener;
    }

    public void setAttentionListener(IAttentionListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    private RoundedImageView mIvArchorAvatar;
    public TextView mTvArchorHostName;
    public TextView mTvArchorName;
    public TextView mTvViewerCount;
    /**
     * After a successful request only one of these is visible: following hides mBtnAttention and
     * shows mBtnCancelAttention, and unfollowing does the reverse.
     */
    public Button mBtnAttention, mBtnCancelAttention;
    public RelativeLayout mLiveRoomClientLayout;

    /**
     * Kept from the constructor for inflation and for the toasts shown later from request
     * callbacks.
     */
    private Context mContext;

    public ArchorAvatarView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ArchorAvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ArchorAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Every constructor calls this after super, so all three ways of building the view get the
     * same children and click handling; the ids must exist in the inflated layout, or setting the
     * listeners on the looked-up buttons fails.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.archor_avatar_info, this);
        mIvArchorAvatar = (RoundedImageView) findViewById(R.id.archor_avatar);
        mTvArchorName = (TextView) findViewById(R.id.archor_name);
        mTvViewerCount = (TextView) findViewById(R.id.room_viwer_count);
        mBtnAttention = (Button) findViewById(R.id.archor_attention_icon);
        mTvArchorHostName = (TextView) findViewById(R.id.archor_host_name);
        mLiveRoomClientLayout = findViewById(R.id.live_client_top_layout);
        mBtnCancelAttention = findViewById(R.id.archor_attentioned_icon);

        // Client users are handed to clientListener and no request is sent, whatever the button
        // state.
        mBtnAttention.setOnClickListener(view -> {
            if(FbspApplication.getInstance().getAuth().isClient()){
                clientListener.onClick();
            }else{
                attention();
            }
        });
        mBtnCancelAttention.setOnClickListener(view -> {
            if(FbspApplication.getInstance().getAuth().isClient()){
                clientListener.onClick();
            }else{
                cancelAttention();
            }
        });
    }

    /**
     * 设置主播信息
     *
     * @param name
     * @param url
     */
    public void setData(String name, String url, AlivcLiveRole role) {
        // Role picks the one name view that is written: the host name view for the host, the other
        // name view for anyone else. A null name becomes an empty string, while a null or empty
        // url leaves the current avatar untouched.
        if (role == AlivcLiveRole.ROLE_HOST) {
            mTvArchorHostName.setText(name == null ? "" : name);
        } else {
            mTvArchorName.setText(name == null ? "" : name);
        }
        if (!TextUtils.isEmpty(url)) {
            Images.setImage(mIvArchorAvatar, url);
        }
    }

    /**
     * 加关注
     */
    private void attention() {
        // On success, attentionListener is told before the buttons are swapped and the toast
        // appears; on fault only a failure toast is shown and both buttons stay as they were.
        LiveHttpManager.getInstance().attention(roomId, new ResultListener() {
            @Override
            public void result(Object result, List datas) {
                attentionListener.onAttention();
                mBtnAttention.setVisibility(GONE);
                mBtnCancelAttention.setVisibility(VISIBLE);
                ToastUtil.showToast(mContext, "已关注", null);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                ToastUtil.showToast(mContext, "操作失败", null);
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelAttention() {
        // Unlike attention, success here does not notify attentionListener; it only swaps the
        // buttons back and shows a toast, and a fault leaves the buttons unchanged.
        LiveHttpManager.getInstance().cancelAttention(roomId, new ResultListener() {
            @Override
            public void result(Object result, List datas) {
                mBtnAttention.setVisibility(VISIBLE);
                mBtnCancelAttention.setVisibility(GONE);
                ToastUtil.showToast(mContext, "已取消关注", null);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                ToastUtil.showToast(mContext, "操作失败", null);
            }
        });
    }
}
