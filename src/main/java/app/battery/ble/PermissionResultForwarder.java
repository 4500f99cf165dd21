/*
 * Adapter passing both b.l.a.b_2 callbacks to a PermissionHelper.PermissionCallback. The list
 * overload goes to onResult(refused) and the no-argument one to onResult(). A null callback
 * ignores both.
 */
package app.battery.ble;

import java.util.List;

public final class PermissionResultForwarder implements b.l.a.b_2 {
    public final PermissionHelper.PermissionCallback callback;

    public PermissionResultForwarder(PermissionHelper.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(List<String> refused) {
        if (this.callback != null) this.callback.onResult(refused);
    }

    @Override
    public void a() {
        if (this.callback != null) this.callback.onResult();
    }
}
