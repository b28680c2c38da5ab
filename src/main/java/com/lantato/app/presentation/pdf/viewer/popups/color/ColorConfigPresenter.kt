/*
 * Keeps one color annotation config in step across the repository, the popup view and the
 * annotation interactor. setConfigId must come before the first view attach, which loads or
 * creates the config. Each color change or reset then saves the config, redraws the view and
 * passes the color on.
 */
package com.lantato.app.presentation.pdf.viewer.popups.color

import androidx.annotation.ColorInt
import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.entity.annotation.ColorAnnotationConfig
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import javax.inject.Inject

class ColorConfigPresenter @Inject constructor(
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val annotationConfigInteractor: AnnotationConfigInteractor,
) : BasePresenter<ColorConfigView>() {

    private var configId: Int = 0

    /**
     * Assigned only in onFirstViewAttach or resetConfig, so calling updateColor before either
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var config: ColorAnnotationConfig

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        config = annotationConfigRepository.colorConfigs.getOrCreate(configId)
        viewState.updateView(config)
    }

    fun resetConfig() {
        config = annotationConfigRepository.colorConfigs.createAndPublish(configId)
        viewState.updateView(config)
        annotationConfigInteractor.setColor(config.color)
    }

    fun setConfigId(configId: Int) {
        this.configId = configId
    }

    fun updateColor(@ColorInt color: Int) {
        // Changes the held config object in place, then saves it under configId.
        config.color = color
        annotationConfigRepository.colorConfigs.updateConfig(configId, config)
        viewState.updateView(config)
        annotationConfigInteractor.setColor(color)
    }
}
