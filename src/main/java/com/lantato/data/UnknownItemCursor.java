/*
 * ObjectBox cursor that writes UnknownItem objects into the store. put sends the entity's fields
 * to the native cursor in three collect calls: the four strings first, then shareId, the two dates
 * and type, and last the revision and the three booleans together with the entity's id. The id
 * returned by the last call is written back to the entity. Each property is addressed by its
 * property id from UnknownItem_, and a null value is sent with id 0 in place of that id. The
 * nested factory gives the store a new cursor for a transaction.
 */
package com.lantato.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * A cursor used to access a {@link UnknownItem} data object.
 */
public final class UnknownItemCursor extends Cursor<UnknownItem> {
    @Internal
    static final class UnknownItemCursorFactory implements CursorFactory<UnknownItem> {
        @Override
        public Cursor<UnknownItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UnknownItemCursor(tx, cursor, boxStore);
        }
    }

    /**
     * getId reads the key through the same getter that UnknownItem_ hands to the store.
     */
    private static final UnknownItem_.UnknownItemIdGetter idGetter = UnknownItem_.idGetter;

    /**
     * Each offset is the property id from UnknownItem_, not the list position. For example, itemId
     * is 1, unprocessed is 12, isSyncForbidden is 13 and shareId is 16.
     */
    private final static int itemIdOffset = UnknownItem_.itemId.id;
    private final static int userIdOffset = UnknownItem_.userId.id;
    private final static int shareIdOffset = UnknownItem_.shareId.id;
    private final static int fileItemIdOffset = UnknownItem_.fileItemId.id;
    private final static int typeOffset = UnknownItem_.type.id;
    private final static int isEntityDeletedOffset = UnknownItem_.isEntityDeleted.id;
    private final static int createdAtOffset = UnknownItem_.createdAt.id;
    private final static int updatedAtOffset = UnknownItem_.updatedAt.id;
    private final static int revisionOffset = UnknownItem_.revision.id;
    private final static int isSynchronizedOffset = UnknownItem_.isSynchronized.id;
    private final static int isSyncForbiddenOffset = UnknownItem_.isSyncForbidden.id;
    private final static int unprocessedOffset = UnknownItem_.unprocessed.id;

    @Override
    public long getId(UnknownItem entity) {
        return idGetter.getId(entity);
    }

    public UnknownItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UnknownItem_.instance, boxStore);
    }

    @Override
    public long put(UnknownItem entity) {
        String itemId = entity.getItemId();
        // A null string is sent with id 0 instead of its offset; for example, a null itemId sends
        // 0 rather than 1.
        int __id1 = itemId != null ? itemIdOffset : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? userIdOffset : 0;
        String fileItemId = entity.getFileItemId();
        int __id3 = fileItemId != null ? fileItemIdOffset : 0;
        // The column named unprocessed is filled from getDataJson.
        String unprocessed = entity.getDataJson();
        int __id13 = unprocessed != null ? unprocessedOffset : 0;

        // First of the three calls: it passes id 0 and flag 1, and the entity's real id goes only
        // with the last call.
        collect400000(
                cursor,
                0L,
                1,
                __id1,
                itemId,
                __id2,
                userId,
                __id3,
                fileItemId,
                __id13,
                unprocessed
        );

        Long shareId = entity.getShareId();
        int __id4 = shareId != null ? shareIdOffset : 0;
        Date createdAt = entity.getCreatedAt();
        int __id6 = createdAt != null ? createdAtOffset : 0;
        Date updatedAt = entity.getUpdatedAt();
        int __id7 = updatedAt != null ? updatedAtOffset : 0;

        // Middle call, with flag 0. A null shareId or date sends 0 as both its id and its value.
        // Dates are sent as epoch milliseconds from getTime, and type is sent with its fixed
        // offset every time.
        collect004000(
                cursor,
                0L,
                0,
                __id4,
                __id4 != 0 ? shareId : 0,
                __id6,
                __id6 != 0 ? createdAt.getTime() : 0,
                __id7,
                __id7 != 0 ? updatedAt.getTime() : 0,
                typeOffset,
                entity.getType()
        );

        // Flag 2 completes the put. Booleans go as 1 or 0: isEntityDeleted takes isDeleted(),
        // isSynchronized takes isSynced(), isSyncForbidden takes isSyncWithheld().
        long __insertedId = collect004000(
                cursor,
                entity.getId(),
                2,
                revisionOffset,
                entity.getRevision(),
                isEntityDeletedOffset,
                entity.isDeleted() ? 1L : 0L,
                isSynchronizedOffset,
                entity.isSynced() ? 1L : 0L,
                isSyncForbiddenOffset,
                entity.isSyncWithheld() ? 1L : 0L
        );
        // Writing the returned id back lets the caller's object carry the id the store used.
        entity.setId(__insertedId);
        return __insertedId;
    }
}
