/*
 * Writes ProtectInfoBean records through ObjectBox. put passes the id, both strings and time to
 * the native store in one call, then copies the returned id back into the entity. The Factory lets
 * the store build this cursor for a transaction, and the property ids come from ProtectInfoBean_.
 */
package com.priletro.battery.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor of {@link ProtectInfoBean}.
 */
public final class ProtectInfoBeanCursor extends Cursor<ProtectInfoBean> {

    public final static int __ID_name = ProtectInfoBean_.name.id;
    public final static int __ID_time = ProtectInfoBean_.time.id;
    public final static int __ID_dateStr = ProtectInfoBean_.dateStr.id;

    @Override
    public final long getId(ProtectInfoBean entity) {
        return ProtectInfoBean_.__ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ProtectInfoBean entity) {
        String name = entity.getName();
        // A property id of 0 marks a slot as unused, so a null name or dateStr is left out of the
        // write instead of being passed.
        int __id1 = name != null ? __ID_name : 0;
        String dateStr = entity.getDateStr();
        int __id3 = dateStr != null ? __ID_dateStr : 0;

        // One call carries the whole record: it opens and completes the put at once.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, name,
                __id3, dateStr,
                0, null,
                0, null,
                __ID_time, entity.getTime(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // An entity whose id is 0 gets a new id here; writing it back makes a later put update
        // that same record.
        entity.id = __assignedId;
        return __assignedId;
    }

    public ProtectInfoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProtectInfoBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<ProtectInfoBean> {
        @Override
        public Cursor<ProtectInfoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProtectInfoBeanCursor(tx, cursor, boxStore);
        }
    }
}
