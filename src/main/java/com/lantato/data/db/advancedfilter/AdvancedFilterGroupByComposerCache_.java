/*
 * Describes AdvancedFilterGroupByComposerCache to ObjectBox: an id, a composerId holding the
 * target of the composer to-one Person link, and a standalone to-many to LantatoPage.
 * AdvancedFilterGroupByComposerCacheCursor reads composerId's id and the id getter from here, and
 * ObjectBox gets that cursor through cursorFactory. __INSTANCE is declared before the properties
 * and relations because static fields initialize in order and each of them passes it to its
 * constructor.
 */
package com.lantato.data.db.advancedfilter;

import com.lantato.data.db.LantatoPage;
import com.lantato.data.db.LantatoPage_;
import com.lantato.data.db.Person;
import com.lantato.data.db.Person_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class AdvancedFilterGroupByComposerCache_ implements EntityInfo<AdvancedFilterGroupByComposerCache> {

    public static final Class<AdvancedFilterGroupByComposerCache> entityClass = AdvancedFilterGroupByComposerCache.class;
    public static final CursorFactory<AdvancedFilterGroupByComposerCache> cursorFactory = new AdvancedFilterGroupByComposerCacheCursor.AdvancedFilterGroupByComposerCacheCursorFactory();

    @Internal
    static final AdvancedFilterGroupByComposerCacheIdGetter idGetter = new AdvancedFilterGroupByComposerCacheIdGetter();

    public static final AdvancedFilterGroupByComposerCache_ __INSTANCE = new AdvancedFilterGroupByComposerCache_();
    /**
     * Position 0 in __ALL_PROPERTIES with property id 1; the true flag makes it the id property.
     */
    public static final Property<AdvancedFilterGroupByComposerCache> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Position 1 but property id 3: the position follows the order of __ALL_PROPERTIES while the
     * id is the one the cursor writes under, so the two need not match.
     */
    public static final Property<AdvancedFilterGroupByComposerCache> composerId = new Property<>(__INSTANCE, 1, 3, long.class, "composerId", true);

    public static final Property<AdvancedFilterGroupByComposerCache>[] __ALL_PROPERTIES = new Property[]{
        id,
        composerId,
    };
    public static final Property<AdvancedFilterGroupByComposerCache> __ID_PROPERTY = id;

    /**
     * Binds the composer ToOne to composerId, so the linked Person's id is what gets stored; the
     * cursor reads the same ToOne through entity.composer.
     */
    public static final RelationInfo<AdvancedFilterGroupByComposerCache, Person> composer = new RelationInfo<>(__INSTANCE, Person_.__INSTANCE, composerId,
        new ToOneGetter<AdvancedFilterGroupByComposerCache, Person>() {
            @Override
            public ToOne<Person> getToOne(AdvancedFilterGroupByComposerCache entity) {
                return entity.composer;
            }
        }
    );
    /**
     * The trailing 18 identifies this pages relation in the model, apart from 16 and 17 used by
     * AdvancedFilterCache.
     */
    public static final RelationInfo<AdvancedFilterGroupByComposerCache, LantatoPage> pages = new RelationInfo<>(__INSTANCE, LantatoPage_.__INSTANCE,
        new ToManyGetter<AdvancedFilterGroupByComposerCache, LantatoPage>() {
            @Override
            public List<LantatoPage> getToMany(AdvancedFilterGroupByComposerCache entity) {
                return entity.pages;
            }
        }, 18);

    /**
     * Reads the id straight from the entity; the cursor calls it through its static idGetter
     * field.
     */
    @Internal
    static final class AdvancedFilterGroupByComposerCacheIdGetter implements IdGetter<AdvancedFilterGroupByComposerCache> {
        @Override
        public long getId(AdvancedFilterGroupByComposerCache object) {
            return object.getId();
        }
    }

    @Override
    public Property<AdvancedFilterGroupByComposerCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<AdvancedFilterGroupByComposerCache> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "AdvancedFilterGroupByComposerCache";
    }

    @Override
    public int getEntityId() {
        // Entity id within the ObjectBox model; AdvancedFilterCache returns 29.
        return 28;
    }

    @Override
    public String getDbName() {
        return "AdvancedFilterGroupByComposerCache";
    }

    @Override
    public IdGetter<AdvancedFilterGroupByComposerCache> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<AdvancedFilterGroupByComposerCache> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<AdvancedFilterGroupByComposerCache> getCursorFactory() {
        return cursorFactory;
    }
}
