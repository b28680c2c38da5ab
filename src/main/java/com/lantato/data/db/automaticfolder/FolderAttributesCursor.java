/*
 * Writes FolderAttributes entities into the ObjectBox store through three native calls made in a
 * fixed order on one cursor. The first opens the record with four strings, the second adds the
 * remaining strings, longs and ints, and the third adds the flags as longs and completes the
 * record with the entity id. Nullable values are skipped by passing property id 0, the rules and
 * item type values go through converters, and the id the store returns is set back on the entity.
 */
package com.lantato.data.db.automaticfolder;

import com.lantato.data.ItemType;
import com.lantato.data.db.automaticfolder.util.FolderRule;
import com.lantato.data.db.converter.FolderRuleListConverter;
import com.lantato.data.db.converter.ItemTypeSyncCodeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

public final class FolderAttributesCursor extends Cursor<FolderAttributes> {
    private static final FolderAttributes_.FolderAttributesIdGetter idGetter = FolderAttributes_.idGetter;

    /**
     * Each offset is a model property id from FolderAttributes_; for example, path writes under id
     * 2 and unprocessed under id 1.
     */
    private static final int pathOffset = FolderAttributes_.path.id;
    private static final int rulesOffset = FolderAttributes_.rules.id;
    private static final int itemTypeOffset = FolderAttributes_.itemType.id;
    private static final int groupExistingFoldersOffset = FolderAttributes_.groupExistingFolders.id;
    private static final int itemIdOffset = FolderAttributes_.itemId.id;
    private static final int userIdOffset = FolderAttributes_.userId.id;
    private static final int shareIdOffset = FolderAttributes_.shareId.id;
    private static final int fileItemIdOffset = FolderAttributes_.fileItemId.id;
    private static final int isEntityDeletedOffset = FolderAttributes_.isEntityDeleted.id;
    private static final int createdAtOffset = FolderAttributes_.createdAt.id;
    private static final int updatedAtOffset = FolderAttributes_.updatedAt.id;
    private static final int revisionOffset = FolderAttributes_.revision.id;
    private static final int isSynchronizedOffset = FolderAttributes_.isSynchronized.id;
    private static final int isSyncForbiddenOffset = FolderAttributes_.isSyncForbidden.id;
    private static final int unprocessedOffset = FolderAttributes_.unprocessed.id;

    public FolderAttributesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FolderAttributes_.instance, boxStore);
    }

    @Override
    public long getId(FolderAttributes entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(FolderAttributes object)
    {
        // Null values are passed with property id 0
        String path = object.getPath();
        int pathId = path != null ? pathOffset : 0;

        List<FolderRule> rules = object.getRules();
        int rulesId = rules != null ? rulesOffset : 0;

        String itemId = object.getItemId();
        int itemIdId = itemId != null ? itemIdOffset : 0;

        String userId = object.getUserId();
        int userIdId = userId != null ? userIdOffset : 0;

        // Flag 1 starts the record; rules is converted to its stored string only when the list is
        // non-null.
        Cursor.collect400000(this.cursor, 0L, 1, pathId, path, rulesId, rulesId != 0 ? rulesConverter.convertToDatabaseValue(rules) : null, itemIdId, itemId, userIdId, userId);

        String fileItemId = object.getFileItemId();
        int fileItemIdId = fileItemId != null ? fileItemIdOffset : 0;

        String unprocessed = object.getUnprocessed();
        int unprocessedId = unprocessed != null ? unprocessedOffset : 0;

        // A boxed Long, so it can be null, unlike revision and the boolean fields, which always
        // pass their offset.
        Long shareId = object.getShareId();
        int shareIdId = shareId != null ? shareIdOffset : 0;

        Date createdAt = object.getCreatedAt();
        int createdAtId = createdAt != null ? createdAtOffset : 0;

        Date updatedAt = object.getUpdatedAt();
        int updatedAtId = updatedAt != null ? updatedAtOffset : 0;

        ItemType itemType = object.getItemType();
        int itemTypeId = itemType != null ? itemTypeOffset : 0;

        // Middle call with flag 0: two string slots and the byte-array slot go unused, and Dates
        // are stored as epoch milliseconds from getTime. itemType is stored as the int its
        // converter returns, groupExistingFolders as 1 or 0, and the float and double slots stay
        // empty.
        Cursor.collect313311(this.cursor, 0L, 0, fileItemIdId, fileItemId, unprocessedId, unprocessed, 0, null, 0, null, shareIdId, shareIdId != 0 ? shareId.longValue() : 0L, createdAtId, createdAtId != 0 ? createdAt.getTime() : 0L, updatedAtId, updatedAtId != 0 ? updatedAt.getTime() : 0L, itemTypeId, itemTypeId != 0 ? itemTypeConverter.convertToDatabaseValue(itemType).intValue() : 0, revisionOffset, object.getRevision(), groupExistingFoldersOffset, object.getGroupExistingFolders() ? 1 : 0, 0, 0.0F, 0, 0.0);
        // Flag 2 completes the record: the three booleans go in as longs of 1 or 0, and an entity
        // id of 0 lets the store assign a new id, which is returned.
        long id_ = Cursor.collect004000(this.cursor, object.getId(), 2, isEntityDeletedOffset, object.isEntityDeleted() ? 1L : 0L, isSynchronizedOffset, object.isSynchronized() ? 1L : 0L, isSyncForbiddenOffset, object.isSyncForbidden() ? 1L : 0L, 0, 0L);

        object.setId(id_);

        return id_;
    }

    @Internal
    static final class FolderAttributesCursorFactory implements CursorFactory<FolderAttributes> {
        @Override
        public Cursor<FolderAttributes> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FolderAttributesCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Converters are per-cursor instances created at construction, before put can use them.
     */
    private final FolderRuleListConverter rulesConverter = new FolderRuleListConverter();

    private final ItemTypeSyncCodeConverter itemTypeConverter = new ItemTypeSyncCodeConverter();
}
