/*
 * Describes the Person entity to ObjectBox: fourteen properties, the id getter, the cursor factory
 * and four to-many relations. All of these are built once as static fields and returned through
 * the EntityInfo methods. Cursors address a property by its id, while __ALL_PROPERTIES lists
 * properties by ordinal. The relations point from Person to PersonType, Nationality, TimePeriod
 * and PersonLocalizedTitle, and each reads one list field on the entity.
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
 * Properties for entity "Person".
 */
public final class Person_ implements EntityInfo<Person> {

    public static final Class<Person> __ENTITY_CLASS = Person.class;

    public static final CursorFactory<Person> __CURSOR_FACTORY = new PersonCursor.PersonCursorFactory();

    @Internal
    static final PersonIdGetter __ID_GETTER = new PersonIdGetter();

    /**
     * Created before the Property and RelationInfo fields, which take it as their entity;
     * declaration order settles this during static initialisation.
     */
    public final static Person_ __INSTANCE = new Person_();

    public final static Property<Person> title =
        new Property<>(__INSTANCE, 0, 1, String.class, "title");

    /**
     * Ordinals run from 0 to 13 in the order of __ALL_PROPERTIES, but the ids skip values: title
     * is 1 and dates is 4, id is 13 and isComposer is 15, isPerformer is 23 and searchField is 24.
     * Cursors read the id, not the ordinal, so the two numbers must not be mixed up.
     */
    public final static Property<Person> dates =
        new Property<>(__INSTANCE, 1, 4, String.class, "dates");

    public final static Property<Person> nationality =
        new Property<>(__INSTANCE, 2, 5, String.class, "nationality");

    public final static Property<Person> timePeriod =
        new Property<>(__INSTANCE, 3, 6, String.class, "timePeriod");

    public final static Property<Person> recordingCount =
        new Property<>(__INSTANCE, 4, 7, Integer.TYPE, "recordingCount");

    public final static Property<Person> pictureLink =
        new Property<>(__INSTANCE, 5, 8, String.class, "pictureLink");

    public final static Property<Person> wikipediaLink =
        new Property<>(__INSTANCE, 6, 9, String.class, "wikipediaLink");

    public final static Property<Person> sortKey =
        new Property<>(__INSTANCE, 7, 10, String.class, "sortKey");

    public final static Property<Person> pageCounter =
        new Property<>(__INSTANCE, 8, 11, Integer.TYPE, "pageCounter");

    public final static Property<Person> searchSortKey =
        new Property<>(__INSTANCE, 9, 12, Integer.TYPE, "searchSortKey");

    public final static Property<Person> id =
        new Property<>(__INSTANCE, 10, 13, Long.TYPE, "id", true, "id");

    /**
     * Stored from a primitive boolean, so every Person has a value, which is false unless it is
     * set.
     */
    public final static Property<Person> isComposer =
        new Property<>(__INSTANCE, 11, 15, Boolean.TYPE, "isComposer");

    public final static Property<Person> isPerformer =
        new Property<>(__INSTANCE, 12, 23, Boolean.TYPE, "isPerformer");

    /**
     * The converter hands a stored null to the entity as an empty string. The false marks this as
     * not the id property, and the database name equals the field name.
     */
    public final static Property<Person> searchField =
        new Property<>(__INSTANCE, 13, 24, String.class, "searchField", false, "searchField",
            NullToEmptyStringConverter.class, String.class);

    /**
     * The order here follows the ordinals 0 to 13 given in each constructor.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Person>[] __ALL_PROPERTIES = new Property[]{
        title,
        dates,
        nationality,
        timePeriod,
        recordingCount,
        pictureLink,
        wikipediaLink,
        sortKey,
        pageCounter,
        searchSortKey,
        id,
        isComposer,
        isPerformer,
        searchField
    };

    public final static Property<Person> __ID_PROPERTY = id;

    /**
     * Relation 4 is declared here from the Person side with a single getter.
     * PersonType_.peopleRelation uses the same id with both getters, so this list and the people
     * list on PersonType share the stored links.
     */
    public final static RelationInfo<Person, PersonType> personTypesRelation = new RelationInfo<>(__INSTANCE, PersonType_.__INSTANCE,
            new ToManyGetter<Person, PersonType>() {
                @Override
                public List<PersonType> getToMany(Person object) {
                    return object.personTypes;
                }
            },
            4);

    /**
     * Relation ids 5, 6 and 13 differ from each other and from 4, and each ties one list on Person
     * to its target entity.
     */
    public final static RelationInfo<Person, Nationality> nationalitiesRelation = new RelationInfo<>(__INSTANCE, Nationality_.__INSTANCE,
            new ToManyGetter<Person, Nationality>() {
                @Override
                public List<Nationality> getToMany(Person object) {
                    return object.nationalities;
                }
            },
            5);

    public final static RelationInfo<Person, TimePeriod> timePeriodsRelation = new RelationInfo<>(__INSTANCE, TimePeriod_.__INSTANCE,
            new ToManyGetter<Person, TimePeriod>() {
                @Override
                public List<TimePeriod> getToMany(Person object) {
                    return object.timePeriods;
                }
            },
            6);

    public final static RelationInfo<Person, PersonLocalizedTitle> localizedTitlesRelation = new RelationInfo<>(__INSTANCE, PersonLocalizedTitle_.__INSTANCE,
            new ToManyGetter<Person, PersonLocalizedTitle>() {
                @Override
                public List<PersonLocalizedTitle> getToMany(Person object) {
                    return object.localizedTitles;
                }
            },
            13);

    @Override
    public String getEntityName() {
        return "Person";
    }

    @Override
    public CursorFactory<Person> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "Person";
    }

    @Override
    public int getEntityId() {
        return 11;
    }

    @Override
    public IdGetter<Person> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Person> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<Person>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Person> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Internal
    static final class PersonIdGetter implements IdGetter<Person> {
        @Override
        public long getId(Person object) {
            return object.getId();
        }
    }

}
