/*
 * Feeds server-shaped JSON to SyncRepository.parseItems and checks what lands in the store, with
 * one AppGraph per test that is closed afterwards. Several tests write an item with a sync
 * adapter: LocalFileSyncAdapter, SetListSyncAdapter, FolderAttributesSyncAdapter or
 * BookmarkSyncAdapter. They pass it through the app's Gson with overTheWire and parse it back, so
 * writer and reader are checked against each other. Other tests check merging by itemId and
 * revision, and what AllItemRepository.resolveItems gathers to send along with a score. The last
 * three store catalogue works through ApiNavCacheRepository.saveNavCacheResponse and read work 101
 * back from the box.
 */
package com.lantato.data.sync

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lantato.app.AppGraph
import com.lantato.data.ItemType
import com.lantato.data.UnknownItem
import com.lantato.data.api.OldLANTATOApi
import com.lantato.data.db.Bookmark
import com.lantato.data.db.Genre
import com.lantato.data.db.JumpButton
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.LocalFile
import com.lantato.data.db.Metadata
import com.lantato.data.db.MetadataField
import com.lantato.data.db.PageSetting
import com.lantato.data.db.SetList
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderRule
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.repository.AllItemRepository
import com.lantato.data.repository.ApiNavCacheRepository
import com.lantato.data.repository.BookmarkRepository
import com.lantato.data.repository.JumpButtonRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.SetListRepository
import com.lantato.data.repository.SyncRepository
import com.lantato.data.repository.annotation.AnnotationRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import java.util.Date
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How server items merge into the store (SyncRepository and the sync adapters, as the app joins them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncMergeTest {
    private val graph = AppGraph()
    private val sync = graph.get<SyncRepository>()
    private val files = graph.get<LocalFileRepository>()

    @After
    fun close() = graph.close()

    /**
     * Score s1 as the server sends it, with the given revision and title. isDeleted is the string
     * "1" or "0", and custom carries fileHash h1.
     */
    private fun serverScore(revision: Int, title: String, deleted: Boolean = false) = JsonParser.parseString(
        """{"itemId":"s1","revision":$revision,"isDeleted":"${if (deleted) 1 else 0}","userId":"7","type":0,
           "data":{"info":[["Title","$title",true,true]],"custom":{"fileHash":"h1"}}}"""
    ).asJsonObject

    /**
     * The !! fails the test if no s1 row exists.
     */
    private fun stored() = files.findByItemId("s1", null)!!

    /** What the other end reads: the item as the app's Gson writes it on the wire. */
    private fun overTheWire(json: JsonObject) = JsonParser.parseString(graph.get<Gson>().toJson(json)).asJsonObject

    @Test
    fun serverItemsMergeByItemIdAndRevision() {
        // Revision 4 creates s1 and marks it synchronized.
        sync.parseItems(listOf(serverScore(4, "Server")))
        val first = stored()
        assertTrue(first.isSynchronized)
        assertEquals("Server", first.getWorkTitleOrTitle())

        // an unsent local edit with a newer revision than the server's copy is kept
        first.revision = 5
        // The local copy now has revision 5 and a new title.
        first.metadata = Metadata(mutableListOf(MetadataField("Title", "Local")))
        // Saved without the synced flag, so it counts as unsent, as the later assertFalse shows.
        files.update(first)
        // Server revision 4 is older than the local 5, so the local title stays.
        sync.parseItems(listOf(serverScore(4, "Stale")))
        assertEquals("Local", stored().getWorkTitleOrTitle())
        assertFalse(stored().isSynchronized)

        // otherwise the server's state wins, in the same row
        sync.parseItems(listOf(serverScore(5, "Newer")))
        // The revisions are equal at 5, which is enough for the server copy to replace the local
        // edit.
        assertEquals("Newer", stored().getWorkTitleOrTitle())
        assertTrue(stored().isSynchronized)
        // A deletion arrives as a flag on revision 6, and the row is marked deleted rather than
        // removed.
        sync.parseItems(listOf(serverScore(6, "Newer", deleted = true)))
        assertTrue(stored().isEntityDeleted)
        // Only the first stored row exists, so every merge updated it in place.
        assertEquals(listOf(first.id), graph.get<BoxStore>().boxFor<LocalFile>().all.map { it.id })
    }

    @Test
    fun annotationsAndUnknownTypesMergeToo() {
        // Text annotation a1 on score s1, at page origin 2, with the given revision and text.
        fun serverText(revision: Int, text: String) = JsonParser.parseString(
            """{"itemId":"a1","revision":$revision,"userId":"7","type":4,"fileItemId":"s1",
               "data":{"pageOriginPosition":2,"info":{"type":"text","text":"$text","color":"#000000","textcenterBoxwidth":[0.5,0.5,0.2]}}}"""
        ).asJsonObject
        val annotations = graph.get<AnnotationRepository>()
        sync.parseItems(listOf(serverText(1, "p")))
        // Revision 2 replaces the text from revision 1.
        sync.parseItems(listOf(serverText(2, "pp")))
        val text = annotations.findAnnotationByItemId("a1", null) as TextAnnotation
        assertEquals("pp", text.text)
        assertEquals(2, text.pageOriginPosition)
        // The two merges leave one annotation for s1, not two.
        assertEquals(1, annotations.findAnnotations("s1").size)

        // an item type this version does not know is kept with its data, to be sent back as it came
        val future = JsonParser.parseString("""{"itemId":"u1","userId":"7","type":55,"data":{"x":[1,2]}}""").asJsonObject
        // parseItems returns what it parsed, here only the UnknownItem for type 55.
        val unknown = sync.parseItems(listOf(future)).single() as UnknownItem
        // unprocessed holds the data object as a string that equals the original once reparsed.
        assertEquals(future["data"], JsonParser.parseString(unknown.unprocessed))
        assertEquals(55, unknown.type)
    }

    @Test
    fun aNewScoreSendsOnlyItsUnsentItemsAlong() {
        val buttons = graph.get<JumpButtonRepository>()
        // One button is saved as synced and one without the flag, both on score s1.
        buttons.update(JumpButton(itemId = "sent", fileItemId = "s1"), synced = true)
        buttons.update(JumpButton(itemId = "unsent", fileItemId = "s1"))
        // The score itself is saved without the synced flag.
        val score = files.update(LocalFile(itemId = "s1"))
        // The result starts with the score and adds only the unsent button.
        assertEquals(listOf("s1", "unsent"), graph.get<AllItemRepository>().resolveItems(listOf(score)).map { it.itemId })
    }

    @Test
    fun aScoreComesBackAsItWasSent() {
        val adapter = LocalFileSyncAdapter()
        // The values cover fields outside metadata (hash, URL, path, first page side, page order
        // and settings) and metadata rows such as LANTATO # and # of PDF Pages.
        val file = LocalFile(
            itemId = "s1", userId = "7", fileHash = "h1", originalUrl = "https://stor.example/h1.pdf",
            filePath = "␀Piano␀Chopin␀", firstPageOnRight = true,
            metadata = Metadata(mutableListOf(MetadataField("Title", "Étude"), MetadataField("LANTATO #", "12"), MetadataField("# of PDF Pages", "4"))),
            pageOrder = listOf(2, 0),
            pageSettings = mapOf("2" to PageSetting(rotation = 90f), "3" to PageSetting(monochrome = true)),
        )
        // localFileToJson fills the empty object in place.
        val json = JsonObject().also { adapter.localFileToJson(file, it) }

        // The item is parsed as if the server had sent it, after the Gson trip.
        val received = sync.parseItems(listOf(overTheWire(json))).single() as LocalFile
        assertEquals(ItemType.SCORE, received.itemType)
        assertEquals(file.metadata.fields, received.metadata.fields)
        // The LANTATO # metadata value comes back as lantatoNumber.
        assertEquals(listOf("h1", "https://stor.example/h1.pdf", "12"), listOf(received.fileHash, received.originalUrl, received.lantatoNumber))
        assertEquals("␀Piano␀Chopin␀", received.filePath)
        assertTrue(received.firstPageOnRight)
        // hidden pages keep their settings; the order lists only the visible ones
        assertEquals(listOf(2, 0), received.pageOrder)
        assertEquals(90f, received.pageSettings!!["2"]!!.rotation)
        assertEquals(true, received.pageSettings!!["3"]!!.monochrome)
    }

    @Test
    fun aPlayListComesBackAsItWasSent() {
        val setList = graph.get<SetListRepository>().createSetList("Tour", ItemType.RECORDING)
        setList.items += listOf("r2", "r1")
        val json = JsonObject().also { SetListSyncAdapter().toJson(setList, it) }
        // Emptying the box makes the parse create the list anew instead of merging into the
        // original.
        graph.get<BoxStore>().boxFor<SetList>().removeAll()

        val received = sync.parseItems(listOf(overTheWire(json))).single() as SetList
        assertEquals(ItemType.RECORDING, received.listType)
        assertEquals("Tour", received.name)
        // The items keep the order r2, r1 in which they were sent.
        assertEquals(listOf("r2", "r1"), received.items)
    }

    @Test
    fun folderSettingsAndBookmarksComeBackAsSent() {
        // Non-default flags and two rules in a set order.
        val folder = FolderAttributes(path = "␀Live␀", itemType = ItemType.RECORDING, groupExistingFolders = true,
            rules = mutableListOf(FolderRule.PERFORMER, FolderRule.COMPOSER), itemId = "fa1", userId = "7")
        // The bookmark's owner file is saved first, with 4 pages recorded in its metadata.
        val file = files.update(LocalFile(itemId = "s1", metadata = Metadata(mutableListOf(MetadataField("# of PDF Pages", "4")))))
        // setOwnerFile links the bookmark to the saved row, so the parsed bookmark can be checked
        // against that row.
        val bookmark = Bookmark(itemId = "b1", fileItemId = "s1", userId = "7", title = "Coda").apply {
            setOwnerFile(file)
            pageNumbers = listOf(3, 1)
        }
        val json = listOf(
            JsonObject().also { FolderAttributesSyncAdapter().writeJson(folder, it) },
            JsonObject().also { graph.get<BookmarkSyncAdapter>().writeJson(bookmark, it) },
        )

        // The items come back in input order, folder then bookmark.
        val (folder2, bookmark2) = sync.parseItems(json.map(::overTheWire))
        folder2 as FolderAttributes
        assertEquals(listOf("␀Live␀", ItemType.RECORDING, true), listOf(folder2.path, folder2.itemType, folder2.isGroupExistingFolders))
        assertEquals(listOf(FolderRule.PERFORMER, FolderRule.COMPOSER), folder2.rules)
        bookmark2 as Bookmark
        assertEquals("Coda", bookmark2.title)
        assertEquals(listOf(3, 1), bookmark2.pageNumbers)
        // The parsed bookmark refers to the same stored file row.
        assertEquals(file.id, bookmark2.localFile.id)
    }

    @Test
    fun aScoreGoesToSyncWithItsUnsentBookmarksAndAnnotations() {
        // The score is saved as synced, so it is not itself among the unsent items.
        val score = files.update(LocalFile(itemId = "s1", metadata = Metadata(mutableListOf(MetadataField("# of PDF Pages", "4")))), synced = true)
        // The bookmark is saved without the synced flag.
        graph.get<BookmarkRepository>().update(Bookmark(itemId = "b1", fileItemId = "s1", userId = "7", title = "Coda").apply {
            setOwnerFile(score)
            pageNumbers = listOf(1)
        })
        // The annotation first arrives from the server.
        sync.parseItems(listOf(JsonParser.parseString(
            """{"itemId":"a1","revision":1,"userId":"7","type":4,"fileItemId":"s1",
               "data":{"pageOriginPosition":0,"info":{"type":"text","text":"p","color":"#000000","textcenterBoxwidth":[0.5,0.5,0.2]}}}"""
        ).asJsonObject))
        // edited here since, so not yet on the server
        val annotations = graph.get<AnnotationRepository>()
        // Saving it again through the repository marks it unsent.
        annotations.update(annotations.findByItemId("a1", null)!!)

        val toSend = graph.get<AllItemRepository>().resolveItems(listOf(stored()))
        // Unlike the unsent score above, this synced score is left out, and only its unsent
        // bookmark and annotation remain.
        assertEquals(setOf("a1", "b1"), toSend.map { it.itemId }.toSet())
    }

    /** Applies a catalogue update (as the server sends it) that holds one work, id 101, with [page] as its payload. */
    private fun updateCatalogue(revision: Int, page: String) {
        // Each call builds a new ApiNavCacheRepository over the graph's store.
        val store = graph.get<BoxStore>()
        // The comparison array holds A to Z plus #, and "~" is what a leading digit of a sort key
        // becomes, as the next test shows.
        val compareArray = ('A'..'Z').map { it.toString() }.toTypedArray() + "#"
        // The body is the revision on one line, then a JSON array with one entry for work 101
        // whose payload is page.
        ApiNavCacheRepository(store, graph.get<OldLANTATOApi>(), graph.get<SettingsRepository>(), compareArray, "~")
            .saveNavCacheResponse("$revision\n[[3,101,$page]]\n".toResponseBody(), Date())
    }

    /**
     * Works are stored under their catalogue id, so row 101 is the work.
     */
    private fun work() = graph.get<BoxStore>().boxFor<LantatoPage>().get(101)

    @Test
    fun aWorkWhoseTitleStartsWithADigitKeepsTheRestOfItsSortKey() {
        updateCatalogue(1, """{"n":"1812 Overture","o":"1812 OVERTURE"}""")
        // only the first character moves the work to the end of the list, so the rest still matches a search
        assertEquals("~812 OVERTURE", work().sortKey)
    }

    @Test
    fun aNewRedirectWorkIsStoredAsARedirect() {
        updateCatalogue(1, """{"n":"Overture 1812","e":1,"o":"OVERTURE 1812"}""")
        // A payload carrying e set to 1 creates a work stored as a redirect.
        assertTrue(work().isRedirect)
    }

    @Test
    fun aCatalogueUpdateReplacesTheGenresOfAWork() {
        // Genres with ids 1 and 2 are stored before the catalogue arrives.
        graph.get<BoxStore>().boxFor<Genre>().put(listOf(Genre("Overtures", 0, 1), Genre("Marches", 1, 2)))
        updateCatalogue(1, """{"n":"Overture 1812","o":"OVERTURE 1812","g":[1,2]}""")
        // Revision 2 sends only the genre list [2] for the same work.
        updateCatalogue(2, """{"g":[2]}""")
        // Genre 1 is dropped rather than kept alongside the new list.
        assertEquals(listOf(2L), work().genres.map { it.id })
    }
}
