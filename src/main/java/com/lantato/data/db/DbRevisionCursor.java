/*
 * Writes DbRevision objects to ObjectBox in a single native collect call: three nullable dates as
 * epoch milliseconds plus the int revision. put returns the id the store assigns and copies it
 * onto the entity. The Factory lets the store create this cursor, and the property ids come from
 * DbRevision_.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class DbRevisionCursor extends Cursor<DbRevision> {
    @Internal
    static final class Factory implements CursorFactory<DbRevision> {
        @Override
        public Cursor<DbRevision> createCursor(Transaction tx, long cursor, BoxStore boxStoreDartFix) {
            return new DbRevisionCursor(tx, cursor, boxStoreDartFix);
        }
    }

    private static final DbRevision_.DbRevisionIdGetter ID_GETTER = DbRevision_.__ID_GETTER;

    /**
     * Native ids read from DbRevision_. A null date switches its slot id to 0, so that value is
     * skipped.
     */
    private static final int __ID_lastNavCacheUpdate = DbRevision_.lastNavCacheUpdate.id;
    private static final int __ID_lastPageCountersUpdate = DbRevision_.lastPageCountersUpdate.id;
    private static final int __ID_lastNewInstrumentUpdate = DbRevision_.lastNewInstrumentUpdate.id;
    private static final int __ID_revision = DbRevision_.revision.id;

    public DbRevisionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbRevision_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbRevision entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given DbRevision in the database.
     */
    @Override
    public final long put(DbRevision entity) {
        long __assignedId;
        Date lastNavCacheUpdate = entity.getLastNavCacheUpdate();
        int __id1 = lastNavCacheUpdate != null ? __ID_lastNavCacheUpdate : 0;
        Date lastPageCountersUpdate = entity.getLastPageCountersUpdate();
        int __id2 = lastPageCountersUpdate != null ? __ID_lastPageCountersUpdate : 0;
        Date lastNewInstrumentUpdate = entity.getLastNewInstrumentUpdate();
        int __id3 = lastNewInstrumentUpdate != null ? __ID_lastNewInstrumentUpdate : 0;
        // Flag 3 combines the open flag 1 with the complete flag 2, so this one call both starts
        // and finishes the record, using the entity's id as key. A null lastNavCacheUpdate, for
        // example, gives __id1 = 0 with value 0, and that date is not stored.
        __assignedId = collect004000(this.cursor, entity.getId(), 3, __id1, __id1 != 0 ? lastNavCacheUpdate.getTime() : 0, __id2, __id2 != 0 ? lastPageCountersUpdate.getTime() : 0,
                __id3, __id3 != 0 ? lastNewInstrumentUpdate.getTime() : 0, __ID_revision, entity.getRevision());
        // Copies the assigned id back so that a later put of the same object updates this record
        // instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
