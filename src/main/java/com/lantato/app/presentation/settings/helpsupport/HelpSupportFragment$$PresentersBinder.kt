/*
 * Lets Moxy fill HelpSupportFragment's presenter field. Moxy gets a HelpSupportPresenter from the
 * fragment's createPresenter through providePresenter, then bind stores it in target.presenter.
 */
package com.lantato.app.presentation.settings.helpsupport

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `HelpSupportFragment$$PresentersBinder` : moxy.PresenterBinder<HelpSupportFragment>() {
    override fun getPresenterFields(): List<PresenterField<in HelpSupportFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<HelpSupportFragment>("presenter", null, HelpSupportPresenter::class.java) {
        override fun bind(target: HelpSupportFragment, presenter: MvpPresenter<*>) {
            // This cast throws ClassCastException for any presenter that is not a
            // HelpSupportPresenter.
            target.presenter = presenter as HelpSupportPresenter
        }

        override fun providePresenter(target: HelpSupportFragment): MvpPresenter<*> = target.createPresenter()
    }
}
