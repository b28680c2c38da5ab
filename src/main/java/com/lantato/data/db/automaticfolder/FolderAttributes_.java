/*
 * Describes the FolderAttributes entity to ObjectBox. Each Property pairs a field with its ordinal
 * and its model property id, and rules and itemType are converted between their entity types and
 * stored forms. FolderAttributesCursor takes its write offsets from these ids. The store uses the
 * EntityInfo methods to find the entity, its cursor factory, its id getter and the full property
 * list. Static fields initialise in declaration order, so instance comes before the properties and
 * the array after them.
 */
package com.lantato.data.db.automaticfolder;

import com.lantato.data.ItemType;
import com.lantato.data.db.converter.FolderRuleListConverter;
import com.lantato.data.db.converter.ItemTypeSyncCodeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

public final class FolderAttributes_ implements EntityInfo<FolderAttributes> {

    public static final Class<FolderAttributes> entityClass = FolderAttributes.class;

    public static final CursorFactory<FolderAttributes> cursorFactory = new FolderAttributesCursor.FolderAttributesCursorFactory();

    @Internal
    static final FolderAttributes_.FolderAttributesIdGetter idGetter = new FolderAttributes_.FolderAttributesIdGetter();

    /**
     * Declared before the properties because each passes it to its constructor; placed lower, it
     * would still be null at that point.
     */
    public static final FolderAttributes_ instance = new FolderAttributes_();

    public static final Property<FolderAttributes> path = new Property<>(FolderAttributes_.instance, 0, 2, String.class, "path");
    /**
     * Stored as a String and exposed as a List of rules through the converter named in the eighth
     * argument.
     */
    public static final Property<FolderAttributes> rules = new Property<>(FolderAttributes_.instance, 1, 3, String.class, "rules", false, "rules", FolderRuleListConverter.class, List.class);
    /**
     * Stored as an int and exposed as ItemType; the cursor writes the converter's int result into
     * its int slot.
     */
    public static final Property<FolderAttributes> itemType = new Property<>(FolderAttributes_.instance, 2, 4, int.class, "itemType", false, "itemType", ItemTypeSyncCodeConverter.class, ItemType.class);
    public static final Property<FolderAttributes> groupExistingFolders = new Property<>(FolderAttributes_.instance, 3, 5, boolean.class, "groupExistingFolders");
    public static final Property<FolderAttributes> itemId = new Property<>(FolderAttributes_.instance, 4, 6, String.class, "itemId");
    public static final Property<FolderAttributes> userId = new Property<>(FolderAttributes_.instance, 5, 7, String.class, "userId");
    /**
     * Boxed Long and nullable, with a model id of 18 although it is ordinal 6.
     */
    public static final Property<FolderAttributes> shareId = new Property<>(FolderAttributes_.instance, 6, 18, Long.class, "shareId");
    public static final Property<FolderAttributes> fileItemId = new Property<>(FolderAttributes_.instance, 7, 8, String.class, "fileItemId");
    public static final Property<FolderAttributes> isEntityDeleted = new Property<>(FolderAttributes_.instance, 8, 9, boolean.class, "isEntityDeleted");
    public static final Property<FolderAttributes> createdAt = new Property<>(FolderAttributes_.instance, 9, 10, Date.class, "createdAt");
    public static final Property<FolderAttributes> updatedAt = new Property<>(FolderAttributes_.instance, 10, 11, Date.class, "updatedAt");
    public static final Property<FolderAttributes> revision = new Property<>(FolderAttributes_.instance, 11, 12, int.class, "revision");
    public static final Property<FolderAttributes> isSynchronized = new Property<>(FolderAttributes_.instance, 12, 13, boolean.class, "isSynchronized");
    public static final Property<FolderAttributes> isSyncForbidden = new Property<>(FolderAttributes_.instance, 13, 14, boolean.class, "isSyncForbidden");
    /**
     * The id property: isId is true, and getIdProperty and idProperty return it.
     */
    public static final Property<FolderAttributes> id = new Property<>(FolderAttributes_.instance, 14, 15, long.class, "id", true, "id");
    /**
     * Last in ordinal order but holds model id 1, so ordinal and id must never be assumed equal.
     */
    public static final Property<FolderAttributes> unprocessed = new Property<>(FolderAttributes_.instance, 15, 1, String.class, "unprocessed");

    @Internal
    static final class FolderAttributesIdGetter implements IdGetter<FolderAttributes> {
        @Override
        public long getId(FolderAttributes object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "FolderAttributes";
    }

    @Override
    public Class<FolderAttributes> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "FolderAttributes";
    }

    @Override
    public int getEntityId() {
        // Model entity id, independent of the property ids above.
        return 36;
    }

    @Override
    public CursorFactory<FolderAttributes> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<FolderAttributes> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<FolderAttributes> getIdProperty() {
        return id;
    }

    @Override
    public Property<FolderAttributes>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Entry order must match the ordinals 0 to 15; Java rejects simple-name forward references in
     * a static initialiser, so the array stays below the properties.
     */
    public static final Property<FolderAttributes>[] __ALL_PROPERTIES = new Property[]{
            path,
            rules,
            itemType,
            groupExistingFolders,
            itemId,
            userId,
            shareId,
            fileItemId,
            isEntityDeleted,
            createdAt,
            updatedAt,
            revision,
            isSynchronized,
            isSyncForbidden,
            id,
            unprocessed
    };

    public static final Property<FolderAttributes> idProperty = id;
}
