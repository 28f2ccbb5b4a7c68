package info.zalvevan.fbsp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money ratios.
 */
public class ArithUtile {

    /**
     * v1 / v2 worked out in decimal and rounded half up to scale places: 2500 / 10000 at scale 4
     * gives 0.25. Throws when scale is negative or v2 is 0, since there is no share of nothing.
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        if (v2 == 0) {
            throw new IllegalAccessException("除数不能为0");
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
