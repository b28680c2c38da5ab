/*
 * Stores LocalFile objects, which carry many file, sync and share fields, two to-one links (a
 * ShareUser and a ShareAccept) and three to-many collections. put() first writes any ShareUser or
 * ShareAccept target that still needs storing. It then passes the fields through eight collect
 * calls. Four take strings and values converted for string slots, two mix ids, revision, converted
 * enum-like values, dates and flags, and two carry the remaining flags and expirationDate. After
 * the returned id is written back, the store is attached and the pending to-many changes are
 * applied.
 */
package com.lantato.data.db;

import com.lantato.data.ItemType;
import com.lantato.data.db.converter.FileStateConverter;
import com.lantato.data.db.converter.IntListPropertyConverter;
import com.lantato.data.db.converter.ItemTypeConverter;
import com.lantato.data.db.converter.MetadataConverter;
import com.lantato.data.db.converter.PageSettingsPropertyConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * CRUD operations for LocalFile entities.
 */
public final class LocalFileCursor extends Cursor<LocalFile> {
    /**
     * The store calls this factory to get a LocalFileCursor bound to a transaction.
     */
    @Internal
    static final class LocalFileFactory implements CursorFactory<LocalFile> {
        @Override
        public Cursor<LocalFile> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new LocalFileCursor(tx, cursorHandle, boxStore);
        }
    }

    /**
     * Taken from LocalFile_.__ID_GETTER; getId below delegates to it.
     */
    private static final LocalFile_.LocalFileIdGetter idGetter = LocalFile_.__ID_GETTER;
    /**
     * Each constant holds the property id declared in LocalFile_, which is what the collect calls
     * write under.
     */
    private static final int itemIdColumn = LocalFile_.itemId.id;
    private static final int userIdColumn = LocalFile_.userId.id;
    private static final int shareIdColumn = LocalFile_.shareId.id;
    private static final int fileItemIdColumn = LocalFile_.fileItemId.id;
    private static final int isEntityDeletedColumn = LocalFile_.isEntityDeleted.id;
    private static final int createdAtColumn = LocalFile_.createdAt.id;
    private static final int updatedAtColumn = LocalFile_.updatedAt.id;
    private static final int revisionColumn = LocalFile_.revision.id;
    private static final int isSynchronizedColumn = LocalFile_.isSynchronized.id;
    private static final int isSyncForbiddenColumn = LocalFile_.isSyncForbidden.id;
    private static final int itemTypeColumn = LocalFile_.itemType.id;
    private static final int metadataColumn = LocalFile_.metadata.id;
    private static final int lantatoNumberColumn = LocalFile_.lantatoNumber.id;
    private static final int fileHashColumn = LocalFile_.fileHash.id;
    private static final int convertedFileHashColumn = LocalFile_.convertedFileHash.id;
    private static final int originalUrlColumn = LocalFile_.originalUrl.id;
    private static final int isTemporaryColumn = LocalFile_.isTemporary.id;
    private static final int expirationDateColumn = LocalFile_.expirationDate.id;
    private static final int isCommercialRecordingColumn = LocalFile_.isCommercialRecording.id;
    private static final int defLyrVisColumn = LocalFile_.defLyrVis.id;
    private static final int filePathColumn = LocalFile_.filePath.id;
    private static final int firstPageOnRightColumn = LocalFile_.firstPageOnRight.id;
    private static final int isVideoColumn = LocalFile_.isVideo.id;
    private static final int pageOrderColumn = LocalFile_.pageOrder.id;
    private static final int pageSettingsColumn = LocalFile_.pageSettings.id;
    private static final int previewImageLinkColumn = LocalFile_.previewImageLink.id;
    private static final int localFileStateColumn = LocalFile_.localFileState.id;
    private static final int isRecentColumn = LocalFile_.isRecent.id;
    private static final int lastOpenedPageColumn = LocalFile_.lastOpenedPage.id;
    private static final int unprocessedColumn = LocalFile_.unprocessed.id;
    private static final int searchFieldColumn = LocalFile_.searchField.id;
    private static final int fullEqualitySearchFieldColumn = LocalFile_.fullEqualitySearchField.id;
    private static final int sortKeyColumn = LocalFile_.sortKey.id;
    private static final int lastOpenedShareIdColumn = LocalFile_.lastOpenedShareId.id;
    private static final int sharerUserIdColumn = LocalFile_.sharerUserId.id;
    private static final int shareAcceptIdColumn = LocalFile_.shareAcceptId.id;

    /**
     * Converter instances belong to this cursor, one per converted property; they turn ItemType,
     * Metadata, the page order list, the page settings map and LocalFileState into the string or
     * numeric form their slot takes.
     */
    private final ItemTypeConverter itemTypeConverter = new ItemTypeConverter();
    private final MetadataConverter metadataConverter = new MetadataConverter();
    private final IntListPropertyConverter pageOrderConverter = new IntListPropertyConverter();
    private final PageSettingsPropertyConverter pageSettingsConverter = new PageSettingsPropertyConverter();
    private final FileStateConverter localFileStateConverter = new FileStateConverter();
    /**
     * Three separate NullToEmptyStringConverter instances, one for each of searchField,
     * fullEqualitySearchField and sortKey; put() invokes them only when that field is non-null.
     */
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter fullEqualitySearchFieldConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter sortKeyConverter = new NullToEmptyStringConverter();

    public LocalFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // LocalFile_.__INSTANCE is the entity descriptor handed to the base class.
        super(tx, cursor, LocalFile_.__INSTANCE, boxStore);
    }

    private void attachBoxStore(LocalFile entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(LocalFile entity) {
        return idGetter.getId(entity);
    }

    /**
     * The two relation blocks run first because the collect calls below read the sharerUser and
     * shareAccept ids through getTargetId(). After that, values go through a chain of collect calls: only
     * the first passes 1, the middle ones pass 0, and only the last passes 2 with the entity id.
     * Moving a value to another call must keep it within that call's string, long, int, float and
     * double slots.
     */
    @Override
    public long put(LocalFile entity) {
        {
            ToOne<ShareUser> sharerUser = entity.sharerUser;
            if (sharerUser != null && sharerUser.internalRequiresPutTarget()) {
                Cursor<ShareUser> target = getRelationTargetCursor(ShareUser.class);
                try {
                    sharerUser.internalPutTarget(target);
                } finally {
                    // Closed in finally so the ShareUser cursor is released even when internalPutTarget throws.
                    target.close();
                }
            }
        }
        {
            ToOne<ShareAccept> shareAccept = entity.shareAccept;
            if (shareAccept != null && shareAccept.internalRequiresPutTarget()) {
                Cursor<ShareAccept> target = getRelationTargetCursor(ShareAccept.class);
                try {
                    shareAccept.internalPutTarget(target);
                } finally {
                    target.close();
                }
            }
        }
        String itemId = entity.getItemId();
        // A null string or a null metadata gets column id 0 and is left out of the row; metadata
        // reaches metadataConverter only when present.
        int __iditemId = itemId != null ? itemIdColumn : 0;
        String userId = entity.getUserId();
        int __iduserId = userId != null ? userIdColumn : 0;
        String fileItemId = entity.getFileItemId();
        int __idfileItemId = fileItemId != null ? fileItemIdColumn : 0;
        Metadata metadata = entity.getMetadata();
        int __idmetadata = metadata != null ? metadataColumn : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST, __iditemId, itemId, __iduserId, userId, __idfileItemId, fileItemId, __idmetadata, __idmetadata != 0 ? metadataConverter.convertToDatabaseValue(metadata) : null);
        String lantatoNumber = entity.getLantatoNumber();
        int __idlantatoNumber = lantatoNumber != null ? lantatoNumberColumn : 0;
        String fileHash = entity.getFileHash();
        int __idfileHash = fileHash != null ? fileHashColumn : 0;
        String convertedFileHash = entity.getConvertedFileHash();
        int __idconvertedFileHash = convertedFileHash != null ? convertedFileHashColumn : 0;
        String originalUrl = entity.getOriginalUrl();
        int __idoriginalUrl = originalUrl != null ? originalUrlColumn : 0;
        // Each of these calls has four string slots, so the strings are split four per call;
        // lantatoNumber, the two hashes and originalUrl fill this one.
        collect400000(cursor, 0, 0, __idlantatoNumber, lantatoNumber, __idfileHash, fileHash, __idconvertedFileHash, convertedFileHash, __idoriginalUrl, originalUrl);
        String filePath = entity.getFilePath();
        int __idfilePath = filePath != null ? filePathColumn : 0;
        String previewImageLink = entity.getPreviewImageLink();
        int __idpreviewImageLink = previewImageLink != null ? previewImageLinkColumn : 0;
        String unprocessed = entity.getUnprocessed();
        int __idunprocessed = unprocessed != null ? unprocessedColumn : 0;
        List<Integer> pageOrder = entity.getPageOrder();
        int __idpageOrder = pageOrder != null ? pageOrderColumn : 0;
        // pageOrder is a list, so it passes through pageOrderConverter before taking this call's
        // fourth slot; a null list skips the converter.
        collect400000(cursor, 0, 0, __idfilePath, filePath, __idpreviewImageLink, previewImageLink, __idunprocessed, unprocessed, __idpageOrder, __idpageOrder != 0 ? pageOrderConverter.convertToDatabaseValue(pageOrder) : null);
        Map<String, PageSetting> pageSettings = entity.getPageSettings();
        int __idpageSettings = pageSettings != null ? pageSettingsColumn : 0;
        // The search and sort strings are read here but converted only in the collect call below,
        // and only when non-null.
        String searchField = entity.getSearchField();
        int __idsearchField = searchField != null ? searchFieldColumn : 0;
        String fullEqualitySearchField = entity.getFullEqualitySearchField();
        int __idfullEqualitySearchField = fullEqualitySearchField != null ? fullEqualitySearchFieldColumn : 0;
        String sortKey = entity.getSortKey();
        int __idsortKey = sortKey != null ? sortKeyColumn : 0;
        // pageSettings, a map, is converted the same way; each of the three search and sort
        // strings goes through its own converter instance.
        collect400000(cursor, 0, 0, __idpageSettings, __idpageSettings != 0 ? pageSettingsConverter.convertToDatabaseValue(pageSettings) : null, __idsearchField, __idsearchField != 0 ? searchFieldConverter.convertToDatabaseValue(searchField) : null, __idfullEqualitySearchField, __idfullEqualitySearchField != 0 ? fullEqualitySearchFieldConverter.convertToDatabaseValue(fullEqualitySearchField) : null, __idsortKey, __idsortKey != 0 ? sortKeyConverter.convertToDatabaseValue(sortKey) : null);
        Long shareId = entity.getShareId();
        int __idshareId = shareId != null ? shareIdColumn : 0;
        Long lastOpenedShareId = entity.getLastOpenedShareId();
        int __idlastOpenedShareId = lastOpenedShareId != null ? lastOpenedShareIdColumn : 0;
        ItemType itemType = entity.getItemType();
        int __iditemType = itemType != null ? itemTypeColumn : 0;
        LocalFileState localFileState = entity.getLocalFileState();
        int __idlocalFileState = localFileState != null ? localFileStateColumn : 0;
        // shareId and lastOpenedShareId are nullable Longs and are skipped through id 0 when null,
        // while the sharerUser target id and revision are always written. itemType and
        // localFileState are converted to numbers, with 0 as filler when absent.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __idshareId, __idshareId != 0 ? shareId : 0,
                __idlastOpenedShareId, __idlastOpenedShareId != 0 ? lastOpenedShareId : 0,
                sharerUserIdColumn, entity.sharerUser.getTargetId(),
                revisionColumn, entity.getRevision(),
                __iditemType, __iditemType != 0 ? itemTypeConverter.convertToDatabaseValue(itemType) : 0,
                __idlocalFileState, __idlocalFileState != 0 ? localFileStateConverter.convertToDatabaseValue(localFileState) : 0,
                0, 0, 0, 0);
        Date createdAt = entity.getCreatedAt();
        int __idcreatedAt = createdAt != null ? createdAtColumn : 0;
        Date updatedAt = entity.getUpdatedAt();
        int __idupdatedAt = updatedAt != null ? updatedAtColumn : 0;
        // The shareAccept target id is always written; createdAt and updatedAt become epoch
        // milliseconds via getTime(), and the two booleans are stored as 1 or 0, e.g.
        // isSynchronized false writes 0.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                shareAcceptIdColumn, entity.shareAccept.getTargetId(),
                __idcreatedAt, __idcreatedAt != 0 ? createdAt.getTime() : 0,
                __idupdatedAt, __idupdatedAt != 0 ? updatedAt.getTime() : 0,
                lastOpenedPageColumn, entity.getLastOpenedPage(),
                isEntityDeletedColumn, entity.isEntityDeleted() ? 1 : 0,
                isSynchronizedColumn, entity.isSynchronized() ? 1 : 0,
                0, 0, 0, 0);
        Date expirationDate = entity.getExpirationDate();
        int __idexpirationDate = expirationDate != null ? expirationDateColumn : 0;
        // Still passes key 0 and flag 0, so it only adds values; expirationDate is stored as epoch
        // milliseconds, or skipped when null.
        collect004000(cursor, 0, 0, __idexpirationDate, __idexpirationDate != 0 ? expirationDate.getTime() : 0,
                isSyncForbiddenColumn, entity.isSyncForbidden() ? 1 : 0,
                isTemporaryColumn, entity.isTemporary() ? 1 : 0,
                isCommercialRecordingColumn, entity.isCommercialRecording() ? 1 : 0);
        // Final call in the chain: it passes the entity id and PUT_FLAG_COMPLETE and returns the id
        // the row was stored under.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                defLyrVisColumn, entity.getDefLyrVis() ? 1 : 0,
                firstPageOnRightColumn, entity.getFirstPageOnRight() ? 1 : 0,
                isVideoColumn, entity.isVideo() ? 1 : 0,
                isRecentColumn, entity.isRecent() ? 1 : 0);
        // Writing the returned id back lets a later put of this object address the same row.
        entity.setId(id);
        attachBoxStore(entity);
        // To-many collections are applied only after the entity has its id and store, in the order
        // pages, bookmarks, set lists; each call names the class of the objects in that
        // collection.
        checkApplyToManyToDb(entity.mutablePages, ScorePageDTO.class);
        checkApplyToManyToDb(entity.bookmarks, Bookmark.class);
        checkApplyToManyToDb(entity.setLists, SetList.class);
        return id;
    }
}
