/*
 * Writes SetList entities into an ObjectBox store. put first stores any unsaved sharerUser or
 * shareAccept target so that their ids exist. It then sends the properties to the native cursor in
 * five calls: two with four string slots, two with mixed slots, and a last call with only long
 * slots that carries the entity's id and completes the put. Afterwards it records the assigned id,
 * attaches the store, and applies pending changes to the files, bookmarks and setLists lists.
 * Several values are written into property slots whose names differ from their getters.
 */
package com.lantato.data.db;

import com.lantato.data.ItemType;
import com.lantato.data.db.converter.ItemTypeConverter;
import com.lantato.data.db.converter.StringListPropertyConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

public final class SetListCursor extends Cursor<SetList> {
    /**
     * ID_GETTER reads an entity's key for getId; each other ID_ constant is a property id copied
     * from SetList_, and put sends 0 in its place when a nullable value is absent.
     */
    private static final SetList_.SetListIdGetter ID_GETTER;
    private static final int ID_ITEMS;
    private static final int ID_NAME;
    private static final int ID_BLOCK_HASH;
    private static final int ID_LIST_TYPE;
    private static final int ID_IS_RECENT;
    private static final int ID_LAST_OPENED_INDEX;
    private static final int ID_LAST_OPENED_INDEX_PAGE;
    private static final int ID_LAST_OPENED_FLAT_ITEMS_HASH;
    private static final int ID_DB_ITEM_ID;
    private static final int ID_DB_CREATED_AT;
    private static final int ID_DB_IS_ENTITY_DELETED;
    private static final int ID_DB_UPDATED_AT;
    private static final int ID_DB_REVISION;
    private static final int ID_DB_IS_SYNCHRONIZED;
    private static final int ID_DB_USER_ID;
    private static final int ID_DB_FILE_ITEM_ID;
    private static final int ID_SHARE_ID;
    private static final int ID_ITEM_ID_LONG;
    private static final int ID_UNPROCESSED;
    private static final int ID_IS_SYNC_FORBIDDEN;
    private static final int ID_SEARCH_FIELD;
    private static final int ID_SORT_KEY;
    private static final int ID_LAST_OPENED_SHARE_ID;
    private static final int ID_SHARER_USER_ID;
    private static final int ID_SHARE_ACCEPT_ID;
    /**
     * Turns the items list into one value that goes into a string slot of the first call.
     */
    private final StringListPropertyConverter stringListConverter = new StringListPropertyConverter();
    private final ItemTypeConverter itemTypeConverter = new ItemTypeConverter();
    /**
     * These three converters are applied to lastOpenedFlatItemsHash, searchableText and sortKey in
     * put, and each is only called when its value is non-null.
     */
    private final NullToEmptyStringConverter notesConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter summaryConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter iconConverter = new NullToEmptyStringConverter();

    public SetListCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, SetList_.__INSTANCE, boxStore);
    }

    /**
     * Gives the entity the store this cursor writes for, so its relation fields can load targets
     * after the put.
     */
    private void attachBoxStore(SetList entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    @Override
    public long getId(SetList entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SetList entity) {
        ToOne<ShareUser> sharerUserToOne = entity.sharerUser;

        // An unsaved target is put first through a ShareUser cursor, so getTargetId, read in the
        // fourth collect call, returns its id; the cursor is closed in finally even if that put
        // throws.
        if (sharerUserToOne != null && sharerUserToOne.internalRequiresPutTarget()) {
            Cursor<ShareUser> shareUserCursor = this.getRelationTargetCursor(ShareUser.class);

            try {
                sharerUserToOne.internalPutTarget(shareUserCursor);
            } finally {
                shareUserCursor.close();
            }
        }

        ToOne<com.lantato.data.db.ShareAccept> shareAcceptToOne = entity.shareAccept;

        // Same step for the ShareAccept target, whose id is also read in the fourth collect call.
        if (shareAcceptToOne != null && shareAcceptToOne.internalRequiresPutTarget()) {
            Cursor<ShareAccept> shareAcceptCursor = this.getRelationTargetCursor(com.lantato.data.db.ShareAccept.class);

            try {
                shareAcceptToOne.internalPutTarget(shareAcceptCursor);
            } finally {
                shareAcceptCursor.close();
            }
        }

        List<String> items = entity.getItems();
        // Each nullable value picks its property id or 0; with id 0 the call ignores the value, so
        // no converter is ever called with null.
        int itemsIndex = items != null ? ID_ITEMS : 0;
        String name = entity.getName();
        int nameIndex = name != null ? ID_NAME : 0;
        String blockHash = entity.getBlockHash();
        int blockHashIndex = blockHash != null ? ID_BLOCK_HASH : 0;
        String lastOpenedFlatItemsHash = entity.getLastOpenedFlatItemsHash();
        int lastOpenedFlatItemsHashIndex = lastOpenedFlatItemsHash != null ? ID_LAST_OPENED_FLAT_ITEMS_HASH : 0;

        // The properties are written in several native calls; only the last one carries the id and completes the put.
        collect400000(this.cursor, 0L, 1, itemsIndex, itemsIndex != 0 ? this.stringListConverter.convertToDatabaseValue(items) : null, nameIndex, name, blockHashIndex, blockHash, lastOpenedFlatItemsHashIndex, lastOpenedFlatItemsHashIndex != 0 ? this.notesConverter.convertToDatabaseValue(lastOpenedFlatItemsHash) : null);
        String dbItemId = entity.getDbItemId();
        int dbItemIdIndex = dbItemId != null ? ID_DB_ITEM_ID : 0;
        String dbUserId = entity.getDbUserId();
        int dbUserIdIndex = dbUserId != null ? ID_DB_USER_ID : 0;
        String dbFileItemId = entity.getDbFileItemId();
        int dbFileItemIdIndex = dbFileItemId != null ? ID_DB_FILE_ITEM_ID : 0;
        String dataJson = entity.getDataJson();
        int dataJsonIndex = dataJson != null ? ID_UNPROCESSED : 0;

        // Flag 0 adds more properties to the open put; dataJson is stored in the unprocessed
        // property.
        collect400000(this.cursor, 0L, 0, dbItemIdIndex, dbItemId, dbUserIdIndex, dbUserId, dbFileItemIdIndex, dbFileItemId, dataJsonIndex, dataJson);
        // searchableText is written to the searchField slot and sortKey to the sortKey slot, each
        // through its own converter.
        String searchableText = entity.getSearchableText();
        int searchableTextIndex = searchableText != null ? ID_SEARCH_FIELD : 0;
        String sortKey = entity.getSortKey();
        int sortKeyIndex = sortKey != null ? ID_SORT_KEY : 0;
        // lastOpenedShareId goes to its own slot. A null Long or Integer leaves its slot
        // unused rather than storing 0.
        Long shareId = entity.getShareId();
        int shareIdIndex = shareId != null ? ID_SHARE_ID : 0;
        Long lastOpenedShareId = entity.getLastOpenedShareId();
        int lastOpenedShareIdIndex = lastOpenedShareId != null ? ID_LAST_OPENED_SHARE_ID : 0;
        ItemType listType = entity.getListType();
        int listTypeIndex = listType != null ? ID_LIST_TYPE : 0;
        Integer lastOpenedIndex = entity.getLastOpenedIndex();
        int lastOpenedIndexIndex = lastOpenedIndex != null ? ID_LAST_OPENED_INDEX : 0;
        Integer lastOpenedIndexPage = entity.getLastOpenedIndexPage();
        int lastOpenedIndexPageIndex = lastOpenedIndexPage != null ? ID_LAST_OPENED_INDEX_PAGE : 0;

        // Each Long or Integer is unboxed only in the branch taken after its index check, so a
        // null never reaches an unboxing step. listType becomes an int through ItemTypeConverter,
        // and itemIdLong has no null check and is always written.
        collect313311(this.cursor, 0L, 0, searchableTextIndex, searchableTextIndex != 0 ? this.summaryConverter.convertToDatabaseValue(searchableText) : null, sortKeyIndex, sortKeyIndex != 0 ? this.iconConverter.convertToDatabaseValue(sortKey) : null, 0, null, 0, null, shareIdIndex, shareIdIndex != 0 ? shareId : 0L, ID_ITEM_ID_LONG, entity.getItemIdLong(), lastOpenedShareIdIndex, lastOpenedShareIdIndex != 0 ? lastOpenedShareId : 0L, listTypeIndex, listTypeIndex != 0 ? this.itemTypeConverter.convertToDatabaseValue(listType) : 0, lastOpenedIndexIndex, lastOpenedIndexIndex != 0 ? lastOpenedIndex : 0, lastOpenedIndexPageIndex, lastOpenedIndexPageIndex != 0 ? lastOpenedIndexPage : 0, 0, 0.0F, 0, 0.0);
        Date dbCreatedAt = entity.getDbCreatedAt();
        int dbCreatedAtIndex = dbCreatedAt != null ? ID_DB_CREATED_AT : 0;
        Integer dbRevision = entity.getDbRevision();
        int dbRevisionIndex = dbRevision != null ? ID_DB_REVISION : 0;
        Boolean dbIsEntityDeleted = entity.getDbIsEntityDeleted();
        int dbIsEntityDeletedIndex = dbIsEntityDeleted != null ? ID_DB_IS_ENTITY_DELETED : 0;

        // Both relation target ids are read here, after any unsaved targets were stored at the
        // start. The && before dbIsEntityDeleted stops a null Boolean from being unboxed, and
        // dbCreatedAt is sent as epoch milliseconds.
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, ID_SHARER_USER_ID, entity.sharerUser.getTargetId(), ID_SHARE_ACCEPT_ID, entity.shareAccept.getTargetId(), dbCreatedAtIndex, dbCreatedAtIndex != 0 ? dbCreatedAt.getTime() : 0L, dbRevisionIndex, dbRevisionIndex != 0 ? dbRevision : 0, ID_IS_RECENT, entity.isRecent() ? 1 : 0, dbIsEntityDeletedIndex, dbIsEntityDeletedIndex != 0 && dbIsEntityDeleted ? 1 : 0, 0, 0.0F, 0, 0.0);
        Date dbUpdatedAt = entity.getDbUpdatedAt();
        int dbUpdatedAtIndex = dbUpdatedAt != null ? ID_DB_UPDATED_AT : 0;
        Boolean dbIsSynchronized = entity.getDbIsSynchronized();
        int dbIsSynchronizedIndex = dbIsSynchronized != null ? ID_DB_IS_SYNCHRONIZED : 0;
        // The isSyncForbidden slot receives the value of isSyncWithheld.
        long assignedId = collect004000(this.cursor, entity.getId(), 2, dbUpdatedAtIndex, dbUpdatedAtIndex != 0 ? dbUpdatedAt.getTime() : 0L, dbIsSynchronizedIndex, dbIsSynchronizedIndex != 0 && dbIsSynchronized ? 1L : 0L, ID_IS_SYNC_FORBIDDEN, entity.isSyncWithheld() ? 1L : 0L, 0, 0L);
        // Must come before the to-many updates, which link list entries by this id.
        entity.setId(assignedId);
        this.attachBoxStore(entity);
        // Writes pending changes to the three lists; setLists holds other SetList entities.
        checkApplyToManyToDb(entity.files, LocalFile.class);
        checkApplyToManyToDb(entity.bookmarks, Bookmark.class);
        checkApplyToManyToDb(entity.setLists, SetList.class);
        return assignedId;
    }

    static {
        // Runs once at class load and copies the property ids that SetList_ declares, which put
        // then passes to the native calls.
        ID_GETTER = SetList_.__ID_GETTER;
        ID_ITEMS = SetList_.items.id;
        ID_NAME = SetList_.name.id;
        ID_BLOCK_HASH = SetList_.blockHash.id;
        ID_LIST_TYPE = SetList_.listType.id;
        ID_IS_RECENT = SetList_.isRecent.id;
        ID_LAST_OPENED_INDEX = SetList_.lastOpenedIndex.id;
        ID_LAST_OPENED_INDEX_PAGE = SetList_.lastOpenedIndexPage.id;
        ID_LAST_OPENED_FLAT_ITEMS_HASH = SetList_.lastOpenedFlatItemsHash.id;
        ID_DB_ITEM_ID = SetList_.dbItemId.id;
        ID_DB_CREATED_AT = SetList_.dbCreatedAt.id;
        ID_DB_IS_ENTITY_DELETED = SetList_.dbIsEntityDeleted.id;
        ID_DB_UPDATED_AT = SetList_.dbUpdatedAt.id;
        ID_DB_REVISION = SetList_.dbRevision.id;
        ID_DB_IS_SYNCHRONIZED = SetList_.dbIsSynchronized.id;
        ID_DB_USER_ID = SetList_.dbUserId.id;
        ID_DB_FILE_ITEM_ID = SetList_.dbFileItemId.id;
        ID_SHARE_ID = SetList_.shareId.id;
        ID_ITEM_ID_LONG = SetList_.itemIdLong.id;
        ID_UNPROCESSED = SetList_.unprocessed.id;
        ID_IS_SYNC_FORBIDDEN = SetList_.isSyncForbidden.id;
        ID_SEARCH_FIELD = SetList_.searchField.id;
        ID_SORT_KEY = SetList_.sortKey.id;
        ID_LAST_OPENED_SHARE_ID = SetList_.lastOpenedShareId.id;
        ID_SHARER_USER_ID = SetList_.sharerUserId.id;
        ID_SHARE_ACCEPT_ID = SetList_.shareAcceptId.id;
    }

    @Internal
    static final class Factory2 implements CursorFactory<SetList> {
        @Override
        public Cursor<SetList> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SetListCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
