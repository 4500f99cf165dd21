/* Stand-in for the asking side of the same runtime-permission library (real name unknown): checks each
 * permission with ContextCompat.checkSelfPermission; the ones not granted are asked for from a headless
 * fragment (Fragment.requestPermissions, which goes through ActivityCompat.requestPermissions), whose
 * result is handed to the b_2 callback. So the host's grants decide (in tests, Robolectric's). */
package b.l.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1;
    private b_2 callback;

    public static void request(Context context, String[] permissions, b_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.a();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        // Kept across configuration changes, so the callback is still there when the answer comes.
        fragment.setRetainInstance(true);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        if (callback == null) return;
        if (refused.isEmpty()) callback.a();
        else callback.a(refused);
    }
}
