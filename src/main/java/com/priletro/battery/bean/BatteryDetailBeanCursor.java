/*
 * Writes BatteryDetailBean objects into the ObjectBox store. put reads all eighteen string
 * properties and hands them to the native cursor four at a time through collect400000. It sends
 * the last two through collect313311, which also carries the entity id and returns the id the
 * store assigned. The first call is marked PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, so the
 * calls form one record and must stay in that order. Factory is the entry point that
 * BatteryDetailBean_ exposes for creating these cursors.
 */
package com.priletro.battery.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor of {@link BatteryDetailBean}.
 */
public final class BatteryDetailBeanCursor extends Cursor<BatteryDetailBean> {
    /**
     * Shared with BatteryDetailBean_, which reads the id through the entity's getter.
     */
    public final static BatteryDetailBean_.BatteryDetailBeanIdGetter ID_GETTER = BatteryDetailBean_.__ID_GETTER;


    /**
     * Property ids are taken from BatteryDetailBean_, so the numbers sent to the native cursor
     * always match the declared model.
     */
    public final static int __ID_data = BatteryDetailBean_.data.id;
    public final static int __ID_instDate = BatteryDetailBean_.instDate.id;
    public final static int __ID_mac = BatteryDetailBean_.mac.id;
    public final static int __ID_totalVoltage = BatteryDetailBean_.totalVoltage.id;
    public final static int __ID_current = BatteryDetailBean_.current.id;
    public final static int __ID_residualCapacity = BatteryDetailBean_.residualCapacity.id;
    public final static int __ID_standarCapacity = BatteryDetailBean_.standarCapacity.id;
    public final static int __ID_cycles = BatteryDetailBean_.cycles.id;
    public final static int __ID_dateOfProduction = BatteryDetailBean_.dateOfProduction.id;
    public final static int __ID_equilibrium = BatteryDetailBean_.equilibrium.id;
    public final static int __ID_equilibriumHigh = BatteryDetailBean_.equilibriumHigh.id;
    public final static int __ID_ProtectionOfState = BatteryDetailBean_.ProtectionOfState.id;
    public final static int __ID_SoftwareVersion = BatteryDetailBean_.SoftwareVersion.id;
    public final static int __ID_residualCapacityPercentage = BatteryDetailBean_.residualCapacityPercentage.id;
    public final static int __ID_controlState = BatteryDetailBean_.controlState.id;
    public final static int __ID_batteryNumber = BatteryDetailBean_.batteryNumber.id;
    public final static int __ID_numberNTC = BatteryDetailBean_.numberNTC.id;
    public final static int __ID_temperature = BatteryDetailBean_.temperature.id;

    @Override
    public final long getId(BatteryDetailBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BatteryDetailBean entity) {
        String data = entity.getData();
        // A null value is sent with property id 0, and the native side skips that slot, so no
        // value is written for it. The same pattern repeats for each property below.
        int __id1 = data != null ? __ID_data : 0;
        String instDate = entity.getInstDate();
        int __id2 = instDate != null ? __ID_instDate : 0;
        String mac = entity.getMac();
        int __id3 = mac != null ? __ID_mac : 0;
        String totalVoltage = entity.getTotalVoltage();
        int __id4 = totalVoltage != null ? __ID_totalVoltage : 0;

        // PUT_FLAG_FIRST opens the record; the id argument stays 0 until the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, data,
                __id2, instDate,
                __id3, mac,
                __id4, totalVoltage);


        String current = entity.getCurrent();
        int __id5 = current != null ? __ID_current : 0;
        String residualCapacity = entity.getResidualCapacity();
        int __id6 = residualCapacity != null ? __ID_residualCapacity : 0;
        String standarCapacity = entity.getStandarCapacity();
        int __id7 = standarCapacity != null ? __ID_standarCapacity : 0;
        String cycles = entity.getCycles();
        int __id8 = cycles != null ? __ID_cycles : 0;

        // Middle batches pass flag 0 and only add properties to the open record.
        collect400000(cursor, 0, 0,
                __id5, current,
                __id6, residualCapacity,
                __id7, standarCapacity,
                __id8, cycles);

        String dateOfProduction = entity.getDateOfProduction();
        int __id9 = dateOfProduction != null ? __ID_dateOfProduction : 0;
        String equilibrium = entity.getEquilibrium();
        int __id10 = equilibrium != null ? __ID_equilibrium : 0;
        String equilibriumHigh = entity.getEquilibriumHigh();
        int __id11 = equilibriumHigh != null ? __ID_equilibriumHigh : 0;
        String protectionOfState = entity.getProtectionOfState();
        int __id12 = protectionOfState != null ? __ID_ProtectionOfState : 0;

        collect400000(cursor, 0, 0,
                __id9, dateOfProduction,
                __id10, equilibrium,
                __id11, equilibriumHigh,
                __id12, protectionOfState);

        String softwareVersion = entity.getSoftwareVersion();
        int __id13 = softwareVersion != null ? __ID_SoftwareVersion : 0;
        String residualCapacityPercentage = entity.getResidualCapacityPercentage();
        int __id14 = residualCapacityPercentage != null ? __ID_residualCapacityPercentage : 0;
        String controlState = entity.getControlState();
        int __id15 = controlState != null ? __ID_controlState : 0;
        String batteryNumber = entity.getBatteryNumber();
        int __id16 = batteryNumber != null ? __ID_batteryNumber : 0;

        collect400000(cursor, 0, 0,
                __id13, softwareVersion,
                __id14, residualCapacityPercentage,
                __id15, controlState,
                __id16, batteryNumber);

        String numberNTC = entity.getNumberNTC();
        int __id17 = numberNTC != null ? __ID_numberNTC : 0;
        String temperature = entity.getTemperature();
        int __id18 = temperature != null ? __ID_temperature : 0;

        // The final call passes the entity's id (0 inserts a new record, non-zero overwrites that
        // record) and PUT_FLAG_COMPLETE. Unused string, long, int, float and double slots are
        // filled with id 0 so they are ignored.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id17, numberNTC,
                __id18, temperature,
                0, null,
                0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // The assigned id is written back so that a later put of the same object updates the same
        // record instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public BatteryDetailBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BatteryDetailBean_.__INSTANCE, boxStore);
    }

    /**
     * Called by ObjectBox, through BatteryDetailBean_.__CURSOR_FACTORY, to create a cursor for
     * each transaction.
     */
    static final class Factory implements CursorFactory<BatteryDetailBean> {
        @Override
        public Cursor<BatteryDetailBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BatteryDetailBeanCursor(tx, cursor, boxStore);
        }
    }
}
