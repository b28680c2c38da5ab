/*
 * Checks the ObjectBox store that AppGraph provides, with one graph per test that is closed
 * afterwards. Every entity class of the model is put and read back. A failing runInTransaction
 * leaves nothing written. LocalFile and SetList fields that pass through converters survive a
 * write and a read. The converters are then called directly on old or unexpected values to show
 * they still load.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the converters are internal to the app module
package com.lantato.data.db

import android.app.Application
import com.lantato.app.AppGraph
import com.lantato.data.ItemType
import com.lantato.data.db.converter.FileStateConverter
import com.lantato.data.db.converter.ItemTypeConverter
import com.lantato.data.db.converter.MetadataConverter
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SetListRepository
import com.lantato.data.utils.runInTransaction
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The store the app's DataBaseModule opens from MyObjectBox, and the converters its entities use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObjectBoxStoreTest {
    private val graph = AppGraph()
    private val store = graph.get<BoxStore>()

    @After
    fun close() = graph.close()

    @Test
    fun everyEntityOfTheModelIsStoredAndLoaded() {
        // allEntityClasses lists every class the model registers, so a new entity is covered
        // without changing the test.
        for (type in store.allEntityClasses) {
            @Suppress("UNCHECKED_CAST") val box = store.boxFor(type as Class<Any>)
            // Each class is built through its no-argument constructor, except DbRevision, which is
            // given id 0. ObjectBox treats id 0 as a new object and assigns an id on put.
            val id = box.put(if (type == DbRevision::class.java) DbRevision(id = 0) else type.getDeclaredConstructor().newInstance())
            // The class name is the assertion message, so a failure names the entity.
            assertNotNull(type.name, box.get(id))
        }
    }

    @Test
    fun aTransactionThatFailsLeavesNoneOfItsWrites() {
        val files = store.boxFor<LocalFile>()
        // runCatching keeps the thrown exception so that its message can be compared.
        val failure = runCatching {
            // The put runs inside the transaction, and the error then aborts it.
            store.runInTransaction {
                files.put(LocalFile(itemId = "s1"))
                error("failed halfway")
            }
        }.exceptionOrNull()
        assertEquals("failed halfway", failure?.message)
        // The put is rolled back with the failed transaction, so the box stays empty.
        assertEquals(0L, files.count())
    }

    @Test
    fun convertedFieldsSurviveTheStore() {
        // Type, metadata, page order, page settings and state all get non-default values, so each
        // converted field is checked.
        val file = LocalFile(
            itemType = ItemType.RECORDING,
            metadata = Metadata(mutableListOf(MetadataField("Title", "Étude, op. 10"), MetadataField("Composer", "Chopin"))),
            pageOrder = listOf(2, 0, 1),
            pageSettings = mapOf("2" to PageSetting(zoom = 150, cropRect = floatArrayOf(0.1f, 0f, 1f, 0.9f))),
            localFileState = LocalFileState.STORED,
        )
        // Saved through the repository as the app saves it, then read straight from the box.
        graph.get<LocalFileRepository>().update(file)
        val stored = store.boxFor<LocalFile>().get(file.id)
        assertEquals(ItemType.RECORDING, stored.itemType)
        assertEquals(file.metadata.fields, stored.metadata.fields)
        assertEquals(listOf(2, 0, 1), stored.pageOrder)
        assertEquals(150, stored.pageSettings!!["2"]!!.zoom)
        // The crop rectangle is compared element by element with zero tolerance.
        assertArrayEquals(floatArrayOf(0.1f, 0f, 1f, 0.9f), stored.pageSettings!!["2"]!!.cropRect, 0f)
        assertEquals(LocalFileState.STORED, stored.localFileState)

        val setLists = graph.get<SetListRepository>()
        val setList = setLists.createSetList("Concert", ItemType.RECORDING)
        // The items b, a, c are out of sort order, so reading them back unchanged shows the order
        // is kept.
        setList.items += listOf("b", "a", "c")
        setLists.update(setList)
        val storedList = store.boxFor<SetList>().get(setList.id)
        assertEquals(ItemType.RECORDING, storedList.listType)
        assertEquals(listOf("b", "a", "c"), storedList.items)
    }

    @Test
    fun valuesStoredByOtherVersionsStillLoad() {
        // The converters are called directly on stored strings and numbers, without the store.
        val metadata = MetadataConverter()
        val expected = listOf(MetadataField("Title", "A"))
        assertEquals(expected, metadata.convertToEntityProperty("""[{"key":"Title","value":"A"}]""").fields)
        // Two different JSON shapes decode to the same Title = A field.
        assertEquals(expected, metadata.convertToEntityProperty("""[{"b":1,"c":"Title","d":"A"}]""").fields)
        // Text that is not metadata JSON gives empty metadata instead of an exception.
        assertTrue(metadata.convertToEntityProperty("not metadata").isEmpty())

        // An unknown type number falls back to SCORE, and an unknown file state to ABSENT.
        assertEquals(ItemType.SCORE, ItemTypeConverter().convertToEntityProperty(99))
        assertEquals(LocalFileState.ABSENT, FileStateConverter().convertToEntityProperty(99))
    }
}
