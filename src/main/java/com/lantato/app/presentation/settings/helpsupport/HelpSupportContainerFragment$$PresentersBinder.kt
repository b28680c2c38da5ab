/*
 * Connects HelpSupportContainerFragment to its Moxy presenter. getPresenterFields returns one
 * PresenterField. Through that field Moxy asks the fragment's providePresenter for an instance,
 * then stores the result in the fragment's presenter property through bind.
 */
package com.lantato.app.presentation.settings.helpsupport

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

open class `HelpSupportContainerFragment$$PresentersBinder` : moxy.PresenterBinder<HelpSupportContainerFragment>() {

    inner class PresenterBinder : PresenterField<HelpSupportContainerFragment>(
        "presenter",
        null,
        HelpSupportContainerPresenter::class.java
        ) {

        override fun bind(target: HelpSupportContainerFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any presenter type other than
            // HelpSupportContainerPresenter is passed in.
            target.presenter = presenter as HelpSupportContainerPresenter
        }

        override fun providePresenter(delegateProvidingPresenter: HelpSupportContainerFragment): MvpPresenter<*> {
            return delegateProvidingPresenter.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in HelpSupportContainerFragment>> {
        val presenters: MutableList<PresenterField<in HelpSupportContainerFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
