/*
 * Writes PersonLocalizedTitle objects through an ObjectBox cursor. put reads the two strings and
 * the id from the entity and sends them in one native collect call, keyed by property ids taken
 * from PersonLocalizedTitle_. It then writes the id the store returns back onto the object. The
 * nested factory is the one PersonLocalizedTitle_.__CURSOR_FACTORY hands out, and it builds a
 * cursor for a given transaction.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link PersonLocalizedTitle}.
 */
public final class PersonLocalizedTitleCursor extends Cursor<PersonLocalizedTitle> {
    private final static PersonLocalizedTitle_.PersonLocalizedTitleIdGetter ID_GETTER = PersonLocalizedTitle_.__ID_GETTER;

    private final static int ID_LOCALE = PersonLocalizedTitle_.locale.id;
    private final static int ID_LOCALIZED_TITLE = PersonLocalizedTitle_.localizedTitle.id;

    public PersonLocalizedTitleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PersonLocalizedTitle_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PersonLocalizedTitle entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PersonLocalizedTitle entity) {
        String locale = entity.getLocale();
        // A null string gets slot id 0, which leaves that slot unused, so no value is written for
        // it.
        int idlocale = locale != null ? ID_LOCALE : 0;
        String localizedTitle = entity.getLocalizedTitle();
        int idlocalizedTitle = localizedTitle != null ? ID_LOCALIZED_TITLE : 0;
        // The entity's current id is passed as the key; an id of 0 makes the store assign a new
        // one, which is returned here. Every slot this entity has no property for carries id 0
        // with a null or zero value.
        long id = collect313311(cursor, entity.getId(), 3,
                  idlocale, locale,
                  idlocalizedTitle, localizedTitle,
                  0, null,
                  0, null,
                  0, 0L,
                  0, 0L,
                  0, 0L,
                  0, 0, 0, 0, 0, 0,
                  0, 0.0F,
                  0, 0.0);
        entity.setId(id);
        return id;
    }

    @Internal
    static final class PersonLocalizedTitleCursorFactory implements CursorFactory<PersonLocalizedTitle> {

        @Override
        public Cursor<PersonLocalizedTitle> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PersonLocalizedTitleCursor(tx, cursor, boxStore);
        }
    }
}
