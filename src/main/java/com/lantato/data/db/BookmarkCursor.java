/*
 * Writes Bookmark objects into an ObjectBox store as one native record built over four collect
 * calls. put first stores a pending owner LocalFile so that it has an id. It then streams the
 * Bookmark's strings, converted values, numbers and dates into the cursor and closes the record
 * with the entity id. After that it copies the assigned id back onto the object and applies any
 * changes to the page and set-list ToMany lists. The Factory lets the store build this cursor for
 * a transaction, and every property id written here comes from the Bookmark_ meta class.
 */
package com.lantato.data.db;

import com.lantato.data.db.converter.IntListPropertyConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

public final class BookmarkCursor extends Cursor<Bookmark> {
    @Internal
    static final class Factory implements CursorFactory<Bookmark> {
        @Override
        public Cursor<Bookmark> createCursor(Transaction tx, long cursor, BoxStore boxStoreDartFix) {
            return new BookmarkCursor(tx, cursor, boxStoreDartFix);
        }
    }

    /**
     * Shared with Bookmark_, so getId here and the meta class both read the id through the
     * entity's getId.
     */
    private static final Bookmark_.BookmarkIdGetter ID_GETTER = Bookmark_.__ID_GETTER;

    /**
     * Each converted column has its own converter instance, and put calls it only for non-null
     * values.
     */
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter sortKeyConverter = new NullToEmptyStringConverter();

    /**
     * Turns the page number list into the String column type that Bookmark_ declares for
     * pageOrder.
     */
    private final IntListPropertyConverter pageOrderConverter = new IntListPropertyConverter();

    /**
     * Native property ids, copied once from Bookmark_. In a collect call a slot passed with id 0
     * is skipped, and that is how null values are left out of the record.
     */
    private static final int __ID_shareId = Bookmark_.shareId.id;
    private static final int __ID_itemId = Bookmark_.itemId.id;
    private static final int __ID_fileItemId = Bookmark_.fileItemId.id;
    private static final int __ID_userId = Bookmark_.userId.id;
    private static final int __ID_title = Bookmark_.title.id;
    private static final int __ID_unprocessed = Bookmark_.unprocessed.id;
    private static final int __ID_pageOrder = Bookmark_.pageOrder.id;
    private static final int __ID_searchField = Bookmark_.searchField.id;
    private static final int __ID_sortKey = Bookmark_.sortKey.id;
    private static final int __ID_lastOpenedPage = Bookmark_.lastOpenedPage.id;
    private static final int __ID_revision = Bookmark_.revision.id;
    private static final int __ID_isSynchronized = Bookmark_.isSynchronized.id;
    private static final int __ID_isEntityDeleted = Bookmark_.isEntityDeleted.id;
    private static final int __ID_isRecent = Bookmark_.isRecent.id;
    private static final int __ID_createdAt = Bookmark_.createdAt.id;
    private static final int __ID_updatedAt = Bookmark_.updatedAt.id;
    private static final int __ID_ownerRelationId = Bookmark_.ownerRelationId.id;

    public BookmarkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Bookmark_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Bookmark entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given Bookmark in the database.
     */
    @Override
    public final long put(Bookmark entity) {
        long __assignedId;
        io.objectbox.relation.ToOne<com.lantato.data.db.LocalFile> ownerRelation = entity.ownerRelation;
        // Runs only when the ToOne holds a target that must be stored first. The target is put
        // through a LocalFile cursor in this transaction so it has an id before ownerRelationId is
        // written below. The finally closes that cursor even if the put throws.
        if (ownerRelation != null && ownerRelation.internalRequiresPutTarget()) {
            {
                Cursor<com.lantato.data.db.LocalFile> targetCursor = getRelationTargetCursor(com.lantato.data.db.LocalFile.class);
                try {
                    ownerRelation.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String itemId = entity.getItemId();
        int __id1 = itemId != null ? __ID_itemId : 0;
        String fileItemId = entity.getFileItemId();
        int __id2 = fileItemId != null ? __ID_fileItemId : 0;
        String userId = entity.getUserId();
        int __id3 = userId != null ? __ID_userId : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        // Flag 1 opens a new record, and key 0 leaves the id open. The four nullable strings go in
        // unconverted; a null title, for example, gives __id4 = 0, so that slot is skipped.
        collect400000(this.cursor, 0, 1, __id1, itemId, __id2, fileItemId, __id3, userId, __id4, title);

        String unprocessed = entity.getDataJson();
        int __id5 = unprocessed != null ? __ID_unprocessed : 0;
        List<Integer> pageOrder = entity.getPageNumbers();
        int __id6 = pageOrder != null ? __ID_pageOrder : 0;
        String searchField = entity.getSearchableText();
        int __id7 = searchField != null ? __ID_searchField : 0;
        String sortKey = entity.getSortKey();
        int __id8 = sortKey != null ? __ID_sortKey : 0;
        // Flag 0 appends to the open record. The converters run only for non-null values, so a
        // null page list never reaches IntListPropertyConverter.
        collect400000(this.cursor, 0, 0, __id5, unprocessed, __id6, __id6 != 0 ? pageOrderConverter.convertToDatabaseValue(pageOrder) : null, __id7,
                __id7 != 0 ? searchFieldConverter.convertToDatabaseValue(searchField) : null, __id8, __id8 != 0 ? sortKeyConverter.convertToDatabaseValue(sortKey) : null);

        Long shareId = entity.getShareId();
        int __id9 = shareId != null ? __ID_shareId : 0;
        Date createdAt = entity.getCreatedAt();
        int __id10 = createdAt != null ? __ID_createdAt : 0;
        // Fills the long and int slots. shareId is written only when non-null, createdAt as epoch
        // milliseconds, isDeleted as 1 or 0, and the relation id from the ToOne target. The unused
        // string, byte, float and double slots carry id 0.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id9, __id9 != 0 ? shareId : 0, __ID_ownerRelationId,
                entity.ownerRelation.getTargetId(), __id10, __id10 != 0 ? createdAt.getTime() : 0, __ID_revision, entity.getRevision(), __ID_lastOpenedPage,
                entity.getLastOpenedPage(), __ID_isEntityDeleted, entity.isDeleted() ? 1 : 0, 0, 0, 0, 0);

        Date updatedAt = entity.getUpdatedAt();
        int __id11 = updatedAt != null ? __ID_updatedAt : 0;
        // Flag 2 completes the record with the entity's id as key, and the store returns the id it
        // saved under, a newly assigned one when that id is 0. updatedAt, isSynced and isRecent
        // fill this last call, with booleans as 1 or 0.
        __assignedId = collect004000(this.cursor, entity.getId(), 2, __id11, __id11 != 0 ? updatedAt.getTime() : 0, __ID_isSynchronized, entity.isSynced() ? 1 : 0,
                __ID_isRecent, entity.isRecent() ? 1 : 0, 0, 0);

        // The id must be on the entity before the ToMany updates below, because those relation
        // rows refer to this Bookmark's id.
        entity.setId(__assignedId);
        attachEntity(entity);
        checkApplyToManyToDb(entity.mutablePages, ScorePageDTO.class);
        checkApplyToManyToDb(entity.setLists, SetList.class);
        return __assignedId;
    }

    /**
     * Hands the stored entity this cursor's store reference, which its relation fields use after
     * the put.
     */
    private void attachEntity(Bookmark entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
