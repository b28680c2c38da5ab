/*
 * Saves ShareUser entities into the object store. Each column id is read once from the ShareUser_
 * metadata into a static int. put then hands the entity's values to the native cursor in three
 * collect calls: strings first, then numbers and dates, then the two sync flags together with the
 * entity's id. Only that last call returns the stored id, which put writes back into the entity.
 * ShareUser_ registers the nested factory so the store can build this cursor for each transaction.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link ShareUser}. Writes the properties of an entity into its database table.
 */
public final class ShareUserCursor extends Cursor<ShareUser> {
    /**
     * Builds a new cursor from a transaction and a native cursor handle, and keeps no state of its
     * own.
     */
    @Internal
    static final class ShareUserCursorFactory implements CursorFactory<ShareUser> {
        @Override
        public Cursor<ShareUser> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ShareUserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shared with ShareUser_, so getId below reads the id the same way the metadata class does.
     */
    private static final ShareUser_.ShareUserIdGetter idGetter = ShareUser_.idGetter;

    /**
     * Each constant is the property's column id, not its position: for example, shareIdColumn is
     * 16 while shareId sits fourth in the property list.
     */
    private final static int itemIdColumn = ShareUser_.itemId.id;
    private final static int userIdColumn = ShareUser_.userId.id;
    private final static int shareIdColumn = ShareUser_.shareId.id;
    private final static int fileItemIdColumn = ShareUser_.fileItemId.id;
    private final static int typeColumn = ShareUser_.type.id;
    private final static int isEntityDeletedColumn = ShareUser_.isEntityDeleted.id;
    private final static int createdAtColumn = ShareUser_.createdAt.id;
    private final static int updatedAtColumn = ShareUser_.updatedAt.id;
    private final static int revisionColumn = ShareUser_.revision.id;
    private final static int isSynchronizedColumn = ShareUser_.isSynchronized.id;
    private final static int isSyncForbiddenColumn = ShareUser_.isSyncForbidden.id;
    private final static int usernameColumn = ShareUser_.username.id;
    private final static int avatarColumn = ShareUser_.avatar.id;
    private final static int unprocessedColumn = ShareUser_.unprocessed.id;

    public ShareUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShareUser_.instance, boxStore);
    }

    @Override
    public long getId(ShareUser entity) {
        return idGetter.getId(entity);
    }

    /**
     * Writes the entity into its database table and stores the assigned id back into it.
     */
    @Override
    public long put(ShareUser entity) {
        // A column id of 0 skips the value, so null values are not written
        String itemId = entity.getItemId();
        // If getItemId() returns null, itemIdSlot becomes 0 instead of 2 and the itemId column is
        // left out of this put.
        int itemIdSlot = itemId != null ? itemIdColumn : 0;
        String userId = entity.getUserId();
        int userIdSlot = userId != null ? userIdColumn : 0;
        String fileItemId = entity.getFileItemId();
        int fileItemIdSlot = fileItemId != null ? fileItemIdColumn : 0;
        String username = entity.getUsername();
        int usernameSlot = username != null ? usernameColumn : 0;
        // The id argument here is 0L, and the real id is passed only in the last call.
        collect400000(this.cursor, 0L, 1, itemIdSlot, itemId, userIdSlot, userId, fileItemIdSlot, fileItemId, usernameSlot, username);

        String avatar = entity.getAvatar();
        int avatarSlot = avatar != null ? avatarColumn : 0;
        // The unprocessed column is filled from getDataJson().
        String unprocessed = entity.getDataJson();
        int unprocessedSlot = unprocessed != null ? unprocessedColumn : 0;
        Long shareId = entity.getShareId();
        int shareIdSlot = shareId != null ? shareIdColumn : 0;
        Date createdAt = entity.getCreatedAt();
        int createdAtSlot = createdAt != null ? createdAtColumn : 0;
        Date updatedAt = entity.getUpdatedAt();
        int updatedAtSlot = updatedAt != null ? updatedAtColumn : 0;
        // Checking the slot keeps shareId.longValue(), createdAt.getTime() and updatedAt.getTime()
        // from running on null. Dates are stored as epoch milliseconds and the deleted flag as 1
        // or 0, while type and revision are written with their column ids unguarded.
        collect313311(this.cursor, 0L, 0, avatarSlot, avatar, unprocessedSlot, unprocessed, 0, null, 0, null,
                shareIdSlot, shareIdSlot != 0 ? shareId.longValue() : 0L,
                createdAtSlot, createdAtSlot != 0 ? createdAt.getTime() : 0L,
                updatedAtSlot, updatedAtSlot != 0 ? updatedAt.getTime() : 0L,
                typeColumn, entity.getType(), revisionColumn, entity.getRevision(),
                isEntityDeletedColumn, entity.isDeleted() ? 1 : 0, 0, 0.0F, 0, 0.0);

        // The last call completes the put and returns the id
        long assignedId = collect004000(this.cursor, entity.getId(), 2, isSynchronizedColumn, entity.isSynced() ? 1L : 0L,
                isSyncForbiddenColumn, entity.isSyncWithheld() ? 1L : 0L, 0, 0L, 0, 0L);
        // setId can only follow the final call, because that call yields the id. In that call,
        // isSyncForbidden is filled from isSyncWithheld().
        entity.setId(assignedId);

        // The caller gets the same id that was just stored in the entity.
        return assignedId;
    }
}
