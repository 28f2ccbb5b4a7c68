/*
 * Wraps any child content in a RelativeLayout that can swap it for one of three generated
 * overlays: an empty-data panel with an image and one line of text, an error panel inflated from a
 * layout with a retry button, and a centred progress spinner. The constructor builds all three
 * overlays, and addCustomViews appends them as children, either in the constructor when there are
 * no XML attributes or in onFinishInflate once the XML children exist. Each show method walks
 * every child, makes the matching overlay visible and hides all the others, then records curState
 * so a repeat call for the same state returns early. showContent does the reverse: it hides the
 * three overlays and shows everything else.
 */
package info.zalvevan.fbsp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.UIUtils;
import info.zalvevan.fbsp.utils.Util;

public class BaseRelativeLayout extends RelativeLayout {
    /**
     * Callback that runs when the error panel's retry button is clicked.
     */
    public interface OnErrorRetryListener {
        void onRetry();
    }
    /**
     * Attaches the listener to the button found in the inflated error view, which the constructor
     * always creates first. Passing null does nothing, so any earlier listener stays attached.
     */
    public void setErrorRetryListener(final OnErrorRetryListener listener){
        if (listener != null) {
            errorBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRetry();
                }
            });
        }
    }
    private static final String TAG = "BaseAbsoluteLayout";
    /**
     * 无数据空布局
     */
    protected RelativeLayout emptyLayout;
    /**
     * 错误布局
     */
    protected RelativeLayout errorLayout;
    /**
     * 加载中布局
     */
    protected RelativeLayout loadingLayout;

    /**
     * Values that the layout_startState XML attribute maps onto. curState begins at 0, which
     * matches none of them, so the first show call of any kind passes its same-state guard.
     */
    private static final int STATE_EMPTY = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_LOADING = 3;
    private static final int STATE_CONTENT = 4;
    /**
     * 初始化状态为显示内容布局
     */
    private int startState = STATE_CONTENT;
    /**
     * 当前显示布局的状态
     */
    private int curState;
    /**
     * 网络加载中动画view
     */
    private ImageView progressImg;
    /**
     * 网络加载中动画
     */
    private AnimationDrawable progressAnim;
    /**
     * 空数据图片视图
     */
    private ImageView emptyImg;
    /**
     * 空数据文字提示
     */
    private TextView emptyMsg;

    /**
     * RelativeLayout verb read from the img_rule attribute, defaulting to CENTER_IN_PARENT;
     * buildRootLayout applies it to position the empty panel's wrapper.
     */
    private int imgRule;

    /**
     * 屏幕宽度
     */
    private int screenWidth;

    /**
     * 错误布局
     */
    private ImageView errorImage;
    private TextView errorMsg;
    private CommonButton errorBtn;
    private RelativeLayout errorRetry;
    private ProgressBar progressWheel;

    public BaseRelativeLayout(Context context) {
        this(context, null);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray obtainStyledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BaseRelativeLayout, 0, 0);

        // Any value other than 1 to 3 falls to the default branch in onFinishInflate, which shows
        // the content.
        startState = obtainStyledAttrs.getInt(R.styleable.BaseRelativeLayout_layout_startState, STATE_CONTENT);
        imgRule = obtainStyledAttrs.getInt(R.styleable.BaseRelativeLayout_img_rule, CENTER_IN_PARENT);
        obtainStyledAttrs.recycle();

        // The screen width in pixels sets both the empty image size and the text size, so it must
        // be read before the overlays are built.
        screenWidth = Util.getScreenWidth(context);

        // The overlays are only built here, not added; addCustomViews adds them later so that they
        // come after any XML children.
        buildEmptyLayout();
        buildErrorLayout();
        buildLoadingLayout();
        // Without XML inflation onFinishInflate never runs, so the overlays are added here.
        if (attrs == null) {
            addCustomViews();
            // With no XML attributes, startState stays STATE_CONTENT, so the content is shown and
            // the new overlays are hidden at once.
            showContent();
        }
    }

    private void buildEmptyLayout() {
        emptyLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(rl);


        // The wrapper holds the image and text as one wrap-content block, so imgRule positions
        // them together.
        RelativeLayout relativeLayout = buildRootLayout();

        emptyImg = getImageView(R.drawable.icon_empty);

        // Passing the image's id lets the text be laid out BELOW it.
        emptyMsg = getTextView(getResources().getString(R.string.content_empty_txt),emptyImg.getId());
        // 添加子元素到rl中
        relativeLayout.addView(emptyImg);
        relativeLayout.addView(emptyMsg);

        // 添加rl中到父元素
        emptyLayout.addView(relativeLayout);
    }

    public void buildErrorLayout() {

        // 错误页面
        errorLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        errorLayout.setLayoutParams(rl);
        // Inflating with a null parent drops the root's XML layout params, so match-parent params
        // are set on it explicitly.
        View errorRetry = LayoutInflater.from(getContext()).inflate(R.layout.include_error_view,null);
        errorRetry.setLayoutParams(rl);
        // These ids must exist in include_error_view; showError and setErrorRetryListener use the
        // views found here.
        errorMsg = errorRetry.findViewById(R.id.mError_tv);
        errorImage = errorRetry.findViewById(R.id.mErrorImage);
        errorBtn = errorRetry.findViewById(R.id.mError_btn);
        errorLayout.addView(errorRetry);
    }

    public void buildLoadingLayout() {
        loadingLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        loadingLayout.setLayoutParams(rl);

        progressWheel = new ProgressBar(getContext());
        // The spinner is a 60dp square converted to pixels and centred in the full-size loading
        // overlay.
        int loadingSize = UIUtils.dip2px(getContext(),60);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(loadingSize,loadingSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        progressWheel.setLayoutParams(layoutParams);

        loadingLayout.addView(progressWheel);
    }

    /**
     * The margins are raw values of 20 pixels on each side, not converted from dp.
     */
    @NonNull
    protected RelativeLayout buildRootLayout() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        LayoutParams emptyLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        emptyLayoutParams.addRule(imgRule, RelativeLayout.TRUE);
        emptyLayoutParams.setMargins(20, 20, 20, 20);
        relativeLayout.setLayoutParams(emptyLayoutParams);
        return relativeLayout;
    }

    /**
     * Builds an image half the screen wide, with a height of 80% of that width; on a 1080px screen
     * that is 540 by 432. The width is halved by integer division before scaling. The id is fixed
     * so that getTextView can refer to it.
     */
    @NonNull
    protected ImageView getImageView(int resImage) {
        Context context = getContext();
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.default_loading_img);
        LayoutParams emptyImgLayoutParams = new LayoutParams(screenWidth / 2, (int) ((screenWidth / 2) * 0.8));
        emptyImgLayoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(emptyImgLayoutParams);
        imageView.setImageResource(resImage);
        return imageView;
    }

    /**
     * Builds a single-line, horizontally centred text placed 20dp below the view with the given
     * id, sized in sp by getTextSize.
     */
    @NonNull
    protected TextView getTextView(String content, int id) {
        TextView emptyMsg = new TextView(getContext());
        emptyMsg.setId(R.id.default_loading_text);
        emptyMsg.setSingleLine(true);
        LayoutParams emptyMsgLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        emptyMsgLayoutParams.addRule(BELOW, id);
        emptyMsgLayoutParams.addRule(CENTER_HORIZONTAL,RelativeLayout.TRUE);
        emptyMsgLayoutParams.topMargin = UIUtils.dip2px(getContext(),20);
        emptyMsg.setText(content);
        emptyMsg.setTextColor(getContext().getResources().getColor(R.color.live_text_color1));
        emptyMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize());
        emptyMsg.setLayoutParams(emptyMsgLayoutParams);
        return emptyMsg;
    }

    /**
     * Picks 16sp when the screen is narrower than 600dp in pixels and 24sp otherwise; for example,
     * if 600dp converts to 1200px, a 1080px-wide screen gets 16.
     */
    protected int getTextSize() {
        return screenWidth < UIUtils.dip2px(getContext(),600) ? 16 : 24;
    }

    /**
     * Runs after the XML children are inflated, so the overlays added here come after them and, as
     * later children, draw on top.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addCustomViews();
        // 设置默认状态
        switch (startState) {
            case STATE_EMPTY:
                showEmpty();
                break;
            case STATE_ERROR:
                showError();
                break;
            case STATE_LOADING:
                showLoading();
                break;
            default:
                showContent();
                break;
        }
    }

    /**
     * 添加自定義空、錯誤、加載中佈局
     */
    protected void addCustomViews() {
        // Appends each non-null overlay in the order empty, error, loading. This must run only
        // once per instance, because adding a view that already has a parent throws
        // IllegalStateException.
        if (emptyLayout != null) {
            addView(emptyLayout);
        }
        if (errorLayout != null) {
            addView(errorLayout);
        }
        if (loadingLayout != null) {
            addView(loadingLayout);
        }
    }

    /**
     * 显示空视图,需要先设置空视图
     */
    public void showEmpty() {
        // Returns without any change when already in the empty state, and leaves the current image
        // and text as they are.
        if (emptyLayout != null && curState != STATE_EMPTY) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                if (view == emptyLayout) {
                    view.setVisibility(VISIBLE);
                } else {
                    view.setVisibility(GONE);
                }
            }
            curState = STATE_EMPTY;
        }
    }

    /**
     * 显示空视图
     *
     * @param msg 空视图要显示的文字
     */
    public void showEmpty(String msg) {
        // Because of the same-state guard, a new message given while the empty panel is already
        // showing is not applied.
        if (emptyLayout != null && curState != STATE_EMPTY) {
            if (emptyMsg != null) {
                emptyMsg.setText(msg);
            }
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                if (view == emptyLayout) {
                    view.setVisibility(VISIBLE);
                } else {
                    view.setVisibility(GONE);
                }
            }
            curState = STATE_EMPTY;
        }
    }

    /**
     * 显示空视图
     *
     * @param resImage 空视图要显示的图片
     */
    public void showEmpty(int resImage) {
        if (emptyLayout != null && curState != STATE_EMPTY) {

            // 加载图片
            if (emptyImg != null) {
                emptyImg.setImageResource(resImage);
            }

            if (emptyMsg != null) {
                // Clears the text so that only the given image shows; text set by earlier calls is
                // lost.
                emptyMsg.setText("");
            }

            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                if (view == emptyLayout) {
                    view.setVisibility(VISIBLE);
                } else {
                    view.setVisibility(GONE);
                }
            }
            curState = STATE_EMPTY;
        }
    }

    /**
     * 显示空视图
     *
     * @param resImage   空视图要显示的图片
     * @param resMessage 空视图要显示的文字
     */
    public void showEmpty(int resImage, int resMessage) {
        // resMessage is a string resource id, which TextView.setText(int) resolves.
        if (emptyLayout != null && curState != STATE_EMPTY) {
            if (emptyImg != null) {
                emptyImg.setImageResource(resImage);
            }
            if (emptyMsg != null) {
                emptyMsg.setText(resMessage);
            }

            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                if (view == emptyLayout) {
                    view.setVisibility(VISIBLE);
                } else {
                    view.setVisibility(GONE);
                }
            }

            curState = STATE_EMPTY;
        }
    }

    /**
     * 显示自定义的内容布局
     */
    public void showContent() {
        // Unlike the other show methods, this one has no null check on an overlay; it only
        // compares the state.
        if (curState == STATE_CONTENT) {
            return;
        }
        // Every child that is not one of the three overlays is made visible, including any XML
        // child that was set to GONE on its own.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view == emptyLayout || view == errorLayout
                    || view == loadingLayout) {
                if (null != progressAnim && progressAnim.isRunning()) {
                    progressAnim.stop();
                    progressImg.clearAnimation();
                }
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
            }
        }
        curState = STATE_CONTENT;
    }

    /**
     * 显示错误视图,需要先设置错误布局了，
     */
    public void showError() {
        // Returns early when the error panel was never built or is already showing.
        if (errorLayout == null || STATE_ERROR == curState) {
            return;
        }
        if(errorMsg != null){
            // Resets the text to the default error string on each call, but the image keeps
            // whatever showError(int, int) last set.
            errorMsg.setText(getResources().getString(R.string.content_error_txt));
        }

        curState = STATE_ERROR;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view == errorLayout) {
                view.setVisibility(VISIBLE);
            } else {
                if (null != progressAnim && progressAnim.isRunning()) {
                    progressAnim.stop();
                    progressImg.clearAnimation();
                }
                view.setVisibility(GONE);
            }
        }
    }


    public void showError(String msg) {
        if (errorLayout == null || STATE_ERROR == curState) {
            return;
        }
        if(errorMsg != null){
            // A null or empty message falls back to the default error string.
            if(TextUtils.isEmpty(msg))
            {
                errorMsg.setText(getResources().getString(R.string.content_error_txt));
            }
            else
            {
                errorMsg.setText(msg);
            }
        }

        curState = STATE_ERROR;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view == errorLayout) {
                view.setVisibility(VISIBLE);
            } else {
                if (null != progressAnim && progressAnim.isRunning()) {
                    progressAnim.stop();
                    progressImg.clearAnimation();
                }
                view.setVisibility(GONE);
            }
        }
    }

    public void showError(int imgId ,int strId) {
        if (errorLayout == null || STATE_ERROR == curState){
            return;
        }
        if(errorMsg != null){
            // Both arguments are resource ids. The image set here remains for later showError
            // calls, which change only the text.
            errorMsg.setText(strId);
        }
        if(errorImage!= null){
            errorImage.setImageResource(imgId);
        }

        curState = STATE_ERROR;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view == errorLayout) {
                view.setVisibility(VISIBLE);
            } else {
                if (null != progressAnim && progressAnim.isRunning()) {
                    progressAnim.stop();
                    progressImg.clearAnimation();
                }
                view.setVisibility(GONE);
            }
        }
    }
    /**
     * 显示等待加载视图, 需要先设置自定义的等待加载布局
     */
    public void showLoading() {
        // Starts progressAnim, when present, before showing the loading overlay; the spinner
        // itself is a ProgressBar that animates on its own while visible.
        if (loadingLayout != null && curState != STATE_LOADING) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                if (view == loadingLayout) {
                    if (null != progressAnim) {
                        progressAnim.start();
                    }
                    view.setVisibility(VISIBLE);
                } else {
                    view.setVisibility(GONE);
                }
            }
            curState = STATE_LOADING;
        }
    }




}
