/*
 * Describes the FavoriteWork entity to ObjectBox: its properties, id handling, the to-one page
 * relation and the cursor factory that writes it. FavoriteWorkCursor reads each property's id from
 * the static fields here to fill its column constants. ObjectBox reaches the factory, the id
 * getter and the property array through the EntityInfo methods. The static fields depend on
 * declaration order, because __INSTANCE must exist before the properties and the relation that
 * receive it during static initialization.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties for entity "FavoriteWork".
 */
public final class FavoriteWork_ implements EntityInfo<FavoriteWork> {

    public static final Class<FavoriteWork> entityClass = FavoriteWork.class;
    public final static FavoriteWork_ __INSTANCE = new FavoriteWork_();
    public static final CursorFactory<FavoriteWork> __CURSOR_FACTORY = new FavoriteWorkCursor.FavoriteWorkCursorFactory();
    @Internal
    static final FavoriteWorkIdGetter __ID_GETTER = new FavoriteWorkIdGetter();

    /**
     * The arguments are entity, ordinal, property id, Java type and name, and the extra true marks
     * this as the id property. Ordinals run from 0 to 16 in declaration order, while the property
     * ids are the values the cursor writes with.
     */
    public static final io.objectbox.Property<FavoriteWork> id = new io.objectbox.Property<>(__INSTANCE, 0, 10, long.class, "id", true, "id");
    public static final io.objectbox.Property<FavoriteWork> itemId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "itemId");
    public static final io.objectbox.Property<FavoriteWork> userId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "userId");
    /**
     * shareId is a boxed Long, so the cursor can skip it when it is null. By contrast, the
     * primitive long pageId and int revision are always written.
     */
    public static final io.objectbox.Property<FavoriteWork> shareId = new io.objectbox.Property<>(__INSTANCE, 3, 23, Long.class, "shareId");
    public static final io.objectbox.Property<FavoriteWork> fileItemId = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "fileItemId");
    public static final io.objectbox.Property<FavoriteWork> isEntityDeleted = new io.objectbox.Property<>(__INSTANCE, 5, 5, boolean.class, "isEntityDeleted");
    /**
     * The cursor writes both Date properties as milliseconds from getTime and leaves them
     * unwritten when they are null.
     */
    public static final io.objectbox.Property<FavoriteWork> createdAt = new io.objectbox.Property<>(__INSTANCE, 6, 6, Date.class, "createdAt");
    public static final io.objectbox.Property<FavoriteWork> updatedAt = new io.objectbox.Property<>(__INSTANCE, 7, 7, Date.class, "updatedAt");
    public static final io.objectbox.Property<FavoriteWork> revision = new io.objectbox.Property<>(__INSTANCE, 8, 8, int.class, "revision");
    public static final io.objectbox.Property<FavoriteWork> isSynchronized = new io.objectbox.Property<>(__INSTANCE, 9, 9, boolean.class, "isSynchronized");
    public static final io.objectbox.Property<FavoriteWork> isSyncForbidden = new io.objectbox.Property<>(__INSTANCE, 10, 13, boolean.class, "isSyncForbidden");
    /**
     * The trailing converter class and custom type declare NullToEmptyStringConverter for this
     * column. FavoriteWorkCursor creates a converter of the same class, so both sides have to name
     * the same converter.
     */
    public static final io.objectbox.Property<FavoriteWork> composer = new io.objectbox.Property<>(__INSTANCE, 11, 14, String.class, "composer", false, "composer", NullToEmptyStringConverter.class, String.class);
    public static final io.objectbox.Property<FavoriteWork> workTitle = new io.objectbox.Property<>(__INSTANCE, 12, 15, String.class, "workTitle", false, "workTitle", NullToEmptyStringConverter.class, String.class);
    /**
     * unprocessed declares no converter, so the cursor passes its value through unchanged.
     */
    public static final io.objectbox.Property<FavoriteWork> unprocessed = new io.objectbox.Property<>(__INSTANCE, 13, 1, String.class, "unprocessed");
    public static final io.objectbox.Property<FavoriteWork> pageId = new io.objectbox.Property<>(__INSTANCE, 14, 12, long.class, "pageId");
    public static final io.objectbox.Property<FavoriteWork> searchField = new io.objectbox.Property<>(__INSTANCE, 15, 17, String.class, "searchField", false, "searchField", NullToEmptyStringConverter.class, String.class);
    public static final io.objectbox.Property<FavoriteWork> sortKey = new io.objectbox.Property<>(__INSTANCE, 16, 20, String.class, "sortKey", false, "sortKey", NullToEmptyStringConverter.class, String.class);

    /**
     * getAllProperties returns this array. Its order follows the ordinals above, so adding a
     * property means extending both in step.
     */
    public static final io.objectbox.Property<FavoriteWork>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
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
        pageId,
        searchField,
        sortKey
    };

    public static final io.objectbox.Property<FavoriteWork> __ID_PROPERTY = id;

    /**
     * To-one relation backed by the pageId property. The getter returns the same page field that
     * FavoriteWorkCursor.put inspects before writing the entity.
     */
    public final static RelationInfo<FavoriteWork, LantatoPage> page = new RelationInfo<>(__INSTANCE, LantatoPage_.__INSTANCE, pageId, new ToOneGetter<FavoriteWork, LantatoPage>() {
        @Override
        public ToOne<LantatoPage> getToOne(FavoriteWork object) {
            return object.page;
        }
    });

    @Override
    public String getEntityName() {
        return "FavoriteWork";
    }

    @Override
    public Class<FavoriteWork> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 32;
    }

    @Override
    public String getDbName() {
        // Returns the same string as getEntityName.
        return "FavoriteWork";
    }

    @Override
    public CursorFactory<FavoriteWork> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<FavoriteWork> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<FavoriteWork> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<FavoriteWork>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Internal
    static final class FavoriteWorkIdGetter implements IdGetter<FavoriteWork> {
        @Override
        public long getId(FavoriteWork object) {
            return object.getId();
        }
    }
}
