/*
 * Writes Nationality objects into an ObjectBox store. put gathers the title, searchable text, sort
 * key and order into one native collect call, writes the returned id onto the entity, then applies
 * its people to-many list. Column ids come from the Property ids in Nationality_, and the nested
 * factory lets the store create a cursor per transaction.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link com.lantato.data.db.Nationality}.
 */
public final class NationalityCursor extends Cursor<Nationality> {
    private static final Nationality_.NationalityIdGetter idGetter = Nationality_.__ID_GETTER;

    private final static int titleColumn = Nationality_.title.id;
    private final static int orderColumn = Nationality_.order.id;
    private final static int searchFieldColumn = Nationality_.searchField.id;
    private final static int sortKeyColumn = Nationality_.sortKey.id;

    /**
     * Separate converter per column; each one is only ever called on a non-null value.
     */
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();

    private final NullToEmptyStringConverter sortKeyConverter = new NullToEmptyStringConverter();

    @Internal
    static final class NationalityCursorFactory implements CursorFactory<Nationality> {
        @Override
        public Cursor<Nationality> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new NationalityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public NationalityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Nationality_.__INSTANCE, boxStore);
    }

    /**
     * Gives the entity the store so its to-many lists can load and save related rows later.
     */
    private void attachBoxStore(Nationality object) {
        object.__boxStore = this.boxStoreForEntities;
    }

    @Override
    public long getId(Nationality entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(final Nationality entity) {
        // A null string is paired with column id 0, which marks that slot unused, so nothing is
        // written for that property.
        String title = entity.getTitle();
        int titleOffset = title != null ? titleColumn : 0;
        String searchField = entity.getSearchableText();
        int searchFieldOffset = searchField != null ? searchFieldColumn : 0;
        String sortKey = entity.getSortKey();
        int sortKeyOffset = sortKey != null ? sortKeyColumn : 0;

        // Flags 3 makes this single call both the opening and the completing part of the put; an
        // entity id of 0 makes the store assign a new one. The int order is widened into the first
        // long slot; every slot with id 0 is ignored.
        long id = collect313311(this.cursor, entity.getId(), 3,
                titleOffset, title,
                searchFieldOffset, searchFieldOffset != 0 ? searchFieldConverter.convertToDatabaseValue(searchField) : null,
                sortKeyOffset, sortKeyOffset != 0 ? sortKeyConverter.convertToDatabaseValue(sortKey) : null,
                0, null,
                orderColumn, entity.getOrder(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0, 0, 0, 0, 0.0F, 0, 0.0
        );
        // The id has to be set before the relation step, since the people links are stored against
        // it.
        entity.setId(id);
        attachBoxStore(entity);
        checkApplyToManyToDb(entity.people, Person.class);
        return id;
    }
}
