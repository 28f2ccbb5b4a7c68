package info.zalvevan.fbsp.utils.glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * The processor's GlideApp runs through the app's module and hands out the app's own
 * GlideRequests (src/main), whose loads are the processor's GlideRequest.
 */
@RunWith(RobolectricTestRunner.class)
public class GlideAppTest {

    @Test
    public void generatedApiIsJoined() {
        GlideRequests requests = GlideApp.with(RuntimeEnvironment.getApplication());
        assertTrue(requests.load("a.png") instanceof GlideRequest);
    }
}
