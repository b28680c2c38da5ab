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
    @Internal
    static final class LocalFileFactory implements CursorFactory<LocalFile> {
        @Override
        public Cursor<LocalFile> a(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new LocalFileCursor(tx, cursorHandle, boxStore);
        }
    }

    /**
     * Column ids are copied from the LocalFile_ properties once, at class load, so the ids defined
     * there decide where each value below lands.
     */
    private static final LocalFile_.LocalFileIdGetter idGetter = LocalFile_.idGetter;
    private static final int itemIdColumn = LocalFile_.itemId.c;
    private static final int userIdColumn = LocalFile_.userId.c;
    private static final int shareIdColumn = LocalFile_.shareId.c;
    private static final int fileItemIdColumn = LocalFile_.fileItemId.c;
    private static final int isEntityDeletedColumn = LocalFile_.isEntityDeleted.c;
    private static final int createdAtColumn = LocalFile_.createdAt.c;
    private static final int updatedAtColumn = LocalFile_.updatedAt.c;
    private static final int revisionColumn = LocalFile_.revision.c;
    private static final int isSynchronizedColumn = LocalFile_.isSynchronized.c;
    private static final int isSyncForbiddenColumn = LocalFile_.isSyncForbidden.c;
    private static final int typeColumn = LocalFile_.type.c;
    private static final int metadataColumn = LocalFile_.metadata.c;
    private static final int titleColumn = LocalFile_.title.c;
    private static final int fileHashColumn = LocalFile_.fileHash.c;
    private static final int composerColumn = LocalFile_.composer.c;
    private static final int arrangerColumn = LocalFile_.arranger.c;
    private static final int isLocalOnlyColumn = LocalFile_.isLocalOnly.c;
    private static final int syncedAtColumn = LocalFile_.syncedAt.c;
    private static final int isPrivateColumn = LocalFile_.isPrivate.c;
    private static final int isFavoriteColumn = LocalFile_.isFavorite.c;
    private static final int descriptionColumn = LocalFile_.description.c;
    private static final int isPinnedColumn = LocalFile_.isPinned.c;
    private static final int isArchivedColumn = LocalFile_.isArchived.c;
    private static final int intListColumn = LocalFile_.intList.c;
    private static final int pageSettingsColumn = LocalFile_.pageSettings.c;
    private static final int notesColumn = LocalFile_.notes.c;
    private static final int fileStateColumn = LocalFile_.fileState.c;
    private static final int isCachedColumn = LocalFile_.isCached.c;
    private static final int ownerColumn = LocalFile_.owner.c;
    private static final int unprocessedColumn = LocalFile_.unprocessed.c;
    private static final int searchFieldColumn = LocalFile_.searchField.c;
    private static final int pathColumn = LocalFile_.path.c;
    private static final int hashColumn = LocalFile_.hash.c;
    private static final int lastModifiedColumn = LocalFile_.lastModified.c;
    private static final int sharerUserIdColumn = LocalFile_.sharerUserId.c;
    private static final int shareAcceptIdColumn = LocalFile_.shareAcceptId.c;

    /**
     * Converters are per cursor instance, not static.
     */
    private final ItemTypeConverter itemTypeConverter = new ItemTypeConverter();
    private final MetadataConverter metadataConverter = new MetadataConverter();
    private final IntListPropertyConverter intListConverter = new IntListPropertyConverter();
    private final PageSettingsPropertyConverter pageSettingsConverter = new PageSettingsPropertyConverter();
    private final FileStateConverter fileStateConverter = new FileStateConverter();
    private final NullToEmptyStringConverter searchFieldConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter pathConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter hashConverter = new NullToEmptyStringConverter();

    public LocalFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalFile_.instance, boxStore);
    }

    private void attachBoxStore(LocalFile entity) {
        entity.__boxStore = d;
    }

    @Override
    public long j(LocalFile entity) {
        return idGetter.a(entity);
    }

    /**
     * The two relation blocks run first because the collect calls below read the sharerUser and
     * shareAccept ids through f(). After that, values go through a chain of collect calls: only
     * the first passes 1, the middle ones pass 0, and only the last passes 2 with the entity id.
     * Moving a value to another call must keep it within that call's string, long, int, float and
     * double slots.
     */
    @Override
    public long z(LocalFile entity) {
        {
            ToOne<ShareUser> sharerUser = entity.sharerUser;
            if (sharerUser != null && sharerUser.i()) {
                Cursor<ShareUser> target = n(ShareUser.class);
                try {
                    sharerUser.h(target);
                } finally {
                    // Closed in finally so the ShareUser cursor is released even when h throws.
                    target.close();
                }
            }
        }
        {
            ToOne<ShareAccept> shareAccept = entity.shareAccept;
            if (shareAccept != null && shareAccept.i()) {
                Cursor<ShareAccept> target = n(ShareAccept.class);
                try {
                    shareAccept.h(target);
                } finally {
                    target.close();
                }
            }
        }
        String itemId = entity.getItemId();
        // A null value gets column 0 and is left unwritten; converters below are only called on
        // non-null values.
        int __id = itemId != null ? itemIdColumn : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? userIdColumn : 0;
        String fileItemId = entity.getFileItemId();
        int __id3 = fileItemId != null ? fileItemIdColumn : 0;
        Metadata metadata = entity.getMetadata();
        int __id4 = metadata != null ? metadataColumn : 0;
        // collect400000 takes four String values, so the metadata converter must produce a String
        // here; the same holds for the intList and pageSettings converters below.
        collect400000(b, 0, 1, __id, itemId, __id2, userId, __id3, fileItemId, __id4, __id4 != 0 ? metadataConverter.convertToDatabaseValue(metadata) : null);
        String title = entity.getTitle();
        int __id5 = title != null ? titleColumn : 0;
        String fileHash = entity.getFileHash();
        int __id6 = fileHash != null ? fileHashColumn : 0;
        String composer = entity.getComposer();
        int __id7 = composer != null ? composerColumn : 0;
        String arranger = entity.getArranger();
        int __id8 = arranger != null ? arrangerColumn : 0;
        collect400000(b, 0, 0, __id5, title, __id6, fileHash, __id7, composer, __id8, arranger);
        String description = entity.getDescription();
        int __id9 = description != null ? descriptionColumn : 0;
        List<Integer> intList = entity.getIntList();
        int __id10 = intList != null ? intListColumn : 0;
        Map<String, PageSetting> pageSettings = entity.getPageSettings();
        int __id11 = pageSettings != null ? pageSettingsColumn : 0;
        String notes = entity.getNotes();
        int __id12 = notes != null ? notesColumn : 0;
        collect400000(b, 0, 0, __id9, description, __id10, __id10 != 0 ? intListConverter.convertToDatabaseValue(intList) : null, __id11, __id11 != 0 ? pageSettingsConverter.convertToDatabaseValue(pageSettings) : null,
                __id12, notes);
        String unprocessed = entity.getUnprocessed();
        int __id13 = unprocessed != null ? unprocessedColumn : 0;
        String searchField = entity.getSearchField();
        int __id14 = searchField != null ? searchFieldColumn : 0;
        String path = entity.getPath();
        int __id15 = path != null ? pathColumn : 0;
        String hash = entity.getHash();
        int __id16 = hash != null ? hashColumn : 0;
        collect400000(b, 0, 0, __id13, unprocessed, __id14, __id14 != 0 ? searchFieldConverter.convertToDatabaseValue(searchField) : null, __id15, __id15 != 0 ? pathConverter.convertToDatabaseValue(path) : null,
                __id16, __id16 != 0 ? hashConverter.convertToDatabaseValue(hash) : null);
        Long shareId = entity.getShareId();
        int __id17 = shareId != null ? shareIdColumn : 0;
        // lastModified is a Long passed as-is, unlike the Date fields, which are turned into epoch
        // milliseconds with getTime().
        Long lastModified = entity.getLastModified();
        int __id18 = lastModified != null ? lastModifiedColumn : 0;
        ItemType type = entity.getType();
        int __id30 = type != null ? typeColumn : 0;
        LocalFileState fileState = entity.getFileState();
        int __id31 = fileState != null ? fileStateColumn : 0;
        // type and fileState sit in int slots next to revision. A null leaves the column unwritten
        // and passes 0 only as a placeholder value.
        collect313311(b, 0, 0, 0, null, 0, null, 0, null,
                0, null, __id17, __id17 != 0 ? shareId : 0, __id18,
                __id18 != 0 ? lastModified : 0, sharerUserIdColumn, entity.sharerUser.f(), revisionColumn, entity.getRevision(),
                __id30, __id30 != 0 ? itemTypeConverter.convertToDatabaseValue(type) : 0,
                __id31, __id31 != 0 ? fileStateConverter.convertToDatabaseValue(fileState) : 0,
                0, 0, 0, 0);
        Date createdAt = entity.getCreatedAt();
        int __id19 = createdAt != null ? createdAtColumn : 0;
        Date updatedAt = entity.getUpdatedAt();
        int __id20 = updatedAt != null ? updatedAtColumn : 0;
        // Booleans are stored as 1 or 0 in long slots; a createdAt one second after the epoch is
        // written as 1000.
        collect313311(b, 0, 0, 0, null, 0, null, 0, null,
                0, null, shareAcceptIdColumn, entity.shareAccept.f(), __id19, __id19 != 0 ? createdAt.getTime() : 0, __id20,
                __id20 != 0 ? updatedAt.getTime() : 0, ownerColumn, entity.getOwner(), isEntityDeletedColumn, entity.isEntityDeleted() ? 1 : 0,
                isSynchronizedColumn, entity.isSynchronized() ? 1 : 0, 0, 0, 0, 0);
        // syncedAt is converted the same way, so 1.5 seconds after the epoch becomes 1500.
        Date syncedAt = entity.getSyncedAt();
        int __id21 = syncedAt != null ? syncedAtColumn : 0;
        collect004000(b, 0, 0, __id21, __id21 != 0 ? syncedAt.getTime() : 0, isSyncForbiddenColumn, entity.isSyncForbidden() ? 1 : 0,
                isLocalOnlyColumn, entity.isLocalOnly() ? 1 : 0, isPrivateColumn, entity.isPrivate() ? 1 : 0);
        // Final call in the chain: it passes the entity id and 2 and returns the id the row was
        // stored under.
        long id = collect004000(b, entity.getId(), 2,
                isFavoriteColumn, entity.isFavorite() ? 1 : 0,
                isPinnedColumn, entity.isPinned() ? 1 : 0,
                isArchivedColumn, entity.isArchived() ? 1 : 0,
                isCachedColumn, entity.isCached() ? 1 : 0);
        // The id is set and the store attached before the calls below, so a new entity already has
        // its stored id when they run.
        entity.setId(id);
        attachBoxStore(entity);
        // mutablePages, bookmarks and setLists are handled only after the row itself has been
        // written.
        a(entity.mutablePages, ScorePageDTO.class);
        a(entity.bookmarks, Bookmark.class);
        a(entity.setLists, SetList.class);
        return id;
    }
}
