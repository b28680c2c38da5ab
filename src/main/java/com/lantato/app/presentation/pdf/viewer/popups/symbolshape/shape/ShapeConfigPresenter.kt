/*
 * Loads a shape annotation config from the repository by index, applies edits from the view, saves
 * each edit back and pushes the updated config to the view. Call setConfigIndex before the first
 * view attach or reloadConfig so the right slot is read. The config is lateinit, so setters or
 * onDestroy running before the first attach would throw. On destroy, the final config is published
 * through the interactor's subject.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape

import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.entity.annotation.ShapeAnnotationConfig
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ShapeConfigPresenter @Inject constructor(
    private val repository: AnnotationConfigRepository,
    private val interactor: AnnotationConfigInteractor
) : BasePresenter<ShapeConfigView>() {

    /**
     * Stays 0 unless setConfigIndex is called first.
     */
    private var configIndex: Int = 0
    lateinit var config: ShapeAnnotationConfig

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        config = repository.shapeConfigs.getOrCreate(configIndex)
        viewState.updateView(config)
    }

    fun reloadConfig() {
        config = repository.shapeConfigs.getOrCreate(configIndex)
        viewState.updateView(config)
    }

    /**
     * Only changes which slot later loads and saves use; the loaded config stays as it is until
     * reloadConfig runs.
     */
    fun setConfigIndex(index: Int) {
        configIndex = index
    }

    fun setColor(color: Int) {
        config.color = color
        // Writes the whole mutated config back under the current index, as every setter below
        // does.
        repository.shapeConfigs.updateConfig(configIndex, config)
        viewState.updateView(config)
    }

    fun setStrokeWidth(strokeWidth: Float) {
        config.stroke = strokeWidth
        repository.shapeConfigs.updateConfig(configIndex, config)
        viewState.updateView(config)
    }

    fun setSelectedPosition(position: Int) {
        config.selectedPosition = position
        repository.shapeConfigs.updateConfig(configIndex, config)
        viewState.updateView(config)
    }

    fun setOpacity(opacity: Float) {
        config.opacity = opacity
        repository.shapeConfigs.updateConfig(configIndex, config)
        viewState.updateView(config)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Publish the final config to subscribers of the interactor
        interactor.configSubject.onNext(config)
    }
}
