/*
 * Writes PersonSectionLinker objects, which join a Person to a PersonSection and carry a list of
 * LantatoPage. put first stores any related Person or PersonSection that still needs saving, then
 * writes both target ids in one collect call. It then sets the returned id on the entity, attaches
 * the box store and finally applies pending changes to the pages list. The order matters: the
 * target ids must exist before they are written, and the list changes need the linker's own id.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link PersonSectionLinker}.
 */
public final class PersonSectionLinkerCursor extends Cursor<PersonSectionLinker> {
    private final static PersonSectionLinker_.PersonSectionLinkerIdGetter ID_GETTER = PersonSectionLinker_.__ID_GETTER;

    private final static int ID_PERSON = PersonSectionLinker_.personId.id;
    private final static int ID_PERSON_SECTION = PersonSectionLinker_.personSectionId.id;

    public PersonSectionLinkerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PersonSectionLinker_.__INSTANCE, boxStore);
    }

    private void attachBoxStore(PersonSectionLinker object) {
        // Gives the entity the store its cursor uses, so that its relation fields can reach it
        // after put returns.
        object.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(PersonSectionLinker entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PersonSectionLinker entity) {
        ToOne<Person> personRelation = entity.person;
        // Only a target flagged as needing a put is stored, through a cursor on its own box. The
        // finally block closes that cursor even if the put throws.
        if (personRelation != null && personRelation.internalRequiresPutTarget()) {
            Cursor<Person> targetCursor = getRelationTargetCursor(Person.class);
            try {
                personRelation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<PersonSection> personSectionRelation = entity.personSection;
        if (personSectionRelation != null && personSectionRelation.internalRequiresPutTarget()) {
            Cursor<PersonSection> targetCursor = getRelationTargetCursor(PersonSection.class);
            try {
                personSectionRelation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Both target ids go into long slots, and no string slot is used.
        long id = collect313311(cursor, entity.getId(), 3,
                  0, null,
                  0, null,
                  0, null,
                  0, null,
                  ID_PERSON, entity.person.getTargetId(),
                  ID_PERSON_SECTION, entity.personSection.getTargetId(),
                  0, 0L,
                  0, 0, 0, 0, 0, 0,
                  0, 0.0F,
                  0, 0.0);
        entity.setId(id);
        attachBoxStore(entity);
        checkApplyToManyToDb(entity.pages, LantatoPage.class);
        return id;
    }

    @Internal
    static final class PersonSectionLinkerCursorFactory implements CursorFactory<PersonSectionLinker> {

        @Override
        public Cursor<PersonSectionLinker> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PersonSectionLinkerCursor(tx, cursor, boxStore);
        }
    }
}
