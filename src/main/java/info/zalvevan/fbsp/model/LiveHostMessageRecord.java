/*
 * Represents one message record in a live room, with a message type, the user, a time and a price
 * amount. getContent turns the record into display text, choosing the wording by type. For the
 * text it returns, it colors the user name, and for purchases also the amount, with
 * live_room_message_text_color_manage from the app resources. It needs a Context only to resolve
 * that color.
 */
package info.zalvevan.fbsp.model;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

public class LiveHostMessageRecord {

    private String id;
    private int playCountId;
    private String userId;
    private String userName;
    private long time;
    private int type;
    private long price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPlayCountId() {
        return playCountId;
    }

    public void setPlayCountId(int playCountId) {
        this.playCountId = playCountId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    // Only share (2) and purchase (5) messages produce highlighted text; other types yield null
    public SpannableString getContent(Context context) {
        String result=null;
        // firstText begins with the two-character prefix 用户, so in every message built from it the
        // user name starts at index 2; the spans below depend on that prefix length.
        String firstText="用户"+userName;
        switch (type){
            case 1:
                result=firstText+"赞了直播间";
                return null;
            case 2:

                result=firstText+"分享了直播间";
                    SpannableString spannableString = new SpannableString(result);
                    // Colors the name from index 2 to 2 plus its length. userName must be non-null
                    // here, because its length is read.
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.live_room_message_text_color_manage)), 2, 2 + userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;

            case 4:
                result="已向用户"+userName+"发送购买链接，金额¥"+ Util.priceJudge(price);
                return null;
            case 3:
                result=firstText+"已付款¥"+Util.priceJudge(price)+"元购买商品";
                return null;
            case 5:
                // Unlike cases 3 and 4, the raw price is printed without Util.priceJudge, and the
                // digit count of that raw value sizes the second span below.
                result=firstText+"成功购买￥"+price+"的商品";
                    SpannableString spannableString2 = new SpannableString(result);
                    spannableString2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.live_room_message_text_color_manage)), 2, 2 + userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // After the name come the four characters 成功购买 and the ￥ sign, so this span
                    // runs from 6+len to just after the price digits at 7+len+digits. Example:
                    // name "Ann" with price 12 gives spans 2..5 and 9..12, coloring "Ann" and
                    // "￥12".
                    spannableString2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.live_room_message_text_color_manage)), 6+userName.length(), 7+userName.length()+String.valueOf(price).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        return spannableString2;

        }
        return null;
    }
}
