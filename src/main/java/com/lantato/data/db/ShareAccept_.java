/*
 * Tells ObjectBox how ShareAccept is stored: its properties with ordinals and model ids, the
 * ShareAcceptCursor factory that writes it, the id getter, and three to-one relations to
 * LocalFile, SetList and ShareUser. Every static field shares __INSTANCE as its owner.
 * ShareAcceptCursor copies the .id of these properties for its collect calls, so changing an id
 * here changes which slot the cursor writes.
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

public final class ShareAccept_ implements EntityInfo<ShareAccept> {

  // region Internal

  public final static Class<ShareAccept> __ENTITY_CLASS = ShareAccept.class;

  /**
   * The store builds each ShareAccept cursor through this factory, passing the transaction and
   * native cursor handle.
   */
  public final static CursorFactory<ShareAccept> __CURSOR_FACTORY = new ShareAcceptCursor.Factory();
  @Internal
  final static ShareAcceptIdGetter __ID_GETTER = new ShareAcceptIdGetter();

  /**
   * This must stay above the Property fields, which capture it during static initialisation;
   * placed after them, they would receive null.
   */
  public final static ShareAccept_ __INSTANCE = new ShareAccept_();

  /**
   * The second argument is the ordinal, equal to the index in __ALL_PROPERTIES, and the third is
   * the model property id that ShareAcceptCursor sends. Most ids here are the ordinal plus one,
   * but shareId breaks that pattern with 26. The true and "id" arguments make this the id
   * property.
   */
  public final static Property<ShareAccept> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<ShareAccept> itemId = new Property<>(__INSTANCE, 1, 2, String.class, "itemId");

  public final static Property<ShareAccept> userId = new Property<>(__INSTANCE, 2, 3, String.class, "userId");

  /**
   * Declared as a boxed Long, so the cursor skips it when null, whereas primitive fields such as
   * acceptId and sharerId are written on every put.
   */
  public final static Property<ShareAccept> shareId = new Property<>(__INSTANCE, 3, 26, Long.class, "shareId");

  public final static Property<ShareAccept> fileItemId = new Property<>(__INSTANCE, 4, 5, String.class, "fileItemId");

  public final static Property<ShareAccept> type = new Property<>(__INSTANCE, 5, 6, int.class, "type");

  public final static Property<ShareAccept> isEntityDeleted = new Property<>(__INSTANCE, 6, 7, boolean.class, "isEntityDeleted");

  public final static Property<ShareAccept> createdAt = new Property<>(__INSTANCE, 7, 8, Date.class, "createdAt");

  public final static Property<ShareAccept> updatedAt = new Property<>(__INSTANCE, 8, 9, Date.class, "updatedAt");

  public final static Property<ShareAccept> revision = new Property<>(__INSTANCE, 9, 10, int.class, "revision");

  public final static Property<ShareAccept> isSynchronized = new Property<>(__INSTANCE, 10, 11, boolean.class, "isSynchronized");

  public final static Property<ShareAccept> isSyncForbidden = new Property<>(__INSTANCE, 11, 12, boolean.class, "isSyncForbidden");

  public final static Property<ShareAccept> acceptId = new Property<>(__INSTANCE, 12, 13, long.class, "acceptId");

  public final static Property<ShareAccept> sharerId = new Property<>(__INSTANCE, 13, 14, long.class, "sharerId");

  public final static Property<ShareAccept> rootItemId = new Property<>(__INSTANCE, 14, 15, String.class, "rootItemId");

  public final static Property<ShareAccept> shareback = new Property<>(__INSTANCE, 15, 16, int.class, "shareback");

  /**
   * The recipientCan* and frozen* fields are ints, and the cursor writes some of them in int slots
   * and others in long slots.
   */
  public final static Property<ShareAccept> recipientCanCopy = new Property<>(__INSTANCE, 16, 17, int.class, "recipientCanCopy");

  public final static Property<ShareAccept> recipientCanAnnotate = new Property<>(__INSTANCE, 17, 18, int.class, "recipientCanAnnotate");

  /**
   * The Java field name and the name string differ in case (ShareBack versus Shareback). The
   * string is what this Property carries, while ShareAcceptCursor reaches the Property through the
   * field name.
   */
  public final static Property<ShareAccept> recipientCanStartShareBack = new Property<>(__INSTANCE, 18, 19, int.class, "recipientCanStartShareback");

  public final static Property<ShareAccept> frozenListItems = new Property<>(__INSTANCE, 19, 20, int.class, "frozenListItems");

  public final static Property<ShareAccept> frozenAnnotations = new Property<>(__INSTANCE, 20, 21, int.class, "frozenAnnotations");

  public final static Property<ShareAccept> unprocessed = new Property<>(__INSTANCE, 21, 22, String.class, "unprocessed");

  /**
   * fileId, listId and sharerUserId store the target ids of the file, list and sharerUser
   * relations at the bottom. The trailing true sets them apart from the other long fields.
   */
  public final static Property<ShareAccept> fileId = new Property<>(__INSTANCE, 22, 23, long.class, "fileId", true);

  public final static Property<ShareAccept> listId = new Property<>(__INSTANCE, 23, 24, long.class, "listId", true);

  public final static Property<ShareAccept> sharerUserId = new Property<>(__INSTANCE, 24, 25, long.class, "sharerUserId", true);

  /**
   * Index n holds the property built with ordinal n, and getAllProperties returns this same array.
   */
  @SuppressWarnings("unchecked")
  public final static Property<ShareAccept>[] __ALL_PROPERTIES = new Property[]{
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
      acceptId,
      sharerId,
      rootItemId,
      shareback,
      recipientCanCopy,
      recipientCanAnnotate,
      recipientCanStartShareBack,
      frozenListItems,
      frozenAnnotations,
      unprocessed,
      fileId,
      listId,
      sharerUserId
  };

  public final static Property<ShareAccept> __ID_PROPERTY = id;

  @Override
  public Property<ShareAccept>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<ShareAccept> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<ShareAccept> getIdProperty() {
      return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<ShareAccept> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public Class<ShareAccept> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "ShareAccept";
  }

  @Override
  public String getDbName() {
    return "ShareAccept";
  }

  @Override
  public int getEntityId() {
    // The id of ShareAccept in the store's model; its property ids are a separate numbering.
    return 42;
  }

  @Internal
  static final class ShareAcceptIdGetter implements IdGetter<ShareAccept> {
    @Override
    public long getId(ShareAccept object) {
      return object.getId();
    }
  }
  // endregion

  public final static RelationInfo<ShareAccept, LocalFile> file = new RelationInfo<>(__INSTANCE, LocalFile_.__INSTANCE, fileId,
      new ToOneGetter<ShareAccept, LocalFile>() {
        @Override
        public ToOne<LocalFile> getToOne(ShareAccept entity) {
          return entity.file;
        }
      });

  /**
   * Points at SetList_, which separately defines its own shareAccept relation from SetList to
   * ShareAccept. The two relations use different id properties.
   */
  public final static RelationInfo<ShareAccept, SetList> list = new RelationInfo<>(__INSTANCE, SetList_.__INSTANCE, listId,
      new ToOneGetter<ShareAccept, SetList>() {
        @Override
        public ToOne<SetList> getToOne(ShareAccept entity) {
          return entity.list;
        }
      });

  /**
   * The target info here comes from ShareUser_.instance, while the other targets use __INSTANCE
   * fields.
   */
  public final static RelationInfo<ShareAccept, ShareUser> sharerUser = new RelationInfo<>(__INSTANCE, ShareUser_.instance, sharerUserId,
      new ToOneGetter<ShareAccept, ShareUser>() {
        @Override
        public ToOne<ShareUser> getToOne(ShareAccept entity) {
          return entity.sharerUser;
        }
      });

}
