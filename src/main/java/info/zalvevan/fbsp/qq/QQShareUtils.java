/*
 * Shares a title, summary, link and images through the Tencent QQ SDK, either to a QQ friend or to
 * Qzone. The constructor creates one Tencent instance and one ShareListener, and the listener
 * reports each outcome as a Toast. shareToQQ picks the target by a type string. Each target turns
 * the image list into full paths with Util.imagePath, fills a Bundle of SDK keys and hands it to
 * the SDK with the shared listener.
 */
package info.zalvevan.fbsp.qq;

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

    private Activity activity;
    //相应的回调
    private ShareListener mListener;
    private Tencent mTencent;
    private ArrayList<String> imageUrls = new ArrayList<>(); //所有的选中分享的图片
    private String title = "";

    public QQShareUtils(Activity activity) {
        this.activity = activity;
        mTencent = Tencent.createInstance(QQConstants.APP_ID, activity.getApplicationContext());// 创建Tencent实例
        mListener = new ShareListener(activity);
    }

    /**
     * Only "qq" and "qzone" do anything; any other type is ignored, and a null type throws
     * NullPointerException from the string switch.
     */
    public void shareToQQ(String description, String url, List<String> imageList,
                          String qqType, String title) {
        switch (qqType) {
            case "qq":
                shareToQQFriend(description, url, imageList, title);
                break;
            case "qzone":
                shareToQzone(description, url, imageList, title);
                break;
        }

    }


    private void shareToQQFriend(String description, String url, List<String> imageList,
                                 String title) {
        imageUrls = getImages(imageList);
        final Bundle params = new Bundle();//分享参数
        params.putInt("req_type", 1);//分享类型
        params.putString("title", title);//标题
        params.putString("summary", description);//分享内容摘要
        // Only an exact empty string falls back to the fixed default link; any other value, null
        // included, is passed through.
        params.putString("targetUrl", "".equals(url) ? "http://m.shop.example/0" : url);//分享的资源链接
        // A friend share gets only the first converted image; with no images the key is left out.
        if (imageList != null && imageList.size()>0){
            params.putString("imageUrl", imageUrls.get(0));//分享的图片
        }
        mTencent.shareToQQ(activity, params, mListener);//分享到QQ
    }
    private void shareToQzone(String description, String url, List<String> imageList,
                              String title) {
        imageUrls = getImages(imageList);
        //分享参数
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//标题
        params.putString("summary", description);//分享内容摘要
        // Here both null and empty fall back to the default link.
        params.putString("targetUrl", TextUtils.isEmpty(url) ? "http://m.shop.example/0" : url);//分享的资源链接
        // Qzone takes the whole converted list, which is empty when no images were given.
        params.putStringArrayList("imageUrl", imageUrls);//分享的图片
        mTencent.shareToQzone(activity, params, mListener);//分享到Qzone
    }

    /**
     * Maps each path through Util.imagePath in order; a null or empty input gives an empty list,
     * never null.
     */
    private ArrayList<String> getImages(List<String> imageList) {
        ArrayList<String> imageUrlss = new ArrayList<>();
        if (imageList != null && imageList.size() > 0) {

            for (int i = 0; i < imageList.size(); i++) {
                imageUrlss.add(Util.imagePath(imageList.get(i)));
            }
        }
        return imageUrlss;
    }


    private class ShareListener implements IUiListener {

        private Context mContext;

        public ShareListener(Context context) {
            mContext = context;
        }

        @Override
        public void onComplete(Object response) {
            Toast.makeText(mContext, "QQ分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(mContext, "QQ分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(mContext, "取消QQ分享", Toast.LENGTH_SHORT).show();
        }
    }


}
