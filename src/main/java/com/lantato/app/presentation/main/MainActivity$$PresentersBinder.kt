/*
 * Registers the activity's two presenter fields with Moxy. For each field, Moxy gets an instance
 * through providePresenter, which calls the activity's own factory method. bind then casts that
 * instance to the concrete class and stores it in the matching property.
 */
package com.lantato.app.presentation.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` : moxy.PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): List<PresenterField<in MainActivity>> =
        mutableListOf(PresenterBinder(), AppLinkPresenterBinder())

    inner class PresenterBinder : PresenterField<MainActivity>("presenter", null, MainPresenter::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            // The cast throws if the instance is not a MainPresenter, so the class passed to
            // PresenterField must match this property.
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(target: MainActivity): MvpPresenter<*> = target.providePresenter()
    }

    inner class AppLinkPresenterBinder : PresenterField<MainActivity>("appLinkPresenter", null, MainAppLinkPresenter::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            target.appLinkPresenter = presenter as MainAppLinkPresenter
        }

        override fun providePresenter(target: MainActivity): MvpPresenter<*> = target.provideAppLinkPresenter()
    }
}
