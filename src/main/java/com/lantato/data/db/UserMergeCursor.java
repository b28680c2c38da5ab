/*
 * Writes UserMerge objects into the store. The nested Factory makes one cursor for each
 * transaction. put splits the thirteen non-id properties over three native calls on the same
 * cursor handle: strings first, then longs and ints, then updatedAt and the two sync flags. Only
 * the last call carries the entity's id and returns the id the store used, which put writes back.
 * Property ids come from UserMerge_ and are cached in static fields.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class UserMergeCursor extends Cursor<UserMerge> {
@Internal
static final class Factory implements CursorFactory<UserMerge> {
    @Override
    public Cursor<UserMerge> createCursor(Transaction tx, long cursor, BoxStore boxStoreDartAdapter) {
        return new UserMergeCursor(tx, cursor, boxStoreDartAdapter);
    }
}

private static final UserMerge_.UserMergeIdGetter ID_GETTER = UserMerge_.ID_GETTER;


/**
 * These cache the model ids, which UserMerge_ sets to 2 through 14. Id 1 belongs to id, which is
 * passed separately as the key.
 */
private final static int __ID_itemId = UserMerge_.itemId.id;
private final static int __ID_userId = UserMerge_.userId.id;
private final static int __ID_shareId = UserMerge_.shareId.id;
private final static int __ID_fileItemId = UserMerge_.fileItemId.id;
private final static int __ID_type = UserMerge_.type.id;
private final static int __ID_isEntityDeleted = UserMerge_.isEntityDeleted.id;
private final static int __ID_createdAt = UserMerge_.createdAt.id;
private final static int __ID_updatedAt = UserMerge_.updatedAt.id;
private final static int __ID_revision = UserMerge_.revision.id;
private final static int __ID_isSynchronized = UserMerge_.isSynchronized.id;
private final static int __ID_isSyncForbidden = UserMerge_.isSyncForbidden.id;
private final static int __ID_previousUserId = UserMerge_.previousUserId.id;
private final static int __ID_unprocessed = UserMerge_.unprocessed.id;


public UserMergeCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, UserMerge_.__INSTANCE, boxStore);
}

@Override
public long getId(UserMerge entity) {
    return ID_GETTER.getId(entity);
}

@Override
public long put(UserMerge entity) {
    String itemId = entity.getItemId();
    // A null string gets id 0, so its slot is skipped in the first call.
    int __id1 = itemId != null ? __ID_itemId : 0;

    String userId = entity.getUserId();
    int __id2 = userId != null ? __ID_userId : 0;

    String fileItemId = entity.getFileItemId();
    int __id3 = fileItemId != null ? __ID_fileItemId : 0;

    // The unprocessed column is filled from getDataJson().
    String unprocessed = entity.getDataJson();
    int __id13 = unprocessed != null ? __ID_unprocessed : 0;

    // The entity is written in three calls: first (flags 1), middle (0) and complete (2)
    collect400000(cursor, 0, 1,
            __id1, __id1 != 0 ? itemId : null,
            __id2, __id2 != 0 ? userId : null,
            __id3, __id3 != 0 ? fileItemId : null,
            __id13, __id13 != 0 ? unprocessed : null);

    // shareId is a nullable Long, so when it is null, id 0 keeps it out of the write.
    // previousUserId is primitive and is always written.
    final int __id4; // shareId
    final long shareId;
    Long shareId_ = entity.getShareId();
    if (shareId_ != null) {
        __id4 = __ID_shareId;
        shareId = shareId_;
    } else {
        __id4 = 0;
        shareId = 0;
    }

    // createdAt is stored as epoch milliseconds, so a Date one second after the epoch becomes
    // 1000. A null createdAt is skipped.
    final int __id7; // createdAt
    final long createdAt;
    Date createdAt_ = entity.getCreatedAt();
    if (createdAt_ != null) {
        __id7 = __ID_createdAt;
        createdAt = createdAt_.getTime();
    } else {
        __id7 = 0;
        createdAt = 0;
    }
    // The middle call passes key 0 and flags 0. Its four leading object slots are empty because
    // the strings went in the first call. isEntityDeleted comes from isDeleted() as 1 or 0.
    collect313311(cursor, 0, 0,
            0, null,
            0, null,
            0, null,
            0, null,
            __id4, shareId,
            __ID_previousUserId, entity.getPreviousUserId(),
            __id7, createdAt,
            __ID_type, entity.getType(),
            __ID_revision, entity.getRevision(),
            __ID_isEntityDeleted, entity.isDeleted() ? 1 : 0,
            0, 0,
            0, 0);

    // updatedAt is converted in the same way as createdAt and sent in the final call.
    final int __id8; // updatedAt
    final long updatedAt;
    Date updatedAt_ = entity.getUpdatedAt();
    if (updatedAt_ != null) {
        __id8 = __ID_updatedAt;
        updatedAt = updatedAt_.getTime();
    } else {
        __id8 = 0;
        updatedAt = 0;
    }
    // isSynchronized takes isSynced() and isSyncForbidden takes isSyncWithheld(), each as 1 or 0.
    long __assignedId = collect004000(cursor, entity.getId(), 2,
            __id8, updatedAt,
            __ID_isSynchronized, entity.isSynced() ? 1 : 0,
            __ID_isSyncForbidden, entity.isSyncWithheld() ? 1 : 0,
            0, 0);

    // There is no store attachment or to-many step here, because UserMerge_ declares no relations.
    entity.setId(__assignedId);
    return __assignedId;
}

}
