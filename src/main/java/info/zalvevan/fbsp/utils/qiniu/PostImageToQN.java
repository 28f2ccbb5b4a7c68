/*
 * Compresses local images into JPEG byte arrays, uploads them one after another to Qiniu, then
 * reports the keys of the full-size images. manyImages runs compressPicture, which turns each path
 * into one or more scaled bitmaps named from a shared UUID. If anything was produced,
 * uploadByByteArray fetches an upload token, and uploadQiniuByByteArray uploads item 0, starting
 * each next upload only from the previous one's completion. The listener and the collected keys
 * live in fields, and getInstance hands out a fresh instance on each call.
 */
package info.zalvevan.fbsp.utils.qiniu;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.pack.GetQiNiuToken;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 类描述：
 * -------图片上传七牛工具类------
 */
public class PostImageToQN {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    /**
     * Collects the keys of uploaded full-size images across the chain; it is never cleared, so
     * reusing an instance carries old keys into later results.
     */
    private List<String> imageUrl = new ArrayList<String>();
    /**
     * Kept in a field because the token and upload callbacks fire after manyImages returns.
     */
    private OnResultListener onResultListener;

    private PostImageToQN() {

    }

    public static PostImageToQN getInstance() {
        return new PostImageToQN();
    }

    /*
        @des 提交单个图片
        @参数 img的本地path
    */
    public void singleImage(String path, OnResultListener onResultListener) {
        List<String> mSelectPath = new ArrayList<>();
        mSelectPath.add(path);
        manyImages(mSelectPath, onResultListener);
    }


    /*
        @des 提交多个图片
        @参数 imgs 是多个img的本地path
    */
    public void manyImages(List<String> imgs, OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
        List<byte[]> compressImages = new ArrayList<>();
        ArrayList<String> compressImagesName = new ArrayList<>();
        // Fills both lists in step, so index i of the names matches index i of the bytes. An empty
        // imgs list leaves them empty, and then nothing is uploaded or reported.
        compressPicture(imgs, compressImages, compressImagesName);

        //压缩之后上传

        if (compressImages.size() > 0) {
            //通过流上传
            uploadByByteArray(compressImages, compressImagesName);

        }
    }


    //压缩图片
    private void compressPicture(List<String> imgsPath, List<byte[]> compressImages, List<String> compressImagesName) {

        for (int i = 0; i < imgsPath.size(); i++) {

            Bitmap[] compressImgs = Util.scaleImage(Uri.parse(imgsPath.get(i)).getPath());

            // One path that cannot be scaled aborts the whole batch: failure is reported and items
            // already compressed are discarded, so nothing uploads.
            if (compressImgs == null) {

                if (onResultListener != null)
                    onResultListener.onFailure("图片上传失败,请重新选择图片");
                compressImages.clear();
                compressImagesName.clear();
                return;
            }
            String fileName = Util.getUUID();

            // Names by index within one source: 0 is <uuid>.jpg, 1 is <uuid>_middle.jpg, and any
            // later index is <uuid>_small.jpg.
            for (int j = 0; j < compressImgs.length; j++) {

                compressImages.add(compressBitmap2ByteArray(compressImgs[j]));
                if (j == 0)
                    compressImagesName.add(fileName + ".jpg");
                else if (j == 1)
                    compressImagesName.add(fileName + "_middle" + ".jpg");
                else
                    compressImagesName.add(fileName + "_small" + ".jpg");
            }
        }
    }

    //上传图片

    //通过流
    private void uploadByByteArray(final List<byte[]> compressImages, final List<String> compressImagesName) {

        HttpComm.request(new GetQiNiuToken(), new ResultListener<String>() {

            @Override
            public void result(String qntoken, List<io.cess.comm.http.Error> e) {
                // Starts the chain at index 0 with the fetched token, which is reused for every
                // item.
                uploadQiniuByByteArray(compressImages, compressImagesName, 0, qntoken);
            }

            @Override
            public void fault(io.cess.comm.http.Error e) {
                onResultListener.onFailure(e.getMessage());
            }
        });
    }

    private void uploadQiniuByByteArray(final List<byte[]> compressImages, final List<String> compressImagesName, final int i, final String uploadToken) {
        // Builds upload/fbsp/<userId>/<yyyyMMdd>/<name>, using nullusername when the user id is
        // empty, so each user's uploads are grouped by day.
        String key = "upload/fbsp/" + (TextUtils.isEmpty(FbspApplication.getInstance().getAuth().getTokenValue().getUserId()) ?
                "nullusername" : FbspApplication.getInstance().getAuth().getTokenValue().getUserId()) + "/" + sdf.format(new Date()) + "/" + compressImagesName.get(i);
        UploadManager uploadManager = Global.getUploadManager();
        uploadManager.put(compressImages.get(i), key, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // Only full-size keys are reported; the _middle and _small variants are
                    // uploaded but left out of the result.
                    if (!key.endsWith("_middle.jpg") && !key.endsWith("_small.jpg"))
                        imageUrl.add(key);
                    // Recurses with i + 1 until the last index, so uploads never overlap; any
                    // failed upload reports once and the remaining items are not sent.
                    if (i < compressImages.size() - 1) {
                        uploadQiniuByByteArray(compressImages, compressImagesName, i + 1, uploadToken);
                    } else
                        onResultListener.onSuccess(imageUrl);

                } else
                    onResultListener.onFailure("图片上传失败");

            }
        }, null);
    }

    /*-------------------压缩获取字节数组----------------------*/
    private byte[] compressBitmap2ByteArray(Bitmap bitmap) {
        //实例化字节数组输出流
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        // Quality 100 JPEG; the bitmap is recycled right after, so it must not be used again.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytestream);
        bitmap.recycle();
        return bytestream.toByteArray();
    }


    public interface OnResultListener {
        void onSuccess(List<String> response);

        void onFailure(String e);
    }
}
