/*
 * Holds the symbol being edited and a single subline drawing config. The config is fetched from
 * the repository at construction under a fixed default id. On first view attach it sends the
 * symbol, the config and the pencil subtype. Stroke width and subtype changes update the config in
 * place, write it back to the repository and send it to the view again. Reset and save go through
 * the interactor; a reset loads the result into the canvas, and a save dismisses the view once it
 * completes.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create

import com.lantato.app.R
import com.lantato.app.domain.pdf.SymbolInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.entity.annotation.AnnotationType2
import com.lantato.data.entity.annotation.SublineAnnotationConfig
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class CreateSymbolPresenter @Inject constructor(
    private val configRepository: AnnotationConfigRepository,
    private val interactor: SymbolInteractor
) : BasePresenter<CreateSymbolView>() {

    companion object

    /**
     * getOrCreate makes a config if none is stored, so this field is never missing. It is read
     * once and later changes mutate the same object.
     */
    private val lineConfig: SublineAnnotationConfig =
        configRepository.sublineConfigs.getOrCreate(R.id.default_annotation_config_subline)

    var currentSymbol: SymbolAnnotation = SymbolAnnotation()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.run {
            initForEdit(currentSymbol)
            setupSublineConfig(lineConfig)
            // Every session starts with the pencil tool, regardless of the stored subtype.
            setSubtype(AnnotationType2.Pencil.syncValue)
        }
    }

    fun loadSymbol() {
        interactor.resetSymbol(currentSymbol)
            .subscribeSingle(
                { symbol ->
                    currentSymbol = symbol
                    viewState.run {
                        initForEdit(currentSymbol)
                    }
                }, {
                    // If the reset fails, the canvas is cleared to an empty symbol instead of
                    // keeping the old one.
                    currentSymbol = SymbolAnnotation()
                    viewState.run {
                        initForEdit(currentSymbol)
                    }
                }
            )
    }

    fun saveSymbol() {
        interactor.saveSymbol(currentSymbol)
            .subscribeCompletable(
                viewState::dismissView
            )
    }

    fun setStrokeWidth(strokeWidth: Float) {
        lineConfig.run {
            size = strokeWidth

            // Saving each change makes the chosen width persist beyond this screen.
            configRepository.sublineConfigs.putConfig(R.id.default_annotation_config_subline, this)
        }
        viewState.run {
            setupSublineConfig(lineConfig)
        }
    }

    fun setSubtype(subtype: String) {
        lineConfig.run {
            sublineType = subtype

            configRepository.sublineConfigs.putConfig(R.id.default_annotation_config_subline, this)
        }
        viewState.run {
            setupSublineConfig(lineConfig)
        }
    }

}
