/*
 * Describes the SymbolCore entity to the object store: five properties with their column ids, the
 * id property, the entity id and the cursor factory, which SymbolCoreCursor uses when it writes
 * entities.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SymbolCore_ implements EntityInfo<SymbolCore> {

    public static final Class<SymbolCore> entityClass = SymbolCore.class;
    public static final CursorFactory<SymbolCore> cursorFactory = new SymbolCoreCursor.SymbolCoreCursorFactory();
    @Internal
    static final SymbolCoreIdGetter idGetter = new SymbolCoreIdGetter();

    public static final SymbolCore_ instance = new SymbolCore_();
    public static final Property<SymbolCore> id = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<SymbolCore> symbol = new Property<>(instance, 1, 2, String.class, "symbol");
    /**
     * Column ids here are out of position order: svgType is position 2 with id 5, sublines is
     * position 3 with id 6, and position is position 4 with id 3.
     */
    public static final Property<SymbolCore> svgType = new Property<>(instance, 2, 5, int.class, "svgType");
    /**
     * sublines names NullToEmptyStringConverter as its converter and String as its database type,
     * so its values go through that converter. SymbolCoreCursor calls convertToDatabaseValue on it
     * only when the value is not null.
     */
    public static final Property<SymbolCore> sublines = new Property<>(instance, 3, 6, String.class, "sublines", false, "sublines", NullToEmptyStringConverter.class, String.class);
    public static final Property<SymbolCore> position = new Property<>(instance, 4, 3, int.class, "position");

    /**
     * Listed in position order, so position sits last even though its column id is 3.
     */
    public static final Property<SymbolCore>[] allProperties = new Property[]{id, symbol, svgType, sublines, position};
    public static final Property<SymbolCore> primaryKeyProperty = id;

    @Override
    public String getEntityName() {
        return "SymbolCore";
    }

    @Override
    public CursorFactory<SymbolCore> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getDbName() {
        return "SymbolCore";
    }

    @Override
    public int getEntityId() {
        return 22;
    }

    @Override
    public IdGetter<SymbolCore> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<SymbolCore> getIdProperty() {
        return id;
    }

    @Override
    public Property<SymbolCore>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<SymbolCore> getEntityClass() {
        return entityClass;
    }

    /**
     * Reads ids through getId(), and SymbolCoreCursor.getId delegates here.
     */
    @Internal
    static final class SymbolCoreIdGetter implements IdGetter<SymbolCore> {
        @Override
        public long getId(SymbolCore object) {
            return object.getId();
        }
    }

}
