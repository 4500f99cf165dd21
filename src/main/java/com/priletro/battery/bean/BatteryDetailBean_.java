/*
 * Describes BatteryDetailBean to ObjectBox: its name, entity id, the nineteen property
 * descriptors, the id property, a cursor factory and an id getter. Every EntityInfo method returns
 * one of these static constants, so the class holds no per-instance state. BatteryDetailBeanCursor
 * reads the .id of each Property here when it writes values.
 */
package com.priletro.battery.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BatteryDetailBean".
 */
public final class BatteryDetailBean_ implements EntityInfo<BatteryDetailBean> {

    public static final String __ENTITY_NAME = "BatteryDetailBean";

    /**
     * The stored name is the same as the entity name.
     */
    public static final String __DB_NAME = "BatteryDetailBean";

    /**
     * The model id for this entity type.
     */
    public static final int __ENTITY_ID = 1;

    public static final Class<BatteryDetailBean> __ENTITY_CLASS = BatteryDetailBean.class;

    public static final CursorFactory<BatteryDetailBean> __CURSOR_FACTORY = new BatteryDetailBeanCursor.Factory();

    public static final BatteryDetailBeanIdGetter __ID_GETTER = new BatteryDetailBeanIdGetter();

    /**
     * Must stay declared before the Property fields. Static fields initialize top to bottom, so if
     * it moved below them they would receive null as their entity.
     */
    public final static BatteryDetailBean_ __INSTANCE = new BatteryDetailBean_();

    /**
     * Arguments are the entity, the ordinal (0–18) and the property id (1–19), then the type and
     * name. Changing an id breaks the match with the stored model.
     */
    public final static Property<BatteryDetailBean> data = new Property<>(__INSTANCE, 0, 1, String.class, "data");

    public final static Property<BatteryDetailBean> instDate = new Property<>(__INSTANCE, 1, 2, String.class, "instDate");

    public final static Property<BatteryDetailBean> mac = new Property<>(__INSTANCE, 2, 3, String.class, "mac");

    /**
     * The id is the property at ordinal 3 and id 4, placed between mac and totalVoltage. The extra
     * arguments mark it as the id property, stored under the name "id".
     */
    public final static Property<BatteryDetailBean> id = new Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");

    public final static Property<BatteryDetailBean> totalVoltage = new Property<>(__INSTANCE, 4, 5, String.class, "totalVoltage");

    public final static Property<BatteryDetailBean> current = new Property<>(__INSTANCE, 5, 6, String.class, "current");

    public final static Property<BatteryDetailBean> residualCapacity = new Property<>(__INSTANCE, 6, 7, String.class, "residualCapacity");

    public final static Property<BatteryDetailBean> standarCapacity = new Property<>(__INSTANCE, 7, 8, String.class, "standarCapacity");

    public final static Property<BatteryDetailBean> cycles = new Property<>(__INSTANCE, 8, 9, String.class, "cycles");

    public final static Property<BatteryDetailBean> dateOfProduction = new Property<>(__INSTANCE, 9, 10, String.class, "dateOfProduction");

    public final static Property<BatteryDetailBean> equilibrium = new Property<>(__INSTANCE, 10, 11, String.class, "equilibrium");

    public final static Property<BatteryDetailBean> equilibriumHigh = new Property<>(__INSTANCE, 11, 12, String.class, "equilibriumHigh");

    public final static Property<BatteryDetailBean> ProtectionOfState = new Property<>(__INSTANCE, 12, 13, String.class, "ProtectionOfState");

    public final static Property<BatteryDetailBean> SoftwareVersion = new Property<>(__INSTANCE, 13, 14, String.class, "SoftwareVersion");

    public final static Property<BatteryDetailBean> residualCapacityPercentage = new Property<>(__INSTANCE, 14, 15, String.class, "residualCapacityPercentage");

    public final static Property<BatteryDetailBean> controlState = new Property<>(__INSTANCE, 15, 16, String.class, "controlState");

    public final static Property<BatteryDetailBean> batteryNumber = new Property<>(__INSTANCE, 16, 17, String.class, "batteryNumber");

    public final static Property<BatteryDetailBean> numberNTC = new Property<>(__INSTANCE, 17, 18, String.class, "numberNTC");

    public final static Property<BatteryDetailBean> temperature = new Property<>(__INSTANCE, 18, 19, String.class, "temperature");

    /**
     * Listed in ordinal order, so each property's position equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<BatteryDetailBean>[] __ALL_PROPERTIES = new Property[]{
            data,
            instDate,
            mac,
            id,
            totalVoltage,
            current,
            residualCapacity,
            standarCapacity,
            cycles,
            dateOfProduction,
            equilibrium,
            equilibriumHigh,
            ProtectionOfState,
            SoftwareVersion,
            residualCapacityPercentage,
            controlState,
            batteryNumber,
            numberNTC,
            temperature
    };

    public final static Property<BatteryDetailBean> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<BatteryDetailBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<BatteryDetailBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<BatteryDetailBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BatteryDetailBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<BatteryDetailBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Reads the id through BatteryDetailBean.getId; the cursor uses it via ID_GETTER.
     */
    static final class BatteryDetailBeanIdGetter implements IdGetter<BatteryDetailBean> {
        @Override
        public long getId(BatteryDetailBean object) {
            return object.getId();
        }
    }

}
