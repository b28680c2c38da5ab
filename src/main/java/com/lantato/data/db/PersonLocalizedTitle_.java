/*
 * Describes the PersonLocalizedTitle entity to ObjectBox: its three properties, which one is the
 * id, the cursor factory and the id getter. All of these are held in static fields, and the
 * EntityInfo methods return them. PersonLocalizedTitleCursor reads its property ids from here when
 * it writes, and Person_.localizedTitlesRelation uses __INSTANCE as its target.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PersonLocalizedTitle".
 */
public final class PersonLocalizedTitle_ implements EntityInfo<PersonLocalizedTitle> {

    public static final Class<PersonLocalizedTitle> __ENTITY_CLASS = PersonLocalizedTitle.class;

    public static final CursorFactory<PersonLocalizedTitle> __CURSOR_FACTORY = new PersonLocalizedTitleCursor.PersonLocalizedTitleCursorFactory();

    @Internal
    static final PersonLocalizedTitleIdGetter __ID_GETTER = new PersonLocalizedTitleIdGetter();

    /**
     * This line must stay above the Property fields, because each of them passes __INSTANCE to its
     * constructor. Static fields initialise in declaration order, so moving this line lower would
     * hand them null.
     */
    public final static PersonLocalizedTitle_ __INSTANCE = new PersonLocalizedTitle_();

    /**
     * The second argument is the position in __ALL_PROPERTIES, and the third is the id that the
     * cursor reads as locale.id and uses as its slot id; here they are 0 and 1, so the two numbers
     * differ.
     */
    public final static Property<PersonLocalizedTitle> locale =
        new Property<>(__INSTANCE, 0, 1, String.class, "locale");

    public final static Property<PersonLocalizedTitle> localizedTitle =
        new Property<>(__INSTANCE, 1, 2, String.class, "localizedTitle");

    /**
     * Marked as the id property, it is also exposed as __ID_PROPERTY; the cursor sets its value on
     * the entity after each put.
     */
    public final static Property<PersonLocalizedTitle> id =
        new Property<>(__INSTANCE, 2, 3, Long.TYPE, "id", true, "id");

    @SuppressWarnings("unchecked")
    public final static Property<PersonLocalizedTitle>[] __ALL_PROPERTIES = new Property[]{
        locale,
        localizedTitle,
        id
    };

    public final static Property<PersonLocalizedTitle> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "PersonLocalizedTitle";
    }

    @Override
    public CursorFactory<PersonLocalizedTitle> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "PersonLocalizedTitle";
    }

    @Override
    public int getEntityId() {
        return 24;
    }

    @Override
    public IdGetter<PersonLocalizedTitle> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PersonLocalizedTitle> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<PersonLocalizedTitle>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<PersonLocalizedTitle> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Internal
    static final class PersonLocalizedTitleIdGetter implements IdGetter<PersonLocalizedTitle> {
        @Override
        public long getId(PersonLocalizedTitle object) {
            return object.getId();
        }
    }

}
