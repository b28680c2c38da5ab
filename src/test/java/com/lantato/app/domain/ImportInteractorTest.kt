/*
 * Builds import models from files written to the cache dir and checks the item type and metadata
 * ImportInteractor derives from them. Robolectric's metadata shadow supplies the audio duration.
 * Each test gets its own AppGraph, which is closed afterwards.
 */
package com.lantato.app.domain

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.lantato.app.AppGraph
import com.lantato.data.ItemType
import com.lantato.data.repository.ImportMetadataRepository
import com.lantato.data.repository.ImportRepository
import com.lantato.data.repository.SettingsRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** What an imported file becomes: its type and metadata from its name and content. */
@RunWith(RobolectricTestRunner::class)
class ImportInteractorTest {
    private val graph = AppGraph()
    private val interactor = ImportInteractor(ImportRepository(context, graph.get()), ImportMetadataRepository(), graph.get(), graph.get())

    @After
    fun tearDown() = graph.close()

    /**
     * Writes 100 zero bytes under the given name and returns its file URI, so the content carries
     * no real media.
     */
    private fun picked(name: String) = Uri.fromFile(File(context.cacheDir, name).apply { writeBytes(ByteArray(100)) })

    @Test
    fun anAudioFileBecomesARecordingTitledByItsName() = runBlocking {
        // The metadata is registered for the path of the copy in the temp import dir, named by the
        // hash plus the original extension, which is where the interactor is expected to read it.
        val imported = File(graph.get<SettingsRepository>().tempImportDir, "h1.MP3").path
        // 185000 ms is 185 s, or 3 min 5 s, which shows as 03:05 below.
        ShadowMediaMetadataRetriever.addMetadata(imported, MediaMetadataRetriever.METADATA_KEY_DURATION, "185000")
        val model = interactor.buildImportModel(picked("Take_2.MP3"), fileHash = "h1")
        assertEquals(ItemType.RECORDING, model.itemType)
        val metadata = model.metadata.fields.associate { it.key to it.value }
        // The underscore in Take_2 becomes a space and the extension is dropped from the title.
        assertEquals("Take 2", metadata["Work Title"])
        assertEquals("03:05", metadata["Audio Length"])
        assertEquals("MP3", metadata["File Type"])
    }

    @Test
    fun aFileOfAnotherTypeIsRefused() {
        // A .txt name must make building fail with IllegalStateException, which runBlocking passes
        // out to assertThrows.
        assertThrows(IllegalStateException::class.java) { runBlocking { interactor.buildImportModel(picked("notes.txt")) } }
    }
}
