/*
 * Describes the UserMerge entity to the store: fourteen properties with id first, the id property,
 * and the cursor factory supplied by UserMergeCursor's Factory. The cursor reads each property id
 * from the fields here to route values in its three-part write. Changing an id here therefore
 * changes where that value is stored. No relation fields are declared.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class UserMerge_ implements EntityInfo<UserMerge> {

public static final Class<UserMerge> TARGET_CLASS = UserMerge.class;
public static final CursorFactory<UserMerge> CURSOR_FACTORY = new UserMergeCursor.Factory();
@Internal
static final UserMergeIdGetter ID_GETTER = new UserMergeIdGetter();
public static final UserMerge_ __INSTANCE = new UserMerge_();


/**
 * Position and model id differ by one throughout. id is position 0 with id 1, and unprocessed is
 * position 13 with id 14.
 */
public final static Property<UserMerge> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
public final static Property<UserMerge> itemId = new Property<>(__INSTANCE, 1, 2, String.class, "itemId");
public final static Property<UserMerge> userId = new Property<>(__INSTANCE, 2, 3, String.class, "userId");
/**
 * shareId uses the boxed Long type so it can be absent, and the cursor skips it when getShareId()
 * returns null.
 */
public final static Property<UserMerge> shareId = new Property<>(__INSTANCE, 3, 4, Long.class, "shareId");
public final static Property<UserMerge> fileItemId = new Property<>(__INSTANCE, 4, 5, String.class, "fileItemId");
public final static Property<UserMerge> type = new Property<>(__INSTANCE, 5, 6, int.class, "type");
/**
 * The cursor writes boolean properties such as isEntityDeleted as 1 or 0.
 */
public final static Property<UserMerge> isEntityDeleted = new Property<>(__INSTANCE, 6, 7, boolean.class, "isEntityDeleted");
public final static Property<UserMerge> createdAt = new Property<>(__INSTANCE, 7, 8, Date.class, "createdAt");
public final static Property<UserMerge> updatedAt = new Property<>(__INSTANCE, 8, 9, Date.class, "updatedAt");
public final static Property<UserMerge> revision = new Property<>(__INSTANCE, 9, 10, int.class, "revision");
public final static Property<UserMerge> isSynchronized = new Property<>(__INSTANCE, 10, 11, boolean.class, "isSynchronized");
/**
 * The cursor fills isSyncForbidden from isSyncWithheld().
 */
public final static Property<UserMerge> isSyncForbidden = new Property<>(__INSTANCE, 11, 12, boolean.class, "isSyncForbidden");
/**
 * previousUserId is a primitive long, so every put writes it.
 */
public final static Property<UserMerge> previousUserId = new Property<>(__INSTANCE, 12, 13, long.class, "previousUserId");
/**
 * unprocessed holds the value of getDataJson() on the entity.
 */
public final static Property<UserMerge> unprocessed = new Property<>(__INSTANCE, 13, 14, String.class, "unprocessed");

/**
 * The array order matches each property's position argument, 0 through 13.
 */
@SuppressWarnings("unchecked")
public final static Property<UserMerge>[] __ALL_PROPERTIES = new Property[]{
id,
itemId,
userId,
shareId,
fileItemId,
type,
isEntityDeleted,
createdAt,
updatedAt,
revision,
isSynchronized,
isSyncForbidden,
previousUserId,
unprocessed
};
public final static Property<UserMerge> __ID_PROPERTY = id;

@Override
public Class<UserMerge> getEntityClass() {
return TARGET_CLASS;
}

@Override
public int getEntityId() {
// Returns the fixed entity id for UserMerge in the store's model. getDbName and getEntityName both
// return the name.
return 45;
}

@Override
public String getDbName() {
return "UserMerge";
}

@Override
public Property<UserMerge>[] getAllProperties() {
return __ALL_PROPERTIES;
}

@Override
public String getEntityName() {
return "UserMerge";
}

@Override
public CursorFactory<UserMerge> getCursorFactory() {
return CURSOR_FACTORY;
}

@Override
public IdGetter<UserMerge> getIdGetter() {
return ID_GETTER;
}

@Override
public Property<UserMerge> getIdProperty() {
    return __ID_PROPERTY;
}

@Internal
static final class UserMergeIdGetter implements IdGetter<UserMerge> {

    /**
     * UserMergeCursor.getId reaches this through ID_GETTER.
     */
    @Override
    public long getId(UserMerge object) {
        return object.getId();
    }
}

}
