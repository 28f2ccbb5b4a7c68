/*
 * Starts biometric authentication, which the signal can cancel, reporting outcomes to the
 * callback.
 */
package info.zalvevan.fbsp.login.fingerprint;

import android.os.CancellationSignal;
import android.support.annotation.NonNull;

/**
 * 生物认证接口
 */
interface IBiometricPromptImpl {
    void authenticate(@NonNull CancellationSignal cancel, @NonNull BiometricPromptManager.OnBiometricIdentifyCallback callback);
}
