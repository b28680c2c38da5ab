/*
 * Set lists of imported scores are built through SetListInteractor on a fresh AppGraph per test.
 * The tests check the order scores play in, how deep nesting is followed, what editing does to the
 * last-opened mark and what deleting removes. hashes flattens a list to the file hashes of
 * getScores, which is how order and depth are compared. The graph is closed after each test.
 */
package com.lantato.app.domain.setlist

import com.lantato.app.AppGraph
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.Metadata
import com.lantato.data.db.SetList
import com.lantato.data.repository.LocalFileRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Set lists: their scores through nested lists, and what adding and removing items does. */
@RunWith(RobolectricTestRunner::class)
class SetListRulesTest {
    private val graph = AppGraph()
    private val interactor = graph.get<SetListInteractor>()

    @After
    fun tearDown() = graph.close()

    /**
     * Each score is an imported local file whose hash is the given string.
     */
    private fun score(hash: String): LocalFile =
        graph.get<LocalFileRepository>().createImportedLocalFile(hash, ItemType.SCORE, Metadata(), null)

    private fun create(scores: List<LocalFile>, lists: List<SetList> = emptyList()) =
        runBlocking { interactor.createSetList("list", ItemType.SCORE, scores, lists) }

    private fun SetList.hashes() = getScores().map { it.localFile.fileHash }

    @Test
    fun aSetListPlaysItsScoresThenThoseOfItsNestedLists() {
        val inner = create(listOf(score("b"), score("c")))
        val outer = create(listOf(score("a")), listOf(inner))
        // The list is read back from storage by id rather than taken from create's result.
        assertEquals(listOf("a", "b", "c"), interactor.getSetList(outer.id)!!.hashes())
    }

    @Test
    fun listsNestedDeeperThanFiveLevelsAreNotOpened() {
        var list = create(listOf(score("7")))
        // Seven lists in all. The innermost holds "7", and each pass wraps the previous list, so
        // the outermost holds "1" and "6" sits six levels down.
        for (level in 6 downTo 1) list = create(listOf(score("$level")), listOf(list))
        // Five levels are opened; "6" and "7" are left out.
        assertEquals(listOf("1", "2", "3", "4", "5"), interactor.getSetList(list.id)!!.hashes())
    }

    @Test
    fun addingOrRemovingAnItemForgetsWhereTheListWasLeftOpen() {
        val list = create(listOf(score("a"), score("b")))
        list.updateLastOpened(1, 3)
        // Removing index 2 keeps the mark. Removing index 0, which takes out "a", clears it.
        list.removeItemAt(2)
        assertTrue(list.hasLastOpened)
        list.removeItemAt(0)
        assertFalse(list.hasLastOpened)
        assertEquals(listOf("b"), list.hashes())
        list.updateLastOpened(0, 1)
        // Adding an item clears the mark as well.
        list.addItem(score("c"))
        assertFalse(list.hasLastOpened)
        // syncSetList stores the edited list, and reading it back by id shows the edits were kept.
        assertEquals(listOf("b", "c"), runBlocking { interactor.syncSetList(list) }.let { interactor.getSetList(it.id)!!.hashes() })
    }

    @Test
    fun deletingAListTogetherWithTheListHoldingItDeletesBoth() {
        val inner = create(listOf(score("a")))
        val outer = create(listOf(score("b")), listOf(inner))
        // Both ids go in one call, outer first. Each list is still found afterwards, marked
        // deleted.
        runBlocking { interactor.syncSetListsByIds(longArrayOf(outer.id, inner.id)) }
        assertTrue(interactor.getSetList(outer.id)!!.isDeleted)
        assertTrue(interactor.getSetList(inner.id)!!.isDeleted)
    }

    @Test
    fun deletingAScoreAlsoTakesItOutOfTheListsStoredFiles() {
        val deleted = score("a")
        val list = create(listOf(deleted, score("b")))
        runBlocking { graph.get<LocalFileInteractor>().deleteLocalFile(deleted) }
        // files is the list's stored file list, read here separately from getScores.
        assertEquals(listOf("b"), interactor.getSetList(list.id)!!.files.map { it.fileHash })
    }

    @Test
    fun deletingANestedListAlsoTakesItOutOfTheOuterListsStoredLists() {
        val inner = create(listOf(score("b")))
        val outer = create(listOf(score("a")), listOf(inner))
        runBlocking { interactor.syncRelatedSetLists(inner) }
        // setLists is the outer list's stored list of nested lists.
        assertEquals(emptyList<Long>(), interactor.getSetList(outer.id)!!.setLists.map { it.id })
    }
}
