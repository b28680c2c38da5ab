/*
 * Writes ShareAccept entities into the ObjectBox store through a native cursor handle. put first
 * stores any new targets of the file, list and sharerUser to-one links. It then streams the fields
 * in five collect calls: the first opens the record, and the last completes it and returns the id,
 * which is written back to the entity. Property ids are cached from ShareAccept_ in static fields,
 * and a null value is sent with id 0 so its slot is skipped.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class ShareAcceptCursor extends Cursor<ShareAccept> {

  // region Internal

  @Internal
  static final class Factory implements CursorFactory<ShareAccept> {
    @Override
    public Cursor<ShareAccept> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ShareAcceptCursor(tx, cursor, boxStore);
    }
  }

  private final static ShareAccept_.ShareAcceptIdGetter __ID_GETTER = ShareAccept_.__ID_GETTER;
  /**
   * Property ids are copied once at class load, and each put passes these cached ints to the
   * collect calls.
   */
  private final static int __ID_itemId = ShareAccept_.itemId.id;

  private final static int __ID_userId = ShareAccept_.userId.id;

  private final static int __ID_shareId = ShareAccept_.shareId.id;

  private final static int __ID_fileItemId = ShareAccept_.fileItemId.id;

  private final static int __ID_type = ShareAccept_.type.id;
  private final static int __ID_isEntityDeleted = ShareAccept_.isEntityDeleted.id;
  private final static int __ID_createdAt = ShareAccept_.createdAt.id;
  private final static int __ID_updatedAt = ShareAccept_.updatedAt.id;
  private final static int __ID_revision = ShareAccept_.revision.id;
  private final static int __ID_isSynchronized = ShareAccept_.isSynchronized.id;
  private final static int __ID_isSyncForbidden = ShareAccept_.isSyncForbidden.id;
  private final static int __ID_acceptId = ShareAccept_.acceptId.id;
  private final static int __ID_sharerId = ShareAccept_.sharerId.id;
  private final static int __ID_rootItemId = ShareAccept_.rootItemId.id;
  private final static int __ID_shareback = ShareAccept_.shareback.id;
  private final static int __ID_recipientCanCopy = ShareAccept_.recipientCanCopy.id;
  private final static int __ID_recipientCanAnnotate = ShareAccept_.recipientCanAnnotate.id;
  private final static int __ID_recipientCanStartShareBack = ShareAccept_.recipientCanStartShareBack.id;
  private final static int __ID_frozenListItems = ShareAccept_.frozenListItems.id;
  private final static int __ID_frozenAnnotations = ShareAccept_.frozenAnnotations.id;
  private final static int __ID_unprocessed = ShareAccept_.unprocessed.id;
  private final static int __ID_fileId = ShareAccept_.fileId.id;
  private final static int __ID_listId = ShareAccept_.listId.id;
  private final static int __ID_sharerUserId = ShareAccept_.sharerUserId.id;

  public ShareAcceptCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ShareAccept_.__INSTANCE, boxStore);
  }

  /**
   * Gives the entity a reference to the store, so that its ToOne fields can load their targets
   * after the put.
   */
  private void attachBoxStore(ShareAccept entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public long getId(ShareAccept entity) {
    return __ID_GETTER.getId(entity);
  }

  @Override
  public long put(ShareAccept entity) {

  ToOne<LocalFile> file = entity.file;
  // A target is put only if it still needs storing, using a separate cursor that is closed in
  // finally even when the put throws. This step runs before the collect calls so that getTargetId
  // further down sees the target's newly assigned id.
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
  ToOne<ShareUser> sharerUser = entity.sharerUser;
  if (sharerUser != null && sharerUser.internalRequiresPutTarget()) {
  Cursor<ShareUser> targetCursor = getRelationTargetCursor(ShareUser.class);
  try {
        sharerUser.internalPutTarget(targetCursor);
  } finally {
      targetCursor.close();
    }
    }

  String itemId = entity.getItemId();
  // A property id of zero tells collect to skip that slot, so a null itemId stores nothing instead
  // of failing. The same pattern covers userId, fileItemId and rootItemId.
  int __id2 = itemId != null ? __ID_itemId : 0;
  String userId = entity.getUserId();
  int __id3 = userId != null ? __ID_userId : 0;
  String fileItemId = entity.getFileItemId();
  int __id5 = fileItemId != null ? __ID_fileItemId : 0;
  String rootItemId = entity.getRootItemId();
  int __id15 = rootItemId != null ? __ID_rootItemId : 0;
    // Flag 1 marks the first collect of this put, and key 0 means no id is known yet. This call
    // carries up to four strings.
    collect400000(
          cursor, 0, 1,
          __id2, itemId, __id3, userId, __id5, fileItemId, __id15, rootItemId);

  String unprocessed = entity.getUnprocessed();
  int __id22 = unprocessed != null ? __ID_unprocessed : 0;
  Long shareId = entity.getShareId();
  int __id6 = shareId != null ? __ID_shareId : 0;
    // Slots are positional: three strings, one byte array (unused here), three longs, three ints,
    // then a float and a double left at 0. Checking __id6 before using shareId means a null Long
    // is never unboxed.
    collect313311(cursor, 0, 0,
          __id22, unprocessed, 0, null, 0, null, 0, null,
        __id6, __id6 != 0 ? shareId : 0, __ID_acceptId, entity.getAcceptId(), __ID_sharerId, entity.getSharerId(), __ID_type, entity.getType(), __ID_revision, entity.getRevision(), __ID_shareback, entity.getShareback(), 0, 0, 0, 0);

    // Reads the file, list and sharerUser target ids after the target puts above, so a target
    // added in this same put contributes the id it was just given.
    collect313311(cursor, 0, 0,
          0, null, 0, null, 0, null, 0, null,
        __ID_fileId, entity.file.getTargetId(), __ID_listId, entity.list.getTargetId(), __ID_sharerUserId, entity.sharerUser.getTargetId(), __ID_recipientCanCopy, entity.getRecipientCanCopy(), __ID_recipientCanAnnotate, entity.getRecipientCanAnnotate(), __ID_recipientCanStartShareBack, entity.getRecipientCanStartShareback(), 0, 0, 0, 0);

  Date createdAt = entity.getCreatedAt();
  int __id9 = createdAt != null ? __ID_createdAt : 0;
  Date updatedAt = entity.getUpdatedAt();
  int __id10 = updatedAt != null ? __ID_updatedAt : 0;
    // Dates are sent as epoch milliseconds from getTime(), and each is guarded so a null date is
    // skipped. frozenListItems and frozenAnnotations are declared int but travel in long slots.
    collect004000(cursor, 0, 0,
          __id9, __id9 != 0 ? createdAt.getTime() : 0, __id10, __id10 != 0 ? updatedAt.getTime() : 0, __ID_frozenListItems, entity.getFrozenListItems(), __ID_frozenAnnotations, entity.getFrozenAnnotations());

    // Flag 2 completes the record. The entity's current id is the key, and the id the store
    // returns replaces it, so a new entity learns its assigned id. Booleans are sent as 1 or 0.
    long id = collect004000(cursor, entity.getId(), 2,
          __ID_isEntityDeleted, entity.isEntityDeleted() ? 1 : 0, __ID_isSynchronized, entity.isSynchronized() ? 1 : 0, __ID_isSyncForbidden, entity.isSyncForbidden() ? 1 : 0, 0, 0);
    entity.setId(id);

    // The store is attached only after setId, so the entity holds its final id by the time its
    // relations can use the store.
    attachBoxStore(entity);
    return id;
  }

  }
