package info.zalvevan.fbsp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;

import java.util.List;

import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;

/**
 * Opens the customer-service chat (Sobot), optionally with a card of the goods or order the user
 * asks about.
 */
public class SobotUtils {

    /** A plain chat. */
    public static void startSobot(Context context) {
        start(context, null);
    }

    /** A chat about a goods: its name with serial, price and cover. */
    public static void setSobot(Context context, GoodsSaleDetail goods) {
        if (goods == null) {
            start(context, null);
            return;
        }
        start(context, card("【" + goods.getGoodsSerial() + "】" + goods.getGoodsName(),
                "¥" + goods.getSalePrice(), null, goods.getGoodsCover()));
    }

    /** A chat about a returned goods, with the state shown on the screen. */
    public static void setSobot(Context context, OrderGoodsVosBean goods, String state) {
        if (goods == null) {
            start(context, null);
            return;
        }
        start(context, card(goods.getGoodsNameSerial(), "¥" + goods.getReturnPrice(), state, goods.getGoodsCover()));
    }

    /** A chat about an order, with the state shown on the screen and its first goods' picture. */
    public static void setSobotGoods(Context context, OrderDetail order, String state) {
        if (order == null) {
            start(context, null);
            return;
        }
        String cover = null;
        List<OrderGoodsVosBean> goods = order.getOrderGoodsVos();
        if (goods != null && !goods.isEmpty()) {
            cover = goods.get(0).getGoodsCover();
        }
        start(context, card("订单号：" + order.getOrdersNo(), "¥" + order.getOrderRealePrice(), state, cover));
    }

    private static ConsultingContent card(String title, String describe, String label, String image) {
        ConsultingContent content = new ConsultingContent();
        content.setSobotGoodsTitle(title);
        content.setSobotGoodsDescribe(describe);
        content.setSobotGoodsLable(label);
        content.setSobotGoodsImgUrl(TextUtils.isEmpty(image) ? null : Util.imagePath(image));
        return content;
    }

    private static void start(Context context, ConsultingContent content) {
        if (context == null) {
            return;
        }
        Information info = new Information();
        if (content != null) {
            info.setConsultingContent(content);
        }
        SobotApi.startSobotChat(context, info);
    }
}
