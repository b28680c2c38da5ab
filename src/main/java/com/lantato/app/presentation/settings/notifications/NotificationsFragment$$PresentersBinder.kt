/*
 * Lets the presenter library fill NotificationsFragment's presenter field: a single field binder
 * asks the fragment to create the presenter, then casts the instance and assigns it back to the
 * fragment.
 */
package com.lantato.app.presentation.settings.notifications

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NotificationsFragment$$PresentersBinder` : moxy.PresenterBinder<NotificationsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in NotificationsFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<NotificationsFragment>("presenter", null, NotificationsPresenter::class.java) {
        override fun bind(target: NotificationsFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if it is handed a presenter of any other class.
            target.presenter = presenter as NotificationsPresenter
        }

        override fun providePresenter(target: NotificationsFragment): MvpPresenter<*> = target.providePresenter()
    }
}
