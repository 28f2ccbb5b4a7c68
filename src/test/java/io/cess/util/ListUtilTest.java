package io.cess.util;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Merging a page into a list: equal items replaced in place, new ones appended, also onto itself. */
public class ListUtilTest {

    @Test
    public void mergesByEqualityAndToleratesTheSameList() {
        List<String> dest = new ArrayList<>(Arrays.asList("a1", "b1"));
        ListUtil.add(dest, Arrays.asList("b2", "c1"), (existing, incoming) -> existing.charAt(0) == incoming.charAt(0));
        assertEquals(Arrays.asList("a1", "b2", "c1"), dest);

        ListUtil.add(dest, dest, (existing, incoming) -> existing.charAt(0) == incoming.charAt(0));
        assertEquals(Arrays.asList("a1", "b2", "c1"), dest);
    }
}
