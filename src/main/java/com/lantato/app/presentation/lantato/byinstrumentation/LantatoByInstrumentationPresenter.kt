/*
 * Presenter for the instrument search screen. It keeps the currently selected instrument and the
 * one running search subscription. A selection updates the view only when it changes or is forced.
 * A search switches to the list state, replaces any earlier request and toggles progress around
 * it. It then shows the results, or the empty placeholder if there are none. onDestroy disposes
 * the last search.
 */
package com.lantato.app.presentation.lantato.byinstrumentation

import com.lantato.app.domain.InstrumentsInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.system.AppSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LantatoByInstrumentationPresenter @Inject constructor(private val instrumentsInteractor: InstrumentsInteractor,
                                                          private val appSchedulers: AppSchedulers) : BasePresenter<LantatoByInstrumentationView>() {

    /**
     * Null until the first selection, so the first call always passes the check.
     */
    private var selectedInstrument: String? = null
    private var disposable: Disposable? = null

    fun selectInstrument(instrument: String, force: Boolean) {
        // A repeat tap on the selected instrument neither reselects nor opens its works again,
        // unless forced.
        if (selectedInstrument != instrument || force) {
            selectedInstrument = instrument
            viewState.setSelected(instrument)
            viewState.showWorksByInstrument(instrument)
        }
    }

    fun searchInstruments(instrument: String) {
        if (instrument.isNotEmpty()) {
            viewState.setState(LantatoByInstrumentationView.State.INSTRUMENT_LIST_VISIBLE)

            // Disposing the earlier search keeps a late reply for an old query from overwriting
            // newer results.
            disposable?.dispose()
            disposable = instrumentsInteractor.searchInstruments(instrument)
                    .observeOn(appSchedulers.mainScheduler)
                    .doOnSubscribe { viewState.setInstrumentProgress(true) }
                    .doOnSuccess { viewState.setInstrumentProgress(false) }
                    .doOnError { viewState.setInstrumentProgress(false) }
                    .subscribe({
                        // An empty result switches to the placeholder and leaves the adapter's
                        // previous items as they were.
                        if (it.isEmpty()) {
                            viewState.setState(LantatoByInstrumentationView.State.EMPTY_PLACEHOLDER_VISIBLE)
                        } else {
                            viewState.setInstruments(it)
                        }
                    }, this::handleError)
        } else {
            viewState.setState(LantatoByInstrumentationView.State.HINT_VISIBLE)
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

}
