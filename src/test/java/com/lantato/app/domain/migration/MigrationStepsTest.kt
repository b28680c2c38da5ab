/*
 * Single migration steps are run against stored data, and each test checks what the step leaves
 * behind. Step 2→3 works on the PDF viewer config in shared preferences. Steps 9→10 and 11→12 work
 * on ObjectBox boxes from a fresh AppGraph, which each test closes at its end. Each step is
 * created directly with the dependencies it takes, and migrate is awaited with runBlocking.
 */
package com.lantato.app.domain.migration

import com.lantato.app.AppGraph
import com.lantato.app.domain.gson
import com.lantato.app.domain.prefs
import com.lantato.data.db.AnnotationDTO
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderRule
import com.lantato.data.entity.annotation.AnnotationType
import com.lantato.data.entity.viewer.EditToolbarItemType.GLYPH_ERASER
import com.lantato.data.entity.viewer.PdfViewerConfig
import com.lantato.data.repository.PdfViewerConfigRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a database step leaves behind. */
@RunWith(RobolectricTestRunner::class)
class MigrationStepsTest {

    @Test
    fun step2To3PutsTheGlyphEraserLastInTheStoredAnnotationToolbar() = runBlocking {
        val step: Migration = Migration2To3_Factory.newInstance(prefs, gson)
        step.migrate()
        // With nothing stored, the step writes no config.
        assertFalse(prefs.contains("pdf_viewer_config"))

        val repository = PdfViewerConfigRepository(prefs, gson)
        // Stores a config whose annotation toolbar lacks the glyph eraser, so the second migrate
        // has to put it back.
        repository.pdfViewerConfig = PdfViewerConfig().apply { annotationToolbar.removeItem(GLYPH_ERASER) }
        step.migrate()
        val items = repository.pdfViewerConfig.annotationToolbar.items
        // The highest order means last in the toolbar. The count check below also rules out a
        // duplicate.
        assertEquals(GLYPH_ERASER, items.maxByOrNull { it.order }?.type)
        assertEquals(1, items.count { it.type == GLYPH_ERASER })
    }

    @Test
    fun step9To10GivesAnnotationsWithoutASyncTypeTheirTypesSyncValue() = runBlocking {
        val graph = AppGraph()
        val box = graph.get<BoxStore>().boxFor<AnnotationDTO>()
        val shape = AnnotationDTO(itemId = "a", annotationType = AnnotationType.SHAPE)
        // An empty annotationType2 is handled like a missing one. Shape and text both end with
        // their type's lowercase name, while the pencil's own value is kept.
        val text = AnnotationDTO(itemId = "b", annotationType = AnnotationType.TEXT, annotationType2 = "")
        val kept = AnnotationDTO(itemId = "c", annotationType = AnnotationType.PENCIL, annotationType2 = "symbol")
        box.put(shape, text, kept)
        Migration9To10(graph.get()).migrate()
        assertEquals(listOf("shape", "text", "symbol"), listOf(shape, text, kept).map { box.get(it.id).annotationType2 })
        graph.close()
    }

    @Test
    fun step11To12KeepsTheFolderSettingsOfAFolderMadeAgainAfterItsOldCopyWasDeleted() = runBlocking {
        val graph = AppGraph()
        val box = graph.get<BoxStore>().boxFor<FolderAttributes>()
        // Two records share a path. The deleted one is older (Date(1)) than the live one
        // (Date(2)), and after the step only the deleted one is marked deleted.
        val deleted = FolderAttributes(path = "␀Live␀", isEntityDeleted = true, updatedAt = Date(1))
        val live = FolderAttributes(path = "␀Live␀", rules = mutableListOf(FolderRule.COMPOSER), updatedAt = Date(2))
        box.put(deleted, live)
        Migration11To12(graph.get(), graph.get(), graph.get()).migrate()
        assertEquals(listOf(true, false), listOf(deleted, live).map { box.get(it.id).isEntityDeleted })
        graph.close()
    }
}
