/*
 * Writes SearchResult entities into an ObjectBox store in one native call. It then stores the
 * assigned id on the entity, attaches the store, and applies pending changes to its pages and
 * composers lists. Property ids come from SearchResult_ at class load.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class SearchResultCursor extends Cursor<SearchResult> {
    private static final SearchResult_.IdReader ID_GETTER;
    private static final int ID_SEARCH_QUERY;
    private static final int ID_PAGE;
    private static final int ID_SEARCH_DATE;

    public SearchResultCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, SearchResult_.instance, boxStore);
    }

    private void attachBoxStore(SearchResult entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    @Override
    public long getId(SearchResult entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SearchResult entity) {
        String searchQuery = entity.getSearchQuery();
        // A null query or date sends id 0 for its slot, so the call skips it instead of storing a
        // value.
        int searchQueryIndex = searchQuery != null ? ID_SEARCH_QUERY : 0;
        Date searchDate = entity.getSearchDate();
        int searchDateIndex = searchDate != null ? ID_SEARCH_DATE : 0;
        // Flag 3 marks this single call as both first and complete, since every field fits one
        // call. The date is sent as epoch milliseconds, and the int page travels in a long slot.
        long assignedId = collect313311(this.cursor, entity.getId(), 3, searchQueryIndex, searchQuery, 0, null, 0, null, 0, null, searchDateIndex, searchDateIndex != 0 ? searchDate.getTime() : 0L, ID_PAGE, entity.getPage(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(assignedId);
        this.attachBoxStore(entity);
        // These run after setId because linking the list entries needs the stored id.
        checkApplyToManyToDb(entity.pages, LantatoPage.class);
        checkApplyToManyToDb(entity.composers, Person.class);
        return assignedId;
    }

    static {
        ID_GETTER = SearchResult_.idGetter;
        ID_SEARCH_QUERY = SearchResult_.searchQuery.id;
        ID_PAGE = SearchResult_.page.id;
        ID_SEARCH_DATE = SearchResult_.searchDate.id;
    }

    @Internal
    static final class Factory2 implements CursorFactory<SearchResult> {
        @Override
        public Cursor<SearchResult> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SearchResultCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
