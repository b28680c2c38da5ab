/*
 * Writes PersonSection objects. put sends the title and order in one native collect call, using
 * property ids from PersonSection_, and copies the id the store returns back onto the entity.
 * PersonTypeCursor handles the same two properties, but unlike it, this cursor attaches no box
 * store and applies no to-many list.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link PersonSection}.
 */
public final class PersonSectionCursor extends Cursor<PersonSection> {
    private final static PersonSection_.PersonSectionIdGetter ID_GETTER = PersonSection_.__ID_GETTER;

    private final static int ID_TITLE = PersonSection_.title.id;
    private final static int ID_ORDER = PersonSection_.order.id;

    public PersonSectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PersonSection_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PersonSection entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PersonSection entity) {
        String title = entity.getTitle();
        // A null title is sent with id 0, so nothing is stored for it.
        int idtitle = title != null ? ID_TITLE : 0;
        // The int order goes into a long slot with its real id even when it is 0. So an order of 0
        // is stored, while a null title is not.
        long id = collect313311(cursor, entity.getId(), 3,
                  idtitle, title,
                  0, null,
                  0, null,
                  0, null,
                  ID_ORDER, entity.getOrder(),
                  0, 0L,
                  0, 0L,
                  0, 0, 0, 0, 0, 0,
                  0, 0.0F,
                  0, 0.0);
        entity.setId(id);
        return id;
    }

    @Internal
    static final class PersonSectionCursorFactory implements CursorFactory<PersonSection> {

        @Override
        public Cursor<PersonSection> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PersonSectionCursor(tx, cursor, boxStore);
        }
    }
}
