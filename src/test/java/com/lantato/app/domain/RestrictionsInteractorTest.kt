/*
 * Checks how RestrictionsInteractor rewrites a work page for the continent an IP lookup reports. A
 * stub API returns only a continent code, and the real IpGeoLocationRepository, built on the
 * shared preferences and Gson, fetches it once before the interactor receives it. Tests build
 * pages bottom-up from files to blocks, sections and page. They then read the same file, block and
 * section objects back, so the interactor's changes to them are checked in place.
 */
package com.lantato.app.domain

import com.lantato.data.ItemType
import com.lantato.data.api.IpGeoLocationApi
import com.lantato.data.api.entity.response.IpGeoInfo
import com.lantato.data.db.LantatoPage
import com.lantato.data.entity.Continent
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.composition.PageDetailsModel
import com.lantato.data.entity.composition.SectionDetailsModel
import com.lantato.data.entity.composition.SetListState
import com.lantato.data.repository.IpGeoLocationRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Region rules on a work page, for the continent the IP lookup reports. */
@RunWith(RobolectricTestRunner::class)
class RestrictionsInteractorTest {

    /**
     * Each call makes a fresh stub and repository, so one test can look up two different
     * continents.
     */
    private fun restrictionsIn(continent: String): RestrictionsInteractor {
        val api = object : IpGeoLocationApi {
            override suspend fun getIpGeoInfo(): IpGeoInfo = gson.fromJson("""{"continent_code":"$continent"}""", IpGeoInfo::class.java)
        }
        // The fetch completes before the interactor is built, so applyRestrictions runs with the
        // continent already known.
        return RestrictionsInteractor(IpGeoLocationRepository(api, context, prefs, gson).apply { runBlocking { fetchIpGeoInfo() } })
    }

    private fun block(hash: String, files: List<FileDetailsModel>, us: Boolean = false, eu: Boolean = false) =
        FileBlockModel(1L, null, LinkedHashMap(), LinkedHashMap(), files, ItemType.RECORDING, SetListState.ABSENT, false, us, eu, hash, false)

    /**
     * The third argument is the sum of file counts over the blocks, for example 1 + 2 = 3 for the
     * commercial section in the second test.
     */
    private fun section(commercial: Boolean, vararg blocks: FileBlockModel) =
        SectionDetailsModel("s", 0, blocks.sumOf { it.files.size }, commercial, 1L, 1L, arrayListOf(*blocks))

    private fun page(sheetMusic: List<SectionDetailsModel>, performances: List<SectionDetailsModel>) =
        PageDetailsModel("link", LantatoPage(), LinkedHashMap(), sheetMusic, performances.toMutableList())

    @Test
    fun filesBlockedForTheUsersContinentLoseTheirDownloadAndPinTheirBlock() {
        // Only the files carry region flags here; the block itself has none.
        val euFile = fileDetails("eu", eu = true)
        val usFile = fileDetails("us", us = true)
        val sheets = block("b", listOf(euFile, usFile))
        restrictionsIn("EU").applyRestrictions(page(listOf(section(false, sheets)), emptyList()))
        assertEquals(Continent.EU, euFile.getVisibleBlockedContinent())
        // The blocked file loses its serverId, while the other keeps its hash as serverId.
        assertNull(euFile.serverId)
        assertNull(usFile.getVisibleBlockedContinent())
        assertEquals("us", usFile.serverId)
        assertTrue(sheets.pinned)

        // A new file object is needed because usFile was already changed by the first pass.
        val usUserFile = fileDetails("us", us = true)
        restrictionsIn("US").applyRestrictions(page(listOf(section(false, block("c", listOf(usUserFile)))), emptyList()))
        assertEquals(Continent.US, usUserFile.getVisibleBlockedContinent())
    }

    @Test
    fun commercialBlocksBlockedForTheUsersContinentAreRemoved() {
        // For a US user, a US-flagged block in a commercial section is removed along with its two
        // files. A commercial section left without blocks drops off the page. A non-commercial
        // block with the same flag stays and is expanded.
        val kept = block("kept", listOf(fileDetails("k")))
        val blocked = block("blocked", listOf(fileDetails("x1"), fileDetails("x2")), us = true)
        val commercial = section(true, kept, blocked)
        val allBlocked = section(true, block("gone", listOf(fileDetails("g")), us = true))
        val free = block("free", listOf(fileDetails("f")), us = true)
        val page = restrictionsIn("US").applyRestrictions(
            page(emptyList(), listOf(commercial, allBlocked, section(false, free))))
        assertEquals(listOf("kept"), commercial.fileBlocks!!.map { it.blockHash })
        // One file is left of the three counted at construction.
        assertEquals(1, commercial.itemsInCategory)
        // The surviving block becomes the last one in its section.
        assertTrue(kept.isLastBlockInSection)
        // Three sections go in and two come out; only the emptied one is gone.
        assertEquals(2, page.performances.size)
        assertFalse(allBlocked in page.performances)
        assertTrue(free.expanded)
    }

    @Test
    fun aBlockOfUnsupportedFilesIsCollapsed() {
        // Neither DOC nor XYZ is accepted, so that block collapses. The one lowercase mp3 in the
        // mixed block keeps it open.
        val unsupported = block("u", listOf(fileDetails("a", type = "DOC"), fileDetails("b", type = "XYZ")))
        val mixed = block("m", listOf(fileDetails("c", type = "DOC"), fileDetails("d", type = "mp3")))
        restrictionsIn("US").applyRestrictions(page(emptyList(), listOf(section(false, unsupported, mixed))))
        assertTrue(unsupported.collapsed)
        assertFalse(mixed.collapsed)
    }
}
