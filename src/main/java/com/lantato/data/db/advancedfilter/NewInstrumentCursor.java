/*
 * Writes NewInstrument entities into the ObjectBox store in two native calls. The first is a
 * string batch for itemId, name, searchField and sortKey. The second is a long batch for
 * itemIdLong that also carries the entity id and finishes the record. The offsets are property ids
 * read once from NewInstrument_, and the id the store returns is written back onto the entity.
 */
package com.lantato.data.db.advancedfilter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

public final class NewInstrumentCursor extends Cursor<NewInstrument> {
    private static final NewInstrument_.NewInstrumentIdGetter idGetter = NewInstrument_.idGetter;

    /**
     * Offsets are model property ids, not array ordinals; for example, name is written under id 4.
     */
    private static final int itemIdOffset = NewInstrument_.itemId.id;
    private static final int itemIdLongOffset = NewInstrument_.itemIdLong.id;
    private static final int nameOffset = NewInstrument_.name.id;
    private static final int searchFieldOffset = NewInstrument_.searchField.id;
    private static final int sortKeyOffset = NewInstrument_.sortKey.id;

    public NewInstrumentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NewInstrument_.instance, boxStore);
    }

    @Override
    public long getId(NewInstrument entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(NewInstrument object)
    {
        // Null values are passed with property id 0
        String itemId = object.getItemId();
        int itemIdId = itemId != null ? itemIdOffset : 0;

        String name = object.getName();
        int nameId = name != null ? nameOffset : 0;

        String searchField = object.getSearchField();
        int searchFieldId = searchField != null ? searchFieldOffset : 0;

        String sortKey = object.getSortKey();
        int sortKeyId = sortKey != null ? sortKeyOffset : 0;

        // Flag 1 opens a new put; the converters run only for non-null values, so a null string
        // goes in as an absent property.
        Cursor.collect400000(cursor, 0L, 1, itemIdId, itemId, nameId, name, searchFieldId,
                searchFieldId != 0 ? searchFieldConverter.convertToDatabaseValue(searchField) : null, sortKeyId,
                sortKeyId != 0 ? sortKeyConverter.convertToDatabaseValue(sortKey) : null);

        // Flag 2 completes the put with the entity's current id; an id of 0 makes the store assign
        // a new one, which is returned and stored on the entity.
        long inserted = Cursor.collect004000(cursor, object.getId(), 2, itemIdLongOffset, object.getItemIdLong(), 0, 0, 0, 0, 0, 0);
        object.setId(inserted);

        return inserted;
    }

    @Internal
    static final class NewInstrumentCursorFactory implements CursorFactory<NewInstrument> {
        @Override
        public Cursor<NewInstrument> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new NewInstrumentCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Instance fields, initialised when the cursor is constructed and so before put can run.
     */
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();

    private final NullToEmptyStringConverter sortKeyConverter = new NullToEmptyStringConverter();
}
