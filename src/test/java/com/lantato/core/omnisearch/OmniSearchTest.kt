/*
 * Runs OmniSearchEngine against a store filled through the app's own repositories, with one
 * AppGraph per test that is closed afterwards. Each test writes items with the score helper or
 * SetListRepository. It then calls search, which wraps the query, section, limit and excluded ids
 * in OmniSearchCriteria, returns the hits, and compares their stable ids. The folder test instead
 * builds a FolderNode tree from LocalFiles and hands it to searchFolder together with the
 * criteria.
 */
package com.lantato.core.omnisearch

import android.app.Application
import com.lantato.app.AppGraph
import com.lantato.data.ItemType
import com.lantato.data.Searchable
import com.lantato.data.db.LocalFile
import com.lantato.data.db.Metadata
import com.lantato.data.db.MetadataField
import com.lantato.data.db.advancedfilter.NewInstrument
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.db.automaticfolder.util.buildFolderNode
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SetListRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search normalising: accents, case, leading articles, word order, over the store as the app fills it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OmniSearchTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own graph and
     * engine.
     */
    private val graph = AppGraph()
    private val engine = graph.get<OmniSearchEngine>()

    /**
     * Closes this test's graph once the test has run.
     */
    @After
    fun close() = graph.close()

    /**
     * Saves a LocalFile through LocalFileRepository.update and returns update's result, whose id
     * the tests compare. The given pairs become metadata fields in the order passed.
     */
    private fun score(vararg fields: Pair<String, String>, type: ItemType = ItemType.SCORE, deleted: Boolean = false) =
        graph.get<LocalFileRepository>().update(
            LocalFile(
                itemType = type,
                isEntityDeleted = deleted,
                metadata = Metadata(fields.map { MetadataField(it.first, it.second) }.toMutableList()),
            )
        )

    /**
     * The limit defaults to 10 and the excluded set to empty. runBlocking waits for the suspending
     * search, and only its hits are kept.
     */
    private fun search(query: String, section: OmniSearchSection, limit: Long = 10, excluded: Set<Long> = setOf()) =
        runBlocking { engine.search(OmniSearchCriteria(query, section, limit, excluded)) }.hits

    private fun List<Searchable>.ids() = map { it.stableId }

    @Test
    fun scoresMatchWithoutAccentsCaseOrLeadingArticle() {
        val etude = score("Title" to "The Étude", "Composer" to "Chopin")
        val waltz = score("Title" to "Chopin Waltz", "Composer" to "Chopin")
        // LANTATO # is matched only by its whole value, as the last two assertions show.
        val catalogued = score("Title" to "Nocturne", "LANTATO #" to "12345")
        // A recording and a deleted score share the title, and neither may appear in the SCORE
        // section.
        score("Title" to "Étude", type = ItemType.RECORDING)
        score("Title" to "Étude", deleted = true)

        // ETUDE matches "The Étude", so the case, the accent and the leading article are all
        // ignored.
        assertEquals(listOf(etude.id), search("ETUDE", OmniSearchSection.SCORE).ids())
        // title prefixes come before matches elsewhere in the text
        assertEquals(listOf(waltz.id, etude.id), search("chopin", OmniSearchSection.SCORE).ids())
        // Both words must match, in any order, and only the étude has both.
        assertEquals(listOf(etude.id), search("chopin étude", OmniSearchSection.SCORE).ids())
        // With limit 1 only the first-ranked hit, the title-prefix match, is returned.
        assertEquals(listOf(waltz.id), search("chopin", OmniSearchSection.SCORE, limit = 1).ids())
        // Excluding the waltz's id leaves only the étude.
        assertEquals(listOf(etude.id), search("chopin", OmniSearchSection.SCORE, excluded = setOf(waltz.id)).ids())
        // an internal field is found only by its whole value
        assertEquals(listOf(catalogued.id), search("12345", OmniSearchSection.SCORE).ids())
        // A prefix of the catalogue number finds nothing.
        assertEquals(listOf<Long>(), search("1234", OmniSearchSection.SCORE).ids())
    }

    @Test
    fun setListsMatchWithoutAccentsAndByType() {
        val repository = graph.get<SetListRepository>()
        val christmas = repository.createSetList("Noël du monde", ItemType.SCORE)
        val french = repository.createSetList("Les Noëls", ItemType.SCORE)
        repository.createSetList("Noël", ItemType.RECORDING)
        repository.createSetList("Noël", ItemType.SCORE, isDeleted = true)

        // Both French titles match the plain "noel". The RECORDING list and the deleted list do
        // not.
        assertEquals(listOf(christmas.stableId, french.stableId), search("noel", OmniSearchSection.SET_LIST).ids())
        // PLAY_LIST searches the RECORDING lists, where one Noël exists.
        assertEquals(1, search("NOËL", OmniSearchSection.PLAY_LIST).size)
    }

    @Test
    fun aBlankInstrumentSearchPagesOnPastTheDefaultsShown() {
        // A blank query lists the default instruments. The first five are taken as shown, and the
        // next call asks for more by excluding their ids.
        val shown = search("", OmniSearchSection.INSTRUMENT, limit = 5)
        val more = search("", OmniSearchSection.INSTRUMENT, excluded = shown.ids().toSet())
        assertEquals(listOf("Trumpet", "Harp"), more.map { (it as NewInstrument).name })
    }

    @Test
    fun foldersMatchWithoutAccentsPrefixesFirst() {
        // ␀ separates folder levels, so the first path gives a folder Études holding a folder
        // Chopin.
        val files = listOf("Études␀Chopin", "Préludes", "Chopin études").map { path ->
            score("Title" to path).also { it.filePath = path }
        }
        // buildFolderNode turns the files' paths into a folder tree, which searchFolder walks.
        val root = buildFolderNode(ItemType.SCORE, files)
        fun find(query: String) = runBlocking {
            engine.searchFolder(OmniSearchCriteria(query, OmniSearchSection.FOLDER_SCORE), root)
        }.hits.map { (it as FolderNode<*>).name }

        // Préludes does not match. Études, a prefix match, comes before Chopin études.
        assertEquals(listOf("Études", "Chopin études"), find("ETUDES"))
        // nested folders are searched too
        assertEquals(listOf("Chopin études", "Chopin"), find("chopin"))
        // Word order is ignored here too, and the nested Chopin folder lacks "études", so it drops
        // out.
        assertEquals(listOf("Chopin études"), find("études chopin"))
    }
}
