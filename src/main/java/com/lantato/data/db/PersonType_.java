/*
 * Describes the PersonType entity to ObjectBox: title, order and id properties, the cursor
 * factory, the id getter and the people relation. The static fields are set up once and returned
 * by the EntityInfo methods. PersonTypeCursor takes its property ids from here and applies the
 * people list that peopleRelation describes.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "PersonType".
 */
public final class PersonType_ implements EntityInfo<PersonType> {

    public static final Class<PersonType> __ENTITY_CLASS = PersonType.class;

    public static final CursorFactory<PersonType> __CURSOR_FACTORY = new PersonTypeCursor.PersonTypeCursorFactory();

    @Internal
    static final PersonTypeIdGetter __ID_GETTER = new PersonTypeIdGetter();

    /**
     * Must come before the properties and peopleRelation, all of which receive it during static
     * initialisation.
     */
    public final static PersonType_ __INSTANCE = new PersonType_();

    public final static Property<PersonType> title =
        new Property<>(__INSTANCE, 0, 1, String.class, "title");

    public final static Property<PersonType> order =
        new Property<>(__INSTANCE, 1, 2, Integer.TYPE, "order");

    public final static Property<PersonType> id =
        new Property<>(__INSTANCE, 2, 3, Long.TYPE, "id", true, "id");

    @SuppressWarnings("unchecked")
    public final static Property<PersonType>[] __ALL_PROPERTIES = new Property[]{
        title,
        order,
        id
    };

    public final static Property<PersonType> __ID_PROPERTY = id;

    /**
     * Uses relation id 4, the same id as Person_.personTypesRelation, which names only the
     * personTypes list on Person. Here the first getter reads people on a PersonType and the
     * second reads personTypes on a Person, so both entities see the same stored links from
     * opposite ends. The two ids must stay equal for that to hold.
     */
    public final static RelationInfo<PersonType, Person> peopleRelation = new RelationInfo<>(__INSTANCE, Person_.__INSTANCE,
            new ToManyGetter<PersonType, Person>() {
                @Override
                public List<Person> getToMany(PersonType object) {
                    return object.people;
                }
            },
            new ToManyGetter<Person, PersonType>() {
                @Override
                public List<PersonType> getToMany(Person object) {
                    return object.personTypes;
                }
            },
            4);

    @Override
    public String getEntityName() {
        return "PersonType";
    }

    @Override
    public CursorFactory<PersonType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "PersonType";
    }

    @Override
    public int getEntityId() {
        return 14;
    }

    @Override
    public IdGetter<PersonType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PersonType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<PersonType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<PersonType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Internal
    static final class PersonTypeIdGetter implements IdGetter<PersonType> {
        /**
         * Serves PersonTypeCursor.getId through __ID_GETTER.
         */
        @Override
        public long getId(PersonType object) {
            return object.getId();
        }
    }

}
