/*
 * Lets the MVP library build the fragment's presenter by calling createPresenter, then writes that
 * instance back into the fragment's presenter property. The fragment's single presenter field is
 * registered under the tag "presenter".
 */
package com.lantato.app.presentation.settings.downloads

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DownloadsListFragment$$PresentersBinder` : moxy.PresenterBinder<DownloadsListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in DownloadsListFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<DownloadsListFragment>("presenter", null, DownloadsListPresenter::class.java) {
        override fun bind(target: DownloadsListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DownloadsListPresenter
        }

        override fun providePresenter(target: DownloadsListFragment): MvpPresenter<*> = target.createPresenter()
    }
}
