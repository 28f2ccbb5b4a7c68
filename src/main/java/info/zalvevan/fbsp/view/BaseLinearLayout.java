/*
 * A LinearLayout that can swap its own content for one of three full-size overlays: an empty view
 * with image and message, an error view inflated from include_error_view, and a centered
 * ProgressBar for loading. The constructor builds all three; addCustomViews appends them after the
 * existing children, in the constructor for code-built instances and in onFinishInflate for XML
 * ones. Each show method makes only its overlay visible, or in showContent every non-overlay
 * child, and records curState, so a repeated call for the current state does nothing. The initial
 * state comes from the startState attribute.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.UIUtils;
import info.zalvevan.fbsp.utils.Util;

public class BaseLinearLayout extends LinearLayout {

    private static final String TAG = "BaseLinearLayout";
    private int startState = STATE_CONTENT; //默認顯示的是數據內容
    /**
     * Starts at 0, which matches none of the STATE constants, so the first show call of any kind
     * always runs.
     */
    private int curState;
    protected RelativeLayout emptyLayout;
    protected RelativeLayout loadingLayout;
    protected RelativeLayout errorLayout;
    private ImageView emptyImg;
    /**
     * Screen width in pixels; sizes the empty image and picks the text size.
     */
    private int ivWidth;
    private AnimationDrawable progressAnim;
    private ImageView progressImg;
    /**
     * Values read from the startState attribute; any other value falls to the content state.
     */
    private static final int STATE_EMPTY = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_LOADING = 3;
    private static final int STATE_CONTENT = 4;
    private TextView emptyMsg;
    private RelativeLayout errorRetry;
    private TextView errorMsg;
    private ImageView errorImage;
    private CommonButton errorBtn;
    private ProgressBar progressWheel;

    private int imgRule;

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors chain here, with attrs null from the one-argument form.
     */
    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the BaseRelativeLayout styleable by index; missing values give the content state
        // and CENTER_IN_PARENT.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BaseRelativeLayout, 0, 0);
        startState = array.getInt(1, STATE_CONTENT);
        // layout rule that positions the empty view's content
        imgRule = array.getInt(0, RelativeLayout.CENTER_IN_PARENT);
        array.recycle();
        // ivWidth has to be set before buildEmptyLayout, whose image size depends on it.
        ivWidth = Util.getScreenWidth(context);
        buildEmptyLayout();
        buildErrorLayout();
        buildLoadingLayout();
        // Without XML inflation onFinishInflate never runs, so the overlays are added here.
        if (attrs == null) {
            addCustomViews();
            showContent();
        }
    }

    /**
     * getImageView runs before getTextView because the message is placed BELOW the image's id,
     * which getImageView assigns.
     */
    private void buildEmptyLayout() {
        emptyLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(lps);
        RelativeLayout rootView = buildRootLayout();

        emptyImg = getImageView(R.drawable.icon_empty);
        emptyMsg = getTextView(getResources().getString(R.string.content_empty_txt), emptyImg.getId());

        rootView.addView(emptyImg);
        rootView.addView(emptyMsg);
        emptyLayout.addView(rootView);
    }

    /**
     * The view is inflated with no parent, so its layout params are set by hand; the text, image
     * and retry button are kept for the showError variants and for setErrorRetryListener, which
     * relies on mError_btn being present.
     */
    public void buildErrorLayout() {
        errorLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        errorLayout.setLayoutParams(lps);

        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.include_error_view, null);
        errorView.setLayoutParams(lps);

        errorMsg = (TextView) errorView.findViewById(R.id.mError_tv);
        errorImage = (ImageView) errorView.findViewById(R.id.mErrorImage);
        errorBtn = (CommonButton) errorView.findViewById(R.id.mError_btn);
        errorLayout.addView(errorView);
    }

    public void buildLoadingLayout() {
        loadingLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingLayout.setLayoutParams(lps);
        progressWheel = new ProgressBar(getContext());
        // The ProgressBar is a fixed square of dip2px(60) pixels per side, centered in the
        // overlay.
        int pbSize = UIUtils.dip2px(getContext(), 60);
        RelativeLayout.LayoutParams lps2 = new RelativeLayout.LayoutParams(pbSize, pbSize);
        lps2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        progressWheel.setLayoutParams(lps2);
        loadingLayout.addView(progressWheel);
    }

    @NonNull
    protected RelativeLayout buildRootLayout() {
        RelativeLayout rootView = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // imgRule must be a verb such as CENTER_IN_PARENT.
        lps.addRule(imgRule, RelativeLayout.TRUE);
        // setMargins takes raw pixels, so the 20 does not scale with density.
        lps.setMargins(20, 20, 20, 20);
        rootView.setLayoutParams(lps);
        return rootView;
    }

    @NonNull
    protected ImageView getImageView(int emptyRes) {
        Context context = getContext();
        ImageView iv = new ImageView(context);
        iv.setId(R.id.default_loading_img);
        // Half the screen wide and 0.8 of that tall: on a 1080-pixel screen, 540 by 432.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ivWidth / 2, (int) (ivWidth / 2 * 0.8));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        iv.setLayoutParams(layoutParams);
        iv.setImageResource(emptyRes);
        return iv;
    }

    @NonNull
    protected TextView getTextView(String emptyStr, int alignId) {
        TextView tv = new TextView(getContext());
        tv.setId(R.id.default_loading_text);
        tv.setSingleLine(true);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, alignId);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.topMargin = UIUtils.dip2px(getContext(), 20);
        tv.setText(emptyStr);
        tv.setTextColor(getContext().getResources().getColor(R.color.live_text_color1));
        // getTextSize returns an sp value, hence COMPLEX_UNIT_SP.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize());
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * 获取文字大小
     *
     * @return 文字大小
     */
    protected int getTextSize() {
        // Screens narrower than dip2px(600) pixels get 16 sp, wider ones 24 sp.
        if (ivWidth < UIUtils.dip2px(getContext(), 600)) {
            return 16;
        }
        return 24;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Overlays of an inflated layout are added here; one built in code gets them in the
        // constructor.
        addCustomViews();
        // Applied after the overlays are added, since each show method walks the current children.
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
            default://默認顯示的是CONTENT
                showContent();
                break;
        }
    }

    /**
     * Appends after existing children, so the overlays come last; it must run once per instance,
     * as adding a view that already has a parent throws IllegalStateException.
     */
    protected void addCustomViews() {
        if (emptyLayout != null)
            addView(emptyLayout);
        if (errorLayout != null)
            addView(errorLayout);
        if (loadingLayout != null)
            addView(loadingLayout);
    }

    public void showEmpty() {
        if (emptyLayout == null || curState == STATE_EMPTY) {
            return;
        }
        int children = getChildCount();
        // Every child but the empty overlay, including the other overlays and the content, becomes
        // GONE.
        for (int i = 0; i < children; i++) {
            View child = getChildAt(i);
            if (child == this.emptyLayout) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
        curState = STATE_EMPTY;
    }

    public void showEmpty(String msg) {
        // While already empty this returns before touching the text, so a new message is ignored
        // until another state has been shown.
        if (emptyLayout == null || curState == STATE_EMPTY) {
            return;
        }
        if (emptyMsg != null) {
            emptyMsg.setText(msg);
        }
        int children = getChildCount();
        for (int i = 0; i < children; i++) {
            View child = getChildAt(i);
            if (child == this.emptyLayout) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
        curState = STATE_EMPTY;
    }

    /**
     * Shows only the given image; the message is cleared to empty text.
     */
    public void showEmpty(int resImg) {
        if (emptyLayout == null || curState == STATE_EMPTY) {
            return;
        }
        if (emptyImg != null) {
            emptyImg.setImageResource(resImg);
        }
        if (emptyMsg != null) {
            emptyMsg.setText("");
        }
        int children = getChildCount();
        for (int i = 0; i < children; i++) {
            View child = getChildAt(i);
            if (child == this.emptyLayout) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
        curState = STATE_EMPTY;
    }

    /**
     * Both arguments are resource ids: resImg a drawable, msg a string.
     */
    public void showEmpty(int resImg, int msg) {
        if (emptyLayout == null || curState == STATE_EMPTY) {
            return;
        }
        if (emptyImg != null) {
            emptyImg.setImageResource(resImg);
        }

        if (emptyMsg != null) {
            emptyMsg.setText(msg);
        }
        int children = getChildCount();
        for (int i = 0; i < children; i++) {
            View child = getChildAt(i);
            if (child == this.emptyLayout) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
        curState = STATE_EMPTY;
    }

    public void showContent() {
        if (curState == STATE_CONTENT) {
            return;
        }
        int childCound = getChildCount();
        for (int i = 0; i < childCound; i++) {
            View child = getChildAt(i);
            // Every non-overlay child turns VISIBLE, so content hidden by hand before this call is
            // shown again.
            if (child != emptyLayout && child != errorLayout && child != loadingLayout) {
                child.setVisibility(VISIBLE);
            } else {
                // Any running progressAnim is stopped as the overlays are hidden.
                if (progressAnim != null && progressAnim.isRunning()) {
                    progressAnim.stop();
                    progressImg.clearAnimation();
                }
                child.setVisibility(GONE);
            }
        }
        curState = STATE_CONTENT;
    }

    /**
     * Always resets the message to content_error_txt, replacing text set by an earlier
     * showError(String).
     */
    public void showError() {
        if (errorLayout != null && STATE_ERROR != curState) {
            if (errorMsg != null) {
                errorMsg.setText(getResources().getString(R.string.content_error_txt));
            }
            curState = STATE_ERROR;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child == this.errorLayout) {
                    child.setVisibility(VISIBLE);
                } else {
                    if (progressAnim != null && progressAnim.isRunning()) {
                        progressAnim.stop();
                        progressImg.clearAnimation();
                    }
                    child.setVisibility(GONE);
                }
            }
        }
    }

    public void showError(String msg) {
        if (errorLayout != null && STATE_ERROR != curState) {
            if (errorMsg != null) {
                // TextUtils.isEmpty covers both null and "", so either falls back to the default
                // error text.
                if (TextUtils.isEmpty(msg)) {
                    errorMsg.setText(getResources().getString(R.string.content_error_txt));
                } else {
                    errorMsg.setText(msg);
                }
            }

            curState = STATE_ERROR;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child == this.errorLayout) {
                    child.setVisibility(VISIBLE);
                } else {
                    if (progressAnim != null && progressAnim.isRunning()) {
                        progressAnim.stop();
                        progressImg.clearAnimation();
                    }
                    child.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Resource ids: resImg a drawable, msg a string.
     */
    public void showError(int resImg, int msg) {
        if (errorLayout != null && STATE_ERROR != curState) {
            if (errorMsg != null) {
                errorMsg.setText(msg);
            }
            if (errorImage != null) {
                errorImage.setImageResource(resImg);
            }
            curState = STATE_ERROR;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child == this.errorLayout) {
                    child.setVisibility(VISIBLE);
                } else {
                    if (progressAnim != null && progressAnim.isRunning()) {
                        progressAnim.stop();
                        progressImg.clearAnimation();
                    }
                    child.setVisibility(GONE);
                }
            }
        }
    }

    public void showLoading() {
        if (loadingLayout == null || curState == STATE_LOADING) {
            return;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == loadingLayout) {
                // progressAnim is started only when it has been set.
                if (progressAnim != null) {
                    progressAnim.start();
                }
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
        // Recorded after the loop; a later showLoading does nothing until another state is shown.
        curState = STATE_LOADING;
    }

    /**
     * Takes the listener type nested in BaseRelativeLayout, not the OnErrorRetryListener declared
     * here; a null listener leaves any earlier handler on errorBtn in place.
     */
    public void setErrorRetryListener(final BaseRelativeLayout.OnErrorRetryListener listener) {
        if (listener != null) {
            errorBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRetry();
                }
            });
        }
    }

    /**
     * Single-method retry callback, a separate type from the BaseRelativeLayout one that
     * setErrorRetryListener takes.
     */
    public interface OnErrorRetryListener {
        void onRetry();
    }
}
