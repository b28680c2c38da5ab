/*
 * Describes the Genre entity to ObjectBox: five properties, the id getter, the cursor factory and
 * a many-to-many link to LantatoPage. GenreCursor takes its column ids from the property fields
 * here. ObjectBox reaches the factory, the id getter and the property list through the EntityInfo
 * methods. __INSTANCE is declared before the properties and the relation because each of them
 * receives it during static initialization.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "Genre".
 */
public final class Genre_ implements EntityInfo<Genre> {

    public static final Class<Genre> entityClass = Genre.class;
    public final static Genre_ __INSTANCE = new Genre_();
    public static final CursorFactory<Genre> __CURSOR_FACTORY = new GenreCursor.GenreCursorFactory();
    @Internal
    static final GenreIdGetter __ID_GETTER = new GenreIdGetter();

    /**
     * Ordinals and property ids differ for every field. title is ordinal 0 with id 1, and id is
     * ordinal 2 with id 3.
     */
    public static final io.objectbox.Property<Genre> title = new io.objectbox.Property<>(__INSTANCE, 0, 1, String.class, "title");
    public static final io.objectbox.Property<Genre> order = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "order");
    public static final io.objectbox.Property<Genre> id = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");
    /**
     * searchField and sortKey declare NullToEmptyStringConverter, matching the two converters that
     * GenreCursor creates.
     */
    public static final io.objectbox.Property<Genre> searchField = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "searchField", false, "searchField", NullToEmptyStringConverter.class, String.class);
    public static final io.objectbox.Property<Genre> sortKey = new io.objectbox.Property<>(__INSTANCE, 4, 6, String.class, "sortKey", false, "sortKey", NullToEmptyStringConverter.class, String.class);

    /**
     * The order matches the ordinals 0 to 4, which places id third.
     */
    public static final io.objectbox.Property<Genre>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        title,
        order,
        id,
        searchField,
        sortKey
    };

    public static final io.objectbox.Property<Genre> __ID_PROPERTY = id;

    /**
     * Uses number 3, the same as LantatoPage_.genres. Its second getter reads LantatoPage.genres, so
     * both entries describe one link between the two entities. Changing the number on only one
     * side separates them.
     */
    public final static RelationInfo<Genre, LantatoPage> pages = new RelationInfo<>(__INSTANCE, LantatoPage_.__INSTANCE,
        new ToManyGetter<Genre, LantatoPage>() {
            @Override
            public List<LantatoPage> getToMany(Genre entity) {
                // Returns the list that GenreCursor.put hands to checkApplyToManyToDb.
                return entity.pages;
            }
        },
        new ToManyGetter<LantatoPage, Genre>() {
            // The reverse getter reads the page side's genres list. LantatoPageCursor.put writes
            // that list through its own genres relation.
            @Override
            public List<Genre> getToMany(LantatoPage entity) {
                return entity.genres;
            }
        },
        3
    );

    @Override
    public String getEntityName() {
        return "Genre";
    }

    @Override
    public Class<Genre> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public String getDbName() {
        return "Genre";
    }

    @Override
    public CursorFactory<Genre> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Genre> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<Genre> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<Genre>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Internal
    static final class GenreIdGetter implements IdGetter<Genre> {
        @Override
        public long getId(Genre object) {
            return object.getId();
        }
    }
}
