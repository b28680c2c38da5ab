/*
 * Connects the metronome popup to MetronomePlayerInteractor. Each setter writes one setting to the
 * interactor and then sends the interactor's whole state, its isActive flag and config, to the
 * view. The keyboard methods only change the view's layout and leave player state alone. The state
 * is sent on first attach and again each time the fragment resumes.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome

import com.lantato.app.domain.pdf.MetronomePlayerInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.entity.MetronomeMode
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class MetronomePopupPresenter @Inject constructor(
    private val metronomeSoundInteractor: MetronomePlayerInteractor
) : BasePresenter<MetronomePopupView>() {

    fun updateView() {
        // The state is read back from the interactor, so the view shows the resulting config
        // rather than the raw input.
        viewState.updateView(metronomeSoundInteractor.isActive, metronomeSoundInteractor.config)
    }

    fun showTempoKeyboard() {
        viewState.openTempoKeyboard()
    }

    fun showAccentKeyboard() {
        viewState.openAccentKeyboard()
    }

    fun collapseKeyboards() {
        viewState.closeKeyboards()
    }

    fun setTempo(tickPerMinute: Int) {
        metronomeSoundInteractor.setTempo(tickPerMinute)
        updateView()
    }

    fun setAccentBeats(accentBeats: Int) {
        metronomeSoundInteractor.setAccentBeats(accentBeats)
        updateView()
    }

    fun setAccentEnabled(isEnabled: Boolean) {
        metronomeSoundInteractor.setAccentEnabled(isEnabled)
        updateView()
    }

    fun startMetronome() {
        metronomeSoundInteractor.start()
        updateView()
    }

    fun stopMetronome() {
        metronomeSoundInteractor.stop()
        updateView()
    }

    fun setMode(mode: MetronomeMode) {
        metronomeSoundInteractor.setMode(mode)
        updateView()
    }

    /**
     * Sends the current player state as soon as a view first attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateView()
    }

}
