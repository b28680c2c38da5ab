/*
 * Describes the Shareback entity to the object store: its class, fourteen properties with their
 * column ids, its id property, its entity id and its cursor factory. SharebackCursor reads its
 * column ids and id getter from these static fields, and the store creates cursors through
 * cursorFactory.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "Shareback".
 */
public final class Shareback_ implements EntityInfo<Shareback> {

    public static final Class<Shareback> entityClass = Shareback.class;
    /**
     * SharebackCursor's nested factory builds a new cursor from each transaction and cursor
     * handle.
     */
    public static final CursorFactory<Shareback> cursorFactory = new SharebackCursor.SharebackCursorFactory();
    @Internal
    static final SharebackIdGetter idGetter = new SharebackIdGetter();

    /**
     * Declared before the properties because each Property takes instance and static fields
     * initialize top to bottom.
     */
    public static final Shareback_ instance = new Shareback_();
    public static final Property<Shareback> id = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<Shareback> itemId = new Property<>(instance, 1, 2, String.class, "itemId");
    public static final Property<Shareback> userId = new Property<>(instance, 2, 3, String.class, "userId");
    /**
     * shareId is the only property whose column id, 15, differs from its position plus one, and
     * the cursor writes it under 15.
     */
    public static final Property<Shareback> shareId = new Property<>(instance, 3, 15, Long.class, "shareId");
    public static final Property<Shareback> fileItemId = new Property<>(instance, 4, 5, String.class, "fileItemId");
    public static final Property<Shareback> type = new Property<>(instance, 5, 6, int.class, "type");
    public static final Property<Shareback> isEntityDeleted = new Property<>(instance, 6, 7, boolean.class, "isEntityDeleted");
    public static final Property<Shareback> createdAt = new Property<>(instance, 7, 8, Date.class, "createdAt");
    public static final Property<Shareback> updatedAt = new Property<>(instance, 8, 9, Date.class, "updatedAt");
    public static final Property<Shareback> revision = new Property<>(instance, 9, 10, int.class, "revision");
    public static final Property<Shareback> isSynchronized = new Property<>(instance, 10, 11, boolean.class, "isSynchronized");
    public static final Property<Shareback> isSyncForbidden = new Property<>(instance, 11, 12, boolean.class, "isSyncForbidden");
    /**
     * acceptId is a primitive long, so every put writes it and there is no null case.
     */
    public static final Property<Shareback> acceptId = new Property<>(instance, 12, 13, long.class, "acceptId");
    public static final Property<Shareback> unprocessed = new Property<>(instance, 13, 14, String.class, "unprocessed");

    /**
     * Array positions match the second Property argument, 0 to 13, for all fourteen properties.
     */
    public static final Property<Shareback>[] allProperties = new Property[]{id, itemId, userId, shareId, fileItemId, type, isEntityDeleted, createdAt, updatedAt, revision, isSynchronized, isSyncForbidden, acceptId, unprocessed};
    public static final Property<Shareback> primaryKeyProperty = id;

    @Override
    public String getEntityName() {
        return "Shareback";
    }

    @Override
    public CursorFactory<Shareback> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * The table name and the entity name are the same string.
     */
    @Override
    public String getDbName() {
        return "Shareback";
    }

    @Override
    public int getEntityId() {
        return 43;
    }

    @Override
    public IdGetter<Shareback> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<Shareback> getIdProperty() {
        return id;
    }

    @Override
    public Property<Shareback>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<Shareback> getEntityClass() {
        return entityClass;
    }

    /**
     * Reads ids through getId(), and SharebackCursor.getId delegates here.
     */
    @Internal
    static final class SharebackIdGetter implements IdGetter<Shareback> {
        @Override
        public long getId(Shareback object) {
            return object.getId();
        }
    }

}
