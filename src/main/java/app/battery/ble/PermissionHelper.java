package app.battery.ble;

import android.content.Context;

import b.l.a.PermissionFragment;

import java.util.List;

/**
 * Asks for runtime permissions through the permission library; the answer reaches the callback
 * through PermissionResultForwarder. The context must be a FragmentActivity when something is still
 * to be asked.
 */
public class PermissionHelper {

    public static void request(Context context, PermissionCallback callback, String... permissions) {
        // The forwarder wraps the callback so the library's answer is turned into one of the two
        // onResult calls.
        PermissionFragment.request(context, permissions, new PermissionResultForwarder(callback));
    }

    public interface PermissionCallback {
        /** Some permissions were refused; they are listed. */
        void onResult(List<String> refused);

        /** Every permission asked for is granted. */
        void onResult();
    }
}
