/*
 * Parses a frame of per-cell voltages into a list of volt strings and computes their average.
 * getBatteryVoltageBean fills list from the hex frame, and getAverageVoltage reads the same list
 * back.
 */
package com.priletro.battery.bean;

import app.battery.ble.AppLogger;
import app.battery.ble.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatteryVoltageBean implements Serializable {
    public List<String> list = new ArrayList<>();

    /**
     * return conversion to BatteryVoltageBean class
     */
    public static BatteryVoltageBean getBatteryVoltageBean(String frame) {
        BatteryVoltageBean batteryVoltageBean = new BatteryVoltageBean();

        int length = frame.length();
        // Drops the first eight and last six characters, so the frame needs at least 14
        // characters. The rest is read as four-digit hex groups in thousandths of a volt, for
        // example "0CE4" = 3300 → 3.3. A trailing group shorter than four digits is ignored.
        String cellHex = frame.substring(8, length - 6);
        batteryVoltageBean.getList().clear();
        for (int i = 0; i < cellHex.length() / 4; i++) {
            int index = i * 4;
            double voltage = NumberUtil.hexToLong(cellHex.substring(index, index + 4)) / 1000.0;
            batteryVoltageBean.getList().add(voltage + "");
            AppLogger.logInfo("电压" + i + "  -->" + batteryVoltageBean.getList().get(i));
        }
        return batteryVoltageBean;
    }

    /**
     * Get Average Voltage
     */
    public String getAverageVoltage() {
        double count = 0.0;
        try {
            for (int i = 0; i < list.size(); i++) {
                count += Double.parseDouble(list.get(i));
            }
            count = count / list.size();
            return NumberUtil.roundTo(4, count) + "V";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "0V";
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
