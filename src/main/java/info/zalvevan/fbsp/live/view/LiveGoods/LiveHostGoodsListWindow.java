/*
 * Shows the host the room's goods in a paged popup and leads to three follow-ups: adding goods,
 * creating goods, or sending a chosen item's buy link to a user. type chooses the mode: 1 shows
 * the add and create controls, and any other value shows the send-link button. Paging relies on
 * pageNo, which refresh, load-more and the fetch callbacks in getDataList all share; the fetch
 * also reports each page's total. The buttons read listener, userId and linkListener when tapped,
 * so the values set through the setters at that moment are the ones used.
 */
package info.zalvevan.fbsp.live.view.LiveGoods;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.listener.IHandleGoodsListener;
import info.zalvevan.fbsp.live.listener.ISendBuyLinkListener;
import info.zalvevan.fbsp.live.listener.IUpdateGoodsListener;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.comm.http.Error;
import io.cess.comm.http.ResultListener;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import java.util.List;

public class LiveHostGoodsListWindow extends PopupWindow {
    PtrRecyclerView recyclerView;
    private Context context;
    private HostGoodsListAdapter mAdapter;
    private int pageNo = 0;
    private LiveRoomInfo roomInfo;
    private IHandleGoodsListener listener;
    private View parentView;
    private int type;
    private String userId;
    private IUpdateGoodsListener updateGoodsListener;
    private ISendBuyLinkListener linkListener;

    /**
     * roomInfo must be non-null, because init reads its id for the adapter and every fetch uses
     * it.
     */
    public LiveHostGoodsListWindow(Context context, LiveRoomInfo roomInfo, View parentView, int type, IUpdateGoodsListener
            updateGoodsListener) {
        super(context);
        this.roomInfo = roomInfo;
        this.context = context;
        this.parentView = parentView;
        this.type = type;
        this.updateGoodsListener = updateGoodsListener;
        init();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLinkListener(ISendBuyLinkListener linkListener) {
        this.linkListener = linkListener;
    }

    private void init() {
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.live_room_jieshao));
        // Height and width are three quarters of the screen, and the division happens first: a
        // 1920-pixel height gives 1920/4*3 = 1440, and a 1002-pixel one gives 250*3 = 750 because
        // the division truncates.
        setHeight(Util.getScreenHeight(context) / 4 * 3);
        setWidth(Util.getScreenWidth(context) / 4 * 3);
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_right_style);
        mAdapter = new HostGoodsListAdapter(context, type);
        mAdapter.setRoomId(roomInfo.getId());
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.live_host_room_goods_list_view, null);
        recyclerView = (PtrRecyclerView) contentView.findViewById(R.id.ptr_live_room_goods_list);
        setContentView(contentView);
        LinearLayout liveAddGoodsLayout = (LinearLayout) contentView.findViewById(R.id.live_add_goods_layout);
        recyclerView.getView().setAdapter(mAdapter);
        CommonButton liveAddGoods = (CommonButton) contentView.findViewById(R.id.live_host_add_goods);
        CommonButton liveSendLink = (CommonButton) contentView.findViewById(R.id.live_host_send_link);
        CommonButton liveCreateGoods = (CommonButton) contentView.findViewById(R.id.live_host_create_goods);
        // Only type 1 shows the add-goods layout; every other type hides it and shows the
        // send-link button instead.
        if (type == 1) {
            liveAddGoodsLayout.setVisibility(View.VISIBLE);
            liveSendLink.setVisibility(View.GONE);
        } else {
            liveAddGoodsLayout.setVisibility(View.GONE);
            liveSendLink.setVisibility(View.VISIBLE);
        }
        recyclerView.setOnRefreshListener((PtrView v) -> {
            pageNo = 0;
            mAdapter.clearData();
            getDataList();
        });
        liveAddGoods.setOnClickListener((View v) -> {
            dismiss();
            // The current item count goes to the add window, which turns it into the number of
            // slots left out of 20.
            LiveHostAddGoodsListWindow liveHostAddGoodsListWindow = new LiveHostAddGoodsListWindow(context, roomInfo
                    .getId(), mAdapter.getItemCount());
            liveHostAddGoodsListWindow.setListener(listener);
            liveHostAddGoodsListWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        });
        liveCreateGoods.setOnClickListener((View v) -> {
            dismiss();
            // This popup is dismissed and SendFastGoodsWindow is shown at parentView with 1,
            // roomInfo and the listener set so far.
            new SendFastGoodsWindow(context, 1, roomInfo, listener).showAtLocation(parentView, Gravity.CENTER, 0, 0);
        });
        liveSendLink.setOnClickListener((View v) -> {
            LiveRoomGoods chooseData = mAdapter.getChooseData();
            // Sending needs an item chosen in the adapter; without one, a toast asks for a choice
            // and nothing else happens.
            if (chooseData == null) {
                Toast.makeText(context, "请选择一个商品", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            View windowView = LayoutInflater.from(context).inflate(R.layout.live_host_room_send_link_window, null);
            TextView tvMess = (TextView) windowView.findViewById(R.id.live_room_buy_message);
            CommonButton cancel = (CommonButton) windowView.findViewById(R.id.live_room_buy_cancel);
            CommonButton sure = (CommonButton) windowView.findViewById(R.id.live_room_buy_sure);
            String content = "你确定向用户" + userId + ",发送" + chooseData.getGoodsName() + "(价格";
            SpannableString spanText = new SpannableString(content + "¥" + chooseData.getPrice1() + ")的购物链接吗？");
            // The colour span covers the '¥' and the price: it starts at content.length() and runs
            // for the length of the price text plus 1 for the '¥', so a price of 99 colours the 3
            // characters '¥99'.
            spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.live_room_message_text_color_manage)), content.length(), content.length() + String.valueOf(chooseData.getPrice1()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMess.setText(spanText);
            // The confirmation is a separate PopupWindow, shown at the centre of parentView after
            // this window has been dismissed.
            PopupWindow popupWindow = new PopupWindow();
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(Util.toPixel(context, 304));
            popupWindow.setContentView(windowView);
            popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);

            cancel.setOnClickListener((View v2) -> {
                popupWindow.dismiss();
            });
            // Only the confirm button sends the link, through linkListener, which must be set by
            // the time it is tapped.
            sure.setOnClickListener((View v2) -> {
                popupWindow.dismiss();
                linkListener.sendLink(chooseData);
            });
        });
        recyclerView.autoRefresh();
        // Load-more is attached after autoRefresh; it moves pageNo forward by one and then
        // fetches.
        recyclerView.setOnLoadMoreListener((PtrView v) -> {
            pageNo++;
            getDataList();
        });
    }

    public void getDataList() {
        // Both the refresh and load-more paths end here and request the current pageNo for the
        // room's id.
        LiveHttpManager.getInstance().hostGoodsList(roomInfo.getId(), pageNo, new ResultListener<Page>() {
            @Override
            public void result(Page page, List<Error> tip) {
                if (page != null) {
                    List<LiveRoomGoods> goodsList = page.getList();
                    if (goodsList != null) {
                        mAdapter.setData(goodsList);
                    }
                    updateGoodsListener.onUpdate(page.getTotal());
                }
                recyclerView.complete();
            }

            @Override
            public void fault(Error error) {
                // Step pageNo back before the toast so a retried load-more asks for the failed
                // page again; page 0 stays at 0.
                if (pageNo > 0) {
                    pageNo--;
                }
                ToastUtil.showToast(context, error.getMessage(), null);
                recyclerView.complete();
            }
        });
    }

    /**
     * Keeps the listener for the add and create windows opened later and also gives it to the
     * adapter.
     */
    public void setListener(IHandleGoodsListener listener) {
        this.listener = listener;
        mAdapter.setListener(listener);
    }
}
