/*
 * Hands Moxy one presenter field for DownloadDelayFragmentInDialog: Moxy gets the presenter
 * through the fragment's providePresenter, then bind assigns it to the fragment's presenter
 * property.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DownloadDelayFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<DownloadDelayFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in DownloadDelayFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<DownloadDelayFragmentInDialog>("presenter", null, DownloadDelayPresenter::class.java) {
        override fun bind(target: DownloadDelayFragmentInDialog, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the supplied presenter is not a DownloadDelayPresenter.
            target.presenter = presenter as DownloadDelayPresenter
        }

        override fun providePresenter(target: DownloadDelayFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
