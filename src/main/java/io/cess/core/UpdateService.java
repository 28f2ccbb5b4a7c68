/*
 * Runs the check on a background thread named "update", which reads versionUrl's whole body,
 * parses the code and compares it with the installed versionCode. Only when the new code is higher
 * does it post back to the UI thread to show the dialog, whose download button opens apkUrl with
 * an ACTION_VIEW intent. Any failure in the network read, the parse or the package lookup goes to
 * Log.crash, and then no dialog appears.
 */
package io.cess.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.cess.core.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Update check: asks versionUrl for the latest version code (the body is that number, or a JSON
 * object with "versionCode") and, when it is above the installed one, offers to download apkUrl.
 */
public class UpdateService {

	public static void update(final Activity activity, final String versionUrl, final String apkUrl, final String apkName) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final int latest = latestVersionCode(versionUrl);
					final int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
					// Equal or lower codes stop here; a JSON body without "versionCode" reads as 0
					// and so also stops.
					if (latest <= installed) {
						return;
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The activity may have closed while the request ran; no dialog is
							// shown on a finishing activity.
							if (!activity.isFinishing()) {
								report(activity, apkUrl, apkName);
							}
						}
					});
				} catch (Exception e) {
					Log.crash("update", android.util.Log.getStackTraceString(e));
				}
			}
		}, "update").start();
	}

	private static int latestVersionCode(String versionUrl) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(versionUrl).openConnection();
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, so the loop copies every chunk until then.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			String body = out.toString("UTF-8").trim();
			if (body.startsWith("{")) {
				JSONObject json = JSON.parseObject(body);
				return json.getIntValue("versionCode");
			}
			return Integer.parseInt(body);
		} finally {
			connection.disconnect();
		}
	}

	private static void report(final Activity activity, final String apkUrl, String apkName) {
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本")
				.setMessage(apkName)
				.setNegativeButton("取消", null)
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
					}
				})
				.show();
	}
}
