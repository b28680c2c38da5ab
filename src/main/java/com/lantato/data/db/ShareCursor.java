/*
 * Writes Share entities into the ObjectBox store. put stores any new file and list targets first,
 * then sends the fields in four collect calls: the first opens the record, the middle two add to
 * it, and the last completes it and returns the id, which goes back into the entity. Static fields
 * hold the Share_ property ids, and a null value is sent with id 0 so its slot is skipped.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class ShareCursor extends Cursor<Share> {

  // region Internal

  @Internal
  static final class Factory implements CursorFactory<Share> {
    @Override
    public Cursor<Share> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ShareCursor(tx, cursor, boxStore);
    }
  }

  /**
   * Property ids are copied once at class load, so put never looks them up in Share_ again.
   */
  private final static Share_.ShareIdGetter __ID_GETTER = Share_.idGetter;
  private final static int __ID_itemId = Share_.itemId.id;

  private final static int __ID_userId = Share_.userId.id;

  private final static int __ID_shareId = Share_.shareId.id;

  private final static int __ID_fileItemId = Share_.fileItemId.id;

  private final static int __ID_type = Share_.type.id;
  private final static int __ID_isEntityDeleted = Share_.isEntityDeleted.id;
  private final static int __ID_createdAt = Share_.createdAt.id;
  private final static int __ID_updatedAt = Share_.updatedAt.id;
  private final static int __ID_revision = Share_.revision.id;
  private final static int __ID_isSynchronized = Share_.isSynchronized.id;
  private final static int __ID_isSyncForbidden = Share_.isSyncForbidden.id;
  private final static int __ID_accessKey = Share_.accessKey.id;
  private final static int __ID_rootItemId = Share_.rootItemId.id;
  private final static int __ID_disableNewAccepts = Share_.disableNewAccepts.id;
  private final static int __ID_recipientCanCopyGeneral = Share_.recipientCanCopyGeneral.id;
  private final static int __ID_recipientCanAnnotateGeneral = Share_.recipientCanAnnotateGeneral.id;
  private final static int __ID_recipientCanStartSharebackGeneral = Share_.recipientCanStartSharebackGeneral.id;
  private final static int __ID_frozenListItems = Share_.frozenListItems.id;
  private final static int __ID_frozenAnnotations = Share_.frozenAnnotations.id;
  private final static int __ID_unprocessed = Share_.unprocessed.id;
  private final static int __ID_fileId = Share_.fileId.id;
  private final static int __ID_listId = Share_.listId.id;

  public ShareCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Share_.instance, boxStore);
  }

  /**
   * Gives the saved entity a reference to the store, so its ToOne fields can reach their targets
   * later.
   */
  private void attachBoxStore(Share entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public long getId(Share entity) {
    return __ID_GETTER.getId(entity);
  }

  @Override
  public long put(Share entity) {

  ToOne<LocalFile> file = entity.file;
  // A target is put only if it still needs storing, using its own cursor closed in finally. This
  // has to happen before entity.file.getTargetId() below so that a new target's id is available;
  // list follows the same pattern.
  if (file != null && file.internalRequiresPutTarget()) {
  Cursor<LocalFile> targetCursor = getRelationTargetCursor(LocalFile.class);
  try {
        file.internalPutTarget(targetCursor);
  } finally {
      targetCursor.close();
    }
    }
  ToOne<SetList> list = entity.list;
  if (list != null && list.internalRequiresPutTarget()) {
  Cursor<SetList> targetCursor = getRelationTargetCursor(SetList.class);
  try {
        list.internalPutTarget(targetCursor);
  } finally {
      targetCursor.close();
    }
    }

  String itemId = entity.getItemId();
  int __id2 = itemId != null ? __ID_itemId : 0;
  String userId = entity.getUserId();
  int __id3 = userId != null ? __ID_userId : 0;
  String fileItemId = entity.getFileItemId();
  int __id5 = fileItemId != null ? __ID_fileItemId : 0;
  String accessKey = entity.getAccessKey();
  // accessKey fills the fourth string slot of the opening call, so rootItemId moves to the next
  // call, where unprocessed joins it.
  int __id10 = accessKey != null ? __ID_accessKey : 0;
    // Flag 1 with key 0 opens the record for this put.
    collect400000(
          cursor, 0, 1,
          __id2, itemId, __id3, userId, __id5, fileItemId, __id10, accessKey);

  String rootItemId = entity.getRootItemId();
  int __id11 = rootItemId != null ? __ID_rootItemId : 0;
  String unprocessed = entity.getUnprocessed();
  int __id22 = unprocessed != null ? __ID_unprocessed : 0;
  Long shareId = entity.getShareId();
  int __id6 = shareId != null ? __ID_shareId : 0;
    // shareId is unboxed only when it is non-null. fileId and listId take the remaining long
    // slots, and type, revision and disableNewAccepts fill the three int slots.
    collect313311(cursor, 0, 0,
          __id11, rootItemId, __id22, unprocessed, 0, null, 0, null,
        __id6, __id6 != 0 ? shareId : 0, __ID_fileId, entity.file.getTargetId(), __ID_listId, entity.list.getTargetId(), __ID_type, entity.getType(), __ID_revision, entity.getRevision(), __ID_disableNewAccepts, entity.getDisableNewAccepts(), 0, 0, 0, 0);

  Date createdAt = entity.getCreatedAt();
  int __id9 = createdAt != null ? __ID_createdAt : 0;
  Date updatedAt = entity.getUpdatedAt();
  int __id10_ = updatedAt != null ? __ID_updatedAt : 0;
    // Dates become epoch milliseconds only when they are non-null. recipientCanCopyGeneral rides
    // in the third long slot, the next three values use the int slots, and the float and double
    // slots stay at 0.
    collect313311(cursor, 0, 0,
          0, null, 0, null, 0, null, 0, null,
        __id9, __id9 != 0 ? createdAt.getTime() : 0, __id10_, __id10_ != 0 ? updatedAt.getTime() : 0, __ID_recipientCanCopyGeneral, entity.getRecipientCanCopyGeneral(), __ID_recipientCanAnnotateGeneral, entity.getRecipientCanAnnotateGeneral(), __ID_recipientCanStartSharebackGeneral, entity.getRecipientCanStartSharebackGeneral(), __ID_frozenListItems, entity.getFrozenListItems(), 0, 0, 0, 0);

    // The closing call uses flag 2 with the current id as the key, and its four long slots carry
    // frozenAnnotations and three booleans as 1 or 0. The returned id replaces the entity's id;
    // for example, a new Share put with id 0 comes back holding its assigned id.
    long id = collect004000(cursor, entity.getId(), 2,
          __ID_frozenAnnotations, entity.getFrozenAnnotations(), __ID_isEntityDeleted, entity.isEntityDeleted() ? 1 : 0, __ID_isSynchronized, entity.isSynchronized() ? 1 : 0, __ID_isSyncForbidden, entity.isSyncForbidden() ? 1 : 0);
    entity.setId(id);

    attachBoxStore(entity);
    return id;
  }

  }
