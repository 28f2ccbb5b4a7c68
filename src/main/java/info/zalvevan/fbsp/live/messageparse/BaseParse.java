/*
 * Turns a JSON chat message into a typed LiveMessage object. parse reads the integer messageType
 * field, and getClassType maps it to one of sixteen message classes numbered 0 to 15. The whole
 * string is then deserialized into that class with JsonUtil, and an unknown type yields null.
 * ParseV0 and ParseV1 add nothing, so both behave exactly like this class.
 */
package info.zalvevan.fbsp.live.messageparse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.live.usermessage.AllowMessage;
import info.zalvevan.fbsp.live.usermessage.AttentionMessage;
import info.zalvevan.fbsp.live.usermessage.FastLinkMessage;
import info.zalvevan.fbsp.live.usermessage.ForbidMessage;
import info.zalvevan.fbsp.live.usermessage.LikeMessage;
import info.zalvevan.fbsp.live.usermessage.LinkMessage;
import info.zalvevan.fbsp.live.usermessage.LiveMessage;
import info.zalvevan.fbsp.live.usermessage.ModifyGoodsCountMessage;
import info.zalvevan.fbsp.live.usermessage.NormalMessage;
import info.zalvevan.fbsp.live.usermessage.OrderFailureMessage;
import info.zalvevan.fbsp.live.usermessage.PayFailureMessage;
import info.zalvevan.fbsp.live.usermessage.PaySuccessMessage;
import info.zalvevan.fbsp.live.usermessage.PresentLinkMessage;
import info.zalvevan.fbsp.live.usermessage.RoomInfoMessage;
import info.zalvevan.fbsp.live.usermessage.RoomNoticeMessage;
import info.zalvevan.fbsp.live.usermessage.ShareLiveMessage;
import info.zalvevan.fbsp.live.usermessage.SystemNoticeMessage;

import io.cess.util.JsonUtil;

/**
 * @Description:解析消息基类
 */
public abstract class BaseParse implements IParser{

    /**
     * @Description:解析消息
     */
    public LiveMessage parse(String jsonMessage) {
        // This parse only reads the type; the typed object is later built from the same raw
        // string, not from jobj.
        JSONObject jobj = JSON.parseObject(jsonMessage);
        // getInteger yields a boxed Integer, so a message without messageType throws a
        // NullPointerException while unboxing here rather than returning null.
        int type = jobj.getInteger("messageType");

        Class<?> classType = getClassType(type);

        // Types outside 0 to 15, for example 16 or -1, have no class and make parse return null,
        // so callers must check the result.
        if(classType == null){
            return null;
        }else {
            // Example: a message with messageType 9 is deserialized as ModifyGoodsCountMessage and
            // returned as a LiveMessage.
            return (LiveMessage) JsonUtil.deserialize(jsonMessage, classType);
        }
    }

    private Class<?> getClassType(int type) {
        switch (type){
            case 0:
                return NormalMessage.class;
            case 1:
                return FastLinkMessage.class;
            case 2:
                return LinkMessage.class;
            case 3:
                return ForbidMessage.class;
            case 4:
                return AllowMessage.class;
            case 5:
                return RoomNoticeMessage.class;
            case 6:
                return RoomInfoMessage.class;
            case 7:
                return SystemNoticeMessage.class;
            case 8:
                return PaySuccessMessage.class;
            case 9:
                return ModifyGoodsCountMessage.class;
            case 10:
                return LikeMessage.class;
            case 11:
                return ShareLiveMessage.class;
            case 12:
                return PayFailureMessage.class;
            case 13:
                return OrderFailureMessage.class;
            case 14:
                return AttentionMessage.class;
            case 15:
                return PresentLinkMessage.class;
            default:
                return null;
        }
    }
}
