/*
 * Writes FavoriteComposer objects into an ObjectBox store as one native record built over four
 * collect calls. put first stores a pending Person target when the ToOne needs it. It then sends
 * the strings, several of them through NullToEmptyStringConverter, followed by the share id,
 * person id, dates, revision and flags. It closes the record with the entity id and copies the
 * assigned id back onto the object. The Factory lets the store create this cursor for a
 * transaction, and every property id comes from FavoriteComposer_.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class FavoriteComposerCursor extends Cursor<FavoriteComposer> {
    @Internal
    static final class Factory implements CursorFactory<FavoriteComposer> {
        @Override
        public Cursor<FavoriteComposer> createCursor(Transaction tx, long cursor, BoxStore boxStoreDartFix) {
            return new FavoriteComposerCursor(tx, cursor, boxStoreDartFix);
        }
    }

    private static final FavoriteComposer_.FavoriteComposerIdGetter ID_GETTER = FavoriteComposer_.__ID_GETTER;

    /**
     * Each converted column has its own converter, called only for non-null values.
     */
    private final NullToEmptyStringConverter composerConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter workTitleConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter sortKeyConverter = new NullToEmptyStringConverter();

    /**
     * Native ids read from FavoriteComposer_. Passing 0 instead of one of these skips that value
     * in a collect call, which is how nulls are left out.
     */
    private static final int __ID_itemId = FavoriteComposer_.itemId.id;
    private static final int __ID_fileItemId = FavoriteComposer_.fileItemId.id;
    private static final int __ID_userId = FavoriteComposer_.userId.id;

    private static final int __ID_composer = FavoriteComposer_.composer.id;
    private static final int __ID_workTitle = FavoriteComposer_.workTitle.id;
    private static final int __ID_unprocessed = FavoriteComposer_.unprocessed.id;
    private static final int __ID_searchField = FavoriteComposer_.searchField.id;
    private static final int __ID_sortKey = FavoriteComposer_.sortKey.id;
    private static final int __ID_shareId = FavoriteComposer_.shareId.id;
    private static final int __ID_personId = FavoriteComposer_.personId.id;
    private static final int __ID_revision = FavoriteComposer_.revision.id;
    private static final int __ID_isEntityDeleted = FavoriteComposer_.isEntityDeleted.id;
    private static final int __ID_isSynchronized = FavoriteComposer_.isSynchronized.id;
    private static final int __ID_createdAt = FavoriteComposer_.createdAt.id;
    private static final int __ID_updatedAt = FavoriteComposer_.updatedAt.id;
    private static final int __ID_isSyncForbidden = FavoriteComposer_.isSyncForbidden.id;

    public FavoriteComposerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FavoriteComposer_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FavoriteComposer entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given FavoriteComposer in the database.
     */
    @Override
    public final long put(FavoriteComposer entity) {
        long __assignedId;
        io.objectbox.relation.ToOne<com.lantato.data.db.Person> person = entity.person;
        // Only when the ToOne carries a target that must be stored first is that target put
        // through a Person cursor in the same transaction. The finally closes that cursor whatever
        // the put does.
        if (person != null && person.internalRequiresPutTarget()) {
            {
                Cursor<com.lantato.data.db.Person> targetCursor = getRelationTargetCursor(com.lantato.data.db.Person.class);
                try {
                    person.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String itemId = entity.getItemId();
        int __id1 = itemId != null ? __ID_itemId : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? __ID_userId : 0;
        String fileItemId = entity.getFileItemId();
        int __id5 = fileItemId != null ? __ID_fileItemId : 0;
        String composer = entity.getComposer();
        int __id6 = composer != null ? __ID_composer : 0;
        // Flag 1 opens the record with key 0. itemId, userId and fileItemId go in unchanged, and
        // composer goes through its converter. A null userId, for example, makes __id2 = 0, so
        // that slot is skipped.
        collect400000(this.cursor, 0, 1, __id1, itemId, __id2, userId, __id5, fileItemId, __id6, __id6 != 0 ? composerConverter.convertToDatabaseValue(composer) : null);

        String workTitle = entity.getWorkTitle();
        int __id7 = workTitle != null ? __ID_workTitle : 0;
        String unprocessed = entity.getDataJson();
        int __id8 = unprocessed != null ? __ID_unprocessed : 0;
        String searchField = entity.getSearchableText();
        int __id9 = searchField != null ? __ID_searchField : 0;
        String sortKey = entity.getSortKey();
        int __id10 = sortKey != null ? __ID_sortKey : 0;
        // Flag 0 continues the same record. unprocessed, filled from getDataJson, is the only
        // string in this call written without a converter.
        collect400000(this.cursor, 0, 0, __id7, __id7 != 0 ? workTitleConverter.convertToDatabaseValue(workTitle) : null, __id8, unprocessed, __id9,
                __id9 != 0 ? searchFieldConverter.convertToDatabaseValue(searchField) : null, __id10, __id10 != 0 ? sortKeyConverter.convertToDatabaseValue(sortKey) : null);

        Long shareId = entity.getShareId();
        int __id13 = shareId != null ? __ID_shareId : 0;
        Date createdAt = entity.getCreatedAt();
        int __id14 = createdAt != null ? __ID_createdAt : 0;
        // Fills the long and int slots: shareId only when non-null, personId from getPersonId, and
        // createdAt as epoch milliseconds. isDeleted and isSynced go in as 1 or 0. The string,
        // byte, float and double slots are unused and carry id 0.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id13, __id13 != 0 ? shareId : 0, __ID_personId, entity.getPersonId(), __id14,
                __id14 != 0 ? createdAt.getTime() : 0, __ID_revision, entity.getRevision(), __ID_isEntityDeleted, entity.isDeleted() ? 1 : 0, __ID_isSynchronized,
                entity.isSynced() ? 1 : 0, 0, 0, 0, 0);

        Date updatedAt = entity.getUpdatedAt();
        int __id15 = updatedAt != null ? __ID_updatedAt : 0;
        // Flag 2 completes the record with the entity id as key and returns the id the store used.
        // isSyncWithheld is stored in the isSyncForbidden column as 1 or 0.
        __assignedId = collect004000(this.cursor, entity.getId(), 2, __id15, __id15 != 0 ? updatedAt.getTime() : 0, __ID_isSyncForbidden, entity.isSyncWithheld() ? 1 : 0, 0, 0,
                0, 0);
        // Copies the id onto the object so that later puts update this record.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Sets the entity's store reference, which its person relation uses after the put.
     */
    private void attachEntity(FavoriteComposer entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
