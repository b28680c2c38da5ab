/*
 * Writes PageFilter objects to the store. A single native collect call carries the title and
 * order, and the returned id is then set on the entity. PageFilter_ supplies the column ids, and
 * the factory builds a cursor per transaction.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link com.lantato.data.db.PageFilter}.
 */
public final class PageFilterCursor extends Cursor<PageFilter> {
    private static final PageFilter_.PageFilterIdGetter idGetter = PageFilter_.__ID_GETTER;

    private final static int titleColumn = PageFilter_.title.id;
    private final static int orderColumn = PageFilter_.order.id;

    @Internal
    static final class PageFilterCursorFactory implements CursorFactory<PageFilter> {
        @Override
        public Cursor<PageFilter> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PageFilterCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public PageFilterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PageFilter_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PageFilter entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(final PageFilter entity) {
        String title = entity.getTitle();
        // A null title gets column id 0, so no title value is stored.
        int titleOffset = title != null ? titleColumn : 0;

        // Flags 3 makes this call both the first and the final part of the put. order goes in the
        // first long slot; every other slot has id 0 and is ignored.
        long id = collect313311(this.cursor, entity.getId(), 3,
                titleOffset, title,
                0, null,
                0, null,
                0, null,
                orderColumn, entity.getOrder(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0, 0, 0, 0, 0.0F, 0, 0.0
        );
        // No box store is attached and no list is applied here, since PageFilter_ declares no
        // relations.
        entity.setId(id);

        return id;
    }
}
