/*
 * Metadata ObjectBox uses for the AnnotationLayer entity: names, entity ID, cursor factory, ID
 * getter and one Property per stored field. AnnotationLayerCursor takes its property IDs from
 * these Property objects, and __ALL_PROPERTIES lists them by position.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "AnnotationLayer". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AnnotationLayer_ implements EntityInfo<AnnotationLayer> {

    public static final Class<AnnotationLayer> entityClass = AnnotationLayer.class;
    /**
     * Links this entity to AnnotationLayerCursor; this single instance is what getCursorFactory
     * returns.
     */
    public static final CursorFactory<AnnotationLayer> __CURSOR_FACTORY = new AnnotationLayerCursor.LayerCursorFactory();

    @Internal
    static final class LayerIdGetter implements IdGetter<AnnotationLayer> {
        @Override
        public long getId(AnnotationLayer object) {
            return object.getId();
        }
    }

    @Internal
    static final LayerIdGetter idGetter = new LayerIdGetter();

    /**
     * Must precede the Property fields, because static fields initialize in source order and each
     * Property is constructed with __INSTANCE.
     */
    public final static AnnotationLayer_ __INSTANCE = new AnnotationLayer_();

    /**
     * The arguments are position, model ID, type and name. The id property is at position 0 with
     * model ID 1, and true plus the name mark it as the ID property.
     */
    public final static Property<AnnotationLayer> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<AnnotationLayer> itemId = new Property<>(__INSTANCE, 1, 2, String.class, "itemId");
    public final static Property<AnnotationLayer> userId = new Property<>(__INSTANCE, 2, 3, String.class, "userId");
    /**
     * Long.class allows null, which the cursor stores by omitting the property; its model ID is 18
     * while its position is 3.
     */
    public final static Property<AnnotationLayer> shareId = new Property<>(__INSTANCE, 3, 18, Long.class, "shareId");
    public final static Property<AnnotationLayer> fileItemId = new Property<>(__INSTANCE, 4, 4, String.class, "fileItemId");
    public final static Property<AnnotationLayer> type = new Property<>(__INSTANCE, 5, 5, int.class, "type");
    public final static Property<AnnotationLayer> isEntityDeleted = new Property<>(__INSTANCE, 6, 6, boolean.class, "isEntityDeleted");
    public final static Property<AnnotationLayer> createdAt = new Property<>(__INSTANCE, 7, 7, Date.class, "createdAt");
    public final static Property<AnnotationLayer> updatedAt = new Property<>(__INSTANCE, 8, 8, Date.class, "updatedAt");
    public final static Property<AnnotationLayer> revision = new Property<>(__INSTANCE, 9, 9, int.class, "revision");
    public final static Property<AnnotationLayer> isSynchronized = new Property<>(__INSTANCE, 10, 10, boolean.class, "isSynchronized");
    public final static Property<AnnotationLayer> isSyncForbidden = new Property<>(__INSTANCE, 11, 11, boolean.class, "isSyncForbidden");
    public final static Property<AnnotationLayer> isVisible = new Property<>(__INSTANCE, 12, 12, boolean.class, "isVisible");
    /**
     * order is a long, so the cursor writes it into a long slot rather than an int one.
     */
    public final static Property<AnnotationLayer> order = new Property<>(__INSTANCE, 13, 13, long.class, "order");
    public final static Property<AnnotationLayer> title = new Property<>(__INSTANCE, 14, 14, String.class, "title");
    public final static Property<AnnotationLayer> unprocessed = new Property<>(__INSTANCE, 15, 15, String.class, "unprocessed");

    @SuppressWarnings("unchecked")
    public final static Property<AnnotationLayer>[] __ALL_PROPERTIES = new Property[] {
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
        isVisible,
        order,
        title,
        unprocessed
    };

    /**
     * Declared after id so it does not capture null.
     */
    public final static Property<AnnotationLayer> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "AnnotationLayer";
    }

    @Override
    public CursorFactory<AnnotationLayer> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "AnnotationLayer";
    }

    @Override
    public int getEntityId() {
        return 39;
    }

    @Override
    public IdGetter<AnnotationLayer> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<AnnotationLayer>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AnnotationLayer> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<AnnotationLayer> getEntityClass() {
        return entityClass;
    }
}
