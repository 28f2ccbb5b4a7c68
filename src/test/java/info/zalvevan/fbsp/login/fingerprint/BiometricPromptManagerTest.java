/*
 * Robolectric tests that change what the shadowed fingerprint and keyguard services answer, then
 * check what BiometricPromptManager reports and which callbacks it makes. setUp builds a resumed
 * activity and keeps the shadows of its two services, and both tests set these before asking the
 * manager. The first test switches the conditions one at a time on a single manager. The second
 * starts an authentication with a callback that records each outcome, then feeds it a failed match
 * followed by a successful one.
 */
package info.zalvevan.fbsp.login.fingerprint;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fingerprint login's checks (hardware, enrolled finger, lock screen) and its outcomes. */
@RunWith(RobolectricTestRunner.class)
public class BiometricPromptManagerTest {

    private Activity activity;
    /**
     * Shadows of the activity's own system services: setting them changes what the real managers
     * return.
     */
    private ShadowFingerprintManager fingerprint;
    private ShadowKeyguardManager keyguard;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        fingerprint = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        keyguard = shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE));
    }

    @Test
    public void eachConditionIsReported() {
        // One manager is asked after each change, so the assertions expect every query to read the
        // services' current state, not values taken when from built it.
        BiometricPromptManager manager = BiometricPromptManager.from(activity);
        fingerprint.setIsHardwareDetected(false);
        assertFalse(manager.isHardwareDetected());
        assertFalse(manager.isBiometricPromptEnable());

        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(0);
        assertTrue(manager.isHardwareDetected());
        assertFalse(manager.hasEnrolledFingerprints());

        fingerprint.setDefaultFingerprints(1);
        keyguard.setIsKeyguardSecure(false);
        assertTrue(manager.hasEnrolledFingerprints());
        assertFalse(manager.isKeyguardSecure());
        // Hardware and a finger are present but the lock screen is not secure, and the prompt is
        // still expected to be off: it needs all three.
        assertFalse(manager.isBiometricPromptEnable());

        keyguard.setIsKeyguardSecure(true);
        assertTrue(manager.isBiometricPromptEnable());
    }

    @Test
    public void unknownFingerThenKnownFinger() {
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
        keyguard.setIsKeyguardSecure(true);
        // Records the callbacks in the order they arrive.
        final List<String> outcomes = new ArrayList<>();
        BiometricPromptManager.from(activity).authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
            @Override
            public void onUsePassword() {
                outcomes.add("password");
            }

            @Override
            public void onSucceeded() {
                outcomes.add("succeeded");
            }

            @Override
            public void onFailed() {
                outcomes.add("failed");
            }

            @Override
            public void onError(int code, String reason) {
                outcomes.add("error");
            }

            @Override
            public void onCancel() {
                outcomes.add("cancel");
            }
        });

        fingerprint.authenticationFails();
        fingerprint.authenticationSucceeds();

        // Exactly two outcomes: the failed match does not end the attempt, and no error, cancel or
        // password callback is made.
        assertEquals(2, outcomes.size());
        assertEquals("failed", outcomes.get(0));
        assertEquals("succeeded", outcomes.get(1));
    }
}
