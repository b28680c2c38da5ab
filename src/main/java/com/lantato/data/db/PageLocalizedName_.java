/*
 * Describes the PageLocalizedName entity to ObjectBox: locale and localizedName string properties
 * plus the id key, with no converters or relations. PageLocalizedNameCursor uses the Property ids
 * here, 1 and 2, as its column ids, and the EntityInfo getters hand the store these static
 * objects.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity-related information for {@link com.lantato.data.db.PageLocalizedName}.
 */
public final class PageLocalizedName_ implements EntityInfo<PageLocalizedName> {

    public static final Class<PageLocalizedName> __CLASS_REFLECTION = PageLocalizedName.class;
    public static final CursorFactory<PageLocalizedName> __CURSOR_FACTORY = new PageLocalizedNameCursor.PageLocalizedNameCursorFactory();
    @Internal
    static final PageLocalizedNameIdGetter __ID_GETTER = new PageLocalizedNameIdGetter();

    /**
     * Declared before the properties so each Property gets a non-null owner during static
     * initialization.
     */
    public static final PageLocalizedName_ __INSTANCE = new PageLocalizedName_();

    public static final Property<PageLocalizedName>
            locale = new Property<>(__INSTANCE, 0, 1, String.class, "locale"),
            localizedName = new Property<>(__INSTANCE, 1, 2, String.class, "localizedName"),
            id = new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");

    /**
     * Entries sit at their ordinals: locale 0, localizedName 1, id 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PageLocalizedName>[] __ALL_PROPERTIES = new Property[]{
            locale,
            localizedName,
            id
    };

    /**
     * id is the only property built with the true flag, which makes it the key.
     */
    public static final Property<PageLocalizedName> __ID_PROPERTY = id;

    @Override
    public Class<PageLocalizedName> getEntityClass() {
        return __CLASS_REFLECTION;
    }

    @Override
    public String getEntityName() {
        return "PageLocalizedName";
    }

    @Override
    public int getEntityId() {
        // Model entity id. It has to differ from the other entities' ids, such as 7, 8 and 9 in
        // this package.
        return 25;
    }

    @Override
    public String getDbName() {
        return "PageLocalizedName";
    }

    @Override
    public Property<PageLocalizedName>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<PageLocalizedName> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PageLocalizedName> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<PageLocalizedName> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id that the cursor's put assigns; it stays 0 until then.
     */
    @Internal
    static final class PageLocalizedNameIdGetter implements IdGetter<PageLocalizedName> {
        @Override
        public long getId(PageLocalizedName object) {
            return object.getId();
        }
    }
}
