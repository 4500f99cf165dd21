/*
 * Receives the result of enabling notifications and the packets that follow, and puts back
 * together battery frames that arrive split. A successful enable waits, then asks for basic info.
 * Each packet is turned into hex text and routed by its prefix into one of two buffers kept on
 * BluetoothKit: voltage frames (dd0400) or basic-info frames (dd0300). A completed frame is parsed
 * into a bean, stored on both BluetoothKit and BleController, and posted on the event bus.
 */
package app.battery.ble;

import com.priletro.battery.MyApplication;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.BatteryVoltageBean;

import app.event.EventMessage;

import java.util.UUID;

/**
 * 描述: 蓝牙通知监听
 */
public final class BleNotifyListener implements com.inuker.bluetooth.library.connect.response.BleNotifyResponse {

    @Override
    public void onResponse(int code) {
        if (code == 0) {
            AppLogger.logAndPublish("BluetoothKit-->打开广播操作成功");
            BleController.notifyOpened = true;
            try {
                // Blocks the callback thread for 500 ms before the first request; an interrupt
                // only cuts the wait short.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            BluetoothKit.requestBasicInfo();
        } else {
            BleController.notifyOpened = false;
            AppLogger.logAndPublish("BluetoothKit-->打开广播操作失败");
        }
    }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        String response = com.clj.fastble.utils.HexUtil.formatHexString(value, false);
        AppLogger.logAndPublish("BluetoothKit-->打开广播后，设备发过来的数据-->" + response);
        // A new voltage frame throws away any half-built one first.
        if (response.startsWith("dd0400")) {
            BluetoothKit.getVoltageBuffer().setLength(0);
            AppLogger.logAndPublish("BluetoothKit-->打开广播后--->设备发过来的电池电压信息-->\n" + response);
            // A 20-byte packet is taken as the first half of a split frame and buffered until the
            // next packet arrives; a packet of any other length is parsed at once.
            if (value.length == 0x14) {
                BluetoothKit.getVoltageBuffer().append(response);
            } else {
                BleController.voltageInfo = BluetoothKit.voltageInfo = BatteryVoltageBean.getBatteryVoltageBean(response);
                EventBusHelper.postEvent(new EventMessage(8, BluetoothKit.voltageInfo));
            }
        } else if (BluetoothKit.getVoltageBuffer().length() > 0) {
            BluetoothKit.getVoltageBuffer().append(response);
            BleController.voltageInfo = BluetoothKit.voltageInfo = BatteryVoltageBean.getBatteryVoltageBean(BluetoothKit.getVoltageBuffer().toString());
            EventBusHelper.postEvent(new EventMessage(8, BluetoothKit.voltageInfo));
            BluetoothKit.getVoltageBuffer().setLength(0);
        } else {
            // Basic-info frames are always taken to span exactly two packets: the dd0300 packet
            // starts the buffer and the next packet completes and parses it.
            if (response.startsWith("dd0300")) {

                BluetoothKit.getBasicBuffer().setLength(0);
                BluetoothKit.getBasicBuffer().append(response);
            } else if (BluetoothKit.getBasicBuffer().length() > 0) {
                BluetoothKit.getBasicBuffer().append(response);
                AppLogger.logAndPublish("BluetoothKit-->打开广播后--->设备发过来的电池基本信息-->\n" + BluetoothKit.getBasicBuffer().toString());
                // Also kept on BleController, whose last reading the "my" pages read when they open.
                BleController.detailInfo = BluetoothKit.detailInfo = BatteryDetailBean.getBatteryDetailBean(BluetoothKit.getBasicBuffer().toString());
                BluetoothKit.detailInfo.setMac(BluetoothKit.getConnectedMac());
                // When the app is not active the bean is posted as a sticky event 6, so a
                // subscriber that registers later still gets the last reading; otherwise it goes
                // out as a plain event 7.
                if (!MyApplication.getInstance().active) {
                    AppLogger.logInfo("canClickTab-->CODE_BATTERY_FM_SELECT_2_TAB--->" + MyApplication.getInstance().active);
                    EventBusHelper.postSticky(new EventMessage(6, BluetoothKit.detailInfo));
                } else {
                    EventBusHelper.postEvent(new EventMessage(7, BluetoothKit.detailInfo));
                }

                BluetoothKit.getBasicBuffer().setLength(0);
            }
        }

    }

}
