/*
 * Adds a timestamp to each message and writes it to the shared log. When AppConfig.logToBus is
 * set, it can also post the message as event code 16 on the event bus.
 */
package app.battery.ble;

import app.event.EventMessage;
import app.logging.LogManager;

public class AppLogger {

    public static boolean enabled = true;

    public static void logInfo(String msg) {
        if (enabled) {
            LogManager.log(new Object[]{TimeUtil.currentTimestamp() + "  " + msg});
        }
    }


    public static void logAndPublish(String msg) {
        if (enabled) {
            LogManager.log(new Object[]{TimeUtil.currentTimestamp() + "  " + msg});
            publishToBus(msg);
        }
    }

    /**
     * This checks only logToBus and ignores enabled, so a direct call still publishes while
     * enabled is false.
     */
    public static void publishToBus(String msg) {
        if (AppConfig.logToBus) EventBusHelper.postEvent(new EventMessage(16, msg));
    }
}
