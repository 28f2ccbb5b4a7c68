package info.zalvevan.fbsp.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Commission shares are worked out in decimal, and a zero total is refused. */
public class ArithUtileTest {

    @Test
    public void divisionIsDecimalAndRounded() throws Exception {
        assertEquals(0.25, ArithUtile.div(2500, 10000, 4), 0);
        assertEquals(3.0, ArithUtile.div(0.3, 0.1, 4), 0);
        assertEquals(0.3333, ArithUtile.div(1, 3, 4), 0);
        assertEquals(0.6667, ArithUtile.div(2, 3, 4), 0);
    }

    @Test
    public void zeroTotalThrows() {
        try {
            ArithUtile.div(0, 0, 4);
            fail();
        } catch (IllegalAccessException expected) {
            // the screen keeps the shares it had
        }
    }
}
