/*
 * Describes the Nationality entity to ObjectBox: title and order as plain columns, id as the key,
 * searchField and sortKey stored through NullToEmptyStringConverter, plus a many-to-many relation
 * to Person. NationalityCursor reads its column ids from these Property ids, so title's id 1
 * becomes its titleColumn value 1. The EntityInfo getters return the static objects declared here.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Entity-related information for {@link com.lantato.data.db.Nationality}.
 */
public final class Nationality_ implements EntityInfo<Nationality> {

        public static final Class<Nationality> __CLASS_REFLECTION = Nationality.class;
        public static final CursorFactory<Nationality> __CURSOR_FACTORY = new NationalityCursor.NationalityCursorFactory();
        @Internal
        static final NationalityIdGetter __ID_GETTER = new NationalityIdGetter();

        /**
         * Declared before the properties, which take it as their owner during static
         * initialization and would otherwise get null.
         */
        public static final Nationality_ __INSTANCE = new Nationality_();

        /**
         * Ordinal and model id need not match or run consecutively: sortKey has ordinal 4 but id
         * 6.
         */
        public static final Property<Nationality>
                title = new Property<>(__INSTANCE, 0, 1, String.class, "title"),
                order = new Property<>(__INSTANCE, 1, 2, int.class, "order"),
                id = new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id"),
                searchField = new Property<>(__INSTANCE, 3, 4, String.class, "searchField",
            false, "searchField", NullToEmptyStringConverter.class, String.class),
                sortKey = new Property<>(__INSTANCE, 4, 6, String.class, "sortKey",
            false, "sortKey", NullToEmptyStringConverter.class, String.class);

        /**
         * Each entry must sit at its property's ordinal: title 0, order 1, id 2, searchField 3,
         * sortKey 4.
         */
        @SuppressWarnings("unchecked") public static final Property<Nationality>[] __ALL_PROPERTIES = new Property[]{
        title,
                order,
                id,
                searchField,
                sortKey
        };
        public static final Property<Nationality> __ID_PROPERTY = id;

    @Override
    public Class<Nationality> getEntityClass() {
            return __CLASS_REFLECTION;
        }

    @Override
    public String getEntityName() {
        return "Nationality";
        }

    @Override
    public int getEntityId() {
        // Model entity id. It has to stay distinct from the other entities' ids, such as
        // LocalFile's 7 and PageFilter's 9.
        return 8;
        }

    @Override
    public String getDbName() {
        return "Nationality";
        }

    @Override
    public Property<Nationality>[] getAllProperties() {
        return __ALL_PROPERTIES;
        }

    @Override
    public IdGetter<Nationality> getIdGetter() {
            return __ID_GETTER;
        }

    @Override
    public Property<Nationality> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Nationality> getCursorFactory() {
            return __CURSOR_FACTORY;
        }

    /**
     * Returns the id that NationalityCursor.put writes back; it is 0 before the first put.
     */
    @Internal
        static final class NationalityIdGetter implements IdGetter<Nationality> {
            @Override
            public long getId(Nationality object) {
                return object.getId();
            }
        }

    /** To-many relation "people" to target entity {@link Person}. */
    public static final RelationInfo<Nationality, Person> peopleRelation = new RelationInfo<>(
                __INSTANCE, Person_.__INSTANCE,
                new ToManyGetter<Nationality, Person>() {
                     // Pairs Nationality.people with Person.nationalities, so both lists describe
                     // one many-to-many link set. The trailing 5 is that set's relation id.
                     @Override
                    public List<Person> getToMany(Nationality nationality) {
                            return nationality.people;
                        }
                },
                new ToManyGetter<Person, Nationality>() {
                    @Override
                    public List<Nationality> getToMany(Person person) {
                        // Backlink side, used when resolving a Person's nationalities.
                        return person.nationalities;
                        }
                    },
                5
        );

}
