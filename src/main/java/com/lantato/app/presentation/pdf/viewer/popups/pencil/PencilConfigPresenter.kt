/*
 * Edits one annotation config, either pencil or highlighter as chosen by isPencil, identified by
 * configId. On first attach it loads the config from the repository's mediator. Each edit then
 * mutates that object in place, saves it with updateConfig and sends it to the view. isPencil
 * decides which pair of lateinit fields gets initialized, so it must not change after
 * onFirstViewAttach. On destroy the last held config is emitted on the interactor's configSubject.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pencil

import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotationConfig
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import com.lantato.data.repository.annotation.mediator.AnnotationConfigMediator
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class PencilConfigPresenter @Inject constructor(
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val annotationConfigInteractor: AnnotationConfigInteractor
): BasePresenter<PencilConfigView>() {

    /**
     * Only the mediator/config pair that matches isPencil is initialized. Reading the other pair
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var highlighterMediator: AnnotationConfigMediator<HighlighterAnnotationConfig>
    private lateinit var highlighterConfig: HighlighterAnnotationConfig

    private lateinit var pencilMediator: AnnotationConfigMediator<PencilAnnotationConfig>
    private lateinit var pencilConfig: PencilAnnotationConfig

    /**
     * The fragment sets both of these in onCreate. Until then they default to config 0 in pencil
     * mode.
     */
    var configId = 0
    var isPencil = true
    /**
     * Fetches the config for configId with getOrCreate and shows it. Every later method relies on
     * these fields being set here.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if(isPencil) {
            pencilMediator = annotationConfigRepository.pencilConfigs
            pencilConfig = pencilMediator.getOrCreate(configId)
            viewState.updatePencilConfig(pencilConfig)
        } else {
            highlighterMediator = annotationConfigRepository.highlighterConfigs
            highlighterConfig = highlighterMediator.getOrCreate(configId)
            viewState.updateHighlighterConfig(highlighterConfig)
        }
    }

    /**
     * Used by the reset button. createAndPublish returns a new object that replaces the held one,
     * so later edits and onDestroy use the new object.
     */
    fun loadConfig() {
        if(isPencil) {
            pencilConfig = pencilMediator.createAndPublish(configId)
            viewState.updatePencilConfig(pencilConfig)
        } else {
            highlighterConfig = highlighterMediator.createAndPublish(configId)
            viewState.updateHighlighterConfig(highlighterConfig)
        }
    }

    /**
     * For example, picking a color while isPencil is true changes only pencilConfig. The same
     * mutated object is then passed both to updateConfig and to the view.
     */
    fun updateColor(color: Int) {
        if(isPencil) {
            pencilConfig.color = color
            pencilMediator.updateConfig(configId, pencilConfig)
            viewState.updatePencilConfig(pencilConfig)
        } else {
            highlighterConfig.color = color
            highlighterMediator.updateConfig(configId, highlighterConfig)
            viewState.updateHighlighterConfig(highlighterConfig)
        }
    }

    /**
     * Stores the slider value as stroke, with no further scaling or range check here.
     */
    fun updateSize(size: Float) {
        if(isPencil) {
            pencilConfig.stroke = size
            pencilMediator.updateConfig(configId, pencilConfig)
            viewState.updatePencilConfig(pencilConfig)
        } else {
            highlighterConfig.stroke = size
            highlighterMediator.updateConfig(configId, highlighterConfig)
            viewState.updateHighlighterConfig(highlighterConfig)
        }
    }

    /**
     * Stores the slider value directly as opacity, which the fragment's slider limits to 0 to 0.9.
     */
    fun updateOpacity(opacity: Float) {
        if(isPencil) {
            pencilConfig.opacity = opacity
            pencilMediator.updateConfig(configId, pencilConfig)
            viewState.updatePencilConfig(pencilConfig)
        } else {
            highlighterConfig.opacity = opacity
            highlighterMediator.updateConfig(configId, highlighterConfig)
            viewState.updateHighlighterConfig(highlighterConfig)
        }
    }

    /**
     * Publishes the final held object, including every edit and any reset, to subscribers of
     * configSubject.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(isPencil) {
            annotationConfigInteractor.configSubject.onNext(pencilConfig)
        } else {
            annotationConfigInteractor.configSubject.onNext(highlighterConfig)
        }
    }
}
