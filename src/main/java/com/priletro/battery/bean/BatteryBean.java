/*
 * Holds one Bluetooth device as seen in a scan: its name, MAC address, signal strength (rssi) and
 * the BleDevice handle. The constructor sets all four fields at once, and the getters return them
 * unchanged.
 */
package com.priletro.battery.bean;

import com.clj.fastble.data.BleDevice;

import java.io.Serializable;

/**
 * define the basic data structure of the Bluetooth class
 */
public class BatteryBean implements Serializable {
    public String name;
    public String mac;
    public int rssi;
    public BleDevice bleDevice;

    public BatteryBean(String name, String mac, int rssi, BleDevice bleDevice) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
        this.bleDevice = bleDevice;
    }


    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }
}
