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
     * connect permissions); the callback hears onGranted when all are granted.
     */
    public static void requestBlePermissions(Context context, final BlePermissionCallback callback) {
        // From API 31 (Android 12) BLE scanning also needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT;
        // below that only the location pair is asked for.
        String[] permissions = Build.VERSION.SDK_INT >= 31
                ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Adapts the generic permission answer to BlePermissionCallback: the refused list goes to
        // onRefused, all granted goes to onGranted.
        PermissionHelper.request(context, new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(List<String> refused) {
                callback.onRefused(refused);
            }

            @Override
            public void onResult() {
                callback.onGranted();
            }
        }, permissions);
    }

    /**
     * Asks for the camera; the callback opens the scanner when it is granted.
     */
    public static void openQrScan(Context context, PermissionHelper.PermissionCallback callback) {
        // The callback gets PermissionCallback's two onResult calls directly.
        PermissionHelper.request(context, callback, Manifest.permission.CAMERA);
    }

    public interface BlePermissionCallback {
        /** Some BLE permissions were refused; they are listed. */
        void onRefused(List<String> refused);

        void onGranted();
    }
}
