/*
 * Describes the PersonSection entity to ObjectBox: title, order and id properties, the id getter
 * and the cursor factory. These are held in static fields that the EntityInfo methods return.
 * PersonSectionCursor takes the title and order ids from here, and
 * PersonSectionLinker_.personSectionRelation targets __INSTANCE.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PersonSection".
 */
public final class PersonSection_ implements EntityInfo<PersonSection> {

    public static final Class<PersonSection> __ENTITY_CLASS = PersonSection.class;

    public static final CursorFactory<PersonSection> __CURSOR_FACTORY = new PersonSectionCursor.PersonSectionCursorFactory();

    @Internal
    static final PersonSectionIdGetter __ID_GETTER = new PersonSectionIdGetter();

    /**
     * Declared ahead of the properties, which pass it to their constructors during static
     * initialisation; placed after them, it would still be null.
     */
    public final static PersonSection_ __INSTANCE = new PersonSection_();

    public final static Property<PersonSection> title =
        new Property<>(__INSTANCE, 0, 1, String.class, "title");

    /**
     * Typed as a primitive int, so the entity always holds a value and the cursor writes it even
     * when it is 0.
     */
    public final static Property<PersonSection> order =
        new Property<>(__INSTANCE, 1, 2, Integer.TYPE, "order");

    public final static Property<PersonSection> id =
        new Property<>(__INSTANCE, 2, 3, Long.TYPE, "id", true, "id");

    /**
     * Listed in ordinal order 0, 1, 2, matching the second constructor argument of each property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PersonSection>[] __ALL_PROPERTIES = new Property[]{
        title,
        order,
        id
    };

    public final static Property<PersonSection> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "PersonSection";
    }

    @Override
    public CursorFactory<PersonSection> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "PersonSection";
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public IdGetter<PersonSection> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PersonSection> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<PersonSection>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<PersonSection> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Internal
    static final class PersonSectionIdGetter implements IdGetter<PersonSection> {
        @Override
        public long getId(PersonSection object) {
            return object.getId();
        }
    }

}
