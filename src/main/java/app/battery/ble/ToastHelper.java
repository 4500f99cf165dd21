/*
 * Shows short, centred toasts through one Toast built lazily on the application context. A new
 * message replaces the text of that toast instead of queuing another; exceptions are only printed.
 */
package app.battery.ble;

import android.view.Gravity;
import android.widget.Toast;

import com.priletro.battery.MyApplication;

public class ToastHelper {

    public static Toast toast;

    public static void show(String s) {
        try {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getInstance(),s,Toast.LENGTH_SHORT);
            }
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setText(s);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
