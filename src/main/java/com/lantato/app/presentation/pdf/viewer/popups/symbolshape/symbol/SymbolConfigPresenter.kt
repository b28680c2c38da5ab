/*
 * Keeps one symbol style config, chosen by configId, in step with the symbol annotations shown in
 * the view, and handles long-click actions and reordering. onFirstViewAttach loads or creates the
 * config and subscribes to the interactor's symbol stream. Each non-empty emission replaces the
 * local list and reapplies the config. Each setter changes the shared config object in place,
 * writes it back to the repository and reapplies it, so config must already be set by
 * onFirstViewAttach or loadConfig.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.domain.pdf.SymbolInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.pdf.viewer.SymbolLongClickPopup
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotationConfig
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import javax.inject.Inject
import moxy.InjectViewState

/*
внешние обновления фигур
применение стиля ко всем фигурам
 */
@InjectViewState
class SymbolConfigPresenter @Inject constructor(
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val annotationConfigInteractor: AnnotationConfigInteractor,
    private val symbolInteractor: SymbolInteractor,
) : BasePresenter<SymbolConfigView>() {

    /**
     * Local copy of the latest non-empty symbol list; its order sets each symbol's position value.
     */
    private val symbols = mutableListOf<SymbolAnnotation>()
    var configId: Int = 0
    private lateinit var config: SymbolAnnotationConfig
    /**
     * All symbols are reset first, and only after that completes is config replaced through
     * createAndPublish and reapplied.
     */
    fun loadConfig() {
        subscribeCompletable(
            symbolInteractor.resetAllSymbols()
        ) {
            config = annotationConfigRepository.symbolConfigs.createAndPublish(configId)
            applyConfigToSymbols(config)
        }
    }

    fun setOpacity(value: Int) {
        config.color = value
        annotationConfigRepository.symbolConfigs.updateConfig(configId, config)
        applyConfigToSymbols(config)
    }

    fun setColor(selectedId: Long) {
        config.selectedId = selectedId
        annotationConfigRepository.symbolConfigs.updateConfig(configId, config)
        applyConfigToSymbols(config)
    }

    fun setScale(value: Float) {
        config.opacity = value
        annotationConfigRepository.symbolConfigs.updateConfig(configId, config)
        applyConfigToSymbols(config)
    }

    fun setRotation(value: Float) {
        config.scale = value
        annotationConfigRepository.symbolConfigs.updateConfig(configId, config)
        applyConfigToSymbols(config)
    }

    /**
     * Saves the local list as it stands, including any order set by moveSymbol.
     */
    fun saveSymbols() {
        subscribeCompletable(symbolInteractor.saveSymbols(symbols)) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the final config to the interactor's subject; config is lateinit, so it must have
        // been set by this point or this line throws.
        annotationConfigInteractor.configSubject.onNext(config)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        config = annotationConfigRepository.symbolConfigs.getOrCreate(configId)
        // Empty lists are filtered out, so an empty emission leaves the previous symbols on
        // screen.
        subscribeObservable(symbolInteractor.observeSymbols().filter { it.isNotEmpty() }) { list ->
            symbols.clear()
            symbols.addAll(list)
            applyConfigToSymbols(config)
        }
    }

    private fun applyConfigToSymbols(config: SymbolAnnotationConfig) {
        // Each symbol gets the same config instance, so later in-place changes from the setters
        // reach all of them.
        symbols.forEach { it.config = config }
        viewState.updateView(symbols, config)
    }

    fun onSymbolAction(action: SymbolLongClickPopup.Actions, symbol: SymbolAnnotation) {
        when (action) {
            SymbolLongClickPopup.Actions.EDIT -> viewState.openEditSymbol(symbol)
            // Success and error results are ignored, and the popup closes after every action,
            // since closePopup runs after the when.
            SymbolLongClickPopup.Actions.RESET -> symbolInteractor.resetSymbol(symbol).subscribeSingle(
                { },
                { })
            SymbolLongClickPopup.Actions.DELETE -> symbolInteractor.removeSymbol(symbol).subscribeSingle(
                { },
                { })
            SymbolLongClickPopup.Actions.CLOSE_POPUP -> Unit
        }
        viewState.closePopup()
    }

    fun showSymbolDetails(index: Int) {
        // index must lie within the bounds of symbols.
        viewState.showPopupMenuForSymbol(index, symbols[index])
    }

    fun moveSymbol(from: Int, to: Int) {
        // to must lie in 0 until size; for A,B,C, moveSymbol(0, 2) removes A to give B,C, then
        // inserts it at 2 to give B,C,A with positions 0, 1, 2.
        if(to < 0 || to >= symbols.size) return
        val symbol = symbols[from]
        symbols.removeAt(from)
        symbols.add(to, symbol)
        symbols.forEachIndexed { index, s -> s.position = index }
        viewState.notifySymbolMoved(from, to)
    }
}
