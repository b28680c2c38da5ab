/*
 * Writes JumpButton objects into the ObjectBox store. The store asks the nested factory for a
 * cursor bound to a transaction, and put() spreads the entity's fields over four native collect
 * calls keyed by the column ids read from JumpButton_. Strings go in the first call, and the
 * nullable Long, the two Dates and several numbers go in the second. More numbers go in the third,
 * and the two sync flags go in the last, which also supplies the entity id and returns the id the
 * row was stored under.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * CRUD operations for JumpButton entities.
 */
public final class JumpButtonCursor extends Cursor<JumpButton> {
    /**
     * The store calls this factory to get a cursor for a transaction; JumpButton_ exposes an
     * instance of it as cursorFactory.
     */
    @Internal
    static final class JumpButtonFactory implements CursorFactory<JumpButton> {
        @Override
        public Cursor<JumpButton> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new JumpButtonCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final JumpButton_.JumpButtonIdGetter idGetter = JumpButton_.idGetter;
    /**
     * Each column constant holds the property id from JumpButton_, not its ordinal; for example,
     * sourcePage is declared with ordinal 0 and id 10, so sourcePageColumn holds 10.
     */
    private static final int sourcePageColumn = JumpButton_.sourcePage.id;
    private static final int sourceButtonXColumn = JumpButton_.sourceButtonX.id;
    private static final int sourceButtonYColumn = JumpButton_.sourceButtonY.id;
    private static final int targetPageColumn = JumpButton_.targetPage.id;
    private static final int targetButtonXColumn = JumpButton_.targetButtonX.id;
    private static final int targetButtonYColumn = JumpButton_.targetButtonY.id;
    private static final int itemIdColumn = JumpButton_.itemId.id;
    private static final int userIdColumn = JumpButton_.userId.id;
    private static final int shareIdColumn = JumpButton_.shareId.id;
    private static final int fileItemIdColumn = JumpButton_.fileItemId.id;
    private static final int isEntityDeletedColumn = JumpButton_.isEntityDeleted.id;
    private static final int createdAtColumn = JumpButton_.createdAt.id;
    private static final int updatedAtColumn = JumpButton_.updatedAt.id;
    private static final int revisionColumn = JumpButton_.revision.id;
    private static final int isSynchronizedColumn = JumpButton_.isSynchronized.id;
    private static final int isSyncForbiddenColumn = JumpButton_.isSyncForbidden.id;
    private static final int coordinatesVersionNumberColumn = JumpButton_.coordinatesVersionNumber.id;
    private static final int unprocessedColumn = JumpButton_.unprocessed.id;


    public JumpButtonCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, JumpButton_.instance, boxStore);
    }

    @Override
    public long getId(JumpButton entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(JumpButton entity) {
        String itemId = entity.getItemId();
        // A column id of 0 tells the collect call to skip that slot, so a null itemId, userId,
        // fileItemId or unprocessed is left out of the row instead of being written.
        int __id = itemId != null ? itemIdColumn : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? userIdColumn : 0;
        String fileItemId = entity.getFileItemId();
        int __id3 = fileItemId != null ? fileItemIdColumn : 0;
        String unprocessed = entity.getUnprocessed();
        int __id4 = unprocessed != null ? unprocessedColumn : 0;
        // Flag 1 opens the put and key 0 is a placeholder; the row is not finished until the call
        // that passes flag 2 and the real id.
        collect400000(cursor, 0, 1, __id, itemId, __id2, userId, __id3, fileItemId, __id4, unprocessed);
        Long shareId = entity.getShareId();
        int __id5 = shareId != null ? shareIdColumn : 0;
        Date createdAt = entity.getCreatedAt();
        int __id6 = createdAt != null ? createdAtColumn : 0;
        Date updatedAt = entity.getUpdatedAt();
        int __id7 = updatedAt != null ? updatedAtColumn : 0;
        // Dates are stored as epoch milliseconds via getTime(); when shareId or a date is null its
        // id is 0 and the value 0 only fills the slot, e.g. a null createdAt writes nothing for
        // that column.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null,
                0, null, __id5, __id5 != 0 ? shareId : 0, __id6,
                __id6 != 0 ? createdAt.getTime() : 0, __id7, __id7 != 0 ? updatedAt.getTime() : 0,
                sourcePageColumn, entity.getSourcePage(), targetPageColumn, entity.getTargetPage(), revisionColumn, entity.getRevision(),
                sourceButtonXColumn, entity.getSourceButtonX(), 0, 0);
        // Booleans become 1 or 0 because these slots are numeric; e.g. isEntityDeleted true is
        // stored as 1, false as 0.
        collect002033(cursor, 0, 0,
                coordinatesVersionNumberColumn, entity.getCoordinatesVersionNumber(),
                isEntityDeletedColumn, entity.isEntityDeleted() ? 1 : 0,
                sourceButtonYColumn, entity.getSourceButtonY(),
                targetButtonXColumn, entity.getTargetButtonX(),
                targetButtonYColumn, entity.getTargetButtonY(),
                0, 0, 0, 0, 0, 0);
        // This last call passes the entity's current id and flag 2, which completes the put; the
        // native side returns the id the row was stored under.
        long id = collect004000(cursor, entity.getId(), 2,
                isSynchronizedColumn, entity.isSynchronized() ? 1 : 0,
                isSyncForbiddenColumn, entity.isSyncForbidden() ? 1 : 0,
                0, 0, 0, 0);
        // Writing the returned id back means a later put of the same object addresses the stored
        // row instead of creating another.
        entity.setId(id);
        return id;
    }
}
