package info.zalvevan.fbsp.login.fingerprint;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.annotation.NonNull;

/**
 * Fingerprint check through the platform's fingerprint service (API 23 and up). The caller first
 * asks whether the phone can do it at all (hardware, an enrolled finger, a secure lock screen),
 * then starts a check whose outcome arrives on an {@link OnBiometricIdentifyCallback}.
 */
public class BiometricPromptManager {

    private final Activity mActivity;
    private final IBiometricPromptImpl mImpl;
    private CancellationSignal mCancel;

    private BiometricPromptManager(Activity activity) {
        mActivity = activity;
        mImpl = new FingerprintPrompt(activity);
    }

    public static BiometricPromptManager from(Activity activity) {
        return new BiometricPromptManager(activity);
    }

    /** Outcome of one check. */
    public interface OnBiometricIdentifyCallback {
        /** The user chose to log in with the password instead. */
        void onUsePassword();

        void onSucceeded();

        /** A finger was read but not recognised; the check goes on. */
        void onFailed();

        /** The check ended with an error from the fingerprint service (e.g. too many tries). */
        void onError(int code, String reason);

        /** The check was cancelled before a result. */
        void onCancel();
    }

    public boolean isHardwareDetected() {
        FingerprintManager fm = fingerprintManager(mActivity);
        return fm != null && hardware(fm);
    }

    public boolean hasEnrolledFingerprints() {
        FingerprintManager fm = fingerprintManager(mActivity);
        return fm != null && enrolled(fm);
    }

    public boolean isKeyguardSecure() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardSecure();
    }

    /** True when a check can be started: every condition above holds. */
    public boolean isBiometricPromptEnable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isHardwareDetected()
                && hasEnrolledFingerprints() && isKeyguardSecure();
    }

    /** Starts a check; a check still running is cancelled first. */
    public void authenticate(@NonNull OnBiometricIdentifyCallback callback) {
        if (mCancel != null && !mCancel.isCanceled()) {
            mCancel.cancel();
        }
        mCancel = new CancellationSignal();
        mImpl.authenticate(mCancel, callback);
    }

    private static FingerprintManager fingerprintManager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean hardware(FingerprintManager fm) {
        return fm.isHardwareDetected();
    }

    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean enrolled(FingerprintManager fm) {
        return fm.hasEnrolledFingerprints();
    }

    /**
     * Listens on the fingerprint service while a small dialog asks for a finger. The dialog's
     * button switches to the password; closing the dialog cancels the check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static class FingerprintPrompt implements IBiometricPromptImpl {

        private final Activity mActivity;

        FingerprintPrompt(Activity activity) {
            mActivity = activity;
        }

        @SuppressLint("MissingPermission")
        @Override
        public void authenticate(@NonNull final CancellationSignal cancel, @NonNull final OnBiometricIdentifyCallback callback) {
            FingerprintManager fm = fingerprintManager(mActivity);
            if (fm == null) {
                callback.onError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "指纹不可用");
                return;
            }
            // Set once an outcome has been reported, so the service's own cancel notice that may
            // follow is not reported a second time.
            final boolean[] done = {false};
            final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setTitle("指纹登录")
                    .setMessage("请验证已有手机指纹")
                    .setNegativeButton("使用密码", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (!done[0]) {
                                done[0] = true;
                                cancel.cancel();
                                callback.onUsePassword();
                            }
                        }
                    })
                    .create();
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (!done[0]) {
                        done[0] = true;
                        cancel.cancel();
                        callback.onCancel();
                    }
                }
            });
            fm.authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    if (done[0]) {
                        return;
                    }
                    done[0] = true;
                    dialog.dismiss();
                    callback.onSucceeded();
                }

                @Override
                public void onAuthenticationFailed() {
                    if (!done[0]) {
                        callback.onFailed();
                    }
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    if (done[0]) {
                        return;
                    }
                    done[0] = true;
                    dialog.dismiss();
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onError(errorCode, errString == null ? null : errString.toString());
                    }
                }
            }, null);
            if (!mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }
}
