/*
 * Rounding and hex-parsing helpers.
 */
package app.battery.ble;

import java.math.BigDecimal;

public class NumberUtil {

    public static double roundOneDecimal(double number) {
        return roundTo(1, number);
    }

    public static double roundTo(int decimalPlace, double number) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 rounds to 2.67 at two
        // places, not 2.68.
        BigDecimal bigDecimal = new BigDecimal(number);
        bigDecimal = bigDecimal.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    public static long hexToLong(String hexString) {
        return Long.parseLong(hexString, 16);
    }

    public static String hexToBinary(String hexString) {
        // Integer.parseInt rejects hex above 7fffffff, so "ffffffff" throws NumberFormatException.
        // "a" gives "1010".
        return Integer.toBinaryString(Integer.parseInt(hexString, 16));
    }
}
