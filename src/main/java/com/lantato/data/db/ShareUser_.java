/*
 * Describes the ShareUser entity to the object store: its class, its fifteen properties with their
 * column ids, its id property, its entity id and its cursor factory. ShareUserCursor reads its
 * column ids and id getter from these static fields, and the store builds cursors through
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
 * Properties for entity "ShareUser".
 */
public final class ShareUser_ implements EntityInfo<ShareUser> {

    public static final Class<ShareUser> entityClass = ShareUser.class;
    public static final CursorFactory<ShareUser> cursorFactory = new ShareUserCursor.ShareUserCursorFactory();
    @Internal
    static final ShareUserIdGetter idGetter = new ShareUserIdGetter();

    /**
     * Must stay above the Property fields, because each one receives instance and static fields
     * initialize top to bottom, so a later declaration would be an illegal forward reference.
     */
    public static final ShareUser_ instance = new ShareUser_();
    /**
     * In each Property the second argument is the position in allProperties and the third is the
     * column id. shareId is the one that breaks the position-plus-one pattern, with 3 and 16.
     */
    public static final Property<ShareUser> id = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<ShareUser> itemId = new Property<>(instance, 1, 2, String.class, "itemId");
    public static final Property<ShareUser> userId = new Property<>(instance, 2, 3, String.class, "userId");
    public static final Property<ShareUser> shareId = new Property<>(instance, 3, 16, Long.class, "shareId");
    public static final Property<ShareUser> fileItemId = new Property<>(instance, 4, 5, String.class, "fileItemId");
    public static final Property<ShareUser> type = new Property<>(instance, 5, 6, int.class, "type");
    public static final Property<ShareUser> isEntityDeleted = new Property<>(instance, 6, 7, boolean.class, "isEntityDeleted");
    public static final Property<ShareUser> createdAt = new Property<>(instance, 7, 8, Date.class, "createdAt");
    public static final Property<ShareUser> updatedAt = new Property<>(instance, 8, 9, Date.class, "updatedAt");
    public static final Property<ShareUser> revision = new Property<>(instance, 9, 10, int.class, "revision");
    public static final Property<ShareUser> isSynchronized = new Property<>(instance, 10, 11, boolean.class, "isSynchronized");
    public static final Property<ShareUser> isSyncForbidden = new Property<>(instance, 11, 12, boolean.class, "isSyncForbidden");
    public static final Property<ShareUser> username = new Property<>(instance, 12, 13, String.class, "username");
    public static final Property<ShareUser> avatar = new Property<>(instance, 13, 14, String.class, "avatar");
    public static final Property<ShareUser> unprocessed = new Property<>(instance, 14, 15, String.class, "unprocessed");

    /**
     * The array order follows the positions given to each Property, 0 through 14.
     */
    public static final Property<ShareUser>[] allProperties = new Property[]{id, itemId, userId, shareId, fileItemId, type, isEntityDeleted, createdAt, updatedAt, revision, isSynchronized, isSyncForbidden, username, avatar, unprocessed};
    public static final Property<ShareUser> primaryKeyProperty = id;

    @Override
    public String getEntityName() {
        return "ShareUser";
    }

    @Override
    public CursorFactory<ShareUser> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getDbName() {
        // getEntityName and getDbName return the same string, so the stored name equals the entity
        // name.
        return "ShareUser";
    }

    @Override
    public int getEntityId() {
        return 44;
    }

    @Override
    public IdGetter<ShareUser> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<ShareUser> getIdProperty() {
        return id;
    }

    @Override
    public Property<ShareUser>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<ShareUser> getEntityClass() {
        return entityClass;
    }

    @Internal
    static final class ShareUserIdGetter implements IdGetter<ShareUser> {
        @Override
        public long getId(ShareUser object) {
            return object.getId();
        }
    }

}
