/*
 * Moxy presenter for editing the style of a text annotation: either a stored config keyed by
 * configId, or the config of an existing annotation looked up by annotationId. setConfigId and
 * setAnnotationId must be called before the view first attaches, because onFirstViewAttach picks
 * and loads the config from them. Each setter changes config and then calls commitConfig, which
 * stores or publishes the change and redraws the view.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text

import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.domain.pdf.AnnotationInteractor
import com.lantato.app.domain.pdf.config.CurrentTextAnnotationUpdatePublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.Font
import com.lantato.data.db.hasBold
import com.lantato.data.db.hasItalic
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.annotation.TextAnnotationConfig
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class TextConfigPresenter @Inject constructor(
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val annotationConfigInteractor: AnnotationConfigInteractor,
    private val annotationInteractor: AnnotationInteractor,
    private val currentTextAnnotationUpdatePublisher: CurrentTextAnnotationUpdatePublisher
) : BasePresenter<TextConfigView>() {

    private var configId = 0
    private lateinit var config: TextAnnotationConfig

    // -777 means no existing annotation is edited; the stored config is edited instead
    private var annotationId = -777L

    private fun isNewConfig() = annotationId == -777L

    /**
     * A stored config is written back to the repository at once, but an edited annotation only
     * gets a change notice; its save happens in publishConfig.
     */
    private fun commitConfig() {
        if (isNewConfig()) {
            annotationConfigRepository.textConfigs.updateConfig(configId, config)

        } else {
            currentTextAnnotationUpdatePublisher.publishConfigChange(annotationId, config)
        }

        viewState.updateView(config)
    }

    fun setConfigFlag(isOn: Boolean) {
        // This flag controls underline only.
        config.isUnderlined = isOn
        commitConfig()
    }

    fun setStyleValue(value: Int) {
        config.color = value
        commitConfig()
    }

    fun setFont(font: Font) {
        config.font = font
        // Bold and italic survive a font change only if the new font supports them; picking a font
        // without bold clears isBold.
        config.isBold = config.isBold && font.hasBold
        config.isItalic = config.isItalic && font.hasItalic
        commitConfig()
    }

    fun setSize(size: Int) {
        // A size of 12 is stored as 12.0f.
        config.size = size.toFloat()
        commitConfig()
    }

    fun setOpacity(value: Float) {
        config.opacity = value
        commitConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only stored configs are emitted on configSubject when the presenter is destroyed.
        if (isNewConfig()) annotationConfigInteractor.configSubject.onNext(config)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // config is lateinit, so setters called before this point throw; the cast throws if the
        // annotation is not a TextAnnotation.
        config = if (isNewConfig()) {
            annotationConfigRepository.textConfigs.getOrCreate(configId)
        } else {
            (annotationInteractor.getAnnotationById(annotationId) as TextAnnotation).config
        }

        viewState.updateView(config)
    }

    fun publishConfig() {
        if (!isNewConfig()) {
            currentTextAnnotationUpdatePublisher.publishConfigSave(annotationId, config)
        }
    }

    fun resetToDefault() {
        // This replaces every field, font included, with the default text config.
        config = DefaultAnnotationConfig.defaultText
        commitConfig()
    }

    fun setConfigId(id: Int) {
        configId = id
    }

    fun setAnnotationId(id: Long) {
        annotationId = id
    }

    fun setBoldEnabled(isOn: Boolean) {
        // If the current font has no bold, the request is ignored and isBold becomes false.
        config.isBold = isOn && config.font.hasBold
        commitConfig()
    }

    fun setItalicEnabled(isOn: Boolean) {
        config.isItalic = isOn && config.font.hasItalic
        commitConfig()
    }
}
