/*
 * Describes the FavoriteComposer entity to ObjectBox: its class, cursor factory, id getter,
 * seventeen properties, each with an ordinal and a native id, and a to-one relation to Person.
 * FavoriteComposerCursor takes its write ids from these Property objects. The store uses the
 * EntityInfo accessors at the bottom. Static fields initialise in declaration order, which is why
 * __INSTANCE comes before every field that passes it.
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

import java.util.Date;

/**
 * ObjectBox Meta class
 */
public final class FavoriteComposer_ implements EntityInfo<FavoriteComposer> {

    public static final Class<FavoriteComposer> __ENTITY_CLASS = FavoriteComposer.class;

    /**
     * Returned by getCursorFactory so the store can create a FavoriteComposerCursor for a
     * transaction.
     */
    public static final CursorFactory<FavoriteComposer> __CURSOR_FACTORY = new FavoriteComposerCursor.Factory();

    @Internal
    static final FavoriteComposerIdGetter __ID_GETTER = new FavoriteComposerIdGetter();

    /**
     * Must precede the Property fields, which pass it during static initialisation; declared
     * later, they would receive null.
     */
    public static final FavoriteComposer_ __INSTANCE = new FavoriteComposer_();

    /**
     * Ordinal 0 with native id 10. The true flag marks the id property that getIdProperty returns.
     */
    public static final Property<FavoriteComposer> id =
            new Property<FavoriteComposer>(__INSTANCE, 0, 10, long.class, "id", true, "id");

    public static final Property<FavoriteComposer> itemId = new Property<FavoriteComposer>(__INSTANCE, 1, 2, String.class, "itemId");

    public static final Property<FavoriteComposer> userId = new Property<FavoriteComposer>(__INSTANCE, 2, 3, String.class, "userId");

    /**
     * A boxed Long, so the cursor stores it only when it is non-null.
     */
    public static final Property<FavoriteComposer> shareId = new Property<FavoriteComposer>(__INSTANCE, 3, 22, Long.class, "shareId");

    public static final Property<FavoriteComposer> fileItemId = new Property<FavoriteComposer>(__INSTANCE, 4, 4, String.class, "fileItemId");

    public static final Property<FavoriteComposer> isEntityDeleted = new Property<FavoriteComposer>(__INSTANCE, 5, 5, boolean.class, "isEntityDeleted");

    public static final Property<FavoriteComposer> createdAt = new Property<FavoriteComposer>(__INSTANCE, 6, 6, Date.class, "createdAt");

    public static final Property<FavoriteComposer> updatedAt = new Property<FavoriteComposer>(__INSTANCE, 7, 7, Date.class, "updatedAt");

    public static final Property<FavoriteComposer> revision = new Property<FavoriteComposer>(__INSTANCE, 8, 8, int.class, "revision");

    public static final Property<FavoriteComposer> isSynchronized = new Property<FavoriteComposer>(__INSTANCE, 9, 9, boolean.class, "isSynchronized");

    /**
     * Native id 12. FavoriteComposerCursor fills it from isSyncWithheld as 1 or 0.
     */
    public static final Property<FavoriteComposer> isSyncForbidden = new Property<FavoriteComposer>(__INSTANCE, 10, 12, boolean.class, "isSyncForbidden");

    /**
     * A String column passed through NullToEmptyStringConverter, as are workTitle, searchField and
     * sortKey.
     */
    public static final Property<FavoriteComposer> composer =
            new Property<FavoriteComposer>(__INSTANCE, 11, 13, String.class, "composer", false, "composer", NullToEmptyStringConverter.class, String.class);

    public static final Property<FavoriteComposer> workTitle =
            new Property<FavoriteComposer>(__INSTANCE, 12, 14, String.class, "workTitle", false, "workTitle", NullToEmptyStringConverter.class, String.class);

    /**
     * Ordinal 13 with native id 1. It holds the value of getDataJson and is written without a
     * converter.
     */
    public static final Property<FavoriteComposer> unprocessed = new Property<FavoriteComposer>(__INSTANCE, 13, 1, String.class, "unprocessed");

    /**
     * A plain long column that holds the Person target id used by personRelation below.
     */
    public static final Property<FavoriteComposer> personId = new Property<FavoriteComposer>(__INSTANCE, 14, 11, long.class, "personId");

    public static final Property<FavoriteComposer> searchField =
            new Property<FavoriteComposer>(__INSTANCE, 15, 16, String.class, "searchField", false, "searchField", NullToEmptyStringConverter.class, String.class);

    public static final Property<FavoriteComposer> sortKey =
            new Property<FavoriteComposer>(__INSTANCE, 16, 19, String.class, "sortKey", false, "sortKey", NullToEmptyStringConverter.class, String.class);

    /**
     * Entries follow their ordinals, 0 through 16, so a new property takes ordinal 17 and goes
     * last.
     */
    public static final Property<FavoriteComposer>[] ALL_PROPERTIES = new Property[]{
            id,
            itemId,
            userId,
            shareId,
            fileItemId,
            isEntityDeleted,
            createdAt,
            updatedAt,
            revision,
            isSynchronized,
            isSyncForbidden,
            composer,
            workTitle,
            unprocessed,
            personId,
            searchField,
            sortKey
    };

    public static final Property<FavoriteComposer> __ID_PROPERTY = id;

    /**
     * A to-one relation to Person whose target id lives in personId. The getter returns the
     * entity's person ToOne.
     */
    public static final RelationInfo<FavoriteComposer, com.lantato.data.db.Person> personRelation =
            new RelationInfo<FavoriteComposer, com.lantato.data.db.Person>(__INSTANCE, Person_.__INSTANCE, personId, new ToOneGetter<FavoriteComposer, com.lantato.data.db.Person>() {
                @Override
                public io.objectbox.relation.ToOne<com.lantato.data.db.Person> getToOne(FavoriteComposer entity) {
                    return entity.person;
                }
            });

    /**
     * Returns the entity's getId value. getIdGetter and FavoriteComposerCursor.getId both use it.
     */
    @Internal
    static final class FavoriteComposerIdGetter implements IdGetter<FavoriteComposer> {
        @Override
        public long getId(FavoriteComposer object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "FavoriteComposer";
    }

    @Override
    public CursorFactory<FavoriteComposer> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same name as getEntityName.
     */
    @Override
    public String getDbName() {
        return "FavoriteComposer";
    }

    @Override
    public int getEntityId() {
        return 31;
    }

    @Override
    public IdGetter<FavoriteComposer> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<FavoriteComposer> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<FavoriteComposer>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<FavoriteComposer> getEntityClass() {
        return __ENTITY_CLASS;
    }

}
