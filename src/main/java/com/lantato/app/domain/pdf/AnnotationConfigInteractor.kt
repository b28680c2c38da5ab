/*
 * Looks up annotation settings for a PDF viewer mode and toolbar item. It turns a symbol setting
 * into a new symbol annotation, and passes color and reset requests to the config repository. A
 * color is saved before it is emitted on colorSubject. configSubject is a BehaviorSubject, so new
 * subscribers receive its latest value.
 */
package com.lantato.app.domain.pdf

import androidx.annotation.ColorInt

import com.lantato.data.entity.PdfViewerMode
import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.SymbolAnnotationConfig
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.repository.SymbolRepository
import com.lantato.data.repository.annotation.AnnotationConfigRepository

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnnotationConfigInteractor @Inject constructor(
    private val configRepository: AnnotationConfigRepository,
    private val symbolRepository: SymbolRepository
) {

    var configSubject = BehaviorSubject.create<AnnotationConfig>()
        private set
    var colorSubject: PublishSubject<Int> = PublishSubject.create()
        private set

    /**
     * Each mode has its own map keyed by the item id; a missing id or an unlisted mode yields
     * null.
     */
    fun findConfig(mode: PdfViewerMode, item: EditToolbarItem): AnnotationConfig? = configRepository.run {
        when (mode) {
            PdfViewerMode.PENCIL -> pencilConfigs[item.id]
            PdfViewerMode.HIGHLIGHTER -> highlighterConfigs[item.id]
            PdfViewerMode.TEXT -> textConfigs[item.id]
            PdfViewerMode.SYMBOL -> symbolConfigs[item.id]
            PdfViewerMode.SHAPE -> shapeConfigs[item.id]
            PdfViewerMode.GLYPH_ERASER -> glyphEraserConfigs[item.id]
            PdfViewerMode.FREEHAND_ERASER -> freehandEraserConfigs[item.id]
            else -> null
        }
    }

    fun resolveSymbolAnnotation(config: SymbolAnnotationConfig) = symbolRepository.getSortedSymbols().let {
        // Falls back to the first sorted symbol and writes its id into config; with no symbols,
        // first() throws NoSuchElementException.
        val annotation = it.firstOrNull { symbol -> symbol.id == config.selectedId } ?: it.first().apply {
            config.selectedId = id
        }
        annotation.config = config
        // The config is set on the repository's symbol, and the caller gets a copy whose id is 0L.
        annotation.copy().apply { id = 0L }
    }

    fun reset() {
        configRepository.startAll()
    }

    fun setColor(@ColorInt color: Int) {
        configRepository.setColor(color)
        // A PublishSubject replays nothing, so only current subscribers receive this color.
        colorSubject.onNext(color)
    }
}
