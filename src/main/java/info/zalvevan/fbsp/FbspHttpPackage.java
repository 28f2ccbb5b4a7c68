/*
 * Shows a blocking progress dialog while an HTTP request of this package type runs, and an error
 * alert when it fails. setHttpUIInfo adds one listener to an HttpCommImpl. Its request callback
 * builds the dialog from the package's UIInfo and stores it on the package. The complete and fault
 * callbacks later dismiss that stored dialog through the shared static handler. A package needs
 * setContext with an Activity before it is sent, or no dialog or alert appears.
 */
package info.zalvevan.fbsp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpCommImpl;
import io.cess.comm.http.HttpPackage;
import io.cess.comm.http.HttpRequestListener;
import io.cess.core.Utils;
import io.cess.core.log.Log;

import java.util.List;

public class FbspHttpPackage<T> extends HttpPackage {
    /**
     * Holds the listener made by the latest setHttpUIInfo call; each call also adds its own new
     * listener to the given HttpCommImpl.
     */
    private static HttpRequestListener listener;
    /**
     * Created when the class loads, so it posts to the looper of the thread that first loads this
     * class. All dialog dismissing and error alerts run there.
     */
    private static Handler mHandler = new Handler();
    private Context mContext;
    /**
     * Supplies the dialog title and message and whether a failure raises an alert; replace or edit
     * it before sending to change them.
     */
    protected FbspHttpPackage.UIInfo mUIInfo = new FbspHttpPackage.UIInfo();
    /**
     * Set only by setContext; only Activity contexts get dialogs and alerts, and this is what lets
     * the callbacks cast mContext to Activity once mDialog is set.
     */
    private boolean mIsActivity = false;
    private ProgressDialog mDialog = null;

    public FbspHttpPackage() {

    }

    /**
     * Call before the package is sent, since the request callback reads both fields at that
     * moment.
     */
    public void setContext(Context context) {
        mContext = context;
        mIsActivity = context instanceof Activity;
    }

    public UIInfo getUIInfo() {
        return mUIInfo;
    }

    public void setUIInfo(UIInfo mUIInfo) {
        this.mUIInfo = mUIInfo;
    }

    /**
     * Must run before requests go through impl; packages of any other type pass through all three
     * callbacks untouched.
     */
    public static void setHttpUIInfo(HttpCommImpl impl) {
        listener = new HttpRequestListener(){
            public void request(HttpCommImpl impl, final HttpPackage hp) {
                if (!(hp instanceof FbspHttpPackage))
                    return;
                final FbspHttpPackage fhp = (FbspHttpPackage)hp;
                if (!fhp.mIsActivity)
                    return;
                if (!Utils.isAppRunningForeground(fhp.mContext))
                    return;
                if (fhp.mContext == null)
                    return;
                final ProgressDialog dialog = new ProgressDialog(fhp.mContext);
                dialog.setIndeterminate(true);
                dialog.setTitle(fhp.mUIInfo.title);
                dialog.setMessage(fhp.mUIInfo.info);
                // The user cannot dismiss it; it stays until requestComplete or requestFault
                // dismisses it.
                dialog.setCancelable(false);
                try {
                    if (!dialog.isShowing()){
                        if (fhp.mContext!=null)
                            dialog.show();
                    }
                } catch (Throwable e) {
                    // A failed show is only logged, so the request still goes ahead. mDialog is
                    // still set below and dismissed later.
                    Log.crash("http show dialog", io.cess.util.Utils.printStackTrace(e));
                }
                // Kept on the package itself so the completion or fault callback for this same
                // request finds the dialog to dismiss.
                fhp.mDialog = dialog;
            }

            @Override
            public void requestComplete(HttpCommImpl comm, HttpPackage hp, Object o, List<Error> errors) {
                final FbspHttpPackage hpack;
                if (!(hp instanceof FbspHttpPackage))
                    return;
                hpack= (FbspHttpPackage)hp;
                if ((hpack.mDialog != null)&&(hpack.mContext!=null)){
                    // Dismissing is posted to mHandler rather than done on the thread that delivers
                    // the callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A destroyed Activity has already taken the dialog's window away.
                            if (!((Activity) hpack.mContext).isDestroyed())
                                hpack.mDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void requestFault(final HttpCommImpl comm, HttpPackage hp, final Error error) {
                final FbspHttpPackage hpack;
                if (!(hp instanceof FbspHttpPackage))
                    return;
                hpack= (FbspHttpPackage)hp;
                // The alert is posted only when a dialog was created, so packages without an
                // Activity context, or ones for which request returned early, never show an error
                // alert.
                if (hpack.mDialog != null){
                    // The dialog is dismissed before the error alert is shown, both on the handler
                    // thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!((Activity) hpack.mContext).isDestroyed())
                                hpack.mDialog.dismiss();
                            showError(hpack,error);
                        }
                    });
                }
                // Code -2 is also written to the crash log with its stack trace, whether or not a
                // dialog existed.
                if (error.getCode()==-2)
                    Log.crash("android http",error.getStackTrace());
            }
        };
        impl.addHttpRequestListener(listener);
    }

    /**
     * Writes the code as hex of its absolute value, with a leading minus for negatives; past four
     * hex digits the two parts swap around an underscore. Example: 0x123456 formats as "123456",
     * so the text reads 0x56_1234, while 255 reads 0xff.
     */
    private static void showError(FbspHttpPackage fhp, Error error) {
        if (fhp.mUIInfo.showError&&fhp.mIsActivity) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("错误码：");
            if (error.getCode() < 0) {
                buffer.append("-");
            }
            buffer.append("0x");
            String code = String.format("%x", Math.abs(error.getCode()));
            if (code.length() > 4) {
                buffer.append(code.substring(4, code.length()));
                buffer.append("_").append(code.substring(0, 4));
            } else {
                buffer.append(code);
            }
            buffer.append("\n错误消息：");
            // A null or empty message shows a fixed placeholder; any other message gets an
            // exclamation mark appended.
            if (error.getMessage() == null || "".equals(error.getMessage())) {
                buffer.append("无");
            } else {
                buffer.append(error.getMessage());
                buffer.append("！");
            }
            // Runs on the handler's thread and uses the package context, which mIsActivity has
            // shown to be an Activity.
            new AlertDialog.Builder(fhp.mContext).setCancelable(true).setTitle("错误").setPositiveButton("确定", null).setMessage(buffer.toString()).create().show();
        }
    }
    /**
     * Inner, not static, so each instance belongs to a package; defaults are a loading message, an
     * empty title and error alerts on.
     */
    public class UIInfo {
        public String info = "数据加载中...";
        public String title = "";
        public boolean showError = true;//是否显示错误
    }
}
