/*
 * Saves Shareback entities into the object store. Column ids come from the Shareback_ metadata.
 * put passes the entity's values to the native cursor in three collect calls, with id 0 until the
 * last, which carries the entity's id and returns the stored one. All four strings go first,
 * acceptId and the other numbers second, and updatedAt travels in the final call beside the two
 * sync flags.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link Shareback}. Writes the properties of an entity into its database table.
 */
public final class SharebackCursor extends Cursor<Shareback> {
    @Internal
    static final class SharebackCursorFactory implements CursorFactory<Shareback> {
        @Override
        public Cursor<Shareback> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SharebackCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Taken from Shareback_, so getId below reads ids exactly as the metadata's getter does.
     */
    private static final Shareback_.SharebackIdGetter idGetter = Shareback_.idGetter;

    /**
     * Each constant is a column id, not a position: shareIdColumn, for example, is 15.
     */
    private final static int itemIdColumn = Shareback_.itemId.id;
    private final static int userIdColumn = Shareback_.userId.id;
    private final static int shareIdColumn = Shareback_.shareId.id;
    private final static int fileItemIdColumn = Shareback_.fileItemId.id;
    private final static int typeColumn = Shareback_.type.id;
    private final static int isEntityDeletedColumn = Shareback_.isEntityDeleted.id;
    private final static int createdAtColumn = Shareback_.createdAt.id;
    private final static int updatedAtColumn = Shareback_.updatedAt.id;
    private final static int revisionColumn = Shareback_.revision.id;
    private final static int isSynchronizedColumn = Shareback_.isSynchronized.id;
    private final static int isSyncForbiddenColumn = Shareback_.isSyncForbidden.id;
    private final static int acceptIdColumn = Shareback_.acceptId.id;
    private final static int unprocessedColumn = Shareback_.unprocessed.id;

    public SharebackCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Shareback_.instance, boxStore);
    }

    @Override
    public long getId(Shareback entity) {
        return idGetter.getId(entity);
    }

    /**
     * Writes the entity into its database table and stores the assigned id back into it.
     */
    @Override
    public long put(Shareback entity) {
        // A column id of 0 skips the value, so null values are not written
        String itemId = entity.getItemId();
        int itemIdSlot = itemId != null ? itemIdColumn : 0;
        String userId = entity.getUserId();
        int userIdSlot = userId != null ? userIdColumn : 0;
        String fileItemId = entity.getFileItemId();
        int fileItemIdSlot = fileItemId != null ? fileItemIdColumn : 0;
        // The unprocessed column is filled from getDataJson().
        String unprocessed = entity.getDataJson();
        int unprocessedSlot = unprocessed != null ? unprocessedColumn : 0;
        // All four string slots are used here, so the next call passes only numeric values and
        // empty string slots.
        collect400000(this.cursor, 0L, 1, itemIdSlot, itemId, userIdSlot, userId, fileItemIdSlot, fileItemId, unprocessedSlot, unprocessed);

        Long shareId = entity.getShareId();
        int shareIdSlot = shareId != null ? shareIdColumn : 0;
        Date createdAt = entity.getCreatedAt();
        int createdAtSlot = createdAt != null ? createdAtColumn : 0;
        // acceptId is written unguarded because its property type is primitive long, while shareId
        // and createdAt are skipped when null. For example, a null createdAt leaves createdAtSlot
        // at 0 and the date column unwritten.
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null,
                shareIdSlot, shareIdSlot != 0 ? shareId.longValue() : 0L, acceptIdColumn, entity.getAcceptId(),
                createdAtSlot, createdAtSlot != 0 ? createdAt.getTime() : 0L,
                typeColumn, entity.getType(), revisionColumn, entity.getRevision(),
                isEntityDeletedColumn, entity.isDeleted() ? 1 : 0, 0, 0.0F, 0, 0.0);

        // updatedAt is read only now because it goes into the final call, and its getTime() runs
        // only when the slot is nonzero.
        Date updatedAt = entity.getUpdatedAt();
        int updatedAtSlot = updatedAt != null ? updatedAtColumn : 0;
        // The last call completes the put and returns the id
        long assignedId = collect004000(this.cursor, entity.getId(), 2, updatedAtSlot, updatedAtSlot != 0 ? updatedAt.getTime() : 0L,
                isSynchronizedColumn, entity.isSynced() ? 1L : 0L, isSyncForbiddenColumn, entity.isSyncWithheld() ? 1L : 0L, 0, 0L);
        // isSyncForbidden was filled from isSyncWithheld() in the call above. setId must follow that
        // call, since only it yields the id.
        entity.setId(assignedId);

        // The returned id matches the one just stored into the entity.
        return assignedId;
    }
}
