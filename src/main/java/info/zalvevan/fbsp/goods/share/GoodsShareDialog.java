/*
 * Builds the product share actions of ShareDialog from the GoodsSaleDetail passed to
 * setHomeGoodsDetail: QQ and Weixin shares, clipboard text, saved images and a system share sheet.
 * Text comes from noUrlText and shareText, which join a string resource prefix, the goods name,
 * the price and the short URL. Video saving runs through downVideo. It downloads the file over
 * HTTP to a cache file named by the URL's MD5, then on a worker thread builds a logo image and
 * runs an FFmpeg watermark pass that writes the final .mp4. A non-cancelable progress dialog
 * tracks each stage. mContext must be an Activity, because callbacks post to its UI thread.
 */
package info.zalvevan.fbsp.goods.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.ffmpeg.CompressListener;
import com.github.hiteshsondhi88.libffmpeg.ffmpeg.FFmpegUtils;
import com.github.hiteshsondhi88.libffmpeg.ffmpeg.InitListener;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.utils.BitmapUtils;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.FileUtils;
import info.zalvevan.fbsp.utils.NetUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.SystemShareUtil;
import info.zalvevan.fbsp.wxapi.WeixinUtils;

import io.cess.comm.http.FileInfo;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ProgressResultListener;
import io.cess.util.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import sdk.com.myvideosdk.utils.FFmpegUtil;

public class GoodsShareDialog extends ShareDialog {
    /**
     * Base address for product links; shareToQQ and shareDetailLink append the goods ID to it, so
     * ID 123 gives this base followed by 123.
     */
    private String detailUrl = "http://m.shop.example/";// 商品分享链接地址
    private GoodsSaleDetail homeGoodsDetail;
    /**
     * Read by shareText for the trailing link; setShortUrl stores an empty string here for null or
     * empty input.
     */
    private String shortUrl;// 直播间地址
    private final String SN = "sn";
    private final String IMAGE_URL = "imageUrl";

    public GoodsShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        if (!DataTypeUtils.isEmpty(homeGoodsDetail)) {
            if (TextUtils.isEmpty(homeGoodsDetail.getVideoImg())) {
                mBtnWeiXinVideo.setVisibility(View.GONE);
                mBtnSaveVideo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void shareToWeiBo() {

    }

    @Override
    protected void shareToWeiBoVideo() {

    }

    @Override
    protected void shareToQQ(String tag) {
        QQShareUtils utils = new QQShareUtils(mContext);
        //商品名称
        String goodsName = noUrlText();
        // The summary is the prefixed name and price without the short URL, the link is detailUrl
        // plus the goods ID, and the ID is also passed as the QQ title; tag picks friend or Qzone
        // inside QQShareUtils.
        utils.shareToQQ(goodsName, detailUrl + homeGoodsDetail.getId(), homeGoodsDetail.getImageList(), tag, homeGoodsDetail.getId());
    }

    @Override
    protected void shareToWeiXin(String tag) {
        // Non-cancelable, so the user must press a button; only the positive button acts, first
        // saving the product images, then copying the share text, then launching the app through
        // WeixinUtils.
        new AlertDialog.Builder(mContext).setTitle("提示").setMessage("请到朋友圈分享本产品，图片从相册中选取，描述直接粘贴").setPositiveButton("好的",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveImages();
                        shareToLink();
                        WeixinUtils.startWeiXin(mContext);
                    }
                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setCancelable(false).show();
    }

    @Override
    protected void shareToLink() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; the copied text is the full shareText, including the short URL
        // line.
        cmb.setPrimaryClip(ClipData.newPlainText(null, shareText()));
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void shareDetailLink() {
        // A goods with a video is shared as a video using its video cover, otherwise as a web page
        // using the goods cover; Util.imagePath turns either cover into a full address.
        String goodsShareUrl = detailUrl + homeGoodsDetail.getId();
        if (!TextUtils.isEmpty(homeGoodsDetail.getVideo())) {
            String videoCover = Util.imagePath(homeGoodsDetail.getVideoImg());
            WeixinUtils.shareVideo(mContext, goodsShareUrl, goodsShareUrl, "moments", homeGoodsDetail.getGoodsSerial(),
                    homeGoodsDetail.getGoodsName(), videoCover);
        } else {
            String image = Util.imagePath(homeGoodsDetail.getGoodsCover());
            WeixinUtils.shareWeb(mContext, goodsShareUrl, homeGoodsDetail.getGoodsNameSerial(),
                    "全国百家门店担保，源头采购一手货源，专业主播带你畅游珠宝世界", image, "friend");
        }
    }

    @Override
    protected void saveImages() {
        // Each image URL is handed to BitmapUtils.saveFileFromUrl with the goods serial; the
        // success toast is shown once after every call has been issued, and no save or toast
        // happens when the detail or its image list is empty.
        Util.checkExternalStorage(mContext);
        if (!DataTypeUtils.isEmpty(homeGoodsDetail)) {
            if (!DataTypeUtils.isEmpty(homeGoodsDetail.getImageList())) {
                for (int i = 0; i < homeGoodsDetail.getImageList().size(); i++) {
                    BitmapUtils.saveFileFromUrl(getContext(), homeGoodsDetail.getImageList().get(i), homeGoodsDetail.getGoodsSerial());
                }

                Toast.makeText(getContext(), "保存成功！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void shareAll() {
        // With no video the image list is shared with the serial and share text; otherwise only
        // the video URL and the text are passed.
        if (TextUtils.isEmpty(homeGoodsDetail.getVideo())) {
            SystemShareUtil.shareImage(mContext, homeGoodsDetail.getImageList(), homeGoodsDetail.getGoodsSerial(), shareText());
        } else {
            SystemShareUtil.shareVideo(mContext, homeGoodsDetail.getVideo(), shareText());
        }
    }

    @Override
    public void saveVideo() {
        // Type 1 only saves the watermarked video; type 2 is the Weixin video path.
        downVideo(1);
    }

    @Override
    protected void shareToWeiXinVideo() {
        // Confirming starts downVideo with type 2, which copies the share text before downloading
        // and opens the external app after the watermark step succeeds.
        new AlertDialog.Builder(mContext).setTitle("提示").setMessage("请到朋友圈分享本产品，视频从相册中选取，描述直接粘贴").setPositiveButton("好的",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downVideo(2);
                    }
                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setCancelable(false).show();
    }

    /**
     * Type 1 saves the watermarked video; type 2 also copies the share text to the clipboard first
     * and, after a successful watermark, starts the launcher activity named in the ComponentName.
     * Returns silently when there is no detail or no video URL, and with a toast when there is no
     * network.
     */
    private void downVideo(int type){
        if (DataTypeUtils.isEmpty(homeGoodsDetail)) return;
        if (TextUtils.isEmpty(homeGoodsDetail.getVideo())) return;
        if(!NetUtils.isNetworkConnected(mContext)){
            showToast("请检查网络是否连接");
            return;
        }
        Util.checkExternalStorage(mContext);
        if(type == 2) {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, shareText()));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The progress view starts in percentage mode: the bar is hidden and the label shows 0%,
        // which onProgress updates as bytes arrive.
        View progressView = LayoutInflater.from(mContext).inflate(R.layout.my_progress_dialog_view, null);
        final TextView tvProgress = progressView.findViewById(R.id.my_dialog_progress);
        final TextView tvMessage = progressView.findViewById(R.id.my_dialog_message);
        final ProgressBar progressBar = progressView.findViewById(R.id.my_dialog_progressbar);
        progressBar.setVisibility(View.GONE);
        tvMessage.setText("视频已下载");
        tvProgress.setText("0%");
        builder.setView(progressView);
        builder.setCancelable(false);
        // Kept so every later callback can close it; each dismissal first checks that it is still
        // showing.
        AlertDialog dialog = builder.show();
        // The download lands in a .vcache file; OnResult then switches the dialog to an
        // indeterminate bar while the watermark work runs on a new thread.
        downVideo(mContext, homeGoodsDetail.getVideo(), new IDown(){
            @Override
            public void onProgress(int percent) {
                Log.i("p", "" + percent);
                tvProgress.setText(percent+"%");
            }

            @Override
            public void OnResult(String inputStr) {
                if(TextUtils.isEmpty(inputStr)) {
                    if(dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                    showToast("视频保存失败");
                }
                // From here the dialog shows a spinning bar and a processing message instead of a
                // percentage.
                tvProgress.setVisibility(View.GONE);
                tvMessage.setText("视频处理中...");
                progressBar.setVisibility(View.VISIBLE);
               // The logo picture and the FFmpeg call run off the UI thread, so every dialog and
               // toast change below goes through runOnUiThread or showToast.
               new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Util.makePic builds the watermark image from the goods serial; an empty
                        // path ends the flow with a failure toast.
                        String logoPath = Util.makePic(homeGoodsDetail.getGoodsSerial());
                        if(TextUtils.isEmpty(logoPath)) {
                            ((Activity)mContext).runOnUiThread(() -> {
                                if(dialog != null && dialog.isShowing()){
                                    dialog.dismiss();
                                }
                            });
                            showToast("视频保存失败");
                            return;
                        }
                        String md5Name = MD5.digest(homeGoodsDetail.getVideo());
                        // The output shares its MD5 base name with the download cache file but
                        // ends in .mp4, so the same video URL always maps to the same output path.
                        String path = FileUtils.getDownloadedDir() + "/" + md5Name + ".mp4";
                        // When this listener succeeds, addWaterMark has already deleted the
                        // .vcache input and the logo image; the output is then passed to the media
                        // scanner before the dialog closes.
                        addWaterMark(inputStr, path, logoPath, new InitListener() {
                            @Override
                            public void onLoadSuccess() {
                                scanFile(mContext, path);
                                ((Activity)mContext).runOnUiThread(() -> {
                                    if(dialog != null && dialog.isShowing()){
                                        dialog.dismiss();
                                    }
                                    showToast("视频保存成功"  +  path);
                                });
                                // Only type 2 opens the external app; any exception from building
                                // or starting the intent is reported by toast instead of
                                // propagating.
                                if(type==2) {
                                    try{
                                        Intent intent = new Intent();
                                        ComponentName cmp=new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                                        intent.setAction(Intent.ACTION_MAIN);
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(cmp);
                                        mContext.startActivity(intent);
                                    }catch (Exception e) {
                                        ((Activity)mContext).runOnUiThread(() -> showToast("打开微信失败"));
                                    }
                                }
                            }
                            @Override
                            public void onLoadFail(String failStr) {
                                ((Activity)mContext).runOnUiThread(() -> {
                                    if(dialog != null && dialog.isShowing()){
                                        dialog.dismiss();
                                    }
                                    showToast("视频保存失败");
                                });
                            }
                        });
                    }
                }).start();
            }

            // Download errors close the dialog and show either the HTTP layer's message or the
            // fixed download failure text.
            @Override
            public void OnError(String msg) {
                ((Activity)mContext).runOnUiThread(() -> {
                    if(dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                });
                showToast(msg);
            }
        });
    }
    /**
     * Calls FFmpegUtil.cutVideoByTime with the fixed range 00:00:00 to 00:00:15 and reports
     * success to the listener whenever onEnd fires, whatever int it gets; onLoadFail is never
     * called from here.
     */
    private void cutVideo(String input, String out, InitListener listener) {
        FFmpegUtil manager = FFmpegUtil.getInstance();
        manager.cutVideoByTime(input, out, "00:00:00", "00:00:15", new FFmpegUtil.ComInterface() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int p) {
                Log.i("progress", "" + p);
            }

            @Override
            public void onEnd(int i) {
                listener.onLoadSuccess();
            }
        });

    }

    /**
     * Download callbacks. OnResult receives the local path of the downloaded file.
     */
    interface IDown{
        /**
         * Receives whole percentages from downVideo, computed from the loaded and total byte
         * counts.
         */
        void onProgress(int percent);
        void OnResult(String path);
        void OnError(String msg);
    }

    /**
     * Appends a line break and a bracketed live-room link to noUrlText; with an empty short URL
     * the bracket still appears and closes right after the arrow.
     */
    private String shareText() {
        String shareUrl = "\n[更多源头直播👉" + shortUrl + "]";
        return noUrlText() + shareUrl;
    }

    /**
     * Returns an empty string when no detail is set; otherwise the resource prefix, the goods name
     * with serial, two spaces, a yen sign and the sale price, so a price of 199 ends the text with
     * two spaces and ¥199.
     */
    private String noUrlText(){
        if (DataTypeUtils.isEmpty(homeGoodsDetail)) {
            return "";
        }
        //商品前缀
        String starText =  mContext.getResources().getString(R.string.start_text);
        //商品名称
        String goodsName = homeGoodsDetail.getGoodsNameSerial();

        String shareText = starText + goodsName;
        shareText += "  ¥" + homeGoodsDetail.getSalePrice();
        return  shareText;
    }

    /**
     * 链接图片地址
     */
    private String getImageUrl() {
        // Caches the drawable login_logo as a full-quality PNG named app_logo.png in the directory
        // from Util.writeFileToCache, writing it only when the file is absent; the path is
        // returned even if writing threw an IOException.
        String dir = Util.writeFileToCache(mContext);
        File file = new File(dir, "app_logo.png");
        if (!file.exists()) {
            try {
                file.createNewFile();
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.login_logo);
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.toString();
    }

    /**
     * Must be called before the share methods that read the detail; initView, saveImages,
     * noUrlText and downVideo check it with DataTypeUtils.isEmpty first, while shareToQQ,
     * shareDetailLink and shareAll dereference it directly.
     */
    public void setHomeGoodsDetail(GoodsSaleDetail homeGoodsDetail) {
        this.homeGoodsDetail = homeGoodsDetail;
    }

    /**
     * Null and empty input are both stored as an empty string, so shareText sees no null after
     * this call.
     */
    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
        if(TextUtils.isEmpty(shortUrl)){
            this.shortUrl = "";
        }
    }


    /**
     * Returns without calling any IDown method when the context is null or the URL is empty. The
     * URL is expanded by Util.imagePath for the download, while the cache name is the MD5 of the
     * raw URL.
     */
    public void downVideo(Context context, String url, IDown iDown) {
        if(context == null ) return;
        if(TextUtils.isEmpty(url)) return;
        String md5Name = MD5.digest(url);
        String savePath = FileUtils.getDownloadedDir() + "/" + md5Name + ".vcache";
        HttpComm.download(Util.imagePath(url), new ProgressResultListener<FileInfo>() {
            @Override
            public void progress(long loaded, long total) {
                // Float division keeps the fraction: 512 of 2048 bytes gives 0.25 and then 25. A
                // total of 0 gives NaN or Infinity, which the int cast turns into 0 or
                // Integer.MAX_VALUE.
                float ratio = ((float) loaded)/total;
                int percent = (int) (ratio * 100);
                iDown.onProgress(percent);
            }

            @Override
            public void result(FileInfo fileInfo, List<io.cess.comm.http.Error> list) {

                    try {
                       FileInputStream inputStream = new FileInputStream(fileInfo.getFile());
                        // writeFile copies the HTTP temp file to savePath. On a false result
                        // the temp file is kept and OnError is reported.
                        boolean written = FileUtils.writeFile(savePath, inputStream);
                        if (written) {
                            // OnResult runs before the HTTP temp file is deleted, and any
                            // Throwable from opening, reading or copying is reported as the
                            // download failure text.
                            iDown.OnResult(savePath);
                            FileUtils.deleteFile(fileInfo.getFile().getAbsolutePath());
                        } else {
                           iDown.OnError("下载视频失败");
                        }
                    } catch (Throwable err) {
                        iDown.OnError("下载视频失败");
                    }
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                // Transport faults pass the HTTP error message straight to OnError.
                iDown.OnError(error.getMessage());
            }
        });
    }
    /**
     * Loads the FFmpeg binary, then has FFmpegUtils.drawText combine the picture at picPath with
     * the input video into out. A load or exec failure reaches the listener with its reason; on
     * success the input file and the picture are deleted before onLoadSuccess, so neither remains
     * after a successful run.
     */
    private void addWaterMark(String inputPath, String out, String picPath, InitListener listener){

        FFmpegUtils.loadBinary(mContext, new InitListener(){
            @Override
            public void onLoadSuccess() {
                Log.v("TAG", "加载库成功");
                FFmpegUtils.drawText(mContext, picPath,inputPath, out, new CompressListener() {
                    @Override
                    public void onExecSuccess(String message) {
                        FileUtils.deleteFile(inputPath);
                        FileUtils.deleteFile(picPath);
                        listener.onLoadSuccess();
                    }

                    @Override
                    public void onExecFail(String reason) {
                        listener.onLoadFail(reason);
                    }

                    @Override
                    public void onExecProgress(String message) {

                    }
                });
            }
            @Override
            public void onLoadFail(String reason) {
                Log.i("TAG", "加载库失败,原因:"+reason);
                listener.onLoadFail(reason);
            }

        });
    }
    /**
     * Does nothing when the file is missing; otherwise broadcasts a media scanner request with a
     * file URI so the saved video can be picked up by the media store.
     */
    private void scanFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            //文件不存在
            return;
        }
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        i.setData(uri);
        context.sendBroadcast(i);
    }

    /**
     * Skips a null context or empty text and always posts the toast to the Activity's UI thread,
     * which lets the worker thread in downVideo call it directly.
     */
    public void showToast(String str){

        if(mContext!=null && !TextUtils.isEmpty(str)){
            ((Activity) mContext).runOnUiThread(() -> {
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
            });
        }
    }

}
