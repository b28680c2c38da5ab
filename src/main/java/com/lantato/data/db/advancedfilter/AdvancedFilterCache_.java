/*
 * Describes the AdvancedFilterCache entity to ObjectBox: its three stored properties, its to-one
 * link to an AdvancedFilter and its to-many links to composer caches and pages.
 * AdvancedFilterCacheCursor reads the property ids and the id getter from here when it writes an
 * entity, and ObjectBox obtains that cursor through cursorFactory. Static fields initialize in
 * declaration order, so __INSTANCE has to be declared before the properties and relations that
 * pass it to their constructors, or they would receive null.
 */
package com.lantato.data.db.advancedfilter;

import com.lantato.data.db.LantatoPage;
import com.lantato.data.db.LantatoPage_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

public final class AdvancedFilterCache_ implements EntityInfo<AdvancedFilterCache> {

    public static final Class<AdvancedFilterCache> entityClass = AdvancedFilterCache.class;
    public static final CursorFactory<AdvancedFilterCache> cursorFactory = new AdvancedFilterCacheCursor.AdvancedFilterCacheCursorFactory();

    @Internal
    static final AdvancedFilterCacheIdGetter idGetter = new AdvancedFilterCacheIdGetter();

    public static final AdvancedFilterCache_ __INSTANCE = new AdvancedFilterCache_();
    /**
     * The first number is the property's position in __ALL_PROPERTIES and the second is the id the
     * cursor writes under; updatedAt is stored from the Date's millisecond time and skipped when
     * null.
     */
    public static final Property<AdvancedFilterCache> updatedAt = new Property<>(__INSTANCE, 0, 4, Date.class, "updatedAt");
    /**
     * The true flag marks this as the id property, which __ID_PROPERTY and getIdProperty also
     * return.
     */
    public static final Property<AdvancedFilterCache> id = new Property<>(__INSTANCE, 1, 1, long.class, "id", true, "id");
    /**
     * Holds the target id of the advancedFilter to-one; the cursor writes
     * entity.advancedFilter.getTargetId() under this property's id.
     */
    public static final Property<AdvancedFilterCache> advancedFilterId = new Property<>(__INSTANCE, 2, 2, long.class, "advancedFilterId", true);

    public static final Property<AdvancedFilterCache>[] __ALL_PROPERTIES = new Property[]{
        updatedAt,
        id,
        advancedFilterId,
    };
    public static final Property<AdvancedFilterCache> __ID_PROPERTY = id;

    /**
     * Binds the advancedFilter ToOne to advancedFilterId, so the linked AdvancedFilter's id is
     * what gets stored; the getter hands ObjectBox the entity's own ToOne field.
     */
    public static final RelationInfo<AdvancedFilterCache, AdvancedFilter> advancedFilter = new RelationInfo<>(__INSTANCE, AdvancedFilter_.instance, advancedFilterId,
        new ToOneGetter<AdvancedFilterCache, AdvancedFilter>() {
            @Override
            public ToOne<AdvancedFilter> getToOne(AdvancedFilterCache entity) {
                return entity.advancedFilter;
            }
        }
    );
    /**
     * Standalone to-many from this cache to AdvancedFilterGroupByComposerCache rows; the trailing
     * 16 identifies this relation in the model, apart from 17 for pages.
     */
    public static final RelationInfo<AdvancedFilterCache, AdvancedFilterGroupByComposerCache> composerCaches = new RelationInfo<>(__INSTANCE, AdvancedFilterGroupByComposerCache_.__INSTANCE,
        new ToManyGetter<AdvancedFilterCache, AdvancedFilterGroupByComposerCache>() {
            @Override
            public List<AdvancedFilterGroupByComposerCache> getToMany(AdvancedFilterCache entity) {
                return entity.composerCaches;
            }
        }, 16);
    public static final RelationInfo<AdvancedFilterCache, LantatoPage> pages = new RelationInfo<>(__INSTANCE, LantatoPage_.__INSTANCE,
        new ToManyGetter<AdvancedFilterCache, LantatoPage>() {
            @Override
            public List<LantatoPage> getToMany(AdvancedFilterCache entity) {
                return entity.pages;
            }
        }, 17);

    @Internal
    static final class AdvancedFilterCacheIdGetter implements IdGetter<AdvancedFilterCache> {
        @Override
        public long getId(AdvancedFilterCache object) {
            return object.getId();
        }
    }

    @Override
    public Property<AdvancedFilterCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<AdvancedFilterCache> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "AdvancedFilterCache";
    }

    @Override
    public int getEntityId() {
        // Entity id within the ObjectBox model; AdvancedFilterGroupByComposerCache returns 28.
        return 29;
    }

    @Override
    public String getDbName() {
        return "AdvancedFilterCache";
    }

    @Override
    public IdGetter<AdvancedFilterCache> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<AdvancedFilterCache> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<AdvancedFilterCache> getCursorFactory() {
        return cursorFactory;
    }
}
