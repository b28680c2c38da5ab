/*
 * Describes the stored SearchResult entity to ObjectBox: a query string, a page number, a search
 * date and an id, plus two to-many relations, pages to LantatoPage and composers to Person. The
 * static fields are built in declaration order. First comes instance, then the properties, then
 * the static block that assembles allProperties, primaryKey and both relations. SearchResultCursor
 * reads the property ids and idGetter from here.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;
import java.util.List;

public final class SearchResult_ implements EntityInfo<SearchResult> {

    public static final Class<SearchResult> TYPE = SearchResult.class;
    public static final CursorFactory<SearchResult> cursorFactory = new SearchResultCursor.Factory2();
    public static final SearchResult_ instance = new SearchResult_();

    public static final Property<SearchResult> searchQuery = new Property<>(instance, 0, 1, String.class, "searchQuery");
    public static final Property<SearchResult> page = new Property<>(instance, 1, 2, int.class, "page");
    /**
     * SearchResult_.instance is the same field as instance; the cursor writes this Date as a long
     * of milliseconds.
     */
    public static final Property<SearchResult> searchDate = new Property<>(SearchResult_.instance, 2, 3, Date.class, "searchDate");
    public static final Property<SearchResult> id = new Property<>(instance, 3, 4, long.class, "id", true, "id");

    public static final io.objectbox.Property<SearchResult>[] allProperties;
    public static final io.objectbox.Property<SearchResult> primaryKey;

    public static final io.objectbox.relation.RelationInfo<SearchResult, LantatoPage> pagesRelation;
    public static final io.objectbox.relation.RelationInfo<SearchResult, Person> composersRelation;

    @Internal
    static final class IdReader implements IdGetter<SearchResult> {

        @Override
        public long getId(SearchResult object) {
            return object.getId();
        }
    }

    @Internal
    static final IdReader idGetter;

    static {
        idGetter = new IdReader();

        // Each property's position in the array equals its ordinal, 0 to 3.
        allProperties = new Property[]{
                searchQuery,
                page,
                searchDate,
                id
        };

        primaryKey = id;

        // Unlike a backlink, this relation names no property of LantatoPage. Only the trailing
        // number ties it, and composersRelation uses a different one, 8.
        pagesRelation = new RelationInfo<>(instance, LantatoPage_.__INSTANCE,
                new ToManyGetter<SearchResult, LantatoPage>() {
                    @Override
                    public List<LantatoPage> getToMany(SearchResult entity) {
                        return entity.pages;
                    }
                }, 7);

        // As with pagesRelation, the list is reached through the entity's field, and
        // SearchResultCursor applies its pending changes after each put.
        composersRelation = new RelationInfo<>(instance, Person_.__INSTANCE,
                new ToManyGetter<SearchResult, Person>() {
                    @Override
                    public List<Person> getToMany(SearchResult entity) {
                        return entity.composers;
                    }
                }, 8);
    }

    @Override
    public Class<SearchResult> getEntityClass() {
        return TYPE;
    }

    @Override
    public int getEntityId() {
        return 15;
    }

    @Override
    public String getDbName() {
        return "SearchResult";
    }

    @Override
    public Property<SearchResult>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<SearchResult> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<SearchResult> getIdProperty() {
        // Returns id, the same object as primaryKey.
        return id;
    }

    @Override
    public CursorFactory<SearchResult> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "SearchResult";
    }
}
