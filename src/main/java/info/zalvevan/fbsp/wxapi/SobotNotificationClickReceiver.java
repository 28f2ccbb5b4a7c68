package info.zalvevan.fbsp.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import info.zalvevan.fbsp.utils.SobotUtils;

/**
 * A tap on the customer service's notification ("sobot_notification_click") opens the chat.
 */
public class SobotNotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("sobot_notification_click".equals(intent.getAction())) {
            SobotUtils.startSobot(context);
        }
    }
}
