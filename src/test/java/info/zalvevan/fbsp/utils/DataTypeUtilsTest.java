package info.zalvevan.fbsp.utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the screens count as an empty reply: nothing, or a text, list, map or array without entries. */
public class DataTypeUtilsTest {

    @Test
    public void emptiness() {
        assertTrue(DataTypeUtils.isEmpty(null));
        assertTrue(DataTypeUtils.isEmpty(""));
        assertTrue(DataTypeUtils.isEmpty(new ArrayList<String>()));
        assertTrue(DataTypeUtils.isEmpty(new HashMap<String, Boolean>()));
        assertTrue(DataTypeUtils.isEmpty(new String[0]));

        assertFalse(DataTypeUtils.isEmpty(" "));
        assertFalse(DataTypeUtils.isEmpty(Collections.singletonList("a")));
        assertFalse(DataTypeUtils.isEmpty("a,b".split(",")));
        assertFalse(DataTypeUtils.isEmpty(new Object()));
    }
}
