package app.battery.ble;

import app.event.EventMessage;
import app.event.ListEventMessage;

public class EventBusHelper {

    /**
     * Checks registration before unregistering, so calling this twice has no effect the second
     * time.
     */
    public static void unregisterIfNeeded(Object o) {
        e.a.b.e_2 eventBus = e.a.b.e_2.a();
        if (eventBus.a(o)) {
            eventBus.e(o);
        }
    }

    /**
     * Checks registration before registering, so the same subscriber is never added twice.
     */
    public static void registerIfNeeded(Object o) {
        e.a.b.e_2 eventBus = e.a.b.e_2.a();
        if (!eventBus.a(o)) {
            eventBus.d(o);
        }
    }

    public static void unregisterAll() {
        e.a.b.e_2 eventBus = e.a.b.e_2.a();
        eventBus.e();
    }

    public static void postEvent(ListEventMessage message) {
        e.a.b.e_2.a().b(message);
    }

    public static void postEvent(EventMessage message) {
        e.a.b.e_2.a().b(message);
    }

    /**
     * Sticky events stay on the bus for subscribers that register later.
     */
    public static void postSticky(EventMessage message) {
        e.a.b.e_2.a().c(message);
    }
}
