/*
 * Describes the Bookmark entity to ObjectBox: its class, cursor factory and id getter, each stored
 * property with its ordinal and native id, and its relations. BookmarkCursor reads the property
 * ids from here when it writes, and the store works from the same EntityInfo accessors. Static
 * fields initialise in declaration order, so __INSTANCE exists before any Property or RelationInfo
 * that passes it. ALL_PROPERTIES keeps every property at the index equal to its ordinal.
 */
package com.lantato.data.db;

import com.lantato.data.db.converter.IntListPropertyConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;
import java.util.List;

/**
 * ObjectBox Meta class
 */
public final class Bookmark_ implements EntityInfo<Bookmark> {

    public static final Class<Bookmark> __ENTITY_CLASS = Bookmark.class;

    /**
     * Returned by getCursorFactory. The store uses it to create a BookmarkCursor for a
     * transaction's native cursor.
     */
    public static final CursorFactory<Bookmark> __CURSOR_FACTORY = new BookmarkCursor.Factory();

    @Internal
    static final BookmarkIdGetter __ID_GETTER = new BookmarkIdGetter();

    /**
     * Must stay declared above the Property and RelationInfo fields. They pass __INSTANCE during
     * static initialisation and would receive null if it came later.
     */
    public static final Bookmark_ __INSTANCE = new Bookmark_();

    /**
     * The second argument is the ordinal, which is the entry's index in ALL_PROPERTIES. The third
     * is the native property id that BookmarkCursor writes under. For example, itemId is ordinal 0
     * with id 2.
     */
    public static final Property<Bookmark> itemId = new Property<Bookmark>(__INSTANCE, 0, 2, String.class, "itemId");

    public static final Property<Bookmark> fileItemId = new Property<Bookmark>(__INSTANCE, 1, 3, String.class, "fileItemId");

    public static final Property<Bookmark> createdAt = new Property<Bookmark>(__INSTANCE, 2, 4, Date.class, "createdAt");

    public static final Property<Bookmark> isEntityDeleted = new Property<Bookmark>(__INSTANCE, 3, 5, boolean.class, "isEntityDeleted");

    public static final Property<Bookmark> updatedAt = new Property<Bookmark>(__INSTANCE, 4, 6, Date.class, "updatedAt");

    public static final Property<Bookmark> revision = new Property<Bookmark>(__INSTANCE, 5, 7, int.class, "revision");

    public static final Property<Bookmark> isSynchronized = new Property<Bookmark>(__INSTANCE, 6, 8, boolean.class, "isSynchronized");

    public static final Property<Bookmark> isRecent = new Property<Bookmark>(__INSTANCE, 7, 15, boolean.class, "isRecent");

    public static final Property<Bookmark> userId = new Property<Bookmark>(__INSTANCE, 8, 10, String.class, "userId");

    /**
     * A boxed Long, so BookmarkCursor can leave a missing share id out of the record instead of
     * storing 0.
     */
    public static final Property<Bookmark> shareId = new Property<Bookmark>(__INSTANCE, 9, 30, Long.class, "shareId");

    public static final Property<Bookmark> title = new Property<Bookmark>(__INSTANCE, 10, 16, String.class, "title");

    /**
     * The true flag makes this the id property, the one that __ID_PROPERTY and getIdProperty
     * return.
     */
    public static final Property<Bookmark> id = new Property<Bookmark>(__INSTANCE, 11, 11, long.class, "id", true, "id");

    /**
     * Holds the value BookmarkCursor takes from getDataJson; the column name differs from that
     * getter.
     */
    public static final Property<Bookmark> unprocessed = new Property<Bookmark>(__INSTANCE, 12, 1, String.class, "unprocessed");

    public static final Property<Bookmark> lastOpenedPage = new Property<Bookmark>(__INSTANCE, 13, 14, int.class, "lastOpenedPage");

    /**
     * Stored as a String column. IntListPropertyConverter maps it to and from the List type given
     * as the last argument.
     */
    public static final Property<Bookmark> pageOrder =
            new Property<Bookmark>(__INSTANCE, 14, 23, String.class, "pageOrder", false, "pageOrder", IntListPropertyConverter.class, List.class);

    /**
     * searchField and sortKey are filled from getSearchableText and getSortKey and pass through a
     * NullToEmptyStringConverter.
     */
    public static final Property<Bookmark> searchField =
            new Property<Bookmark>(__INSTANCE, 15, 25, String.class, "searchField", false, "searchField", NullToEmptyStringConverter.class, String.class);

    public static final Property<Bookmark> sortKey =
            new Property<Bookmark>(__INSTANCE, 16, 27, String.class, "sortKey", false, "sortKey", NullToEmptyStringConverter.class, String.class);

    /**
     * The trailing true marks a virtual property with no field of its own on Bookmark.
     * BookmarkCursor fills it from the ownerRelation target id.
     */
    public static final Property<Bookmark> ownerRelationId = new Property<Bookmark>(__INSTANCE, 17, 13, long.class, "ownerRelationId", true);

    /**
     * The order must match each property's ordinal, 0 through 17, so a new property takes ordinal
     * 18 and goes at the end.
     */
    public static final Property<Bookmark>[] ALL_PROPERTIES = new Property[]{
            itemId,
            fileItemId,
            createdAt,
            isEntityDeleted,
            updatedAt,
            revision,
            isSynchronized,
            isRecent,
            userId,
            shareId,
            title,
            id,
            unprocessed,
            lastOpenedPage,
            pageOrder,
            searchField,
            sortKey,
            ownerRelationId
    };

    public static final Property<Bookmark> __ID_PROPERTY = id;

    /**
     * A to-one relation to LocalFile whose target id is kept in ownerRelationId. The getter gives
     * ObjectBox the entity's ToOne.
     */
    public static final RelationInfo<Bookmark, com.lantato.data.db.LocalFile> ownerRelation =
            new RelationInfo<Bookmark, com.lantato.data.db.LocalFile>(__INSTANCE, LocalFile_.__INSTANCE, ownerRelationId, new ToOneGetter<Bookmark, com.lantato.data.db.LocalFile>() {
                @Override
                public io.objectbox.relation.ToOne<com.lantato.data.db.LocalFile> getToOne(Bookmark entity) {
                    return entity.ownerRelation;
                }
            });

    /**
     * A to-many relation to ScorePageDTO, read from mutablePages. The trailing 22 is passed to
     * ObjectBox as the relation id.
     */
    public static final RelationInfo<Bookmark, ScorePageDTO> pagesRelation =
            new RelationInfo<Bookmark, ScorePageDTO>(__INSTANCE, ScorePageDTO_.instance, new ToManyGetter<Bookmark, ScorePageDTO>() {
                @Override
                public List<ScorePageDTO> getToMany(Bookmark entity) {
                    return entity.mutablePages;
                }
            }, 22);

    /**
     * Uses the backlink form. The first getter reads Bookmark.setLists and the second reads
     * SetList.bookmarks, and 20 identifies the relation on the SetList side, so both lists
     * describe the same links.
     */
    public static final RelationInfo<Bookmark, SetList> setListsRelation =
            new RelationInfo<Bookmark, SetList>(__INSTANCE, SetList_.__INSTANCE, new ToManyGetter<Bookmark, SetList>() {
                @Override
                public List<SetList> getToMany(Bookmark entity) {
                    return entity.setLists;
                }
            }, new ToManyGetter<SetList, Bookmark>() {
                @Override
                public List<Bookmark> getToMany(SetList entity) {
                    return entity.bookmarks;
                }
            }, 20);

    /**
     * Used by getIdGetter and by BookmarkCursor.getId; it returns whatever the entity's getId
     * holds.
     */
    @Internal
    static final class BookmarkIdGetter implements IdGetter<Bookmark> {
        @Override
        public long getId(Bookmark object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "Bookmark";
    }

    @Override
    public CursorFactory<Bookmark> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same name as getEntityName.
     */
    @Override
    public String getDbName() {
        return "Bookmark";
    }

    @Override
    public int getEntityId() {
        return 33;
    }

    @Override
    public IdGetter<Bookmark> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Bookmark> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<Bookmark>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<Bookmark> getEntityClass() {
        return __ENTITY_CLASS;
    }

}
