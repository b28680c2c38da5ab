/*
 * Writes PersonType objects. put sends the title and order in one collect call keyed by the
 * property ids of PersonType_, then writes the returned id back. It then attaches the box store
 * and applies pending changes to the people list. That list is described by
 * PersonType_.peopleRelation, which shares relation id 4 with Person's personTypes.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link PersonType}.
 */
public final class PersonTypeCursor extends Cursor<PersonType> {
    private final static PersonType_.PersonTypeIdGetter ID_GETTER = PersonType_.__ID_GETTER;

    private final static int ID_TITLE = PersonType_.title.id;
    private final static int ID_ORDER = PersonType_.order.id;

    public PersonTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PersonType_.__INSTANCE, boxStore);
    }

    private void attachBoxStore(PersonType object) {
        object.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(PersonType entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PersonType entity) {
        String title = entity.getTitle();
        // A null title gets id 0 and is skipped, while order is written whatever its value.
        int idtitle = title != null ? ID_TITLE : 0;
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
        // These two steps follow setId, so the people changes are applied with this type's stored
        // id already in place.
        attachBoxStore(entity);
        checkApplyToManyToDb(entity.people, Person.class);
        return id;
    }

    @Internal
    static final class PersonTypeCursorFactory implements CursorFactory<PersonType> {

        @Override
        public Cursor<PersonType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PersonTypeCursor(tx, cursor, boxStore);
        }
    }
}
