/*
 * Describes the LastVisited entity to ObjectBox: six properties with ordinals and property ids,
 * two to-one relations, entity id 30, the cursor factory and the id getter. The search and sort
 * strings declare NullToEmptyStringConverter with String as the stored type, and LastVisitedCursor
 * applies that converter when writing. personRelation and pageRelation tie the personId and pageId
 * columns to the person and page fields through ToOneGetter callbacks.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties for entity LastVisited.
 */
public final class LastVisited_ implements EntityInfo<LastVisited> {

    public static final Class<LastVisited> entityClass = LastVisited.class;

    /**
     * Creates a new LastVisitedCursor each time the store asks for a cursor on a transaction.
     */
    public static final CursorFactory<LastVisited> cursorFactory = new LastVisitedCursor.LastVisitedFactory();

    @Internal
    static final LastVisitedIdGetter idGetter = new LastVisitedIdGetter();

    /**
     * Must stay above the Property and RelationInfo fields, which read it during static
     * initialisation; declared later, it would still be null when they are built.
     */
    public final static LastVisited_ instance = new LastVisited_();

    /**
     * Arguments are the descriptor, the ordinal 0, the property id 1, the Java type and the name;
     * LastVisitedCursor writes under the id, not the ordinal.
     */
    public final static Property<LastVisited> updatedAt = new Property<>(instance, 0, 1, Date.class, "updatedAt");

    public final static Property<LastVisited> id = new Property<>(instance, 1, 2, long.class, "id", true, "id");

    /**
     * The trailing arguments give the id flag (false), the database name, the converter class and
     * the stored type, here String for both sides.
     */
    public final static Property<LastVisited> searchField =
            new Property<>(instance, 2, 5, String.class, "searchField", false, "searchField", NullToEmptyStringConverter.class, String.class);

    public final static Property<LastVisited> sortKey =
            new Property<>(instance, 3, 7, String.class, "sortKey", false, "sortKey", NullToEmptyStringConverter.class, String.class);

    public final static Property<LastVisited> personId =
            new Property<>(instance, 4, 3, long.class, "personId", true);

    public final static Property<LastVisited> pageId =
            new Property<>(instance, 5, 4, long.class, "pageId", true);

    /**
     * Order follows the ordinals 0 to 5, e.g. personId at index 4.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LastVisited>[] allProperties = new Property[]{
            updatedAt,
            id,
            searchField,
            sortKey,
            personId,
            pageId
    };

    public final static Property<LastVisited> idProperty = id;

    /**
     * Links LastVisited to Person through the personId column; the getter returns the entity's
     * person ToOne so relation code can reach it without knowing the field.
     */
    public final static RelationInfo<LastVisited, Person> personRelation = new RelationInfo<>(instance, Person_.__INSTANCE,
            personId,
            new ToOneGetter<LastVisited, Person>() {
                @Override
                public ToOne<Person> getToOne(LastVisited entity) {
                    return entity.person;
                }
            }
    );

    /**
     * Same pattern as personRelation, linking to LantatoPage through pageId and the page field.
     */
    public final static RelationInfo<LastVisited, LantatoPage> pageRelation = new RelationInfo<>(instance, LantatoPage_.__INSTANCE,
            pageId,
            new ToOneGetter<LastVisited, LantatoPage>() {
                @Override
                public ToOne<LantatoPage> getToOne(LastVisited entity) {
                    return entity.page;
                }
            }
    );

    @Override
    public String getEntityName() { return "LastVisited";}

    @Override
    public Class<LastVisited> getEntityClass() { return entityClass;}

    @Override
    public int getEntityId() { return 30;}

    @Override
    public IdGetter<LastVisited> getIdGetter() { return idGetter;}

    @Override
    public Property<LastVisited> getIdProperty() {
        return id;
    }

    @Override
    public CursorFactory<LastVisited> getCursorFactory() { return cursorFactory;}

    @Override
    public Property<LastVisited>[] getAllProperties() { return allProperties;}

    @Override
    public String getDbName(){return "LastVisited";}
    /**
     * LastVisitedCursor.getId delegates here, reading the id straight from getId().
     */
    @Internal
    static final class LastVisitedIdGetter implements IdGetter<LastVisited> {
        @Override
        public long getId(LastVisited object) {
            return object.getId();
        }
    }
}
