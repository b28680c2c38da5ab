/*
 * Describes the LocalFile entity to ObjectBox: one Property per stored field, the ordered property
 * array, the key property, and relations to ShareUser, ShareAccept, ScorePageDTO, Bookmark and
 * SetList. In each Property the first number is its position in __ALL_PROPERTIES and the second is
 * its model property id, which cursors use as the column id when writing. The EntityInfo getters
 * hand the store these static objects, and the cursor factory supplies the LocalFileCursor that
 * does the writes. All members are static and built once, in declaration order, when the class
 * loads.
 */
package com.lantato.data.db;

import com.lantato.data.ItemType;
import com.lantato.data.db.converter.FileStateConverter;
import com.lantato.data.db.converter.IntListPropertyConverter;
import com.lantato.data.db.converter.ItemTypeConverter;
import com.lantato.data.db.converter.MetadataConverter;
import com.lantato.data.db.converter.PageSettingsPropertyConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class LocalFile_ implements EntityInfo<LocalFile> {

    /**
     * Class object that getEntityClass hands to the store.
     */
    public static final Class<LocalFile> __CLASS_REFLECTION = LocalFile.class;
    /**
     * Factory the store calls to obtain a LocalFileCursor bound to a transaction; returned by
     * getCursorFactory.
     */
    public static final CursorFactory<LocalFile> __CURSOR_FACTORY = new LocalFileCursor.LocalFileFactory();
    /**
     * Stateless id reader shared by every caller of getIdGetter.
     */
    @Internal
    static final LocalFileIdGetter __ID_GETTER = new LocalFileIdGetter();

    /**
     * Must stay above the Property and RelationInfo fields, because static fields initialize in
     * declaration order and each of them takes __INSTANCE as its owner; declared later, they would
     * receive null.
     */
    public static final LocalFile_ __INSTANCE = new LocalFile_();

    /**
     * Short forms give ordinal, model id, stored type and name. Longer forms add a key flag, a
     * database name, a converter class and the entity-side type. For example, itemType is stored
     * as an int and read back as ItemType through ItemTypeConverter, and pageOrder is stored as a
     * String and exposed as a List. The boxed Long on shareId and lastOpenedShareId lets those
     * fields hold null, unlike the primitive ones. sharerUserId and shareAcceptId hold the target
     * ids used by the two to-one relations below.
     */
    public static final Property<LocalFile>
            itemId = new Property<>(__INSTANCE, 0, 7, String.class, "itemId"),
            userId = new Property<>(__INSTANCE, 1, 1, String.class, "userId"),
            shareId = new Property<>(__INSTANCE, 2, 51, Long.class, "shareId"),
            fileItemId = new Property<>(__INSTANCE, 3, 49, String.class, "fileItemId"),
            isEntityDeleted = new Property<>(__INSTANCE, 4, 3, boolean.class, "isEntityDeleted"),
            createdAt = new Property<>(__INSTANCE, 5, 14, Date.class, "createdAt"),
            updatedAt = new Property<>(__INSTANCE, 6, 4, Date.class, "updatedAt"),
            revision = new Property<>(__INSTANCE, 7, 5, int.class, "revision"),
            isSynchronized = new Property<>(__INSTANCE, 8, 6, boolean.class, "isSynchronized"),
            isSyncForbidden = new Property<>(__INSTANCE, 9, 29, boolean.class, "isSyncForbidden"),
            id = new Property<>(__INSTANCE, 10, 22, long.class, "id", true, "id"),
            itemType = new Property<>(__INSTANCE, 11, 10, int.class, "itemType", false, "itemType",
                    ItemTypeConverter.class, ItemType.class),
            metadata = new Property<>(__INSTANCE, 12, 11, String.class, "metadata", false,
                    "metadata", MetadataConverter.class, Metadata.class),
            lantatoNumber = new Property<>(__INSTANCE, 13, 13, String.class, "lantatoNumber"),
            fileHash = new Property<>(__INSTANCE, 14, 12, String.class, "fileHash"),
            convertedFileHash = new Property<>(__INSTANCE, 15, 30, String.class, "convertedFileHash"),
            originalUrl = new Property<>(__INSTANCE, 16, 8, String.class, "originalUrl"),
            isTemporary = new Property<>(__INSTANCE, 17, 19, boolean.class, "isTemporary"),
            expirationDate = new Property<>(__INSTANCE, 18, 20, Date.class, "expirationDate"),
            isCommercialRecording = new Property<>(__INSTANCE, 19, 18, boolean.class, "isCommercialRecording"),
            defLyrVis = new Property<>(__INSTANCE, 20, 44, boolean.class, "defLyrVis"),
            filePath = new Property<>(__INSTANCE, 21, 31, String.class, "filePath"),
            firstPageOnRight = new Property<>(__INSTANCE, 22, 28, boolean.class, "firstPageOnRight"),
            isVideo = new Property<>(__INSTANCE, 23, 24, boolean.class, "isVideo"),
            pageOrder = new Property<>(__INSTANCE, 24, 32, String.class, "pageOrder",
                    false, "pageOrder", IntListPropertyConverter.class, List.class),
            pageSettings = new Property<>(__INSTANCE, 25, 33, String.class, "pageSettings",
                    false, "pageSettings", PageSettingsPropertyConverter.class, Map.class),
            previewImageLink = new Property<>(__INSTANCE, 26, 16, String.class, "previewImageLink"),
            localFileState = new Property<>(__INSTANCE, 27, 9, int.class, "localFileState",
                    false, "localFileState", FileStateConverter.class, LocalFileState.class),
            isRecent = new Property<>(__INSTANCE, 28, 17, boolean.class, "isRecent"),
            lastOpenedPage = new Property<>(__INSTANCE, 29, 26, int.class, "lastOpenedPage"),
            unprocessed = new Property<>(__INSTANCE, 30, 27, String.class, "unprocessed"),
            searchField = new Property<>(__INSTANCE, 31, 34, String.class, "searchField",
                    false, "searchField", NullToEmptyStringConverter.class, String.class),
            fullEqualitySearchField = new Property<>(__INSTANCE, 32, 35, String.class, "fullEqualitySearchField",
                    false, "fullEqualitySearchField", NullToEmptyStringConverter.class, String.class),
            sortKey = new Property<>(__INSTANCE, 33, 36, String.class, "sortKey",
                    false, "sortKey", NullToEmptyStringConverter.class, String.class),
            lastOpenedShareId = new Property<>(__INSTANCE, 34, 50, Long.class, "lastOpenedShareId"),
            sharerUserId = new Property<>(__INSTANCE, 35, 47, long.class, "sharerUserId", true),
            shareAcceptId = new Property<>(__INSTANCE, 36, 48, long.class, "shareAcceptId", true);

    /**
     * The order must match the first number of each property above. id sits at index 10,
     * so do not move it to the front without renumbering.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LocalFile>[] __ALL_PROPERTIES = new Property[]{
            itemId,
            userId,
            shareId,
            fileItemId,
            isEntityDeleted,
            createdAt,
            updatedAt,
            revision,
            isSynchronized,
            isSyncForbidden,
            id,
            itemType,
            metadata,
            lantatoNumber,
            fileHash,
            convertedFileHash,
            originalUrl,
            isTemporary,
            expirationDate,
            isCommercialRecording,
            defLyrVis,
            filePath,
            firstPageOnRight,
            isVideo,
            pageOrder,
            pageSettings,
            previewImageLink,
            localFileState,
            isRecent,
            lastOpenedPage,
            unprocessed,
            searchField,
            fullEqualitySearchField,
            sortKey,
            lastOpenedShareId,
            sharerUserId,
            shareAcceptId
    };

    /**
     * Must be id, the only property declared with true followed by "id".
     */
    public static final Property<LocalFile> __ID_PROPERTY = id;

    @Override
    public Class<LocalFile> getEntityClass() {
        return __CLASS_REFLECTION;
    }

    /**
     * Entity name in the ObjectBox model; getDbName returns the same string as the stored name.
     */
    @Override
    public String getEntityName() {
        return "LocalFile";
    }

    /**
     * Model entity id. It has to differ from the other entities' ids, such as 8 for Nationality
     * and 9 for PageFilter in this package.
     */
    @Override
    public int getEntityId() {
        return 7;
    }

    @Override
    public String getDbName() {
        return "LocalFile";
    }

    /**
     * Hands out the shared static array itself, so any change a caller makes to it is seen by
     * every other user.
     */
    @Override
    public Property<LocalFile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<LocalFile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<LocalFile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<LocalFile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity. It is 0 for an object that has not been put yet; the
     * cursors in this package write the assigned id back with setId.
     */
    @Internal
    static final class LocalFileIdGetter implements IdGetter<LocalFile> {
        @Override
        public long getId(LocalFile object) {
            return object.getId();
        }
    }

    /** To-one relation "sharerUser" to target entity {@link ShareUser}. */
    public static final RelationInfo<LocalFile, ShareUser> sharerUserRelation = new RelationInfo<>(
            __INSTANCE,
            ShareUser_.instance,
            sharerUserId,
            new ToOneGetter<LocalFile, ShareUser>() {
                // The related ShareUser is reached through sharerUserId. The getter must
                // return the entity's own sharerUser field.
                @Override
                public ToOne<ShareUser> getToOne(LocalFile bleFile) {
                    return bleFile.sharerUser;
                }
            }
    );

    /** To-one relation "shareAccept" to target entity {@link ShareAccept}. */
    public static final RelationInfo<LocalFile, ShareAccept> shareAcceptRelation = new RelationInfo<>(
            __INSTANCE,
            ShareAccept_.__INSTANCE,
            shareAcceptId,
            new ToOneGetter<LocalFile, ShareAccept>() {
                // Same pattern as sharerUser: the target id lives in shareAcceptId, and
                // the getter returns the shareAccept field.
                @Override
                public ToOne<ShareAccept> getToOne(LocalFile bleFile) {
                    return bleFile.shareAccept;
                }
            }
    );

    /** To-many relation "mutablePages" to target entity {@link ScorePageDTO}. */
    public static final RelationInfo<LocalFile, ScorePageDTO> mutablePagesRelation = new RelationInfo<>(
            __INSTANCE,
            ScorePageDTO_.instance,
            new ToManyGetter<LocalFile, ScorePageDTO>() {
                // mutablePages is a standalone to-many: no id column on either entity links them.
                // The trailing number is the model relation id under which the store keeps the
                // link pairs.
                @Override
                public List<ScorePageDTO> getToMany(LocalFile bleFile) {
                    return bleFile.mutablePages;
                }
            },
            21
    );

    /** To-many relation "bookmarks" to target entity {@link Bookmark}. */
    public static final RelationInfo<LocalFile, Bookmark> bookmarksRelation = new RelationInfo<>(
            __INSTANCE,
            Bookmark_.__INSTANCE,
            new ToManyGetter<LocalFile, Bookmark>() {
                // bookmarks is a backlink with no link set of its own. The store finds the
                // Bookmark rows whose ownerRelationId holds this LocalFile's id, and uses the
                // to-one getter below to reach each Bookmark's side.
                @Override
                public List<Bookmark> getToMany(LocalFile bleFile) {
                    return bleFile.bookmarks;
                }
            },
            Bookmark_.ownerRelationId,
            new ToOneGetter<Bookmark, LocalFile>() {
                @Override
                public ToOne<LocalFile> getToOne(Bookmark bookmark) {
                    // Returns the Bookmark's owning ToOne, the side that actually stores the link.
                    return bookmark.ownerRelation;
                }
            }
    );

    /** To-many relation "setLists" to target entity {@link SetList}. */
    public static final RelationInfo<LocalFile, SetList> setListsRelation = new RelationInfo<>(
            __INSTANCE,
            SetList_.__INSTANCE,
            new ToManyGetter<LocalFile, SetList>() {
                // setLists is many-to-many with a getter for each side, so LocalFile.setLists and
                // SetList.files describe one link set. The trailing number is the model relation
                // id of that set.
                @Override
                public List<SetList> getToMany(LocalFile bleFile) {
                    return bleFile.setLists;
                }
            },
            new ToManyGetter<SetList, LocalFile>() {
                @Override
                public List<LocalFile> getToMany(SetList setList) {
                    // Reverse side of the same links, read from a SetList's files list.
                    return setList.files;
                }
            },
            19
    );

}
