/*
 * Writes FavoriteWork objects into an ObjectBox store inside a transaction. The static column
 * constants hold property ids read from FavoriteWork_, and that class's cursor factory builds one
 * of these cursors per native cursor handle. put first stores a pending page target. It then
 * streams every field through four chained collect calls, writes the returned id back into the
 * entity, and attaches the store so the page relation can be resolved later.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class FavoriteWorkCursor extends Cursor<FavoriteWork> {
    private static final FavoriteWork_.FavoriteWorkIdGetter idGetter = FavoriteWork_.__ID_GETTER;

    /**
     * Each constant is the property's id (the second number in its FavoriteWork_ declaration), not
     * its ordinal. For example, itemIdColumn is 2 while itemId sits at ordinal 1.
     */
    private static final int itemIdColumn = FavoriteWork_.itemId.id;
    private static final int userIdColumn = FavoriteWork_.userId.id;
    private static final int fileItemIdColumn = FavoriteWork_.fileItemId.id;
    private static final int isEntityDeletedColumn = FavoriteWork_.isEntityDeleted.id;
    private static final int createdAtColumn = FavoriteWork_.createdAt.id;
    private static final int updatedAtColumn = FavoriteWork_.updatedAt.id;
    private static final int revisionColumn = FavoriteWork_.revision.id;
    private static final int isSynchronizedColumn = FavoriteWork_.isSynchronized.id;
    private static final int isSyncForbiddenColumn = FavoriteWork_.isSyncForbidden.id;
    private static final int composerColumn = FavoriteWork_.composer.id;
    private static final int workTitleColumn = FavoriteWork_.workTitle.id;
    private static final int unprocessedColumn = FavoriteWork_.unprocessed.id;
    private static final int pageIdColumn = FavoriteWork_.pageId.id;
    private static final int searchFieldColumn = FavoriteWork_.searchField.id;
    private static final int sortKeyColumn = FavoriteWork_.sortKey.id;
    private static final int shareIdColumn = FavoriteWork_.shareId.id;

    /**
     * There is one converter per converted column, and each is used only when its field is
     * non-null. unprocessed has no converter and is written as is.
     */
    private final NullToEmptyStringConverter composerConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter workTitleConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter sortKeyConverter = new NullToEmptyStringConverter();

    public FavoriteWorkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FavoriteWork_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FavoriteWork entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(FavoriteWork entity) {
        ToOne<LantatoPage> page = entity.page;
        // Store the pending target of the page relation before the entity itself
        if (page != null && page.internalRequiresPutTarget()) {
            // A separate cursor on LantatoPage does the put, and the finally block closes it even
            // if that put throws.
            Cursor<LantatoPage> targetCursor = getRelationTargetCursor(LantatoPage.class);
            try {
                page.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String itemId = entity.getItemId();
        // A null string passes 0 instead of its column id, which leaves the slot unused, so a null
        // field is simply not written.
        int __id1 = itemId != null ? itemIdColumn : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? userIdColumn : 0;
        String fileItemId = entity.getFileItemId();
        int __id3 = fileItemId != null ? fileItemIdColumn : 0;
        String composer = entity.getComposer();
        int __id11 = composer != null ? composerColumn : 0;
        // Flag 1 opens the record. This call carries four string values, and composer goes through
        // its converter only when it is non-null.
        collect400000(cursor, 0, 1, __id1, itemId, __id2, userId, __id3, fileItemId, __id11, __id11 != 0 ? composerConverter.convertToDatabaseValue(composer) : null);

        String workTitle = entity.getWorkTitle();
        int __id8 = workTitle != null ? workTitleColumn : 0;
        String unprocessed = entity.getUnprocessed();
        int __id10 = unprocessed != null ? unprocessedColumn : 0;
        String searchField = entity.getSearchField();
        int __id15 = searchField != null ? searchFieldColumn : 0;
        String sortKey = entity.getSortKey();
        int __id16 = sortKey != null ? sortKeyColumn : 0;
        // Flag 0 continues the same record with the remaining four strings. unprocessed goes in
        // unconverted.
        collect400000(cursor, 0, 0, __id8, __id8 != 0 ? workTitleConverter.convertToDatabaseValue(workTitle) : null, __id10, unprocessed, __id15, __id15 != 0 ? searchFieldConverter.convertToDatabaseValue(searchField) : null, __id16, __id16 != 0 ? sortKeyConverter.convertToDatabaseValue(sortKey) : null);

        Long shareId = entity.getShareId();
        int __id13 = shareId != null ? shareIdColumn : 0;
        Date createdAt = entity.getCreatedAt();
        int __id6 = createdAt != null ? createdAtColumn : 0;
        // In the numeric slots, shareId and createdAt are skipped when null, and createdAt is
        // stored as epoch milliseconds from getTime. pageId and revision are always written.
        // isDeleted and isSynced become 1 or 0 in the isEntityDeleted and isSynchronized columns.
        // The unused string, byte-array and float slots are zero-filled.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id13, __id13 != 0 ? shareId : 0, pageIdColumn, entity.getPageId(), __id6, __id6 != 0 ? createdAt.getTime() : 0, revisionColumn, entity.getRevision(), isEntityDeletedColumn, entity.isDeleted() ? 1 : 0, isSynchronizedColumn, entity.isSynced() ? 1 : 0, 0, 0, 0, 0);

        Date updatedAt = entity.getUpdatedAt();
        int __id7 = updatedAt != null ? updatedAtColumn : 0;
        // Flag 2 completes the record and returns its id, and an entity id of 0 makes ObjectBox
        // assign a fresh one. isSyncWithheld fills the isSyncForbidden column.
        long __insertedId = collect004000(cursor, entity.getId(), 2, __id7, __id7 != 0 ? updatedAt.getTime() : 0, isSyncForbiddenColumn, entity.isSyncWithheld() ? 1 : 0, 0, 0, 0, 0);

        // Writing the id back makes a later put of the same object update this row instead of
        // inserting a new one.
        entity.setId(__insertedId);
        attachEntity(entity);

        return __insertedId;
    }

    /**
     * Sets the entity's store reference so its page relation can load and save targets through it.
     */
    private void attachEntity(FavoriteWork entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class FavoriteWorkCursorFactory implements CursorFactory<FavoriteWork> {
        @Override
        public Cursor<FavoriteWork> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FavoriteWorkCursor(tx, cursor, boxStore);
        }
    }
}
