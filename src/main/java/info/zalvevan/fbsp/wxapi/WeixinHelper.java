/*
 * Shares to WeChat in two ways. Links go through the open SDK as a web page message. Picture sets
 * are sent as an ACTION_SEND_MULTIPLE intent aimed straight at a WeChat share activity, picked by
 * page name for chats or moments. Both intent paths and the launcher path go through start(),
 * which turns a missing activity into a toast instead of an exception. The link card's thumbnail
 * is made by thumbData from a local picture file.
 */
package info.zalvevan.fbsp.wxapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import info.zalvevan.fbsp.utils.Constants;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Shares to WeChat: a link through the WeChat SDK; several pictures with a text through WeChat's
 * own share pages (the SDK sends one picture at a time); and opens WeChat.
 */
public class WeixinHelper {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    /**
     * Thumbnail width in px; the height follows the picture's aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * @param thumpath a picture file for the card, or null
     * @param friend   to a chat; false to the moments
     */
    public static void shareLink(Activity activity, String title, String thumpath, String link, boolean friend) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.thumbData = thumbData(thumpath);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Time-stamped so each request gets its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = friend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WEIXIN_APP_ID);
        api.sendReq(req);
    }

    public static void shareFriends(Activity activity, ArrayList<Uri> imageUris, String content) {
        Intent intent = sharePictures("com.tencent.mm.ui.tools.ShareImgUI", imageUris);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        start(activity, intent);
    }

    public static void shareTimeline(Activity activity, ArrayList<Uri> imageUris, String content) {
        Intent intent = sharePictures("com.tencent.mm.ui.tools.ShareToTimeLineUI", imageUris);
        // The moments page takes its text from this extra.
        intent.putExtra("Kdescription", content);
        start(activity, intent);
    }

    /**
     * @param extras handed to WeChat with the start, or null
     */
    public static void startWexin(Context context, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(WEIXIN_PACKAGE, "com.tencent.mm.ui.LauncherUI"));
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(context, intent);
    }

    private static Intent sharePictures(String page, ArrayList<Uri> imageUris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName(WEIXIN_PACKAGE, page));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        // Lets the WeChat page read the content URIs passed in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请安装微信app", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The picture scaled to THUMB_SIZE and compressed under WeChat's 32 KB; null without one.
     */
    private static byte[] thumbData(String path) {
        // A null path and a file that cannot be decoded both give no thumbnail.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // Keeps the aspect ratio: a 600 x 400 picture becomes 150 x 100.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth(), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        // Tries JPEG qualities 90, 80 and so on down to 10, and stops at the first result within
        // THUMB_MAX_BYTES. After the pass at 10 the loop ends, and that output is returned as it
        // is.
        do {
            // reset() drops the previous attempt's bytes so only the current attempt is measured.
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > THUMB_MAX_BYTES && quality > 0);
        return out.toByteArray();
    }
}
