package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link TimePeriod}. Writes the properties of an entity into its database table.
 */
public final class TimePeriodCursor extends Cursor<TimePeriod> {
    /**
     * Each call builds a new TimePeriodCursor over the transaction and cursor handle it is given.
     */
    @Internal
    static final class TimePeriodCursorFactory implements CursorFactory<TimePeriod> {
        @Override
        public Cursor<TimePeriod> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TimePeriodCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final TimePeriod_.TimePeriodIdGetter idGetter = TimePeriod_.ID_GETTER;

    private final static int titleColumn = TimePeriod_.title.id;
    private final static int searchFieldColumn = TimePeriod_.searchField.id;
    private final static int sortKeyColumn = TimePeriod_.sortKey.id;
    private final static int orderColumn = TimePeriod_.order.id;

    /**
     * Each converted column has its own converter instance per cursor.
     */
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter sortKeyConverter = new NullToEmptyStringConverter();

    public TimePeriodCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TimePeriod_.__INSTANCE, boxStore);
    }

    // Transient fields of persisted entities are attached to this store instance, which may be a different one.
    private void attachEntity(TimePeriod entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(TimePeriod entity) {
        return idGetter.getId(entity);
    }

    /**
     * Writes the entity into its database table, stores the assigned id back into it
     * and applies its to-many relation.
     */
    @Override
    public long put(TimePeriod entity) {
        // A column id of 0 skips the value, so null values are not written
        String title = entity.getTitle();
        int titleSlot = title != null ? titleColumn : 0;
        String searchableText = entity.getSearchableText();
        // The searchField column takes its value from getSearchableText().
        int searchFieldSlot = searchableText != null ? searchFieldColumn : 0;
        String sortKey = entity.getSortKey();
        // Converters run only after their null checks, so a null searchable text or sort key is
        // skipped, not converted.
        int sortKeySlot = sortKey != null ? sortKeyColumn : 0;
        // Flag 3 makes this single call both open and complete the put. order is its only int
        // value and is always written.
        long assignedId = collect313311(this.cursor, entity.getId(), 3, titleSlot, title, searchFieldSlot, searchFieldSlot != 0 ? searchFieldConverter.convertToDatabaseValue(searchableText) : null, sortKeySlot, sortKeySlot != 0 ? sortKeyConverter.convertToDatabaseValue(sortKey) : null, 0, null, orderColumn, entity.getOrder(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(assignedId);

        // This runs after setId, so the entity already carries its assigned id when it is attached
        // and when its people list is applied below.
        attachEntity(entity);

        // Apply to-many relations
        checkApplyToManyToDb(entity.people, Person.class);

        return assignedId;
    }
}
