/*
 * Sends a product share to QQ friends or Qzone through the Tencent SDK. The constructor creates
 * the Tencent instance from QQConstants.APP_ID, and shareToQQ picks a target by a type string.
 * Both targets build a Bundle holding the title, summary, link and image addresses, with each
 * image address run through Util.imagePath. Results arrive on ShareListener, which only shows
 * toasts. The context must be an Activity, because each share call casts it.
 */
package info.zalvevan.fbsp.goods.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import info.zalvevan.fbsp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class QQShareUtils {
    private Context mContext;
    private Tencent mTencent;
    private ShareListener mListener;
    /**
     * Overwritten by each share call with the expanded addresses of that call's images.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private String title = "";

    public QQShareUtils(Context context) {
        this.mContext = context;
        // The SDK instance gets the application context, while mContext itself is cast to Activity
        // at each share call.
        mTencent = Tencent.createInstance(QQConstants.APP_ID, this.mContext.getApplicationContext());
        mListener = new ShareListener(this.mContext);
    }

    public void shareToQQ(String content, String Url, List<String> imgUrl, String type, String title) {

        // Only "qq" and "qzone" do anything; any other value returns silently, and a null type
        // throws NullPointerException from the string switch.
        switch (type) {
            case "qq":
                shareToQQFriend(content, Url, imgUrl, title);
                break;
            case "qzone":
                shareToQzone(content, Url, imgUrl, title);
                break;
        }

    }

    /**
     * QQ 分享+
     *
     * @param summary 商品名称
     * @param Url 链接地址
     * @param imgUrl 图片地址
     * @param title 商品编号
     */
    private void shareToQQFriend(String summary, String Url, List<String> imgUrl, String title) {
        // Only the first expanded image goes to QQ friends; checking the original list is
        // equivalent, because getImages keeps one entry per input URL.
        imageUrls = getImages(imgUrl);
        Bundle bs = new Bundle();
        bs.putInt("req_type", 1);
        bs.putString("title", title);
        bs.putString("summary", summary);
        // A null or empty URL is replaced with the fallback here.
        // The Qzone path uses isEmpty as well.
        bs.putString("targetUrl", TextUtils.isEmpty(Url)?"http://m.shop.example/0":Url);
        if (imgUrl != null && imgUrl.size() > 0) {
            bs.putString("imageUrl", imageUrls.get(0));
        }
        mTencent.shareToQQ((Activity) mContext, bs, mListener);
    }

    /**
     * qq空间分享
     *
     * @param summary 商品名称
     * @param Url 链接地址
     * @param imgUrl 图片地址
     * @param title 商品编号
     */
    private void shareToQzone(String summary, String Url, List<String> imgUrl, String title) {
        imageUrls = getImages(imgUrl);
        Bundle bs = new Bundle();
        bs.putInt("req_type", 1);
        bs.putString("title", title);
        bs.putString("summary", summary);
        bs.putString("targetUrl", TextUtils.isEmpty(Url) ? "http://m.shop.example/0" : Url);
        // Qzone receives the whole expanded list, which is empty rather than null when no images
        // were given.
        bs.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone((Activity) mContext, bs, mListener);
    }
    /**
     * Maps each URL through Util.imagePath in order; null or empty input yields an empty list,
     * never null.
     */
    private ArrayList<String> getImages(List<String> imgUrl){
        ArrayList<String> imageUrls = new ArrayList<>();
        if (imgUrl != null && imgUrl.size() > 0) {
            for(int i = 0; i<imgUrl.size(); i++) {
                imageUrls.add(Util.imagePath(imgUrl.get(i)));
            }
        }
        return imageUrls;
    }
    /**
     * Reports each share outcome as a short toast on the context given by QQShareUtils; the result
     * object and error details are not read.
     */
    private class ShareListener implements IUiListener {
        private Context mContext;

        public ShareListener(Context context) {
            this.mContext = context;
        }

        @Override
        public void onComplete(Object arg0) {
            Toast.makeText(mContext, "QQ分享成功",
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError arg0) {
            Toast.makeText(mContext, "QQ分享失败", Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(mContext, "取消QQ分享", Toast.LENGTH_SHORT).show();
        }
    }
}
