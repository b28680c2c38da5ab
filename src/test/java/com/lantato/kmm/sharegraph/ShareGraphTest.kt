/*
 * Feeds ShareGraph batches of items through computeServer, one round per call, and checks the sets
 * each result returns along with isAvailable, getAvailableItemIds and findSharesContaining. A
 * graph keeps what it has seen across calls, so each batch is judged against earlier rounds.
 * sharedList puts a share, its list L and files f1 and f2 into one call, so the whole share is
 * expected to resolve at once.
 */
package com.lantato.kmm.sharegraph

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which items a share makes available, and which need syncing, as the items arrive. */
class ShareGraphTest {
    /**
     * These are item type codes. An expected sync item pairs an id with its code, as in "L" to
     * setList.
     */
    private val score = 0
    private val setList = 1
    private val bookmark = 6
    private val share = 100

    /**
     * The share item is named after its root. Share id 7 is what findSharesContaining is expected
     * to return.
     */
    private fun shareOf(root: String, shareId: Long = 7, deleted: Boolean = false) =
        ShareGraphShareItem("share-$root", share, deleted, shareId, root)

    private fun list(id: String, vararg items: String, deleted: Boolean = false) = ShareGraphListItem(id, setList, deleted, items.toList())

    private fun file(id: String) = ShareGraphShareableItem(id, score, false)

    private fun synced(vararg ids: Pair<String, Int>) = ids.map { ShareGraphSyncItem(it.first, it.second) }.toSet()

    private fun sharedList() = ShareGraph().apply { computeServer(listOf(shareOf("L"), list("L", "f1", "f2"), file("f1"), file("f2"))) }

    @Test
    fun aShareReachesItsListAndMembersRoundByRound() {
        val graph = ShareGraph()
        // Only the share is known yet, so L is asked for next, paired with share, the type of the
        // item that named it.
        assertEquals(setOf(ShareGraphNextRoundItem("L", share)), graph.computeServer(listOf(shareOf("L"))).nextRoundItems)

        val listRound = graph.computeServer(listOf(list("L", "f1", "f2")))
        assertEquals(synced("L" to setList), listRound.syncRequiredItems)
        // The members are asked for next, each paired with setList because L named them.
        assertEquals(setOf(ShareGraphNextRoundItem("f1", setList), ShareGraphNextRoundItem("f2", setList)), listRound.nextRoundItems)

        val fileRound = graph.computeServer(listOf(file("f1"), file("f2"), file("other")))
        assertEquals(synced("f1" to score, "f2" to score), fileRound.syncRequiredItems)
        // other arrived, but nothing names it, so it is neither available nor in the sync set.
        assertFalse(graph.isAvailable("other"))
        assertEquals(setOf(7L), graph.findSharesContaining("L"))
        // Only the share's root counts as contained; f1, reached through L, gives an empty set.
        assertEquals(setOf<Long>(), graph.findSharesContaining("f1"))
    }

    @Test
    fun unsharingOrDeletingWithdrawsTheWholeList() {
        val all = synced("L" to setList, "f1" to score, "f2" to score)
        // Ending the share withdraws L and both files. Deleting the list does the same and leaves
        // nothing available.
        assertEquals(all, sharedList().computeServer(listOf(shareOf("L", deleted = true))).noSyncRequiredItems)
        val graph = sharedList()
        assertEquals(all, graph.computeServer(listOf(list("L", "f1", "f2", deleted = true))).noSyncRequiredItems)
        assertEquals(listOf<String>(), graph.getAvailableItemIds())

        // a list that drops a member withdraws only that member
        assertEquals(synced("f2" to score), sharedList().computeServer(listOf(list("L", "f1"))).noSyncRequiredItems)
    }

    @Test
    fun aDeletedSharedListIsSharedAgainWhenRestored() {
        val graph = sharedList()
        graph.computeServer(listOf(list("L", "f1", "f2", deleted = true)))
        // After the delete, the same list arriving undeleted is synced again and its members are
        // requested again.
        val restored = graph.computeServer(listOf(list("L", "f1", "f2")))
        assertEquals(synced("L" to setList), restored.syncRequiredItems)
        assertEquals(setOf(ShareGraphNextRoundItem("f1", setList), ShareGraphNextRoundItem("f2", setList)), restored.nextRoundItems)
    }

    @Test
    fun endingAShareBackKeepsWhatTheShareStillReaches() {
        val graph = ShareGraph()
        // A second share item, of type 101, under the same share id 7, rooted at a list whose id
        // carries that id's suffix and which also holds f1.
        val shareBack = ShareGraphShareItem("accept-M", 101, false, 7, "M\u24027")
        graph.computeServer(listOf(shareOf("L"), shareBack, list("L", "f1"), list("M\u24027", "f1"), file("f1")))
        assertTrue(graph.isAvailable("f1"))

        // only the shared-back list is withdrawn; the file stays in the share through its list
        assertEquals(synced("M\u24027" to setList), graph.computeServer(listOf(shareBack.copy(isDel = true))).noSyncRequiredItems)
        assertTrue(graph.isAvailable("f1"))
    }

    @Test
    fun aShareReachesFourLevelsOfNestedLists() {
        val graph = ShareGraph()
        // A chain from L0 to L5, each list naming the next. L5 is not expected to be available, so
        // reach ends four lists below L0.
        graph.computeServer(listOf(shareOf("L0")) + (0..4).map { list("L$it", "L${it + 1}") } + list("L5"))
        assertEquals(setOf("L0", "L1", "L2", "L3", "L4"), graph.getAvailableItemIds().toSet())
    }

    @Test
    fun linkedAndSelfSharedItemsAreFollowed() {
        // a shared bookmark brings its file along
        val graph = ShareGraph()
        graph.computeServer(listOf(shareOf("b1"), ShareGraphOtherItem("b1", bookmark, false, "f1"), file("f1")))
        assertEquals(setOf("b1", "f1"), graph.getAvailableItemIds().toSet())

        // a member id marked with one of this graph's share ids stands for the plain item
        val self = ShareGraph()
        self.computeServer(listOf(shareOf("L"), list("L", "f1\u24027", "f2\u24029"), file("f1"), file("f2")))
        assertTrue(self.isAvailable("f1"))
        // Suffix 9 matches no share here, since the only share id is 7, so f2 stays unavailable.
        assertFalse(self.isAvailable("f2"))
    }

    @Test
    fun localChangesToSharedItemsNeedSync() {
        val graph = sharedList()
        // f1 is in the share and other is not, so only f1 needs sync.
        assertEquals(synced("f1" to score), graph.computeLocal(listOf(file("f1"), file("other"))).syncRequiredItems)
        // a change that takes an item out of the share is still sent
        assertEquals(synced("L" to setList), graph.computeLocal(listOf(list("L", deleted = true))).syncRequiredItems)
    }

    @Test(expected = IllegalStateException::class)
    fun anItemOfUnknownTypeIsRejected() {
        ShareGraph().computeServer(listOf(ShareGraphShareableItem("x", 12, false)))
    }
}
