/*
 * Writes Person objects to an ObjectBox store with three native collect calls inside one put. The
 * eight string values go out four at a time in two collect400000 calls, and a final collect313311
 * carries the numeric and boolean fields together with the id. After that, the store's id is set
 * on the entity, the box store is attached, and the pending changes of four to-many lists are
 * applied. Column ids are taken from the Property ids in Person_.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link com.lantato.data.db.Person}.
 */
public final class PersonCursor extends Cursor<Person> {
    private static final Person_.PersonIdGetter idGetter = Person_.__ID_GETTER;

    /**
     * fifthStringColumn belongs to recordingCount, which is sent in a long slot of the final call
     * rather than with the strings.
     */
    private final static int firstStringColumn = Person_.title.id;
    private final static int secondStringColumn = Person_.dates.id;
    private final static int thirdStringColumn = Person_.nationality.id;
    private final static int fourthStringColumn = Person_.timePeriod.id;
    private final static int fifthStringColumn = Person_.recordingCount.id;
    private final static int sixthStringColumn = Person_.pictureLink.id;
    private final static int seventhStringColumn = Person_.wikipediaLink.id;
    private final static int eighthStringColumn = Person_.sortKey.id;
    private final static int ninthColumn = Person_.pageCounter.id;
    private final static int tenthColumn = Person_.searchSortKey.id;
    private final static int eleventhColumn = Person_.isComposer.id;
    private final static int twelfthColumn = Person_.isPerformer.id;
    private final static int thirteenthColumn = Person_.searchField.id;

    /**
     * A single converter serves only searchField and is called only when that text is non-null.
     */
    private final NullToEmptyStringConverter nullToEmptyConverter = new NullToEmptyStringConverter();

    @Internal
    static final class PersonCursorFactory implements CursorFactory<Person> {
        @Override
        public Cursor<Person> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PersonCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public PersonCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Person_.__INSTANCE, boxStore);
    }

    /**
     * Lets the entity's to-many lists reach the store so they can load and save related rows.
     */
    private void attachBoxStore(Person object) {
        object.__boxStore = this.boxStoreForEntities;
    }

    @Override
    public long getId(Person entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(final Person entity) {
        String title = entity.getTitle();
        // Each null string is paired with column id 0, so its slot writes nothing.
        int titleOffset = title != null ? firstStringColumn : 0;
        String dates = entity.getDates();
        int datesOffset = dates != null ? secondStringColumn : 0;
        String nationality = entity.getNationality();
        int nationalityOffset = nationality != null ? thirdStringColumn : 0;
        String timePeriod = entity.getTimePeriod();
        int timePeriodOffset = timePeriod != null ? fourthStringColumn : 0;

        // Flags 1 opens a multi-part put. The key is 0L here because the real id is passed only
        // with the completing call.
        collect400000(this.cursor, 0L, 1,
                titleOffset, title,
                datesOffset, dates,
                nationalityOffset, nationality,
                timePeriodOffset, timePeriod);

        String pictureLink = entity.getPictureLink();
        int pictureLinkOffset = pictureLink != null ? sixthStringColumn : 0;
        String wikipediaLink = entity.getWikipediaLink();
        int wikipediaLinkOffset = wikipediaLink != null ? seventhStringColumn : 0;
        String sortKey = entity.getSortKey();
        int sortKeyOffset = sortKey != null ? eighthStringColumn : 0;
        String searchField = entity.getSearchableText();
        int searchFieldOffset = searchField != null ? thirteenthColumn : 0;

        // Flags 0 continues the put opened above without finishing it.
        collect400000(this.cursor, 0L, 0,
                pictureLinkOffset, pictureLink,
                wikipediaLinkOffset, wikipediaLink,
                sortKeyOffset, sortKey,
                searchFieldOffset, searchFieldOffset != 0 ? nullToEmptyConverter.convertToDatabaseValue(searchField) : null);

        // Flags 2 completes the put, using entity.getId() as the key; an id of 0 gets a new one
        // from the store. recordingCount, pageCounter and searchSortKey fill the three long slots,
        // and isComposer and isPerformer go as 1 or 0 in the first two int slots.
        long id = collect313311(this.cursor, entity.getId(), 2,
                0, null,
                0, null,
                0, null,
                0, null,
                fifthStringColumn, entity.getRecordingCount(),
                ninthColumn, entity.getPageCounter(),
                tenthColumn, entity.getSearchSortKey(),
                eleventhColumn, entity.isComposer() ? 1 : 0,
                twelfthColumn, entity.isPerformer() ? 1 : 0,
                0, 0, 0, 0.0F, 0, 0.0
        );
        // The id must be set before the to-many steps below, which link rows by this id.
        entity.setId(id);
        attachBoxStore(entity);
        // Each call applies a list only if it is a ToMany with pending changes; untouched lists
        // are skipped.
        checkApplyToManyToDb(entity.personTypes, PersonType.class);
        checkApplyToManyToDb(entity.nationalities, Nationality.class);
        checkApplyToManyToDb(entity.timePeriods, TimePeriod.class);
        checkApplyToManyToDb(entity.localizedTitles, PersonLocalizedTitle.class);
        return id;
    }
}
