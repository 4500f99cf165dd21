package app.battery.core.ui.belgium.listener;

import android.content.Intent;

import app.battery.ble.PermissionHelper;
import app.battery.ble.ToastHelper;

import com.priletro.battery.ui.Belgium.fragment.BelgiumBatteryFm;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.List;

/**
 * Camera permission answer for the QR icon: granted opens the scanner, whose result comes back to
 * BelgiumBatteryFm.onActivityResult; refused shows a toast.
 */
public class QrScanListener implements PermissionHelper.PermissionCallback {

    /**
     * Must match the request code BelgiumBatteryFm.onActivityResult checks for the scan result.
     */
    public static final int REQUEST_SCAN = 1;

    public final BelgiumBatteryFm fragment;

    public QrScanListener(BelgiumBatteryFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<String> refused) {
        ToastHelper.show("Camera permission refused");
    }

    @Override
    public void onResult() {
        // Started from the fragment, not the activity, so the result comes back to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CaptureActivity.class), REQUEST_SCAN);
    }
}
