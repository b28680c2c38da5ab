package com.lantato.data.db.advancedfilter;

import com.lantato.data.db.LantatoPage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor implementation for AdvancedFilterCache entities.
 * Handles persistence operations and entity lifecycle management.
 */
public final class AdvancedFilterCacheCursor extends Cursor<AdvancedFilterCache> {
    // ========== ID GETTER AND PROPERTY IDS ==========
    private static final AdvancedFilterCache_.AdvancedFilterCacheIdGetter idGetter = AdvancedFilterCache_.idGetter;
    private static final int UPDATEDAT_ID;
    private static final int ADVANCEDFILTERID_ID;

    // Static initializer to cache property IDs when the class is loaded
    static {
        UPDATEDAT_ID = AdvancedFilterCache_.updatedAt.id;
        ADVANCEDFILTERID_ID = AdvancedFilterCache_.advancedFilterId.id;
    }

    public AdvancedFilterCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdvancedFilterCache_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AdvancedFilterCache entity) {
        return idGetter.getId(entity);
    }

    /**
     * Writes one AdvancedFilterCache: the ToOne target is handled first, then the entity row, then
     * the two to-many lists once the new id is already on the entity.
     */
    @Override
    public long put(AdvancedFilterCache entity) {
        // ========== RELATIONSHIP HANDLING ==========

        ToOne<AdvancedFilter> advancedFilter = entity.advancedFilter;
        if (advancedFilter != null && advancedFilter.internalRequiresPutTarget()) {
            // Put the pending relation target first so its ID is known
            Cursor<AdvancedFilter> targetCursor = getRelationTargetCursor(AdvancedFilter.class);
            // The target cursor is closed in finally, so it is released even if the call on the
            // relation throws.
            try {
                advancedFilter.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        Date __updatedAt = entity.getUpdatedAt();
        // A null updatedAt gets property id 0, so its slot is ignored and getTime() is never
        // called on null.
        int __id3 = __updatedAt != null ? UPDATEDAT_ID : 0;

        // Collect managed ToOne<AdvancedFilter> together with updatedAt
        long __handle = Cursor.collect313311(this.cursor, entity.getId(), 3,
                0, null, 0, null, 0, null, 0, null,
                ADVANCEDFILTERID_ID, entity.advancedFilter.getTargetId(),
                __id3, __id3 != 0 ? __updatedAt.getTime() : 0L,
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Flag 3 on the collect call above is first (1) plus complete (2), so that single call
        // returns the stored id, which the entity keeps from here on.
        entity.setId(__handle);
        attachBoxStore(entity);


        // Both lists are passed on only after setId, so the entity already carries its stored id
        // at this point.
        checkApplyToManyToDb(entity.composerCaches, AdvancedFilterGroupByComposerCache.class);
        checkApplyToManyToDb(entity.pages, LantatoPage.class);

        return __handle;
    }

    private void attachBoxStore(AdvancedFilterCache entity) {  entity.__boxStore = boxStoreForEntities; } // Gives the entity access to the store for its relations

    // ========== CURSOR FACTORY FOR OBJECTBOX INTEGRATION ==========

    @Internal
    static final class AdvancedFilterCacheCursorFactory implements CursorFactory<AdvancedFilterCache> {
        @Override  public Cursor<AdvancedFilterCache> createCursor(Transaction tx, long cursor, BoxStore boxStore) {  return new AdvancedFilterCacheCursor(tx, cursor, boxStore); }
    }
}
