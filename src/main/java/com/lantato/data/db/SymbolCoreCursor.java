package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link SymbolCore}. Writes the properties of an entity into its database table.
 */
public final class SymbolCoreCursor extends Cursor<SymbolCore> {
    /**
     * Each call builds a new SymbolCoreCursor over the transaction and cursor handle it is given.
     */
    @Internal
    static final class SymbolCoreCursorFactory implements CursorFactory<SymbolCore> {
        @Override
        public Cursor<SymbolCore> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SymbolCoreCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SymbolCore_.SymbolCoreIdGetter idGetter = SymbolCore_.idGetter;

    private final static int symbolColumn = SymbolCore_.symbol.id;
    private final static int svgTypeColumn = SymbolCore_.svgType.id;
    private final static int sublinesColumn = SymbolCore_.sublines.id;
    private final static int positionColumn = SymbolCore_.position.id;

	/**
	 * Each cursor holds its own converter, which is used only for the sublines column.
	 */
	private final NullToEmptyStringConverter stringConverter = new NullToEmptyStringConverter();


	public SymbolCoreCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SymbolCore_.instance, boxStore);
    }

    @Override
    public long getId(SymbolCore entity) {
        return idGetter.getId(entity);
    }

    /**
     * Writes the entity into its database table and stores the assigned id back into it.
     */
    @Override
    public long put(SymbolCore entity) {
        // A column id of 0 skips the value, so null values are not written
        String symbol = entity.getSymbol();
        int symbolSlot = symbol != null ? symbolColumn : 0;
        String sublines = entity.getSublines();
        // The converter runs only after this null check, so a null sublines is skipped, not
        // converted.
        int sublinesSlot = sublines != null ? sublinesColumn : 0;

        // Flag 3 makes this single call both open and complete the put. It carries the entity id,
        // and the two strings and two ints fit into one call.
        long assignedId = collect313311(this.cursor, entity.getId(), 3, symbolSlot, symbol, sublinesSlot, sublinesSlot != 0 ? stringConverter.convertToDatabaseValue(sublines) : null, 0, null, 0, null, svgTypeColumn, entity.getSvgType(), positionColumn, entity.getPosition(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(assignedId);

        return assignedId;
    }
}
