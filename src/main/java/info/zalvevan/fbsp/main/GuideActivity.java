/*
 * Shows a four-page image guide and, on the last page, an animated start button that calls
 * Global's setFirstUser(true) and leaves for either login or the main tab activity. While the
 * pages are shown, Util returns the recommend id through the recommendId callback, which fetches a
 * server config map. startIsLogin sets isLogin when a true entry matches, and startTabMain reads
 * that flag at click time. The activity finishes itself when stopped or after the start button is
 * handled.
 */
package info.zalvevan.fbsp.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.youth.banner.transformer.DepthPageTransformer;

import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.pack.ConfigListPack;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Function;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;
import io.cess.core.Views;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 进入app的引导页
 */

public class GuideActivity extends AppCompatActivity implements Function {

  /**
   * Page order follows this array; its length sets the page count and which page shows the start
   * button.
   */
  private     int[] mImageIds = new int[]{R.mipmap.icon_guide_1, R.mipmap.icon_guide_2, R.mipmap.icon_guide_3,
            R.mipmap.icon_guide_4};

    private ViewPager mViewPager;
    private ArrayList<ImageView> mImageViewList;
    private ImageView mSplash_start;
    private GuideAdapter guideAdapter;
    /**
     * Set only by startIsLogin after the config response arrives; if the start button is tapped
     * before that, it is still false and the main activity opens.
     */
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Views.setResCls(R.class);
        setContentView(R.layout.activity_guide);

        Util.modifySystemBar(this, Color.WHITE);
        //初始化控件
        mViewPager = (ViewPager) findViewById(R.id.mSplash_guide_vp);
        mSplash_start = (ImageView) findViewById(R.id.mSplash_start);

        initView();
        // This activity is the Function callback; recommendId then fires the config request.
        Util.getRecommendId(this);
    }


    /**
     * 初始化View
     */
    private void initView() {

        initData();
        guideAdapter = new GuideAdapter();
        //viewPager设置切页的动画效果
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mViewPager.setAdapter(guideAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four images only position 3 shows the start button and runs its animation;
                // any other page hides it and clears the animation.
                if (position == mImageViewList.size() - 1) {
                    mSplash_start.setVisibility(View.VISIBLE);
                    // 在当前View 上加载动画
                    Animation animation = AnimationUtils.loadAnimation(GuideActivity.this, R.anim.splash_size_anim);
                    //开始动画
                    mSplash_start.startAnimation(animation);
                } else {
                    mSplash_start.setVisibility(View.GONE);
                    mSplash_start.clearAnimation();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mSplash_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global.getInstance().setFirstUser(true);
                startTabMain();
            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop drops the guide once it leaves the foreground, so returning does not
        // show it again.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BREAK){
            // KEYCODE_BREAK is consumed here; every other key goes to the default handling.
            return true;
        }
        return  super.onKeyDown(keyCode, event);
    }

    /**
     * 需要登录则跳转到登录界面，否则跳转到首页
     */
    private void startTabMain() {
        if(isLogin){
            gotoLogin();
        }else{
            startActivity(new Intent(this, FbspActivity.class));
        }
        // The guide finishes after either branch, so it does not stay in the back stack behind the
        // next screen.
        finish();
    }

    public void getMustIsLogin(String recommendId) {
        ConfigListPack pack = new ConfigListPack();
        HttpComm.request(pack, new ResultListener<Map<String, Boolean>>() {
            @Override
            public void result(Map<String, Boolean> data, List<Error> warns) {
                if (DataTypeUtils.isEmpty(data)) {
                    return;
                }
                startIsLogin(data, recommendId);
            }

            @Override
            public void fault(Error error) {

            }
        });
    }


    /**
     * Same matching as the main activity's check: a true "android.app.login" entry, or a true
     * dotted key whose fifth part equals Constants.CHANNEL or the passed recommendId. Here a match
     * only sets isLogin, which startTabMain reads later; the first match ends the loop.
     */
    private void startIsLogin(Map<String, Boolean> data, String recommendId) {
        if (DataTypeUtils.isEmpty(data)) {
            return;
        }
        for (Map.Entry<String, Boolean> entry : data.entrySet()) {
            if (!entry.getValue()) {
                continue;
            }
            if (entry.getKey().equals("android.app.login")) {
                isLogin = true;
                break;
            }

            String[] arrStr = entry.getKey().split("\\.");
            if (DataTypeUtils.isEmpty(arrStr) || arrStr.length < 5 || arrStr[4] == null) {
                continue;
            }
            String str = arrStr[4];
            if (TextUtils.isEmpty(str)) {
                continue;
            }

            if (!TextUtils.isEmpty(Constants.CHANNEL) && Constants.CHANNEL.equals(str)) {
                isLogin = true;
                break;
            }

            if (!TextUtils.isEmpty(recommendId) && recommendId.equals(str)) {
                isLogin = true;
                break;
            }
        }
    }

    public void gotoLogin() {
        // The login fragment is pushed with the argument 1.
        Nav.push(this, LoginFragment.class, null, new Object[]{1});
    }

    @Override
    public void recommendId(String recommendId, String channelCode, String dataJson) {
            // Each delivered id triggers one config request that may set isLogin.
            getMustIsLogin(recommendId);
    }


    /**
     * Pages come from the prebuilt mImageViewList, so instantiateItem adds the same ImageView
     * instance for a position and destroyItem removes it.
     */
    class GuideAdapter extends PagerAdapter {
        //返回自定义imageView的个数
        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        //判断加载的是否是一个view
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        //将图片添加到viewpager中
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = mImageViewList.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //从view集合中移除
            container.removeView((View) object);
        }
    }

    //初始化数据
    private void initData() {
        // One ImageView per resource id, with the image set as its background.
        mImageViewList = new ArrayList<>();
        for (int i = 0; i < mImageIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(mImageIds[i]);
            mImageViewList.add(imageView);
        }
    }
}
