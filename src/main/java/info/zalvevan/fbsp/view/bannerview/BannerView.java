/*
 * A looping banner carousel. setList builds the page list, optionally with a video thumbnail as
 * page 0, and initView connects a ViewPager adapter, indicator dots and a page listener. The
 * adapter reports an effectively endless count and maps each pager position to a real page with
 * position modulo the page count, so the real pages repeat in both directions. When a video URL is
 * set, page 0 becomes a muted, looping player, and videoViews keeps that instance so
 * switchIndicator can start it when page 0 is selected and pause it when another page is. setList
 * must run before the pager shows anything, because every other step reads mList and mItemCount
 * from it.
 */
package info.zalvevan.fbsp.view.bannerview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;

import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的轮播控件,第一页可为视频
 */
public class  BannerView extends RelativeLayout {

    private ViewPager mViewPager;
    private Context mContext;
    private ImageView[] mIndicator;
    private LinearLayout mLinearLayout;
    private OnBannerItemClick onBannerItemClick;
    /**
     * Ordered page image URLs; when a video is set, index 0 holds its thumbnail path. The adapter
     * holds this same list object, so setList refills it in place rather than replacing it.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Number of real pages, copied from mList.size() in setList; it is the divisor for every
     * position-to-page mapping.
     */
    private int mItemCount;
    /**
     * Container for the video and picture tab icons, shown only while a video page exists.
     */
    private LinearLayout mBanner_lin;
    private ImageView mBanner_shipin;
    private ImageView mBanner_tupain;
    /**
     * Non-null only while page 0 is a video; switchIndicator and instantiateItem test it to decide
     * whether video handling applies.
     */
    private String videoUrl;
    /**
     * Player views indexed by real page index. initView sizes it to the page count, and
     * every access below checks the length first.
     */
    private IjkVideoView[] videoViews = new IjkVideoView[0];
    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        View.inflate(mContext, R.layout.banner_viewpager, this);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_points);
        mBanner_lin = (LinearLayout) findViewById(R.id.mBanner_lin);
        mBanner_shipin = (ImageView) findViewById(R.id.mBanner_shipin);
        mBanner_tupain = (ImageView) findViewById(R.id.mBanner_tupain);
        mViewPager.setOffscreenPageLimit(0);

    }



    /**
     * Rebuilds the banner from scratch. The video page is added only when both videoUrl and
     * firstPath are non-empty; otherwise the stored video URL is cleared so no page is treated as
     * a video. Example: a video with thumbnail T and images [A, B] gives mList [T, A, B] and 3
     * pages.
     */
    public void setList(String videoUrl,List<String> lstPath,String firstPath){
        mList.clear();
        mLinearLayout.removeAllViews();
        if (!TextUtils.isEmpty(firstPath) && !TextUtils.isEmpty(videoUrl)){
            this.videoUrl = videoUrl;
            mList.add(firstPath);
            mBanner_lin.setVisibility(VISIBLE);
        } else {
            this.videoUrl = null;
            mBanner_lin.setVisibility(GONE);
        }
        if (!DataTypeUtils.isEmpty(lstPath)){
            mList.addAll(lstPath);
        }
        mItemCount = mList.size();
        initView();
    }


    public void setOnBannerItemClick(OnBannerItemClick onBannerItemClick) {
        this.onBannerItemClick = onBannerItemClick;
    }

    private void initView() {

        // Sized before the adapter is set, so setVideoView can store the player at index 0 when
        // the first page is instantiated.
        videoViews = new IjkVideoView[mItemCount];
        BannerPagerAdapter adapter = new BannerPagerAdapter(mList, mContext);
        mViewPager.setAdapter(adapter);
        initIndicator();
        // Starting at a multiple of the page count puts the pager far from both ends and on real
        // page 0; with 3 pages it starts at 1500, and 1500 % 3 = 0, leaving about 1500 swipes of
        // room to the left.
        mViewPager.setCurrentItem(mItemCount * 500);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Reduces the pager position to a real page; position 1501 with 3 pages selects
                // dot 1.
                switchIndicator(position % mItemCount);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });
    }


    /**
     * Creates one dot per real page with dot 0 marked current, matching the start position set in
     * initView.
     */
    private void initIndicator() {
        mIndicator = new ImageView[mItemCount];
        for (int i = 0; i < mIndicator.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            ImageView imageView = new ImageView(mContext);
            mIndicator[i] = imageView;
            if (i == 0) {
                mIndicator[i].setBackgroundResource(R.drawable.dangqian);
            } else {
                mIndicator[i].setBackgroundResource(R.drawable.weijihuo);
            }
            mLinearLayout.addView(imageView, params);
        }
        //如果只有一张图片的時候 把指示点隐藏
        if (mItemCount==1){
            mLinearLayout.setVisibility(GONE);
        }else {
            mLinearLayout.setVisibility(VISIBLE);
        }
    }


    /**
     * Marks only the selected dot as current. When a video page exists, it also swaps the tab
     * icons and starts the stored player on page 0 or pauses it on any other page; a player not
     * yet instantiated is skipped.
     */
    private void switchIndicator(int selectItems) {
        for (int i = 0; i < mIndicator.length; i++) {
            if (i == selectItems) {
                mIndicator[selectItems].setBackgroundResource(R.drawable.dangqian);
            } else {
                mIndicator[i].setBackgroundResource(R.drawable.weijihuo);
            }
        }

        if (!TextUtils.isEmpty(videoUrl)){
            IjkVideoView videoView = null;
            if (videoViews!=null && videoViews.length>0){
                videoView = videoViews[0];
            }
            if (selectItems == 0){
                //视频
                mBanner_shipin.setImageResource(R.drawable.shipin_sel);
                mBanner_tupain.setImageResource(R.drawable.tupian_nol);
                if (videoView!=null){
                    videoView.start();
                }
            }else {
                //图片
                mBanner_shipin.setImageResource(R.drawable.shipin_nol);
                mBanner_tupain.setImageResource(R.drawable.tupian_sel);
                if (videoView!=null){
                    videoView.pause();
                }
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        private Context context;
        private List<String> imagesUrl;

        public BannerPagerAdapter(List<String> mImagesUrl, Context context) {
            this.imagesUrl = mImagesUrl;
            this.context = context;
        }

        @Override
        public void notifyDataSetChanged() {
            // A fresh array drops the references to existing players; entries are filled again as
            // video pages are instantiated.
            videoViews = new IjkVideoView[mItemCount];
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A single page gets a count of 1 so it cannot be swiped, and no pages give 0.
            // Otherwise the count is effectively endless and the real pages repeat.
            return mItemCount<=1?mItemCount:Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view;
            // While a video is set, every pager position whose real index is 0 gets a video page,
            // so each repeat of page 0 is a player.
            if (!TextUtils.isEmpty(videoUrl) && position%mList.size() == 0){
                //第一张设置为视频播放
                view = setVideoView(position);
            }else {
                view = setImageView(position);
            }
            container.addView(view);
            return view;
        }

        /**
         * 设置视频视图
         * @param position
         * @return
         */
        private View setVideoView(int position){
            View item = LayoutInflater.from(mContext).inflate(R.layout.banner_video_adapter,null);
            IjkVideoView videoView = item.findViewById(R.id.player);
            // Stores the player under its real index, always 0 here, which is the slot
            // switchIndicator reads.
            if (videoViews!=null && position%mList.size()<videoViews.length){
                videoViews[position%mList.size()] = videoView;
            }
            RotateInFullscreenController controller = new RotateInFullscreenController(context);
            // The thumbnail is the page-0 URL from the list, drawn into the controller's thumb
            // view.
            GlideUtils.getInstance().loadImageView(mContext,controller.getThumb(),imagesUrl.get(position%mList.size()), R.drawable.icon_placeholder_750x376,controller.getThumb().getWidth(),controller.getThumb().getHeight());
            videoView.setVideoController(controller);
            videoView.setUrl(Util.imagePath(videoUrl));
            videoView.setLooping(true);
            videoView.setMute(true);
            // The global auto-play setting decides whether playback may start over mobile
            // networks.
            if (Global.getInstance().isAutoPlay()){
                videoView.setPlayOnMobileNetwork(true);
            }else {
                videoView.setPlayOnMobileNetwork(false);
            }
            videoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    // 11 and 10 are the values RotateIjkVideoView passes to setPlayerState when
                    // entering and leaving full screen, so sound follows the display mode.
                    if (playerState == 11) {
                        //全屏时,将静音关闭
                        videoView.setMute(false);
                    }else if (playerState == 10){
                        //窗口播放时,开启静音
                        videoView.setMute(true);
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // On play state 2 the banner re-applies mute unless the player is in full
                    // screen, keeping the windowed player silent.
                    if (playState == 2) {
                        //非全屏时,开启静音
                        if (!videoView.isFullScreen()){
                            videoView.setMute(true);
                        }
                    }
                }
            });
            videoView.addToVideoViewManager();
            // Playback starts as soon as the page is created, even before it is selected;
            // switchIndicator later pauses or resumes it.
            videoView.start();
            // Long presses arrive through the controller, which covers the player, and report real
            // index 0 with the thumbnail URL.
            controller.setOnLongClickListener(new RotateInFullscreenController.OnLongClickListener() {
                @Override
                public void onLongClick() {
                    if (onBannerItemClick!=null){
                        onBannerItemClick.onItemLongClick(item,position%mList.size(),imagesUrl.get(position%mList.size()));
                    }
                }
            });
            return item;
        }

        /**
         * 设置图片视图
         * @param position
         * @return
         */
        private View setImageView(int position){
            View item = LayoutInflater.from(mContext).inflate(R.layout.banner_adapter,null);
            ImageView imageView = item.findViewById(R.id.mItem_iv);
            GlideUtils.getInstance().loadImageView(mContext,imageView,imagesUrl.get(position%mList.size()), R.drawable.icon_placeholder_750x376,imageView.getWidth(),imageView.getHeight());

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click callback is delivered only for real index 0; clicks on other image
                    // pages do nothing.
                    if (onBannerItemClick != null && (position%mList.size() == 0)) {
                        onBannerItemClick.onClick(position%mList.size(),imagesUrl.get(position%mList.size()));
                    }
                }
            });
            item.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onBannerItemClick!=null){
                        onBannerItemClick.onItemLongClick(view,position%mList.size(),imagesUrl.get(position%mList.size()));
                    }
                    // Returning false leaves the long press unconsumed, so the click listener can
                    // still fire when the press is released.
                    return false;
                }
            });

            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view; the pager recreates it through instantiateItem when the
            // position comes back into range.
            container.removeView((View) object);
        }
        private int toRealPosition(int position) {
            int realPosition = 0;
            if (imagesUrl.size()>0){
                realPosition = (position - 1) % imagesUrl.size();
                if (realPosition < 0)
                    realPosition += imagesUrl.size();
            }
            return realPosition;
        }
    }

    // 定义接口
    public interface OnBannerItemClick {
        // 点击事件
        public void onClick(int position,String url);

        // 长按事件
        public void onItemLongClick(View v, int position,String url);
    }

}
