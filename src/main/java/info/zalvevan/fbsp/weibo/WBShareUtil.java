/*
 * Builds Weibo share messages and hands them to a WbShareHandler. sendLink pairs a text object
 * with a web-page card whose thumbnail comes from a given path or the app logo. sendMessage pairs
 * text with watermarked images, a video, or both. Each image is watermarked with a channel number
 * and turned into a file Uri. A video URL is downloaded into a per-URL cache file on the calling
 * thread before its Uri is attached.
 */
package info.zalvevan.fbsp.weibo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.FileInfo;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.Images;
import io.cess.core.log.Log;
import io.cess.util.MD5;
import io.cess.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WBShareUtil {
    /**
     * Shares one link card: the text object carries contentText under the app name, and the media
     * object carries title, description, thumbnail and actionUrl as the link target.
     */
    public static void sendLink(WbShareHandler shareHandler,Context context,String contentText,String title, String description, String imagePath, String actionUrl) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj(context,contentText);
        weiboMessage.mediaObject = getWebpageObj(context,title, description, imagePath, actionUrl);
        // 2. 初始化从第三方到微博的消息请求
        shareHandler.shareMessage(weiboMessage, false);
    }
    /**
     * Sends text plus optional images and video in one message. Either media part needs
     * WbSdk.supportMultiImage; if that is false, a short toast is shown and nothing is shared, not
     * even the text. A null or empty readyImages or video is skipped rather than rejected.
     */
    public static void sendMessage(WbShareHandler shareHandler,Context context,String contentText, String[] readyImages, String video, String channelNo) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj(context,contentText);
        if (readyImages!=null && readyImages.length!=0){
            if (WbSdk.supportMultiImage(context)) {
                MultiImageObject multiImageObject = getMultiImageObject(context,readyImages,channelNo);
                weiboMessage.multiImageObject = multiImageObject;
            }else {
                Toast.makeText(context, "微博版本过低", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!TextUtils.isEmpty(video)){
            if (WbSdk.supportMultiImage(context)) {
                // getVideoObject returns null when the download fails, so the field is then left
                // null and the share still goes ahead.
                VideoSourceObject videoSourceObject = getVideoObject(context,video);
                weiboMessage.videoSourceObject = videoSourceObject;
            }else {
                Toast.makeText(context, "微博版本过低", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // 2. 初始化从第三方到微博的消息请求
        shareHandler.shareMessage(weiboMessage, false);
    }
    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private static TextObject getTextObj(Context context,String text) {
        TextObject textObject = new TextObject();
        // The title is the app name rather than anything the caller passes, and actionUrl is fixed
        // to a constant.
        textObject.title = context.getResources().getString(R.string.app_name);
        textObject.text = text;
        textObject.actionUrl = Constants.WEIZHAN_URL;
        return textObject;
    }
    private static WebpageObject getWebpageObj(Context context,String title, String content, String imgPath, String actionUrl) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID per call gives each shared card its own identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = content;
        // With no image path the bundled logo is decoded as the thumbnail, so a missing path still
        // yields one.
        if (TextUtils.isEmpty(imgPath)){
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
            mediaObject.setThumbImage(bitmap);
        }else {
            mediaObject.setThumbImage(Images.getImage(imgPath));
        }

        mediaObject.actionUrl = actionUrl;
        return mediaObject;
    }
    /**
     * channelNo must be non-null, since contains is called on it directly. A comma switches to one
     * channel per image by index: with "a,b" and three images, the third has no entry, so get
     * throws, the catch logs it, and that image is dropped. Images whose watermark path is null or
     * empty are skipped too, so the list can be shorter than imagePaths.
     */
    private static MultiImageObject getMultiImageObject(Context context,String[] imagePaths,String channelNo) {
        MultiImageObject multiImageObject = new MultiImageObject();
        ArrayList<Uri> imageList = new ArrayList<>();
        if(channelNo.contains(",")){
            List<String> channelNos = Arrays.asList(channelNo.split(","));
            for (int i = 0; i < imagePaths.length; i++) {
                try {
                    String path=Util.waterMark(context,imagePaths[i],channelNos.get(i));
                    if(path==null)continue;
                    if("".equals(path))continue;
                    imageList.add(Uri.fromFile(new File(path)));
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.crash("android weixin watermark", Utils.printStackTrace(e));
                }
            }
        }else {
            // Without a comma, the single channel number watermarks every image.
            for (int i = 0; i < imagePaths.length; i++) {
                try {
                    String path=Util.waterMark(context,imagePaths[i],channelNo);
                    if(path==null)continue;
                    if("".equals(path))continue;
                    imageList.add(Uri.fromFile(new File(path)));
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.crash("android weixin watermark", Utils.printStackTrace(e));
                }
            }
        }
        // An empty list is still set when every image was skipped.
        multiImageObject.setImageList(imageList);
        return multiImageObject;
    }
    private static VideoSourceObject getVideoObject(Context context,String videoPath){
        VideoSourceObject videoSourceObject = new VideoSourceObject();
        videoSourceObject.videoPath = downVideo(context,videoPath);
        // Returns null rather than an object with no path when the download yields nothing.
        return videoSourceObject.videoPath == null ? null : videoSourceObject;
    }
    /**
     * Swallows close errors so the finally block can attempt both closes even if the first one
     * fails.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
    /**
     * Runs on the calling thread and blocks it until the download finishes (waitForEnd). Returns
     * null if an exception escapes setup or the wait, or if no cached file was produced.
     */
    private static Uri downVideo(Context context, String url){
        try {
            // getExternalFilesDir returns null when external storage is unavailable, so the app
            // cache directory with the same subpath is the fallback.
            File dir = context.getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS + "/videos");//应用专属空间
            if(dir==null) {
                dir = new File(context.getCacheDir()+"/"+Environment.DIRECTORY_DOWNLOADS + "/videos");
            }
            if (!dir.exists())
                dir.mkdirs();
            // The MD5 of the URL names the cache file, so the same URL maps to the same .vcache
            // file and a later share reuses it without downloading.
            String filename = MD5.digest(url);
            final File videoFile = new File(dir.getAbsoluteFile() + "/" + filename + ".vcache");
            if (videoFile.exists()) {
                return Uri.fromFile(videoFile);
            }
            //把视频下载到本地缓存
            HttpComm.download(Util.imagePath(url),new ResultListener<FileInfo>(){
                @Override
                public void result(FileInfo result, List<io.cess.comm.http.Error> errors) {
                    InputStream inputStream = null;
                    OutputStream out = null;
                    try {
                        byte[] buffer = new byte[1024];
                        inputStream = new FileInputStream(result.getFile());
                        out = new FileOutputStream(videoFile);
                        int bytesRead = 0;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            out.write(buffer, 0, bytesRead);
                        }
                        out.close();
                        inputStream.close();
                    } catch (Throwable e) {
                        // Deleting a partial copy keeps a truncated file from being served as a
                        // cache hit on the next call.
                        videoFile.delete();
                    } finally {
                        closeQuietly(out);
                        closeQuietly(inputStream);
                    }
                }

                @Override
                public void fault(io.cess.comm.http.Error error) {
                    // A failed download is only logged and no file is written, so the existence
                    // check after waitForEnd returns null.
                    android.util.Log.e("tag", error.toString() );
                }
            }).waitForEnd();
            return videoFile.exists() ? Uri.fromFile(videoFile) : null;
        } catch (Throwable e){
            e.printStackTrace();
        }
        return null;
    }

}
