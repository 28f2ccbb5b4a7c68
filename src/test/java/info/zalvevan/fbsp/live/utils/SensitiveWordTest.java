package info.zalvevan.fbsp.live.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Chat text has each sensitive word masked character by character, the rest kept. */
@RunWith(RobolectricTestRunner.class)
public class SensitiveWordTest {

    @Test
    public void masksTheListedWordsOnly() {
        SensitiveWord sw = SensitiveWord.getInstance(RuntimeEnvironment.getApplication());
        sw.InitializationWork();

        assertEquals("主播***私下聊，****吧", sw.filterInfo("主播加微信私下聊，私下交易吧"));
        assertEquals("这件翡翠有证书吗", sw.filterInfo("这件翡翠有证书吗"));
    }
}
