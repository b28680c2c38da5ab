/*
 * Brings the local ObjectBox store up to date from a navigation cache sent by the server.
 * fetchNavCache requests the cache for the stored revision. saveNavCacheResponse then writes the
 * body to a temporary file, parses it line by line with parseNavCacheFile and deletes the file.
 * Each JSON line is routed by its type: lookup lists go straight to saveLists, while people and
 * pages are collected into small batches, and savePeople and savePages apply each batch in one
 * transaction. Plain numeric lines set the revision field, which is written to the stored
 * DbRevision only after the whole file has been applied.
 */
package com.lantato.data.repository

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lantato.core.ext.android.childFile
import com.lantato.core.ext.jvm.copyToFile
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithTag
import com.lantato.data.api.OldLANTATOApi
import com.lantato.data.db.DbRevision
import com.lantato.data.db.Genre
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Nationality
import com.lantato.data.db.PageFilter
import com.lantato.data.db.PageLocalizedName
import com.lantato.data.db.Person
import com.lantato.data.db.PersonLocalizedTitle
import com.lantato.data.db.PersonSection
import com.lantato.data.db.PersonSectionLinker
import com.lantato.data.db.PersonSectionLinker_
import com.lantato.data.db.PersonType
import com.lantato.data.db.TimePeriod
import com.lantato.data.db.getRevision
import com.lantato.data.db.stringHash
import com.lantato.data.db.updateRevision
import com.lantato.data.inject.CompareArray
import com.lantato.data.inject.LastPositionSortKey
import com.lantato.data.utils.runInTransaction
import io.objectbox.BoxStore
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Date
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * compareArray and lastPositionSortKey are used only by normalizeSortKey. The revision field is
 * instance state shared by every parse on this instance.
 */
class ApiNavCacheRepository @Inject constructor(
    private val boxStore: BoxStore,
    private val oldLANTATOApi: OldLANTATOApi,
    private val settingsRepository: SettingsRepository,
    @CompareArray private val compareArray: Array<String>,
    @LastPositionSortKey private val lastPositionSortKey: String,
) {
    companion object {
        /**
         * Flush thresholds: a pending people batch is written once it holds 50 entries, and a
         * pages batch once it holds 20. Both are also flushed earlier when the entry type changes.
         */
        private const val BATCH_SIZE_PEOPLE = 50
        private const val BATCH_SIZE_PAGES = 20
        private const val LOG_TAG_DBLOG = "DBLog"
        /**
         * Priority passed with LOG_TAG_DBLOG to isLoggable and to every log call in this class.
         */
        private const val LOG_PRIORITY = 4
    }
    /**
     * One parsed cache entry: the entity id and its JSON object. A null payload means the entity
     * with entryId is removed.
     */
    private class NavEntry(val entryId: Long, val payload: JsonObject?)

    /**
     * Read from the store on each access, so it reflects the updates made by parseNavCacheFile.
     */
    val dbRevision: DbRevision
        get() = boxStore.getRevision()

    /**
     * Holds the last numeric line read by parseNavCacheFile. It starts at 0 and keeps its value
     * between calls, so a file with no numeric line is compared and stored using the previous
     * file's value, or 0.
     */
    private var revision = 0

    /**
     * Passes the stored revision to the API call. The returned body can be given to
     * saveNavCacheResponse, and a null result is passed through as the API returned it.
     */
    suspend fun fetchNavCache(): ResponseBody? {
        return oldLANTATOApi.getApiNavCache(dbRevision.revision)
    }

    /**
     * Replaces the first character with the first character of lastPositionSortKey when that
     * character is '0' or is not listed in compareArray; otherwise the key is returned unchanged.
     * replaceFirst hits index 0 because the searched character is sortKey[0]. Example with
     * lastPositionSortKey "~x" and compareArray holding only "a": "0ab" becomes "~ab", "#q"
     * becomes "~q", and "ab" stays as it is. An empty sortKey or lastPositionSortKey throws on the
     * [0] index.
     */
    private fun normalizeSortKey(sortKey: String): String {
        // This check runs first, so a leading '0' is replaced even if compareArray lists "0".
        return if (sortKey.startsWith("0")) sortKey.replaceFirst(sortKey[0], lastPositionSortKey[0])
        else if (!compareArray.contains(sortKey[0].toString())) {
            sortKey.replaceFirst(sortKey[0], lastPositionSortKey[0])
        } else sortKey
    }

    /**
     * Gives the eight listed time period ids fixed values 0 to 7, in the order written here, and
     * any other id Int.MAX_VALUE. saveLists uses the result as the middle TimePeriod argument in
     * place of the array index that the other lists use.
     */
    private fun timePeriodIndex(timePeriodId: Long): Int {
        return when (timePeriodId) {
            190191L -> 0
            190197L -> 1
            190205L -> 2
            190199L -> 3
            190200L -> 4
            190206L -> 5
            190201L -> 6
            190203L -> 7
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Parse nav cache from downloaded file line by line
     * and save it to db in separate batches.
     *
     * Files passed to this function must exist
     */
    private fun parseNavCacheFile(file: File, date: Date) {
        // Start time for the total duration logged at the end.
        val startTime = System.currentTimeMillis()
        // The reader is closed in the finally block even when parsing throws. The revision update
        // below is then skipped, so the stored revision stays as it was.
        val bufferedReader = BufferedReader(InputStreamReader(FileInputStream(file)))
        try {
            val peopleToSave = arrayListOf<NavEntry>()
            val pagesToSave = arrayListOf<NavEntry>()

            // Each branch reads its own next line, so the JSON branch can test for end of file
            // (line == null) when it decides whether to flush.
            var line: String? = bufferedReader.readLine()

            while (line != null) {
                // Lines starting with '[' are entries. Any other line must parse as an Int, or
                // toInt throws NumberFormatException; a blank line counts as such a line.
                if (line.startsWith("[")) {
                    // Only the first element of the outer array is used, and it must itself be an
                    // array of [type, id, payload].
                    val jsonItem = JsonParser.parseString(line).asJsonArray.get(0).asJsonArray
                    val cacheType = jsonItem[0].asInt
                    val cacheId = jsonItem[1].asLong
                    // Null payload marks a deleted entity
                    val jsonObj = jsonItem[2] as? JsonObject
                    // Because of the as? cast above, the payload is null when the third item is
                    // JSON null or any other non-object value.
                    val navEntry = NavEntry(cacheId, jsonObj)

                    // Type 1 carries the lookup lists, 2 a person and 3 a page. Other types are
                    // ignored, but they still cause both pending batches to be flushed below.
                    when (cacheType) {
                        1 -> {
                            // Lists are applied at once in their own transaction, before any
                            // people still pending from earlier lines are flushed below. A type 1
                            // entry with a null payload does nothing.
                            navEntry.payload?.let { saveLists(it) }
                        }
                        2 -> {
                            peopleToSave.add(navEntry)
                        }
                        3 -> {
                            pagesToSave.add(navEntry)
                        }
                    }

                    line = bufferedReader.readLine()
                    // Pending people are written when the batch is full, when this entry is not a
                    // person, or at end of file, so a run of people is flushed as soon as another
                    // type appears. Example: types 2, 2, 3 save the two people after the 3 is
                    // read, then hold the page.
                    if (peopleToSave.size >= BATCH_SIZE_PEOPLE || cacheType != 2 || line == null) {
                        savePeople(peopleToSave)
                        peopleToSave.clear()
                    }
                    // Pages follow the same rule. A person entry flushes pages and a page entry
                    // flushes people, so after these checks at most one of the two lists holds
                    // entries.
                    if (pagesToSave.size >= BATCH_SIZE_PAGES || cacheType != 3 || line == null) {
                        savePages(pagesToSave)
                        pagesToSave.clear()
                    }
                } else {
                    // If several numeric lines appear, the last one wins.
                    revision = line.toInt()
                    if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                        logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "Starting update api nav cache from ${boxStore.getRevision().revision} to $revision")
                    line = bufferedReader.readLine()
                }
            }
        } finally {
            bufferedReader.close()
        }

        // Runs only after every line has been applied. When the stored revision is 0,
        // lastPageCountersUpdate is also set to the same date.
        boxStore.updateRevision { dbRev ->
            if (dbRev.revision == 0)
                dbRev.lastPageCountersUpdate = date
            dbRev.lastNavCacheUpdate = date

            // revision is written only when it differs, while lastNavCacheUpdate above changes
            // either way.
            if (dbRev.revision != revision) {
                dbRev.revision = revision
                if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                    logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "DbRevision was successfully updated to ${dbRev.revision}")
            } else
                logMultiline(LOG_PRIORITY, LOG_TAG_DBLOG, "DbRevision is up to date")
        }

        val totalUpdateTime = System.currentTimeMillis() - startTime
        // Seconds and minutes are each taken modulo 60, so hours are dropped: 3,725,000 ms is 62
        // minutes and 5 seconds, logged as "2m 5s".
        val totalUpdateTimeSec = totalUpdateTime / 1000 % 60
        val totalUpdateTimeMin = totalUpdateTime / 1000 / 60 % 60

        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "Overall api nav cache update time: ${totalUpdateTimeMin}m ${totalUpdateTimeSec}s")
    }

    /**
     * Replaces six lookup tables inside one transaction. For each table, the server array is
     * mapped to entities, stored rows not contained in the new list are removed, and the new list
     * is put. A missing key makes the [] lookup return null, and the call after it throws.
     */
    private fun saveLists(listsObj: JsonObject) {
        val start = System.currentTimeMillis()
        boxStore.runInTransaction {
            // Each element is a [long, string] pair. The string is the first constructor argument,
            // the array index the middle one and the long the last, so order on the server becomes
            // 0, 1, 2 and so on.
            val personTypes = listsObj["persontypeorder"].asJsonArray
                        .map { it.asJsonArray }
                        .mapIndexed {idx, tArr -> PersonType(tArr[1].asString, idx, tArr[0].asLong) }

            /**
             * Deleting existing entries from database
             * if they don't exist in updated arrays from server
             */
            val existingPersonTypes = boxStore.boxFor(PersonType::class.java).all
            // contains relies on the entity's equals, so which stored rows count as stale depends
            // on how PersonType defines equality.
            val typesToDelete = existingPersonTypes.filterNot { dbType -> personTypes.contains(dbType) }
            if (typesToDelete.isNotEmpty())
                boxStore.boxFor(PersonType::class.java).remove(typesToDelete)
                    .also {
                        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${typesToDelete.size} person types were deleted")
                    }

            // The whole new list is put, including entries that already matched stored rows.
            boxStore.boxFor(PersonType::class.java).put(personTypes)
                .also {
                    if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                        logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${personTypes.size} person types were saved/updated")
                }


            // Same [long, string] layout and index ordering as person types.
            val personSections = listsObj["personsectionsorder"].asJsonArray
                        .map { it.asJsonArray }
                        .mapIndexed {idx, tArr -> PersonSection(tArr[1].asString, idx, tArr[0].asLong) }

            val existingPersonSections = boxStore.boxFor(PersonSection::class.java).all
            val sectionsToDelete = existingPersonSections.filterNot {dbType -> personSections.contains(dbType)}
            if (sectionsToDelete.isNotEmpty())
                boxStore.boxFor(PersonSection::class.java).remove(sectionsToDelete)
                    .also {
                        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${sectionsToDelete.size} person sections were deleted")
                    }

            boxStore.boxFor(PersonSection::class.java).put(personSections)
                .also {
                    if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                        logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${personSections.size} person sections were saved/updated")
                }


            // Page filters come as an object instead of an array. Each key is parsed with toInt
            // and used as the middle argument, and each value is a [long, string] pair: "3": [17,
            // "X"] gives PageFilter("X", 3, 17). A non-numeric key throws NumberFormatException.
            val pageFilters = listsObj["pagefilterorder"].asJsonObject.entrySet()
                        .map { PageFilter(it.value.asJsonArray[1].asString, it.key.toInt(), it.value.asJsonArray[0].asLong) }

            val existingPageFilters = boxStore.boxFor(PageFilter::class.java).all
            val filtersToDelete = existingPageFilters.filterNot {dbType -> pageFilters.contains(dbType)}
            if (filtersToDelete.isNotEmpty())
                boxStore.boxFor(PageFilter::class.java).remove(filtersToDelete)
                    .also {
                        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${filtersToDelete.size} page filters were deleted")
                    }

            boxStore.boxFor(PageFilter::class.java).put(pageFilters)
                .also {
                    if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                        logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${pageFilters.size} page filters were saved/updated")
                }


            // Same layout and index ordering as person types.
            val nationalities = listsObj["nationalitylist"].asJsonArray
                        .map { it.asJsonArray }
                        .mapIndexed {idx, tArr -> Nationality(tArr[1].asString, idx, tArr[0].asLong) }

            val existingNationalities = boxStore.boxFor(Nationality::class.java).all
            val nationalitiesToDelete = existingNationalities.filterNot {dbType -> nationalities.contains(dbType)}
            if (nationalitiesToDelete.isNotEmpty())
                boxStore.boxFor(Nationality::class.java).remove(nationalitiesToDelete)
                    .also {
                        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${nationalitiesToDelete.size} nationalities were deleted")
                    }

            boxStore.boxFor(Nationality::class.java).put(nationalities)
                .also {
                    if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                        logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${nationalities.size} nationalities were saved/updated")
                }


            // Unlike the other lists, the middle argument comes from timePeriodIndex of the long
            // and not from the array index, so every unlisted id gets Int.MAX_VALUE.
            val timePeriods = listsObj["timeperiodlist"].asJsonArray.map { it.asJsonArray }
                .map { TimePeriod(it[1].asString, timePeriodIndex(it[0].asLong), it[0].asLong) }

            val existingTimePeriods = boxStore.boxFor(TimePeriod::class.java).all
            val timePeriodsToDelete = existingTimePeriods.filterNot {dbType -> timePeriods.contains(dbType)}
            if (timePeriodsToDelete.isNotEmpty())
                boxStore.boxFor(TimePeriod::class.java).remove(timePeriodsToDelete)
                    .also {
                        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${timePeriodsToDelete.size} time periods were deleted")
                    }

            boxStore.boxFor(TimePeriod::class.java).put(timePeriods)
                .also {
                    if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                        logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${timePeriods.size} time periods were saved/updated")
                }


            // Genres follow the person type layout. savePages later looks them up by id.
            val genres = listsObj["genrelist"].asJsonArray
                        .map { it.asJsonArray }
                        .mapIndexed {idx, tArr -> Genre(tArr[1].asString, idx, tArr[0].asLong) }

            val existingGenres = boxStore.boxFor(Genre::class.java).all
            val genresToDelete = existingGenres.filterNot {dbType -> genres.contains(dbType)}
            if (genresToDelete.isNotEmpty())
                boxStore.boxFor(Genre::class.java).remove(genresToDelete)
                    .also {
                        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${genresToDelete.size} genres were deleted")
                    }

            boxStore.boxFor(Genre::class.java).put(genres)
                .also {
                    if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                        logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "${genres.size} genres were saved/updated")
                }
        }

        val totalTimeMs = System.currentTimeMillis() - start
        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "Saving lists took: $totalTimeMs ms")
    }

    /**
     * Applies one batch of page entries in a single transaction. A null payload removes the page.
     * Otherwise the page is updated or created, and its genre, filter, person-section and
     * localized-name relations are set from whichever payload keys are present. An empty batch
     * returns before any timing or logging.
     */
    private fun savePages(pageEntries: List<NavEntry>) {
        if (pageEntries.isEmpty())
            return

        val start = System.currentTimeMillis()
        boxStore.runInTransaction {
            val pageBox = boxStore.boxFor(LantatoPage::class.java)

            for (entry in pageEntries) {
                if (entry.payload != null) {
                    // For an existing page, only keys present in the payload overwrite fields, so
                    // a partial payload keeps the rest. "e" equal to 1 sets isRedirect to true,
                    // and any other number sets it to false.
                    var lantatoPage = pageBox[entry.entryId]
                    if (lantatoPage != null) {
                        entry.payload.get("n")?.asString?.let { lantatoPage.pageName = it }
                        entry.payload.get("e")?.asInt?.let {lantatoPage.isRedirect = it == 1}
                        entry.payload.get("*")?.asInt?.let {lantatoPage.pageCounter = it}
                        entry.payload.get("o")?.asString?.let {lantatoPage.sortKey = normalizeSortKey(it)}
                    } else {
                        // A new page needs "n" and "o": if either is missing, get returns null and
                        // the asString call throws. "e" defaults to false and "*" to 0.
                        val pageName = entry.payload["n"].asString
                        val redirect = entry.payload.get("e")?.asInt?.let { it == 1 } ?: false
                        val pageCounter = entry.payload.get("*")?.asInt ?: 0
                        val sortKey = normalizeSortKey(entry.payload.get("o").asString)
                        val entryId = entry.entryId
                        // The id comes from the cache and not from the box, so every later put
                        // keeps the server's id.
                        lantatoPage = LantatoPage(pageName, sortKey, redirect, pageCounter, id = entryId)
                    }
                    // attach ties the object to the box, so its relation lists can be changed
                    // before it is put. This matters for a new page with a preset id.
                    pageBox.attach(lantatoPage)


                    // Page genres
                    entry.payload.get("g")?.asJsonArray?.let { genreIds ->
                        lantatoPage.genres.clear()
                        // The "g" list replaces the page's genres entirely, and a missing "g" key
                        // leaves them untouched. Each id is looked up in the Genre box that
                        // saveLists fills.
                        genreIds.map { it.asLong }.forEach { genreId ->
                            lantatoPage.genres.add(boxStore.boxFor(Genre::class.java)[genreId])
                        }
                    }

                    // Page filters
                    entry.payload.get("s")?.asJsonArray?.let { filterIds ->
                        lantatoPage.pageFilters.clear()
                        // Filters from "s" follow the same replace-when-present rule, using
                        // PageFilter rows.
                        val filterIdList = filterIds.map { it.asLong }
                        pageBox.attach(lantatoPage)
                        lantatoPage.pageFilters.addAll(filterIdList.map { boxStore.boxFor(PageFilter::class.java)[it] })
                    }

                    // Writes the page with its genres and filters before linkers and localized
                    // names are added. The put at the end writes it again with those.
                    pageBox.put(lantatoPage)


                    // Page-person linkers
                    entry.payload.get("p")?.asJsonArray?.let { pplIds ->
                        lantatoPage.linkers.clear()
                        // Each "p" item is [personId, sectionId], and the list replaces the page's
                        // linkers.
                        pplIds.forEach { pplItem ->
                            val personId = pplItem.asJsonArray[0].asLong
                            val sectionId = pplItem.asJsonArray[1].asLong

                            // Looks for a stored linker with the same person and section ids, so
                            // one row per pair is shared across pages rather than one new row per
                            // page.
                            var linker = boxStore.boxFor(PersonSectionLinker::class.java).query()
                                .equal(PersonSectionLinker_.personId, personId)
                                .let { queryBuilder ->
                                    queryBuilder
                                        .equal(PersonSectionLinker_.personSectionId, sectionId)
                                        .build()
                                }
                                .findFirst()

                            // A missing pair gets a new linker, which is put first so it has an id
                            // before it is added to the page.
                            if (linker == null) {
                                linker = PersonSectionLinker()
                                linker.person.targetId = personId
                                linker.personSection.targetId = sectionId
                                boxStore.boxFor(PersonSectionLinker::class.java).put(linker)
                            }
                            lantatoPage.linkers.add(linker)
                        }
                    }
                    

                    // Page localized names
                    entry.payload.get("i")?.asJsonObject?.let { localizedNames ->
                        localizedNames.entrySet().forEach { localizedNameEntry ->
                            val localizedName = PageLocalizedName(
                                localizedNameEntry.key,
                                localizedNameEntry.value.asString,
                                "${entry.entryId}_${localizedNameEntry.key}".stringHash()
                            )
                            boxStore.boxFor(PageLocalizedName::class.java).put(localizedName) // Inserting new or updating already existing value
                            // The id is the hash of "<pageId>_<key>", so page 42 with key "de"
                            // maps to the same row on every update. Unlike the other relations,
                            // this list is added to without being cleared first.
                            lantatoPage.localizedNames.add(localizedName)
                        }
                    }

                    // This final put saves the linker and localized-name changes.
                    pageBox.put(lantatoPage)
                } else {
                    // For a null payload, the page with this id is removed. Its related rows are
                    // not touched here.
                    pageBox.remove(entry.entryId)
                    if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                        logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "LantatoPage with id ${entry.entryId} was successfully deleted")
                }
            }
        }
        val totalTimeMs = System.currentTimeMillis() - start
        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "Saving ${pageEntries.size} pages took: $totalTimeMs ms")
    }

    /**
     * Applies one batch of person entries in a single transaction, in the same way as savePages. A
     * null payload removes the person. Otherwise the stored person is updated from the keys
     * present, or a new one is built, and its type, nationality, time period and localized-title
     * relations are set from the payload. An empty batch returns at once.
     */
    private fun savePeople(personEntries: List<NavEntry>) {
        if (personEntries.isEmpty())
            return

        val start = System.currentTimeMillis()

        boxStore.runInTransaction {
            for (entry in personEntries) {
                if (entry.payload != null) {
                    val personBox = boxStore.boxFor(Person::class.java)

                    var person = personBox[entry.entryId]
                    // Only keys present in the payload overwrite fields. An existing person keeps
                    // its stored sort key, since "o" is read only in the new-person branch.
                    if (person != null) { // Person already exists in db
                        entry.payload.get("n")?.asString?.let { person.title = it }
                        entry.payload.get("D")?.asString?.let { person.dates = it }
                        entry.payload.get("Y")?.asString?.let { person.nationality = it }
                        entry.payload.get("M")?.asString?.let { person.timePeriod = it }
                        entry.payload.get("C")?.asInt?.let { person.recordingCount = it }
                        entry.payload.get("P")?.asString?.let { person.pictureLink = it }
                        entry.payload.get("W")?.asString?.let { person.wikipediaLink = it }
                        entry.payload.get("*")?.asInt?.let { person.pageCounter = it }
                    } else {
                        // For a new person every key except "o" is optional: strings default to
                        // null and counts to 0. A missing "o" throws.
                        val title = entry.payload.get("n")?.asString
                        val dates = entry.payload.get("D")?.asString
                        val nationality = entry.payload.get("Y")?.asString
                        val timePeriod = entry.payload.get("M")?.asString
                        val recordingCount = entry.payload.get("C")?.asInt ?: 0
                        val pictureLink = entry.payload.get("P")?.asString
                        val wikipediaLink = entry.payload.get("W")?.asString
                        val pageCounter = entry.payload.get("*")?.asInt ?: 0
                        val sortKey = normalizeSortKey(entry.payload.get("o").asString)
                        val entryId = entry.entryId

                        person = Person(
                            title = title,
                            dates = dates,
                            nationality = nationality,
                            timePeriod = timePeriod,
                            recordingCount = recordingCount,
                            pictureLink = pictureLink,
                            wikipediaLink = wikipediaLink,
                            sortKey = sortKey,
                            pageCounter = pageCounter,
                            id = entryId,
                        )
                        // attach is called before the relation lists are changed, as for new
                        // pages.
                        personBox.attach(person)
                    }

                    // Person types
                    entry.payload.get("r")?.asJsonArray?.let { typeIds ->
                        person.personTypes.clear()
                        // Types from "r" replace the current list, and a missing key leaves it
                        // unchanged. Each id is looked up in the PersonType box that saveLists
                        // fills.
                        typeIds.map { it.asLong }.forEach { typeId ->
                            person.personTypes.add(boxStore.boxFor(PersonType::class.java)[typeId])
                        }
                    }

                    // Nationalities of the person
                    entry.payload.get("a")?.asJsonArray?.let { nationalitiesIds ->
                        person.nationalities.clear()
                        // Nationalities from "a" follow the same replace-when-present rule, using
                        // Nationality rows.
                        nationalitiesIds.map { it.asLong }.forEach { nationalityId ->
                            person.nationalities.add(boxStore.boxFor(Nationality::class.java)[nationalityId])
                        }
                    }

                    // Time periods of the person
                    entry.payload.get("t")?.asJsonArray?.let { timePeriodsIds ->
                        person.timePeriods.clear()
                        // Time periods from "t" follow the same rule, using TimePeriod rows.
                        timePeriodsIds.map { it.asLong }.forEach { periodId ->
                            person.timePeriods.add(boxStore.boxFor(TimePeriod::class.java)[periodId])
                        }
                    }

                    // Localized titles of the person
                    entry.payload.get("i")?.asJsonObject?.let { localizedTitles ->
                        localizedTitles.entrySet().forEach { localizedTitleEntry ->
                            val localizedTitle = PersonLocalizedTitle(
                                localizedTitleEntry.key,
                                localizedTitleEntry.value.asString,
                                "${entry.entryId}_${localizedTitleEntry.key}".stringHash()
                            )
                            boxStore.boxFor(PersonLocalizedTitle::class.java).put(localizedTitle) // Inserting new or updating already existing value
                            // Ids come from hashing "<personId>_<key>", so repeated updates reach
                            // the same row. The list is added to without being cleared.
                            person.localizedTitles.add(localizedTitle)
                        }
                    }

                    person.invalidate()

                    // Putting updated person into boxstore
                    boxStore.boxFor(Person::class.java).put(person)
                } else {
                    // For a null payload, the person row with this id is removed.
                    boxStore.boxFor(Person::class.java).remove(entry.entryId)
                    if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
                        logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "Person with id ${entry.entryId} was successfully deleted")
                }
            }
        }
        val totalTimeMs = System.currentTimeMillis() - start
        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "Saving ${personEntries.size} people took: $totalTimeMs ms")
    }

    /**
     * Streams the body into nav_cache.txt in the temp directory given by settingsRepository. It
     * then applies the file through parseNavCacheFile with the given date and returns the revision
     * read back from the store. The whole response is on disk before parsing starts, so the body
     * is read only once.
     */
    fun saveNavCacheResponse(body: ResponseBody, date: Date): DbRevision {
        val fileDir = settingsRepository.tempDir.let { File(it) }
        // mkdirs also creates any missing parent directories.
        if (!fileDir.exists())
            fileDir.mkdirs()

        val file = fileDir.childFile("nav_cache.txt")
        // A file left over from an earlier call is removed first, so none of its old content
        // remains.
        if (file.exists())
            file.delete()

        body.byteStream().copyToFile(file)
        if (isLoggable(LOG_PRIORITY, LOG_TAG_DBLOG))
            logWithTag(LOG_PRIORITY, LOG_TAG_DBLOG, "Received nav cache from server to file")

        // Not a suspend call: it runs on the calling thread until all batches and the revision
        // update are done.
        parseNavCacheFile(file, date)

        // Reached only if parsing returns normally.
        file.delete()
        // Read again so the caller sees the revision and dates as updateRevision wrote them.
        return boxStore.getRevision()
    }
}
