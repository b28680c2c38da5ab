/*
 * Describes the AnnotationDTO entity to ObjectBox: its names, its entity ID, the cursor factory,
 * the ID getter and one Property per stored field. Each Property carries a position in
 * __ALL_PROPERTIES and a separate model ID. AnnotationDTOCursor reads the model IDs to address
 * fields when writing, and queries use the same Property objects.
 */
package com.lantato.data.db;

import com.lantato.data.db.converter.AnnotationTypeConverter;
import com.lantato.data.entity.annotation.AnnotationType;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "AnnotationDTO". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AnnotationDTO_ implements EntityInfo<AnnotationDTO> {

    public static final Class<AnnotationDTO> entityClass = AnnotationDTO.class;
    /**
     * Creating the factory here ties this metadata to AnnotationDTOCursor; getCursorFactory always
     * returns this one shared instance.
     */
    public static final CursorFactory<AnnotationDTO> __CURSOR_FACTORY = new AnnotationDTOCursor.DtoCursorFactory();

    @Internal
    static final class DtoIdGetter implements IdGetter<AnnotationDTO> {
        @Override
        public long getId(AnnotationDTO object) {
            return object.getId();
        }
    }

    @Internal
    static final DtoIdGetter idGetter = new DtoIdGetter();

    /**
     * Declared before the Property fields because static fields initialize in source order. Each
     * Property receives __INSTANCE, which would still be null if it were declared later.
     */
    public final static AnnotationDTO_ __INSTANCE = new AnnotationDTO_();

    /**
     * The arguments are the position in __ALL_PROPERTIES, the model ID, the Java type and the
     * name. The id property sits at position 15 but has model ID 8, and the trailing true plus
     * name mark it as the ID property.
     */
    public final static Property<AnnotationDTO> id = new Property<>(__INSTANCE, 15, 8, long.class, "id", true, "id");
    public final static Property<AnnotationDTO> itemId = new Property<>(__INSTANCE, 0, 6, String.class, "itemId");
    public final static Property<AnnotationDTO> pageOriginPosition = new Property<>(__INSTANCE, 1, 1, int.class, "pageOriginPosition");
    public final static Property<AnnotationDTO> annotation = new Property<>(__INSTANCE, 2, 2, String.class, "annotation");
    /**
     * Stored as an int and exposed as AnnotationType, with AnnotationTypeConverter mapping between
     * the two. This matches the conversion AnnotationDTOCursor performs in put.
     */
    public final static Property<AnnotationDTO> annotationType = new Property<>(__INSTANCE, 3, 3, int.class, "annotationType", false, "annotationType", AnnotationTypeConverter.class, AnnotationType.class);
    public final static Property<AnnotationDTO> createdAt = new Property<>(__INSTANCE, 6, 4, Date.class, "createdAt");
    public final static Property<AnnotationDTO> updatedAt = new Property<>(__INSTANCE, 7, 10, Date.class, "updatedAt");
    public final static Property<AnnotationDTO> isEntityDeleted = new Property<>(__INSTANCE, 8, 5, boolean.class, "isEntityDeleted");
    public final static Property<AnnotationDTO> fileItemId = new Property<>(__INSTANCE, 9, 7, String.class, "fileItemId");
    public final static Property<AnnotationDTO> isSynchronized = new Property<>(__INSTANCE, 10, 11, boolean.class, "isSynchronized");
    public final static Property<AnnotationDTO> isSyncForbidden = new Property<>(__INSTANCE, 11, 15, boolean.class, "isSyncForbidden");
    public final static Property<AnnotationDTO> userId = new Property<>(__INSTANCE, 12, 12, String.class, "userId");
    /**
     * Long.class rather than long.class lets shareId be null, which the cursor handles by leaving
     * the property out.
     */
    public final static Property<AnnotationDTO> shareId = new Property<>(__INSTANCE, 13, 23, Long.class, "shareId");
    public final static Property<AnnotationDTO> revision = new Property<>(__INSTANCE, 14, 13, int.class, "revision");
    public final static Property<AnnotationDTO> annotationType2 = new Property<>(__INSTANCE, 4, 20, String.class, "annotationType2");
    public final static Property<AnnotationDTO> layerId = new Property<>(__INSTANCE, 5, 19, String.class, "layerId");
    public final static Property<AnnotationDTO> unprocessed = new Property<>(__INSTANCE, 16, 14, String.class, "unprocessed");

    @SuppressWarnings("unchecked")
    public final static Property<AnnotationDTO>[] __ALL_PROPERTIES = new Property[] {
        itemId,
        pageOriginPosition,
        annotation,
        annotationType,
        annotationType2,
        layerId,
        createdAt,
        updatedAt,
        isEntityDeleted,
        fileItemId,
        isSynchronized,
        isSyncForbidden,
        userId,
        shareId,
        revision,
        id,
        unprocessed
    };

    /**
     * Must come after id is initialized, otherwise it would hold null.
     */
    public final static Property<AnnotationDTO> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "AnnotationDTO";
    }

    @Override
    public CursorFactory<AnnotationDTO> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "AnnotationDTO";
    }

    @Override
    public int getEntityId() {
        return 21;
    }

    @Override
    public IdGetter<AnnotationDTO> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<AnnotationDTO>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AnnotationDTO> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<AnnotationDTO> getEntityClass() {
        return entityClass;
    }
}
