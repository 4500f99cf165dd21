/*
 * Describes the ProtectInfoBean entity to ObjectBox: its names, entity id, four properties with
 * their ordinals and property ids, the id property, and how to read an entity's id and build its
 * cursor. Each getter returns one of the static constants, so every query and cursor works from
 * the single __INSTANCE.
 */
package com.priletro.battery.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProtectInfoBean".
 */
public final class ProtectInfoBean_ implements EntityInfo<ProtectInfoBean> {

    public static final String __ENTITY_NAME = "ProtectInfoBean";

    public static final String __DB_NAME = "ProtectInfoBean";

    /**
     * Must agree with the entity id in the store's model.
     */
    public static final int __ENTITY_ID = 2;

    public static final Class<ProtectInfoBean> __ENTITY_CLASS = ProtectInfoBean.class;

    public static final CursorFactory<ProtectInfoBean> __CURSOR_FACTORY = new ProtectInfoBeanCursor.Factory();

    public static final ProtectInfoBeanIdGetter __ID_GETTER = new ProtectInfoBeanIdGetter();

    /**
     * Declared before the properties that take it, since static fields initialize in text order
     * and the properties would otherwise get null.
     */
    public final static ProtectInfoBean_ __INSTANCE = new ProtectInfoBean_();

    /**
     * The arguments are the entity info, ordinal, property id, type, field name, the id flag and
     * the database name; property ids 1 to 4 are the ones the cursor writes under.
     */
    public final static Property<ProtectInfoBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ProtectInfoBean> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<ProtectInfoBean> time = new Property<>(__INSTANCE, 2, 3, long.class, "time");

    public final static Property<ProtectInfoBean> dateStr = new Property<>(__INSTANCE, 3, 4, String.class, "dateStr");

    /**
     * Listed in ordinal order, matching each property's second argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ProtectInfoBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            time,
            dateStr
    };

    public final static Property<ProtectInfoBean> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ProtectInfoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<ProtectInfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ProtectInfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProtectInfoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProtectInfoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    static final class ProtectInfoBeanIdGetter implements IdGetter<ProtectInfoBean> {
        @Override
        public long getId(ProtectInfoBean object) {
            return object.id;
        }
    }

}
