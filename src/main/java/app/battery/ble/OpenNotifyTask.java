/*
 * Runnable that ConnectCallback posts 500 ms after a connect. Running it opens notifications on
 * BleController's configured service and characteristic.
 */
package app.battery.ble;

public class OpenNotifyTask implements Runnable {

    public final ConnectCallback parent;

    public OpenNotifyTask(ConnectCallback parent) {
        this.parent = parent;
    }


    @Override
    public void run() {
        BleController.openNotify(BleController.getNotifyService(), BleController.getNotifyChar());
    }
}
