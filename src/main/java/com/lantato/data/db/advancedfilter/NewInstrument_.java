/*
 * Describes the NewInstrument entity to ObjectBox: its six properties, the id getter, the cursor
 * factory and the entity id the store uses to find its data. NewInstrumentCursor reads the
 * property ids here as its write offsets, so changing an id changes where values are stored.
 * Static fields initialise in declaration order, which is why instance precedes the properties and
 * the array follows them.
 */
package com.lantato.data.db.advancedfilter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class NewInstrument_ implements EntityInfo<NewInstrument> {

    public static final Class<NewInstrument> entityClass = NewInstrument.class;

    public static final CursorFactory<NewInstrument> cursorFactory = new NewInstrumentCursor.NewInstrumentCursorFactory();

    @Internal
    static final NewInstrument_.NewInstrumentIdGetter idGetter = new NewInstrument_.NewInstrumentIdGetter();

    public static final NewInstrument_ instance = new NewInstrument_();

    /**
     * Ordinal 0 and model id 1, flagged as the id property; getIdProperty and idProperty return
     * it.
     */
    public static final Property<NewInstrument> id = new Property<>(NewInstrument_.instance, 0, 1, long.class, "id", true, "id");
    public static final Property<NewInstrument> itemId = new Property<>(NewInstrument_.instance, 1, 2, String.class, "itemId");
    public static final Property<NewInstrument> itemIdLong = new Property<>(NewInstrument_.instance, 2, 3, long.class, "itemIdLong");
    public static final Property<NewInstrument> name = new Property<>(NewInstrument_.instance, 3, 4, String.class, "name");
    /**
     * The ids jump from 4 to 7 here, so searchField and sortKey are written under 7 and 8, not
     * under their ordinals 4 and 5.
     */
    public static final Property<NewInstrument> searchField = new Property<>(NewInstrument_.instance, 4, 7, String.class, "searchField", false, "searchField", NullToEmptyStringConverter.class, String.class);
    public static final Property<NewInstrument> sortKey = new Property<>(NewInstrument_.instance, 5, 8, String.class, "sortKey", false, "sortKey", NullToEmptyStringConverter.class, String.class);
    @Internal
    static final class NewInstrumentIdGetter implements IdGetter<NewInstrument> {
        @Override
        public long getId(NewInstrument object) {
            // Reads the id held on the entity; NewInstrumentCursor uses this getter through its
            // own static field.
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "NewInstrument";
    }

    @Override
    public Class<NewInstrument> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "NewInstrument";
    }

    @Override
    public int getEntityId() {
        // Model entity id, separate from the property ids.
        return 37;
    }

    @Override
    public CursorFactory<NewInstrument> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<NewInstrument> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<NewInstrument> getIdProperty() {
        return id;
    }

    @Override
    public Property<NewInstrument>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Entry order follows the ordinals 0 to 5 given as the second constructor arguments.
     */
    public static final Property<NewInstrument>[] __ALL_PROPERTIES = new Property[]{
            id,
            itemId,
            itemIdLong,
            name,
            searchField,
            sortKey
    };

    public static final Property<NewInstrument> idProperty = id;
}
