/*
 * Stores LastVisited objects, each with two to-one links (to a Person and to a LantatoPage) plus
 * search, sort and update-time fields. put() first writes any linked target that still needs
 * storing, using a cursor for that type. It then writes every field in one collect call that also
 * takes the entity id. Finally it writes the returned id back onto the entity and attaches the
 * store so the entity's relations can be resolved later.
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

/**
 * CRUD operations for LastVisited entities.
 */
public final class LastVisitedCursor extends Cursor<LastVisited> {
    @Internal
    static final class LastVisitedFactory implements CursorFactory<LastVisited> {
        @Override
        public Cursor<LastVisited> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new LastVisitedCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final LastVisited_.LastVisitedIdGetter idGetter = LastVisited_.idGetter;
    private static final int updatedAtColumn = LastVisited_.updatedAt.id;
    private static final int searchFieldColumn = LastVisited_.searchField.id;
    private static final int sortKeyColumn = LastVisited_.sortKey.id;
    private static final int personIdColumn = LastVisited_.personId.id;
    private static final int pageIdColumn = LastVisited_.pageId.id;

    /**
     * One converter per converted string property, matching the NullToEmptyStringConverter class
     * that each of these properties declares in LastVisited_.
     */
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter sortKeyConverter = new NullToEmptyStringConverter();

    public LastVisitedCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LastVisited_.instance, boxStore);
    }

    private void attachBoxStore(LastVisited entity) {
        // boxStoreForEntities comes from the Cursor base class; put() calls this only after setId.
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(LastVisited entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(LastVisited entity) {
        {
            ToOne<Person> person = entity.person;
            // Only a ToOne whose target still requires a put is written here, so the target has
            // its id before the collect call reads getTargetId().
            if (person != null && person.internalRequiresPutTarget()) {
                Cursor<Person> target = getRelationTargetCursor(Person.class);
                try {
                    person.internalPutTarget(target);
                } finally {
                    // The relation cursor is closed in finally, so it is released even when
                    // writing the Person target throws.
                    target.close();
                }
            }
        }
        {
            ToOne<LantatoPage> page = entity.page;
            if (page != null && page.internalRequiresPutTarget()) {
                Cursor<LantatoPage> target = getRelationTargetCursor(LantatoPage.class);
                try {
                    page.internalPutTarget(target);
                } finally {
                    target.close();
                }
            }
        }
        String searchField = entity.getSearchField();
        int __id = searchField != null ? searchFieldColumn : 0;
        String sortKey = entity.getSortKey();
        int __id2 = sortKey != null ? sortKeyColumn : 0;
        Date updatedAt = entity.getUpdatedAt();
        int __id3 = updatedAt != null ? updatedAtColumn : 0;
        // Flag 3 makes this single call both the first and the completing one, so the entity id is
        // passed here and the stored id comes back. Converters run only for non-null strings; a
        // null string gets column id 0 and is skipped.
        long id = collect313311(cursor, entity.getId(), 3, __id, __id != 0 ? searchFieldConverter.convertToDatabaseValue(searchField) : null, __id2, __id2 != 0 ? sortKeyConverter.convertToDatabaseValue(sortKey) : null, 0, null,
                0, null, personIdColumn, entity.person.getTargetId(), pageIdColumn, entity.page.getTargetId(), __id3,
                __id3 != 0 ? updatedAt.getTime() : 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(id);
        // Attached after setId so the entity carries both its stored id and the store it belongs
        // to.
        attachBoxStore(entity);
        return id;
    }
}
