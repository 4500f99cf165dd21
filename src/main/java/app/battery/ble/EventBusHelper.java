/*
 * Thin wrappers around the default EventBus that these classes use to post status events and to
 * register subscribers.
 */
package app.battery.ble;

import app.event.EventMessage;
import app.event.ListEventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void unregisterIfNeeded(Object o) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(o)) {
            eventBus.unregister(o);
        }
    }

    public static void registerIfNeeded(Object o) {
        EventBus eventBus = EventBus.getDefault();
        // The isRegistered check avoids the exception EventBus throws when the same object is
        // registered twice.
        if (!eventBus.isRegistered(o)) {
            eventBus.register(o);
        }
    }

    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    public static void postEvent(ListEventMessage message) {
        EventBus.getDefault().post(message);
    }

    public static void postEvent(EventMessage message) {
        EventBus.getDefault().post(message);
    }

    /**
     * EventBus keeps the latest sticky event of each type and delivers it to subscribers that
     * register later, until removeAllStickyEvents clears it.
     */
    public static void postSticky(EventMessage message) {
        EventBus.getDefault().postSticky(message);
    }
}
