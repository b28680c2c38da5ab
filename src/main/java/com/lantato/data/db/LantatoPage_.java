/*
 * Describes the LantatoPage entity to ObjectBox: eight properties, the cursor factory and id
 * getter, and four to-many relations. LantatoPageCursor takes its column ids from the property
 * fields here. It also reads its link lists from the same entity fields that these relation
 * getters return. __INSTANCE must be declared before the properties and relations that receive it
 * during static initialization.
 */
package com.lantato.data.db;

import com.lantato.data.api.entity.response.PageInfoResponse;
import com.lantato.data.db.converter.PageRelatedInfoConverter;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "LantatoPage".
 */
public final class LantatoPage_ implements EntityInfo<LantatoPage> {

    public static final Class<LantatoPage> entityClass = LantatoPage.class;
    public final static LantatoPage_ __INSTANCE = new LantatoPage_();
    public static final CursorFactory<LantatoPage> __CURSOR_FACTORY = new LantatoPageCursor.LantatoPageCursorFactory();
    @Internal
    static final LantatoPageIdGetter __ID_GETTER = new LantatoPageIdGetter();

    /**
     * Ordinals follow declaration order, but the property ids differ. pageName is ordinal 0 with
     * id 1, sortKey is ordinal 1 with id 3, and id is ordinal 6 with id 8.
     */
    public static final io.objectbox.Property<LantatoPage> pageName = new io.objectbox.Property<>(__INSTANCE, 0, 1, String.class, "pageName");
    /**
     * Unlike searchField, sortKey has no converter, so the cursor writes it raw and skips it when
     * null.
     */
    public static final io.objectbox.Property<LantatoPage> sortKey = new io.objectbox.Property<>(__INSTANCE, 1, 3, String.class, "sortKey");
    /**
     * isRedirect, pageCounter and searchSortKey are primitives, and the cursor always writes them.
     */
    public static final io.objectbox.Property<LantatoPage> isRedirect = new io.objectbox.Property<>(__INSTANCE, 2, 4, boolean.class, "isRedirect");
    public static final io.objectbox.Property<LantatoPage> pageCounter = new io.objectbox.Property<>(__INSTANCE, 3, 5, int.class, "pageCounter");
    /**
     * The stored type is String and the entity type is PageInfoResponse, bridged by
     * PageRelatedInfoConverter. The converter class must match the one LantatoPageCursor creates.
     */
    public static final io.objectbox.Property<LantatoPage> pageInfo = new io.objectbox.Property<>(__INSTANCE, 4, 6, String.class, "pageInfo", false, "pageInfo", PageRelatedInfoConverter.class, PageInfoResponse.class);
    public static final io.objectbox.Property<LantatoPage> searchSortKey = new io.objectbox.Property<>(__INSTANCE, 5, 7, int.class, "searchSortKey");
    public static final io.objectbox.Property<LantatoPage> id = new io.objectbox.Property<>(__INSTANCE, 6, 8, long.class, "id", true, "id");
    /**
     * searchField is the only NullToEmptyStringConverter property here, matching the single such
     * converter in LantatoPageCursor.
     */
    public static final io.objectbox.Property<LantatoPage> searchField = new io.objectbox.Property<>(__INSTANCE, 7, 10, String.class, "searchField", false, "searchField", NullToEmptyStringConverter.class, String.class);

    /**
     * The order matches ordinals 0 to 7, which places id seventh rather than first.
     */
    public static final io.objectbox.Property<LantatoPage>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        pageName,
        sortKey,
        isRedirect,
        pageCounter,
        pageInfo,
        searchSortKey,
        id,
        searchField
    };

    public static final io.objectbox.Property<LantatoPage> __ID_PROPERTY = id;

    /**
     * Each relation pairs the target entity's info with a getter for the list on this entity and a
     * relation id. These forms supply a getter for this side's list only, whereas Genre_.pages
     * also passes a reverse getter.
     */
    public final static RelationInfo<LantatoPage, PersonSectionLinker> linkers = new RelationInfo<>(__INSTANCE, PersonSectionLinker_.__INSTANCE,
        new ToManyGetter<LantatoPage, PersonSectionLinker>() {
            @Override
            public List<PersonSectionLinker> getToMany(LantatoPage entity) {
                return entity.linkers;
            }
        },
        12
    );

    public final static RelationInfo<LantatoPage, PageFilter> pageFilters = new RelationInfo<>(__INSTANCE, PageFilter_.__INSTANCE,
        new ToManyGetter<LantatoPage, PageFilter>() {
            @Override
            public List<PageFilter> getToMany(LantatoPage entity) {
                return entity.pageFilters;
            }
        },
        2
    );

    /**
     * Relation id 3 has to stay equal to the one in Genre_.pages, whose reverse getter reads this
     * same genres list.
     */
    public final static RelationInfo<LantatoPage, Genre> genres = new RelationInfo<>(__INSTANCE, Genre_.__INSTANCE,
        new ToManyGetter<LantatoPage, Genre>() {
            @Override
            public List<Genre> getToMany(LantatoPage entity) {
                return entity.genres;
            }
        },
        3
    );

    /**
     * Like linkers and pageFilters, localizedNames is written by LantatoPageCursor.put only after
     * the page has its id.
     */
    public final static RelationInfo<LantatoPage, PageLocalizedName> localizedNames = new RelationInfo<>(__INSTANCE, PageLocalizedName_.__INSTANCE,
        new ToManyGetter<LantatoPage, PageLocalizedName>() {
            @Override
            public List<PageLocalizedName> getToMany(LantatoPage entity) {
                return entity.localizedNames;
            }
        },
        14
    );

    @Override
    public String getEntityName() {
        return "LantatoPage";
    }

    @Override
    public Class<LantatoPage> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public String getDbName() {
        return "LantatoPage";
    }

    @Override
    public CursorFactory<LantatoPage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LantatoPage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<LantatoPage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<LantatoPage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Internal
    static final class LantatoPageIdGetter implements IdGetter<LantatoPage> {
        @Override
        public long getId(LantatoPage object) {
            return object.getId();
        }
    }
}
