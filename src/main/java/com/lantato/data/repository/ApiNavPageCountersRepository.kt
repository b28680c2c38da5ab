/*
 * Downloads page counters, writes the response to a temp file, and copies each counter onto the
 * stored LantatoPage and Person with the matching id. saveNavCounters drives the process: copy to
 * file, import, delete the file, then record the update time in the revision. importNavCounters
 * reads line by line and writes changed records in batches.
 */
package com.lantato.data.repository

import android.util.Log
import com.google.gson.JsonParser
import com.lantato.core.ext.jvm.copyToFile
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.api.OldLANTATOApi
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import com.lantato.data.db.updateRevision
import io.objectbox.BoxStore
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Date
import javax.inject.Inject

/**
 * Imports page counters from a downloaded text file into LantatoPage and Person records.
 */
class ApiNavPageCountersRepository @Inject constructor(
    private val oldLANTATOApi: OldLANTATOApi,
    private val boxStore: BoxStore,
    private val settingsRepository: SettingsRepository
) {

    suspend fun fetchNavCounters() = oldLANTATOApi.getApiNavPageCounters()

    private fun importNavCounters(file: File) {
        val tag = "DBLog"
        // A line that does not parse as the expected JSON throws out of this block, which closes
        // the reader; batches already written stay stored.
        BufferedReader(InputStreamReader(FileInputStream(file))).use { bufferedReader ->
            var line = bufferedReader.readLine()
            val pages = ArrayList<LantatoPage>()
            val persons = ArrayList<Person>()
            while (line != null) {
                val startTime = System.currentTimeMillis()
                // Each line holds an array whose first element is [id, counter]; for example
                // [[42,7]] sets counter 7 on record 42.
                val jsonArray = JsonParser.parseString(line).asJsonArray[0].asJsonArray
                val id = jsonArray[0].asLong
                val pageCounter = jsonArray[1].asInt
                val lantatoPage = boxStore.boxFor(LantatoPage::class.java).get(id)
                if (lantatoPage != null) {
                    lantatoPage.pageCounter = pageCounter
                    pages.add(lantatoPage)
                }
                // The same id is looked up in both boxes, so one line can update a page and a
                // person at once.
                val person = boxStore.boxFor(Person::class.java).get(id)
                if (person != null) {
                    person.pageCounter = pageCounter
                    persons.add(person)
                }
                // The next line is read before the flush check so that a null result marks the end
                // of the file and forces the last partial batch out.
                line = bufferedReader.readLine()
                // Write in batches, and flush the rest after the last line
                if (pages.size + persons.size >= 100 || line == null) {
                    // Writes happen once the two lists together reach 100 records; an empty file
                    // never enters the loop and writes nothing.
                    boxStore.boxFor(LantatoPage::class.java).put(pages)
                    boxStore.boxFor(Person::class.java).put(persons)
                    pages.clear()
                    persons.clear()
                }
                val endTime = System.currentTimeMillis()
                if (isLoggable(Log.INFO, tag)) {
                    logMultiline(
                        Log.INFO,
                        tag,
                        "${pages.size} page and ${persons.size} person counters were updated in ${endTime - startTime} ms"
                    )
                }
            }
        }
    }

    /**
     * Runs its file and database work in sequence; if the import throws, the temp file is not
     * deleted and lastPageCountersUpdate keeps its old value.
     */
    fun saveNavCounters(responseBody: ResponseBody, lastUpdateTime: Date) {
        val tempDir = File(settingsRepository.tempDir)
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        // A fixed file name inside the temp directory is overwritten by each download.
        val navCountersFile = File(tempDir.path + File.separator + NAV_COUNTERS_FILE_NAME)
        responseBody.byteStream().copyToFile(navCountersFile)
        importNavCounters(navCountersFile)
        navCountersFile.delete()
        // The timestamp is recorded only after the import has finished.
        boxStore.updateRevision { it.lastPageCountersUpdate = lastUpdateTime }
    }

    companion object {
        private const val NAV_COUNTERS_FILE_NAME = "nav_counters.txt"
    }
}
