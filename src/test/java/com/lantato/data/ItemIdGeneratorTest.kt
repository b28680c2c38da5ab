/*
 * Checks both id sources. FolderAttributes.regenerateItemId derives a folder's id from the number
 * 42, a secret, the item type and the path. generateTimestampId makes ids for new items that start
 * with the current time.
 */
package com.lantato.data

import com.lantato.data.db.automaticfolder.FolderAttributes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Item ids: new items get unique ids; a folder's settings get the same id on every device of the user. */
class ItemIdGeneratorTest {
    /**
     * Every call uses 42, and the same secret unless one is given, so ids differ only by what a
     * test varies.
     */
    private fun folderId(path: String, itemType: ItemType = ItemType.SCORE, secret: String = "s3cret") =
        FolderAttributes(path = path, itemType = itemType).apply { regenerateItemId(42, secret) }.itemId

    @Test
    fun folderIdsFollowFromUserTypeAndPath() {
        val id = folderId("␀Piano␀")
        assertEquals(id, folderId("␀Piano␀"))
        // The id must be exactly 30 uppercase hex characters.
        assertTrue(id, id.matches(Regex("[0-9A-F]{30}")))
        assertNotEquals(id, folderId("␀Organ␀"))
        assertNotEquals(id, folderId("␀Piano␀", ItemType.RECORDING))
        assertNotEquals(id, folderId("␀Piano␀", secret = "other"))
    }

    @Test
    fun timestampIdsAreUniqueAndStartWithTheTime() {
        val before = System.currentTimeMillis()
        val ids = List(10_000) { generateTimestampId() }
        val after = System.currentTimeMillis()
        assertEquals(ids.size, ids.toSet().size)
        // The text before the first dash is a millisecond time lying between the readings taken
        // around the loop.
        assertTrue(ids.all { it.substringBefore('-').toLong() in before..after })
    }
}
