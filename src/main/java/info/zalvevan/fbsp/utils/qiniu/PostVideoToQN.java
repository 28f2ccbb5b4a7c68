/*
 * Scales a video to fit 640x480 with FFmpeg and uploads it to Qiniu, or uploads an existing file
 * as is. singleVideo stores the listener and runs zipVideo. When encoding ends, the output bytes
 * go to uploadByByteArray, which fetches a token and passes it to uploadQiniuByByteArray; that
 * method stores the bytes and writes the resulting key back into the RecommendModel.
 * postVideoQiNiu takes the same token step but sends the file through uploadFile. Failures from
 * encoding, token fetches and byte uploads are posted through mHandler.
 */
package info.zalvevan.fbsp.utils.qiniu;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.model.RecommendModel;
import info.zalvevan.fbsp.pack.UserHeaderPackage;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import sdk.com.myvideosdk.utils.FFmpegUtil;

/**
 * 类描述：
 * -------视频上传七牛工具类------
 */
public class PostVideoToQN {
    /**
     * The day folder in upload keys uses dashes, unlike the image uploader's yyyyMMdd.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private OnResultListener onResultListener;
    /**
     * Bound to the Looper of the thread that builds the instance, so posted failures run on that
     * thread.
     */
    private Handler mHandler = new Handler();

    private boolean isUploadImage = false;
    private boolean isUploadVideo = false;
    private String startStr = "/";

    private PostVideoToQN() {

    }

    public static PostVideoToQN getInstance() {

        return new PostVideoToQN();
    }

    /*
        @des 提交单个视频
        @参数 videoModel 视频信息
    */
    public void singleVideo(Context context, RecommendModel videoModel, OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
        zipVideo(context, videoModel);
    }

    //压缩视频
    private void zipVideo(Context context, final RecommendModel model) {
        // Encoded output uses the fixed name zipvideo.mp4 in the cache location returned by Util.
        final String outputPath = Util.writeFileToCache(context, "zipvideo.mp4");

        // The source size is read from the preview bitmap, not from the video stream.
        double videoWidth = model.getVideoImageBitmap().getWidth();
        double videoHeight = model.getVideoImageBitmap().getHeight();
        final int targetWidth, targetHeight;
        final int minWidth = 640;
        final int minHeight = 480;
        final int maxWidth = 640;
        final int maxHeight = 480;
        // The lower and upper bounds are both 640x480. Larger inputs shrink by the tighter ratio:
        // 1920x1080 gives min(0.333, 0.444), so 640x360.
        if (videoWidth > minWidth || videoHeight > minHeight) {
            // 超出范围时按比例缩小
            double ratio = Math.min(maxWidth / videoWidth, maxHeight / videoHeight);
            targetWidth = (int) Math.ceil(videoWidth * ratio);
            targetHeight = (int) Math.ceil(videoHeight * ratio);
        } else {
            // Smaller inputs grow until one side reaches the bound: 320x240 gives 640x480, and
            // 480x240 divided by 0.75 gives 640x320.
            double minRatio = Math.max(videoWidth / minWidth, videoHeight / minHeight);
            targetWidth = (int) Math.ceil(videoWidth / minRatio);
            targetHeight = (int) Math.ceil(videoHeight / minRatio);
        }

        FFmpegUtil.getInstance().cutVideoBySize(model.getVideo(), outputPath, targetWidth, targetHeight, new FFmpegUtil.ComInterface() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(int ret) {
                // A negative ret is treated as failure and reported through mHandler; no upload is
                // attempted.
                if (ret < 0) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onResultListener.onFailure("上传失败");
                        }
                    });
                } else {
                    // The model's video is switched to the encoded file before its bytes are read;
                    // type 2 below marks this as the video upload.
                    model.setVideo(outputPath);
                    byte[] videoBytes = Util.getVideoByteArray(model.getVideo());
                    List<byte[]> compressImages = new ArrayList<>();
                    List<String> compressImagesName = new ArrayList<>();
                    compressImages.add(videoBytes);
                    compressImagesName.add(model.getVideoName());
                    uploadByByteArray(model, 2, compressImages, compressImagesName);
                }
            }
        });
    }

    /*
        @des 提交多个视频
    */
    public void manyVideo() {

    }


    //上传视频
//    需要输入的文件地址
//token 七牛生成的上传凭证
    public void uploadFile(final String filePath, String token, final OnResultListener onResultListener) {
        // This key ends with the local file name under the day folder. The callback receives the
        // local filePath, not the key.
        String keyVid = "upload/fbsp/" + (TextUtils.isEmpty(FbspApplication.getInstance().getAuth().getTokenValue().getUserId()) ? "nullusername" : FbspApplication.getInstance().getAuth().getTokenValue().getUserId()) + "/" + sdf.format(new Date()) + "/" + new File(filePath).getName();
        UploadManager uploadManager = Global.getUploadManager();
        uploadManager.put(filePath, keyVid, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            if (onResultListener != null)
                                onResultListener.onSuccess(filePath);
                        } else {
                            if (onResultListener != null)
                                onResultListener.onFailure("上传失败");
                        }
                    }
                }, null);
    }

    //    上传视频
    public void postVideoQiNiu(final String filePath, final OnResultListener onResultListener) {
        // A null path returns without calling the listener.
        if (filePath == null)
            return;
        HttpComm.request(new UserHeaderPackage(), new ResultListener<String>() {
            @Override
            public void result(String value, List<io.cess.comm.http.Error> errors) {
                // The string returned for UserHeaderPackage is used directly as the Qiniu upload
                // token.
                uploadFile(filePath, value, onResultListener);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onResultListener != null)
                            onResultListener.onFailure("上传失败");
                    }
                });
            }
        });
    }


    //上传视频

    //通过流
    private void uploadByByteArray(final RecommendModel model, final int type, final List<byte[]> compressImages, final List<String> compressImagesName) {
        HttpComm.request(new UserHeaderPackage(), new ResultListener<String>() {
            @Override
            public void result(String value, List<io.cess.comm.http.Error> errors) {
                // Uploads only index 0; there is no chaining here, so only the single video entry
                // is sent.
                uploadQiniuByByteArray(model, type, compressImages, compressImagesName, 0, value);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResultListener.onFailure("上传失败");
                    }
                });
            }
        });
    }

    private void uploadQiniuByByteArray(final RecommendModel model, final int type, final List<byte[]> compressImages, final List<String> compressImagesName, final int i, final String uploadToken) {
        // Same key layout as uploadFile, but it ends with the model's video name.
        String key = "upload/fbsp/" + (TextUtils.isEmpty(FbspApplication.getInstance().getAuth().getTokenValue().getUserId()) ? "nullusername" : FbspApplication.getInstance().getAuth().getTokenValue().getUserId()) + "/" + sdf.format(new Date()) + "/" + compressImagesName.get(i);
        UploadManager uploadManager = Global.getUploadManager();
        uploadManager.put(compressImages.get(i), key, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // type 1 stores the key as the video image and type 2 as the video; either
                    // way, success reports model.getVideo(), which after a type 2 upload is the
                    // remote key.
                    if (type == 1) {
                        model.setVideoImg(key);
                        isUploadImage = true;

                    } else if (type == 2) {
                        model.setVideo(key);
                        isUploadVideo = true;
                    }

                    // Success is delivered directly in the upload completion callback, unlike
                    // failures, which go through mHandler.
                    onResultListener.onSuccess(model.getVideo());
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onResultListener.onFailure("上传失败");
                        }
                    });
                    // Logs the key, response info and body of a failed upload.
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                }

            }
        }, null);
    }

    public interface OnResultListener {
        /**
         * Receives the model's video value after a byte upload.
         */
        void onSuccess(String response);

        void onFailure(String e);
    }
}
