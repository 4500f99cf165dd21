/*
 * fastble notify callback that turns the battery's notification packets into parsed beans. Packets
 * are hex-encoded and routed by prefix: dd0400 starts a voltage reply and dd0300 starts a
 * basic-info reply. Each reply may be split across two packets, which are joined in
 * BleController's buffers. Finished replies are parsed, stored on BleController and posted on the
 * event bus. A successful subscribe marks notifyOpened and at once asks for basic info, which
 * starts the reply flow.
 */
package app.battery.ble;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.priletro.battery.MyApplication;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.BatteryVoltageBean;

import app.event.EventMessage;

public final class NotifyCallback extends BleNotifyCallback {

    public final String notifyServiceUUID;
    public final String notifyCharaUUID;

    public NotifyCallback(String notifyServiceUUID, String notifyCharaUUID) {
        this.notifyServiceUUID = notifyServiceUUID;
        this.notifyCharaUUID = notifyCharaUUID;
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        BleController.notifyOpened = false;
        AppLogger.logAndPublish("打开广播--->操作失败-->\n-->" + exception.toString());
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Lowercase hex with no spaces, which is why the prefixes below are lowercase.
        String response = HexUtil.formatHexString(data, false);
        AppLogger.logInfo("打开广播后，设备发过来的数据-->" + response);
        AppLogger.publishToBus("打开广播后，设备发过来的数据-->" + response);
        if (response.startsWith("dd0400")) {
            BleController.getVoltageBuffer().setLength(0);
            AppLogger.logInfo("电池电压信息-->" + response);
            AppLogger.publishToBus("打开广播后--->设备发过来的电池电压信息-->\n" + response);
            // A 20-byte head is kept until the next packet completes it. A shorter dd0400 packet
            // is the whole reply and is parsed at once.
            if (data.length == 20) {
                BleController.getVoltageBuffer().append(response);
                return;
            }
            BleController.voltageInfo = BatteryVoltageBean.getBatteryVoltageBean(response);
            EventBusHelper.postEvent(new EventMessage(8, BleController.voltageInfo));
        } else if (BleController.getVoltageBuffer().length() > 0) {
            BleController.getVoltageBuffer().append(response);
            BleController.voltageInfo = BatteryVoltageBean.getBatteryVoltageBean(BleController.getVoltageBuffer().toString());
            EventBusHelper.postEvent(new EventMessage(8, BleController.voltageInfo));
            BleController.getVoltageBuffer().setLength(0);
        } else if (response.startsWith("dd0300")) {
            BleController.getBasicBuffer().setLength(0);
            BleController.getBasicBuffer().append(response);
        } else if (BleController.getBasicBuffer().length() > 0) {
            BleController.getBasicBuffer().append(response);
            AppLogger.logInfo("电池基本信息-->" + BleController.getBasicBuffer().toString());
            AppLogger.publishToBus("打开广播后--->设备发过来的电池基本信息-->\n" + BleController.getBasicBuffer().toString());
            BleController.detailInfo = BatteryDetailBean.getBatteryDetailBean(BleController.getBasicBuffer().toString());
            // getDevice() returns BleController's connectedDevice, which must still be set when
            // the reply completes.
            BleController.detailInfo.setMac(BleController.getDevice().getMac());
            // When the app is not active, the bean is posted sticky as code 6 so a subscriber
            // registering later still gets it; otherwise it goes out as a plain code 7 event.
            if (!MyApplication.getInstance().active) {
                AppLogger.logInfo("canClickTab-->CODE_BATTERY_FM_SELECT_2_TAB--->" + MyApplication.getInstance().active);
                EventBusHelper.postSticky(new EventMessage(6, BleController.detailInfo));
            } else {
                EventBusHelper.postEvent(new EventMessage(7, BleController.detailInfo));
            }
            BleController.getBasicBuffer().setLength(0);
        }
    }

    @Override
    public void onNotifySuccess() {
        AppLogger.logInfo("打开广播操作成功--->" + notifyServiceUUID + "  " + notifyCharaUUID);
        AppLogger.publishToBus("打开广播--->操作成功-->\nnotifyServiceUUID-->" + notifyServiceUUID + "\nnotifyCharaUUID\n " + notifyCharaUUID);
        BleController.notifyOpened = true;
        try {
            // Blocks the thread delivering this callback for 500 ms before the first request is
            // written.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BleController.requestBasicInfo();
    }
}
