/*
 * All three format overloads end in the BigDecimal one, which rounds to two places half-up, strips
 * trailing zeros and prints without an exponent. Null or blank input gives 0, and text that isn't
 * a number comes back unchanged.
 */
package core.common.lib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price and number text: at most two decimals, no trailing zeros ("12.5", "3", "0.08").
 * One class for every formatter form the code calls (PriceUtil.format/add, NumberUtils.format,
 * the former Logger2.format).
 */
public class PriceUtil {

    public static String format(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 instead of becoming
        // its long binary expansion.
        return format(BigDecimal.valueOf(value));
    }

    public static String format(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0";
        }
        try {
            return format(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String format(BigDecimal value) {
        if (value == null) {
            return "0";
        }
        // 2.005 rounds to 2.01, and 12.50 strips to 12.5. Stripping 100.00 gives 1E+2, which
        // toPlainString prints as 100.
        BigDecimal scaled = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // This catches every zero, including small negatives: -0.004 rounds to zero and prints as
        // 0, not 0.00.
        if (scaled.signum() == 0) {
            return "0";
        }
        return scaled.toPlainString();
    }

    /** Exact sum of two amounts, formatted. */
    public static String add(double a, double b) {
        // Adding as BigDecimal avoids double error: add(0.1, 0.2) gives 0.3, while 0.1 + 0.2 in
        // double is 0.30000000000000004.
        return format(BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)));
    }
}
