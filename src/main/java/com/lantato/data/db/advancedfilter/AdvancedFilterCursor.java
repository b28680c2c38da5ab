package com.lantato.data.db.advancedfilter;

import com.lantato.data.db.converter.ChamberGroupListPropertyConverter;
import com.lantato.data.db.converter.IntSortedListPropertyConverter;
import com.lantato.data.db.converter.StringNestedListPropertyConverter;
import com.lantato.data.db.converter.StringSetPropertyConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Writes an AdvancedFilter in five collect calls within one put. Only the last call passes the
 * entity id and returns the stored id.
 */
public final class AdvancedFilterCursor extends Cursor<AdvancedFilter> {

    private static final AdvancedFilter_.AdvancedFilterIdGetter idGetter = AdvancedFilter_.idGetter;

    // ========== Property ID Constants ==========
    // These constants hold the database property ID for each property,
    // allowing ObjectBox to map Java fields to database values

    private static final int INSTRUMENTATION_ID = AdvancedFilter_.instrumentation.id;
    private static final int INSTRUMENTATIONCHAMBERGROUP_ID = AdvancedFilter_.instrumentationChamberGroup.id;
    private static final int WORKTYPE_ID = AdvancedFilter_.workType.id;
    private static final int WORKSTYLE_ID = AdvancedFilter_.workStyle.id;
    private static final int TIMEPERIOD_ID = AdvancedFilter_.timePeriod.id;
    private static final int NATIONALITY_ID = AdvancedFilter_.nationality.id;
    private static final int FIRSTPUBLICATION_ID = AdvancedFilter_.firstPublication.id;
    private static final int ANYCATEGORY_ID = AdvancedFilter_.anyCategory.id;
    private static final int ORDERKEY_ID = AdvancedFilter_.orderKey.id;
    private static final int NAME_ID = AdvancedFilter_.name.id;
    private static final int GROUPBYCOMPOSER_ID = AdvancedFilter_.groupByComposer.id;
    private static final int ITEMID_ID = AdvancedFilter_.itemId.id;
    private static final int USERID_ID = AdvancedFilter_.userId.id;
    private static final int SHAREID_ID = AdvancedFilter_.shareId.id;
    private static final int FILEITEMID_ID = AdvancedFilter_.fileItemId.id;
    private static final int ISENTITYDELETED_ID = AdvancedFilter_.isEntityDeleted.id;
    private static final int CREATEDAT_ID = AdvancedFilter_.createdAt.id;
    private static final int UPDATEDAT_ID = AdvancedFilter_.updatedAt.id;
    private static final int REVISION_ID = AdvancedFilter_.revision.id;
    private static final int ISSYNCHRONIZED_ID = AdvancedFilter_.isSynchronized.id;
    private static final int ISSYNCFORBIDDEN_ID = AdvancedFilter_.isSyncForbidden.id;
    private static final int ITEMIDLONG_ID = AdvancedFilter_.itemIdLong.id;
    private static final int UNPROCESSED_ID = AdvancedFilter_.unprocessed.id;
    private static final int SEARCHFIELD_ID = AdvancedFilter_.searchField.id;
    private static final int SORTKEY_ID = AdvancedFilter_.sortKey.id;

    // ========== Property Converters ==========
    // Custom converters for complex data types that need special serialization
    private final StringSetPropertyConverter keysConverter = new StringSetPropertyConverter();
    /**
     * There is one converter per converted property, and each is used by exactly one argument of
     * the collect calls in z.
     */
    private final ChamberGroupListPropertyConverter chamberGroupsConverter = new ChamberGroupListPropertyConverter();
    private final StringNestedListPropertyConverter nestedListConverter = new StringNestedListPropertyConverter();
    private final StringSetPropertyConverter workStyleConverter = new StringSetPropertyConverter();
    private final StringSetPropertyConverter timePeriodConverter = new StringSetPropertyConverter();
    private final StringSetPropertyConverter nationalityConverter = new StringSetPropertyConverter();
    private final IntSortedListPropertyConverter intListConverter = new IntSortedListPropertyConverter();
    private final StringNestedListPropertyConverter nestedListConverter2 = new StringNestedListPropertyConverter();
    private final NullToEmptyStringConverter nullToEmptyConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter nullToEmptyConverter2 = new NullToEmptyStringConverter();

    public AdvancedFilterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdvancedFilter_.instance, boxStore);
    }

    @Override
    public long getId(AdvancedFilter entity) {
        // Return the ObjectBox-assigned entity identifier
        return idGetter.getId(entity);
    }

    /**
     * The first collect call carries flag 1 and the middle ones 0. The last carries flag 2 with
     * entity.getId() as key, so the flag-1 call must stay first and the flag-2 call last.
     */
    @Override
    public long put(AdvancedFilter entity) {
        // ========== Convert Entity Fields to Database Values and Calculate Offsets ==========

        // Set instrumentation value and calculate its offset
        Set<String> instrumentation = entity.getInstrumentation();
        // Every nullable field follows one rule: null gives property id 0, and id 0 makes its
        // value slot ignored. Converters, getTime() and unboxing are therefore never reached with
        // null.
        int offset = instrumentation != null ? INSTRUMENTATION_ID : 0;
        // Set instrumentationChamberGroup value and calculate its offset
        List<ChamberGroup> instrumentationChamberGroup = entity.getInstrumentationChamberGroup();
        int offset1 = instrumentationChamberGroup != null ? INSTRUMENTATIONCHAMBERGROUP_ID : 0;
        // Set workType value and calculate its offset
        List<List<String>> workType = entity.getWorkType();
        int offset2 = workType != null ? WORKTYPE_ID : 0;
        // Set workStyle value and calculate its offset
        Set<String> workStyle = entity.getWorkStyle();
        int offset3 = workStyle != null ? WORKSTYLE_ID : 0;
        // Persist the first batch of properties in a single operation
        collect400000(this.cursor, 0L, 1,
                offset, offset != 0 ? keysConverter.convertToDatabaseValue(instrumentation) : null,
                offset1, offset1 != 0 ? chamberGroupsConverter.convertToDatabaseValue(instrumentationChamberGroup) : null,
                offset2, offset2 != 0 ? nestedListConverter.convertToDatabaseValue(workType) : null,
                offset3, offset3 != 0 ? workStyleConverter.convertToDatabaseValue(workStyle) : null);

        // Set timePeriod value and calculate its offset
        Set<String> timePeriod = entity.getTimePeriod();
        // This batch passes key 0L like the first, because the entity id is passed only with the
        // completing call.
        int offset4 = timePeriod != null ? TIMEPERIOD_ID : 0;
        // Set nationality value and calculate its offset
        Set<String> nationality = entity.getNationality();
        int offset5 = nationality != null ? NATIONALITY_ID : 0;
        // Set firstPublication value and calculate its offset
        List<Integer> firstPublication = entity.getFirstPublication();
        int offset6 = firstPublication != null ? FIRSTPUBLICATION_ID : 0;
        // Set anyCategory value and calculate its offset
        List<List<String>> anyCategory = entity.getAnyCategory();
        int offset7 = anyCategory != null ? ANYCATEGORY_ID : 0;
        // Persist the second batch of properties in a single operation
        collect400000(this.cursor, 0L, 0,
                offset4, offset4 != 0 ? timePeriodConverter.convertToDatabaseValue(timePeriod) : null,
                offset5, offset5 != 0 ? nationalityConverter.convertToDatabaseValue(nationality) : null,
                offset6, offset6 != 0 ? intListConverter.convertToDatabaseValue(firstPublication) : null,
                offset7, offset7 != 0 ? nestedListConverter2.convertToDatabaseValue(anyCategory) : null);

        // Set orderKey value and calculate its offset
        String orderKey = entity.getOrderKey();
        // These four strings are passed as they are, with no converter. A null one is skipped
        // through its 0 id.
        int offset8 = orderKey != null ? ORDERKEY_ID : 0;
        // Set name value and calculate its offset
        String name = entity.getName();
        int offset9 = name != null ? NAME_ID : 0;
        // Set itemId value and calculate its offset
        String itemId = entity.getItemId();
        int offset10 = itemId != null ? ITEMID_ID : 0;
        // Set userId value and calculate its offset
        String userId = entity.getUserId();
        int offset11 = userId != null ? USERID_ID : 0;
        // Persist the third batch of properties in a single operation
        collect400000(this.cursor, 0L, 0,
                offset8, orderKey,
                offset9, name,
                offset10, itemId,
                offset11, userId);

        // Set fileItemId value and calculate its offset
        String fileItemId = entity.getFileItemId();
        int offset12 = fileItemId != null ? FILEITEMID_ID : 0;
        // Set dataJson value and calculate its offset
        String dataJson = entity.getDataJson();
        // getDataJson() is stored under the unprocessed property.
        int offset13 = dataJson != null ? UNPROCESSED_ID : 0;
        // Set searchableText value and calculate its offset
        String searchableText = entity.getSearchableText();
        // getSearchableText() is stored under the searchField property.
        int offset14 = searchableText != null ? SEARCHFIELD_ID : 0;
        // Set sortKey value and calculate its offset
        String sortKey = entity.getSortKey();
        // Because a null field gets id 0, the null-to-empty converters only ever receive non-null
        // strings here. A null value is skipped, not converted.
        int offset15 = sortKey != null ? SORTKEY_ID : 0;
        // Persist the fourth batch of properties; searchableText and sortKey go through null-to-empty converters
        collect400000(this.cursor, 0L, 0,
                offset12, fileItemId,
                offset13, dataJson,
                offset14, offset14 != 0 ? nullToEmptyConverter.convertToDatabaseValue(searchableText) : null,
                offset15, offset15 != 0 ? nullToEmptyConverter2.convertToDatabaseValue(sortKey) : null);

        // Calculate remaining property offsets and convert field values to database format

        Long shareId = entity.getShareId();
        // shareId is a boxed Long: null is skipped, and any other value is unboxed into a long
        // slot.
        int __id14 = shareId != null ? SHAREID_ID : 0;

        // In the next call the four string and bytes pairs are unused. Then come three long slots
        // (shareId, itemIdLong, createdAt) and three int slots (revision, groupByComposer,
        // isEntityDeleted), with float and double unused. itemIdLong and revision are always
        // written, and booleans become 1 or 0.
        Date createdAt = entity.getCreatedAt();
        int __id16 = createdAt != null ? CREATEDAT_ID : 0;

        // Persist the numeric and flag properties
        collect313311(this.cursor, 0L, 0,
                0, null, 0, null, 0, null, 0, null,
                __id14, __id14 != 0 ? shareId.longValue() : 0L,
                ITEMIDLONG_ID, entity.getItemIdLong(),
                __id16, __id16 != 0 ? createdAt.getTime() : 0L,
                REVISION_ID, entity.getRevision(),
                GROUPBYCOMPOSER_ID, entity.getGroupByComposer() ? 1 : 0,
                ISENTITYDELETED_ID, entity.isDeleted() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // Dates are stored as epoch milliseconds: new Date(1500).getTime() gives 1500.
        Date updatedAt = entity.getUpdatedAt();
        // The completing call uses flag 2 and returns the id the entity keeps. Its two boolean
        // flags go into long slots as 1L or 0L, and the fourth slot is unused.
        int __id25 = updatedAt != null ? UPDATEDAT_ID : 0;

        // Collect the last set of properties and get the final entity ID
        long __handle = collect004000(this.cursor, entity.getId(), 2,
                __id25, __id25 != 0 ? updatedAt.getTime() : 0L,
                ISSYNCHRONIZED_ID, entity.isSynced() ? 1L : 0L,
                ISSYNCFORBIDDEN_ID, entity.isSyncWithheld() ? 1L : 0L,
                0, 0L);

        // ========== Update ID and Return ==========
        entity.setId(__handle);
        return __handle;
    }

    /**
     * Factory class for creating AdvancedFilterCursor instances.
     * Used by ObjectBox internally for entity persistence operations.
     */
    @Internal  static final class AdvancedFilterCursorFactory implements CursorFactory<AdvancedFilter> {
        /**
         * Builds a new cursor on every call.
         */
        @Override
        public Cursor<AdvancedFilter> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AdvancedFilterCursor(tx, cursor, boxStore);
        }
    }
}
