package info.zalvevan.fbsp.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Tells the user of unread customer service messages ("sobot_unreadCountBrocast", with the count
 * in "noReadCount" and the latest message in "content").
 */
public class SobotUnReadMsgReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"sobot_unreadCountBrocast".equals(intent.getAction())) {
            return;
        }
        int count = intent.getIntExtra("noReadCount", 0);
        if (count > 0) {
            String content = intent.getStringExtra("content");
            Toast.makeText(context, "客服新消息(" + count + ")" + (content == null ? "" : "：" + content), Toast.LENGTH_SHORT).show();
        }
    }
}
