/*
 * Persists LantatoPage objects in ObjectBox, using column ids taken from LantatoPage_.
 * LantatoPageCursorFactory creates an instance per transaction. put converts pageInfo and
 * searchField, writes the scalar fields, assigns the returned id and attaches the store. Only
 * after that does it sync the page's links to linkers, page filters, genres and localized names.
 */
package com.lantato.data.db;

import com.lantato.data.api.entity.response.PageInfoResponse;
import com.lantato.data.db.converter.PageRelatedInfoConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

/**
 * Writes LantatoPage objects with two collect calls, then handles four to-many lists.
 */
public final class LantatoPageCursor extends Cursor<LantatoPage> {
    private static final LantatoPage_.LantatoPageIdGetter idGetter = LantatoPage_.__ID_GETTER;

    private static final int pageNameColumn = LantatoPage_.pageName.id;
    private static final int sortKeyColumn = LantatoPage_.sortKey.id;
    private static final int isRedirectColumn = LantatoPage_.isRedirect.id;
    private static final int pageCounterColumn = LantatoPage_.pageCounter.id;
    private static final int pageInfoColumn = LantatoPage_.pageInfo.id;
    private static final int searchSortKeyColumn = LantatoPage_.searchSortKey.id;
    private static final int searchFieldColumn = LantatoPage_.searchField.id;

    /**
     * On the entity, pageInfo is a PageInfoResponse, so this converter turns it into the stored
     * value before it is written.
     */
    private final PageRelatedInfoConverter pageInfoConverter = new PageRelatedInfoConverter();
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();

    public LantatoPageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LantatoPage_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LantatoPage entity) {
        return idGetter.getId(entity);
    }

    /**
     * Has a linkers to-many relation: "linkers"
     * Has a pageFilters to-many relation: "pageFilters"
     * Has a genres to-many relation: "genres"
     * Has a localizedNames to-many relation: "localizedNames"
     */
    @Override
    public final long put(LantatoPage entity) {
        String pageName = entity.getPageName();
        // A null field passes 0 instead of its column id and is not written.
        int __id1 = pageName != null ? pageNameColumn : 0;
        String sortKey = entity.getSortKey();
        int __id2 = sortKey != null ? sortKeyColumn : 0;
        PageInfoResponse pageInfo = entity.getPageInfo();
        int __id4 = pageInfo != null ? pageInfoColumn : 0;
        String searchField = entity.getSearchField();
        int __id8 = searchField != null ? searchFieldColumn : 0;
        // Flag 1 opens the record. pageName and sortKey are passed raw, while pageInfo and
        // searchField go through their converters, and only when they are non-null.
        collect400000(cursor, 0, 1, __id1, pageName, __id2, sortKey, __id4, __id4 != 0 ? pageInfoConverter.convertToDatabaseValue(pageInfo) : null, __id8, __id8 != 0 ? searchFieldConverter.convertToDatabaseValue(searchField) : null);

        // Flag 2 closes the record and returns its id, and an entity id of 0 gets a new id
        // assigned. pageCounter and searchSortKey are always written, and isRedirect is written as
        // 1 or 0.
        long __insertedId = collect004000(cursor, entity.getId(), 2, pageCounterColumn, entity.getPageCounter(), searchSortKeyColumn, entity.getSearchSortKey(), isRedirectColumn, entity.isRedirect() ? 1 : 0, 0, 0);

        entity.setId(__insertedId);
        attachEntity(entity);

        // Each link row needs this page's id, which is why these calls come after setId. genres is
        // the same link that Genre_.pages describes from the genre side.
        checkApplyToManyToDb(entity.linkers, PersonSectionLinker.class);
        checkApplyToManyToDb(entity.pageFilters, PageFilter.class);
        checkApplyToManyToDb(entity.genres, Genre.class);
        checkApplyToManyToDb(entity.localizedNames, PageLocalizedName.class);

        return __insertedId;
    }

    private void attachEntity(LantatoPage entity) {
        // The store reference lets the entity's to-many lists load their targets later.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class LantatoPageCursorFactory implements CursorFactory<LantatoPage> {
        @Override
        public Cursor<LantatoPage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LantatoPageCursor(tx, cursor, boxStore);
        }
    }
}
