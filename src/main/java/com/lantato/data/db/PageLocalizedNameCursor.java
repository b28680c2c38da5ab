/*
 * Stores PageLocalizedName objects. put sends the locale and localized name in the two string
 * slots of one native collect call, then writes the returned id onto the entity. Column ids come
 * from PageLocalizedName_, and the nested factory gives the store a cursor bound to a transaction.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link com.lantato.data.db.PageLocalizedName}.
 */
public final class PageLocalizedNameCursor extends Cursor<PageLocalizedName> {
    /**
     * The fully qualified names refer to the same PageLocalizedName_ class the constructor names
     * in short form.
     */
    private static final com.lantato.data.db.PageLocalizedName_.PageLocalizedNameIdGetter idGetter = com.lantato.data.db.PageLocalizedName_.__ID_GETTER;

    private final static int localeColumn = com.lantato.data.db.PageLocalizedName_.locale.id;
    private final static int localizedNameColumn = com.lantato.data.db.PageLocalizedName_.localizedName.id;

    @Internal
    static final class PageLocalizedNameCursorFactory implements CursorFactory<PageLocalizedName> {
        @Override
        public Cursor<PageLocalizedName> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PageLocalizedNameCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public PageLocalizedNameCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PageLocalizedName_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PageLocalizedName entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(final PageLocalizedName entity) {
        String locale = entity.getLocale();
        // A null locale or name leaves column id 0, so that property gets no value in the row.
        int localeOffset = locale != null ? localeColumn : 0;
        String localizedName = entity.getLocalizedName();
        int localizedNameOffset = localizedName != null ? localizedNameColumn : 0;

        // Flags 3 starts and completes the put in this one call. Every non-string slot has column
        // id 0 and carries only placeholder zeros.
        long id = collect313311(this.cursor, entity.getId(), 3,
                localeOffset, locale,
                localizedNameOffset, localizedName,
                0, null,
                0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0
        );
        // The entity has no relations, so nothing else is written after setId.
        entity.setId(id);

        return id;
    }
}
