/*
 * Describes the Share entity to the object store: its class, its twenty-three properties with
 * their column ids, its id property, its entity id, its cursor factory and two to-one relations.
 * fileRelation and listRelation tie the fileId and listId columns to LocalFile and SetList
 * entities through the file and list fields of each share. Static fields initialize in order, so
 * instance comes before the properties and the relations come last.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties and relations for entity "Share".
 */
public final class Share_ implements EntityInfo<Share> {

    public static final Class<Share> entityClass = Share.class;
    /**
     * The store builds Share cursors through ShareCursor's nested Factory class.
     */
    public static final CursorFactory<Share> cursorFactory = new ShareCursor.Factory();
    @Internal
    static final ShareIdGetter idGetter = new ShareIdGetter();

    /**
     * Every Property and both RelationInfo objects receive instance, so it must be initialized
     * before them.
     */
    public static final Share_ instance = new Share_();
    public static final Property<Share> id = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<Share> itemId = new Property<>(instance, 1, 2, String.class, "itemId");
    public static final Property<Share> userId = new Property<>(instance, 2, 3, String.class, "userId");
    /**
     * Here the column id does not follow the position: shareId is at position 3 with column id 26.
     */
    public static final Property<Share> shareId = new Property<>(instance, 3, 26, Long.class, "shareId");
    public static final Property<Share> fileItemId = new Property<>(instance, 4, 5, String.class, "fileItemId");
    public static final Property<Share> type = new Property<>(instance, 5, 6, int.class, "type");
    public static final Property<Share> isEntityDeleted = new Property<>(instance, 6, 7, boolean.class, "isEntityDeleted");
    public static final Property<Share> createdAt = new Property<>(instance, 7, 8, Date.class, "createdAt");
    public static final Property<Share> updatedAt = new Property<>(instance, 8, 9, Date.class, "updatedAt");
    public static final Property<Share> revision = new Property<>(instance, 9, 10, int.class, "revision");
    public static final Property<Share> isSynchronized = new Property<>(instance, 10, 11, boolean.class, "isSynchronized");
    public static final Property<Share> isSyncForbidden = new Property<>(instance, 11, 12, boolean.class, "isSyncForbidden");
    public static final Property<Share> accessKey = new Property<>(instance, 12, 13, String.class, "accessKey");
    public static final Property<Share> rootItemId = new Property<>(instance, 13, 14, String.class, "rootItemId");
    public static final Property<Share> disableNewAccepts = new Property<>(instance, 14, 15, int.class, "disableNewAccepts");
    public static final Property<Share> recipientCanCopyGeneral = new Property<>(instance, 15, 16, int.class, "recipientCanCopyGeneral");
    /**
     * From this line on, ids and positions drift apart: recipientCanAnnotateGeneral is position 16
     * with column id 21, while the next four keep ids 17 to 20 at positions 17 to 20.
     */
    public static final Property<Share> recipientCanAnnotateGeneral = new Property<>(instance, 16, 21, int.class, "recipientCanAnnotateGeneral");
    public static final Property<Share> recipientCanStartSharebackGeneral = new Property<>(instance, 17, 17, int.class, "recipientCanStartSharebackGeneral");
    public static final Property<Share> frozenListItems = new Property<>(instance, 18, 18, int.class, "frozenListItems");
    public static final Property<Share> frozenAnnotations = new Property<>(instance, 19, 19, int.class, "frozenAnnotations");
    public static final Property<Share> unprocessed = new Property<>(instance, 20, 20, String.class, "unprocessed");
    /**
     * fileId and listId are what fileRelation and listRelation below are built on.
     */
    public static final Property<Share> fileId = new Property<>(instance, 21, 24, long.class, "fileId", true);
    public static final Property<Share> listId = new Property<>(instance, 22, 25, long.class, "listId", true);

    /**
     * Holds all twenty-three properties in position order, 0 to 22, including the two relation id
     * columns.
     */
    public static final Property<Share>[] allProperties = new Property[]{id, itemId, userId, shareId, fileItemId, type, isEntityDeleted, createdAt, updatedAt, revision, isSynchronized, isSyncForbidden, accessKey, rootItemId, disableNewAccepts, recipientCanCopyGeneral, recipientCanAnnotateGeneral, recipientCanStartSharebackGeneral, frozenListItems, frozenAnnotations, unprocessed, fileId, listId};
    public static final Property<Share> primaryKeyProperty = id;

    @Override
    public String getEntityName() {
        return "Share";
    }

    @Override
    public CursorFactory<Share> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * getEntityName and getDbName both give the same string, so the stored name matches the entity
     * name.
     */
    @Override
    public String getDbName() {
        return "Share";
    }

    @Override
    public int getEntityId() {
        return 41;
    }

    @Override
    public IdGetter<Share> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<Share> getIdProperty() {
        return id;
    }

    @Override
    public Property<Share>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<Share> getEntityClass() {
        return entityClass;
    }

    /**
     * Reads the id through getId(), and getIdGetter above returns this getter.
     */
    @Internal
    static final class ShareIdGetter implements IdGetter<Share> {
        @Override
        public long getId(Share object) {
            return object.getId();
        }
    }

    /**
     * This is declared after fileId, since static initialization runs top to bottom and
     * the relation needs that property already set. The getter returns the share's own file field,
     * so the relation acts on that ToOne.
     */
    public static final RelationInfo<Share, LocalFile> fileRelation = new RelationInfo<>(instance, LocalFile_.__INSTANCE, fileId,
            new ToOneGetter<Share, LocalFile>() {
                // Returns whatever share.file holds at call time, so a null field reaches the
                // relation as null.
                @Override
                public ToOne<LocalFile> getToOne(Share share) {
                    return share.file;
                }
            });
    /**
     * This is the same pattern for the share's list field, linked through listId to
     * SetList_.
     */
    public static final RelationInfo<Share, SetList> listRelation = new RelationInfo<>(instance, SetList_.__INSTANCE, listId,
            new ToOneGetter<Share, SetList>() {
                // Like the file getter, it returns share.list as it stands.
                @Override
                public ToOne<SetList> getToOne(Share share) {
                    return share.list;
                }
            });
}
