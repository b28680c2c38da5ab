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
     * F() always returns this single factory, so every cursor for Share comes from it.
     */
    public static final CursorFactory<Share> cursorFactory = new ShareCursor.ShareCursorFactory();
    @Internal
    static final ShareIdGetter idGetter = new ShareIdGetter();

    /**
     * instance must stay above the properties and relations. Static fields initialize top to
     * bottom, and anything declared earlier would receive a null instance.
     */
    public static final Share_ instance = new Share_();
    /**
     * The second argument equals the index in allProperties, from 0 to 22. The third does not
     * follow order: shareId is 26, recipientCanAnnotateGeneral is 21 between 16 and 17, and fileId
     * and listId are 24 and 25.
     */
    public static final Property<Share> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<Share> itemIdProperty = new Property<>(instance, 1, 2, String.class, "itemId");
    public static final Property<Share> userIdProperty = new Property<>(instance, 2, 3, String.class, "userId");
    public static final Property<Share> shareIdProperty = new Property<>(instance, 3, 26, Long.class, "shareId");
    public static final Property<Share> fileItemIdProperty = new Property<>(instance, 4, 5, String.class, "fileItemId");
    public static final Property<Share> typeProperty = new Property<>(instance, 5, 6, int.class, "type");
    public static final Property<Share> isEntityDeletedProperty = new Property<>(instance, 6, 7, boolean.class, "isEntityDeleted");
    public static final Property<Share> createdAtProperty = new Property<>(instance, 7, 8, Date.class, "createdAt");
    public static final Property<Share> updatedAtProperty = new Property<>(instance, 8, 9, Date.class, "updatedAt");
    public static final Property<Share> revisionProperty = new Property<>(instance, 9, 10, int.class, "revision");
    public static final Property<Share> isSynchronizedProperty = new Property<>(instance, 10, 11, boolean.class, "isSynchronized");
    public static final Property<Share> isSyncForbiddenProperty = new Property<>(instance, 11, 12, boolean.class, "isSyncForbidden");
    public static final Property<Share> accessKeyProperty = new Property<>(instance, 12, 13, String.class, "accessKey");
    public static final Property<Share> rootItemIdProperty = new Property<>(instance, 13, 14, String.class, "rootItemId");
    public static final Property<Share> disableNewAcceptsProperty = new Property<>(instance, 14, 15, int.class, "disableNewAccepts");
    public static final Property<Share> recipientCanCopyGeneralProperty = new Property<>(instance, 15, 16, int.class, "recipientCanCopyGeneral");
    public static final Property<Share> recipientCanAnnotateGeneralProperty = new Property<>(instance, 16, 21, int.class, "recipientCanAnnotateGeneral");
    public static final Property<Share> recipientCanStartSharebackGeneralProperty = new Property<>(instance, 17, 17, int.class, "recipientCanStartSharebackGeneral");
    public static final Property<Share> frozenListItemsProperty = new Property<>(instance, 18, 18, int.class, "frozenListItems");
    public static final Property<Share> frozenAnnotationsProperty = new Property<>(instance, 19, 19, int.class, "frozenAnnotations");
    public static final Property<Share> unprocessedProperty = new Property<>(instance, 20, 20, String.class, "unprocessed");
    /**
     * fileIdProperty and listIdProperty are what fileRelation and listRelation below are built on.
     */
    public static final Property<Share> fileIdProperty = new Property<>(instance, 21, 24, long.class, "fileId", true);
    public static final Property<Share> listIdProperty = new Property<>(instance, 22, 25, long.class, "listId", true);

    /**
     * Keep this array in the order of the second Property argument. s() returns it as is.
     */
    public static final Property<Share>[] allProperties = new Property[]{idProperty, itemIdProperty, userIdProperty, shareIdProperty, fileItemIdProperty, typeProperty, isEntityDeletedProperty, createdAtProperty, updatedAtProperty, revisionProperty, isSynchronizedProperty, isSyncForbiddenProperty, accessKeyProperty, rootItemIdProperty, disableNewAcceptsProperty, recipientCanCopyGeneralProperty, recipientCanAnnotateGeneralProperty, recipientCanStartSharebackGeneralProperty, frozenListItemsProperty, frozenAnnotationsProperty, unprocessedProperty, fileIdProperty, listIdProperty};
    public static final Property<Share> primaryKeyProperty = idProperty;

    @Override
    public String E() {
        return "Share";
    }

    @Override
    public CursorFactory<Share> F() {
        return cursorFactory;
    }

    @Override
    public String O() {
        return "Share";
    }

    @Override
    public int P() {
        return 41;
    }

    @Override
    public IdGetter<Share> o() {
        return idGetter;
    }

    @Override
    public Property<Share>[] s() {
        return allProperties;
    }

    @Override
    public Class<Share> v() {
        return entityClass;
    }

    @Internal
    static final class ShareIdGetter implements IdGetter<Share> {
        @Override
        public long a(Share object) {
            return object.getId();
        }
    }

    /**
     * This is declared after fileIdProperty, since static initialization runs top to bottom and
     * the relation needs that property already set. The getter returns the share's own file field,
     * so the relation acts on that ToOne.
     */
    public static final RelationInfo<Share, LocalFile> fileRelation = new RelationInfo<>(instance, LocalFile_.instance, fileIdProperty,
            new ToOneGetter<Share, LocalFile>() {
                @Override
                public ToOne<LocalFile> A(Share share) {
                    return share.file;
                }
            });
    /**
     * This is the same pattern for the share's list field, linked through listIdProperty to
     * SetList_.
     */
    public static final RelationInfo<Share, SetList> listRelation = new RelationInfo<>(instance, SetList_.instance, listIdProperty,
            new ToOneGetter<Share, SetList>() {
                @Override
                public ToOne<SetList> A(Share share) {
                    return share.list;
                }
            });
}
