/*
 * Describes the SetList entity to the ObjectBox store: one Property per stored field, the cursor
 * factory and id getter used to read and write it, and RelationInfo objects for its to-one and
 * to-many links. Every field is static and hangs off the single __INSTANCE, which each Property
 * and RelationInfo receives as its owner. The store reads this description through the EntityInfo
 * methods, while queries and relation code use the public Property and RelationInfo constants
 * directly.
 */
package com.lantato.data.db;

import com.lantato.data.ItemType;
import com.lantato.data.db.converter.ItemTypeConverter;
import com.lantato.data.db.converter.StringListPropertyConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

public final class SetList_ implements EntityInfo<SetList> {

  // region Internal

  public final static Class<SetList> __ENTITY_CLASS = SetList.class;

  /**
   * The store calls this factory with a transaction and a native cursor handle whenever it needs a
   * cursor over SetList.
   */
  public final static CursorFactory<SetList> __CURSOR_FACTORY = new SetListCursor.Factory2();
  @Internal
  final static SetListIdGetter __ID_GETTER = new SetListIdGetter();

  /**
   * This must stay above every Property and RelationInfo field. Static fields initialise in
   * textual order, so if it moved below them they would be built with a null owner.
   */
  public final static SetList_ __INSTANCE = new SetList_();

  /**
   * In each Property the second argument is the ordinal, which equals the property's index in
   * __ALL_PROPERTIES (0 to 25). The third is the model property id that cursors pass to their
   * collect calls, and it is not contiguous: id is 1, items is 29, name is 8. The true and "id"
   * arguments mark this as the id property, which __ID_PROPERTY also points at.
   */
  public final static Property<SetList> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * The entity holds a List, but the store keeps a String. StringListPropertyConverter translates
   * between them on every read and write, so changing that converter's format changes what
   * existing rows decode to.
   */
  public final static Property<SetList> items = new Property<>(__INSTANCE, 1, 29, String.class, "items", false, "items", StringListPropertyConverter.class, List.class);

  public final static Property<SetList> name = new Property<>(__INSTANCE, 2, 8, String.class, "name");

  public final static Property<SetList> blockHash = new Property<>(__INSTANCE, 3, 23, String.class, "blockHash");

  /**
   * Stored as an int and read back as an ItemType through ItemTypeConverter.
   */
  public final static Property<SetList> listType = new Property<>(__INSTANCE, 4, 5, int.class, "listType", false, "listType", ItemTypeConverter.class, ItemType.class);

  public final static Property<SetList> isRecent = new Property<>(__INSTANCE, 5, 32, boolean.class, "isRecent");

  /**
   * Declared as a boxed Integer rather than an int, so the value can be null; lastOpenedIndexPage
   * is the same.
   */
  public final static Property<SetList> lastOpenedIndex = new Property<>(__INSTANCE, 6, 30, Integer.class, "lastOpenedIndex");

  public final static Property<SetList> lastOpenedIndexPage = new Property<>(__INSTANCE, 7, 31, Integer.class, "lastOpenedIndexPage");

  /**
   * Both the entity type and the stored type are String, with ObjectBox's
   * NullToEmptyStringConverter placed between them, as for searchField and sortKey.
   */
  public final static Property<SetList> lastOpenedFlatItemsHash = new Property<>(__INSTANCE, 8, 39, String.class, "lastOpenedFlatItemsHash", false, "lastOpenedFlatItemsHash", NullToEmptyStringConverter.class, String.class);

  public final static Property<SetList> dbItemId = new Property<>(__INSTANCE, 9, 15, String.class, "dbItemId");

  public final static Property<SetList> dbCreatedAt = new Property<>(__INSTANCE, 10, 16, Date.class, "dbCreatedAt");

  public final static Property<SetList> dbIsEntityDeleted = new Property<>(__INSTANCE, 11, 17, Boolean.class, "dbIsEntityDeleted");

  public final static Property<SetList> dbUpdatedAt = new Property<>(__INSTANCE, 12, 18, Date.class, "dbUpdatedAt");

  public final static Property<SetList> dbRevision = new Property<>(__INSTANCE, 13, 19, Integer.class, "dbRevision");

  public final static Property<SetList> dbIsSynchronized = new Property<>(__INSTANCE, 14, 20, Boolean.class, "dbIsSynchronized");

  public final static Property<SetList> dbUserId = new Property<>(__INSTANCE, 15, 21, String.class, "dbUserId");

  public final static Property<SetList> dbFileItemId = new Property<>(__INSTANCE, 16, 44, String.class, "dbFileItemId");

  public final static Property<SetList> shareId = new Property<>(__INSTANCE, 17, 46, Long.class, "shareId");

  public final static Property<SetList> itemIdLong = new Property<>(__INSTANCE, 18, 34, long.class, "itemIdLong");

  public final static Property<SetList> unprocessed = new Property<>(__INSTANCE, 19, 26, String.class, "unprocessed");

  public final static Property<SetList> isSyncForbidden = new Property<>(__INSTANCE, 20, 27, boolean.class, "isSyncForbidden");

  public final static Property<SetList> searchField = new Property<>(__INSTANCE, 21, 33, String.class, "searchField", false, "searchField", NullToEmptyStringConverter.class, String.class);

  public final static Property<SetList> sortKey = new Property<>(__INSTANCE, 22, 36, String.class, "sortKey", false, "sortKey", NullToEmptyStringConverter.class, String.class);

  public final static Property<SetList> lastOpenedShareId = new Property<>(__INSTANCE, 23, 45, Long.class, "lastOpenedShareId");

  /**
   * sharerUserId and shareAcceptId hold the target ids of the shareUser and shareAccept to-one
   * relations declared below. The extra true argument sets them apart from plain long fields such
   * as itemIdLong.
   */
  public final static Property<SetList> sharerUserId = new Property<>(__INSTANCE, 24, 42, long.class, "sharerUserId", true);

  public final static Property<SetList> shareAcceptId = new Property<>(__INSTANCE, 25, 43, long.class, "shareAcceptId", true);

  /**
   * The order here matches the ordinals: the entry at index n is the Property built with ordinal
   * n, and getAllProperties hands out this same array.
   */
  @SuppressWarnings("unchecked")
  public final static Property<SetList>[] __ALL_PROPERTIES = new Property[]{
      id,
      items,
      name,
      blockHash,
      listType,
      isRecent,
      lastOpenedIndex,
      lastOpenedIndexPage,
      lastOpenedFlatItemsHash,
      dbItemId,
      dbCreatedAt,
      dbIsEntityDeleted,
      dbUpdatedAt,
      dbRevision,
      dbIsSynchronized,
      dbUserId,
      dbFileItemId,
      shareId,
      itemIdLong,
      unprocessed,
      isSyncForbidden,
      searchField,
      sortKey,
      lastOpenedShareId,
      sharerUserId,
      shareAcceptId
  };

  public final static Property<SetList> __ID_PROPERTY = id;

  @Override
  public Property<SetList>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<SetList> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<SetList> getIdProperty() {
      return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<SetList> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public Class<SetList> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "SetList";
  }

  @Override
  public String getDbName() {
    return "SetList";
  }

  @Override
  public int getEntityId() {
    // The numeric id of SetList in the store's model, separate from the per-property ids above.
    return 16;
  }

  @Internal
  static final class SetListIdGetter implements IdGetter<SetList> {
    @Override
    public long getId(SetList object) {
      return object.getId();
    }
  }
  // endregion

  public final static RelationInfo<SetList, ShareUser> shareUser = new RelationInfo<>(__INSTANCE, ShareUser_.instance,
      sharerUserId, new ToOneGetter<SetList, ShareUser>() {
        @Override
        public ToOne<ShareUser> getToOne(SetList entity) {
          return entity.sharerUser;
        }
      });

  public final static RelationInfo<SetList, ShareAccept> shareAccept = new RelationInfo<>(__INSTANCE, ShareAccept_.__INSTANCE,
      shareAcceptId, new ToOneGetter<SetList, ShareAccept>() {
        @Override
        public ToOne<ShareAccept> getToOne(SetList entity) {
          return entity.shareAccept;
        }
      });

  /**
   * To-many links have no id property of their own. Instead, the last argument (19 here, 20 for
   * bookmarks, 23 for setLists) is passed as the relation id, and the getter returns the entity's
   * list field.
   */
  public final static RelationInfo<SetList, LocalFile> files = new RelationInfo<>(__INSTANCE, LocalFile_.__INSTANCE,
      new ToManyGetter<SetList, LocalFile>() {
        @Override
        public List<LocalFile> getToMany(SetList entity) {
          return entity.files;
        }
      }, 19);

  public final static RelationInfo<SetList, Bookmark> bookmarks = new RelationInfo<>(__INSTANCE, Bookmark_.__INSTANCE,
      new ToManyGetter<SetList, Bookmark>() {
        @Override
        public List<Bookmark> getToMany(SetList entity) {
          return entity.bookmarks;
        }
      }, 20);

  /**
   * Source and target are both SetList, so one list can refer to other lists through its setLists
   * field.
   */
  public final static RelationInfo<SetList, SetList> setLists = new RelationInfo<>(__INSTANCE, __INSTANCE,
      new ToManyGetter<SetList, SetList>() {
        @Override
        public List<SetList> getToMany(SetList entity) {
          return entity.setLists;
        }
      }, 23);

}
