/*
 * Describes the JumpButton entity to ObjectBox. Each static Property records an ordinal, a numeric
 * property id, a Java type and a name, and the EntityInfo methods return the entity name, entity
 * id 19, the cursor factory and the id getter. JumpButtonCursor reads these property ids as its
 * column numbers and reads entity ids through idGetter, so the two classes must agree on every
 * property. allProperties lists the properties in ordinal order, and idProperty points at id.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity JumpButton.
 */
public final class JumpButton_ implements EntityInfo<JumpButton> {

    public static final Class<JumpButton> entityClass = JumpButton.class;

    /**
     * Creates a new JumpButtonCursor each time the store calls createCursor for a transaction.
     */
    public static final CursorFactory<JumpButton> cursorFactory = new JumpButtonCursor.JumpButtonFactory();

    @Internal
    static final JumpButtonIdGetter idGetter = new JumpButtonIdGetter();

    /**
     * Static fields initialise in textual order, so instance must be declared before the Property
     * fields below that pass it to their constructors; placed after them, they would receive null.
     */
    public final static JumpButton_ instance = new JumpButton_();

    /**
     * The second argument is the ordinal and the third is the property id the cursor writes under;
     * ordinals run from 0 to 18 without gaps while ids do not, e.g. targetPage has ordinal 3 and
     * id 13.
     */
    public final static Property<JumpButton> sourcePage =
            new Property<>(instance, 0, 10, int.class, "sourcePage");

    public final static Property<JumpButton> sourceButtonX =
            new Property<>(instance, 1, 11, float.class, "sourceButtonX");

    public final static Property<JumpButton> sourceButtonY =
            new Property<>(instance, 2, 12, float.class, "sourceButtonY");

    public final static Property<JumpButton> targetPage =
            new Property<>(instance, 3, 13, int.class, "targetPage");

    public final static Property<JumpButton> targetButtonX =
            new Property<>(instance, 4, 14, float.class, "targetButtonX");

    public final static Property<JumpButton> targetButtonY =
            new Property<>(instance, 5, 15, float.class, "targetButtonY");

    public final static Property<JumpButton> itemId =
            new Property<>(instance, 6, 1, String.class, "itemId");

    public final static Property<JumpButton> userId =
            new Property<>(instance, 7, 2, String.class, "userId");

    /**
     * Declared as Long rather than long, so the value may be null; the cursor then writes column
     * id 0 and the field is skipped.
     */
    public final static Property<JumpButton> shareId =
            new Property<>(instance, 8, 24, Long.class, "shareId");

    public final static Property<JumpButton> fileItemId =
            new Property<>(instance, 9, 16, String.class, "fileItemId");

    /**
     * Boolean.TYPE is the same Class object as boolean.class, so this is a primitive boolean like
     * isSynchronized.
     */
    public final static Property<JumpButton> isEntityDeleted =
            new Property<>(instance, 10, 4, Boolean.TYPE, "isEntityDeleted");

    public final static Property<JumpButton> createdAt =
            new Property<>(instance, 11, 5, Date.class, "createdAt");

    public final static Property<JumpButton> updatedAt =
            new Property<>(instance, 12, 6, Date.class, "updatedAt");

    public final static Property<JumpButton> revision =
            new Property<>(instance, 13, 7, int.class, "revision");

    public final static Property<JumpButton> isSynchronized =
            new Property<>(instance, 14, 8, boolean.class, "isSynchronized");

    public final static Property<JumpButton> isSyncForbidden =
            new Property<>(instance, 15, 19, boolean.class, "isSyncForbidden");

    public final static Property<JumpButton> coordinatesVersionNumber =
            new Property<>(instance, 16, 21, int.class, "coordinatesVersionNumber");

    /**
     * The extra true marks this as the id property, stored under the database name id; idProperty
     * and getIdProperty both return it.
     */
    public final static Property<JumpButton> id =
            new Property<>(instance, 17, 9, long.class, "id", true, "id");

    public final static Property<JumpButton> unprocessed =
            new Property<>(instance, 18, 18, String.class, "unprocessed");

    /**
     * Array order matches the ordinals, e.g. index 17 holds id, whose ordinal is 17, and index 18
     * holds unprocessed.
     */
    @SuppressWarnings("unchecked")
    public final static Property<JumpButton>[] allProperties = new Property[]{
            sourcePage,
            sourceButtonX,
            sourceButtonY,
            targetPage,
            targetButtonX,
            targetButtonY,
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
            coordinatesVersionNumber,
            id,
            unprocessed
    };

    public final static Property<JumpButton> idProperty = id;

    @Override
    public String getEntityName() { return "JumpButton";}

    @Override
    public Class<JumpButton> getEntityClass() { return entityClass;}

    /**
     * Fixed numeric id 19 that identifies JumpButton among the store's entities, separate from the
     * name returned by getEntityName.
     */
    @Override
    public int getEntityId() { return 19;}

    @Override
    public IdGetter<JumpButton> getIdGetter() { return idGetter;}

    @Override
    public Property<JumpButton> getIdProperty() {
        return id;
    }

    @Override
    public CursorFactory<JumpButton> getCursorFactory() { return cursorFactory;}

    @Override
    public Property<JumpButton>[] getAllProperties() { return allProperties;}

    @Override
    public String getDbName(){return "JumpButton";}
    /**
     * JumpButtonCursor.getId delegates here, so the cursor and this descriptor read the id the
     * same way, straight from getId().
     */
    @Internal
    static final class JumpButtonIdGetter implements IdGetter<JumpButton> {
        @Override
        public long getId(JumpButton object) {
            return object.getId();
        }
    }
}
