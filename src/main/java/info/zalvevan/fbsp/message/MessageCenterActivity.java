/*
 * Message center menu with a back button and four entries; each entry pushes a message list
 * fragment and passes its title as the first nav argument. The promotion entry is shown only for
 * accounts holding certain roles. For a client auth the login fragment is pushed over the menu
 * right away. Page start and end, and resume and pause, are reported to MobclickAgent.
 */
package info.zalvevan.fbsp.message;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.core.Nav;

/**
 * 消息中心
 */

public class MessageCenterActivity extends AppCompatActivity implements View.OnClickListener {

    private View mMessage_back;
    private View mMessage_logistics;
    private View mMessage_quality;
    private RelativeLayout mMessage_spread;
    private View mMessage_system;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message_center);

        Util.modifySystemBar(this, Color.WHITE);
        mMessage_spread = findViewById(R.id.mMessage_spread);
        mMessage_system = findViewById(R.id.mMessage_system);
        mMessage_quality = findViewById(R.id.mMessage_quality);
        mMessage_logistics = findViewById(R.id.mMessage_logistics);
        mMessage_back = findViewById(R.id.mMessage_back);

        mMessage_back.setOnClickListener(this);
        mMessage_logistics.setOnClickListener(this);
        mMessage_quality.setOnClickListener(this);
        mMessage_spread.setOnClickListener(this);
        mMessage_system.setOnClickListener(this);

        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();

        // NAPA_STORE and PARTNER are checked with hasRole and LIVE with hasAnyRole; any one of
        // them shows the promotion entry, otherwise GONE removes it from the layout.
        if (auth.hasRole("NAPA_STORE") || auth.hasRole("PARTNER") || auth.hasAnyRole("LIVE")){
            mMessage_spread.setVisibility(View.VISIBLE);
        }else {
            mMessage_spread.setVisibility(View.GONE);
        }

        // The menu stays underneath the pushed login screen, so it is there when login is closed.
        if (FbspApplication.getInstance().getAuth().isClient()){
            Nav.push(MessageCenterActivity.this, LoginFragment.class, null, new Object[] {});
        }
    }

    @Override
    public void onClick(View v){
        // The quality entry opens SystemMessageFragment, which reads nav[0] as its title; the
        // other three entries open UserPromotionFragment, each with its own title string.
        switch (v.getId()) {
            case R.id.mMessage_back:
                this.finish();
                break;
            case R.id.mMessage_logistics:
                Nav.push(MessageCenterActivity.this, UserPromotionFragment.class, null, new Object[]{"交易物流"});
                break;
            case R.id.mMessage_quality:
                Nav.push(MessageCenterActivity.this, SystemMessageFragment.class, null, new Object[]{"精选优品"});
                break;
            case R.id.mMessage_spread:
                Nav.push(MessageCenterActivity.this, UserPromotionFragment.class, null, new Object[]{"用户推广"});
                break;
            case R.id.mMessage_system:
                Nav.push(MessageCenterActivity.this, UserPromotionFragment.class, null, new Object[]{"系统通知"});
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same class name, so the two calls stay
        // paired for every visit.
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
    }
}
