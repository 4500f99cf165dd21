/*
 * Formats the current local time with the shared datePattern, for use as a log-line prefix.
 */
package app.battery.ble;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String datePattern = "yyyy-MM-dd HH:mm:ss";

    public static String currentTimestamp() {
        Date date = new Date();
        // Building a new formatter on each call avoids sharing SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
        return dateFormat.format(date);
    }
}
