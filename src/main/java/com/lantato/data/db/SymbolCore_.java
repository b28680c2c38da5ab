package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SymbolCore_ implements EntityInfo<SymbolCore> {

    public static final Class<SymbolCore> entityClass = SymbolCore.class;
    /**
     * F() always returns this single factory, so every cursor for SymbolCore comes from it.
     */
    public static final CursorFactory<SymbolCore> cursorFactory = new SymbolCoreCursor.SymbolCoreCursorFactory();
    @Internal
    static final SymbolCoreIdGetter idGetter = new SymbolCoreIdGetter();

    /**
     * instance must stay above the properties. Static fields initialize top to bottom, so a
     * property declared earlier would receive a null instance.
     */
    public static final SymbolCore_ instance = new SymbolCore_();
    public static final Property<SymbolCore> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<SymbolCore> symbolProperty = new Property<>(instance, 1, 2, String.class, "symbol");
    /**
     * The third argument does not follow field order: svgType is 5 and position is 3.
     */
    public static final Property<SymbolCore> svgTypeProperty = new Property<>(instance, 2, 5, int.class, "svgType");
    /**
     * sublines declares NullToEmptyStringConverter with String as its stored type.
     * SymbolCoreCursor applies the same converter when writing.
     */
    public static final Property<SymbolCore> sublinesProperty = new Property<>(instance, 3, 6, String.class, "sublines", false, "sublines", NullToEmptyStringConverter.class, String.class);
    public static final Property<SymbolCore> positionProperty = new Property<>(instance, 4, 3, int.class, "position");

    /**
     * Keep this array in the order of the second Property argument, 0 to 4.
     */
    public static final Property<SymbolCore>[] allProperties = new Property[]{idProperty, symbolProperty, svgTypeProperty, sublinesProperty, positionProperty};
    public static final Property<SymbolCore> primaryKeyProperty = idProperty;

    @Override
    public String E() {
        return "SymbolCore";
    }

    @Override
    public CursorFactory<SymbolCore> F() {
        return cursorFactory;
    }

    @Override
    public String O() {
        return "SymbolCore";
    }

    @Override
    public int P() {
        return 22;
    }

    @Override
    public IdGetter<SymbolCore> o() {
        return idGetter;
    }

    @Override
    public Property<SymbolCore>[] s() {
        return allProperties;
    }

    @Override
    public Class<SymbolCore> v() {
        return entityClass;
    }

    @Internal
    static final class SymbolCoreIdGetter implements IdGetter<SymbolCore> {
        @Override
        public long a(SymbolCore object) {
            return object.getId();
        }
    }

}
