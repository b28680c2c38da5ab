/*
 * Writes Genre objects into ObjectBox. put sends all scalar fields in a single collect call,
 * stores the returned id on the entity, attaches the store and then writes the pages link list.
 * GenreCursorFactory builds the cursor for a transaction, and the column constants come from the
 * property ids in Genre_.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

public final class GenreCursor extends Cursor<Genre> {
    private static final Genre_.GenreIdGetter idGetter = Genre_.__ID_GETTER;

    private static final int titleColumn = Genre_.title.id;
    private static final int orderColumn = Genre_.order.id;
    private static final int searchFieldColumn = Genre_.searchField.id;
    private static final int sortKeyColumn = Genre_.sortKey.id;

    /**
     * Only searchField and sortKey go through a converter, while title is written as is.
     */
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter sortKeyConverter = new NullToEmptyStringConverter();

    public GenreCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Genre_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Genre entity) {
        return idGetter.getId(entity);
    }

    /**
     * Has a pages to-many relation: "pages"
     */
    @Override
    public final long put(Genre entity) {
        String title = entity.getTitle();
        // A null string passes 0 as its column id and is left unwritten.
        int __id1 = title != null ? titleColumn : 0;
        String searchField = entity.getSearchField();
        int __id5 = searchField != null ? searchFieldColumn : 0;
        String sortKey = entity.getSortKey();
        int __id6 = sortKey != null ? sortKeyColumn : 0;
        // Flag 3 opens and completes the record in this one call and returns the id. order is
        // always written in a numeric slot, and all remaining slots are zero-filled.
        long __insertedId = collect313311(cursor, entity.getId(), 3, __id1, title, __id5, __id5 != 0 ? searchFieldConverter.convertToDatabaseValue(searchField) : null, __id6, __id6 != 0 ? sortKeyConverter.convertToDatabaseValue(sortKey) : null, 0, null, orderColumn, entity.getOrder(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0);

        entity.setId(__insertedId);
        attachEntity(entity);

        // This runs after setId because each link row to LantatoPage needs this genre's id.
        checkApplyToManyToDb(entity.pages, LantatoPage.class);

        return __insertedId;
    }

    private void attachEntity(Genre entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class GenreCursorFactory implements CursorFactory<Genre> {
        @Override
        public Cursor<Genre> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GenreCursor(tx, cursor, boxStore);
        }
    }
}
