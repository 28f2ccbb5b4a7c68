/*
 * Wraps each live-room server call in a method that builds one request package, copies its
 * arguments into the package's setters and hands it to HttpComm.request with the caller's
 * ResultListener, which later gets either result or fault. The methods share no state and need no
 * call order; the only field is the lazily created instance returned by getInstance. List requests
 * fix the page size at 20, so callers page by pageNo alone. Three methods report nothing back:
 * saveMessage supplies a listener that only logs, saveLikeCount passes null and sendMessageToMqtt
 * uses the overload without a listener.
 */
package info.zalvevan.fbsp.live.utils.http;

import android.content.Context;
import android.util.Log;

import info.zalvevan.fbsp.pack.AddCustomizationOrderPack;
import info.zalvevan.fbsp.pack.BeginPayPack;
import info.zalvevan.fbsp.pack.GetLiveCommentCountPack;
import info.zalvevan.fbsp.pack.GetLiveHostRoomInfoPackage;
import info.zalvevan.fbsp.pack.LiveAttentionPackage;
import info.zalvevan.fbsp.pack.LiveCancelAttentionPackage;
import info.zalvevan.fbsp.pack.LiveClientGetRoomInfoPackage;
import info.zalvevan.fbsp.pack.LiveClientGoodsListPackage;
import info.zalvevan.fbsp.pack.LiveFastPayOrderPackage;
import info.zalvevan.fbsp.pack.LiveGetCurrentRoomInfoPackage;
import info.zalvevan.fbsp.pack.LiveGetGoodsByIdPackage;
import info.zalvevan.fbsp.pack.LiveGiftOrderPackage;
import info.zalvevan.fbsp.pack.LiveGoodsCountPackage;
import info.zalvevan.fbsp.pack.LiveHeiMingDanListPackage;
import info.zalvevan.fbsp.pack.LiveHostAddGoodsPackage;
import info.zalvevan.fbsp.pack.LiveHostCancelJinYanPackage;
import info.zalvevan.fbsp.pack.LiveHostDeleteGoodsPackage;
import info.zalvevan.fbsp.pack.LiveHostDeleteMultGoodsPackage;
import info.zalvevan.fbsp.pack.LiveHostEditIntroducePackage;
import info.zalvevan.fbsp.pack.LiveHostEditNoticePackage;
import info.zalvevan.fbsp.pack.LiveHostGoodsListPackage;
import info.zalvevan.fbsp.pack.LiveHostRoomSearchPackage;
import info.zalvevan.fbsp.pack.LiveHostSendFastBuyLinkPackage;
import info.zalvevan.fbsp.pack.LiveHostStartLivePackage;
import info.zalvevan.fbsp.pack.LiveJinYanPackage;
import info.zalvevan.fbsp.pack.LiveJoinRoomPackage;
import info.zalvevan.fbsp.pack.LiveMessageStatisticsPackage;
import info.zalvevan.fbsp.pack.LiveNormalOrderPackage;
import info.zalvevan.fbsp.pack.LiveOrderCountPackage;
import info.zalvevan.fbsp.pack.LiveSaveLikeCountPackage;
import info.zalvevan.fbsp.pack.LiveSaveMessagePackage;
import info.zalvevan.fbsp.pack.MqttMessagePackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.util.List;

public class LiveHttpManager {

    private static LiveHttpManager sInstance;

    public static LiveHttpManager getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating their own instance.
        if (sInstance == null) {
            synchronized (LiveHttpManager.class) {
                if (sInstance == null) {
                    sInstance = new LiveHttpManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 进入房间
     *
     * @param roomId
     * @param userName
     * @param action
     * @param listener
     */
    public void joinRoom(final String roomId, final String userName, final int action, final ResultListener listener) {
        // No argument is checked here; each value, including action, goes into the package as
        // given.
        LiveJoinRoomPackage ljrp = new LiveJoinRoomPackage();
        ljrp.setRoomId(roomId);
        ljrp.setUserName(userName);
        ljrp.setAction(action);
        // This method returns nothing itself; the outcome reaches the caller only through the
        // listener's result or fault callback.
        HttpComm.request(ljrp, listener);
    }

    /**
     * 主播开始直播
     *
     * @param pullUrl
     * @param listener
     */
    public void startLive(final String pullUrl, final String roomId, final ResultListener listener) {
        LiveHostStartLivePackage lhslp = new LiveHostStartLivePackage();
        lhslp.setPullUrl(pullUrl);
        lhslp.setRoomId(roomId);
        HttpComm.request(lhslp, listener);
    }

    /**
     * 获取主播房间信息
     *
     * @param listener
     */
    public void getHostRoomInfo(final ResultListener listener) {
        // No arguments are set, so the package is sent with only its own defaults.
        GetLiveHostRoomInfoPackage glhrip = new GetLiveHostRoomInfoPackage();
        HttpComm.request(glhrip, listener);
    }

    /**
     * 获取黑名单列表
     *
     * @param listener
     */
    public void heiMingDanList(final int pageNo, final ResultListener listener) {
        LiveHeiMingDanListPackage lhmdlp = new LiveHeiMingDanListPackage();
        lhmdlp.setPageNo(pageNo);
        // Page size is fixed at 20, as in hostGoodsList, goodsList and getMessage. To get the next
        // page a caller raises pageNo; if pages count from 1, the third page covers items 41 to
        // 60.
        lhmdlp.setPageSize(20);
        HttpComm.request(lhmdlp, listener);
    }

    /**
     * 禁言
     *
     * @param userId
     * @param nickname
     * @param listener
     */
    public void JinYan(final String userId, final String nickname, final ResultListener listener) {
        // Muting sends both user id and nickname, while cancelJinYan below sends only the user id.
        LiveJinYanPackage ljyp = new LiveJinYanPackage();
        ljyp.setUserId(userId);
        ljyp.setNickname(nickname);
        HttpComm.request(ljyp, listener);
    }

    /**
     * 取消禁言
     *
     * @param userId
     * @param listener
     */
    public void cancelJinYan(final String userId, final ResultListener listener) {
        LiveHostCancelJinYanPackage lhcjyp = new LiveHostCancelJinYanPackage();
        lhcjyp.setUserId(userId);
        HttpComm.request(lhcjyp, listener);
    }

    /**
     * 关注
     *
     * @param roomId
     * @param listener
     */
    public void attention(final String roomId, final ResultListener listener) {
        LiveAttentionPackage lap = new LiveAttentionPackage();
        lap.setRoomId(roomId);
        HttpComm.request(lap, listener);
    }

    /**
     * 取消关注
     *
     * @param roomId
     * @param listener
     */
    public void cancelAttention(final String roomId, final ResultListener listener) {
        // attention and cancelAttention send the same single room id. Only the package class
        // differs, and it alone selects the request.
        LiveCancelAttentionPackage lcap = new LiveCancelAttentionPackage();
        lcap.setRoomId(roomId);
        HttpComm.request(lcap, listener);
    }

    /**
     * 主播获取商品列表
     *
     * @param roomId
     * @param pageNo
     * @param listener
     */
    public void hostGoodsList(final String roomId, final int pageNo, final ResultListener listener) {
        LiveHostGoodsListPackage lhglp = new LiveHostGoodsListPackage();
        lhglp.setPageNo(pageNo);
        lhglp.setPageSize(20);
        // Uses the same fixed page size of 20 and also sends the room id whose goods are listed.
        lhglp.setRoomId(roomId);
        HttpComm.request(lhglp, listener);
    }

    /**
     * 主播搜索商品
     *
     * @param roomId
     * @param param
     * @param listener
     */
    public void hostSearchGoodsList(final String roomId, final String param, final ResultListener listener) {
        LiveHostRoomSearchPackage lhrsp = new LiveHostRoomSearchPackage();
        lhrsp.setRoomId(roomId);
        // param is passed on with no trimming or empty check, so an empty search text still makes
        // a request.
        lhrsp.setParam(param);
        HttpComm.request(lhrsp, listener);
    }

    /**
     * 添加商品
     *
     * @param goodsId
     * @param listener
     */
    public void hostAddGoods(final String goodsId, final ResultListener listener) {
        LiveHostAddGoodsPackage lhagp = new LiveHostAddGoodsPackage();
        // Only the goods id is sent; unlike the single-item hostDeleteGoods, no room id is
        // attached.
        lhagp.setGoodsId(goodsId);
        HttpComm.request(lhagp, listener);
    }

    /**
     * 删除商品
     *
     * @param goodsId
     * @param listener
     */
    public void hostDeleteGoods(final String roomId, final String goodsId, final ResultListener listener) {
        LiveHostDeleteGoodsPackage lhdgp = new LiveHostDeleteGoodsPackage();
        lhdgp.setGoodsId(goodsId);
        // This single-item removal carries a room id; the array overload below does not.
        lhdgp.setRoomId(roomId);
        HttpComm.request(lhdgp, listener);
    }

    /**
     * 删除商品
     *
     * @param goodsIds
     * @param listener
     */
    public void hostDeleteGoods(final String[] goodsIds, final ResultListener listener) {
        LiveHostDeleteMultGoodsPackage lhdmgp = new LiveHostDeleteMultGoodsPackage();
        // The whole goodsIds array goes in one request, so deleting n items costs one call rather
        // than n. An empty array still makes a request.
        lhdmgp.setGoodsIds(goodsIds);
        HttpComm.request(lhdmgp, listener);
    }

    /**
     * 发送快速购买链接
     *
     * @param price
     * @param listener
     */
    public void hostSendFastLink(final String price, final String describ, final String images, final ResultListener listener) {
        LiveHostSendFastBuyLinkPackage lhsfblp = new LiveHostSendFastBuyLinkPackage();
        // Price and images are each a single String; this method neither parses nor validates
        // them.
        lhsfblp.setPrice(price);
        lhsfblp.setDescrib(describ);
        lhsfblp.setImages(images);
        HttpComm.request(lhsfblp, listener);
    }

    /**
     * 编辑直播间简介
     *
     * @param roomId
     * @param roomDescribe
     * @param listener
     */
    public void editIntroduce(Context context, final String roomId, final String roomDescribe, final ResultListener listener) {
        LiveHostEditIntroducePackage lheip = new LiveHostEditIntroducePackage();
        // Context is optional. When it is null, setContext is skipped and the package keeps
        // whatever context it was constructed with.
        if (context != null) {
            lheip.setContext(context);
        }
        lheip.setRoomId(roomId);
        lheip.setRoomDescribe(roomDescribe);
        HttpComm.request(lheip, listener);
    }

    /**
     * 编辑直播间公告
     *
     * @param notification
     * @param listener
     */
    public void editNotice(Context context, final String roomId, final String notification, final ResultListener listener) {
        LiveHostEditNoticePackage lhenp = new LiveHostEditNoticePackage();
        lhenp.setRoomId(roomId);
        if (context != null) {
            // This uses the same optional context as editIntroduce but sets it after the room id.
            // Setter order has no effect, because the request is made only after all setters run.
            lhenp.setContext(context);
        }
        lhenp.setNotification(notification);
        HttpComm.request(lhenp, listener);
    }

    /**
     * C端获取房间信息
     *
     * @param roomId
     * @param listener
     */
    public void clientGetRoomInfo(final String roomId, final ResultListener listener) {
        LiveClientGetRoomInfoPackage lcgrip = new LiveClientGetRoomInfoPackage();
        lcgrip.setRoomId(roomId);
        HttpComm.request(lcgrip, listener);
    }

    /**
     * 获取当前直播间信息
     *
     * @param roomId
     * @param listener
     */
    public void currentRoomInfo(final String roomId, final ResultListener listener) {
        // clientGetRoomInfo and currentRoomInfo both take only a room id and differ only in the
        // package class.
        LiveGetCurrentRoomInfoPackage lgcrip = new LiveGetCurrentRoomInfoPackage();
        lgcrip.setRoomId(roomId);
        HttpComm.request(lgcrip, listener);
    }

    /**
     * C端获取当前直播间的商品列表
     *
     * @param roomId
     * @param listener
     */
    public void goodsList(final String roomId, final int pageNo, final ResultListener listener) {
        LiveClientGoodsListPackage lcglp = new LiveClientGoodsListPackage();
        lcglp.setPageNo(pageNo);
        // This is the client-side counterpart of hostGoodsList, with the same page size of 20.
        lcglp.setPageSize(20);
        lcglp.setRoomId(roomId);
        HttpComm.request(lcglp, listener);
    }

    /**
     * 获取商品详情
     *
     * @param goodsId
     * @param listener
     */
    public void getGoodsDetailById(final String goodsId, final ResultListener listener) {
        LiveGetGoodsByIdPackage lggbip = new LiveGetGoodsByIdPackage();
        lggbip.setGoodsId(goodsId);
        HttpComm.request(lggbip, listener);
    }

    /**
     * 确定下快速的订单，用于直接购买商品
     *
     * @param goodsId
     * @param liveId
     * @param listener
     */
    public void fastOrder(final String goodsId, final String liveId, final ResultListener listener) {
        // fastOrder, definedOrder, CustomizationOrder and giftOrder all send a goods id and a live
        // id; only the package class differs between them.
        LiveFastPayOrderPackage lfpop = new LiveFastPayOrderPackage();
        lfpop.setGoodsId(goodsId);
        lfpop.setLiveId(liveId);
        HttpComm.request(lfpop, listener);
    }

    /**
     * 确定下普通的订单，用于点击商品购买
     *
     * @param goodsId
     * @param liveId
     * @param listener
     */
    public void definedOrder(final String goodsId, final String liveId, final ResultListener listener) {
        LiveNormalOrderPackage lnop = new LiveNormalOrderPackage();
        lnop.setGoodsId(goodsId);
        lnop.setLiveId(liveId);
        HttpComm.request(lnop, listener);
    }

    /**
     * 确定定制订单，用于点击商品购买
     *
     * @param goodsId
     * @param liveId
     * @param listener
     */
    public void CustomizationOrder(final String goodsId, final String liveId, final ResultListener listener) {
        AddCustomizationOrderPack lnop = new AddCustomizationOrderPack();
        lnop.setGoodsId(goodsId);
        lnop.setLiveId(liveId);
        HttpComm.request(lnop, listener);
    }

    /**
     * 确定下礼物订单，用于点击礼物
     *
     * @param goodsId
     * @param liveId
     * @param listener
     */
    public void giftOrder(final String goodsId, final String liveId, final ResultListener listener) {
        LiveGiftOrderPackage lgop = new LiveGiftOrderPackage();
        lgop.setGoodsId(goodsId);
        lgop.setLiveId(liveId);
        HttpComm.request(lgop, listener);
    }

    /**
     * 开始支付
     *
     * @param ordersNo
     * @param paymentType
     * @param listener
     */
    public void toPay(final String ordersNo, final String paymentType, final ResultListener listener) {
        BeginPayPack bppp = new BeginPayPack();
        // The payment is identified by order number and payment type only; no goods id or live id
        // is sent.
        bppp.setOrdersNo(ordersNo);
        bppp.setPaymentType(paymentType);
        HttpComm.request(bppp, listener);
    }

    /**
     * 获取商品个数
     *
     * @param roomId
     * @param listener
     */
    public void getGoodsCount(final String roomId, final ResultListener listener) {
        LiveGoodsCountPackage lgcp = new LiveGoodsCountPackage();
        lgcp.setRoomId(roomId);
        HttpComm.request(lgcp, listener);
    }

    /**
     * 获取消息
     *
     * @param pageNo
     * @param playId
     * @param listener
     */
    public void getMessage(final int pageNo, final int playId, final Integer type, final ResultListener listener) {
        LiveMessageStatisticsPackage lmsp = new LiveMessageStatisticsPackage();
        lmsp.setPageNo(pageNo);
        lmsp.setPageSize(20);
        lmsp.setPlayId(playId);
        // type is an Integer so it can be left out. When it is null, setType is not called and the
        // package keeps its own type value; any non-null value, including 0, is set.
        if (type != null) {
            lmsp.setType(type);
        }
        HttpComm.request(lmsp, listener);
    }

    /**
     * 保存消息
     *
     * @param playId
     * @param userName
     * @param userId
     * @param price
     */
    public void saveMessage(final String playId, final String userName, final String userId, final int type, final Long price) {
        LiveSaveMessagePackage lsmp = new LiveSaveMessagePackage();
        // playId is a String here, whereas getMessage takes it as an int.
        lsmp.setPlayId(playId);
        lsmp.setUserId(userId);
        lsmp.setUserName(userName);
        lsmp.setType(type);
        lsmp.setPrice(price);
        // The listener built here only writes an empty debug log line for both outcomes, so
        // callers cannot learn whether the save worked.
        HttpComm.request(lsmp, new ResultListener() {
            @Override
            public void result(Object res, List list) {
                Log.d("ffff", "");
            }

            @Override
            public void fault(io.cess.comm.http.Error e) {
                Log.d("ffff", "");
            }
        });
    }

    /**
     * 获取订单个数
     *
     * @param liveId
     * @param listener
     */
    public void getOrderCount(final String liveId, final ResultListener listener) {
        LiveOrderCountPackage locp = new LiveOrderCountPackage();
        locp.setLiveId(liveId);
        HttpComm.request(locp, listener);
    }


    /**
     * 保存直播间点赞数
     *
     * @param roomId
     * @param praiseNum
     */
    public void saveLikeCount(String roomId, long praiseNum) {
        LiveSaveLikeCountPackage lslcp = new LiveSaveLikeCountPackage();
        lslcp.setRoomId(roomId);
        // praiseNum is a long, so counts above the int range fit. A null listener is passed, so
        // the caller gets no report of the outcome.
        lslcp.setPraiseNum(praiseNum);
        HttpComm.request(lslcp, null);
    }

    /**
     * 获取直播评论个数
     *
     * @param liveId
     * @param listener
     */
    public void getLiveCommentCount(String liveId, ResultListener listener) {
        GetLiveCommentCountPack locp = new GetLiveCommentCountPack();
        locp.setLiveId(liveId);
        HttpComm.request(locp, listener);
    }

    /**
     * 发送消息到mqtt
     *
     * @param deviceId
     * @param msg
     * @param roomId
     */
    public void sendMessageToMqtt(String deviceId, String msg, String roomId) {
        MqttMessagePackage mmp = new MqttMessagePackage();
        mmp.setDeviceId(deviceId);
        mmp.setMsg(msg);
        mmp.setRoomId(roomId);
        // The package, device id and room id are each printed to standard output before the
        // request is made.
        System.out.println(mmp);
        System.out.println(deviceId);
        System.out.println(roomId);
        // The single-argument request overload attaches no listener, so the caller hears nothing
        // back.
        HttpComm.request(mmp);
    }
}
