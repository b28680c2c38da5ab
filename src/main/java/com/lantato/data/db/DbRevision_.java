/*
 * Describes the DbRevision entity to ObjectBox: its class, cursor factory, id getter and five
 * properties, each with an ordinal and a native id. DbRevisionCursor reads those ids when it
 * writes. The store reaches the same objects through getIdProperty, getAllProperties and
 * getCursorFactory. The entity declares no relations.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * ObjectBox Meta class
 */
public final class DbRevision_ implements EntityInfo<DbRevision> {

    public static final Class<DbRevision> __ENTITY_CLASS = DbRevision.class;

    public static final CursorFactory<DbRevision> __CURSOR_FACTORY = new DbRevisionCursor.Factory();

    @Internal
    static final DbRevisionIdGetter __ID_GETTER = new DbRevisionIdGetter();

    /**
     * Declared before the Property fields because they pass __INSTANCE while the class
     * initialises; declared later, they would receive null.
     */
    public static final DbRevision_ __INSTANCE = new DbRevision_();

    /**
     * Ordinal 0 and native id 2, so DbRevisionCursor writes revision under id 2.
     */
    public static final Property<DbRevision> revision = new Property<DbRevision>(__INSTANCE, 0, 2, int.class, "revision");

    public static final Property<DbRevision> lastNavCacheUpdate = new Property<DbRevision>(__INSTANCE, 1, 3, Date.class, "lastNavCacheUpdate");

    public static final Property<DbRevision> lastPageCountersUpdate = new Property<DbRevision>(__INSTANCE, 2, 4, Date.class, "lastPageCountersUpdate");

    /**
     * Ordinal 3 but native id 7. Ordinals follow positions in ALL_PROPERTIES, while the ids are
     * not consecutive.
     */
    public static final Property<DbRevision> lastNewInstrumentUpdate = new Property<DbRevision>(__INSTANCE, 3, 7, Date.class, "lastNewInstrumentUpdate");

    /**
     * The true flag makes this the id property that getIdProperty returns.
     */
    public static final Property<DbRevision> id =
            new Property<DbRevision>(__INSTANCE, 4, 5, long.class, "id", true, "id");

    /**
     * Each entry sits at its own ordinal, 0 through 4.
     */
    public static final Property<DbRevision>[] ALL_PROPERTIES = new Property[]{
            revision,
            lastNavCacheUpdate,
            lastPageCountersUpdate,
            lastNewInstrumentUpdate,
            id
    };

    public static final Property<DbRevision> __ID_PROPERTY = id;

    /**
     * Reads the id through getId. getIdGetter and DbRevisionCursor.getId both use it.
     */
    @Internal
    static final class DbRevisionIdGetter implements IdGetter<DbRevision> {
        @Override
        public long getId(DbRevision object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "DbRevision";
    }

    @Override
    public CursorFactory<DbRevision> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "DbRevision";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public IdGetter<DbRevision> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DbRevision> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<DbRevision>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<DbRevision> getEntityClass() {
        return __ENTITY_CLASS;
    }

}
