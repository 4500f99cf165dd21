/*
 * Parses one battery status frame, given as a hex string, into readable string fields and stores
 * it as an ObjectBox entity. getBatteryDetailBean reads fixed character positions from the start
 * of the frame, plus one position counted from its end. It converts most of them to decimal, while
 * some are kept as raw hex. getProtectionOfStateStr turns the stored protection bits into a
 * localized message. BatteryDetailBeanCursor and BatteryDetailBean_ write and describe these
 * fields in the database, so renaming a field affects both.
 */
package com.priletro.battery.bean;

import android.content.Context;

import app.battery.ble.AppLogger;
import app.battery.ble.NumberUtil;
import app.battery.ble.TimeUtil;

import com.priletro.battery.R;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * BatteryDetail:
 * DateTime   MAC    data   Voltage  Current   Remaining capacity  Standard capacity  cycle    date of production  Temperature  RSoC
 */
@Entity
public class BatteryDetailBean implements Serializable {


    /**
     * return conversion to BatteryDetailBean class
     */
    public static BatteryDetailBean getBatteryDetailBean(String data) {
        // The frame must be at least 54 characters long, or a substring call throws
        // StringIndexOutOfBoundsException. The first eight characters are never read. mac is not
        // set here, so it stays null unless the caller sets it.
        BatteryDetailBean batteryDetailBean = new BatteryDetailBean();
        batteryDetailBean.setData(data);
        // instDate records when the frame was parsed, not a time sent by the battery.
        batteryDetailBean.setInstDate(TimeUtil.currentTimestamp());
        int dataLength = data.length();

        // Four hex digits hold hundredths of a volt, for example "0A28" = 2600 → 26.0.
        double total = NumberUtil.hexToLong(data.substring(8, 12)) / 100.0;
        batteryDetailBean.setTotalVoltage("" + NumberUtil.roundOneDecimal(total));
        AppLogger.logInfo("电压-->" + data.substring(8, 12) + "  -->" + batteryDetailBean.getTotalVoltage());

        double current = NumberUtil.hexToLong(data.substring(12, 16)) / 100.0;
        // The raw value is a 16-bit two's-complement number, so anything above half the range is
        // negative. For example, "FF9C" = 65436 → 654.36 − 655.36 = −1.0.
        if (current > 327.68) {
            current = current - 655.36;
        }
        batteryDetailBean.setCurrent("" + NumberUtil.roundOneDecimal(current));
        AppLogger.logInfo("电流-->" + data.substring(12, 16) + "  -->" + batteryDetailBean.getCurrent());

        batteryDetailBean.setResidualCapacity("" + NumberUtil.roundOneDecimal(NumberUtil.hexToLong(data.substring(16, 20)) / 100.0));
        batteryDetailBean.setStandarCapacity("" + NumberUtil.roundOneDecimal(NumberUtil.hexToLong(data.substring(20, 24)) / 100.0));
        // Cycles is the plain decimal count, with no scaling.
        batteryDetailBean.setCycles(NumberUtil.hexToLong(data.substring(24, 28)) + "");


        long date = NumberUtil.hexToLong(data.substring(28, 32));
        // The year is 2000 plus the bits from bit 9 up, and the month is bits 5–8; the lowest five
        // bits are dropped. For example, "2C21" = 11297 → 2000 + 22 = 2022, and (11297 >> 5) & 0xf
        // = 1 gives "2022-1", with the month not zero-padded.
        String strDate = (2000 + (date >> 9)) + "-" + (((date >> 5) & 0xf));
        batteryDetailBean.setDateOfProduction(strDate);

        batteryDetailBean.setEquilibrium(data.substring(32, 36));
        batteryDetailBean.setEquilibriumHigh(data.substring(36, 40));
        // Stored as a binary string; getProtectionOfStateStr depends on its length.
        batteryDetailBean.setProtectionOfState(NumberUtil.hexToBinary(data.substring(40, 44)));
        batteryDetailBean.setSoftwareVersion(data.substring(44, 46));
        batteryDetailBean.setResidualCapacityPercentage("" + NumberUtil.hexToLong(data.substring(46, 48)));
        batteryDetailBean.setControlState(data.substring(48, 50));
        batteryDetailBean.setBatteryNumber(data.substring(50, 52));
        batteryDetailBean.setNumberNTC(data.substring(52, 54));
        // Read ten to six characters before the end, so the last six characters are skipped.
        // Subtracting 2731 and dividing by 10 converts tenths of a kelvin to °C. For example,
        // "0BA5" = 2981 → 250 → 25.0.
        long temperature = NumberUtil.hexToLong(data.substring(dataLength - 10, dataLength - 6)) - 2731;
        batteryDetailBean.setTemperature("" + NumberUtil.roundOneDecimal(temperature / 10f));
        return batteryDetailBean;
    }


    /**
     * Zero means not yet stored; the cursor's put replaces it with the assigned id.
     */
    @Id
    public long id;
    public String data;
    public String instDate;
    public String mac;
    public String totalVoltage; // total voltage
    public String current; // Current
    public String residualCapacity; // remaining capacity
    public String standarCapacity; // standard capacity
    public String cycles; // cycles
    public String dateOfProduction; // date of production
    public String equilibrium; // equilibrium
    public String equilibriumHigh;
    public String ProtectionOfState; // protection status of the battery
    public String SoftwareVersion; // software version
    public String residualCapacityPercentage; // remaining capacity percentage, that is, SOC
    public String controlState; // port control status
    public String batteryNumber; // number of series lithium batteries
    public String numberNTC; // number of temperature sensors NTC:Negative Temperature Coefficient
    public String temperature; // temperature


    public String getBatteryNumber() {
        return batteryNumber;
    }

    public String getControlState() {
        return controlState;
    }

    public String getCurrent() {
        return current;
    }

    public String getCycles() {
        return cycles;
    }

    public String getData() {
        return data;
    }

    public String getDateOfProduction() {
        return dateOfProduction;
    }

    public String getEquilibrium() {
        return equilibrium;
    }

    public String getEquilibriumHigh() {
        return equilibriumHigh;
    }

    public long getId() {
        return id;
    }

    public String getInstDate() {
        return instDate;
    }

    public String getMac() {
        return mac;
    }

    public String getNumberNTC() {
        return numberNTC;
    }

    public String getProtectionOfState() {
        return ProtectionOfState;
    }

    /**
     * Picks the message from the length of the binary protection string. Lengths 5 to 13 each have
     * their own string resource, and any other length falls back to str_protection_0. It calls
     * length() directly, so ProtectionOfState must have been set first.
     */
    public String getProtectionOfStateStr(Context context) {
        int strId = R.string.str_protection_0;
        switch (ProtectionOfState.length()) {
            case 13:
                strId = R.string.str_protection_13;
                break;
            case 12:
                strId = R.string.str_protection_12;
                break;
            case 11:
                strId = R.string.str_protection_11;
                break;
            case 10:
                strId = R.string.str_protection_10;
                break;
            case 9:
                strId = R.string.str_protection_9;
                break;
            case 8:
                strId = R.string.str_protection_8;
                break;
            case 7:
                strId = R.string.str_protection_7;
                break;
            case 6:
                strId = R.string.str_protection_6;
                break;
            case 5:
                strId = R.string.str_protection_5;
                break;
            default:
                strId = R.string.str_protection_0;
                break;
        }
        return context.getString(strId);
    }

    public String getResidualCapacity() {
        return residualCapacity;
    }

    public String getResidualCapacityPercentage() {
        return residualCapacityPercentage;
    }

    public String getSoftwareVersion() {
        return SoftwareVersion;
    }

    public String getStandarCapacity() {
        return standarCapacity;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTotalVoltage() {
        return totalVoltage;
    }


    public void setBatteryNumber(String batteryNumber) {
        this.batteryNumber = batteryNumber;
    }

    public void setControlState(String controlState) {
        this.controlState = controlState;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCycles(String cycles) {
        this.cycles = cycles;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDateOfProduction(String dateOfProduction) {
        this.dateOfProduction = dateOfProduction;
    }

    public void setEquilibrium(String equilibrium) {
        this.equilibrium = equilibrium;
    }

    public void setEquilibriumHigh(String equilibriumHigh) {
        this.equilibriumHigh = equilibriumHigh;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInstDate(String instDate) {
        this.instDate = instDate;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNumberNTC(String numberNTC) {
        this.numberNTC = numberNTC;
    }

    public void setProtectionOfState(String protectionOfState) {
        ProtectionOfState = protectionOfState;
    }

    public void setResidualCapacity(String residualCapacity) {
        this.residualCapacity = residualCapacity;
    }

    public void setResidualCapacityPercentage(String residualCapacityPercentage) {
        this.residualCapacityPercentage = residualCapacityPercentage;
    }

    public void setSoftwareVersion(String softwareVersion) {
        SoftwareVersion = softwareVersion;
    }

    public void setStandarCapacity(String standarCapacity) {
        this.standarCapacity = standarCapacity;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTotalVoltage(String totalVoltage) {
        this.totalVoltage = totalVoltage;
    }
}
