/*
 * Describes how the AdvancedFilter entity maps onto an ObjectBox store. Each static Property pairs
 * a field with its position in the property array and its stable id in the database model, and
 * some also name a converter that turns a collection into a stored string. The store reads this
 * through the EntityInfo methods, builds cursors with the factory and reads ids through the id
 * getter, while query code can use the static Property fields directly. Static fields initialise
 * top to bottom, so instance must come before the properties that reference it, and the array
 * after all of them.
 */
package com.lantato.data.db.advancedfilter;

import com.lantato.data.db.converter.ChamberGroupListPropertyConverter;
import com.lantato.data.db.converter.IntSortedListPropertyConverter;
import com.lantato.data.db.converter.StringNestedListPropertyConverter;
import com.lantato.data.db.converter.StringSetPropertyConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;
import java.util.Set;

public final class AdvancedFilter_ implements EntityInfo<AdvancedFilter> {

    public static final Class<AdvancedFilter> entityClass = AdvancedFilter.class;

    /**
     * Creates the cursor that writes AdvancedFilter records; the store obtains it through
     * getCursorFactory.
     */
    public static final CursorFactory<AdvancedFilter> cursorFactory = new AdvancedFilterCursor.AdvancedFilterCursorFactory();

    @Internal
    static final AdvancedFilterIdGetter idGetter = new AdvancedFilterIdGetter();

    /**
     * Singleton passed to every Property below; it sits above them because a Property built
     * earlier would receive a null entity.
     */
    public static final AdvancedFilter_ instance = new AdvancedFilter_();

    /**
     * The second argument is the ordinal (index in __ALL_PROPERTIES) and the third is the model
     * property id used as the write offset; the stored type is String while the entity sees a Set,
     * translated by the converter in the eighth argument.
     */
    public static final Property<AdvancedFilter> instrumentation = new Property<>(AdvancedFilter_.instance, 0, 1, String.class, "instrumentation", false, "instrumentation", StringSetPropertyConverter.class, Set.class);
    /**
     * Ordinal and id differ here: this is ordinal 1 but is written under property id 23, so the
     * ids must not be renumbered to match positions, since stored records refer to id 23.
     */
    public static final Property<AdvancedFilter> instrumentationChamberGroup = new Property<>(AdvancedFilter_.instance, 1, 23, String.class, "instrumentationChamberGroup", false, "instrumentationChamberGroup", ChamberGroupListPropertyConverter.class, List.class);
    public static final Property<AdvancedFilter> workType = new Property<>(AdvancedFilter_.instance, 2, 2, String.class, "workType", false, "workType", StringNestedListPropertyConverter.class, List.class);
    public static final Property<AdvancedFilter> workStyle = new Property<>(AdvancedFilter_.instance, 3, 3, String.class, "workStyle", false, "workStyle", StringSetPropertyConverter.class, Set.class);
    public static final Property<AdvancedFilter> timePeriod = new Property<>(AdvancedFilter_.instance, 4, 4, String.class, "timePeriod", false, "timePeriod", StringSetPropertyConverter.class, Set.class);
    public static final Property<AdvancedFilter> nationality = new Property<>(AdvancedFilter_.instance, 5, 5, String.class, "nationality", false, "nationality", StringSetPropertyConverter.class, Set.class);
    /**
     * Stored as a String but exposed to the entity as a List, with the conversion done by the
     * named converter.
     */
    public static final Property<AdvancedFilter> firstPublication = new Property<>(AdvancedFilter_.instance, 6, 6, String.class, "firstPublication", false, "firstPublication", IntSortedListPropertyConverter.class, List.class);
    public static final Property<AdvancedFilter> anyCategory = new Property<>(AdvancedFilter_.instance, 7, 22, String.class, "anyCategory", false, "anyCategory", StringNestedListPropertyConverter.class, List.class);
    /**
     * Plain properties use the short constructor: no converter, not the id, and the database name
     * equals the field name.
     */
    public static final Property<AdvancedFilter> orderKey = new Property<>(AdvancedFilter_.instance, 8, 19, String.class, "orderKey");
    public static final Property<AdvancedFilter> name = new Property<>(AdvancedFilter_.instance, 9, 17, String.class, "name");
    public static final Property<AdvancedFilter> groupByComposer = new Property<>(AdvancedFilter_.instance, 10, 18, boolean.class, "groupByComposer");
    public static final Property<AdvancedFilter> itemId = new Property<>(AdvancedFilter_.instance, 11, 7, String.class, "itemId");
    public static final Property<AdvancedFilter> userId = new Property<>(AdvancedFilter_.instance, 12, 8, String.class, "userId");
    /**
     * Boxed Long, so unlike the primitive fields this one can be null.
     */
    public static final Property<AdvancedFilter> shareId = new Property<>(AdvancedFilter_.instance, 13, 30, Long.class, "shareId");
    public static final Property<AdvancedFilter> fileItemId = new Property<>(AdvancedFilter_.instance, 14, 9, String.class, "fileItemId");
    public static final Property<AdvancedFilter> isEntityDeleted = new Property<>(AdvancedFilter_.instance, 15, 10, boolean.class, "isEntityDeleted");
    public static final Property<AdvancedFilter> createdAt = new Property<>(AdvancedFilter_.instance, 16, 11, Date.class, "createdAt");
    public static final Property<AdvancedFilter> updatedAt = new Property<>(AdvancedFilter_.instance, 17, 12, Date.class, "updatedAt");
    public static final Property<AdvancedFilter> revision = new Property<>(AdvancedFilter_.instance, 18, 13, int.class, "revision");
    public static final Property<AdvancedFilter> isSynchronized = new Property<>(AdvancedFilter_.instance, 19, 14, boolean.class, "isSynchronized");
    public static final Property<AdvancedFilter> isSyncForbidden = new Property<>(AdvancedFilter_.instance, 20, 21, boolean.class, "isSyncForbidden");
    /**
     * The only property built with isId true; getIdProperty and idProperty both return it.
     */
    public static final Property<AdvancedFilter> id = new Property<>(AdvancedFilter_.instance, 21, 15, long.class, "id", true, "id");
    public static final Property<AdvancedFilter> itemIdLong = new Property<>(AdvancedFilter_.instance, 22, 25, long.class, "itemIdLong");
    public static final Property<AdvancedFilter> unprocessed = new Property<>(AdvancedFilter_.instance, 23, 20, String.class, "unprocessed");
    /**
     * Both the stored and the entity type are String; only the converter sets this apart from the
     * plain String properties.
     */
    public static final Property<AdvancedFilter> searchField = new Property<>(AdvancedFilter_.instance, 24, 24, String.class, "searchField", false, "searchField", NullToEmptyStringConverter.class, String.class);
    public static final Property<AdvancedFilter> sortKey = new Property<>(AdvancedFilter_.instance, 25, 27, String.class, "sortKey", false, "sortKey", NullToEmptyStringConverter.class, String.class);
    @Internal
    static final class AdvancedFilterIdGetter implements IdGetter<AdvancedFilter> {
        @Override
        public long getId(AdvancedFilter object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "AdvancedFilter";
    }

    @Override
    public Class<AdvancedFilter> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "AdvancedFilter";
    }

    @Override
    public int getEntityId() {
        // Entity id in the store's model, separate from the property ids above.
        return 27;
    }

    @Override
    public CursorFactory<AdvancedFilter> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<AdvancedFilter> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<AdvancedFilter> getIdProperty() {
        return id;
    }

    @Override
    public Property<AdvancedFilter>[] getAllProperties() {
        // Returns the shared static array itself, not a copy, so a caller writing into it changes
        // it for every caller.
        return __ALL_PROPERTIES;
    }

    /**
     * Entry order must match the ordinals 0 through 25; the array stays below the properties
     * because Java rejects a forward reference to them by simple name.
     */
    public static final Property<AdvancedFilter>[] __ALL_PROPERTIES = new Property[]{
            instrumentation,
            instrumentationChamberGroup,
            workType,
            workStyle,
            timePeriod,
            nationality,
            firstPublication,
            anyCategory,
            orderKey,
            name,
            groupByComposer,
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
            itemIdLong,
            unprocessed,
            searchField,
            sortKey
    };

    /**
     * Alias of id for code that reads idProperty directly.
     */
    public static final Property<AdvancedFilter> idProperty = id;
}
