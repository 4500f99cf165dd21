package app.util;

/**
 * Types shared by the app's logging; LogManager uses a Formatter for arguments of its type.
 */
public class LogHelper {

    /**
     * Turns one logged argument of type T into its log text.
     */
    public interface Formatter<T> {
        /**
         * Returns the text that is logged for one argument of type T.
         */
        String format(T object);
    }
}
