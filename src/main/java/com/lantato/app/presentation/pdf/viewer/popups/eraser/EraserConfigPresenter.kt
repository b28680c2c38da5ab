/*
 * Loads, edits and publishes one eraser config, either glyph or freehand, for the popup view. The
 * fragment must set configId and isGlyph before the first view attach, which fetches or creates
 * the config and pushes its stroke and shape to the view. Each shape or size change mutates that
 * same config object, writes it back to the matching repository store and re-renders the view. On
 * destroy, the final config is emitted through the interactor's subject.
 */
package com.lantato.app.presentation.pdf.viewer.popups.eraser

import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.EraserShapeType
import com.lantato.data.entity.annotation.FreehandEraserAnnotationConfig
import com.lantato.data.entity.annotation.GlyphEraserAnnotationConfig
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class EraserConfigPresenter @Inject constructor(
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val annotationConfigInteractor: AnnotationConfigInteractor
) : BasePresenter<EraserConfigView>() {
    var configId: Int = 0
    /**
     * The config is held as its base type, and the change methods cast it to learn which
     * repository store it belongs to.
     */
    private lateinit var config: AnnotationConfig
    var isGlyph: Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Emits the edited config so that subscribers of the interactor receive its final state
        // when the presenter is destroyed.
        annotationConfigInteractor.configSubject.onNext(config)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (isGlyph) {
            annotationConfigRepository.glyphEraserConfigs.getOrCreate(configId).let {
                config = it
                viewState.updateView(it.stroke, it.shapeType)
            }
        } else {
            annotationConfigRepository.freehandEraserConfigs.getOrCreate(configId).let {
                config = it
                viewState.updateView(it.stroke, it.shapeType)
            }
        }
    }

    /**
     * The cast that matches the loaded config's type selects both the store to update and the
     * values to re-render.
     */
    fun changeShapeType(shapeType: EraserShapeType) {
        (config as? GlyphEraserAnnotationConfig)?.let {
            it.shapeType = shapeType
            annotationConfigRepository.glyphEraserConfigs.updateConfig(configId, it)
            viewState.updateView(it.stroke, it.shapeType)
        }
        (config as? FreehandEraserAnnotationConfig)?.let {
            it.shapeType = shapeType
            annotationConfigRepository.freehandEraserConfigs.updateConfig(configId, it)
            viewState.updateView(it.stroke, it.shapeType)
        }
    }

    /**
     * This follows the same flow as changeShapeType but sets stroke, the value that the seek bar
     * and preview display.
     */
    fun changeSize(size: Float) {
        (config as? GlyphEraserAnnotationConfig)?.let {
            it.stroke = size
            annotationConfigRepository.glyphEraserConfigs.updateConfig(configId, it)
            viewState.updateView(it.stroke, it.shapeType)
        }
        (config as? FreehandEraserAnnotationConfig)?.let {
            it.stroke = size
            annotationConfigRepository.freehandEraserConfigs.updateConfig(configId, it)
            viewState.updateView(it.stroke, it.shapeType)
        }
    }
}
