package app.battery.ble;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Asks for the permissions the screens need before they scan for batteries or open the scanner.
 */
public class ActivityHelper {

    /**
     * Asks for the permissions a BLE scan needs (location, and from Android 12 the Bluetooth scan and
     * connect permissions); the callback hears onConnected when all are granted.
     */
    public static void register(Context context, final ConnectCallback callback) {
        String[] permissions = Build.VERSION.SDK_INT >= 31
                ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        PermissionHelper.request(context, new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(List<String> refused) {
                callback.onFailed(refused);
            }

            @Override
            public void onResult() {
                callback.onConnected();
            }
        }, permissions);
    }

    /**
     * Asks for the camera; the callback opens the scanner when it is granted.
     */
    public static void openQrScan(Context context, PermissionHelper.PermissionCallback callback) {
        PermissionHelper.request(context, callback, Manifest.permission.CAMERA);
    }

    public interface ConnectCallback {
        /** Some BLE permissions were refused; they are listed. */
        void onFailed(List<String> refused);

        void onConnected();
    }
}
