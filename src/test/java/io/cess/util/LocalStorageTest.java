/*
 * Robolectric test of LocalStorage. Each test starts with init on the test application. The test
 * writes a string, a bean, a list and a boolean, then calls init again. It reads each value back
 * through the untyped getter, the class-typed getter and the generic-typed getter. Last, it writes
 * null and checks that the key then reads as null.
 */
package io.cess.util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Strings are kept raw, other values as JSON, and both survive a new start of the store. */
@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {

    /**
     * A bean with one property. It is written through setItem and read back as JSON, so its name
     * must survive the round trip.
     */
    public static class Store {
        private String storeName;

        public String getStoreName() { return storeName; }
        public void setStoreName(String storeName) { this.storeName = storeName; }
    }

    @Before
    public void setUp() {
        LocalStorage.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesSurviveANewReadOfTheStore() {
        Store store = new Store();
        store.setStoreName("朝阳体验店");
        LocalStorage.setItem("storeId", "3001");
        LocalStorage.setItem("bean", store);
        LocalStorage.setItem("history", new ArrayList<>(Arrays.asList("茶", "坚果")));
        LocalStorage.setItem("isFirstUser", true);

        // Calling init a second time, as a new start of the app would, means the asserts below
        // read what setItem stored, not only what one init saw.
        LocalStorage.init(RuntimeEnvironment.getApplication());

        assertEquals("3001", LocalStorage.getItem("storeId"));
        assertEquals("3001", LocalStorage.getItem("storeId", String.class));
        // The untyped getter returns the stored text, which for a bean is its JSON, so the test
        // deserializes it itself.
        assertEquals("朝阳体验店", JsonUtil.deserialize(LocalStorage.getItem("bean"), Store.class).getStoreName());
        // GeneralType(ArrayList.class, String.class) describes ArrayList<String>, which a plain
        // Class argument cannot express.
        List<String> history = LocalStorage.getItem("history", new GeneralType(ArrayList.class, String.class));
        assertEquals(Arrays.asList("茶", "坚果"), history);
        // The default passed is false, so a true result can only come from the value stored before
        // the second init.
        assertTrue(LocalStorage.getItem("isFirstUser", false));

        LocalStorage.setItem("history", null);
        assertNull(LocalStorage.getItem("history"));
    }
}
