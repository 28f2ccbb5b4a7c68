/*
 * Builds a popup form that turns a product description, a price, up to five gallery images and an
 * optional agent fee (代购费) into a LiveRoomGoods, then either creates goods or sends a shopping
 * link to a viewer. The constructor stores the mode and callbacks, and init() adapts the layout to
 * handleType and attaches the listeners. Edits to the price and fee boxes are debounced by 500 ms
 * and go through calculateDaiGouFei, whose server reply fills the fee box and the total. On send,
 * sendLink validates the form, asks for confirmation, uploads the images and hands the result to
 * the listener for the chosen mode.
 */
package info.zalvevan.fbsp.live.view.LiveGoods;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.listener.IHandleGoodsListener;
import info.zalvevan.fbsp.live.utils.HandleUtils;
import info.zalvevan.fbsp.live.utils.LiveUtils;
import info.zalvevan.fbsp.live.view.ChooseImageDialog;
import info.zalvevan.fbsp.model.LiveCalculatePrice;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.pack.LiveDaiGouFeiPackage;
import info.zalvevan.fbsp.utils.EditTextUtil;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.utils.qiniu.PostImageToQN;
import info.zalvevan.fbsp.view.CommonPopupWindow;
import info.zalvevan.fbsp.view.TipDialog;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.gallery.CoreConfig;
import io.cess.core.gallery.FunctionConfig;
import io.cess.core.gallery.GalleryFinal;
import io.cess.core.gallery.ThemeConfig;
import io.cess.core.gallery.UILImageLoader;
import io.cess.core.gallery.UILPauseOnScrollListener;
import io.cess.core.gallery.model.PhotoInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SendFastGoodsWindow extends CommonPopupWindow {

    /**
     * Images picked in the gallery, in display order; the gallery callback replaces it, the
     * thumbnail delete buttons shrink it, and sendLink uploads it.
     */
    private List<PhotoInfo> selectImages = new ArrayList<>();
    private Context context;
    private TextView txtTotalPrice;
    private ImageView btnAddGoodsImage;
    private FlexboxLayout flexboxLayout;
    private EditText etDaiGou;
    private LiveRoomInfo liveRoomInfo;
    /**
     * Mode of the window: 1 creates goods, -1 is an order for nickName, 2 a gift and 3 a custom
     * order; init, sendLink and calculateDaiGouFei branch on it.
     */
    int handleType = -1;
    EditText etGoodsName;
    EditText etPrice;
    /**
     * Same money unit as every amount here (value × 10000). It stays 0 until the first calculation
     * reply, so until then any entered fee passes the minimum check.
     */
    private long ratioPrice;//最低代购价
    IHandleGoodsListener goodsListener;
    OnFastClickListener listener;
    /**
     * Payment choice from the radio group, 0 for the default option and 1 for the fast option;
     * passed to OnFastClickListener.sendLink as isDirect.
     */
    int type = 0;
    private String nickName;
    /**
     * 1 while the save-to-bag box is checked, otherwise 0; passed straight to
     * OnFastClickListener.sendLink.
     */
    int isSaveToBag = 0;
    /**
     * Parsed price in units of 1/10000; 0 means no price yet, which makes the fee watcher skip its
     * checks.
     */
    private long goodsPrice = 0;

    /**
     * Agent fee sent to the calculation and stored on the goods; the price watcher resets it to
     * null so the next request carries no fee, and sendLink stores 0 in that case.
     */
    Long daiGou = null;
    /**
     * Cleared while a calculation reply writes into etDaiGou, so the fee watcher ignores that
     * write instead of starting another request.
     */
    private boolean isChange = true;

    /**
     * Constructor for creating goods: only goodsListener is set, which sendLink calls when
     * handleType is 1.
     */
    public SendFastGoodsWindow(Context context, int handleType, LiveRoomInfo liveRoomInfo, IHandleGoodsListener goodsListener) {
        super(false);
        this.context = context;
        this.goodsListener = goodsListener;
        this.handleType = handleType;
        this.liveRoomInfo = liveRoomInfo;
        init();
    }

    /**
     * Constructor for sending a link: sets listener and nickName, used by sendLink for every
     * handleType other than 1.
     */
    public SendFastGoodsWindow(Context context, String nickName, int handleType, LiveRoomInfo liveRoomInfo, OnFastClickListener listener) {
        super(false);
        this.context = context;
        this.listener = listener;
        this.nickName = nickName;
        this.handleType = handleType;
        this.liveRoomInfo = liveRoomInfo;
        init();
    }

    /**
     * 初始化
     */
    @SuppressLint("StringFormatMatches")
    private void init() {
        Drawable drawable = context.getResources().getDrawable(R.drawable.live_room_jieshao);
        setBackgroundDrawable(drawable);
        // Integer division happens first: a 1920 px screen gives 1920 / 3 * 2 = 1280, and 1921 px
        // also gives 1280.
        this.setHeight((Util.getScreenHeight(context)) / 3 * 2);
        // Screen width minus a 20 dp margin on each side; at 3 px per dp a 1080 px screen gives
        // 1080 − 120 = 960.
        this.setWidth((Util.getScreenWidth(context) - Util.toPixel(this.context, 20) * 2));
        View v = LayoutInflater.from(context).inflate(R.layout.live_host_fast_shopping_link_window, null);
        LinearLayout etLinkName1 = v.findViewById(R.id.live_fast_link_name1);
        TextView tvLinkName = v.findViewById(R.id.live_fast_link_name);
        Button btnCancel = v.findViewById(R.id.live_fast_link_cancel);
        Button btnSend = v.findViewById(R.id.live_fast_link_send);
        RadioGroup rbPayType = v.findViewById(R.id.live_host_choose_pay_type);
        RadioButton rbDefault = v.findViewById(R.id.live_host_pay_default);
        RadioButton rbFast = v.findViewById(R.id.live_host_pay_fast);
        TextView txtPayType = v.findViewById(R.id.live_host_pay_tv);
        TextView txtText1 = v.findViewById(R.id.live_text_1);
        CheckBox cbSaveToBag = v.findViewById(R.id.live_host_save_to_bag);
        etGoodsName = v.findViewById(R.id.live_fast_link_goods_name);
        etPrice = v.findViewById(R.id.live_fast_link_goods_price);
        flexboxLayout = v.findViewById(R.id.live_room_goods_image_flex);
        btnAddGoodsImage = v.findViewById(R.id.live_room_add_goods_image);
        txtTotalPrice = v.findViewById(R.id.live_fast_link_total_price_txt);
        etDaiGou = v.findViewById(R.id.live_fast_link_daigou_price);

        TextView tvExtraMoneyName = v.findViewById(R.id.live_fast_link_extra_money_name);
        TextView tvExtraMoney = v.findViewById(R.id.live_fast_link_extra_money);
        LinearLayout mLinearExtraMoney = v.findViewById(R.id.live_fast_link_extra_money_layout);
        LinearLayout mLinearTotalPrice = v.findViewById(R.id.live_fast_link_total_price_layout);

        LinearLayout mLinearDaiGouLayout = v.findViewById(R.id.live_fast_link_daigou_layout);

        TextView mTotalPriceName = v.findViewById(R.id.live_fast_link_total_price_name);

            // Create mode shows the name input instead of the recipient title, relabels the send
            // button and hides the pay-type and save-to-bag controls.
            if (handleType == 1){
                tvLinkName.setVisibility(View.GONE);
                etLinkName1.setVisibility(View.VISIBLE);
                btnSend.setText("创建");
                rbPayType.setVisibility(View.GONE);
                txtText1.setVisibility(View.GONE);
                txtPayType.setVisibility(View.GONE);
                cbSaveToBag.setVisibility(View.GONE);
                mTotalPriceName.setText("商品总金额：");
            } else
                if (handleType == -1){
                    tvLinkName.setText(Html.fromHtml(context.getString(R.string.alivc_goods_order, "商品订单", nickName)));
                        // The extra-fee row appears only for orders with a non-zero fee, formatted
                        // from the stored unit, e.g. 50000 shows as "￥5元".
                        if (liveRoomInfo.getExtraFee() != 0){
                            mLinearExtraMoney.setVisibility(View.VISIBLE);
                            tvExtraMoneyName.setText(liveRoomInfo.getExtraFeeName() + "： ");
                            tvExtraMoney.setText("￥" + formatNumber(liveRoomInfo.getExtraFee()) + "元");
                        }
                } else if (handleType == 2){ //送礼物
                    etGoodsName.setHint("请填写礼品描述");
                    etPrice.setHint("请填写礼品价格，价格不能小于50");
                    tvLinkName.setText(Html.fromHtml(context.getString(R.string.alivc_goods_order, "礼品订单", nickName)));

                } else if (handleType == 3){
                    mLinearDaiGouLayout.setVisibility(View.GONE);
                    tvLinkName.setText(Html.fromHtml(context.getString(R.string.alivc_goods_order, "定制订单", nickName)));

                }
            // Gifts get no fee row, no total and no price watcher, so txtTotalPrice stays empty
            // for them and sendLink builds the gift price text itself.
            if (handleType != 2){//如果不是礼物的
                //判断是不是第三方卖家并且支持代购
                if (liveRoomInfo.getCanInputPremiumFee() != 0 && liveRoomInfo.getIsThirdSaler() != 1 && (handleType != 3)){
                    mLinearDaiGouLayout.setVisibility(View.VISIBLE);
                    // Touching the fee row makes the row itself take focus, which pulls focus off
                    // etDaiGou and fires its focus listener; returning false lets the touch
                    // continue to the child views.
                    mLinearDaiGouLayout.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            //获取焦点
                            mLinearDaiGouLayout.setFocusable(true);
                            mLinearDaiGouLayout.setFocusableInTouchMode(true);
                            //请求获得焦点
                            mLinearDaiGouLayout.requestFocus();
                            return false;
                        }
                    });
                    setDeiGouPrice();
                } else {
                    mLinearDaiGouLayout.setVisibility(View.GONE);
                }
                //设置总价格
                setTotalPrice();
            } else { //如果是礼物的话
                mLinearExtraMoney.setVisibility(View.GONE);
                mLinearTotalPrice.setVisibility(View.GONE);
                mLinearDaiGouLayout.setVisibility(View.GONE);
            }

        btnAddGoodsImage.setOnClickListener(v1 -> initGallery());

        btnCancel.setOnClickListener(v12 -> newDismiss());

        btnSend.setOnClickListener(v13 -> {
            sendLink();
        });

        // Keeps type and the highlight colours of the two radio buttons in step with the checked
        // option.
        rbPayType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.live_host_pay_default:
                    type = 0;
                    txtPayType.setText(context.getResources().getText(R.string.pay_type_str));
                    rbDefault.setTextColor(context.getResources().getColor(R.color.color_06823E));
                    rbFast.setTextColor(context.getResources().getColor(R.color.live_text_color1));
                    break;
                case R.id.live_host_pay_fast:
                    type = 1;
                    txtPayType.setText(context.getResources().getText(R.string.fast_pay_type_str));
                    rbFast.setTextColor(context.getResources().getColor(R.color.color_06823E));
                    rbDefault.setTextColor(context.getResources().getColor(R.color.live_text_color1));
                    break;
            }
        });

        cbSaveToBag.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSaveToBag = isChecked ? 1 : 0;
        });
        this.setContentView(v);
    }

    /**
     * Wires the fee box: a debounced watcher that validates the fee and recalculates, and a focus
     * listener that restores the minimum.
     */
    private void setDeiGouPrice() {
        etDaiGou.setOnClickListener(v -> EditTextUtil.searchPoint(context,etDaiGou));
        etDaiGou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Checked synchronously, because setText from a calculation reply fires this
                // callback at once, while isChange is still false.
                if (isChange){
                    // Each edit posts its own delayed check without cancelling earlier ones; s is
                    // the live Editable, so every run reads the text as it is 500 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // No price has been entered, so there is nothing to calculate a fee
                            // against.
                            if (goodsPrice == 0) {
                                return;
                            }
                            if (TextUtils.isEmpty(s.toString())) {
                                ToastUtil.showToast(context, "代购费不能为空", null);
                            } else if (toMoney(s.toString()) < ratioPrice) {
                                ToastUtil.showToast(context, "代购费不能小于最低代购费用   " + formatNumber(ratioPrice) + "元", null);
                            } else {
                                daiGou = toMoney(s.toString());
                                calculateDaiGouFei();
                            }
                        }
                    }, 500);
                }

            }
        });

        etDaiGou.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // On leaving the box, an empty or too-low fee is replaced by the minimum. That
                // write fires the watcher again, which then accepts the value as equal to
                // ratioPrice and recalculates.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(etDaiGou.getText().toString().trim()) || (!TextUtils.isEmpty(etDaiGou.getText().toString()) &&  toMoney(etDaiGou.getText().toString()) < ratioPrice)){
                        etDaiGou.setText(formatNumber(ratioPrice));
                    }
                }
            }
        });
    }

    /**
     * Watches the price box; every non-gift mode gets this, whether or not the fee row is shown.
     */
    private void setTotalPrice() {
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the price also empties the total and the fee box and zeroes
                        // goodsPrice, which disables the fee watcher's checks.
                        if (TextUtils.isEmpty(s.toString())) {
                            txtTotalPrice.setText("");
                            etDaiGou.setText("");
                            goodsPrice = 0;
                            return;
                        } else {
                            // A new price drops the old fee, so calculateDaiGouFei sends it
                            // without a fee and takes the fee from the reply.
                            daiGou = null;
                            goodsPrice = toMoney(etPrice.getText().toString());
                            // Custom orders show the typed price as the total without asking the
                            // server.
                            if (handleType == 3) { //如果是定制商品
                                txtTotalPrice.setText("￥" + etPrice.getText().toString() + "元");
                            } else {
                                calculateDaiGouFei();
                            }
                        }
                    }
                }, 500);

            }
        });
    }

    /**
     * Turns a stored amount into display text by dividing by 10000, e.g. 1234500 gives "123.45"
     * and 10000 gives "1". The division always terminates, so it never throws.
     */
    private String formatNumber(long value) {
        return new BigDecimal(value).divide(new BigDecimal("10000")).toString();
    }

    /**
     * The reverse of formatNumber: the boxes take decimals, so "2.5" gives 25000.
     */
    private long toMoney(String text) {
        // Digits past the fourth decimal are dropped by longValue, e.g. "0.00005" gives 0; text
        // BigDecimal cannot parse throws NumberFormatException.
        return new BigDecimal(text).multiply(new BigDecimal("10000")).longValue();
    }

    /**
     * Configures the gallery for up to five images, no camera or editing, with the current
     * selection preselected, then opens the chooser. The context must be an AppCompatActivity for
     * the fragment manager cast.
     */
    private void initGallery() {

        EditTextUtil.losePoint(context,etDaiGou);

        ThemeConfig theme = ThemeConfig.DEFAULT;
        FunctionConfig.Builder fcb = new FunctionConfig.Builder();
        UILImageLoader imageLoader = new UILImageLoader();
        UILPauseOnScrollListener uilPauseOnScrollListener = new UILPauseOnScrollListener(false, true);
        fcb.setMutiSelectMaxSize(5);
        fcb.setEnableEdit(false);
        fcb.setEnableCamera(false);
        fcb.setSelected(selectImages);
        fcb.setMutiSelect(true);
        FunctionConfig functionConfig = fcb.build();
        GalleryFinal.init(new CoreConfig.Builder(context, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(uilPauseOnScrollListener)
                .setNoAnimcation(true)
                .setCallback(mOnHanlderResultCallback)
                .build()
        );
        new ChooseImageDialog().show(((AppCompatActivity) context).getSupportFragmentManager(), "chooseImage");
    }

    /**
     * Receives the gallery result; a null list leaves the current selection and thumbnails
     * untouched.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(List<PhotoInfo> resultList) {
            if (resultList != null) {
                selectImages.clear();
                selectImages.addAll(resultList);
                // removeAllViews also drops the add button, so it is appended again after the
                // thumbnails to stay last.
                flexboxLayout.removeAllViews();
                for (int i = 0; i < resultList.size(); i++) {
                    flexboxLayout.addView(getImageView(resultList.get(i)));
                }
                flexboxLayout.addView(btnAddGoodsImage);
            }
        }

        @Override
        public void onHanlderFailure(String errorMsg) {
            showToast(errorMsg);
        }
    };

    /**
     * Builds one 95 dp thumbnail for a local photo path; its delete button removes both the view
     * and the matching PhotoInfo, so the list and the thumbnails stay in step.
     */
    private View getImageView(PhotoInfo image) {
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                Util.toPixel(context, 95), Util.toPixel(context, 95));
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_send_fast_img, null);
        RoundedImageView roundImageView = v.findViewById(R.id.mSend_fast_img);
        ImageView deteleImage = v.findViewById(R.id.mSend_fast_delete);
        GlideUtils.getInstance().loadImageView(context, roundImageView, "file://" + image.getPhotoPath(),
                roundImageView.getWidth(), roundImageView.getHeight());
        deteleImage.setOnClickListener(v1 -> {
            flexboxLayout.removeView(v);
            selectImages.remove(image);
        });
        v.setLayoutParams(layoutParams1);
        return v;
    }

    /**
     * 发送链接
     */
    private void sendLink() {
        // Checks run in this order and stop at the first failure: description present, description
        // within 100 by LiveUtils.getCount, gift price at least 50, price present, price above 0,
        // at least one image.
        if ("".equals(etGoodsName.getText().toString().trim())) {
            showToast("商品描述不能为空");
            return;
        }
        if (LiveUtils.getCount(etGoodsName.getText().toString().trim()) > 100) {
            showToast("商品描述太长");
            return;
        }
        if (handleType == 2 && !"".equals(etPrice.getText().toString().trim())){ //礼物的话
            // 50 × 10000 is the minimum gift price in stored units; this check runs only for a
            // non-empty price, leaving an empty one to the check below.
            if (toMoney(etPrice.getText().toString().trim()) < 50 * 10000){
                showToast("商品价格不能小于50");
                return;
            }
        }
        if ("".equals(etPrice.getText().toString().trim())) {
            showToast("商品价格不能为空,请输入1-1000000元");
            return;
        }
        if (toMoney(etPrice.getText().toString().trim()) <= 0) {
            showToast("商品价格不能为0");
            return;
        }
        if (selectImages == null || selectImages.size() <= 0) {
            showToast("请上传商品配图");
            return;
        }
        //图片集合
        List<String> list = new ArrayList<>();
        for (int i = 0; i < selectImages.size(); i++) {
            list.add(selectImages.get(i).getPhotoPath());
        }

        // For non-gifts this is whatever total the last calculation showed, possibly empty; the
        // span below then covers zero characters.
        String mText = txtTotalPrice.getText().toString().trim();
        if (handleType == 2){
            mText = "￥"+etPrice.getText().toString().trim()+"元";
        }
        String mOneText = "您确定将向用户"+nickName+" ，发送"+etGoodsName.getText().toString().trim()+"（价格";
        SpannableString spannableString = new SpannableString(mOneText + mText + "）的购物链接吗？");
        // Colours only the price part, from the end of mOneText to the end of mText; for mOneText
        // of length 20 and "￥12元" that is characters 20 to 24.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.live_room_message_text_color_manage)), mOneText.length(),
                mOneText.length() + mText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only the confirm button continues; the upload, the goods creation and the listener call
        // all happen inside this callback.
        TipDialog.showTipDialogNoCancel(context, spannableString, "取消", "发送", () -> {
            ProgressDialog progressDialog = new ProgressDialog(context);
            String msg = "消息发送中，请稍等。。。";
            if (handleType == 1){
                msg = "商品保存中，请稍等。。。";
            }

            progressDialog.setMessage(msg);
            progressDialog.show();
            //上传图片
            PostImageToQN.getInstance().manyImages(list, new PostImageToQN.OnResultListener() {
                @Override
                public void onSuccess(List<String> images) {
                    // Joins the uploaded image names with commas and no trailing one, e.g. a, b, c
                    // gives "a,b,c"; an empty list leaves "".
                    String targetImage = "";
                    if (images.size() > 0) {
                        //拼接逗号分隔的图片
                        for (int i = 0; i < images.size(); i++) {
                            if (i == images.size() - 1) {
                                targetImage = targetImage + images.get(i);
                            } else {
                                targetImage = targetImage + images.get(i) + ",";
                            }
                        }
                    }
                    LiveRoomGoods liveGoods = null;
                    long price = toMoney(etPrice.getText().toString().trim());
                    liveGoods = new LiveRoomGoods();
                    liveGoods.setSalePrice(price);
                    liveGoods.setGoodsName(etGoodsName.getText().toString());
                    liveGoods.setImage(targetImage);
                    //不是礼物的话设置代购费
                    if (handleType != 2) {
                        liveGoods.setPremiumFee((daiGou == null ? 0 : daiGou));
                    }
                    // Create mode reports to goodsListener and every other mode to listener,
                    // passing the chosen pay type and save-to-bag flag.
                    if (handleType == 1) {
                        goodsListener.createGoods(liveGoods, SendFastGoodsWindow.this);
                    } else {
                        listener.sendLink(liveGoods, type, isSaveToBag, SendFastGoodsWindow.this);
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // The failure callback posts to the main-thread handler before touching the
                    // dialog and showing the toast.
                    HandleUtils.getMainThreadHandler().post(() -> {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        showToast(msg);
                    });
                }
            });
        });

    }

    /**
     * 计算代购费多少
     */
    private void calculateDaiGouFei() {
        // Sends the current fee, price and anchor id; daiGou may be null right after a price edit.
        LiveDaiGouFeiPackage liveDaiGouFeiPackage = new LiveDaiGouFeiPackage();
        liveDaiGouFeiPackage.setServiceFee(daiGou);
        liveDaiGouFeiPackage.setGoodsPrice(goodsPrice);
        liveDaiGouFeiPackage.setLiveId(liveRoomInfo.getAnchorId());
        // The create-or-order flag is set to 1 for orders and 0 for create mode; gift and custom
        // modes leave it unset.
        if (handleType == -1) {
            liveDaiGouFeiPackage.setIsCreateGoodsOrOrder(1);
        } else if (handleType == 1) {
            liveDaiGouFeiPackage.setIsCreateGoodsOrOrder(0);
        }

        HttpComm.request(liveDaiGouFeiPackage, new ResultListener<LiveCalculatePrice>() {
            @Override
            public void result(LiveCalculatePrice liveCalculatePrice, List<io.cess.comm.http.Error> errors) {
                if (liveCalculatePrice == null) {
                    txtTotalPrice.setText("");
                    return;
                }
                // Only when fee input equals 1 does the reply overwrite the fee box; isChange is
                // cleared first so this setText does not start a new calculation.
                if (liveRoomInfo.getCanInputPremiumFee() == 1) {
                    isChange = false;
                    ratioPrice = liveCalculatePrice.getRatioPrice();
                    // A zero service price means the reply carries no fee, so the minimum becomes
                    // the fee, e.g. ratioPrice 30000 fills "3".
                    if (liveCalculatePrice.getServicePrice() == 0) {
                        daiGou = liveCalculatePrice.getRatioPrice();
                        etDaiGou.setText(formatNumber(liveCalculatePrice.getRatioPrice()));
                    } else {
                        daiGou = liveCalculatePrice.getServicePrice();
                        etDaiGou.setText(formatNumber(liveCalculatePrice.getServicePrice()));
                    }
                    // Moves the cursor to the end of the new fee text so further typing appends.
                    etDaiGou.setSelection(etDaiGou.getText().toString().trim().length());
                }
                // The server total replaces the displayed one, e.g. allPrice 1234500 shows
                // "￥123.45元".
                txtTotalPrice.setText("￥" + formatNumber(liveCalculatePrice.getAllPrice()) + "元");
                isChange = true;
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                // Failures are posted to the main thread before clearing the total and showing the
                // error.
                HandleUtils.getMainThreadHandler().post(() -> {
                    txtTotalPrice.setText("");
                    showToast(error.getMessage());
                });
            }
        });
    }

    final void showToast(String text) {
        // A null context skips the toast instead of failing inside Toast.makeText.
        if (context == null) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Callback for link sending: isDirect receives type (0 or 1), isSaveBag receives 0 or 1, and
     * the window itself is passed along.
     */
    public interface OnFastClickListener {
        void sendLink(LiveRoomGoods liveRoomGoods, int isDirect, int isSaveBag, SendFastGoodsWindow mSendFastGoodsWindow);
    }

}
