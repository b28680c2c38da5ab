/*
 * Describes the PageFilter entity to ObjectBox: title, order and id as plain properties, with no
 * converters or relations. PageFilterCursor takes its column ids from these Property ids, and the
 * EntityInfo getters return the static objects below.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity-related information for {@link com.lantato.data.db.PageFilter}.
 */
public final class PageFilter_ implements EntityInfo<PageFilter> {

    public static final Class<PageFilter> __CLASS_REFLECTION = PageFilter.class;
    public static final CursorFactory<PageFilter> __CURSOR_FACTORY = new PageFilterCursor.PageFilterCursorFactory();
    @Internal
    static final PageFilterIdGetter __ID_GETTER = new PageFilterIdGetter();

    /**
     * Must stay above the properties, which receive it as their owner while the class initializes.
     */
    public static final PageFilter_ __INSTANCE = new PageFilter_();

    /**
     * The first number matches each property's index in __ALL_PROPERTIES (title 0, order 1, id 2).
     * Here id comes last.
     */
    public static final Property<PageFilter>
            title = new Property<>(__INSTANCE, 0, 1, String.class, "title"),
            order = new Property<>(__INSTANCE, 1, 2, int.class, "order"),
            id = new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");

    /**
     * Here every model id is one above its ordinal; for example, order has ordinal 1 and id 2, and
     * the cursor uses the 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PageFilter>[] __ALL_PROPERTIES = new Property[]{
            title,
            order,
            id
    };

    /**
     * id is the only property built with the true flag, which makes it the key.
     */
    public static final Property<PageFilter> __ID_PROPERTY = id;

    @Override
    public Class<PageFilter> getEntityClass() {
        return __CLASS_REFLECTION;
    }

    @Override
    public String getEntityName() {
        return "PageFilter";
    }

    @Override
    public int getEntityId() {
        // Model entity id, distinct from LocalFile's 7 and Nationality's 8.
        return 9;
    }

    @Override
    public String getDbName() {
        return "PageFilter";
    }

    @Override
    public Property<PageFilter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<PageFilter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PageFilter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<PageFilter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the stored id, which stays 0 until PageFilterCursor.put sets one.
     */
    @Internal
    static final class PageFilterIdGetter implements IdGetter<PageFilter> {
        @Override
        public long getId(PageFilter object) {
            return object.getId();
        }
    }
}
