/*
 * Tells Moxy how to fill SplashActivity's splashPresenter. Its single field binder creates the
 * presenter through the activity's providePresenter and assigns it back to splashPresenter.
 */
package com.lantato.app.presentation.splash

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>() {
    override fun getPresenterFields(): List<PresenterField<in SplashActivity>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SplashActivity>("splashPresenter", null, SplashPresenter::class.java) {
        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException for any other presenter type.
            target.splashPresenter = presenter as SplashPresenter
        }

        override fun providePresenter(target: SplashActivity): MvpPresenter<*> = target.providePresenter()
    }
}
