/*
 * Writes AdvancedFilterGroupByComposerCache entities to ObjectBox in a single native collect call.
 * put first stores a composer Person that is not yet saved so that its id exists, then writes the
 * composer link, copies the returned id into the entity, attaches the store and finally applies
 * pending changes to the pages to-many.
 */
package com.lantato.data.db.advancedfilter;

import com.lantato.data.db.LantatoPage;
import com.lantato.data.db.Person;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for AdvancedFilterGroupByComposerCache entities.
 * Manages relationships and ID resolution during persistence.
 */
public final class AdvancedFilterGroupByComposerCacheCursor extends Cursor<AdvancedFilterGroupByComposerCache> {
    private static final AdvancedFilterGroupByComposerCache_.AdvancedFilterGroupByComposerCacheIdGetter idGetter = AdvancedFilterGroupByComposerCache_.idGetter;
    /**
     * Property id of composerId, read once when the class loads and used as the slot id in every
     * put.
     */
    private static final int COMPOSERID_ID;

    static {
        COMPOSERID_ID = AdvancedFilterGroupByComposerCache_.composerId.id;
    }

    public AdvancedFilterGroupByComposerCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdvancedFilterGroupByComposerCache_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AdvancedFilterGroupByComposerCache entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(AdvancedFilterGroupByComposerCache entity) {
        ToOne<Person> composer = entity.composer;
        if (composer != null && composer.internalRequiresPutTarget()) {
            // The target cursor is opened only for this put and closed in finally, even if storing
            // the Person throws.
            Cursor<Person> targetCursor = getRelationTargetCursor(Person.class);
            try {
                composer.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Collect managed ToOne<Person>
        long __handle = Cursor.collect313311(this.cursor, entity.getId(), 3,
                0, null, 0, null, 0, null, 0, null,
                COMPOSERID_ID, entity.composer.getTargetId(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // The collect call above passes flag 3, so one call both starts and completes the put, and
        // only the composerId slot is filled, every other slot having property id 0; it returns
        // the entity's id, newly assigned when getId() was 0, which must be set before the pages
        // are applied because relation rows refer to it.
        entity.setId(__handle);
        attachBoxStore(entity);


        // Applies queued additions and removals on pages to the standalone relation; running it
        // after setId gives those rows the correct source id.
        checkApplyToManyToDb(entity.pages, LantatoPage.class);

        return __handle;
    }

    private void attachBoxStore(AdvancedFilterGroupByComposerCache entity) {  entity.__boxStore = boxStoreForEntities; } // Set up store reference to enable relationships

    // Factory class for ObjectBox integration

    @Internal
    static final class AdvancedFilterGroupByComposerCacheCursorFactory implements CursorFactory<AdvancedFilterGroupByComposerCache> {
        @Override
        public Cursor<AdvancedFilterGroupByComposerCache> createCursor(Transaction tx, long cursor, BoxStore boxStore) {  return new AdvancedFilterGroupByComposerCacheCursor(tx, cursor, boxStore); }
    }
}
