/*
 * Describes the TimePeriod entity to the ObjectBox store: its class, store name, five stored
 * properties, the id property, the cursor factory that writes rows and the many-to-many link to
 * Person. The static fields refer to one another, so their declaration order matters. The shared
 * __INSTANCE is built before the Property and RelationInfo fields, because each of them takes it
 * as its owner.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class TimePeriod_ implements EntityInfo<TimePeriod> {

public static final Class<TimePeriod> TARGET_CLASS = TimePeriod.class;
public static final CursorFactory<TimePeriod> CURSOR_FACTORY = new TimePeriodCursor.TimePeriodCursorFactory();
@Internal
static final TimePeriodIdGetter ID_GETTER = new TimePeriodIdGetter();
public static final TimePeriod_ __INSTANCE = new TimePeriod_();


/**
 * Each Property takes its owner, its position in __ALL_PROPERTIES, its property id in the store's
 * model, the Java type and the name, so title sits at position 0 with id 1.
 */
public final static Property<TimePeriod> title = new Property<>(__INSTANCE, 0, 1, String.class, "title");
public final static Property<TimePeriod> order = new Property<>(__INSTANCE, 1, 2, int.class, "order");
public final static Property<TimePeriod> id = new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");
public final static Property<TimePeriod> searchField = new Property<>(__INSTANCE, 3, 4, String.class, "searchField", false, "searchField", NullToEmptyStringConverter.class, String.class);
/**
 * sortKey is at position 4 but has property id 6, so an id cannot be worked out from the position.
 * Code that looks a column up must read the id field.
 */
public final static Property<TimePeriod> sortKey = new Property<>(__INSTANCE, 4, 6, String.class, "sortKey", false, "sortKey", NullToEmptyStringConverter.class, String.class);

/**
 * The array order must match each property's position argument: title 0, order 1, id 2,
 * searchField 3, sortKey 4.
 */
@SuppressWarnings("unchecked")
public final static Property<TimePeriod>[] __ALL_PROPERTIES = new Property[]{
title,
order,
id,
searchField,
sortKey
};
public final static Property<TimePeriod> __ID_PROPERTY = id;

// Many-to-many link between time periods and people, with the backlink on Person.timePeriods
public static final RelationInfo<TimePeriod, Person> people = new RelationInfo<>(__INSTANCE, Person_.__INSTANCE,
new ToManyGetter<TimePeriod, Person>() {
    // Reads the forward list from the TimePeriod side. The second getter reads the same link from
    // Person.timePeriods, and the trailing 6 is the relation id.
    @Override
    public List<Person> getToMany(TimePeriod em) {
        return em.people;
    }
}, new ToManyGetter<Person, TimePeriod>() {
    @Override
    public List<TimePeriod> getToMany(Person em) {
        return em.timePeriods;
    }
}
, 6);

@Override
public Class<TimePeriod> getEntityClass() {
return TARGET_CLASS;
}

/**
 * Returns the fixed entity id for TimePeriod in the store's model, which is separate from the
 * names returned by getDbName and getEntityName.
 */
@Override
public int getEntityId() {
return 18;
}

@Override
public String getDbName() {
return "TimePeriod";
}

@Override
public Property<TimePeriod>[] getAllProperties() {
return __ALL_PROPERTIES;
}

@Override
public String getEntityName() {
return "TimePeriod";
}

@Override
public CursorFactory<TimePeriod> getCursorFactory() {
return CURSOR_FACTORY;
}

@Override
public IdGetter<TimePeriod> getIdGetter() {
return ID_GETTER;
}

@Override
public Property<TimePeriod> getIdProperty() {
    return __ID_PROPERTY;
}

@Internal
static final class TimePeriodIdGetter implements IdGetter<TimePeriod> {

    /**
     * getIdGetter returns this getter, so the store reads an object's id through getId() and not
     * through reflection.
     */
    @Override
    public long getId(TimePeriod object) {
        return object.getId();
    }
}

}
