package app.battery.ble;

import com.google.gson.Gson;

/**
 * JSON text of objects the settings store keeps as strings.
 */
public class JsonHelper {

    /**
     * One shared Gson instance; Gson is thread-safe and holds no state between calls.
     */
    public static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
