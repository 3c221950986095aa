/*
 * Decimal arithmetic through BigDecimal that returns plain-notation strings rounded half up, so a
 * ratio and its percentage come out without float error.
 */
package beauty.head.make.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {

    /** a / b to ten decimals, e.g. divide(25, 125) is "0.2000000000". */
    public static String divide(int a, int b) {
        // A b of zero makes BigDecimal.divide throw ArithmeticException instead of returning a
        // string.
        return new BigDecimal(a).divide(new BigDecimal(b), 10, RoundingMode.HALF_UP).toPlainString();
    }

    /** a * b rounded to scale decimals, e.g. multiply("0.2", "100", 0) is "20". */
    public static String multiply(String a, String b, int scale) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
