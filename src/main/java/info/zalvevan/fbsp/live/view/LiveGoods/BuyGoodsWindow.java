/*
 * Shows a popup that lets a viewer buy a goods item during a live stream, in a mode chosen by
 * setParams. With type 2 the goods model is turned into an order-confirm entry and the user is
 * sent to the confirm page. With any other type an existing fast order is either opened on its
 * order page (payType 0) or paid at once through a PayCommWindow that offers Alipay or WeChat
 * (payType 1). getPay fetches the payment payload for the order number and hands it to the chosen
 * SDK. Results go back through the PayListener from setListener, which the cancel paths call, so
 * it must be set before the window can be closed.
 */
package info.zalvevan.fbsp.live.view.LiveGoods;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.LivePayNoticeEvent;
import info.zalvevan.fbsp.live.fragment.LiveOrderFragment;
import info.zalvevan.fbsp.live.utils.HandleUtils;
import info.zalvevan.fbsp.live.utils.RoundBackgroundColorSpan;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.live.view.PayCommWindow;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.LiveFastOrder;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.order.OrderConfirmFragment;
import info.zalvevan.fbsp.pay.PayListener;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideImageLoaderForBanner;
import info.zalvevan.fbsp.view.CommonButton;
import info.zalvevan.fbsp.view.CommonPopupWindow;
import info.zalvevan.fbsp.wxapi.WeixinUtils;

import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;
import io.cess.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BuyGoodsWindow extends CommonPopupWindow {
    final Context context;
    /**
     * A value of 2 selects the cart-style checkout built from model; any other value uses order
     * and payType.
     */
    private int type;
    private LiveRoomGoods model;
    private String liveId;
    /**
     * Only read when type is not 2: 0 opens the order page, 1 starts quick payment, and any other
     * value leaves the buy button without a click handler.
     */
    private int payType;
    /**
     * Required whenever type is not 2, since its price and order number fill the button label and
     * the payment request.
     */
    private LiveFastOrder order;
    /**
     * Anchor view for the PayCommWindow, which is shown at the bottom centre of it.
     */
    private View parentView;
    PayListener listener;

    public void setListener(PayListener LiveListener) {
        this.listener = LiveListener;
    }

    public BuyGoodsWindow(Context context, View parentView) {
        super(false);
        this.context = context;
        this.parentView = parentView;
    }

    /**
     * Stores the parameters and builds the content at once, so it must be called before the window
     * is shown. Each call inflates a fresh layout and replaces the previous content view.
     */
    public void setParams(int type, LiveRoomGoods model, int payType, String liveId, LiveFastOrder order) {
        this.type = type;
        this.model = model;
        this.payType = payType;
        this.liveId = liveId;
        this.order = order;
        init();
    }


    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.live_room_buy_window, null);
        TextView live_room_buy_message = view.findViewById(R.id.live_room_buy_message);
        CommonButton live_room_buy_sure = view.findViewById(R.id.live_room_buy_sure);
        Banner live_room_buy_banner = view.findViewById(R.id.live_room_buy_banner);
        LinearLayout live_fast_layout = view.findViewById(R.id.live_fast_layout);
        ImageView live_room_buy_cancel = view.findViewById(R.id.live_room_buy_cancel);
        TextView live_fast_str1 = view.findViewById(R.id.live_fast_tip1);
        TextView live_fast_str2 = view.findViewById(R.id.live_fast_tip2);
        live_fast_str1.setText(getTvString(R.string.fast_pay_str1));
        live_fast_str2.setText(getTvString(R.string.fast_pay_str2));
        if (type == 2) {
            live_fast_layout.setVisibility(View.GONE);
            // In this mode the label price comes from the goods' getPrice1, while the fast-order
            // branches use order.getPrice.
            live_room_buy_sure.setText("去付款" + "¥" + model.getPrice1());
            live_room_buy_sure.setOnClickListener(v -> {
                this.newDismiss();
                List<GoodsSaleDetail> mOrderConfrimModel = new ArrayList<>();
                // The goods are copied into a GoodsSaleDetail by writing them to JSON and reading
                // that back, so only fields whose JSON names match carry over. The one-item list
                // goes to OrderConfirmFragment along with "1" and the live id.
                String text = JSON.toJSONString(model);
                GoodsSaleDetail gsd = JsonUtil.deserialize(text, GoodsSaleDetail.class);
                mOrderConfrimModel.add(gsd);
                // The event is posted before the page is pushed, so subscribers see it before
                // navigation starts.
                EventBus.getDefault().post(new LivePayNoticeEvent());
                Nav.push((Activity) context, OrderConfirmFragment.class, null, mOrderConfrimModel, "1", liveId);
            });
        } else {
            live_fast_layout.setVisibility(View.VISIBLE);
            if (payType == 0) {
                // With payType 0 the fast order already exists, so the button opens its order page
                // by order number instead of paying here.
                live_room_buy_sure.setText("去付款" + "¥" + order.getPrice());
                live_room_buy_sure.setOnClickListener(v -> {
                    this.newDismiss();
                    EventBus.getDefault().post(new LivePayNoticeEvent());
                    Nav.push((Activity) context, LiveOrderFragment.class, null, order.getOrdersNo());
                });
            } else if (payType == 1) {
                live_room_buy_sure.setText("快捷支付" + "¥" + order.getPrice());
                live_room_buy_sure.setOnClickListener(v -> {
                    this.newDismiss();
                    // The price is appended to "" to get the string the payment window displays.
                    final PayCommWindow window = new PayCommWindow(context, order.getPrice() + "");
                    window.setmListener(new PayCommWindow.OnPayListener() {
                        @Override
                        public void onAlivcPay() {
                            getPay("ALIPAY_APP", window);
                        }

                        @Override
                        public void onWXPay() {
                            if (WeixinUtils.checkWX(context)) {
                                getPay("APP", window);
                            } else {
                                ToastUtil.showToast(context, "请安装微信app", null);
                            }
                        }

                        @Override
                        public void cancel() {
                            // Closing the payment sheet is reported to the listener as a failed
                            // payment.
                            listener.payFailed();
                        }
                    });
                    window.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                });
            }
        }
        // The close icon reports a failure before dismissing, in every mode.
        live_room_buy_cancel.setOnClickListener(v -> {
            listener.payFailed();
            newDismiss();
        });
        // The banner shows every image of the goods without autoplay; model must carry an images
        // list.
        live_room_buy_banner.isAutoPlay(false);
        live_room_buy_banner.setBannerStyle(2);
        live_room_buy_banner.setImageLoader(new GlideImageLoaderForBanner());
        live_room_buy_banner.setImages(model.getImagesList());
        live_room_buy_banner.start();
        live_room_buy_message.setText("【直播商品】 " + model.getGoodsName());
        setContentView(view);
        // The width is the screen width less Util.toPixel(context, 20.0) on each side; the height
        // wraps the content and no background drawable is set.
        setWidth(Util.getScreenWidth(context) - Util.toPixel(context, 20.0) * 2);
        setBackgroundDrawable(null);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns the string resource with a rounded coloured background drawn behind only its first
     * character (span 0 to 1), used as a badge on the two fast-pay tips.
     */
    private SpannableString getTvString(int resourceId) {
        String str = context.getResources().getString(resourceId);
        SpannableString tipString = new SpannableString(str);
        tipString.setSpan(new RoundBackgroundColorSpan(context.getResources().getColor(R.color.color_06823E),//背景色
                Color.WHITE,//字体色
                21,//字体大小
                2 //边距
        ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return tipString;
    }

    /**
     * The payType parameter here is the channel string sent to the server ("ALIPAY_APP" or "APP")
     * and hides the int field. The server's result is an Alipay order string or a JSON object of
     * WeChat fields.
     */
    final void getPay(String payType, PayCommWindow window) {
        LiveHttpManager.getInstance().toPay(order.getOrdersNo(), payType, new ResultListener<String>() {
                    @Override
                    public void result(String result, List list) {
                        if ("ALIPAY_APP".equals(payType)) {
                            // PayTask.payV2 blocks until the user finishes in Alipay, so it runs
                            // on a new thread. Every UI step and listener call is posted back
                            // through the main thread handler.
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask((Activity) context);
                                Map<String, String> payResult = alipay.payV2(result, true);
                                String resultStatus = payResult.get("resultStatus");
                                // Only a resultStatus of "9000" counts as success; any other
                                // value, or a missing one, calls payFailed and puts the status in
                                // a toast.
                                if (resultStatus != null && "9000".equals(resultStatus)) {
                                    HandleUtils.getMainThreadHandler().post(() -> {
                                        window.setDismissType(0);
                                        window.dismiss();
                                        listener.paySuccess();
                                    });
                                } else {
                                    HandleUtils.getMainThreadHandler().post(() -> {
                                        listener.payFailed();
                                        ToastUtil.showToast(context, "支付失败", resultStatus);
                                    });
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            // Each PayReq field is copied from the lowercase key of the same name
                            // in the JSON, and "package" maps to packageValue.
                            JSONObject payStr = JSON.parseObject(result);
                            IWXAPI wxApi = WXAPIFactory.createWXAPI((Activity) context, Constants.WEIXIN_APP_ID);
                            PayReq request = new PayReq();
                            request.appId = payStr.getString("appid");
                            request.partnerId = payStr.getString("partnerid");
                            request.prepayId = payStr.getString("prepayid");
                            request.nonceStr = payStr.getString("noncestr");
                            request.sign = payStr.getString("sign");
                            request.timeStamp = payStr.getString("timestamp");
                            request.packageValue = payStr.getString("package");
                            // The event with true and Global.isFast are set before sendReq, so
                            // they are in place before WeChat opens. No success callback is made
                            // here. The payment window is closed only if sendReq returns true, and
                            // otherwise it stays open.
                            LivePayNoticeEvent liveEvent = new LivePayNoticeEvent(true);
                            EventBus.getDefault().post(liveEvent);
                            Global.isFast = true;
                            if (wxApi.sendReq(request)) {
                                window.setDismissType(0);
                                window.dismiss();
                            }
                        }
                    }

                    @Override
                    public void fault(io.cess.comm.http.Error error) {
                        // A failure to fetch payment info only shows a toast: the listener is not
                        // called and the payment window stays open.
                        ToastUtil.showToast(context, "支付信息获取失败", error.getStackTrace());
                    }
                }
        );
    }


}
