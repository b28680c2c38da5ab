/*
 * Writes AnnotationDTO objects into ObjectBox through the base Cursor's native collect calls,
 * addressing fields by model IDs read once from AnnotationDTO_. Put spreads the fields over three
 * calls that must run in this order. The first carries four strings, the second the other strings
 * plus longs and ints, and the third completes the write with the booleans and the entity ID.
 */
package com.lantato.data.db;

import com.lantato.data.db.converter.AnnotationTypeConverter;
import com.lantato.data.entity.annotation.AnnotationType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * ObjectBox cursor that writes {@link AnnotationDTO} entities.
 */
public final class AnnotationDTOCursor extends Cursor<AnnotationDTO> {
    @Internal
    static final class DtoCursorFactory implements CursorFactory<AnnotationDTO> {
        @Override
        public Cursor<AnnotationDTO> createCursor(Transaction transaction, long cursor, BoxStore boxStoreForEntities) {
            return new AnnotationDTOCursor(transaction, cursor, boxStoreForEntities);
        }
    }

    private static final AnnotationDTO_.DtoIdGetter idGetter = AnnotationDTO_.idGetter;

    /**
     * These hold model IDs, not positions in the property list; for example, itemId resolves to 6
     * and pageOriginPosition to 1.
     */
    private static final int itemIdPropertyId = AnnotationDTO_.itemId.id;
    private static final int pageOriginPositionPropertyId = AnnotationDTO_.pageOriginPosition.id;
    private static final int annotationPropertyId = AnnotationDTO_.annotation.id;
    private static final int annotationTypePropertyId = AnnotationDTO_.annotationType.id;
    private static final int annotationType2PropertyId = AnnotationDTO_.annotationType2.id;
    private static final int layerIdPropertyId = AnnotationDTO_.layerId.id;
    private static final int createdAtPropertyId = AnnotationDTO_.createdAt.id;
    private static final int updatedAtPropertyId = AnnotationDTO_.updatedAt.id;
    private static final int isEntityDeletedPropertyId = AnnotationDTO_.isEntityDeleted.id;
    private static final int fileItemIdPropertyId = AnnotationDTO_.fileItemId.id;
    private static final int isSynchronizedPropertyId = AnnotationDTO_.isSynchronized.id;
    private static final int isSyncForbiddenPropertyId = AnnotationDTO_.isSyncForbidden.id;
    private static final int userIdPropertyId = AnnotationDTO_.userId.id;
    private static final int shareIdPropertyId = AnnotationDTO_.shareId.id;
    private static final int revisionPropertyId = AnnotationDTO_.revision.id;
    private static final int unprocessedPropertyId = AnnotationDTO_.unprocessed.id;

    /**
     * Per-cursor converter that yields the int stored for an AnnotationType.
     */
    private final AnnotationTypeConverter annotationTypeConverter = new AnnotationTypeConverter();

    public AnnotationDTOCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AnnotationDTO_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AnnotationDTO entity) {
        return idGetter.getId(entity);
    }

    /**
     * Writes the entity's properties and stores the assigned ID back on it.
     */
    @Override
    public long put(AnnotationDTO entity) {
        String itemId = entity.getItemId();
        // A null string gets ID 0, which the native call treats as an empty slot, so that property
        // is left out of the record.
        int itemIdOffset = itemId != null ? itemIdPropertyId : 0;
        String annotation = entity.getAnnotation();
        int annotationOffset = annotation != null ? annotationPropertyId : 0;
        String annotationType2 = entity.getAnnotationType2();
        int annotationType2Offset = annotationType2 != null ? annotationType2PropertyId : 0;
        String layerId = entity.getLayerId();
        int layerIdOffset = layerId != null ? layerIdPropertyId : 0;
        // Flag 1 opens the put, 0 continues it and 2 completes it; the key argument stays 0 until
        // the completing call.
        collect400000(cursor, 0, 1,
            itemIdOffset, itemId,
            annotationOffset, annotation,
            annotationType2Offset, annotationType2,
            layerIdOffset, layerId);
        String fileItemId = entity.getFileItemId();
        int fileItemIdOffset = fileItemId != null ? fileItemIdPropertyId : 0;
        String userId = entity.getUserId();
        int userIdOffset = userId != null ? userIdPropertyId : 0;
        String unprocessed = entity.getUnprocessed();
        int unprocessedOffset = unprocessed != null ? unprocessedPropertyId : 0;
        // The ternaries below check the offset before unboxing or calling getTime. A null shareId
        // or date therefore sends 0 under ID 0 instead of throwing.
        Long shareId = entity.getShareId();
        int shareIdOffset = shareId != null ? shareIdPropertyId : 0;
        Date createdAt = entity.getCreatedAt();
        int createdAtOffset = createdAt != null ? createdAtPropertyId : 0;
        Date updatedAt = entity.getUpdatedAt();
        int updatedAtOffset = updatedAt != null ? updatedAtPropertyId : 0;
        AnnotationType annotationType = entity.getAnnotationType();
        int annotationTypeOffset = annotationType != null ? annotationTypePropertyId : 0;
        // Slot order is three strings, a byte array, three longs, three ints, a float and a
        // double. The byte array, float and double go unused, and dates are sent as epoch
        // milliseconds.
        collect313311(cursor, 0, 0,
            fileItemIdOffset, fileItemId,
            userIdOffset, userId,
            unprocessedOffset, unprocessed,
            0, null,
            shareIdOffset, shareIdOffset != 0 ? shareId.longValue() : 0,
            createdAtOffset, createdAtOffset != 0 ? createdAt.getTime() : 0,
            updatedAtOffset, updatedAtOffset != 0 ? updatedAt.getTime() : 0,
            pageOriginPositionPropertyId, entity.getPageOriginPosition(),
            annotationTypeOffset, annotationTypeOffset != 0 ? annotationTypeConverter.convertToDatabaseValue(annotationType) : 0,
            revisionPropertyId, entity.getRevision(),
            0, 0.0F,
            0, 0.0);
        // Booleans become the longs 1 or 0, and the fourth long slot is empty. The current entity
        // ID is passed, where 0 lets ObjectBox assign a new one, and the stored ID comes back.
        long id = collect004000(cursor, entity.getId(), 2,
                isEntityDeletedPropertyId, entity.isEntityDeleted() ? 1 : 0,
                isSynchronizedPropertyId, entity.isSynchronized() ? 1 : 0,
                isSyncForbiddenPropertyId, entity.isSyncForbidden() ? 1 : 0,
                0, 0);
        // Without this, a later put of the same object would still carry ID 0 and add a second
        // record.
        entity.setId(id);
        return id;
    }
}
