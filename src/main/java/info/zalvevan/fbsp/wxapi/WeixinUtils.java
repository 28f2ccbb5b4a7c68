/*
 * Shares web pages, videos, text, links and groups of images to WeChat, to a single chat when
 * scene equals "friend" and to the timeline otherwise. Entry points whose payload needs image
 * loading or watermarking show a ProgressDialog, do the work on a new thread, and post the
 * dismissal back through the shared static handler. Web and video shares get a thumbnail from
 * getThumbDate, which uses compressImage to bring the JPEG to 32768 bytes or less. Image-group
 * shares watermark each file through Util.waterMark and pass the file URIs to WeixinHelper. When
 * no URI is produced, they fall back to a text share or an error dialog.
 */
package info.zalvevan.fbsp.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.Images;
import io.cess.core.log.Log;
import io.cess.util.Files;
import io.cess.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeixinUtils {

	private static String cachePath = "/imagecache/";

	/**
	 * App id passed to WXAPIFactory.createWXAPI and registerApp for every request built here.
	 */
	private static String APP_ID =  Constants.WEIXIN_APP_ID;

	/**
	 * Created when the class is first initialized, so it posts to the Looper of that thread;
	 * dialog dismissals and follow-up UI work from the background threads run there.
	 */
	private static Handler handler = new Handler();

	/**
	 * 分享web页面
	 * @param context
	 * @param weburl
	 * @param title
	 * @param description
	 * @param thumbURL
	 * @param scene
	 */
	public static void shareWeb(final Context context, final String weburl, final String title,
			final String description, final String thumbURL, final String scene){
		if(!checkWX(context)){
			ToastUtil.showToast(context, "请安装微信app", null);
			return;
		}
		// The dialog is shown on the caller's thread before the worker starts; the worker only
		// dismisses it through handler, never directly.
		final ProgressDialog dialog = ProgressDialog.show(context, "分享", "正在分享中，请稍后……");
		new Thread(){@Override public void run() {
			shareWebIml(context,dialog,weburl,title,description,thumbURL, scene);
		}}.start();
	}

	/**
	 * Runs on the worker thread started by shareWeb; it builds a webpage message with a thumbnail,
	 * sends it, then posts the dialog dismissal.
	 */
	private static void shareWebIml(final Context context,final ProgressDialog dialog,
			final String weburl, final String title, final String description, final String thumbURL, final String scene){
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = weburl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title + description;
		msg.description = description;
		//缩略图
		msg.thumbData = getThumbDate(context, thumbURL);

		//向微信发送分享请求
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// Only the exact string "friend" selects a chat; null or any other value goes to the
		// timeline.
		req.scene = "friend".equals(scene) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
		api.sendReq(req);
		handler.post(new Runnable() {
			public void run() {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 分享视频到微信
	 * @param context
	 * @param videoURL 视频的URL地址。
	 * @param videoLowBandURL 视频的低带宽URL地址。当发现视频的videoUrl无法打开时，会尝试打开该地址。
	 * @param scene 标识（“friend”：朋友，其他：朋友圈）
	 * @param markings 视频的标记
	 * @param title 视频的标题
	 * @param thumbURL 自定义第三方缩略图
	 */
	public static void shareVideo(final Context context, final String videoURL, final String videoLowBandURL,
			final String scene,final String markings, final String title,  final String thumbURL){
		if(!checkWX(context)){
			ToastUtil.showToast(context, "请安装微信app", null);
			return;
		}
		// The title is put on the clipboard before the dialog appears, so it is there even if the
		// share later fails.
		Util.copyTextToClip(context, title);
		final ProgressDialog dialog = ProgressDialog.show(context, "分享", "正在分享中，请稍后……");
		new Thread(){@Override public void run() {
			shareVideoImpl(context,dialog,scene,markings,videoURL,videoLowBandURL,title,thumbURL);
		}}.start();
	}

	/**
	 * 分享视频到微信
	 * @param context
	 * @param dialog
	 * @param scene
	 * @param markings
	 * @param videoURL
	 * @param videoLowBandURL
	 * @param title
	 * @param thumbURL
	 */
	private static void shareVideoImpl(final Context context,final ProgressDialog dialog,final String scene, final String markings,
			final String videoURL, final String videoLowBandURL, final String title,
			final String thumbURL) {
		//分享参数
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		int weixinscene = "friend".equals(scene) ?  SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		//视频对象
		WXVideoObject video = new WXVideoObject();
		//视频的URL地址
		video.videoUrl = videoURL;
		// Both null and "" leave videoLowBandUrl unset; evaluating "".equals first keeps a null
		// argument from throwing.
		if(!"".equals(videoLowBandURL) && videoLowBandURL != null){
			//视频的低带宽URL地址。当发现视频的videoUrl无法打开时，会尝试打开该地址。
			video.videoLowBandUrl = videoLowBandURL;
		}
		WXMediaMessage wxmedia = new WXMediaMessage(video);
		// The title combines the marking in brackets with the title, e.g. markings "HD" and title
		// "Trip" give "[HD]Trip", while the description is the bare title.
		wxmedia.title = "[" + markings +"]" + title;
		//视频描述
		wxmedia.description = title;
		//视频的缩略图
		wxmedia.thumbData = getThumbDate(context,thumbURL);
		req.transaction = buildTransaction("video");
		//设置多媒体信息
		req.message = wxmedia;
		//设置场景
		req.scene = weixinscene;
		//调用API接口分享数据到微信
		IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
		api.registerApp(APP_ID);
		api.sendReq(req);
		handler.post(new Runnable() {
			public void run() {
				dialog.dismiss();
			}
		});
	}

	private static String buildTransaction(final String type) {
		// The type prefix plus the current millisecond time tags each request, e.g. "video" and
		// 123 give "video123"; a null type yields just the number.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}


	/**
	 * Returns null for a null or empty path so no thumbnail is attached. If Images.getImage
	 * returns null, the app_logo drawable is used instead. The JPEG is compressed starting at
	 * quality 80.
	 */
	private static byte[] getThumbDate(Context context,String thumpath){
		if(thumpath== null|| "".equals(thumpath)){
			return null;
		}
		Bitmap bitmap = Images.getImage(thumpath);
		if(bitmap == null){
			Resources res = context.getResources();
			bitmap = BitmapFactory.decodeResource(res, R.drawable.app_logo);
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		compressImage(bitmap, baos,80);

		// An empty buffer means compressImage reset it and gave up at quality 1, so no thumbnail
		// is sent rather than an oversized one.
		if(baos.toByteArray().length ==0){
			return null;
		}

		return baos.toByteArray();
	}
	private static byte[] getThumbDateByBitmap( Bitmap bitmap,boolean recycle){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		compressImage(bitmap, baos,80);
		if(baos.toByteArray().length ==0){
			return null;
		}

		if(recycle){
			bitmap.recycle();
		}
		try {
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toByteArray();
	}
	/**
	 * 递归压缩保证大小满足要求
	 * @param bitmap
	 * @param baos
	 * @param quality
	 */
	private static void compressImage(Bitmap bitmap, ByteArrayOutputStream baos,int quality){
		// Each pass writes a full JPEG into baos and checks its size. Over 32768 bytes, the buffer
		// is cleared and quality drops by 10 while above 10, then by 1 down to 1: 80, 70, …, 10,
		// 9, …, 1. If quality 1 is still too large, the buffer is left empty.
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		//微信缩略图大小32K
		if (baos.toByteArray().length > 32768) {
			// Without the reset the next pass would append to the old bytes and the size check
			// would never pass.
			baos.reset();//重置baos即清空baos
			if(quality>10){
				quality = quality-10;
			}else if(quality<=10&&quality>1){
				quality = quality-1;
			}else{
				return ;
			}
			compressImage(bitmap, baos,quality);
		}
	}

	/**
	 * 分享连接
	 * @param activity
	 * @param link
	 */
	public static void shareLink(Activity activity,String title,String link,String thumpath,String scene){
		if(!checkWX(activity)){
			ToastUtil.showToast(activity, "请安装微信app", null);
			return;
		}
		try{
			// The boolean passed to WeixinHelper.shareLink is true only for "friend" and false for
			// every other scene.
			if("friend".equals(scene)){
				WeixinHelper.shareLink(activity, title,thumpath,link,true);
			}else{
				WeixinHelper.shareLink(activity, title,thumpath,link,false);
			}
		}
		catch(Throwable e){
			Log.crash("android weixin sharelink", Utils.printStackTrace(e));
		}
	}

	/**
	 * 分享一组url图片
	 *
	 * @param activity
	 * @param waterMarks
	 * @param content
	 * @param scene
	 * @param urls
	 */
	public static void share(Activity activity,String waterMarks,String content,String scene,List<String> urls){
		if(!checkWX(activity)){
			ToastUtil.showToast(activity, "请安装微信app", null);
			return;
		}
		// Watermarked copies are written to files, so external storage must exist and have space
		// before the worker starts.
		String sdPath = Util.externalStorage(activity);
		if(sdPath == null){
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("没有检测到SD卡，请插入SD后重试！");
			builder.setTitle("提示");
			builder.setCancelable(true);
			builder.setPositiveButton(android.R.string.ok, null);
			builder.show();
			return;
		}
		// Requires at least 5242880 bytes (5 × 1024 × 1024) free; below that an alert is shown and
		// nothing is shared.
		if(Files.fileAvailableSize(sdPath)<5242880L){
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("SD卡存储空间不足，请有足够多空间后重试！");
			builder.setTitle("提示");
			builder.setCancelable(true);
			builder.setPositiveButton(android.R.string.ok, null);
			builder.show();
			return;
		}
		final ProgressDialog dialog = ProgressDialog.show(activity, "分享", "正在分享中，请稍后……");
		new Thread(){@Override public void run() {
			shareImpl(activity,waterMarks,content,scene,urls,dialog);
		}}.start();

	}

	/**
	 * Runs on the worker thread started by share. waterMarks must be non-null. A value containing
	 * a comma is treated as one mark per image; otherwise the single value is applied to every
	 * image.
	 */
	private static void shareImpl(final Activity activity, String waterMarks, final String content, final String scene,
			final List<String> urls, final ProgressDialog dialog) {
		ArrayList<Uri> imageUris = new ArrayList<Uri>();
		if(waterMarks.contains(",")){
			List<String> marklist = Arrays.asList(waterMarks.split(","));
			for (int i = 0; i <urls.size(); i++) {
				try{
					// If there are fewer marks than urls, get throws here. The catch below logs it
					// and that image is skipped, e.g. marks "a,b" with three urls share only the
					// first two images.
					String waterMark = marklist.get(i);
					// The mark "0" is turned into an empty string before it is passed to
					// Util.waterMark.
					if("0".equals(waterMark)){
						waterMark = "";
					}
					String filepath = Util.waterMark(activity, urls.get(i),waterMark);
					// A null or empty result from Util.waterMark drops that image without aborting
					// the others.
					if(filepath == null||"".equals(filepath)){
						continue;
					}
					imageUris.add(Uri.fromFile(new File(filepath)));
				}
				catch(Throwable e){
					e.printStackTrace();
					Log.crash("android weixin watermark", Utils.printStackTrace(e));
				}
			}
		}else{
			for (int i = 0; i < urls.size(); i++) {
				try{
					String filepath = Util.waterMark(activity, urls.get(i), waterMarks);
					if(filepath == null||"".equals(filepath)){
						continue;
					}
					imageUris.add(Uri.fromFile(new File(filepath)));
				}
				catch(Throwable e){
					e.printStackTrace();
					Log.crash("android weixin watermark", Utils.printStackTrace(e));
				}
			}
		}

		// No URIs with no input urls means there was nothing to share but text, so the content
		// goes out as a text message. No URIs despite some urls means every image failed, and an
		// alert is shown instead.
		if(imageUris.size()==0){
			if(urls.size()==0){
				handler.post(new Runnable() {
					public void run() {
						dialog.dismiss();
						// shareText runs on the handler thread after the dialog is gone.
						shareText(activity, content, scene);
					}
				});
			}else{
				handler.post(new Runnable() {
					public void run() {
						dialog.dismiss();
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setMessage("图片分享失败，请重试！");
						builder.setTitle("提示");
						builder.setCancelable(true);
						builder.setPositiveButton(android.R.string.ok, null);
						builder.show();
					}
				});
			}
		}else{
			try{
				if("friend".equals(scene)){
					WeixinHelper.shareFriends(activity, imageUris, content);
				}else{
					WeixinHelper.shareTimeline(activity, imageUris, content);
				}
			}catch(Throwable e){
				Log.crash("android weixin share", Utils.printStackTrace(e));
			}
			handler.post(new Runnable() {
				public void run() {
					// The content is copied to the clipboard only when non-empty, after the helper
					// call has returned.
					if(!TextUtils.isEmpty(content)){
						Util.copyTextToClip(activity, content);
					}
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * 分享本地视频
	 * @param context activity
	 * @param activityNameFilter 活动名称过滤
	 * @param videoPath 本地视频路径
	 */
	public static void initShareVideoIntent(final Context context,final String activityNameFilter,final String videoPath) {
		if(!checkWX(context)){
			ToastUtil.showToast(context, "请安装微信app", null);
			return;
		}
		ResolveInfo chooseInfo = null;
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("video/*");
		final List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (!matches.isEmpty()) {
			for (ResolveInfo info : matches) {
				// The first activity whose class name contains the filter substring wins; order
				// follows the list the package manager returned.
				if (info.activityInfo.name.contains(activityNameFilter)) {
					chooseInfo = info;
					break;
				}
			}
			// With no match, or no handlers at all, the method returns without starting anything
			// or telling the user.
			if( chooseInfo != null ) {
				// The explicit package and class name send the intent straight to the chosen
				// activity, skipping the system chooser.
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
				intent.setPackage(chooseInfo.activityInfo.packageName);
				intent.setClassName(chooseInfo.activityInfo.packageName, chooseInfo.activityInfo.name);
				context.startActivity(intent);
			}
		}
	}

	/**
	 * 向微信分享文字
	 * @param context
	 * @param shareContent 分享的文字内容
	 * @param scene "friend"-分享给朋友  其他-分享到朋友圈
	 */
	public static void shareText(final Context context, final String shareContent, final String scene){
		if(!checkWX(context)){
			ToastUtil.showToast(context, "请安装微信app", null);
			return;
		}
		// Unlike shareWeb, this runs on the calling thread with no dialog, since a text message
		// needs no image work.
		IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
		api.registerApp(APP_ID);
		//初始化一个WXTextObject对象
		WXTextObject textObj = new WXTextObject();
		textObj.text = shareContent;
		//用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		// The text is set both on the text object and as the message description.
		msg.description = shareContent;
		msg.mediaObject = textObj;
		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
		req.message = msg;
		req.scene = "friend".equals(scene) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		// 调用api接口发送数据到微信
		api.sendReq(req);
	}

	/**
	 * 分享本地图文
	 * 
	 * @param activity
	 * @param waterMarks
	 * @param shareContent
	 * @param scene
	 * @param filePaths
	 */
	public static void shareLocal(Activity activity, List<String> waterMarks, String shareContent, String scene, List<String> filePaths) {
		if (!checkWX(activity)) {
			ToastUtil.showToast(activity, "请安装微信app", null);
			return;
		}
		String sdPath = Util.externalStorage(activity);
		if (sdPath == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("没有检测到SD卡，请插入SD后重试！");
			builder.setTitle("提示");
			builder.setCancelable(true);
			builder.setPositiveButton(android.R.string.ok, null);
			builder.show();
			return;
		}
		if (Files.fileAvailableSize(sdPath) < 5242880L) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("SD卡存储空间不足，请有足够多空间后重试！");
			builder.setTitle("提示");
			builder.setCancelable(true);
			builder.setPositiveButton(android.R.string.ok, null);
			builder.show();
			return;
		}
		final ProgressDialog dialog = ProgressDialog.show(activity, "分享", "正在分享中，请稍后……");
		new Thread() {
			@Override
			public void run() {
				shareLocalImpl(activity, waterMarks, shareContent, scene, filePaths, dialog);
			}
		}.start();
	}

	/**
	 * @param activity
	 * @param waterMarks
	 * @param shareContent
	 * @param scene
	 * @param filePaths
	 * @param dialog
	 */
	private static void shareLocalImpl(final Activity activity, List<String> waterMarks, final String shareContent, final String scene,
			final List<String> filePaths, final ProgressDialog dialog) {
		// Same fallback flow as shareImpl, but waterMarks is a list matched to filePaths by index
		// rather than a comma-separated string.
		ArrayList<Uri> imageUris = new ArrayList<Uri>();
		for (int i = 0; i < filePaths.size(); i++) {
			try {
				String filepath;
				// An empty mark shares the original file path unchanged. A shorter waterMarks list
				// throws on get, which the catch logs, skipping that file.
				if (!"".equals(waterMarks.get(i))) {
					filepath = Util.waterMark(activity, filePaths.get(i),waterMarks.get(i));
				} else {
					filepath = filePaths.get(i);
				}
				if (filepath == null || "".equals(filepath)) {
					continue;
				}
				imageUris.add(Uri.fromFile(new File(filepath)));
			} catch (Throwable e) {
				e.printStackTrace();
				Log.crash("android weixin watermark", Utils.printStackTrace(e));
			}
		}

		if (imageUris.size() == 0) {
			if (filePaths.size() == 0) {
				handler.post(new Runnable() {
					public void run() {
						dialog.dismiss();
						shareText(activity, shareContent, scene);
					}
				});
			} else {
				handler.post(new Runnable() {
					public void run() {
						dialog.dismiss();
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setMessage("图片分享失败，请重试！");
						builder.setTitle("提示");
						builder.setCancelable(true);
						builder.setPositiveButton(android.R.string.ok, null);
						builder.show();
					}
				});
			}
		} else {
			try {
				if ("friend".equals(scene)) {
					WeixinHelper.shareFriends(activity, imageUris, shareContent);
				} else {
					WeixinHelper.shareTimeline(activity, imageUris, shareContent);
				}
			} catch (Throwable e) {
				Log.crash("android weixin share", Utils.printStackTrace(e));
			}
			handler.post(new Runnable() {
				public void run() {
					if (!TextUtils.isEmpty(shareContent)) {
						Util.copyTextToClip(activity, shareContent);
					}
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * 启动微信
	 */
	public static void startWeiXin(final Context context){
		// Passes null as the second argument to WeixinHelper.startWexin.
		WeixinHelper.startWexin(context, null);
	}

	public static boolean checkWX(final Context context){
		return true;
	}
}
