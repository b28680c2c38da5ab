/*
 * Describes the PersonSectionLinker entity to ObjectBox: the id and two relation-id properties,
 * the cursor factory, the id getter and three RelationInfo objects. Two to-one relations tie
 * personId to Person and personSectionId to PersonSection, each with a getter that returns the
 * entity's ToOne field. The to-many relation joins pages with the linkers list on LantatoPage.
 * PersonSectionLinkerCursor uses the property ids from here and fills both relation ids from the
 * ToOne targets.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "PersonSectionLinker".
 */
public final class PersonSectionLinker_ implements EntityInfo<PersonSectionLinker> {

    public static final Class<PersonSectionLinker> __ENTITY_CLASS = PersonSectionLinker.class;

    public static final CursorFactory<PersonSectionLinker> __CURSOR_FACTORY = new PersonSectionLinkerCursor.PersonSectionLinkerCursorFactory();

    @Internal
    static final PersonSectionLinkerIdGetter __ID_GETTER = new PersonSectionLinkerIdGetter();

    /**
     * Created before the properties and relations that take it as their entity, as Java's
     * declaration-order static initialisation requires.
     */
    public final static PersonSectionLinker_ __INSTANCE = new PersonSectionLinker_();

    public final static Property<PersonSectionLinker> id =
        new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    /**
     * The cursor does not read this value from a field; it takes it from the target id of
     * entity.person. The trailing true belongs to a shorter constructor overload than the one used
     * for id.
     */
    public final static Property<PersonSectionLinker> personId =
        new Property<PersonSectionLinker>(__INSTANCE, 1, 2, Long.TYPE, "personId", true);

    public final static Property<PersonSectionLinker> personSectionId =
        new Property<PersonSectionLinker>(__INSTANCE, 2, 3, Long.TYPE, "personSectionId", true);

    @SuppressWarnings("unchecked")
    public final static Property<PersonSectionLinker>[] __ALL_PROPERTIES = new Property[]{
        id,
        personId,
        personSectionId
    };

    public final static Property<PersonSectionLinker> __ID_PROPERTY = id;

    /**
     * Links the stored personId to Person_. The getter lets the relation reach the ToOne of any
     * linker object.
     */
    public final static RelationInfo<PersonSectionLinker, Person> personRelation = new RelationInfo<>(__INSTANCE, Person_.__INSTANCE,
            personId,
            new ToOneGetter<PersonSectionLinker, Person>() {
                @Override
                public ToOne<Person> getToOne(PersonSectionLinker object) {
                    return object.person;
                }
            });

    /**
     * Same shape as personRelation, with personSectionId as the stored id and PersonSection as the
     * target.
     */
    public final static RelationInfo<PersonSectionLinker, PersonSection> personSectionRelation = new RelationInfo<>(__INSTANCE, PersonSection_.__INSTANCE,
            personSectionId,
            new ToOneGetter<PersonSectionLinker, PersonSection>() {
                @Override
                public ToOne<PersonSection> getToOne(PersonSectionLinker object) {
                    return object.personSection;
                }
            });

    /**
     * Relation 12 is read from both sides: pages on this entity and linkers on LantatoPage. Both
     * getters must name the same pair of fields.
     */
    public final static RelationInfo<PersonSectionLinker, LantatoPage> pagesRelation = new RelationInfo<>(__INSTANCE, LantatoPage_.__INSTANCE,
            new ToManyGetter<PersonSectionLinker, LantatoPage>() {
                @Override
                public List<LantatoPage> getToMany(PersonSectionLinker object) {
                    return object.pages;
                }
            },
            new ToManyGetter<LantatoPage, PersonSectionLinker>() {
                // Reads the other end of the same links, which is the linkers list held on a
                // LantatoPage.
                @Override
                public List<PersonSectionLinker> getToMany(LantatoPage object) {
                    return object.linkers;
                }
            },
            12);

    @Override
    public String getEntityName() {
        return "PersonSectionLinker";
    }

    @Override
    public CursorFactory<PersonSectionLinker> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Same string as getEntityName, so the name used in the store matches the entity name.
        return "PersonSectionLinker";
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    @Override
    public IdGetter<PersonSectionLinker> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PersonSectionLinker> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<PersonSectionLinker>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<PersonSectionLinker> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Internal
    static final class PersonSectionLinkerIdGetter implements IdGetter<PersonSectionLinker> {
        /**
         * Serves PersonSectionLinkerCursor.getId through __ID_GETTER.
         */
        @Override
        public long getId(PersonSectionLinker object) {
            return object.getId();
        }
    }

}
