/*
 * Drives the tuner popup: it loads frequency, transpose and temperament from the viewer config
 * repository, passes every change on to the tuner interactor, and writes the final values back on
 * destroy. On first view attach it shows the settings, sends true on the tuner channel and streams
 * tuner results to the view on the main thread. onDestroy sends false on the same channel, so the
 * true and false pair marks the start and end of the presenter's life.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner

import com.lantato.app.domain.TunerInteractor
import com.lantato.app.domain.publishers.TunerPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.analytics.Analytics
import com.lantato.data.entity.music.MusicTemperament
import com.lantato.data.entity.music.Transpose
import com.lantato.data.repository.MicrophoneIsInUseException
import com.lantato.data.repository.PdfViewerConfigRepository
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class TunerPopupPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val tunerInteractor: TunerInteractor,
    private val tunerPublisher: TunerPublisher,
    private val pdfViewerConfigRepository: PdfViewerConfigRepository,
    private val analytics: Analytics
) : BasePresenter<TunerPopupView>() {

    /**
     * Read once at construction; later changes are kept here until onDestroy saves them.
     */
    private var frequency = pdfViewerConfigRepository.tunerFrequency
    private var transpose = pdfViewerConfigRepository.tunerTranspose
    private var temperament = pdfViewerConfigRepository.tunerMusicTemperament

    override fun onDestroy() {
        super.onDestroy()
        pdfViewerConfigRepository.tunerTranspose = transpose
        pdfViewerConfigRepository.tunerFrequency = frequency
        pdfViewerConfigRepository.tunerMusicTemperament = temperament
        tunerPublisher.tunerChannel.trySend(false)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTranspose(transpose)
        viewState.setFrequency(frequency)
        viewState.setTemperament(temperament)
        // The interactor gets the stored settings before the results stream is subscribed.
        tunerInteractor.transpose = transpose
        tunerInteractor.referenceFrequency = frequency
        tunerInteractor.temperament = temperament
        tunerPublisher.tunerChannel.trySend(true)

        val observable = tunerInteractor.getTunerResultsObservable().observeOn(appSchedulers.mainThread)
        observable.subscribeObservable({
            viewState.updateTunerResult(it)
        }, {
            // A busy microphone is shown to the user in a dialog; any other error is only recorded
            // in analytics.
            when (it) {
                is MicrophoneIsInUseException -> viewState.showMicrophoneInUseDialog()
                else -> analytics.recordException(it)
            }
        })
    }

    /**
     * Updates both the saved copy and the live interactor, so the change affects results at once
     * and is kept after onDestroy.
     */
    fun setFrequency(frequency: Int) {
        this.frequency = frequency
        tunerInteractor.referenceFrequency = frequency
    }

    fun setTranspose(transpose: Transpose) {
        this.transpose = transpose
        tunerInteractor.transpose = transpose
    }

    fun setTemperament(temperament: MusicTemperament) {
        this.temperament = temperament
        tunerInteractor.temperament = temperament
    }

}
