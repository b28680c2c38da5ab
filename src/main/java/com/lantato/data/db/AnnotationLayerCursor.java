/*
 * Writes AnnotationLayer objects into ObjectBox through the base Cursor's native collect calls,
 * using property IDs taken from AnnotationLayer_. Put splits the fields over three calls that must
 * run in this order. The first carries four strings, the second the remaining string plus longs
 * and ints, and the third completes the write with updatedAt, three booleans and the entity ID.
 * The ID that call returns is set back on the entity.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * ObjectBox cursor that writes {@link AnnotationLayer} entities.
 */
public final class AnnotationLayerCursor extends Cursor<AnnotationLayer> {
    @Internal
    static final class LayerCursorFactory implements CursorFactory<AnnotationLayer> {
        @Override
        public Cursor<AnnotationLayer> createCursor(Transaction transaction, long cursor, BoxStore boxStoreForEntities) {
            return new AnnotationLayerCursor(transaction, cursor, boxStoreForEntities);
        }
    }

    private static final AnnotationLayer_.LayerIdGetter idGetter = AnnotationLayer_.idGetter;

    /**
     * These are model IDs from AnnotationLayer_, not positions; for example, itemId resolves to 2
     * and shareId to 18.
     */
    private static final int itemIdPropertyId = AnnotationLayer_.itemId.id;
    private static final int userIdPropertyId = AnnotationLayer_.userId.id;
    private static final int shareIdPropertyId = AnnotationLayer_.shareId.id;
    private static final int fileItemIdPropertyId = AnnotationLayer_.fileItemId.id;
    private static final int typePropertyId = AnnotationLayer_.type.id;
    private static final int isEntityDeletedPropertyId = AnnotationLayer_.isEntityDeleted.id;
    private static final int createdAtPropertyId = AnnotationLayer_.createdAt.id;
    private static final int updatedAtPropertyId = AnnotationLayer_.updatedAt.id;
    private static final int revisionPropertyId = AnnotationLayer_.revision.id;
    private static final int isSynchronizedPropertyId = AnnotationLayer_.isSynchronized.id;
    private static final int isSyncForbiddenPropertyId = AnnotationLayer_.isSyncForbidden.id;
    private static final int isVisiblePropertyId = AnnotationLayer_.isVisible.id;
    private static final int orderPropertyId = AnnotationLayer_.order.id;
    private static final int titlePropertyId = AnnotationLayer_.title.id;
    private static final int unprocessedPropertyId = AnnotationLayer_.unprocessed.id;

    public AnnotationLayerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AnnotationLayer_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AnnotationLayer entity) {
        return idGetter.getId(entity);
    }

    /**
     * Writes the entity's properties and stores the assigned ID back on it.
     */
    @Override
    public long put(AnnotationLayer entity) {
        String itemId = entity.getItemId();
        // A null string gets ID 0, so the native call leaves that property out of the record.
        int itemIdOffset = itemId != null ? itemIdPropertyId : 0;
        String userId = entity.getUserId();
        int userIdOffset = userId != null ? userIdPropertyId : 0;
        String fileItemId = entity.getFileItemId();
        int fileItemIdOffset = fileItemId != null ? fileItemIdPropertyId : 0;
        String title = entity.getTitle();
        int titleOffset = title != null ? titlePropertyId : 0;
        // Flag 1 opens the put, and title travels in this first call alongside the id strings.
        collect400000(cursor, 0, 1,
            itemIdOffset, itemId,
            userIdOffset, userId,
            fileItemIdOffset, fileItemId,
            titleOffset, title);
        String unprocessed = entity.getUnprocessed();
        int unprocessedOffset = unprocessed != null ? unprocessedPropertyId : 0;
        // shareId is only unboxed when non-null; otherwise 0 is sent under ID 0 and skipped.
        Long shareId = entity.getShareId();
        int shareIdOffset = shareId != null ? shareIdPropertyId : 0;
        Date createdAt = entity.getCreatedAt();
        int createdAtOffset = createdAt != null ? createdAtPropertyId : 0;
        // Only unprocessed fills a string slot here; the other two string slots and the byte array
        // stay unused. The longs are shareId, order and createdAt in epoch milliseconds.
        // isEntityDeleted goes into an int slot as 1 or 0.
        collect313311(cursor, 0, 0,
            unprocessedOffset, unprocessed,
            0, null,
            0, null,
            0, null,
            shareIdOffset, shareIdOffset != 0 ? shareId.longValue() : 0,
            orderPropertyId, entity.getOrder(),
            createdAtOffset, createdAtOffset != 0 ? createdAt.getTime() : 0,
            typePropertyId, entity.getType(),
            revisionPropertyId, entity.getRevision(),
            isEntityDeletedPropertyId, entity.isEntityDeleted() ? 1 : 0,
            0, 0.0F,
            0, 0.0);
        // The mixed call's three long slots are full, so updatedAt travels in the completing
        // call's first long slot.
        Date updatedAt = entity.getUpdatedAt();
        int updatedAtOffset = updatedAt != null ? updatedAtPropertyId : 0;
        // Flag 2 completes the put with the current ID, where 0 makes ObjectBox assign one, and
        // the call returns the stored ID. All four long slots carry values, with booleans as 1 or
        // 0.
        long id = collect004000(cursor, entity.getId(), 2,
                updatedAtOffset, updatedAtOffset != 0 ? updatedAt.getTime() : 0,
                isSynchronizedPropertyId, entity.isSynchronized() ? 1 : 0,
                isSyncForbiddenPropertyId, entity.isSyncForbidden() ? 1 : 0,
                isVisiblePropertyId, entity.isVisible() ? 1 : 0);
        // Setting the ID back keeps later puts of this object updating the same record.
        entity.setId(id);
        return id;
    }
}
