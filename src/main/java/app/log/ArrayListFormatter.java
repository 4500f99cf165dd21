/*
 * Formats an ArrayList for the log helper by wrapping the list's own toString in a fixed ALog
 * label.
 */
package app.log;

import app.util.LogHelper;

import com.priletro.battery.MyApplication;

import java.util.ArrayList;

public class ArrayListFormatter implements LogHelper.Formatter<ArrayList> {

    public final MyApplication application;

    public ArrayListFormatter(MyApplication application) {
        this.application = application;
    }

    /**
     * A null list throws NullPointerException.
     */
    @Override
    public String format(ArrayList object) {
        return "ALog Formatter ArrayList { " + object.toString() + " }";
    }
}
